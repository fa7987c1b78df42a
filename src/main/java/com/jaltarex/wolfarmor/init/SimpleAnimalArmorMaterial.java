/*
 * A record holding one animal armor material's values. Each component's accessor is named getX, so
 * getDefense() returns the defense, and the repair ingredient is produced by its Supplier only
 * when asked for.
 */
package com.jaltarex.wolfarmor.init;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public record SimpleAnimalArmorMaterial(String getName, int getDurability, int getDefense, float getToughness,
                                        float getKnockbackResistance, int getEnchantmentValue, SoundEvent getEquipSound,
                                        Supplier<Ingredient> getRepairIngredient) implements AnimalArmorMaterial {
}
