package net.ralnolia.nextbotsmod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Loads the mod as the client does (once per JVM) and makes a level with a stone floor at y 64.
 */
public class TestWorld {
    public static Level load(boolean clientSide) throws ReflectiveOperationException {
        FMLJavaModLoadingContext.load(Dist.CLIENT);
        Level level = new Level(clientSide);
        for (int x = -16; x <= 32; x++) {
            for (int z = -16; z <= 16; z++) {
                level.setBlock(new BlockPos(x, 64, z), new Block());
            }
        }
        return level;
    }

    public static Player player(Level level, double x, double y, double z) {
        Player player = new Player(level);
        player.m_6021_(x, y, z);
        level.addFreshEntity(player);
        return player;
    }
}
