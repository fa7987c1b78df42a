/*
 * Starts the mod alongside quark and pet_cemetery and checks what it registers: the item, entity
 * and sound ids in the mod's namespace, the armadillo's attribute values, its spawn placement, and
 * which creative tabs receive which items. modIds keeps only the paths of ids in the mod's
 * namespace, in the order the registry's entry map yields them, so the list comparisons also check
 * that order.
 */
package com.jaltarex.wolfarmor;

import static org.junit.jupiter.api.Assertions.*;

import com.jaltarex.wolfarmor.init.*;

import java.util.*;

import launcher.*;
import net.minecraft.world.entity.*;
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
        // The three values 12.0, 0.25 and 2.0 are compared in the order the attribute map holds
        // them.
        assertEquals(List.of(12.0, 0.25, 2.0), List.copyOf(ModEntities.ARMADILLO.get().attributes.values.values()));
        SpawnPlacements.Data placement = SpawnPlacements.DATA.get(ModEntities.ARMADILLO.get());
        assertEquals(List.of(SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES), List.of(placement.placement(), placement.heightmap()));
        var added = Map.of(CreativeModeTabs.f_256797_, List.of(WolfArmorMod.WOLF_ARMOR.get()), CreativeModeTabs.f_256968_, List.of(WolfArmorMod.ARMADILLO_SCUTE.get()),
                CreativeModeTabs.f_256731_, List.of(ModEntities.ARMADILLO_SPAWN_EGG.get()));
        // Every tab the loader collected is checked. A tab absent from added must have received an
        // empty list, so an item put in any extra tab fails here.
        ModLoader.TAB_CONTENTS.forEach((tab, items) -> assertEquals(added.getOrDefault(tab, List.of()), items, tab.toString()));
    }
}
