// Stands in for Minecraft's TamableAnimal
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public abstract class TamableAnimal extends Animal {
    public UUID owner;

    protected TamableAnimal(EntityType<?> type, Level level) { super(type, level); }

    public boolean m_21824_() { return owner != null; }
    public UUID m_21805_() { return owner; }
}
