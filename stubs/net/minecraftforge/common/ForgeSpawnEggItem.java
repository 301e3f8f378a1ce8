// Stand-in for Forge's ForgeSpawnEggItem; useOn is the host's use of the egg on a block.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    public final int backgroundColor, highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /**
     * Unlike Forge's useOn, which takes a UseOnContext, this spawns the mob at the block's top
     * centre and returns it.
     */
    public Mob useOn(Level level, BlockPos pos) {
        Mob mob = type.get().create(level);
        mob.m_6021_(pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5);
        level.addFreshEntity(mob);
        return mob;
    }
}
