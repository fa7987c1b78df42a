// Stands in for Minecraft's Wolf
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Wolf extends TamableAnimal {
    private int angerTime;

    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() { super.m_8097_(); }

    @Override
    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); }

    @Override
    public void m_7378_(CompoundTag tag) { super.m_7378_(tag); }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) { return super.m_6071_(player, hand); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) { return super.m_6469_(source, amount); }

    public int m_6784_() { return angerTime; }
    public void m_7870_(int time) { angerTime = time; }

    /**
     * The pup gets no owner here; Minecraft gives it a tamed parent's owner and tames it.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) { return EntityType.f_20499_.m_20615_(level); }
}
