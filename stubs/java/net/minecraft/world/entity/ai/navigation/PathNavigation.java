// Stands in for Minecraft's PathNavigation
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.*;

public class PathNavigation {
    public BlockPos target;

    public void m_26573_() { target = null; }
}
