/*
 * Declares a spawn egg item for each of eight nextbot entity types through a Forge
 * DeferredRegister under the nextbotsmod namespace. The register calls only queue suppliers: the
 * lambdas run, and the items come into existence, when Forge fires the item registry event after
 * register(bus) has attached DEF_REG to the mod event bus. Each egg refers to its entity through
 * an EntityRegistry field passed to ForgeSpawnEggItem, so the entity type is resolved lazily
 * rather than when this class loads.
 */
package net.ralnolia.nextbotsmod.server.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralnolia.nextbotsmod.client.entity.EntityRegistry;

public class ItemRegistry {
    public static final DeferredRegister<Item> DEF_REG = DeferredRegister.create(ForgeRegistries.ITEMS, "nextbotsmod");

    /**
     * The two ints are the egg's base and spot colours as packed 0xRRGGBB values; for example
     * 16777215, used by the booz and tobby eggs, is 0xFFFFFF.
     */
    public static final RegistryObject<Item> SANIC_SPEGG = DEF_REG.register("sanic_spegg", () -> new ForgeSpawnEggItem(EntityRegistry.SANIC, 2047935, 12559461, new Item.Properties()));
    public static final RegistryObject<Item> SHRAKT_SPEGG = DEF_REG.register("shrakt_spegg", () -> new ForgeSpawnEggItem(EntityRegistry.SHRAKT, 7564842, 10855315, new Item.Properties()));
    public static final RegistryObject<Item> SKIDWOD_SPEGG = DEF_REG.register("skidwod_spegg", () -> new ForgeSpawnEggItem(EntityRegistry.SKIDWOD, 105594, 12155481, new Item.Properties()));
    public static final RegistryObject<Item> TAMUS_SPEGG = DEF_REG.register("tamus_spegg", () -> new ForgeSpawnEggItem(EntityRegistry.TAMUS, 38143, 16711680, new Item.Properties()));
    public static final RegistryObject<Item> WOODE_SPEGG = DEF_REG.register("woode_spegg", () -> new ForgeSpawnEggItem(EntityRegistry.WOODE, 16773632, 8912917, new Item.Properties()));
    public static final RegistryObject<Item> BOOZ_SPEGG = DEF_REG.register("booz_spegg", () -> new ForgeSpawnEggItem(EntityRegistry.BOOZ, 16777215, 2273612, new Item.Properties()));
    public static final RegistryObject<Item> YUSHI_SPEGG = DEF_REG.register("yushi_spegg", () -> new ForgeSpawnEggItem(EntityRegistry.YUSHI, 32526, 16646144, new Item.Properties()));
    public static final RegistryObject<Item> TOBBY_SPEGG = DEF_REG.register("tobby_spegg", () -> new ForgeSpawnEggItem(EntityRegistry.TOBBY, 16777215, 8323072, new Item.Properties()));


    /**
     * Call this once with the mod event bus while the mod is being constructed; if it runs after
     * item registration has happened, none of these eggs are registered and the RegistryObjects
     * have nothing to return.
     */
    public static void register(IEventBus bus) {
        DEF_REG.register(bus);
    }
}
