// Stand-in for Minecraft's GoalSelector: each tick stops, starts and ticks its goals.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    /**
     * Priority is ignored and goals never compete; Minecraft lets higher-priority goals take
     * shared flags.
     */
    public void m_25352_(int priority, Goal goal) {
        goals.add(goal);
    }

    public void tick() {
        for (Goal goal : goals) {
            if (running.contains(goal) && !goal.m_8045_()) {
                running.remove(goal);
            }
            if (!running.contains(goal) && goal.m_8036_()) {
                running.add(goal);
                goal.m_8056_();
            }
            if (running.contains(goal)) {
                goal.m_8037_();
            }
        }
    }
}
