/*
 * Declares the mod's eight nextbot entity types through one deferred entity-type register, and
 * gives each type the attribute set from NextbotEntity.createAttributes(). Other code, such as the
 * client renderer setup, reads the RegistryObject fields with get(). Those calls only work after
 * TYPE_REG has been attached to the mod event bus and the entity-type registry has fired. The
 * attribute handler then pairs each type with its attributes on the mod bus.
 */
package net.ralnolia.nextbotsmod.client.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralnolia.nextbotsmod.server.entity.living.BoozNextbot;
import net.ralnolia.nextbotsmod.server.entity.living.NextbotEntity;
import net.ralnolia.nextbotsmod.server.entity.living.SanicNextbot;
import net.ralnolia.nextbotsmod.server.entity.living.ShraktNextbot;
import net.ralnolia.nextbotsmod.server.entity.living.SkidwodNextbot;
import net.ralnolia.nextbotsmod.server.entity.living.TamusNextbot;
import net.ralnolia.nextbotsmod.server.entity.living.TobbyNextbot;
import net.ralnolia.nextbotsmod.server.entity.living.WoodeNextbot;
import net.ralnolia.nextbotsmod.server.entity.living.YushiNextbot;

/**
 * Subscribed on the mod bus, where EntityAttributeCreationEvent is posted; unlike the renderer
 * class it has no Dist limit, so it runs on both sides.
 */
@Mod.EventBusSubscriber(modid = "nextbotsmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityRegistry {
    /**
     * Entries added here are only suppliers; the types are built when the register is attached to
     * a mod event bus and the entity-type registry event runs.
     */
    public static final DeferredRegister<EntityType<?>> TYPE_REG = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "nextbotsmod");

    /**
     * All eight types use the same builder chain: the MONSTER category, the arguments 0.6f and
     * 1.95f to m_20699_, a tracking range of 10, and the registry name also passed to m_20712_. A
     * new bot should copy this line with its own name in both places.
     */
    public static final RegistryObject<EntityType<SanicNextbot>> SANIC = TYPE_REG.register("sanic", () -> EntityType.Builder.m_20704_(SanicNextbot::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).setTrackingRange(10).m_20712_("sanic"));
    public static final RegistryObject<EntityType<ShraktNextbot>> SHRAKT = TYPE_REG.register("shrakt", () -> EntityType.Builder.m_20704_(ShraktNextbot::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).setTrackingRange(10).m_20712_("shrakt"));
    public static final RegistryObject<EntityType<SkidwodNextbot>> SKIDWOD = TYPE_REG.register("skidwod", () -> EntityType.Builder.m_20704_(SkidwodNextbot::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).setTrackingRange(10).m_20712_("skidwod"));
    public static final RegistryObject<EntityType<TamusNextbot>> TAMUS = TYPE_REG.register("tamus", () -> EntityType.Builder.m_20704_(TamusNextbot::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).setTrackingRange(10).m_20712_("tamus"));
    public static final RegistryObject<EntityType<WoodeNextbot>> WOODE = TYPE_REG.register("woode", () -> EntityType.Builder.m_20704_(WoodeNextbot::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).setTrackingRange(10).m_20712_("woode"));
    public static final RegistryObject<EntityType<BoozNextbot>> BOOZ = TYPE_REG.register("booz", () -> EntityType.Builder.m_20704_(BoozNextbot::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).setTrackingRange(10).m_20712_("booz"));
    public static final RegistryObject<EntityType<YushiNextbot>> YUSHI = TYPE_REG.register("yushi", () -> EntityType.Builder.m_20704_(YushiNextbot::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).setTrackingRange(10).m_20712_("yushi"));
    public static final RegistryObject<EntityType<TobbyNextbot>> TOBBY = TYPE_REG.register("tobby", () -> EntityType.Builder.m_20704_(TobbyNextbot::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).setTrackingRange(10).m_20712_("tobby"));

    @SubscribeEvent
    public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // Every type registered above needs its own put here; a type left out gets no default
        // attributes.
        event.put(SANIC.get(), NextbotEntity.createAttributes());
        event.put(SHRAKT.get(), NextbotEntity.createAttributes());
        event.put(SKIDWOD.get(), NextbotEntity.createAttributes());
        event.put(TAMUS.get(), NextbotEntity.createAttributes());
        event.put(WOODE.get(), NextbotEntity.createAttributes());
        event.put(BOOZ.get(), NextbotEntity.createAttributes());
        event.put(YUSHI.get(), NextbotEntity.createAttributes());
        event.put(TOBBY.get(), NextbotEntity.createAttributes());
    }
}
