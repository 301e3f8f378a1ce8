/*
 * Booz nextbot: it supplies the Booz jump and kill sound arrays and texture. It sets chase music
 * only under the f_46443_ check, because NextbotEntity plays chase music only on the client and
 * skips bots that have none.
 */
package net.ralnolia.nextbotsmod.server.entity.living;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.ralnolia.nextbotsmod.client.sounds.SoundRegistry;

public class BoozNextbot extends NextbotEntity
{
	public BoozNextbot(EntityType<? extends Monster> entityType, Level level)
	{
		super(entityType, level);
		
		if(m_9236_().f_46443_)
			setChaseMusic(SoundRegistry.BOOZ_CHASE.get());
			
		setJumpSounds(SoundRegistry.BOOZ_JUMPS);
		setKillSounds(SoundRegistry.BOOZ_KILLS);
	}
	
	@Override
	public ResourceLocation getTexture()
	{
		return ResourceLocation.fromNamespaceAndPath("nextbotsmod", "textures/entity/booz.png");
	}
}
