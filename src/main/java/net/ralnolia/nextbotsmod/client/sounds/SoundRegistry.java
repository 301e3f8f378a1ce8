/*
 * Registers every nextbot sound under the nextbotsmod namespace through one deferred sound
 * register. Each bot has one chase sound and a jump array, and all but Tobby have a kill array.
 * The array lengths differ per bot, so a caller choosing a variant must bound its index by that
 * array's own length. All entries go through registerSoundEvents, and none is usable until
 * register(bus) has attached SOUNDS to the mod event bus and the sound registry has fired.
 */
package net.ralnolia.nextbotsmod.client.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {
    /**
     * Must stay above the other fields: static fields initialise in textual order, and
     * registerSoundEvents reads SOUNDS, which would still be null if it were declared later.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "nextbotsmod");

    public static final RegistryObject<SoundEvent> SANIC_CHASE = registerSoundEvents("sanic_chase");
    /**
     * Index 0 holds the unsuffixed name and later indices add 1, 2 and so on, e.g. SANIC_KILLS[5]
     * is sanic_kill5.
     */
    public static final RegistryObject<SoundEvent>[] SANIC_JUMPS = new RegistryObject[]{
            registerSoundEvents("sanic_jump"),
            registerSoundEvents("sanic_jump1"),
    };
    /**
     * Six kill variants, the most of any bot here.
     */
    public static final RegistryObject<SoundEvent>[] SANIC_KILLS = new RegistryObject[]{
            registerSoundEvents("sanic_kill"),
            registerSoundEvents("sanic_kill1"),
            registerSoundEvents("sanic_kill2"),
            registerSoundEvents("sanic_kill3"),
            registerSoundEvents("sanic_kill4"),
            registerSoundEvents("sanic_kill5"),
    };

    /**
     * Shrakt follows the same chase, jump and kill layout; only the variant counts change, here
     * two jumps and four kills.
     */
    public static final RegistryObject<SoundEvent> SHRAKT_CHASE = registerSoundEvents("shrakt_chase");
    public static final RegistryObject<SoundEvent>[] SHRAKT_JUMPS = new RegistryObject[]{
            registerSoundEvents("shrakt_jump"),
            registerSoundEvents("shrakt_jump1"),
    };
    public static final RegistryObject<SoundEvent>[] SHRAKT_KILLS = new RegistryObject[]{
            registerSoundEvents("shrakt_kill"),
            registerSoundEvents("shrakt_kill1"),
            registerSoundEvents("shrakt_kill2"),
            registerSoundEvents("shrakt_kill3"),
    };

    public static final RegistryObject<SoundEvent> SKIDWOD_CHASE = registerSoundEvents("skidwod_chase");
    public static final RegistryObject<SoundEvent>[] SKIDWOD_JUMPS = new RegistryObject[]{
            registerSoundEvents("skidwod_jump"),
            registerSoundEvents("skidwod_jump1"),
    };
    public static final RegistryObject<SoundEvent>[] SKIDWOD_KILLS = new RegistryObject[]{
            registerSoundEvents("skidwod_kill"),
            registerSoundEvents("skidwod_kill1"),
            registerSoundEvents("skidwod_kill2"),
    };

    public static final RegistryObject<SoundEvent> TAMUS_CHASE = registerSoundEvents("tamus_chase");
    public static final RegistryObject<SoundEvent>[] TAMUS_JUMPS = new RegistryObject[]{
            registerSoundEvents("tamus_jump"),
            registerSoundEvents("tamus_jump1"),
    };
    public static final RegistryObject<SoundEvent>[] TAMUS_KILLS = new RegistryObject[]{
            registerSoundEvents("tamus_kill"),
            registerSoundEvents("tamus_kill1"),
            registerSoundEvents("tamus_kill2"),
            registerSoundEvents("tamus_kill3"),
    };

    public static final RegistryObject<SoundEvent> WOODE_CHASE = registerSoundEvents("woode_chase");
    /**
     * Woode and Booz have a single jump variant, so any random pick from their jump arrays always
     * lands on index 0.
     */
    public static final RegistryObject<SoundEvent>[] WOODE_JUMPS = new RegistryObject[]{
            registerSoundEvents("woode_jump"),
    };
    public static final RegistryObject<SoundEvent>[] WOODE_KILLS = new RegistryObject[]{
            registerSoundEvents("woode_kill"),
            registerSoundEvents("woode_kill1"),
            registerSoundEvents("woode_kill2"),
            registerSoundEvents("woode_kill3"),
    };

    public static final RegistryObject<SoundEvent> BOOZ_CHASE = registerSoundEvents("booz_chase");
    public static final RegistryObject<SoundEvent>[] BOOZ_JUMPS = new RegistryObject[]{
            registerSoundEvents("booz_jump"),
    };
    public static final RegistryObject<SoundEvent>[] BOOZ_KILLS = new RegistryObject[]{
            registerSoundEvents("booz_kill"),
            registerSoundEvents("booz_kill1"),
            registerSoundEvents("booz_kill2"),
            registerSoundEvents("booz_kill3"),
    };

    public static final RegistryObject<SoundEvent> YUSHI_CHASE = registerSoundEvents("yushi_chase");
    public static final RegistryObject<SoundEvent>[] YUSHI_JUMPS = new RegistryObject[]{
            registerSoundEvents("yushi_jump"),
            registerSoundEvents("yushi_jump1"),
    };
    public static final RegistryObject<SoundEvent>[] YUSHI_KILLS = new RegistryObject[]{
            registerSoundEvents("yushi_kill"),
            registerSoundEvents("yushi_kill1"),
            registerSoundEvents("yushi_kill2"),
    };

    public static final RegistryObject<SoundEvent> TOBBY_CHASE = registerSoundEvents("tobby_chase");
    /**
     * Holds one entry, registered under the name tobby_kill; no other Tobby array is declared.
     */
    public static final RegistryObject<SoundEvent>[] TOBBY_JUMPS = new RegistryObject[]{
            registerSoundEvents("tobby_kill"),
    };

    /**
     * Each name must be unique in SOUNDS, since DeferredRegister rejects a repeated name. The
     * supplier captures name and builds the SoundEvent from nextbotsmod:name through
     * SoundEvent.m_262824_, but only when the registry fires.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("nextbotsmod", name)));
    }
    /**
     * Call once during mod construction with the mod event bus; get() on these fields works only
     * after the sound registry event has run.
     */
    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }
}
