/*
 * Checks what loading the mod registers: eight entity types, eight spawn eggs and forty-nine
 * sounds. It also checks that each type gets the shared nextbot attributes, that each egg spawns
 * its own type whose jump and kill sound ids begin with the type's name, and that each sound has a
 * sounds.json entry and an .ogg file. Each test loads the mod into a fresh server level before
 * reading the registries.
 */
package net.ralnolia.nextbotsmod.server.entity.living;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralnolia.nextbotsmod.TestWorld;

class LoadingTest {
    @Test
    void loadingRegistersEveryTypeEggAndSoundAndGivesEachTypeTheNextbotAttributes() throws ReflectiveOperationException {
        Level level = TestWorld.load(false);
        assertEquals(8, ForgeRegistries.ENTITY_TYPES.size());
        assertEquals(8, ForgeRegistries.ITEMS.size());
        assertEquals(49, ForgeRegistries.SOUND_EVENTS.size());
        // The reference values come from the shared attribute builder, so every type must match it
        // rather than fixed numbers.
        AttributeSupplier expected = NextbotEntity.createAttributes();
        ForgeRegistries.ENTITY_TYPES.values().forEach(type -> {
            NextbotEntity nextbot = (NextbotEntity) type.create(level);
            assertEquals(expected.values.get(Attributes.f_22281_), nextbot.m_21133_(Attributes.f_22281_));
            // A fresh nextbot starts at full health, equal to the builder's max-health value.
            assertEquals(expected.values.get(Attributes.f_22276_), nextbot.getHealth(), 0);
        });
    }

    @Test
    void eachEggSpawnsItsOwnTypeWithThatTypesJumpAndKillSounds() throws ReflectiveOperationException {
        Level level = TestWorld.load(false);
        ForgeRegistries.ENTITY_TYPES.forEach((id, type) -> {
            // An egg's id is the type's path followed by "_spegg".
            ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.get(ResourceLocation.fromNamespaceAndPath("nextbotsmod", id.path() + "_spegg"));
            NextbotEntity nextbot = (NextbotEntity) egg.useOn(level, new BlockPos(3, 64, 3));
            assertSame(type, nextbot.m_6095_());
            assertTrue(level.entities.contains(nextbot));
            // Both sound arrays must be non-empty; an empty one would let the prefix check below
            // pass without checking anything.
            assertTrue(nextbot.jumpSounds.length > 0 && nextbot.killSounds.length > 0);
            Stream.concat(Stream.of(nextbot.jumpSounds), Stream.of(nextbot.killSounds))
                    .forEach(sound -> assertTrue(sound.get().location().path().startsWith(id.path() + "_"), sound.get() + " is not a sound of " + id));
            if (nextbot instanceof TobbyNextbot) {
                // A Tobby's texture must be one of ten numbered files, tobby0 to tobby9.
                assertTrue(nextbot.getTexture().path().matches("textures/entity/tobby/tobby[0-9]\\.png"), nextbot.getTexture().path());
            }
        });
    }

    @Test
    void everyRegisteredSoundHasItsSoundsJsonEntryAndItsFile() throws IOException, ReflectiveOperationException {
        TestWorld.load(false);
        String soundsJson = new String(getClass().getResourceAsStream("/assets/nextbotsmod/sounds.json").readAllBytes(), StandardCharsets.UTF_8);
        for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.keySet()) {
            // This is an exact text match, spacing included. Reformatting sounds.json fails the
            // test even when the JSON means the same.
            assertTrue(soundsJson.contains("\"" + id.path() + "\": {\"sounds\": [\"" + id + "\"]}"), id.toString());
            // Every registered sound needs a file at sounds/<path>.ogg.
            assertNotNull(getClass().getResource("/assets/nextbotsmod/sounds/" + id.path() + ".ogg"), id.toString());
        }
    }
}
