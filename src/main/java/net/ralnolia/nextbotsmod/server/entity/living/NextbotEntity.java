/*
 * Abstract base for nextbot mobs: a monster whose m_6469_ refuses every hit and whose
 * NextbotAttackGoal steers it along paths to its target. Each tick refreshes the target from the
 * level's m_45924_ lookup, counts down the jump cooldown and, once per second, updates the stuck
 * counters. The goal consumes these flags: stuck warps the bot to the next path node, superStuck
 * climbs it through the blocks above, and canJump boosts it toward a higher target. On the client
 * the same tick starts or stops a NextbotChaseSound, using nearBots so a bot stays silent while a
 * same-type neighbour plays. Subclasses supply the chase music, the sound arrays and the texture.
 */
package net.ralnolia.nextbotsmod.server.entity.living;

import java.time.temporal.ValueRange;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.RegistryObject;
import net.ralnolia.nextbotsmod.NextbotsMod;
import net.ralnolia.nextbotsmod.client.entity.EntityUtils;
import net.ralnolia.nextbotsmod.client.sounds.entity.NextbotChaseSound;
import net.ralnolia.nextbotsmod.server.entity.navigation.NextbotPathNavigation;

public abstract class NextbotEntity extends Monster
{
	/**
	 * Written only by m_8119_, and read by the attack goal, step sounds, m_6043_ and
	 * tickChaseMusic.
	 */
	protected LivingEntity target;
	/**
	 * Starts at 0, is refreshed each tick while target is non-null, and keeps its last value after
	 * that; NextbotChaseSound compares it across bots.
	 */
	public float distToTarget = 0;
	/**
	 * Replaced, never appended, by updateNearbyNextbots. Holds only bots of this entity's type,
	 * never itself.
	 */
	public List<? extends NextbotEntity> nearBots = new ArrayList<>();
	/**
	 * Counts consecutive once-per-second checks where isStuck held; each multiple of 3 sets stuck,
	 * and 20 or more sets superStuck.
	 */
	int stuckCount;
	Vec3 lastPos;
	boolean stuck, superStuck = false;
	/**
	 * Grounded ticks left before canJump is set; it resets to 40 on landing after a jump.
	 */
	int jumpCooldown = 40;
	boolean canJump = false, isJumping;
	SoundEvent chaseMusic;
	NextbotChaseSound nextbotChaseSound;
	private boolean isNearbyPlayingMusic = false;
	/**
	 * Indexed at random by the goal, so each array must hold at least one entry before a jump or
	 * kill sound plays.
	 */
	RegistryObject<SoundEvent>[] jumpSounds, killSounds;
	/**
	 * Smoothed heading kept by the goal between ticks, and reapplied as motion whenever a new path
	 * is built.
	 */
	Vec3 lastVelocity = Vec3.f_82478_;
	
