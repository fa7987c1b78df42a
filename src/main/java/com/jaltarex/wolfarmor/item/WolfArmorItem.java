/*
 * Defines a dyeable chest armor item for wolves whose durability, equip sound and repair
 * ingredient come from the AnimalArmorMaterial given at construction. Color is a "color" entry in
 * the stack's "display" compound. m_41121_ and m_41113_ read that entry, and removeColor strips
 * it. Using the item on the cauldron block calls removeColor on the server, and getDyed exposes
 * the same check as a 0 or 1 float.
 */
package com.jaltarex.wolfarmor.item;

import com.jaltarex.wolfarmor.init.AnimalArmorMaterial;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;

public class WolfArmorItem extends Item implements DyeableLeatherItem {
    private final AnimalArmorMaterial material;

    public WolfArmorItem(AnimalArmorMaterial material, Properties properties) {
        // Durability is read from the material before the superclass is built, so the built
        // properties, getDurability and getMaxDamage all report the same value.
        super(properties.m_41499_(material.getDurability()));
        this.material = material;
    }

    public AnimalArmorMaterial getMaterial() {
        return this.material;
    }

    /**
     * Returns the stored color only when the display compound exists and its color entry passes
     * the type check with 99; any other stack yields -1.
     */
    @Override
    public int m_41121_(ItemStack stack) {
        CompoundTag compoundtag = stack.m_41737_("display");
        return compoundtag != null && compoundtag.m_128425_("color", 99) ? compoundtag.m_128451_("color") : -1;
    }

    /**
     * Removing the last entry also removes the now-empty display compound, so a washed stack
     * carries no leftover tag.
     */
    public void removeColor(ItemStack stack) {
        CompoundTag compoundtag = stack.m_41737_("display");
        if (compoundtag != null && compoundtag.m_128441_("color")) {
            compoundtag.m_128473_("color");
            if(compoundtag.m_128456_()) {
                stack.m_41749_("display");
            }
        }
    }

    @Override
    public boolean m_41113_(ItemStack stack) {
        CompoundTag compoundtag = stack.m_41737_("display");
        return compoundtag != null && compoundtag.m_128425_("color", 99);
    }

    /**
     * Armor damage is the hurt amount rounded up, e.g. 2.1 becomes 3, while an amount of 0 gives
     * 0. When the stack breaks, the callback fires the chest-slot break for the wolf, and the
     * method returns true in every case.
     */
    public boolean onWolfDamaged(Wolf wolf, ItemStack armorStack, DamageSource damageSource, float amount) {
        int damageAmount = (int) Math.ceil(amount);
        armorStack.m_41622_(damageAmount, wolf,
            entity -> entity.m_21166_(EquipmentSlot.CHEST));
        wolf.m_5496_(material.getEquipSound(), 0.5F, 1.0F);
        return true;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Level level = pContext.m_43725_();
        // Only a colored stack is handled here; an uncolored stack or any other block falls
        // through to PASS. Color, block state and sound change only when the level flag f_46443_
        // is false, while both sides return m_19078_ of that flag.
        if (level.m_8055_(blockpos).m_60713_(Blocks.f_152476_)) {
            ItemStack armorStack = pContext.m_43722_();
            if (this.m_41113_(armorStack)) { 
                if (!level.f_46443_) {
                    this.removeColor(armorStack);
                    LayeredCauldronBlock.m_153559_(level.m_8055_(blockpos), level, blockpos);
                    level.m_5594_(null, blockpos, SoundEvents.f_11917_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }
        return InteractionResult.PASS;

    }
    /**
     * Works on any stack: items other than WolfArmorItem give 0, an uncolored wolf armor stack 0,
     * and a colored one 1.
     */
    public static float getDyed(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
        if (stack.m_41720_() instanceof WolfArmorItem armorItem) {
            return armorItem.m_41113_(stack) ? 1.0F : 0.0F;
        } else {
            return 0.0F;
        }
    }

    // Utility methods for getting material properties
    public SoundEvent getEquipSound() {
        return material.getEquipSound();
    }

    public int getDurability() {
        return material.getDurability();
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }
    // Add repair support
    @Override
    public boolean m_6832_(ItemStack repairingItem, ItemStack repairCandidate) {
        return material.getRepairIngredient().get().test(repairCandidate);
    }

    // Add durability indicators in player inventory
    @Override
    public boolean m_41465_() {
        return true;
    }

    public int getMaxDamage(ItemStack stack) {
        return material.getDurability();
    }

    public boolean isRepairable(ItemStack stack) {
        return true;
    }

    public boolean isDamageable(ItemStack stack) {
        return true;
    }

}
