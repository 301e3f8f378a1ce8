/*
 * On the client's setup event, hands each of the eight nextbot entity types from EntityRegistry to
 * EntityRenderers.m_174036_ together with the RenderNextbot constructor, so one renderer class
 * serves every bot. The subscription is limited to the client side on the mod bus.
 */
package net.ralnolia.nextbotsmod.client;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.ralnolia.nextbotsmod.client.entity.EntityRegistry;
import net.ralnolia.nextbotsmod.client.render.RenderNextbot;

/**
 * Dist.CLIENT keeps this class from being subscribed on a dedicated server, where EntityRenderers
 * does not exist.
 */
@Mod.EventBusSubscriber(modid = "nextbotsmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEntityRegistry {
    @SubscribeEvent
    public static void onClientStartup(FMLClientSetupEvent event) {
        // Each get() needs the types already registered, and the setup event runs after
        // registration, so the calls are valid here.
        EntityRenderers.m_174036_(EntityRegistry.SANIC.get(), RenderNextbot::new);
        EntityRenderers.m_174036_(EntityRegistry.SHRAKT.get(), RenderNextbot::new);
        EntityRenderers.m_174036_(EntityRegistry.SKIDWOD.get(), RenderNextbot::new);
        EntityRenderers.m_174036_(EntityRegistry.TAMUS.get(), RenderNextbot::new);
        EntityRenderers.m_174036_(EntityRegistry.WOODE.get(), RenderNextbot::new);
        EntityRenderers.m_174036_(EntityRegistry.BOOZ.get(), RenderNextbot::new);
        EntityRenderers.m_174036_(EntityRegistry.YUSHI.get(), RenderNextbot::new);
        EntityRenderers.m_174036_(EntityRegistry.TOBBY.get(), RenderNextbot::new);
    }
}
