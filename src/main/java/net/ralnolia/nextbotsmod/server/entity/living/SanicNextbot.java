/*
 * Sanic nextbot: it registers the Sanic jump and kill sounds on every instance and returns the
 * sanic texture path. It sets chase music only when f_46443_ holds, since only the client-side
 * tick plays it.
 */
package net.ralnolia.nextbotsmod.server.entity.living;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.ralnolia.nextbotsmod.client.sounds.SoundRegistry;

public class SanicNextbot extends NextbotEntity
{
	public SanicNextbot(EntityType<? extends Monster> entityType, Level level)
	{
		super(entityType, level);
		
		if(m_9236_().f_46443_)
			setChaseMusic(SoundRegistry.SANIC_CHASE.get());
			
		setJumpSounds(SoundRegistry.SANIC_JUMPS);
		setKillSounds(SoundRegistry.SANIC_KILLS);
	}
	
	@Override
	public ResourceLocation getTexture()
	{
		return ResourceLocation.fromNamespaceAndPath("nextbotsmod", "textures/entity/sanic.png");
	}
}
