// Stand-in for Forge's FMLJavaModLoadingContext; its load(Dist) plays Forge's mod loader.
package net.minecraftforge.fml.javafmlmod;

import java.util.List;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private static boolean loaded;
    private final IEventBus modEventBus = new IEventBus();

    /**
     * After load, current holds the last mod's context, whereas Forge ties get() to the mod being
     * loaded.
     */
    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modEventBus; }

    // Constructs each @Mod class, subscribes its mod-bus classes for this side, then posts the loading events in the game's order.
    public static synchronized void load(Dist dist) throws ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (ClassInfo mod : scan.getClassesWithAnnotation(Mod.class)) {
                Class<?> modClass = mod.loadClass();
                current = new FMLJavaModLoadingContext();
                IEventBus bus = current.modEventBus;
                modClass.getConstructor().newInstance();
                for (Class<?> type : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).loadClasses()) {
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber.modid().equals(modClass.getAnnotation(Mod.class).value()) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(dist)) {
                        bus.register(type);
                    }
                }
                bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
                bus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
                bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
                bus.post(new EntityAttributeCreationEvent());
                // Unlike Forge, no FMLCommonSetupEvent is posted on either side; only client setup
                // follows the attribute event.
                if (dist == Dist.CLIENT) {
                    bus.post(new FMLClientSetupEvent());
                }
            }
        }
    }
}
