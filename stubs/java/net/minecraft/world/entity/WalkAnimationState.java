// Stands in for Minecraft's WalkAnimationState
package net.minecraft.world.entity;

public class WalkAnimationState {
    public float speed;

    public boolean m_267780_() { return speed > 1.0E-5F; }
}
