// Stands in for Minecraft's Goal: the stand-in runs no AI, so nothing of its own stops a goal from starting
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public boolean m_8036_() { return true; }
}
