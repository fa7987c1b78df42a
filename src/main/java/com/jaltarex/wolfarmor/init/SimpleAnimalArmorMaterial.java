package com.jaltarex.wolfarmor.init;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public class SimpleAnimalArmorMaterial implements AnimalArmorMaterial {
    private final String name;
    private final int durability;
    private final int defense;
    private final float toughness;
    private final float knockbackResistance;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final Supplier<Ingredient> repairIngredient;

    public SimpleAnimalArmorMaterial(String name, int durability, int defense, float toughness, float knockbackResistance,
                                     int enchantmentValue, SoundEvent equipSound, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durability = durability;
        this.defense = defense;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int getDurability() { return durability; }

    @Override
    public int getDefense() { return defense; }

    @Override
    public float getToughness() { return toughness; }

    @Override
    public float getKnockbackResistance() { return knockbackResistance; }

    @Override
    public int getEnchantmentValue() { return enchantmentValue; }

    @Override
    public SoundEvent getEquipSound() { return equipSound; }

    @Override
    public Supplier<Ingredient> getRepairIngredient() { return repairIngredient; }

    @Override
    public String getName() { return name; }
}
