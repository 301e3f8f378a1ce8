/*
 * Client-side tests on an in-memory level and sound manager. One test renders a Tobby through the
 * registered renderer under a tilted camera and checks the recorded square's size, centre, facing
 * and texture coordinates. Others tick the level and then the sound manager, to follow chase music
 * starting and stopping with distance and removal, and to see how nextbots of one type share a
 * sound. Each test gets a fresh client level and player from setUp. The sound manager, though, is
 * one shared instance.
 */
package net.ralnolia.nextbotsmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ralnolia.nextbotsmod.TestWorld;
import net.ralnolia.nextbotsmod.client.entity.EntityRegistry;
import net.ralnolia.nextbotsmod.client.entity.EntityUtils;
import net.ralnolia.nextbotsmod.client.sounds.SoundRegistry;
import net.ralnolia.nextbotsmod.server.entity.living.NextbotEntity;

class ClientTest {
    /**
     * This is the single client instance, so its playing list outlives each test. That is why
     * setUp clears it.
     */
    private final SoundManager soundManager = Minecraft.m_91087_().m_91106_();
    private Level level;
    private Player player;

    // A client level with a player at the origin looking along +z.
    @BeforeEach
    void setUp() throws ReflectiveOperationException {
        // Cleared before the new level exists, so music left from an earlier test is not counted.
        soundManager.playing.clear();
        level = TestWorld.load(true);
        // The player stands at a block centre on top of the floor at y 64.
        player = TestWorld.player(level, 0.5, 65, 0.5);
    }

    /**
     * Nextbots are placed at y 65 so they stand on the floor like the player.
     */
    private NextbotEntity nextbot(EntityType<? extends NextbotEntity> type, double x, double z) {
        NextbotEntity nextbot = type.create(level);
        nextbot.m_6021_(x, 65, z);
        level.addFreshEntity(nextbot);
        return nextbot;
    }

    /**
     * One client step: the level ticks first, then the sounds. The music checks read the playing
     * list only after both.
     */
    private void tick() {
        level.tick();
        soundManager.tick();
    }

    /**
     * Given the corner order bottom-left, bottom-right, top-right, top-left, edge 0→1 runs across
     * the square and edge 0→3 runs up it.
     */
    private static Vector3f edge(List<VertexConsumer.Vertex> vertices, int from, int to) {
        return new Vector3f(vertices.get(to).position()).sub(vertices.get(from).position());
    }

    @Test
    void theRegisteredRendererDrawsTheNextbotsOwnTextureAsASquareFacingTheCamera() {
        NextbotEntity tobby = nextbot(EntityRegistry.TOBBY.get(), 0.5, 10.5);
        EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
        // A yaw of -40° and a pitch of 20° keep the facing checks from passing by accident on
        // world axes.
        dispatcher.cameraOrientation.rotationYXZ((float) Math.toRadians(-40), (float) Math.toRadians(20), 0);
        Map<RenderType, VertexConsumer> buffers = new HashMap<>();
        // The buffer source makes one recording consumer per render type asked for. The collected
        // keys therefore show every render type the renderer used.
        EntityRenderers.<NextbotEntity>create(EntityRegistry.TOBBY.get(), new EntityRendererProvider.Context(dispatcher))
                .m_7392_(tobby, 0, 1, new PoseStack(), renderType -> buffers.computeIfAbsent(renderType, key -> new VertexConsumer()), 0);

        // Exactly one render type, keyed by this entity's own texture.
        assertEquals(List.of(new RenderType(tobby.getTexture())), List.copyOf(buffers.keySet()));
        assertNotNull(getClass().getResource("/assets/nextbotsmod/" + tobby.getTexture().path()));
        List<VertexConsumer.Vertex> vertices = buffers.values().iterator().next().vertices;
        assertEquals(4, vertices.size());
        Vector3f across = edge(vertices, 0, 1), up = edge(vertices, 0, 3), centre = new Vector3f();
        vertices.forEach(vertex -> centre.add(vertex.position()));
        // Both sides equal the box height of 1.95, so the quad is a square. Together with the zero
        // dot product below, it is upright and right-angled.
        assertEquals(1.95F, across.length(), 1e-4);
        assertEquals(1.95F, up.length(), 1e-4);
        assertEquals(0, across.dot(up), 1e-4);
        // The pose stack starts at identity, so the entity's feet are the origin and the centre
        // should sit at 0.975.
        assertEquals(0, centre.div(4).distance(0, 1.95F / 2, 0), 1e-4);
        // The camera's view axis in world space. With both edges at right angles to it, the square
        // faces the camera.
        Vector3f forward = dispatcher.cameraOrientation.transform(new Vector3f(0, 0, 1));
        assertEquals(0, across.dot(forward), 1e-4);
        assertEquals(0, up.dot(forward), 1e-4);
        // Upright and not mirrored: the texture's top is the camera's up, and u grows to the camera's right (against its left, +x).
        assertTrue(up.dot(dispatcher.cameraOrientation.transform(new Vector3f(0, 1, 0))) > 0);
        assertTrue(across.dot(dispatcher.cameraOrientation.transform(new Vector3f(1, 0, 0))) < 0);
        // u goes from 0 to 1 along the bottom edge, and v falls from 1 to 0 going up.
        assertEquals(1, vertices.get(1).u() - vertices.get(0).u());
        assertEquals(-1, vertices.get(3).v() - vertices.get(0).v());
    }

