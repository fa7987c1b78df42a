/*
 * After a mob finishes spawning, any mob implementing IWolfVariant gets a variant drawn from its
 * own random source with the bound 9. WolfMixin supplies that interface for wolves, and the
 * renderer maps the stored number to a texture, sending 0 or any unmatched value to the pale set.
 */
package com.jaltarex.wolfarmor.mixin;

import com.jaltarex.wolfarmor.accessor.IWolfVariant;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobEntityMixin {
    @Inject(method = "finalizeSpawn", at = @At("RETURN"))
    protected void onInitialize(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, SpawnGroupData pSpawnData, CompoundTag pDataTag, CallbackInfoReturnable<SpawnGroupData> cir) {
        if ((Object) this instanceof IWolfVariant wolf) {
            wolf.wolfarmor$setTypeVariant(((Mob) (Object) this).m_217043_().m_188503_(9));
        }
    }
}
