/*
 * Registers the armadillo entity type and its spawn egg through deferred registers and supplies
 * its ground spawn rule. The egg holds the ARMADILLO RegistryObject, not the resolved type, so the
 * item can be declared before entity types are registered.
 */
package com.jaltarex.wolfarmor.init;

import com.jaltarex.wolfarmor.WolfArmorMod;
import com.jaltarex.wolfarmor.server.entities.Armadillo;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, WolfArmorMod.MODID);

    public static final RegistryObject<EntityType<Armadillo>> ARMADILLO = ENTITIES.register("armadillo",
            () -> EntityType.Builder.m_20704_(Armadillo::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 0.6f)
                    .m_20702_(8)
                    .m_20712_("armadillo"));

    public static final RegistryObject<Item> ARMADILLO_SPAWN_EGG = WolfArmorMod.ITEMS.register("armadillo_spawn_egg",
            () -> new ForgeSpawnEggItem(ARMADILLO, 0xC68884, 0x713E3E, new Item.Properties()));

    /**
     * Calls ARMADILLO.get(), so it must run only after the ENTITIES register has been filled;
     * armadillos are placed on the ground against the heightmap that ignores leaves and checked by
     * Animal::m_218104_.
     */
    public static void registerSpawnPlacements() {
        SpawnPlacements.m_21754_(ARMADILLO.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_);
    }
}
