// Stands in for Mojang's VertexConsumer: records the parts drawn and their colour
package com.mojang.blaze3d.vertex;

import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;

public class VertexConsumer {
    public final RenderType type;
    public final List<ModelPart> parts = new ArrayList<>();
    public float[] color;

    public VertexConsumer(RenderType type) { this.type = type; }

    /**
     * This takes whole parts and keeps only the last colour, where Minecraft's takes vertices.
     */
    public void draw(ModelPart part, float red, float green, float blue, float alpha) {
        parts.add(part);
        color = new float[] { red, green, blue, alpha };
    }
}
