/*
 * Tamus nextbot: it sets the Tamus jump and kill sounds and texture on every instance. It sets
 * chase music only when f_46443_ is true, the only side where NextbotEntity plays it.
 */
package net.ralnolia.nextbotsmod.server.entity.living;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.ralnolia.nextbotsmod.client.sounds.SoundRegistry;

public class TamusNextbot extends NextbotEntity
{
	public TamusNextbot(EntityType<? extends Monster> entityType, Level level)
	{
		super(entityType, level);
		
		if(m_9236_().f_46443_)
			setChaseMusic(SoundRegistry.TAMUS_CHASE.get());
			
		setJumpSounds(SoundRegistry.TAMUS_JUMPS);
		setKillSounds(SoundRegistry.TAMUS_KILLS);
	}
	
	@Override
	public ResourceLocation getTexture()
	{
		return ResourceLocation.fromNamespaceAndPath("nextbotsmod", "textures/entity/tamus.png");
	}
}
