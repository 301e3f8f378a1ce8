/*
 * Static helpers for nextbot behaviour: two close-range damage checks that differ only in reach
 * and in how the damage value is read, a test of whether an entity lies inside a player's view
 * cone, and a test for any player inside a box.
 */
package net.ralnolia.nextbotsmod.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralnolia.nextbotsmod.server.entity.living.NextbotEntity;

public class EntityUtils {
    private EntityUtils() {}

    /**
     * Damages target only when entity.m_142582_(target) holds and the distance is under both
     * m_20205_ values plus 0.5, e.g. 0.6 + 0.6 + 0.5 = 1.7. Returns false otherwise, else whatever
     * target.m_6469_ reports.
     */
    public static boolean checkDamage(LivingEntity entity, LivingEntity target) {
        if(entity.m_142582_(target) && entity.m_20270_(target) < entity.m_20205_() + target.m_20205_() + .5) {
            return target.m_6469_(target.m_269291_().m_269333_(entity), (float) entity.m_21051_(Attributes.f_22281_).m_22135_());
        }
        return false;
    }

    public static boolean checkDamageNextbot(NextbotEntity nextbot, LivingEntity target) {
        // Same as checkDamage but with 1 more reach, so two values of 0.6 give a limit of 2.7.
        if(nextbot.m_142582_(target) && nextbot.m_20270_(target) < nextbot.m_20205_() + 1 + target.m_20205_() + .5) {
            return target.m_6469_(target.m_269291_().m_269333_(nextbot), (float) nextbot.m_21133_(Attributes.f_22281_));
        }
        return false;
    }

    public static boolean isSeenBy(LivingEntity entity, Player player) {
        Vec3 lookAngle = player.m_20154_();
        Vec3 entityDirection = entity.m_20182_().m_82546_(player.m_146892_()).m_82541_();

        // Calculate the angle between the player's view direction and the entity's direction
        double dot = lookAngle.m_82526_(entityDirection);
        // For unit vectors the dot product is the cosine of the angle between them, e.g. a dot of
        // 0.5 gives 60 degrees, which passes with a fov option of 70.
        double viewAngle = Math.toDegrees(Math.acos(dot));
        // Reads the field-of-view option from the running client instance, so this method needs
        // the client.
        double fov = Minecraft.m_91087_().f_91066_.m_231837_().m_231551_();

        // Check if the entity is within the player's field of view
        if (viewAngle > fov) return false;

        return player.m_142582_(entity);
    }

    public static boolean isPlayerNearby(LivingEntity entity, AABB box) {
        // True when the query made through entity for Player.class inside box returns at least one
        // player.
        return !entity.m_9236_().m_45976_(Player.class, box).isEmpty();
    }

}
