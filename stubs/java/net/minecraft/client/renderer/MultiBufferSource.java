// Stands in for Minecraft's MultiBufferSource: a recording buffer per render type asked for
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public class MultiBufferSource {
    public final List<VertexConsumer> drawn = new ArrayList<>();

    public VertexConsumer m_6299_(RenderType type) {
        VertexConsumer buffer = new VertexConsumer(type);
        drawn.add(buffer);
        return buffer;
    }
}
