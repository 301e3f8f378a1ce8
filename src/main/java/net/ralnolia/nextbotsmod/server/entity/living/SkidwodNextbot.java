/*
 * Skidwod nextbot: it gives every instance the Skidwod jump and kill sound arrays and texture. It
 * assigns chase music only under f_46443_, matching NextbotEntity, which ticks chase music only on
 * the client.
 */
package net.ralnolia.nextbotsmod.server.entity.living;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.ralnolia.nextbotsmod.client.sounds.SoundRegistry;

public class SkidwodNextbot extends NextbotEntity
{
	public SkidwodNextbot(EntityType<? extends Monster> entityType, Level level)
	{
		super(entityType, level);
		
		if(m_9236_().f_46443_)
			setChaseMusic(SoundRegistry.SKIDWOD_CHASE.get());
			
		setJumpSounds(SoundRegistry.SKIDWOD_JUMPS);
		setKillSounds(SoundRegistry.SKIDWOD_KILLS);
	}
	
	@Override
	public ResourceLocation getTexture()
	{
		return ResourceLocation.fromNamespaceAndPath("nextbotsmod", "textures/entity/skidwod.png");
	}
}
