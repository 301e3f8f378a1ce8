// Stand-in for Minecraft's DoorBlock: a closed wooden door.
package net.minecraft.world.level.block;

public class DoorBlock extends Block {
}
