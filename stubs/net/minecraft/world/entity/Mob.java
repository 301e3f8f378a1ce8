// Stand-in for Minecraft's Mob: navigation, path maluses, goals on the server side and despawning.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    private final Map<BlockPathTypes, Float> malus = new EnumMap<>(BlockPathTypes.class);
    private final PathNavigation navigation;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = m_6037_(level);
        if (!level.f_46443_) {
            m_8099_();
        }
    }

    protected void m_8099_() {}
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }
    public PathNavigation m_21573_() { return navigation; }
    public void m_21441_(BlockPathTypes type, float value) { malus.put(type, value); }
    public float getPathfindingMalus(BlockPathTypes type) { return malus.getOrDefault(type, type.malus); }

    /**
     * No persistence or random despawn here; Minecraft despawns only monsters in peaceful, and
     * keeps mobs when no player exists.
     */
    public void m_6043_() {
        if (m_9236_().m_46791_() == Difficulty.PEACEFUL || m_9236_().m_45924_(m_20185_(), m_20186_(), m_20189_(), 128, false) == null) {
            discard();
        }
    }

    @Override
    public void m_8119_() {
        if (!m_9236_().f_46443_) {
            m_6043_();
            if (isRemoved()) {
                return;
            }
            f_21345_.tick();
        }
        super.m_8119_();
    }
}
