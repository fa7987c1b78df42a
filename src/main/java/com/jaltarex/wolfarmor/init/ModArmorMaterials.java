package com.jaltarex.wolfarmor.init;

import com.jaltarex.wolfarmor.WolfArmorMod;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

public class ModArmorMaterials {
    /**
     * The repair ingredient is a lambda, so ARMADILLO_SCUTE.get() runs only when the ingredient is
     * asked for, not during this class's static setup.
     */
    public static final AnimalArmorMaterial WOLF_ARMOR = new SimpleAnimalArmorMaterial(
            "wolf_armor",
            64,  // Durability
            0,   // No defense
            0.0f, // No toughness
            0.0f, // No knockback resistance
            0,   // No enchantability
            SoundEvents.f_11678_,
            () -> Ingredient.m_43929_(WolfArmorMod.ARMADILLO_SCUTE.get()) // Repair with armadillo scute
    );
}