    @Test
    void aPlayerWithin16BlocksStartsTheChaseMusicWhichStopsOutOfRangeAndWhenTheNextbotIsGone() {
        NextbotEntity sanic = nextbot(EntityRegistry.SANIC.get(), 0.5, 10.5);
        tick();
        // A Sanic 10 blocks away is within 16, so one chase sound starts on the first tick.
        assertEquals(1, soundManager.playing.size());
        AbstractTickableSoundInstance music = soundManager.playing.get(0);
        assertEquals(SoundRegistry.SANIC_CHASE.get(), music.sound);
        assertEquals(1.5F, music.f_119573_);
        // Moving to z -19.5 puts the player 30 blocks from the Sanic, past 16, so the music stops.
        player.m_6021_(0.5, 65, -19.5);
        tick();
        assertTrue(soundManager.playing.isEmpty());
        player.m_6021_(0.5, 65, 0.5);
        tick();
        assertEquals(1, soundManager.playing.size());
        // Discarding removes the entity, and the next tick stops its music even though the player
        // is in range.
        sanic.discard();
        tick();
        assertTrue(soundManager.playing.isEmpty());
    }

    @Test
    void nextbotsOfOneTypePlayOneLouderSoundAtTheClosestWhileAnotherTypePlaysItsOwn() {
        // Distances from the player at (0.5, 0.5): the middle Tamus is 10 blocks away, and the two
        // others are about 12.2 each. The Sanic is about 10.8 away.
        nextbot(EntityRegistry.TAMUS.get(), 2.5, 12.5);
        nextbot(EntityRegistry.TAMUS.get(), 0.5, 10.5);
        nextbot(EntityRegistry.TAMUS.get(), -1.5, 12.5);
        nextbot(EntityRegistry.SANIC.get(), 4.5, 10.5);
        tick();
        tick(); // each nextbot's distToTarget is taken from the second tick on
        // One sound per type, not one per nextbot.
        assertEquals(2, soundManager.playing.size());
        AbstractTickableSoundInstance tamus = soundManager.playing.get(0), sanic = soundManager.playing.get(1);
        assertEquals(SoundRegistry.TAMUS_CHASE.get(), tamus.sound);
        // With three Tamus in range the volume is 1.7, above the 1.5 of the lone Sanic below.
        assertEquals(1.7F, tamus.f_119573_, 1e-6);
        // The sound sits at the block coordinates of the closest Tamus, (0.5, 10.5) floored to (0,
        // 10), at y 65.
        assertEquals(List.of(0.0, 65.0, 10.0), List.of(tamus.f_119575_, tamus.f_119576_, tamus.f_119577_));
        assertEquals(SoundRegistry.SANIC_CHASE.get(), sanic.sound);
        assertEquals(1.5F, sanic.f_119573_);
    }

    @Test
    void aNextbotIsSeenInFrontWithinTheFieldOfViewButNotBehindOrAside() {
        // The player looks along +z. A nextbot 10 ahead is seen, and one 10 behind is not. One at
        // (10.5, 1.5) is about 84° off the view axis and is not seen either.
        assertTrue(EntityUtils.isSeenBy(nextbot(EntityRegistry.SANIC.get(), 0.5, 10.5), player));
        assertFalse(EntityUtils.isSeenBy(nextbot(EntityRegistry.SANIC.get(), 0.5, -9.5), player));
        assertFalse(EntityUtils.isSeenBy(nextbot(EntityRegistry.SANIC.get(), 10.5, 1.5), player));
    }
}
