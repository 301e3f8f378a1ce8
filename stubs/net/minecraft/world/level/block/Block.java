// Stand-in for Minecraft's Block: any block that is not air.
package net.minecraft.world.level.block;

public class Block {
}
