/*
 * Renders wolves and armadillos through the renderers the loader built and checks the buffers that
 * were drawn into. It covers which textures and colors the wolf armor layer adds, how those change
 * with dye and damage, that other mods' wolves get the layer, and that the armadillo shows only
 * its shell while hiding. textures turns each drawn buffer into its file name plus its RGBA color,
 * so wolf_armor_overlay.png[1.0, 0.0, 0.0, 1.0] reads as a red-tinted overlay.
 */
package com.jaltarex.wolfarmor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.jaltarex.wolfarmor.*;
import com.jaltarex.wolfarmor.client.layer.*;
import com.jaltarex.wolfarmor.init.*;
import com.jaltarex.wolfarmor.item.*;
import com.jaltarex.wolfarmor.server.entities.*;
import com.mojang.blaze3d.vertex.*;

import java.util.*;

import launcher.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

class ClientSetupTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with a fresh level and its
     * own armor stack.
     */
    private final ClientLevel level = new ClientLevel();
    private final ItemStack armor = new ItemStack(WolfArmorMod.WOLF_ARMOR.get());

    @SuppressWarnings("unchecked")
    private static List<VertexConsumer> render(EntityRenderer<?> renderer, LivingEntity entity) {
        MultiBufferSource buffers = new MultiBufferSource();
        ((LivingEntityRenderer<LivingEntity, ?>) renderer).render(entity, new PoseStack(), buffers, 0);
        // Buffers that received no parts are dropped, so a layer that draws nothing adds no entry
        // and the indexes used below count only drawn buffers.
        return buffers.drawn.stream().filter(buffer -> !buffer.parts.isEmpty()).toList();
    }

    private static List<String> textures(EntityRenderer<?> renderer, LivingEntity entity) {
        // replaceAll strips everything up to the last slash, so a/b/wolf_armor.png becomes
        // wolf_armor.png.
        return render(renderer, entity).stream().map(b -> b.type.texture().path().replaceAll(".*/", "") + Arrays.toString(b.color)).toList();
    }

    private static EntityType<?> type(String mod, String name) {
        return ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(mod, name));
    }

    private static Object firstLayer(Map<EntityType<?>, EntityRenderer<?>> renderers, EntityType<?> type) {
        return ((LivingEntityRenderer<?, ?>) renderers.get(type)).layers.get(0);
    }

    private Wolf armored(EntityType<?> type) {
        Wolf wolf = (Wolf) type.m_20615_(level);
        ((WolfArmorItem) armor.m_41720_()).m_41115_(armor, 0xFF0000);
        wolf.m_8061_(EquipmentSlot.CHEST, armor);
        return wolf;
    }

    @Test
    void wolfArmorLayerDrawsArmorDyeAndCracks() {
        EntityRenderer<?> renderer = ModLoader.renderers.get(EntityType.f_20499_);
        assertEquals(List.of("wolf.png[1.0, 1.0, 1.0, 1.0]"), textures(renderer, EntityType.f_20499_.m_20615_(level)));
        Wolf wolf = armored(EntityType.f_20499_);
        // At damage 19 only three buffers are drawn and no crack texture appears yet.
        armor.m_41721_(19);
        assertEquals(List.of("wolf.png[1.0, 1.0, 1.0, 1.0]", "wolf_armor.png[1.0, 1.0, 1.0, 1.0]", "wolf_armor_overlay.png[1.0, 0.0, 0.0, 1.0]"), textures(renderer, wolf));
        List<String> cracks = new ArrayList<>();
        for (int damage : new int[] { 20, 33, 45 }) {
            armor.m_41721_(damage);
            // Index 3 is the fourth buffer, after wolf, armor and overlay, and it exists only once
            // the damage produces a crack layer. Damages 20, 33 and 45 give the low, medium and
            // high textures at alpha 0.4, 0.7 and 1.0.
            cracks.add(textures(renderer, wolf).get(3));
        }
        assertEquals(List.of("wolf_armor_crackiness_low.png[1.0, 1.0, 1.0, 0.4]", "wolf_armor_crackiness_medium.png[1.0, 1.0, 1.0, 0.7]",
                "wolf_armor_crackiness_high.png[1.0, 1.0, 1.0, 1.0]"), cracks);
    }

    @Test
    void otherModsWolvesGetArmorLayersOnlyWhenPresent() {
        for (String wolf : List.of("skeleton_wolf", "zombie_wolf")) {
            // The armor layer must sit at index 0 of each pet_cemetery wolf renderer's layer list.
            assertInstanceOf(WolfArmorLayer.class, firstLayer(ModLoader.renderers, type("pet_cemetery", wolf)));
        }
        EntityType<?> foxhound = type("quark", "foxhound");
        // subList(1, 3) skips the foxhound's own body buffer and keeps just the armor and red
        // overlay, which use the foxhound_ textures.
        assertEquals(List.of("foxhound_armor.png[1.0, 1.0, 1.0, 1.0]", "foxhound_armor_overlay.png[1.0, 0.0, 0.0, 1.0]"),
                textures(ModLoader.renderers.get(foxhound), armored(foxhound)).subList(1, 3));

        // A renderer map built afresh by buildRenderers must hold exactly the vanilla wolf and the
        // armadillo, in that order, and the wolf still gets the armor layer first.
        Map<EntityType<?>, EntityRenderer<?>> alone = ModLoader.buildRenderers();
        assertEquals(List.of(EntityType.f_20499_, ModEntities.ARMADILLO.get()), List.copyOf(alone.keySet()));
        assertInstanceOf(WolfArmorLayer.class, firstLayer(alone, EntityType.f_20499_));
    }

    @Test
    void armadilloShowsOnlyItsShellWhileHiding() {
        EntityRenderer<?> renderer = ModLoader.renderers.get(ModEntities.ARMADILLO.get());
        Armadillo armadillo = ModEntities.ARMADILLO.get().m_20615_(level);
        VertexConsumer calm = render(renderer, armadillo).get(0);
        CompoundTag scared = new CompoundTag();
        scared.m_128359_("State", "SCARED");
        // Reading a State tag of SCARED puts the armadillo straight into hiding, with no rolling
        // ticks in between.
        armadillo.m_7378_(scared);
        VertexConsumer hiding = render(renderer, armadillo).get(0);
        assertEquals("textures/entity/armadillo.png", calm.type.texture().path());
        // Seven parts are drawn when calm and one while hiding. Because that one is not among the
        // calm parts, it can only be the shell.
        assertEquals(List.of(7, 1), List.of(calm.parts.size(), hiding.parts.size()));
        assertFalse(calm.parts.contains(hiding.parts.get(0)));
    }
}
