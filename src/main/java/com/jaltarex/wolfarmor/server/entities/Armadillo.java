/*
 * Defines an armadillo animal driven by a four-step shell state machine (IDLE, ROLLING, SCARED,
 * UNROLLING) that is kept in synced entity data. On each server tick, threat checks in
 * shouldHideInShell move it out of IDLE, stateTime timers carry it into SCARED, and after more
 * than 100 ticks in SCARED with no threat it goes back through UNROLLING to IDLE. The client reads
 * the same synced state to start and stop its roll animations. Any state but IDLE counts as
 * scared, which blocks its AI goals, breeding and feeding, damps movement and cuts damage and
 * knockback. It also sheds scutes on a timer or when brushed, pushes nearby spiders away while
 * calm, and saves its state and timers to NBT.
 */
package com.jaltarex.wolfarmor.server.entities;

import com.jaltarex.wolfarmor.WolfArmorMod;
import com.jaltarex.wolfarmor.init.ModEntities;
import com.jaltarex.wolfarmor.init.ModSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class Armadillo extends Animal {
    
    /**
     * Holds the id of the current ArmadilloState (0 to 3), not the enum itself, so both sides
     * share one integer; getState maps it back to the enum.
     */
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(Armadillo.class, EntityDataSerializers.f_135028_);
    /**
     * Set true by triggerPeek on the server so the client can start the peek animation; it is
     * cleared again on the next server tick.
     */
    private static final EntityDataAccessor<Boolean> PEEK_TRIGGER = SynchedEntityData.m_135353_(Armadillo.class, EntityDataSerializers.f_135035_);
    
    public final AnimationState rollUpAnimationState = new AnimationState();
    public final AnimationState rollOutAnimationState = new AnimationState();
    public final AnimationState peekAnimationState = new AnimationState();
    
    /**
     * Counts ticks since the last setState call; the state machine and the enum's
     * shouldHideInShell(long) both read it, and it is incremented on both sides.
     */
    private long stateTime = 0;
    /**
     * Counts server ticks toward the next shed attempt and is saved to NBT, so the countdown
     * survives reloads.
     */
    private int scuteShedTimer = 0;
    private static final int SCUTE_SHED_INTERVAL = 12000; // 10 minutes
    private int peekTimer = 0;
    
    public Armadillo(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }
    
    
    /**
     * Starts from Mob.m_21552_() and sets three attribute values (12.0, 0.25, 2.0) for this entity
     * type.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }
	
	/**
	 * Each goal except FloatGoal is wrapped so that its start check also needs !isScared(), so
	 * while rolled up only the float goal can start; numbers 0 to 7 are the goal priorities.
	 */
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));

		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5) {
			@Override
			public boolean m_8036_() {
				return !Armadillo.this.isScared() && super.m_8036_();
			}
		});

		this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0) {
			@Override
			public boolean m_8036_() {
				return !Armadillo.this.isScared() && super.m_8036_();
			}
		});

		this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1, Ingredient.m_43929_(Items.f_42591_), false) {
			@Override
			public boolean m_8036_() {
				return !Armadillo.this.isScared() && super.m_8036_();
			}
		});

		this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1) {
			@Override
			public boolean m_8036_() {
				return !Armadillo.this.isScared() && super.m_8036_();
			}
		});

		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0) {
			@Override
			public boolean m_8036_() {
				return !Armadillo.this.isScared() && super.m_8036_();
			}
		});

		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6f) {
			@Override
			public boolean m_8036_() {
				return !Armadillo.this.isScared() && super.m_8036_();
			}
		});

		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this) {
			@Override
			public boolean m_8036_() {
				return !Armadillo.this.isScared() && super.m_8036_();
			}
		});
	}
    
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, ArmadilloState.IDLE.id);
        this.f_19804_.m_135372_(PEEK_TRIGGER, false);
    }
    
    /**
     * Set by the NBT load method so the first server tick after loading can re-check a saved
     * SCARED state.
     */
    private boolean justLoaded = false;
    
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        if (!this.m_9236_().f_46443_) {
            // Check if we just loaded in a SCARED state
            if (justLoaded) {
                justLoaded = false;
                // Forcing stateTime to 101 makes the SCARED branch in updateState, which runs
                // later in this same tick, see no threat and more than 100 ticks, so it unrolls at
                // once rather than waiting another 100 ticks.
                if (getState() == ArmadilloState.SCARED && !shouldHideInShell()) {
                    // No threat, so start unrolling immediately on load
                    stateTime = 101; // Force skip rolled up state
                }
            }
            
            // Reset peek trigger after one tick
            if (this.f_19804_.m_135370_(PEEK_TRIGGER)) {
                this.f_19804_.m_135381_(PEEK_TRIGGER, false);
            }
            
            // Server-side state machine
            updateState();
            updateScuteShedding();
        } else {
            // Client-side animation handling
            updateAnimations();
            
            // Handle peek animation timing
            if (this.f_19804_.m_135370_(PEEK_TRIGGER)) {
                // The animation start tick is set only once, so repeated ticks with the trigger
                // still set do not restart the peek from the beginning.
                if (!peekAnimationState.m_216984_()) {
                    peekAnimationState.m_216977_(this.f_19797_);
                }
                // Post-increment means the client clears its copy of the trigger on the seventh
                // tick it sees it set, when peekTimer was 6, and then resets the counter.
                if (peekTimer++ > 5) {
                    this.f_19804_.m_135381_(PEEK_TRIGGER, false);
                    peekTimer = 0;
                }
            }
        }
        
        // Runs after updateState, so a setState call that zeroes stateTime this tick leaves it at
        // 1 when the next tick reads it.
        stateTime++;
        
        // Prevent movement while scared
        if (isScared()) {
            this.m_21573_().m_26573_();
            // Scales horizontal velocity to a tenth each tick and keeps vertical velocity, so a
            // scared armadillo still falls; for example, a horizontal speed of 0.5 drops to 0.05
            // after one tick.
            this.m_20256_(this.m_20184_().m_82542_(0.1, 1.0, 0.1));
        }
    }
    
    private void updateState() {
        ArmadilloState currentState = getState();
        
        switch (currentState) {
            case IDLE:
                if (shouldHideInShell()) {
                    startRollingUp();
                }
                break;
                
            case ROLLING:
                // ROLLING lasts until stateTime exceeds its animationDuration of 10, so the switch
                // to SCARED happens when stateTime is 11.
                if (stateTime > ArmadilloState.ROLLING.animationDuration) {
                    setState(ArmadilloState.SCARED);
                }
                break;
                
            case SCARED:
                // Unrolling needs both no threat and more than 100 ticks in SCARED; while a threat
                // stays, a peek is tried every 200 ticks (200, 400, ...) and then happens only if
                // the random check passes.
                if (!shouldHideInShell() && stateTime > 100) {
                    startUnrolling();
                } else if (stateTime % 200 == 0 && this.f_19796_.m_188503_(3) == 0) {
                    // Occasional peek
                    triggerPeek();
                }
                break;
                
            case UNROLLING:
                // UNROLLING returns to IDLE once stateTime passes its animationDuration of 30.
                if (stateTime > ArmadilloState.UNROLLING.animationDuration) {
                    setState(ArmadilloState.IDLE);
                }
                break;
        }
    }
    
    private void updateScuteShedding() {
        // Post-increment compares the old value, so the check passes on the 12001st call, when the
        // timer was 12000; the timer resets whether or not the random roll drops a scute.
        if (scuteShedTimer++ >= SCUTE_SHED_INTERVAL) {
            scuteShedTimer = 0;
            if (this.f_19796_.m_188503_(3) == 0) { // 33% chance
                this.m_5496_(ModSounds.ARMADILLO_SCUTE_DROP.get(), 0.8F, 1.0F);
                this.m_19998_(WolfArmorMod.ARMADILLO_SCUTE.get());
            }
        }
    }
    
    private void updateAnimations() {
        ArmadilloState state = getState();
        
        // The client starts only the roll animation that matches the synced state and stops the
        // other one; IDLE and SCARED stop both, so the rolled pose is left to other code.
        switch (state) {
            case IDLE:
                rollUpAnimationState.m_216973_();
                rollOutAnimationState.m_216973_();
                break;
                
            case ROLLING:
                if (!rollUpAnimationState.m_216984_()) {
                    rollUpAnimationState.m_216977_(this.f_19797_);
                }
                rollOutAnimationState.m_216973_();
                break;
                
            case SCARED:
                rollUpAnimationState.m_216973_();
                rollOutAnimationState.m_216973_();
                break;
                
            case UNROLLING:
                if (!rollOutAnimationState.m_216984_()) {
                    rollOutAnimationState.m_216977_(this.f_19797_);
                }
                rollUpAnimationState.m_216973_();
                break;
        }
    }
    
    private void triggerPeek() {
        // Only trigger peek on server side
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(PEEK_TRIGGER, true);
            this.m_5496_(ModSounds.ARMADILLO_PEEK.get(), 0.6F, 1.0F);
        }
    }
    
    public boolean shouldHideInShell() {
        // Check for threats
        if (this.m_21188_() != null && this.f_19797_ - this.m_21213_() < 100) {
            return true;
        }
        
        // Check for nearby threats
        AABB threatArea = this.m_20191_().m_82400_(8.0);
        // Every living entity in the area built with m_82400_(8.0) is checked, and the first one
        // isThreat accepts ends the scan; isThreat skips the armadillo itself.
        List<LivingEntity> nearbyEntities = this.m_9236_().m_45976_(LivingEntity.class, threatArea);
        
        for (LivingEntity entity : nearbyEntities) {
            if (isThreat(entity)) {
                return true;
            }
        }
        
        return false;
    }
    
    private boolean isThreat(LivingEntity entity) {
        if (entity == this) return false;
        
        // Monsters are threats
        if (entity instanceof Monster && !(entity instanceof Spider)) {
            return true;
        }
        
        // Wolves that aren't tamed are threats
        if (entity instanceof Wolf wolf && !wolf.m_21824_()) {
            return true;
        }
        
        // Players can be threats if they're attacking or sprinting
        if (entity instanceof Player player) {
            if (this.m_21188_() == player) {
                return true;
            }
            // Player sprinting nearby is scary
            if (player.m_20142_()) {
                return true;
            }
        }
        
        return false;
    }
    
    private void startRollingUp() {
        // The IDLE guard keeps a second threat or hit from restarting the roll or replaying the
        // roll sound.
        if (getState() == ArmadilloState.IDLE) {
            setState(ArmadilloState.ROLLING);
            this.m_216990_(ModSounds.ARMADILLO_ROLL.get());
        }
    }
    
    private void startUnrolling() {
        // Only SCARED may move to UNROLLING, so a lost threat during ROLLING still waits for the
        // full roll before unrolling.
        if (getState() == ArmadilloState.SCARED) {
            setState(ArmadilloState.UNROLLING);
            this.m_216990_(ModSounds.ARMADILLO_UNROLL.get());
        }
    }
    
    public boolean isScared() {
        // ROLLING and UNROLLING count as scared too, so damage, knockback, goal and breeding
        // limits apply for the whole shell cycle.
        return getState() != ArmadilloState.IDLE;
    }
    
    public boolean shouldHideInShellForRendering() {
        // Uses this side's own stateTime counter together with the synced state; the enum decides,
        // for example that ROLLING hides only after 5 ticks.
        return getState().shouldHideInShell(stateTime);
    }
    
    public ArmadilloState getState() {
        // Searches the enum values by id; an id that matches none gives IDLE, so a bad synced
        // value never leaves the state undefined.
        int id = this.f_19804_.m_135370_(STATE);
        for (ArmadilloState s : ArmadilloState.values()) {
            if (s.id == id) return s;
        }
        return ArmadilloState.IDLE;
    }
    
    private void setState(ArmadilloState state) {
        this.f_19804_.m_135381_(STATE, state.id);
        // Zeroing stateTime here is what restarts the timing in updateState for each new state.
        stateTime = 0;
    }
    
    @Override
    protected SoundEvent m_7515_() {
        // Returns null while scared, so the armadillo makes no ambient sound while in any shell
        // state.
        return !isScared() ? ModSounds.ARMADILLO_AMBIENT.get() : null;
    }
    
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return isScared() ? ModSounds.ARMADILLO_HURT_REDUCED.get() : ModSounds.ARMADILLO_HURT.get();
    }
    
    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ARMADILLO_DEATH.get();
    }
    
    @Override
    protected void m_7355_(BlockPos pos, BlockState blockState) {
        // Quieter steps, only while moving and not scared
        if (!isScared() && (this.f_267362_.m_267780_() || this.m_20184_().m_165925_() > 0.01)) {
            this.m_5496_(ModSounds.ARMADILLO_STEP.get(), 0.15F, 1.0F);
        }
    }
    
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        
        if (this.m_6898_(itemstack)) {
            if (isScared()) {
                // Food is refused before super runs, so a scared armadillo neither eats nor uses
                // up the item.
                return InteractionResult.FAIL;
            }
            
            // The love value is recorded before super so the eat sound plays only when the
            // interaction changed it or m_27593_() is true afterward.
            int previousLoveTime = this.m_27591_();
            InteractionResult result = super.m_6071_(player, hand);
            
            if (result.m_19077_() && (this.m_27591_() != previousLoveTime || this.m_27593_())) {
                this.m_5496_(ModSounds.ARMADILLO_EAT.get(), 1.0F, 1.0F);
            }
            
            return result;
        }
        
        return super.m_6071_(player, hand);
    }
    
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage is reduced while scared
        if (isScared()) {
            // For example, 10 damage taken while scared becomes 3 before super handles it.
            amount *= 0.3F;
        }
        
        boolean hurt = super.m_6469_(source, amount);
        
        // Only a successful hit on the server while IDLE starts a roll, so hits during the shell
        // cycle do not reset it.
        if (hurt && !this.m_9236_().f_46443_ && getState() == ArmadilloState.IDLE) {
            startRollingUp();
        }
        
        return hurt;
    }
    
    @Override
    public void m_147240_(double strength, double x, double z) {
        // Resist knockback while scared
        if (isScared()) {
            // Knockback strength is scaled to a fifth, so a strength of 1.0 becomes 0.2.
            strength *= 0.2F;
        }
        super.m_147240_(strength, x, z);
    }
    
    @Override
    public void m_8107_() {
        super.m_8107_();
        
        if (!isScared()) {
            // Repel spiders
            repelSpiders();
        }
    }
    
    private void repelSpiders() {
        AABB repelArea = this.m_20191_().m_82400_(4.0);
        List<Spider> spiders = this.m_9236_().m_45976_(Spider.class, repelArea);
        
        for (Spider spider : spiders) {
            // Uses horizontal offsets only, so height difference does not affect the push.
            double dx = spider.m_20185_() - this.m_20185_();
            double dz = spider.m_20189_() - this.m_20189_();
            double distance = Math.sqrt(dx * dx + dz * dz);
            
            // Only spiders between 0.1 and 3.0 blocks away horizontally are pushed; the lower
            // bound avoids dividing by a near-zero distance.
            if (distance < 3.0 && distance > 0.1) {
                double strength = 0.1;
                // Adds a unit vector away from the armadillo times 0.1, plus 0.1 upward, on every
                // call; a spider at dx 2, dz 0 gains (0.1, 0.1, 0).
                spider.m_20256_(spider.m_20184_().m_82520_(
                    (dx / distance) * strength,
                    0.1,
                    (dz / distance) * strength
                ));
            }
        }
    }
    
    @Override
    public boolean m_6898_(ItemStack stack) {
        // Only the same item the tempt goal uses counts as food, so feeding and breeding use one
        // item.
        return stack.m_41720_() == Items.f_42591_;
    }
    
    @Override
    public boolean m_5957_() {
        // Adds the scared check on top of super's rule, so a rolled-up armadillo cannot become
        // ready to breed.
        return super.m_5957_() && !isScared();
    }
    
    @Override
    public void m_27595_(@Nullable Player player) {
        if (!isScared()) {
            super.m_27595_(player);
        }
    }
    
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // The offspring is a fresh entity of the registered armadillo type; otherParent does not
        // affect it.
        return ModEntities.ARMADILLO.get().m_20615_(level);
    }
    
    @Override
    protected void m_7472_(DamageSource source, int lootingMultiplier, boolean recentlyHit) {
        super.m_7472_(source, lootingMultiplier, recentlyHit);
    }
    
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Saves the state by enum name rather than id, so loading depends on the constant names
        // staying the same.
        compound.m_128359_("State", getState().name());
        compound.m_128356_("StateTime", stateTime);
        compound.m_128405_("ScuteShedTimer", scuteShedTimer);
    }
    
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        
        if (compound.m_128441_("State")) {
            try {
                // An unknown saved name falls back to IDLE instead of failing the whole load.
                setState(ArmadilloState.valueOf(compound.m_128461_("State")));
            } catch (IllegalArgumentException e) {
                setState(ArmadilloState.IDLE);
            }
        } else {
            setState(ArmadilloState.IDLE);
        }
        
        // Must come after setState, which zeroes stateTime; reversing the order would drop the
        // saved value.
        stateTime = compound.m_128454_("StateTime");
        scuteShedTimer = compound.m_128451_("ScuteShedTimer");
        
        // Mark that we just loaded
        justLoaded = true;
    }
    
    // Brush functionality for scute
    public boolean brush(Player player, ItemStack brush) {
        // The brush is damaged by 16 and a scute drops only on the server; the client call returns
        // false and changes nothing.
        if (!this.m_9236_().f_46443_) {
            brush.m_41622_(16, player, p -> p.m_21190_(player.m_7655_()));
            this.m_5496_(ModSounds.ARMADILLO_BRUSH.get(), 1.0F, 1.0F);
            this.m_19998_(WolfArmorMod.ARMADILLO_SCUTE.get());
            return true;
        }
        return false;
    }
    
    /**
     * Constructor arguments are (animationDuration, id): durations are in ticks, and id is the
     * value stored in STATE.
     */
    public enum ArmadilloState {
        IDLE(0, 0) {
            @Override
            public boolean shouldHideInShell(long stateTime) {
                return false;
            }
        },
        ROLLING(10, 1) {
            @Override
            public boolean shouldHideInShell(long stateTime) {
                // The shell counts as closed for rendering only after 5 of the 10 rolling ticks.
                return stateTime > 5;
            }
        },
        SCARED(50, 2) {
            @Override
            public boolean shouldHideInShell(long stateTime) {
                return true;
            }
        },
        UNROLLING(30, 3) {
            @Override
            public boolean shouldHideInShell(long stateTime) {
                // The shell stays closed for the first 25 of the 30 unrolling ticks, for stateTime
                // 0 to 25.
                return stateTime < 26;
            }
        };
        
        public final int animationDuration;
        public final int id;
        
        ArmadilloState(int animationDuration, int id) {
            this.animationDuration = animationDuration;
            this.id = id;
        }
        
        public abstract boolean shouldHideInShell(long stateTime);
    }
}
