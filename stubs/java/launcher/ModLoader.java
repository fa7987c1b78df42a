// Forge's part of loading the mod, for the launcher and the tests: presents other mods, finds the mod by its annotations, constructs it and fires its events in Forge's order
package launcher;

import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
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
    public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();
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
        List<Class<?>> classes = scan();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            modId = mod.value();
            ModList.get().mods.add(modId);
            type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS)) {
            MOD_BUS.post(new RegisterEvent(registry));
        }
        postAndRunWork(new FMLCommonSetupEvent());
        MOD_BUS.post(new EntityAttributeCreationEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            MOD_BUS.post(event);
            TAB_CONTENTS.put(tab, event.entries);
        }
        postAndRunWork(new FMLClientSetupEvent());
        MOD_BUS.post(new RegisterColorHandlersEvent.Item(ITEM_COLORS));
        LAYERS.put(ModelLayers.WOLF, WolfModel.createBodyLayer());
        MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
        renderers = buildRenderers(mods);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    public static Map<EntityType<?>, EntityRenderer<?>> buildRenderers(String... mods) {
        present(mods);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(LAYERS));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        providers.put(EntityType.f_20499_, (EntityRendererProvider<Wolf>) WolfRenderer::new);
        for (String mod : mods) {
            for (String name : OTHER_MODS.getOrDefault(mod, List.of())) {
                ResourceLocation texture = new ResourceLocation(mod, "textures/entity/" + name + ".png");
                providers.put(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(mod, name)),
                        (EntityRendererProvider<Wolf>) c -> new OtherModWolfRenderer(c, texture));
            }
        }
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers(providers));
        Map<EntityType<?>, EntityRenderer<?>> built = new LinkedHashMap<>();
        providers.forEach((type, provider) -> built.put(type, provider.create(context)));
        MOD_BUS.post(new EntityRenderersEvent.AddLayers(built, context.m_174027_()));
        return built;
    }

    public static void print() {
        System.out.println("Items: " + ids(ForgeRegistries.ITEMS));
        System.out.println("Entity types: " + ids(ForgeRegistries.ENTITY_TYPES));
        System.out.println("Sounds: " + ids(ForgeRegistries.SOUND_EVENTS));
        TAB_CONTENTS.forEach((tab, items) -> {
            if (!items.isEmpty()) System.out.println("Creative tab " + tab.location() + ": " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList());
        });
        ForgeRegistries.ENTITY_TYPES.entries.forEach((id, type) -> {
            if (type.attributes != null) System.out.println("Attributes of " + id + ": " + type.attributes.values);
            SpawnPlacements.Data placement = SpawnPlacements.DATA.get(type);
            if (placement != null) System.out.println("Spawn placement of " + id + ": " + placement.placement() + ", " + placement.heightmap());
        });
        ItemProperties.PROPERTIES.forEach((item, properties) -> System.out.println("Item properties of " + ForgeRegistries.ITEMS.getKey(item) + ": " + properties.keySet()));
        ITEM_COLORS.keySet().forEach(item -> System.out.println("Item tint: " + ForgeRegistries.ITEMS.getKey(item)));
        renderers.forEach((type, renderer) -> System.out.println("Renderer of " + ForgeRegistries.ENTITY_TYPES.getKey(type) + ": "
                + renderer.getClass().getSimpleName() + (renderer instanceof LivingEntityRenderer<?, ?> living
                        ? " with layers " + living.layers.stream().map(layer -> layer.getClass().getSimpleName()).toList() : "")));
    }

    private static void present(String... mods) {
        ModList.get().mods.removeAll(OTHER_MODS.keySet());
        for (String mod : mods) {
            ModList.get().mods.add(mod);
            for (String name : OTHER_MODS.getOrDefault(mod, List.of())) {
                ResourceLocation id = new ResourceLocation(mod, name);
                if (ForgeRegistries.ENTITY_TYPES.getValue(id) == null) {
                    ForgeRegistries.ENTITY_TYPES.register(id, EntityType.Builder.m_20704_(Wolf::new, MobCategory.CREATURE).m_20699_(0.6F, 0.85F).m_20712_(name));
                }
            }
        }
    }

    private static void postAndRunWork(ParallelDispatchEvent event) {
        MOD_BUS.post(event);
        event.work.forEach(Runnable::run);
    }

    private static List<ResourceLocation> ids(ForgeRegistry<?> registry) {
        return registry.entries.keySet().stream().filter(id -> id.namespace().equals(modId)).toList();
    }

    private static List<Class<?>> scan() throws Exception {
        Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                boolean[] annotated = { false };
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        annotated[0] |= descriptor.startsWith("Lnet/minecraftforge/fml/common/Mod");
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
                if (annotated[0]) found.add(Class.forName(reader.getClassName().replace('/', '.'), false, ModLoader.class.getClassLoader()));
            }
        }
        return found;
    }

    // Stands in for the renderer of another mod's wolf: a WolfModel with that mod's texture
    private static class OtherModWolfRenderer extends MobRenderer<Wolf, WolfModel<Wolf>> {
        private final ResourceLocation texture;

        OtherModWolfRenderer(EntityRendererProvider.Context context, ResourceLocation texture) {
            super(context, new WolfModel<>(context.m_174023_(ModelLayers.WOLF)), 0.5F);
            this.texture = texture;
        }

        @Override
        public ResourceLocation m_5478_(Wolf wolf) { return texture; }
    }
}
