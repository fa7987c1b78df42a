/*
 * Exposes setters for LivingEntity's last-attacker, attack timestamp and hurt-animation fields, so
 * WolfMixin can record who hit an armored wolf after it cancels the usual hurt path.
 */
package com.jaltarex.wolfarmor.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {
    @Accessor("lastHurtByMob")
    void setLastHurtByMob(LivingEntity lastHurtBy);

    @Accessor("lastHurtByMobTimestamp")
    void setLastHurtByMobTimestamp(int timestamp);

    @Accessor("hurtTime")
    void setHurtTime(int time);

    @Accessor("hurtDuration")
    void setHurtDuration(int duration);
}
