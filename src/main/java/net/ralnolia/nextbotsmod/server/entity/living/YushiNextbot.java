/*
 * Defines another nextbot variant by giving NextbotEntity its own chase music, jump sounds, kill
 * sounds and texture, with no change to movement or combat.
 */
package net.ralnolia.nextbotsmod.server.entity.living;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.ralnolia.nextbotsmod.client.sounds.SoundRegistry;

public class YushiNextbot extends NextbotEntity {
    public YushiNextbot(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // As with the other variants, only the chase music depends on the level's f_46443_ flag;
        // the jump and kill sound sets are assigned whatever its value.
        if (this.m_9236_().f_46443_)
            setChaseMusic(SoundRegistry.YUSHI_CHASE.get());
        setJumpSounds(SoundRegistry.YUSHI_JUMPS);
        setKillSounds(SoundRegistry.YUSHI_KILLS);
    }

    @Override
    public ResourceLocation getTexture() {
        // Points to textures/entity/yushi.png in the nextbotsmod namespace.
        return ResourceLocation.fromNamespaceAndPath("nextbotsmod", "textures/entity/yushi.png");
    }
}
