// Stand-in for the host: the loading context of the mod being constructed.
package net.minecraftforge.fml.javafmlmod;

import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modBus;

    public FMLJavaModLoadingContext(String modId, IEventBus modBus) { this.modBus = modBus; }
    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modBus; }

    // host side: runs the mod's constructor with ctx as the current context
    public static <T> T construct(FMLJavaModLoadingContext ctx, Supplier<T> constructor) {
        current = ctx;
        try { return constructor.get(); } finally { current = null; }
    }
}
