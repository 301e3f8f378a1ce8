// Stand-in for Minecraft's Node: a block on a path, walked to at its centre.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.phys.Vec3;

public class Node {
    public final int f_77271_, f_77272_, f_77273_;

    public Node(int x, int y, int z) {
        f_77271_ = x;
        f_77272_ = y;
        f_77273_ = z;
    }

    public Vec3 m_164701_() {
        return new Vec3(f_77271_ + 0.5, f_77272_, f_77273_ + 0.5);
    }
}
