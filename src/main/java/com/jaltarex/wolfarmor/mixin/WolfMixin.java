/*
 * Extends the wolf with a synced, saved variant number and with armor handling. The variant is
 * registered in synced data, written to and read from the save tag under "TypeVariant", and served
 * through the IWolfVariant getter and setter used by MobEntityMixin and the renderer. Interaction
 * is intercepted before the wolf's own handling to repair, equip or shear off wolf armor, each
 * only when the wolf's m_21805_ equals the player's m_20148_. Hurt is intercepted so that the
 * armor of an armored wolf takes the damage.
 */
package com.jaltarex.wolfarmor.mixin;

import com.jaltarex.wolfarmor.WolfArmorMod;
import com.jaltarex.wolfarmor.accessor.IWolfVariant;
import com.jaltarex.wolfarmor.item.WolfArmorItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolActions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Wolf.class)
public abstract class WolfMixin extends TamableAnimal implements IWolfVariant {
    /**
     * Keyed to Wolf.class so the id is allotted in the wolf's synced-data list. It must be defined
     * before any get or set, and the defineSynchedData injection below does that.
     */
    private static final EntityDataAccessor<Integer> wolfarmor$TYPE_VARIANT = SynchedEntityData.m_135353_(Wolf.class, EntityDataSerializers.f_135028_);

    protected WolfMixin(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void wolfarmor$defineTypeVariant(CallbackInfo ci) {
        // A default of 0 means a wolf that never had a variant set renders with the pale textures.
        this.f_19804_.m_135372_(wolfarmor$TYPE_VARIANT, 0);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void wolfarmor$saveTypeVariant(CompoundTag compound, CallbackInfo ci) {
        compound.m_128405_("TypeVariant", wolfarmor$getTypeVariant());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void wolfarmor$readTypeVariant(CompoundTag compound, CallbackInfo ci) {
        // Restores the saved number into synced data so clients see the same variant after a
        // reload.
        wolfarmor$setTypeVariant(compound.m_128451_("TypeVariant"));
    }

    @Override
    public int wolfarmor$getTypeVariant() {
        return this.f_19804_.m_135370_(wolfarmor$TYPE_VARIANT);
    }

    @Override
    public void wolfarmor$setTypeVariant(int variant) {
        this.f_19804_.m_135381_(wolfarmor$TYPE_VARIANT, variant);
    }

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    public void mobInteract(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        Wolf wolf = (Wolf)(Object)this;
        // The three checks run in order and each returns on success. When none matches, no return
        // value is set and the wolf's own interaction handling runs.
        ItemStack stack = player.m_21120_(hand);

        // Scute Repair
        if (stack.m_41720_() == WolfArmorMod.ARMADILLO_SCUTE.get() && wolf.m_21824_() && wolf.m_21805_() != null && wolf.m_21805_().equals(player.m_20148_())) {
            // Repair lowers damage by 25 with a floor of 0, so damage 40 becomes 15 and damage 10
            // becomes 0. It applies only when the chest stack is damaged wolf armor; otherwise
            // control falls to the equip check.
            ItemStack armor = wolf.m_6844_(EquipmentSlot.CHEST);
            if (armor.m_41720_() instanceof WolfArmorItem && armor.m_41768_()) {
                int newDamage = Math.max(0, armor.m_41773_() - 25);
                armor.m_41721_(newDamage);
                wolf.m_5496_(SoundEvents.f_11671_, 1.0F, 1.0F);
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
                cir.setReturnValue(InteractionResult.SUCCESS);
                return;
            }
        }

        // Wolf Armor Equip
        if (stack.m_41720_() instanceof WolfArmorItem armorItem && wolf.m_6844_(EquipmentSlot.CHEST).m_41619_() && !wolf.m_6162_() && wolf.m_21824_() && wolf.m_21805_() != null && wolf.m_21805_().equals(player.m_20148_())) {
            // Only one item is copied into the slot, so a stacked hand loses just one piece. The
            // slot must be empty and the wolf must fail m_6162_.
            ItemStack armorCopy = stack.m_255036_(1);
            wolf.m_8061_(EquipmentSlot.CHEST, armorCopy);
            wolf.m_5496_(armorItem.getEquipSound(), 1.0F, 1.0F);
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        // Wolf Armor Remove
        if ((stack.m_41720_() instanceof ShearsItem || stack.canPerformAction(ToolActions.SHEARS_HARVEST)) &&
                wolf.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof WolfArmorItem &&
                (!EnchantmentHelper.m_44920_(wolf.m_6844_(EquipmentSlot.CHEST)) || player.m_7500_()) &&
                wolf.m_21824_() && wolf.m_21805_() != null && wolf.m_21805_().equals(player.m_20148_())) {
            // Shears take one point of wear, and the callback fires for the used hand if they
            // break. The chest stack is read before the slot is emptied so that the same stack can
            // be dropped at the wolf.
            stack.m_41622_(1, player, entity -> entity.m_21190_(hand));
            wolf.m_216990_(SoundEvents.f_12344_);
            ItemStack armor = wolf.m_6844_(EquipmentSlot.CHEST);
            wolf.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            wolf.m_19983_(armor);
            cir.setReturnValue(InteractionResult.SUCCESS);
        }
    }

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    public void onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        Wolf wolf = (Wolf)(Object)this;
        ItemStack armorStack = wolf.m_6844_(EquipmentSlot.CHEST);

        if (armorStack.m_41720_() instanceof WolfArmorItem wolfArmor && !armorStack.m_41619_()) {
            // Armor damage is the amount rounded up with a floor of 1, e.g. 0.3 gives 1 and 4.2
            // gives 5.
            int damageToArmor = Math.max(1, (int) Math.ceil(amount));
            armorStack.m_41622_(damageToArmor, wolf, entity -> entity.m_21166_(EquipmentSlot.CHEST));
            wolf.m_5496_(wolfArmor.getEquipSound(), 0.5F, 1.0F);
            // With a living attacker, the wolf targets it unless the attacker's m_20148_ equals
            // the wolf's m_21805_. The last-hurt fields are set by hand because the cancelled hurt
            // body does not run, and wolves failing m_21824_ also get m_7870_(400).
            if (source.m_7639_() instanceof LivingEntity attacker) {
                LivingEntityAccessor accessor = (LivingEntityAccessor) wolf;
                if (!attacker.m_20148_().equals(wolf.m_21805_())) wolf.m_6710_(attacker);
                accessor.setLastHurtByMob(attacker);
                accessor.setLastHurtByMobTimestamp(wolf.f_19797_);
                if (!wolf.m_21824_()) {
                    wolf.m_7870_(400);
                }
            }
            // Returning false cancels the normal hurt, so the wolf loses no health while wolf
            // armor is in its chest slot.
            cir.setReturnValue(false);
        }
    }
}
