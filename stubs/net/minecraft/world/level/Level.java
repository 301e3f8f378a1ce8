// Stand-in for Minecraft's Level, client or server side: blocks (air unless set), entities, ticking and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public Difficulty difficulty = Difficulty.NORMAL;
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private final RandomSource random = new RandomSource();

    public record PlayedSound(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block); }
    public void addFreshEntity(Entity entity) { entities.add(entity); }
    public Difficulty m_46791_() { return difficulty; }
    public RandomSource m_213780_() { return random; }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return new BlockState(blocks.get(pos));
    }

    // Players are placed by the host, not moved by the level.
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved() && !(entity instanceof Player)) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    public void m_245803_(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(entity, pos, sound, source, volume, pitch));
    }

    /**
     * The flag is ignored and a negative distance finds no one; Minecraft treats a negative
     * distance as no limit and uses the flag to skip creative players.
     */
    public Player m_45924_(double x, double y, double z, double distance, boolean creativePlayers) {
        Vec3 from = new Vec3(x, y, z);
        return entities.stream().filter(entity -> entity instanceof Player && entity.m_6084_() && entity.m_20182_().m_82554_(from) <= distance)
                .map(Player.class::cast).min(Comparator.comparingDouble(player -> player.m_20182_().m_82554_(from))).orElse(null);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.m_20191_().intersects(box) && predicate.test(entity)).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }
}
