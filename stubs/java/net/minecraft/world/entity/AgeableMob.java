// Stands in for Minecraft's AgeableMob
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public abstract class AgeableMob extends PathfinderMob {
    public int age;

    protected AgeableMob(EntityType<?> type, Level level) { super(type, level); }

    @Override
    public boolean m_6162_() { return age < 0; }

    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent);
}
