/*
 * Moves a tickable chase sound for one NextbotEntity each tick. While the owner's nearBots is
 * non-empty, the sound follows the bot with the lowest distToTarget and gets louder with the
 * crowd. Otherwise it follows the owner at base volume. It stops once the owner's m_6084_ returns
 * false.
 */
package net.ralnolia.nextbotsmod.client.sounds.entity;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.ralnolia.nextbotsmod.server.entity.living.NextbotEntity;

public class NextbotChaseSound extends AbstractTickableSoundInstance
{
	private final NextbotEntity nextbot;
	private static final float BASE_VOLUME = 1.5F;
	private static final float VOLUME_STEP = 0.2F;
	private static final float MAX_VOLUME = 2.1F;

	public NextbotChaseSound(NextbotEntity entity, SoundEvent sound, SoundSource source)
	{
		super(sound, source, entity.m_9236_().m_213780_());
		this.nextbot = entity;
		this.f_119578_ = true;
		this.f_119579_ = 0;
		this.f_119573_ = BASE_VOLUME;
	}

	@Override
	public void m_7788_()
	{
		// If there are nearby nextbots, use the closest one's position
		if(!nextbot.nearBots.isEmpty())
		{
			// The owner is the starting candidate, so a neighbour wins only with a strictly lower
			// distToTarget.
			NextbotEntity closestNextbot = nextbot;
			for(NextbotEntity nearbyNextbot : nextbot.nearBots)
			{
				if(nearbyNextbot.distToTarget < closestNextbot.distToTarget)
				{
					closestNextbot = nearbyNextbot;
				}
			}
			this.f_119575_ = closestNextbot.m_20183_().m_123341_();
			this.f_119576_ = closestNextbot.m_20183_().m_123342_();
			this.f_119577_ = closestNextbot.m_20183_().m_123343_();
			// Re-registers on the owner on every such tick, which keeps isChaseMusicActive true.
			nextbot.setPlayingNextbotChaseSound(this);
			
			int numberOfNearbyNextbots = nextbot.nearBots.size();
			// Example: 3 nearby bots give 1.5 + 2 × 0.2 = 1.9; five or more reach MAX_VOLUME, 2.1.
			this.f_119573_ = Math.min(BASE_VOLUME + (numberOfNearbyNextbots - 1) * VOLUME_STEP, MAX_VOLUME);
		}
		// If no nearby nextbots, use the original nextbot's position
		else
		{
			this.f_119575_ = nextbot.m_20185_();
			this.f_119576_ = nextbot.m_20186_();
			this.f_119577_ = nextbot.m_20189_();
			this.f_119573_ = BASE_VOLUME;
		}
		
		// Stop sound if nextbot is dead
		if(!nextbot.m_6084_())
		{
			this.m_119609_();
		}
	}
}
