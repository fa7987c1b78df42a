/*
 * Checks the wolf variant read and written through IWolfVariant. Naturally spawned wolves get
 * varied values from 0 to 8, the value survives a save and load, and the wolf renderer picks its
 * texture from the variant, from anger and from having an owner.
 */
package com.jaltarex.wolfarmor.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.jaltarex.wolfarmor.accessor.*;

import java.util.*;

import launcher.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;

import org.junit.jupiter.api.*;

class WolfVariantTest {
    private final ServerLevel level = new ServerLevel();
    private final Wolf wolf = EntityType.f_20499_.m_20615_(level);

    @Test
    void spawnedWolvesGetRandomVariants() {
        Set<Integer> variants = new HashSet<>();
        // Fifty spawns give room to see more than one distinct value. A failure message prints the
        // set that was seen.
        for (int i = 0; i < 50; i++) {
            variants.add(((IWolfVariant) EntityType.f_20499_.spawn(level, new BlockPos(0, 64, 0), MobSpawnType.NATURAL)).wolfarmor$getTypeVariant());
        }
        assertTrue(variants.size() > 1 && variants.stream().allMatch(v -> v >= 0 && v <= 8), variants.toString());
    }

    @Test
    void variantSurvivesSaveAndLoad() {
        Wolf loaded = EntityType.f_20499_.m_20615_(level);
        ((IWolfVariant) wolf).wolfarmor$setTypeVariant(5);
        CompoundTag tag = new CompoundTag();
        wolf.m_7380_(tag);
        loaded.m_7378_(tag);
        assertEquals(5, ((IWolfVariant) loaded).wolfarmor$getTypeVariant());
    }

    @Test
    void rendererTextureFollowsVariantAndState() {
        WolfRenderer renderer = (WolfRenderer) ModLoader.renderers.get(EntityType.f_20499_);
        ((IWolfVariant) wolf).wolfarmor$setTypeVariant(8);
        String wild = renderer.m_5478_(wolf).path();
        ((IWolfVariant) wolf).wolfarmor$setTypeVariant(0);
        // After m_7870_(400) the texture is wolf_angry.png, even though variant 0 is set.
        wolf.m_7870_(400);
        String angry = renderer.m_5478_(wolf).path();
        ((IWolfVariant) wolf).wolfarmor$setTypeVariant(2);
        // Giving the wolf an owner switches variant 2 to its tame texture, wolf_ashen_tame.png.
        wolf.owner = UUID.randomUUID();
        assertEquals(List.of("wolf_snowy.png", "wolf_angry.png", "wolf_ashen_tame.png"), List.of(wild, angry, renderer.m_5478_(wolf).path()).stream().map(t -> t.substring(21)).toList());
    }
}
