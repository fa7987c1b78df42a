package com.jaltarex.wolfarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jaltarex.wolfarmor.init.*;

import java.util.*;

import launcher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

class WolfArmorModTest {
    private static List<String> modIds(ForgeRegistry<?> registry) {
        return registry.entries.keySet().stream().filter(id -> id.namespace().equals(WolfArmorMod.MODID)).map(id -> id.path()).toList();
    }

    @Test
    void startRegistersItemsEntitySoundsAttributesSpawnPlacementAndTabs() throws Exception {
        ModLoader.start("quark", "pet_cemetery");

        assertEquals(List.of("armadillo_scute", "wolf_armor", "armadillo_spawn_egg"), modIds(ForgeRegistries.ITEMS));
        assertEquals(List.of("armadillo"), modIds(ForgeRegistries.ENTITY_TYPES));
        assertEquals(11, modIds(ForgeRegistries.SOUND_EVENTS).size());

        AttributeSupplier attributes = ModEntities.ARMADILLO.get().attributes;
        assertEquals(12.0, attributes.getValue(Attributes.f_22276_));
        assertEquals(0.25, attributes.getValue(Attributes.f_22279_));
        assertEquals(2.0, attributes.getValue(Attributes.f_22284_));

        SpawnPlacements.Data placement = SpawnPlacements.DATA.get(ModEntities.ARMADILLO.get());
        assertEquals(SpawnPlacements.Type.ON_GROUND, placement.placement());
        assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, placement.heightmap());

        ModLoader.TAB_CONTENTS.forEach((tab, items) -> assertEquals(Map.of(
                CreativeModeTabs.f_256797_, List.of(WolfArmorMod.WOLF_ARMOR.get()),
                CreativeModeTabs.f_256968_, List.of(WolfArmorMod.ARMADILLO_SCUTE.get()),
                CreativeModeTabs.f_256731_, List.of(ModEntities.ARMADILLO_SPAWN_EGG.get())).getOrDefault(tab, List.of()), items, tab.toString()));
    }
}
