// Stands in for Minecraft's PathNavigation: the stand-in plans no paths, so there is none to stop
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void m_26573_() {}
}
