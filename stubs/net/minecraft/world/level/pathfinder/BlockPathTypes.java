// Stand-in for Minecraft's BlockPathTypes, each with its own malus (negative: impassable).
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED(-1), WALKABLE(0), WATER(8), WATER_BORDER(8), DOOR_OPEN(0), DOOR_WOOD_CLOSED(-1), DOOR_IRON_CLOSED(-1);

    public final float malus;

    BlockPathTypes(float malus) {
        this.malus = malus;
    }
}
