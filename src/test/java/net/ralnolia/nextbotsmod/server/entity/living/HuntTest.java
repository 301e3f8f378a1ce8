/*
 * Server-side tests of a Sanic spawned from its egg on the stone floor. They cover hunting a
 * player down with only kill sounds, path typing and centring at a door, jumping only to targets
 * high enough, climbing out of a sealed cell, reach, aiming at the ground under an airborne
 * target, ignoring damage, and when it despawns. Each test loads its own server level. The run
 * helper ticks until the player dies or the tick budget ends and returns the paths of every sound
 * the level recorded. jumpsUpTo calls it with zero ticks just to read those paths.
 */
package net.ralnolia.nextbotsmod.server.entity.living;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.ralnolia.nextbotsmod.TestWorld;
import net.ralnolia.nextbotsmod.client.entity.EntityUtils;
import net.ralnolia.nextbotsmod.server.entity.navigation.NextbotNodeEvaluator;
import net.ralnolia.nextbotsmod.server.items.ItemRegistry;

class HuntTest {
    /**
     * Using the egg on the floor block at y 64 makes the nextbot on top of it. The cast relies on
     * useOn giving back the spawned entity.
     */
    private static NextbotEntity spawnSanic(Level level, int x, int z) {
        return (NextbotEntity) ((ForgeSpawnEggItem) ItemRegistry.SANIC_SPEGG.get()).useOn(level, new BlockPos(x, 64, z));
    }

    // Ticks the level until the player dies or the ticks run out; gives the paths of the sounds played.
    private static List<String> run(Level level, Player player, int ticks) {
        // The loop stops as soon as the player dies, so later ticks cannot add sounds.
        for (int i = 0; i < ticks && player.m_6084_(); i++) {
            level.tick();
        }
        // This is the level's whole sound record since it was made, not just the sounds from this
        // call.
        return level.sounds.stream().map(sound -> sound.sound().location().toString()).toList();
    }

    /**
     * Blocks at 65 and 66 fill the two-high space a standing body takes above the floor.
     */
    private static void wall(Level level, int x, int z, Block block) {
        level.setBlock(new BlockPos(x, 65, z), block);
        level.setBlock(new BlockPos(x, 66, z), block);
    }

    @Test
    void aNextbotFromItsEggHuntsDownThePlayerAndPlaysAKillSoundWithSilentSteps() throws ReflectiveOperationException {
        Level level = TestWorld.load(false);
        spawnSanic(level, 0, 0);
        Player player = TestWorld.player(level, 12.5, 65, 0.5);
        List<String> sounds = run(level, player, 100);
        assertFalse(player.m_6084_());
        // Together, the any-match and all-match checks mean at least one kill sound and nothing
        // else: no step or jump sounds.
        assertTrue(sounds.stream().anyMatch(sound -> sound.startsWith("nextbotsmod:sanic_kill")), sounds.toString());
        assertTrue(sounds.stream().allMatch(sound -> sound.startsWith("nextbotsmod:sanic_kill")), sounds.toString());
    }

    @Test
    void aDoorIsPlannedThroughAndANextbotStuckBeforeItIsPutInItsCentre() throws ReflectiveOperationException {
        Level level = TestWorld.load(false);
        // A door at x 6 with stone behind it at x 7, both on the nextbot's line z 0.
        wall(level, 6, 0, new DoorBlock());
        wall(level, 7, 0, new Block());
        NextbotEntity nextbot = spawnSanic(level, 0, 0);
        NextbotNodeEvaluator evaluator = new NextbotNodeEvaluator();
        // The evaluator marks the door cell as open and the solid wall as blocked, so a path can
        // be planned through the door.
        assertEquals(BlockPathTypes.DOOR_OPEN, evaluator.m_7209_(level, 6, 65, 0, nextbot));
        assertEquals(BlockPathTypes.BLOCKED, evaluator.m_7209_(level, 7, 65, 0, nextbot));
        Player player = TestWorld.player(level, 12.5, 65, 0.5);
        // Ticks until the nextbot's block x reaches the door column, at most 200 ticks.
        for (int i = 0; i < 200 && nextbot.m_20183_().x() < 6; i++) {
            level.tick();
        }
        // It lands exactly on the door cell's centre, and it has not yet reached the player.
        assertEquals(new Vec3(6.5, 65, 0.5), nextbot.m_20182_());
        assertTrue(player.m_6084_());
    }

    /**
     * Builds a column `height` blocks tall at x 2 and puts the player on top of it. It returns
     * whether a jump sound played, and checks that this matches whether the nextbot ever rose
     * above y 65.
     */
    private static boolean jumpsUpTo(int height) throws ReflectiveOperationException {
        Level level = TestWorld.load(false);
        for (int y = 65; y < 65 + height; y++) {
            level.setBlock(new BlockPos(2, y, 0), new Block());
        }
        NextbotEntity nextbot = spawnSanic(level, 0, 0);
        Player player = TestWorld.player(level, 2.5, 65 + height, 0.5);
        double highest = 65;
        for (int i = 0; i < 80 && player.m_6084_(); i++) {
            level.tick();
            highest = Math.max(highest, nextbot.m_20186_());
        }
        // Running with zero ticks only reads the sounds already recorded.
        boolean jumpSound = run(level, player, 0).stream().anyMatch(sound -> sound.startsWith("nextbotsmod:sanic_jump"));
        assertEquals(jumpSound, highest > 65);
        return jumpSound;
    }

