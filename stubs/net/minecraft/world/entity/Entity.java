// Stand-in for Minecraft's Entity: position, motion and box; each tick it walks and falls, plainly.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final SoundEvent STEP = SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("minecraft", "block.stone.step"));
    public int f_19797_;
    public final RandomSource f_19796_ = new RandomSource();
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.f_82478_, motion = Vec3.f_82478_;
    private boolean onGround, removed;
    private double walked;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    public RandomSource m_217043_() { return f_19796_; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.x(); }
    public double m_20186_() { return position.y(); }
    public double m_20189_() { return position.z(); }
    public BlockPos m_20183_() { return BlockPos.containing(m_20185_(), m_20186_(), m_20189_()); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public boolean m_20096_() { return onGround; }
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    public float eyeHeight() { return m_20206_() * 0.85F; }
    public Vec3 m_146892_() { return position.m_82520_(0, eyeHeight(), 0); }
    public float m_20270_(Entity other) { return (float) position.m_82554_(other.position); }
    public void m_6021_(double x, double y, double z) { position = new Vec3(x, y, z); }
    /**
     * Ignored in this stub, so the entity never climbs a block; Minecraft lets it step up this
     * height.
     */
    public void m_274367_(float maxUpStep) {}
    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }

    public AABB m_20191_() {
        double half = m_20205_() / 2.0;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + m_20206_(), m_20189_() + half);
    }

    public boolean isAir(double x, double y, double z) {
        return level.m_8055_(BlockPos.containing(x, y, z)).m_60795_();
    }

    // A step into another block is refused when that block is not air at the feet or the head.
    private boolean canStep(double x, double z) {
        for (int dy = 0; dy <= 1; dy++) {
            BlockPos to = BlockPos.containing(x, m_20186_() + dy, z);
            if (!to.equals(BlockPos.containing(m_20185_(), m_20186_() + dy, m_20189_())) && !isAir(x, m_20186_() + dy, z)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves and falls here; Minecraft's Entity tick does not move the entity, which LivingEntity's
     * travel and collision code do.
     */
    public void m_8119_() {
        double x = m_20185_() + motion.x(), z = m_20189_() + motion.z(), walkedBefore = walked;
        if (canStep(x, z)) {
            walked += Math.hypot(motion.x(), motion.z());
            position = new Vec3(x, m_20186_(), z);
        }
        double y = m_20186_() + motion.y();
        if (motion.y() < 0 && !isAir(m_20185_(), y, m_20189_())) {
            y = Math.floor(y) + 1;
        }
        position = new Vec3(m_20185_(), y, m_20189_());
        BlockPos below = BlockPos.containing(m_20185_(), y - 0.001, m_20189_());
        onGround = !level.m_8055_(below).m_60795_();
        // No friction or air drag here, so horizontal motion keeps its value until set again;
        // Minecraft slows it each tick.
        motion = onGround ? motion.m_82542_(1, 0, 1) : motion.m_82520_(0, -0.08, 0);
        if (onGround && (int) walked > (int) walkedBefore) {
            m_7355_(below, level.m_8055_(below));
        }
    }

    /**
     * Always the stone step sound, whatever the block; Minecraft plays the block's own step sound.
     */
    protected void m_7355_(BlockPos pos, BlockState block) {
        level.m_245803_(this, pos, STEP, SoundSource.HOSTILE, 0.15F, 1.0F);
    }
}
