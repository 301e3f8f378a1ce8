/*
 * Tobby nextbot: it sets client-only chase music and uses the Tobby jump sound array for both
 * jumps and kills. It picks one of several numbered textures at construction.
 */
package net.ralnolia.nextbotsmod.server.entity.living;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.ralnolia.nextbotsmod.client.sounds.SoundRegistry;

public class TobbyNextbot extends NextbotEntity
{
	private int textureIndex = 0;

	public TobbyNextbot(EntityType<? extends Monster> entityType, Level level)
	{
		super(entityType, level);

		if(m_9236_().f_46443_)
			setChaseMusic(SoundRegistry.TOBBY_CHASE.get());
			
		setJumpSounds(SoundRegistry.TOBBY_JUMPS);
		setKillSounds(SoundRegistry.TOBBY_JUMPS);
		// Drawn once per instance, so each Tobby keeps the same tobby<textureIndex>.png texture
		// for its lifetime.
		textureIndex = f_19796_.m_188503_(10);
	}

	@Override
	public ResourceLocation getTexture()
	{
		// Builds the path from the stored index, so index 7 gives
		// textures/entity/tobby/tobby7.png; each possible index needs a matching file.
		return ResourceLocation.fromNamespaceAndPath("nextbotsmod", "textures/entity/tobby/tobby" + textureIndex + ".png");
	}
}
