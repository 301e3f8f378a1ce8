/*
 * Node evaluator for nextbot pathfinding that treats every door block as DOOR_OPEN and passes all
 * other blocks to the standard walking evaluator; NextbotPathNavigation supplies it to the path
 * planner.
 */
package net.ralnolia.nextbotsmod.server.entity.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

import org.jetbrains.annotations.NotNull;

public class NextbotNodeEvaluator extends WalkNodeEvaluator {
    @Override
    @NotNull
    public BlockPathTypes m_7209_(BlockGetter level, int x, int y, int z, Mob mob) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState blockState = level.m_8055_(pos);
        // Any DoorBlock or subclass matches, whatever its open state, so paths are planned
        // straight through doors; the check runs before the parent's logic, so the parent's result
        // for a door is never consulted.
        if (blockState.m_60734_() instanceof DoorBlock) {
            return BlockPathTypes.DOOR_OPEN;
        }

        return super.m_7209_(level, x, y, z, mob);
    }
}
