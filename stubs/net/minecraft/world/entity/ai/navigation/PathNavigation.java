// Stand-in for Minecraft's PathNavigation: a straight line of nodes instead of a path search.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    public BlockPos targetPos;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public NodeEvaluator m_26575_() {
        return new WalkNodeEvaluator();
    }

    // One node per block at the mob's height, from its block towards pos; ends before the first node it can't pass.
    public Path m_7864_(BlockPos pos, int accuracy) {
        targetPos = pos;
        BlockPos from = mob.m_20183_();
        int dx = pos.x() - from.x(), dz = pos.z() - from.z(), steps = Math.max(Math.abs(dx), Math.abs(dz));
        NodeEvaluator evaluator = m_26575_();
        List<Node> nodes = new ArrayList<>();
        for (int i = 0; i <= steps; i++) {
            int x = from.x() + Math.round((float) dx * i / Math.max(steps, 1)), z = from.z() + Math.round((float) dz * i / Math.max(steps, 1));
            if (mob.getPathfindingMalus(evaluator.m_7209_(level, x, from.y(), z, mob)) < 0) {
                break;
            }
            nodes.add(new Node(x, from.y(), z));
        }
        return new Path(nodes);
    }
}
