// Stand-in for Minecraft's LivingEntity: attributes, health, damage and line of sight.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) {
            throw new IllegalStateException("No attributes registered for " + type);
        }
        type.attributes.values.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = (float) m_21133_(Attributes.f_22276_);
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.get(attribute).m_22135_(); }
    public float getHealth() { return health; }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    /**
     * No armour, knockback or invulnerability ticks here, unlike Minecraft's hurt.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0) {
            return false;
        }
        health = Math.max(0, health - amount);
        return true;
    }

    /**
     * Any non-air block at tenth-block samples blocks sight; Minecraft ray-traces collision
     * shapes.
     */
    public boolean m_142582_(Entity other) {
        Vec3 from = m_146892_(), to = other.m_146892_();
        int steps = (int) Math.ceil(from.m_82554_(to) * 10);
        for (int i = 1; i < steps; i++) {
            Vec3 point = from.m_165921_(to, (double) i / steps);
            if (!isAir(point.x(), point.y(), point.z())) {
                return false;
            }
        }
        return true;
    }
}
