/*
 * Ground navigation for nextbots whose only change is its node evaluator, so paths it plans follow
 * NextbotNodeEvaluator's door rule.
 */
package net.ralnolia.nextbotsmod.server.entity.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;

import org.jetbrains.annotations.NotNull;

public class NextbotPathNavigation extends GroundPathNavigation {

    public NextbotPathNavigation(Mob pMob, Level pLevel) {
        super(pMob, pLevel);
    }

    /**
     * Builds a fresh NextbotNodeEvaluator each time it is called, in place of the parent's
     * evaluator.
     */
    @NotNull
    public NodeEvaluator m_26575_() {
        return new NextbotNodeEvaluator();
    }
}
