/*
 * Declares armadillo sound events in a deferred register, each id taking the mod's namespace and
 * the same path as its registry name.
 */
package com.jaltarex.wolfarmor.init;

import com.jaltarex.wolfarmor.WolfArmorMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Must stay above the sound fields: static initializers run in textual order, and each
     * registerSoundEvent call uses SOUNDS, which would still be null if it were declared later.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, WolfArmorMod.MODID);

    // Armadillo sounds
    public static final RegistryObject<SoundEvent> ARMADILLO_AMBIENT = registerSoundEvent("armadillo_ambient");
    public static final RegistryObject<SoundEvent> ARMADILLO_HURT = registerSoundEvent("armadillo_hurt");
    public static final RegistryObject<SoundEvent> ARMADILLO_DEATH = registerSoundEvent("armadillo_death");
    public static final RegistryObject<SoundEvent> ARMADILLO_EAT = registerSoundEvent("armadillo_eat");
    public static final RegistryObject<SoundEvent> ARMADILLO_STEP = registerSoundEvent("armadillo_step");
    public static final RegistryObject<SoundEvent> ARMADILLO_BRUSH = registerSoundEvent("armadillo_brush");
    public static final RegistryObject<SoundEvent> ARMADILLO_SCUTE_DROP = registerSoundEvent("armadillo_scute_drop");
    public static final RegistryObject<SoundEvent> ARMADILLO_ROLL = registerSoundEvent("armadillo_roll");
    public static final RegistryObject<SoundEvent> ARMADILLO_UNROLL = registerSoundEvent("armadillo_unroll");
    public static final RegistryObject<SoundEvent> ARMADILLO_HURT_REDUCED = registerSoundEvent("armadillo_hurt_reduced");
    public static final RegistryObject<SoundEvent> ARMADILLO_PEEK = registerSoundEvent("armadillo_peek");

    /**
     * Builds the id at once but creates the SoundEvent only inside the supplier, when the register
     * resolves it; names must be unique within SOUNDS, and each maps to WolfArmorMod.MODID plus
     * that name, e.g. armadillo_roll.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = new ResourceLocation(WolfArmorMod.MODID, name);
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(id));
    }
}
