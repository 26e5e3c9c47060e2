// Stand-in for the host: FML's loading of the mod file that holds META-INF/mods.toml.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.ResourceScan;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static String modId;
    public static IEventBus modBus;
    public static Object modInstance;
    public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    public static void loadMods(List<KeyMapping> controls) {
        // The game's own content first: vanilla blocks, items, block entity types and tags.
        BlockEntityType.CHEST.getClass(); Items.AIR.getClass(); Tags.Blocks.ORES.getClass(); net.minecraft.tags.BlockTags.f_13106_.getClass();
        try (var in = ResourceScan.loader().getResourceAsStream("META-INF/mods.toml"); Scanner s = new Scanner(in).useDelimiter("\\A")) {
            // Only the first modId in mods.toml is taken, whereas FML loads every mod entry listed
            // in the file.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(s.next());
            if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
            modId = m.group(1);
        } catch (java.io.IOException | NullPointerException e) {
            throw new IllegalStateException("No META-INF/mods.toml on the classpath", e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : ResourceScan.besides("META-INF/mods.toml").stream().filter(n -> n.endsWith(".class") && !n.contains("-")).sorted().toList()) {
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ResourceScan.loader()));
            } catch (ClassNotFoundException | LinkageError e) { /* not loadable here */ }
        }
        modBus = new EventBus();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId, modBus);
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            modInstance = FMLJavaModLoadingContext.construct(context, () -> {
                try {
                    return c.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Failed to construct " + c, e);
                }
            });
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId)) || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            SUBSCRIBERS.add(c);
        }
        // Only these five registries get a RegisterEvent in this stub, whereas Forge posts one for
        // every registry.
        for (var key : List.of(Registries.f_256747_, Registries.f_256913_, Registries.f_256922_, Registries.f_256798_, Registries.f_279569_)) modBus.post(new RegisterEvent(key));
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runEnqueuedWork();
        FMLClientSetupEvent client = new FMLClientSetupEvent();
        modBus.post(client);
        client.runEnqueuedWork();
        modBus.post(new RegisterKeyMappingsEvent(controls));
    }
}
