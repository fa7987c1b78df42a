/*
 * Client-only mod-bus handlers that prepare the mod's visuals: a dyed item property and tint for
 * the wolf armor item, the armadillo renderer and model layer, and armor layers added to existing
 * wolf-like renderers. When layers are added, the vanilla wolf is always tried, Pet Cemetery's
 * skeleton and zombie wolves only when that mod is loaded, and Quark's foxhound only when Quark is
 * loaded. Each attachment resolves an entity type, fetches its living renderer, checks and casts
 * it, adds a layer and logs the outcome. Every attempt has its own try block, so a missing or
 * incompatible entity only logs and never stops the later attempts.
 */
package com.jaltarex.wolfarmor.client;

import com.mojang.logging.LogUtils;
import com.jaltarex.wolfarmor.WolfArmorMod;
import com.jaltarex.wolfarmor.client.layer.FoxhoundArmorLayer;
import com.jaltarex.wolfarmor.client.layer.WolfArmorLayer;
import com.jaltarex.wolfarmor.client.models.entity.ArmadilloModel;
import com.jaltarex.wolfarmor.client.renderers.entity.ArmadilloRenderer;
import com.jaltarex.wolfarmor.init.ModEntities;
import com.jaltarex.wolfarmor.init.ModLayerDefinitions;
import com.jaltarex.wolfarmor.init.ModModelLayers;
import com.jaltarex.wolfarmor.item.WolfArmorItem;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.WolfModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = WolfArmorMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    private static final Logger LOGGER = LogUtils.getLogger();
    
    // Foxhound armor textures used by the Foxhound armor layer
    private static final ResourceLocation FOXHOUND_ARMOR_TEXTURE = 
            new ResourceLocation(WolfArmorMod.MODID, "textures/entity/foxhound/foxhound_armor.png");
    /**
     * Paired with the base texture and handed only to FoxhoundArmorLayer, while the wolf layers
     * receive the event's entity models instead.
     */
    private static final ResourceLocation FOXHOUND_ARMOR_OVERLAY = 
            new ResourceLocation(WolfArmorMod.MODID, "textures/entity/foxhound/foxhound_armor_overlay.png");
    
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Item property registration is queued onto the main thread instead of running inside the
        // possibly parallel client setup handler.
        event.enqueueWork(() -> {
            // Adds a dyed property whose value WolfArmorItem.getDyed computes for each stack, so
            // item model overrides can select on it.
            ItemProperties.register(WolfArmorMod.WOLF_ARMOR.get(), 
                new ResourceLocation(WolfArmorMod.MODID, "dyed"), 
                WolfArmorItem::getDyed);
        });
    }
    
    /**
     * Registers a factory, and the game calls ArmadilloRenderer::new with a context when it builds
     * renderers.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Register the Armadillo renderer
        event.registerEntityRenderer(ModEntities.ARMADILLO.get(), ArmadilloRenderer::new);
    }
    
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Only tint index 1 is coloured, using the item's m_41121_ for that stack. A dyed stack
        // still returns -1 for index 0 and draws untinted there.
        event.register((stack, layer) -> {
            // Apply color to layer 1 (the overlay layer) when layer = 1
            if (stack.m_41720_() instanceof WolfArmorItem armorItem && layer == 1) {
                return armorItem.m_41121_(stack);
            }
            return -1; // White for layer 0 or non-colored items
        }, WolfArmorMod.WOLF_ARMOR.get());
    }
    
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Binds each model layer location to the supplier that builds its mesh, so the layer
        // becomes part of the entity model set later handed to renderers.
        event.registerLayerDefinition(ModModelLayers.WOLF_ARMOR, ModLayerDefinitions::createWolfArmor);
        
        // Register the armadillo model layer
        event.registerLayerDefinition(ArmadilloModel.ARMADILLO, ArmadilloModel::createBodyLayer);
    }
    
    /**
     * Tries the vanilla wolf first, then the Pet Cemetery wolves, then the foxhound. Each step is
     * independent, so one can fail while the others still get their layer.
     */
    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // Add armor to vanilla wolf renderer
        addArmorToWolfRenderer(event, EntityType.f_20499_, "vanilla wolf");

        // Then check for Pet Cemetery wolves
        if (ModList.get().isLoaded("pet_cemetery")) {
            LOGGER.info("Pet Cemetery detected, adding armor to skeleton and zombie wolves");
            
            // Try to add armor to skeleton wolf
            addArmorToPetCemeteryWolf(event, new ResourceLocation("pet_cemetery", "skeleton_wolf"), "skeleton wolf");
            
            // Try to add armor to zombie wolf
            addArmorToPetCemeteryWolf(event, new ResourceLocation("pet_cemetery", "zombie_wolf"), "zombie wolf");
        }
        
        // Finally check for Quark's Foxhound
        if (ModList.get().isLoaded("quark")) {
            LOGGER.info("Quark detected, looking for Foxhound entity");
            
            // Catches anything thrown by the lookup, the casts or the layer constructor. Only the
            // message is logged, and client setup carries on.
            try {
                // Get Foxhound entity type
                ResourceLocation foxhoundKey = new ResourceLocation("quark", "foxhound");
                // The foxhound type is resolved by id at runtime, and only a non-null result goes
                // on.
                EntityType<?> foxhoundType = ForgeRegistries.ENTITY_TYPES.getValue(foxhoundKey);
                
                // The generic cast below is unchecked and, because of erasure, cannot fail at
                // runtime. The null checks are what guard this path.
                if (foxhoundType != null) {
                    LOGGER.info("Found Foxhound entity type: {}", foxhoundType);
                    
                    // Cast to the correct entity type
                    @SuppressWarnings("unchecked")
                    EntityType<? extends LivingEntity> livingEntityType = 
                        (EntityType<? extends LivingEntity>) foxhoundType;
                    
                    // Get the Foxhound renderer
                    LivingEntityRenderer<?, ?> foxhoundRenderer = event.getRenderer(livingEntityType);
                    
                    if (foxhoundRenderer != null) {
                        // Unlike the wolf helpers, no model class is checked before the cast
                        // below. FoxhoundArmorLayer takes the renderer with a generic EntityModel
                        // plus the two foxhound textures.
                        LOGGER.info("Foxhound renderer found: {}", foxhoundRenderer.getClass());
                        
                        // Cast the renderer to manipulate
                        @SuppressWarnings({"unchecked"})
                        LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>> castedRenderer = 
                            (LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>>) foxhoundRenderer;
                        
                        // Add our new advanced foxhound armor layer
                        castedRenderer.m_115326_(new FoxhoundArmorLayer(castedRenderer, 
                            FOXHOUND_ARMOR_TEXTURE, FOXHOUND_ARMOR_OVERLAY));
                        
                        LOGGER.info("Successfully added advanced armor layer to Foxhound");
                    } else {
                        LOGGER.warn("Could not find Foxhound renderer");
                    }
                } else {
                    LOGGER.warn("Foxhound entity type not found in registry");
                }
            } catch (Exception e) {
                LOGGER.error("Error while adding Foxhound armor layer: {}", e.getMessage());
            }
        } else {
            LOGGER.info("Quark not detected, skipping Foxhound armor setup");
        }
    }
    
    /**
     * Helper method to add armor support to wolf entities
     */
    private static void addArmorToWolfRenderer(EntityRenderersEvent.AddLayers event, EntityType<Wolf> entityType, String wolfType) {
        // The WolfModel check is what lets the unchecked cast to a Wolf renderer be used. A
        // renderer with any other model is skipped with a warning instead of getting the layer.
        try {
            LivingEntityRenderer<?, ?> renderer = event.getRenderer(entityType);
            if (renderer != null && renderer.m_7200_() instanceof WolfModel<?>) {
                LOGGER.info("Found {} renderer, adding WolfArmorLayer", wolfType);
                @SuppressWarnings("unchecked")
                LivingEntityRenderer<Wolf, WolfModel<Wolf>> castedRenderer = 
                    (LivingEntityRenderer<Wolf, WolfModel<Wolf>>) renderer;
                // The layer is added to this renderer and is given the event's entity model set.
                castedRenderer.m_115326_(new WolfArmorLayer(castedRenderer, event.getEntityModels()));
                LOGGER.info("Successfully added WolfArmorLayer to {}", wolfType);
            } else {
                LOGGER.warn("{} renderer not found or not using WolfModel", wolfType);
            }
        } catch (Exception e) {
            LOGGER.error("Error adding armor to {}: {}", wolfType, e.getMessage());
        }
    }
    
    /**
     * Helper method to add armor to Pet Cemetery wolf variants 
     */
    private static void addArmorToPetCemeteryWolf(EntityRenderersEvent.AddLayers event, 
                                              ResourceLocation entityId, 
                                              String wolfType) {
        // Follows the same steps as addArmorToWolfRenderer, but the type is resolved from the
        // registry by id. Only the model class is verified, not the entity class behind the Wolf
        // cast.
        try {
            // Try to get the entity type from the registry
            EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(entityId);
            
            if (entityType != null) {
                LOGGER.info("Found {} entity type: {}", wolfType, entityType);
                
                // The unchecked cast is needed to call getRenderer. It cannot throw, so a
                // mismatched type only shows up in the renderer check below.
                @SuppressWarnings("unchecked")
                EntityType<? extends LivingEntity> livingEntityType = 
                    (EntityType<? extends LivingEntity>) entityType;
                
                // Get the renderer
                LivingEntityRenderer<?, ?> renderer = event.getRenderer(livingEntityType);
                
                if (renderer != null && renderer.m_7200_() instanceof WolfModel<?>) {
                    LOGGER.info("Found {} renderer, adding WolfArmorLayer", wolfType);
                    
                    // Add our armor layer
                    @SuppressWarnings("unchecked")
                    LivingEntityRenderer<Wolf, WolfModel<Wolf>> castedRenderer = 
                        (LivingEntityRenderer<Wolf, WolfModel<Wolf>>) renderer;
                    
                    castedRenderer.m_115326_(new WolfArmorLayer(castedRenderer, event.getEntityModels()));
                    LOGGER.info("Successfully added WolfArmorLayer to {}", wolfType);
                } else {
                    LOGGER.warn("{} renderer not found or not using WolfModel", wolfType);
                }
            } else {
                LOGGER.warn("Entity type {} not found in registry", entityId);
            }
        } catch (Exception e) {
            LOGGER.error("Error adding armor to {}: {}", wolfType, e.getMessage());
        }
    }
}
