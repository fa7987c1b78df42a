// Stands in for Minecraft's LivingEntity: health from its attributes, equipment, hurt and knockback
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public abstract class LivingEntity extends Entity {
    private LivingEntity f_20949_;
    private int f_20950_;
    private int f_20916_;
    private int f_20917_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    public float health;
    public boolean swinging;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        health = (float) (type.attributes == null ? Attributes.f_22276_.defaultValue : type.attributes.getValue(Attributes.f_22276_));
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }
    public void m_21166_(EquipmentSlot slot) {}
    public void m_21190_(InteractionHand hand) {}
    public void m_6674_(InteractionHand hand) { swinging = true; }
    public LivingEntity m_21188_() { return f_20949_; }
    public int m_21213_() { return f_20950_; }
    public boolean m_6162_() { return false; }
    public RandomSource m_217043_() { return f_19796_; }

    /**
     * Always subtracts and returns true; Minecraft also applies invulnerability time and armor and
     * can return false.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7639_() instanceof LivingEntity attacker) {
            f_20949_ = attacker;
            f_20950_ = f_19797_;
        }
        f_20916_ = f_20917_ = 10;
        health -= amount;
        SoundEvent sound = health > 0 ? m_7975_(source) : m_5592_();
        if (sound != null) m_5496_(sound, 1.0F, 1.0F);
        return true;
    }

    /**
     * Adds the push to current motion without lift or knockback resistance; Minecraft halves the
     * old motion, scales by resistance and lifts grounded entities.
     */
    public void m_147240_(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        m_20256_(m_20184_().m_82520_(-x / length * strength, 0, -z / length * strength));
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}
    protected void m_7355_(BlockPos pos, BlockState state) {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
    }

    public void m_8107_() {}
}
