/*
 * Shrakt variant of NextbotEntity: chase music is assigned only where f_46443_ holds, the side
 * where tickChaseMusic runs. The Shrakt jump and kill sound arrays and the texture apply to every
 * instance.
 */
package net.ralnolia.nextbotsmod.server.entity.living;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.ralnolia.nextbotsmod.client.sounds.SoundRegistry;

public class ShraktNextbot extends NextbotEntity
{
	public ShraktNextbot(EntityType<? extends Monster> entityType, Level level)
	{
		super(entityType, level);
		
		if(m_9236_().f_46443_)
			setChaseMusic(SoundRegistry.SHRAKT_CHASE.get());
			
		setJumpSounds(SoundRegistry.SHRAKT_JUMPS);
		setKillSounds(SoundRegistry.SHRAKT_KILLS);
	}
	
	@Override
	public ResourceLocation getTexture()
	{
		return ResourceLocation.fromNamespaceAndPath("nextbotsmod", "textures/entity/shrakt.png");
	}
}
