// Stand-in for Minecraft's Player: 0.6 by 1.8 with 20 health; the host places it and sets where it looks.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, null).m_20699_(0.6F, 1.8F).m_20712_("player");
    static {
        // Only max health here; Minecraft's player has more attributes.
        TYPE.attributes = AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20).m_22265_();
    }
    public float yaw, pitch;

    public Player(Level level) {
        super(TYPE, level);
    }

    @Override
    public float eyeHeight() { return 1.62F; }

    public Vec3 m_20154_() {
        double yawRad = Math.toRadians(-yaw), pitchRad = Math.toRadians(pitch);
        return new Vec3(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }
}
