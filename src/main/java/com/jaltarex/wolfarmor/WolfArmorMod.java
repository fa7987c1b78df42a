/*
 * Sets up the mod. At construction it binds the item, entity and sound deferred registers to the
 * mod event bus and hooks common setup and creative-tab filling there. It also registers the
 * instance on the game event bus. The static item registry objects resolve only after the registry
 * event fires, so their get() calls must come later. On the game bus, an entity interaction with
 * an Armadillo using one specific item is handed to Armadillo.brush and consumed when that
 * succeeds. A nested mod-bus subscriber supplies the armadillo's attributes.
 */
package com.jaltarex.wolfarmor;

import com.mojang.logging.LogUtils;
import com.jaltarex.wolfarmor.init.ModArmorMaterials;
import com.jaltarex.wolfarmor.init.ModEntities;
import com.jaltarex.wolfarmor.init.ModSounds;
import com.jaltarex.wolfarmor.item.WolfArmorItem;
import com.jaltarex.wolfarmor.server.entities.Armadillo;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod(WolfArmorMod.MODID)
public class WolfArmorMod
{
    public static final String MODID = "wolfarmor";
    /**
     * Read once when the class loads, so later readers see this cached result rather than a fresh
     * mod-list query.
     */
    public static final boolean IS_QUARK_LOADED = ModList.get().isLoaded("quark");
    
    private static final Logger LOGGER = LogUtils.getLogger();
    
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    
    public static final net.minecraftforge.registries.RegistryObject<Item> ARMADILLO_SCUTE = ITEMS.register("armadillo_scute",
            () -> new Item(new Item.Properties()));

    /**
     * The supplier runs at registration time, so ModArmorMaterials.WOLF_ARMOR must be ready by
     * then, and the item's durability is taken from that material.
     */
    public static final net.minecraftforge.registries.RegistryObject<Item> WOLF_ARMOR = ITEMS.register("wolf_armor",
            () -> new WolfArmorItem(ModArmorMaterials.WOLF_ARMOR, new Item.Properties()
                    .m_41487_(1)
                    .m_41503_(ModArmorMaterials.WOLF_ARMOR.getDurability())));
        
    public WolfArmorMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // Each register must be bound here in the constructor. An unbound one never creates its
        // entries, and the get() calls in addCreative and the attribute event would then fail.
        ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
        
        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Spawn placement registration is queued to run on the main thread rather than inside this
        // possibly parallel setup handler.
        event.enqueueWork(() -> {
            ModEntities.registerSpawnPlacements();
        });
    }
    
    /**
     * Called once per tab. Keys are compared by identity, so each of the three items is added only
     * to the one tab whose key matches.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if(event.getTabKey() == CreativeModeTabs.f_256797_)
            event.m_246326_(WOLF_ARMOR.get());

        if(event.getTabKey() == CreativeModeTabs.f_256968_)
            event.m_246326_(ARMADILLO_SCUTE.get());
            
        if(event.getTabKey() == CreativeModeTabs.f_256731_)
            event.m_246326_(ModEntities.ARMADILLO_SPAWN_EGG.get());
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }
    
    /**
     * Handles player interaction with entities to allow brushing armadillos
     */
    @SubscribeEvent
    public void onPlayerInteractEntity(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof Armadillo armadillo) {
            // Check if player is brushing the armadillo with a brush
            if (event.getItemStack().m_41720_() == Items.f_271356_) {
                // Only a successful brush consumes the interaction. When brush returns false, the
                // event is left untouched and normal interaction handling proceeds.
                if (armadillo.brush(event.getEntity(), event.getItemStack())) {
                    event.getEntity().m_6674_(event.getHand());
                    event.setCanceled(true);
                    event.setResult(net.minecraftforge.eventbus.api.Event.Result.ALLOW);
                }
            }
        }
    }
    
    /**
     * Registered through its annotation on the mod bus, separate from the instance listeners on
     * the game bus.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class CommonModEvents {
        @SubscribeEvent
        public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
            // Every living entity type needs an attribute entry, and this pairs the armadillo type
            // with the attributes built by Armadillo.createAttributes.
            event.put(ModEntities.ARMADILLO.get(), Armadillo.createAttributes().m_22265_());
        }
    }
}
