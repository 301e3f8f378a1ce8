/*
 * Entry class that Forge constructs once for the mod id "nextbotsmod". Its constructor attaches
 * the entity type, sound and item registers to the mod event bus, so their entries are registered
 * while loading goes on.
 */
package net.ralnolia.nextbotsmod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.ralnolia.nextbotsmod.client.entity.EntityRegistry;
import net.ralnolia.nextbotsmod.client.sounds.SoundRegistry;
import net.ralnolia.nextbotsmod.server.items.ItemRegistry;

@Mod("nextbotsmod")
public class NextbotsMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("nextbotsmod");

    public NextbotsMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        EntityRegistry.TYPE_REG.register(bus);
        SoundRegistry.register(bus);
        ItemRegistry.register(bus);
    }
}
