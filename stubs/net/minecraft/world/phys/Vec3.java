// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);

    public Vec3 m_82520_(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 m_82546_(Vec3 other) { return m_82520_(-other.x, -other.y, -other.z); }
    public Vec3 m_82542_(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public Vec3 m_82490_(double factor) { return m_82542_(factor, factor, factor); }
    public double m_82526_(Vec3 other) { return x * other.x + y * other.y + z * other.z; }
    public double m_82553_() { return Math.sqrt(m_82526_(this)); }
    public double m_82554_(Vec3 other) { return m_82546_(other).m_82553_(); }

    public Vec3 m_82541_() {
        double length = m_82553_();
        return length < 1.0E-4 ? f_82478_ : m_82490_(1 / length);
    }

    public Vec3 m_165921_(Vec3 to, double delta) {
        return m_82520_((to.x - x) * delta, (to.y - y) * delta, (to.z - z) * delta);
    }
}
