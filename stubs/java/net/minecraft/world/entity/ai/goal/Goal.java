// Stands in for Minecraft's Goal: the stand-in runs no AI, so any goal may start
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public boolean m_8036_() { return true; }
}