    @Test
    void aTargetMoreThanThreeBlocksHigherAndCloseMakesItJumpWithAJumpSound() throws ReflectiveOperationException {
        // A target 4 blocks up makes it jump; one 3 blocks up does not.
        assertTrue(jumpsUpTo(4));
        assertFalse(jumpsUpTo(3));
    }

    @Test
    void shutInAClosedRoomForTwentySecondsItClimbsUpThroughTheCeiling() throws ReflectiveOperationException {
        Level level = TestWorld.load(false);
        // Eight two-high walls around (0, 0), plus blocks at 67 and 68 above the centre, seal the
        // nextbot into a single cell.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                if (x != 0 || z != 0) {
                    wall(level, x, z, new Block());
                }
            }
        }
        level.setBlock(new BlockPos(0, 67, 0), new Block());
        level.setBlock(new BlockPos(0, 68, 0), new Block());
        NextbotEntity nextbot = spawnSanic(level, 0, 0);
        Player player = TestWorld.player(level, 20.5, 65, 0.5);
        // 400 ticks is twenty seconds at 20 ticks a second. The player, 20 blocks away, is still
        // alive, so the budget runs out.
        run(level, player, 400);
        // Still shut in its cell after twenty seconds.
        assertEquals(new BlockPos(0, 65, 0), nextbot.m_20183_());
        double highest = 65;
        for (int i = 0; i < 40; i++) {
            level.tick();
            highest = Math.max(highest, nextbot.m_20186_());
        }
        // Its feet reach y 69, the top of the ceiling blocks at 67 and 68.
        assertEquals(69, highest);
    }

    @Test
    void nextbotsReachOneBlockFurtherThanOtherAttackers() throws ReflectiveOperationException {
        Level level = TestWorld.load(false);
        NextbotEntity nextbot = spawnSanic(level, 0, 0);
        // At 2 blocks, the ordinary attack check misses but the nextbot check hits and kills. At
        // 2.8 blocks (3.3 - 0.5) the nextbot check misses. At 1.4 blocks the ordinary check hits
        // too.
        Player twoAway = TestWorld.player(level, 2.5, 65, 0.5);
        assertFalse(EntityUtils.checkDamage(nextbot, twoAway));
        assertTrue(EntityUtils.checkDamageNextbot(nextbot, twoAway));
        assertFalse(twoAway.m_6084_());
        assertFalse(EntityUtils.checkDamageNextbot(nextbot, TestWorld.player(level, 3.3, 65, 0.5)));
        Player close = TestWorld.player(level, 1.9, 65, 0.5);
        assertTrue(EntityUtils.checkDamage(nextbot, close));
        assertFalse(close.m_6084_());
    }

    @Test
    void anAirborneTargetIsChasedToTheGroundBelowIt() throws ReflectiveOperationException {
        Level level = TestWorld.load(false);
        NextbotEntity nextbot = spawnSanic(level, 0, 0);
        // A player floating at y 70 over the floor. The path target becomes the floor block under
        // them, (8, 64, 0).
        TestWorld.player(level, 8.5, 70, 0.5);
        level.tick();
        assertEquals(new BlockPos(8, 64, 0), nextbot.m_21573_().targetPos);
    }

    @Test
    void damageDoesNotHurtANextbot() throws ReflectiveOperationException {
        Level level = TestWorld.load(false);
        NextbotEntity nextbot = spawnSanic(level, 0, 0);
        // 500 damage from a player-caused source is refused, and the nextbot stays alive.
        assertFalse(nextbot.m_6469_(new DamageSource(TestWorld.player(level, 2.5, 65, 0.5)), 500));
        assertTrue(nextbot.m_6084_());
    }

    @Test
    void itDespawnsOnPeacefulAndOtherwiseOnlyWithNoTargetWithin305Blocks() throws ReflectiveOperationException {
        Level level = TestWorld.load(false);
        NextbotEntity nextbot = spawnSanic(level, 0, 0);
        // At 150 blocks, within 305, it stays through 5 ticks. Moved to 400 blocks, it is gone
        // after 1 tick. On peaceful it goes even with the player 5 blocks away.
        Player player = TestWorld.player(level, 150.5, 65, 0.5);
        run(level, player, 5);
        assertTrue(level.entities.contains(nextbot));
        player.m_6021_(400.5, 65, 0.5);
        run(level, player, 1);
        assertFalse(level.entities.contains(nextbot));

        NextbotEntity peaceful = spawnSanic(level, 0, 0);
        player.m_6021_(5.5, 65, 0.5);
        level.difficulty = Difficulty.PEACEFUL;
        run(level, player, 1);
        assertFalse(level.entities.contains(peaceful));
    }
}