	public NextbotEntity(EntityType<? extends Monster> entityType, Level level)
	{
		super(entityType, level);
		this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
		this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 0.0F);
		this.m_21441_(BlockPathTypes.WATER_BORDER, 4.0F);
		this.m_21441_(BlockPathTypes.WATER, 1.0F);
	}
	
	public static AttributeSupplier createAttributes()
	{
		return Monster.m_33035_()
				   .m_22268_(Attributes.f_22276_, 100)
				   .m_22268_(Attributes.f_22278_, 10)
				   .m_22268_(Attributes.f_22277_, 128)
				   .m_22268_(Attributes.f_22281_, 10000)
				   .m_22268_(Attributes.f_22282_, 10.0D)
				   .m_22265_();
	}
	
	//Register nextbot attack goal
	@Override
	protected void m_8099_()
	{
		// NextbotAttackGoal, at priority 1, does all path following, jumping, unsticking and kill
		// sounds.
		this.f_21345_.m_25352_(1, new NextbotAttackGoal(this));
		super.m_8099_();
	}
	
	@Override
	public void m_8119_()
	{
		this.m_274367_(1.0F);
		if(target != null)
		{
			// Measured before the target update below, so it lags a new target by one tick.
			distToTarget = m_20270_(target);
		}
		// Drawn every tick; a target switch needs a value above 97.
		int rand = this.m_217043_().m_188503_(100);
		LivingEntity entity = this.m_9236_().m_45924_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 200, false);
		
		//Check to see if nextbot needs target
		if(target == null && entity != null)
		{
			this.target = entity;
		}
		
		//Nextbot switch target code
		else if(rand > 97 && target != null && entity != target)
		{
			this.target = entity;
		}
		
		//Check to see if nextbot has jumped
		if(this.m_20096_() && isJumping)
		{
			// Clearing isJumping here lets the countdown below start on this same tick, at 39.
			isJumping = false;
			jumpCooldown = 40;
		}
		
		//Count down jump cooldown
		if(!isJumping && this.m_20096_())
		{
			// Pre-decrement, so canJump comes on the 40th grounded tick; the counter keeps falling
			// below 0 until the next landing after a jump.
			if(--this.jumpCooldown <= 0)
			{
				canJump = true;
			}
		}
		
		//Only tick chase music on the client
		if(this.m_9236_().f_46443_)
		{
			// 16 is compared against m_20270_(target) inside tickChaseMusic.
			this.tickChaseMusic(target, 16);
		}
		
		//Run every second
		if(f_19797_ % 20 == 0)
		{
			if(!stuck && isStuck())
			{
				stuckCount++;
				
				if(stuckCount % 3 == 0)
				{
					stuck = true;
				}
				
				//If nextbot has been stuck for 20
				//seconds, it will be very stuck
				if(stuckCount >= 20)
				{
					superStuck = true;
				}
			}
			else {
				// This branch also runs while stuck is still set, so the count restarts at 0
				// unless the goal has cleared stuck before this check; superStuck needs the goal
				// to keep clearing it.
				stuckCount = 0;
			}
			// Sampled after the check, so the next check compares against this second's position.
			lastPos = this.m_20182_();
		}
		
		super.m_8119_();
	}
	
	//Get nearby nextbots within a 16 block radius
	public void updateNearbyNextbots()
	{
		// Only getIsNearbyPlayingMusic calls this, on client ticks that pass the range and m_6084_
		// gates in tickChaseMusic; NextbotChaseSound reads whatever that last refresh left.
		nearBots = this.m_9236_().m_6443_(NextbotEntity.class, this.m_20191_().m_82400_(16), input -> input.m_6095_() == this.m_6095_() && input != this);
	}
	
	public boolean getIsNearbyPlayingMusic()
	{
		this.updateNearbyNextbots();
		for(NextbotEntity nextbot : nearBots)
		{
			// Returns true as soon as any neighbour holds a chase sound, so this bot does not
			// start its own while one runs nearby.
			if(nextbot.isChaseMusicActive() || nextbot.isNearbyPlayingMusic)
			{
				return true;
			}
		}
		return false;
	}
	
	public void setPlayingNextbotChaseSound(NextbotChaseSound nextbotChaseSound)
	{
		// Called both when music starts and by NextbotChaseSound on each tick that has neighbours.
		this.nextbotChaseSound = nextbotChaseSound;
	}
	
	public void removePlayingNextbotChaseSound()
	{
		this.nextbotChaseSound = null;
	}
	
	@Override
	public boolean m_6469_(DamageSource pSource, float pAmount)
	{
		return false;
	}
	
	public boolean isPushedByFluid(FluidType pFluidType)
	{
		return false;
	}
	
	protected boolean m_6129_()
	{
		return false;
	}
	
	//Plays or stops the chase music on the client
	public void tickChaseMusic(LivingEntity target, float distance)
	{
		// Needs the client Minecraft instance; m_8119_ only calls this under the f_46443_ check.
		SoundManager soundHandler = Minecraft.m_91087_().m_91106_();
		// Bots without chase music return before any sound handling.
		if(chaseMusic == null)
		{
			return;
		}
		if(target != null)
		{
			// A sound can start only if the target is within range, the target's m_6084_ holds and
			// no same-type neighbour plays.
			if(m_20270_(target) <= distance && this.target.m_6084_() && !this.getIsNearbyPlayingMusic())
			{
				// Requires the target to be a Player, because the cast throws otherwise.
				if(EntityUtils.isSeenBy(this, (Player)this.target))
				{
					// A sound is built only when none is held or the held one's m_7801_ returns
					// true, so a live instance is never doubled.
					if(nextbotChaseSound == null || nextbotChaseSound.m_7801_())
					{
						setPlayingNextbotChaseSound(new NextbotChaseSound(this, chaseMusic, SoundSource.HOSTILE));
						soundHandler.m_120367_(nextbotChaseSound);
					}
				}
				else if(m_20270_(target) <= distance * 0.75 && this.target.m_6084_())
				{
					if(nextbotChaseSound == null || nextbotChaseSound.m_7801_())
					{
						setPlayingNextbotChaseSound(new NextbotChaseSound(this, chaseMusic, SoundSource.HOSTILE));
						soundHandler.m_120367_(nextbotChaseSound);
					}
				}
			}
			else if(!m_6084_() || nextbotChaseSound != null)
			{
				soundHandler.m_120399_(nextbotChaseSound);
				nextbotChaseSound = null;
			}
		}
		else {
			// With chase music set and no target, this logs on every client tick.
			NextbotsMod.LOGGER.error("Cannot play sound " + nextbotChaseSound + " because target is null!");
		}
	}
	
	public boolean isChaseMusicActive()
	{
		// Neighbours read this; it stays true after a sound ends on its own, until tickChaseMusic
		// replaces or stops it.
		return nextbotChaseSound != null;
	}
	
	@Override
	public void m_6043_()
	{
		// Skips the superclass call while a target is within 305 and the difficulty is not
		// PEACEFUL.
		if(target != null && m_20270_(target) <= 305 && m_9236_().m_46791_() != Difficulty.PEACEFUL)
		{
			return;
		}
		super.m_6043_();
	}
	
	public void setChaseMusic(SoundEvent chase)
	{
		chaseMusic = chase;
	}
	
	public void setJumpSounds(RegistryObject<SoundEvent>[] jumpSound)
	{
		jumpSounds = jumpSound;
	}
	
	public void setKillSounds(RegistryObject<SoundEvent>[] killSound)
	{
		killSounds = killSound;
	}
	
	//Checks whether the nextbot has moved at most 2 blocks since the last check
	public boolean isStuck()
	{
		// While lastPos is still null, the first once-per-second check can never count as stuck.
		return lastPos != null && lastPos.m_82554_(this.m_20182_()) <= 2;
	}
	
	//Gets the nextbot texture
	public abstract ResourceLocation getTexture();
	
	//Nextbot navigation
	@Override
	protected PathNavigation m_6037_(Level pLevel)
	{
		// The goal reaches this navigation through m_21573_ in m_8056_.
		NextbotPathNavigation pathNavigation = new NextbotPathNavigation(this, pLevel);
		pathNavigation.m_26477_(true);
		pathNavigation.m_148214_(true);
		return pathNavigation;
	}
	
	//Only play step sounds when nextbot has no target
	@Override
	protected void m_7355_(BlockPos pPos, BlockState pBlock)
	{
		if(target == null)
		{
			super.m_7355_(pPos, pBlock);
		}
	}

	//Nextbot attack goal
	static class NextbotAttackGoal extends Goal
	{
		private NextbotEntity nextbot;
		/**
		 * Snapshot taken in m_8056_; m_8045_ returns false once the entity's target differs from
		 * it.
		 */
		private LivingEntity target;
		private PathNavigation nav;
		/**
		 * Rebuilt by createNewPath and advanced whenever the bot comes within 2 of the next node.
		 */
		private Path toPlayer;
		
		public NextbotAttackGoal(NextbotEntity nextbot)
		{
			this.nextbot = nextbot;
		}
		
		@Override
		public void m_8056_()
		{
			// Copied once, so a target switch ends the goal instead of updating these fields.
			this.target = this.nextbot.target;
			this.nav = this.nextbot.m_21573_();
		}
		
		@Override
		public boolean m_8036_()
		{
			return this.nextbot.target != null;
		}
		
		public boolean m_8045_()
		{
			return this.nextbot.target != null && this.target == this.nextbot.target;
		}
		
		@Override
		public void m_8037_()
		{
			if(this.nav == null)
			{
				NextbotsMod.LOGGER.error(this.nextbot.m_6095_() + " navigation is null!");
			}
			
			//Create new path to player every half a second
			if(this.nextbot.f_19797_ % 10 == 0)
			{
				this.createNewPath();
			}
			
			//Check to see if path has already been traversed
			else if(toPlayer == null || toPlayer.m_77392_())
			{
				this.createNewPath();
			}
			
			//Initialize position of future node
			if(toPlayer != null && !toPlayer.m_77392_())
			{
				// Aims one node past the current index, capped at the last node.
				Node nextNode = toPlayer.m_77375_(this.getNodeIndexWithSkip(1));
				
				if(nextNode != null)
				{
					// Handled before superStuck, so a node warp and a climb can both happen in one
					// tick; the node stays the one taken before any rebuild.
					if(this.nextbot.stuck)
					{
						this.unStuckNextbot(nextNode);
					}
					
					//Nextbot is super stuck, so warp it up through the blocks above its position
					if(this.nextbot.superStuck)
					{
						// With a player inside the box grown by 8, the climb is skipped and
						// superStuck stays set, so it is retried every tick.
						if(!EntityUtils.isPlayerNearby(this.nextbot, this.nextbot.m_20191_().m_82400_(8)))
						{
							BlockPos nextbotPos = this.nextbot.m_20183_();
							boolean canTpThruBlocks = false;
							// Climbs at most 21 blocks: through air and the first solid run, into
							// the air above it. Example: air at +1, solid at +2 and +3, air at +4
							// ends at +4.
							for(int i = 0; i <= 20; i++)
							{
								if(this.nextbot.m_9236_().m_8055_(nextbotPos.m_7494_()).m_60795_() && !canTpThruBlocks)
								{
									nextbotPos = nextbotPos.m_7494_();
								}
								else if(!this.nextbot.m_9236_().m_8055_(nextbotPos.m_7494_()).m_60795_() && !canTpThruBlocks)
								{
									nextbotPos = nextbotPos.m_7494_();
									canTpThruBlocks = true;
								}
								else if(!this.nextbot.m_9236_().m_8055_(nextbotPos.m_7494_()).m_60795_() && canTpThruBlocks)
								{
									nextbotPos = nextbotPos.m_7494_();
								}
								else if(this.nextbot.m_9236_().m_8055_(nextbotPos.m_7494_()).m_60795_() && canTpThruBlocks)
								{
									nextbotPos = nextbotPos.m_7494_();
									break;
								}
							}
							// Moves to the found block's integer coordinates, then rebuilds the
							// path from there.
							this.nextbot.m_6021_(nextbotPos.m_123341_(), nextbotPos.m_123342_(), nextbotPos.m_123343_());
							this.createNewPath();
							this.nextbot.superStuck = false;
						}
					}
					
					//Jump logic
					if(toPlayer != null)
					{
						if(this.nextbot.canJump && !this.nextbot.isJumping)
						{
							ValueRange range = ValueRange.of(-4, 4);
							// Offsets are truncated before the range test, so dx 4.9 or -4.9
							// passes and 5.1 fails; the target must also be more than 3 above.
							if(range.isValidIntValue((long)(this.nextbot.m_20185_() - this.target.m_20185_())) && range.isValidIntValue((long)(this.nextbot.m_20189_() - this.target.m_20189_())))
							{
								double yDiff = this.target.m_20186_() - this.nextbot.m_20186_();
								if(yDiff > 3)
								{
									nextbotJump(yDiff);
								}
							}
						}
						
						//Move nextbot towards the next node with smoothing
						Vec3 nodeVec = nextNode.m_164701_();
						// The direction to the node is blended into lastVelocity with factor 0.2,
						// then the current motion moves toward 2.4 times that with factor 0.175,
						// so turns spread over several ticks.
						Vec3 vec = nodeVec.m_82546_(this.nextbot.m_20182_()).m_82541_();
						Vec3 lastVec = this.nextbot.lastVelocity.m_165921_(vec, 0.2);
						Vec3 targetVec = this.nextbot.m_20184_().m_165921_(lastVec.m_82490_(2.4), 0.175);
						float nextbotSpeed = 0.700001F;
						if(targetVec.m_82553_() > nextbotSpeed)
						{
							targetVec = targetVec.m_82490_(nextbotSpeed);
						}
						targetVec = targetVec.m_82542_(1, 0, 1);
						// Stores the smoothed heading before the speed cap, for the next tick and
						// for createNewPath.
						this.nextbot.lastVelocity = lastVec;
						
						// Applied only while m_20096_ holds and no jump is in progress, so the
						// boost from nextbotJump is not overwritten in the air.
						if(this.nextbot.m_20096_() && !this.nextbot.isJumping)
						{
							this.nextbot.m_20256_(targetVec);
						}
						
						//Check to see if moved node is reached
						if(this.nextbot.m_20182_().m_82554_(nextNode.m_164701_()) <= 2)
						{
							toPlayer.m_77374_();
							// If advancing finished the path, the motion is applied again so the
							// bot keeps going until the next rebuild.
							if(toPlayer.m_77392_() && !this.nextbot.isJumping)
							{
								this.nextbot.m_20256_(targetVec);
							}
						}
					}
				}
			}
			
			//Check for damage
			if(EntityUtils.checkDamageNextbot(this.nextbot, target))
			{
				// Picks a random kill sound and plays it one block above the bot's truncated
				// position.
				SoundEvent sound = this.nextbot.killSounds[this.nextbot.f_19796_.m_188503_(this.nextbot.killSounds.length)].get();
				BlockPos nextbotPos = new BlockPos((int)this.nextbot.m_20185_(), (int)this.nextbot.m_20186_() + 1, (int)this.nextbot.m_20189_());
				this.nextbot.m_9236_().m_245803_(this.nextbot, nextbotPos, sound,  SoundSource.HOSTILE, 3, 1);
			}
			super.m_8037_();
		}
		
		private void createNewPath()
		{
			// Requires nav, which m_8056_ sets; a null result leaves toPlayer null, and m_8037_
			// checks for that before use.
			toPlayer = nav.m_7864_(getTargetPos(), 1);
			if(toPlayer != null)
			{
				toPlayer.m_77393_(0);
				// Resets to the first node and reapplies the stored heading, so motion carries
				// through the rebuild.
				this.nextbot.m_20256_(this.nextbot.lastVelocity);
			}
		}
		
		private BlockPos getTargetPos()
		{
			// Walks down while m_60795_ holds, so a target in mid-air gets a path to the block
			// below it; y starts one block below the target, so a target at y 10 allows at most 74
			// steps, down to -64.
			BlockPos pos = this.target.m_20183_();
			if(this.nextbot.m_9236_().m_8055_(pos).m_60795_())
			{
				int y = pos.m_7495_().m_123342_();
				while(y >= -64 && this.nextbot.m_9236_().m_8055_(pos).m_60795_())
				{
					pos = pos.m_7495_();
					y--;
				}
			}
			return pos;
		}
		
		private int getNodeIndexWithSkip(int skip)
		{
			int index = this.toPlayer.m_77399_();
			// Example: on a 5-node path, index 3 with skip 1 gives 4, and index 4 also gives 4; a
			// path with no nodes would give -1.
			return Math.min(index + skip, this.toPlayer.m_77398_() - 1);
		}
		
		private void unStuckNextbot(Node nextStuckNode)
		{
			//Check to see if stuck block is a door, if so, warp the nextbot to the center of it.
			BlockPos doorPos = new BlockPos(nextStuckNode.f_77271_, nextStuckNode.f_77272_, nextStuckNode.f_77273_);
			BlockState state = this.nextbot.m_9236_().m_8055_(doorPos);
			if(state.m_60734_() instanceof DoorBlock)
			{
				this.nextbot.m_6021_(doorPos.m_123341_() + 0.5, doorPos.m_123342_(), doorPos.m_123343_() + 0.5);
			}
			//If it is not a door, warp the nextbot to the stuck path node
			else {
				this.nextbot.m_6021_(nextStuckNode.f_77271_, nextStuckNode.f_77272_, nextStuckNode.f_77273_);
			}
			// Clears only stuck and rebuilds the path from the new spot; superStuck is left
			// unchanged.
			this.nextbot.stuck = false;
			this.createNewPath();
		}
		
		private void nextbotJump(double yDiff)
		{
			// Adds 1.2 × sqrt(0.16 × yDiff) upward; yDiff 4 gives 1.2 × 0.8 = 0.96. isJumping then
			// blocks ground steering until landing.
			double velocity = Math.sqrt(0.16 * yDiff) * 1.2;
			this.nextbot.m_20256_(this.nextbot.m_20184_().m_82520_(0,velocity,0));
			BlockPos nextbotPos = new BlockPos((int)this.nextbot.m_20185_(), (int)this.nextbot.m_20186_() + 1, (int)this.nextbot.m_20189_());
			SoundEvent sound = this.nextbot.jumpSounds[this.nextbot.f_19796_.m_188503_(this.nextbot.jumpSounds.length)].get();
			this.nextbot.m_9236_().m_245803_(this.nextbot, nextbotPos, sound, SoundSource.HOSTILE, 3, 1);
			this.nextbot.isJumping = true;
			this.nextbot.canJump = false;
		}
	}
}
