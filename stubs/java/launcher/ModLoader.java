// Forge's part, for the launcher and tests: finds the mod, fires its events in Forge's order
package launcher;

import java.nio.file.*;
import java.util.*;
import net.minecraft.client.color.item.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import org.objectweb.asm.*;

public class ModLoader {
    public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>(Map.of(ModelLayers.WOLF, WolfModel.createBodyLayer()));
    public static final Map<Item, ItemColor> ITEM_COLORS = new HashMap<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TAB_CONTENTS = new LinkedHashMap<>();
    public static Map<EntityType<?>, EntityRenderer<?>> renderers;
    private static final Map<String, List<String>> OTHER_MODS = Map.of("quark", List.of("foxhound"), "pet_cemetery", List.of("skeleton_wolf", "zombie_wolf"));
    private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
    private static String modId;

    public static synchronized void start(String... mods) throws Exception {
        if (modId != null) return;
        present(mods);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", "wolf"), EntityType.f_20499_);
        List<String> names = new ArrayList<>();
        Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (descriptor.startsWith("Lnet/minecraftforge/fml/common/Mod")) names.add(reader.getClassName().replace('/', '.'));
                    return null;
                }
            }, ClassReader.SKIP_CODE);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                ModList.get().mods.add(modId = type.getAnnotation(Mod.class).value());
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these three registries get a RegisterEvent; Forge posts one for every registry.
        List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS).forEach(registry -> MOD_BUS.post(new RegisterEvent(registry)));
        postAndRunWork(new FMLCommonSetupEvent());
        MOD_BUS.post(new EntityAttributeCreationEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            MOD_BUS.post(event);
            TAB_CONTENTS.put(tab, event.entries);
        }
        postAndRunWork(new FMLClientSetupEvent());
        MOD_BUS.post(new RegisterColorHandlersEvent.Item(ITEM_COLORS));
        MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
        renderers = buildRenderers(mods);
        // Posted right after client setup here; Forge posts it only when a server, including an
        // integrated one, starts.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    // The renderers, with the layers the mod adds to them, when the given other mods are present
    public static Map<EntityType<?>, EntityRenderer<?>> buildRenderers(String... mods) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(LAYERS));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        // Only the wolf and the present other mods' types get renderers; Minecraft builds one for
        // each entity type it has a provider for.
        providers.put(EntityType.f_20499_, (EntityRendererProvider<Wolf>) WolfRenderer::new);
        for (EntityType<?> type : present(mods)) providers.put(type, (EntityRendererProvider<Wolf>) WolfRenderer::new);
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers(providers));
        Map<EntityType<?>, EntityRenderer<?>> built = new LinkedHashMap<>();
        providers.forEach((type, provider) -> built.put(type, provider.create(context)));
        MOD_BUS.post(new EntityRenderersEvent.AddLayers(built, context.m_174027_()));
        return built;
    }

    public static void print() {
        Map.of("Items", ForgeRegistries.ITEMS, "Entity types", ForgeRegistries.ENTITY_TYPES, "Sounds", ForgeRegistries.SOUND_EVENTS).forEach((name, registry) ->
                System.out.println(name + ": " + registry.entries.keySet().stream().filter(id -> id.namespace().equals(modId)).toList()));
        TAB_CONTENTS.forEach((tab, items) -> System.out.println("Tab " + tab.location() + ": " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList()));
        ForgeRegistries.ENTITY_TYPES.entries.forEach((id, type) -> {
            if (type.attributes != null) System.out.println(id + ": " + type.attributes.values + ", " + SpawnPlacements.DATA.get(type));
        });
        ItemProperties.PROPERTIES.forEach((item, properties) -> System.out.println(ForgeRegistries.ITEMS.getKey(item) + ": properties " + properties.keySet() + ", tinted " + ITEM_COLORS.containsKey(item)));
        renderers.forEach((type, renderer) -> System.out.println(ForgeRegistries.ENTITY_TYPES.getKey(type) + ": " + renderer.getClass().getSimpleName()
                + ((LivingEntityRenderer<?, ?>) renderer).layers.stream().map(layer -> layer.getClass().getSimpleName()).toList()));
    }

    // Marks the other mods loaded and returns their stand-in entity types, registered once
    private static List<EntityType<?>> present(String... mods) {
        ModList.get().mods.removeAll(OTHER_MODS.keySet());
        ModList.get().mods.addAll(List.of(mods));
        List<EntityType<?>> types = new ArrayList<>();
        for (String mod : mods) {
            for (String name : OTHER_MODS.getOrDefault(mod, List.of())) {
                types.add(ForgeRegistries.ENTITY_TYPES.entries.computeIfAbsent(new ResourceLocation(mod, name),
                        id -> EntityType.Builder.m_20704_(Wolf::new, MobCategory.CREATURE).m_20699_(0.6F, 0.85F).m_20712_(name)));
            }
        }
        return types;
    }

    private static void postAndRunWork(ParallelDispatchEvent event) {
        MOD_BUS.post(event);
        event.work.forEach(Runnable::run);
    }
}
