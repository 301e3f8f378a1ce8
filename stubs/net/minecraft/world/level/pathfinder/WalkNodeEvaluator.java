// Stand-in for Minecraft's WalkNodeEvaluator: air is walkable, a door is a closed wooden door, the rest is blocked.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

public class WalkNodeEvaluator extends NodeEvaluator {
    @Override
    public BlockPathTypes m_7209_(BlockGetter level, int x, int y, int z, Mob mob) {
        BlockState state = level.m_8055_(new BlockPos(x, y, z));
        if (state.m_60795_()) {
            return BlockPathTypes.WALKABLE;
        }
        return state.m_60734_() instanceof DoorBlock ? BlockPathTypes.DOOR_WOOD_CLOSED : BlockPathTypes.BLOCKED;
    }
}
