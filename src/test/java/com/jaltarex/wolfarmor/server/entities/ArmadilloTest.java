/*
 * Drives an armadillo in a ServerLevel tick by tick. It covers goal gating while scared, the
 * rolling, scared and unrolling states, what counts as a threat, shedding and brushing scutes,
 * feeding and breeding, save and load, pushing spiders, and sounds. Each test gets a fresh level
 * with one armadillo at the origin and a player that is not yet placed. load writes State and
 * ScuteShedTimer tags into the armadillo so a test can jump straight to a state, and heard checks
 * which sounds the level recorded.
 */
package com.jaltarex.wolfarmor.server.entities;

import static com.jaltarex.wolfarmor.server.entities.Armadillo.ArmadilloState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jaltarex.wolfarmor.init.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;

import org.junit.jupiter.api.*;

class ArmadilloTest {
    /**
     * A spider type built here. It creates both Spider and an anonymous Monster subclass, so those
     * two differ only in class.
     */
    private static final EntityType<Spider> SPIDER = EntityType.Builder.m_20704_(Spider::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F).m_20712_("spider");
    private final ServerLevel level = new ServerLevel();
    private final Armadillo armadillo = add(level, ModEntities.ARMADILLO.get().m_20615_(level), 0);
    private final Player player = new Player(level);

    /**
     * add returns its argument, so the add(...) != null checks below serve only to place the
     * entity before asking the watcher.
     */
    private static <T extends Entity> T add(Level level, T entity, double x) {
        entity.setPos(x, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) level.tick();
    }

    private void load(String state, int shedTimer) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("State", state);
        tag.m_128405_("ScuteShedTimer", shedTimer);
        armadillo.m_7378_(tag);
    }

    private boolean heard(Supplier<SoundEvent> sound) {
        return level.sounds.contains(sound.get());
    }

    private InteractionResult use(Player player, Entity target, ItemStack held) {
        player.m_8061_(EquipmentSlot.MAINHAND, held);
        return player.interactOn(target, InteractionHand.MAIN_HAND);
    }

    @Test
    void everyGoalButFloatingWaitsWhileScared() {
        var goals = armadillo.f_21345_.goals;
        // There are eight goals at priorities 0 through 7, and all of them can start while calm.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7), goals.stream().map(g -> g.priority()).toList());
        assertTrue(goals.stream().allMatch(g -> g.goal().m_8036_()));
        load("SCARED", 0);
        // Once scared, only the priority 0 goal can still start.
        assertEquals(List.of(true, false, false, false, false, false, false, false), goals.stream().map(g -> g.goal().m_8036_()).toList());
    }

    @Test
    void rollsUpFromAThreatAndUnrollsOnceSafe() {
        // A sprinting player 7 blocks away makes the armadillo start ROLLING on the next tick and
        // play the roll sound, though the shell is not yet shown.
        add(level, player, 7).sprinting = true;
        ticks(1);
        assertEquals(List.of(ROLLING, false, true), List.of(armadillo.getState(), armadillo.shouldHideInShellForRendering(), heard(ModSounds.ARMADILLO_ROLL)));
        // Eleven more ticks, twelve in all, turn ROLLING into SCARED and show the shell.
        ticks(11);
        assertEquals(List.of(SCARED, true), List.of(armadillo.getState(), armadillo.shouldHideInShellForRendering()));
        armadillo.m_20256_(new Vec3(1, 0.5, 1));
        ticks(1);
        armadillo.m_6469_(new DamageSource(null), 10);
        armadillo.m_147240_(1, 1, 0);
        // While scared, the tick leaves the velocity at 0.1 in x and z, and a knockback of
        // strength 1 adds only -0.2F in x, where the idle test sees -1.0. Ten damage leaves health
        // at 9, with the reduced hurt sound.
        assertEquals(List.of(new Vec3(0.1 - 0.2F, 0.5, 0.1), 9.0F, true), List.of(armadillo.m_20184_(), armadillo.health, heard(ModSounds.ARMADILLO_HURT_REDUCED)));
        armadillo.f_19796_ = bound -> 0;
        // After 199 ticks with the player still present it stays SCARED. One tick after the player
        // is removed it starts UNROLLING.
        ticks(199);
        level.entities.remove(player);
        assertEquals(List.of(SCARED, true), List.of(armadillo.getState(), armadillo.f_19804_.values.containsValue(true)));
        ticks(1);
        assertEquals(List.of(UNROLLING, true, true), List.of(armadillo.getState(), armadillo.shouldHideInShellForRendering(), heard(ModSounds.ARMADILLO_UNROLL)));
        // Thirty-one more ticks bring it back to IDLE.
        ticks(31);
        assertEquals(IDLE, armadillo.getState());
    }

    @Test
    void hurtWhileIdleItRollsUpAndTakesFullKnockback() {
        armadillo.m_147240_(1, 1, 0);
        armadillo.m_6469_(new DamageSource(player), 2);
        // Hurt while idle, it keeps the full -1.0 in x, ends at health 10 and starts ROLLING.
        assertEquals(List.of(-1.0, 10.0F, ROLLING, true), List.of(armadillo.m_20184_().x(), armadillo.health, armadillo.getState(), armadillo.shouldHideInShell()));
        // Raising f_19797_ to 100 makes shouldHideInShell false again, so the hide triggered by
        // the hurt depends on that counter.
        armadillo.f_19797_ = 100;
        assertFalse(armadillo.shouldHideInShell());
    }

    @Test
    void onlyRealThreatsWithinEightBlocksScareIt() {
        Entity wolf = EntityType.f_20499_.m_20615_(level);
        // Each candidate is tried alone in a new level. At 7.5 blocks, the plain Monster subclass
        // and the ownerless wolf scare it, while a Spider and a non-sprinting player do not. At 9
        // blocks none of them does.
        Map.of(new Spider(SPIDER, level), false, new Monster(SPIDER, level) {}, true, wolf, true, player, false).forEach((entity, threat) -> {
            ServerLevel alone = new ServerLevel();
            Armadillo watcher = add(alone, ModEntities.ARMADILLO.get().m_20615_(alone), 0);
            assertEquals(threat, add(alone, entity, 7.5) != null && watcher.shouldHideInShell(), entity.toString());
            assertFalse(add(alone, entity, 9) != null && watcher.shouldHideInShell());
        });
        // An owned wolf 1 block away does not count as a threat. A sprinting player 2 blocks away
        // does, and stops counting once it stops sprinting.
        add(level, (TamableAnimal) wolf, 1).owner = UUID.randomUUID();
        add(level, player, 2).sprinting = true;
        assertTrue(armadillo.shouldHideInShell());
        player.sprinting = false;
        assertFalse(armadillo.shouldHideInShell());
    }

    @Test
    void shedsAndIsBrushedForScutes() {
        // The timer is loaded at 12000 twice, once with f_19796_ returning 1 and once returning 0.
        // Across both, exactly one scute drops, so the level holds two entities.
        armadillo.f_19796_ = bound -> 1;
        load("IDLE", 12000);
        ticks(1);
        armadillo.f_19796_ = bound -> 0;
        load("IDLE", 12000);
        ticks(1);
        assertEquals(List.of(2, true), List.of(level.entities.size(), heard(ModSounds.ARMADILLO_SCUTE_DROP)));

        ItemStack brush = new ItemStack(Items.f_271356_);
        // Brushing on the server drops another scute, for three entities, costs the brush 16
        // damage, and swings the player's arm.
        use(player, armadillo, brush);
        assertEquals(List.of(3, 16, true, true), List.of(level.entities.size(), brush.m_41773_(), heard(ModSounds.ARMADILLO_BRUSH), player.swinging));
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, armadillo);
        // Posting the event returns true, meaning it was cancelled, with result ALLOW, so a
        // listener on the bus claims this interaction.
        assertEquals(List.of(true, Event.Result.ALLOW), List.of(MinecraftForge.EVENT_BUS.post(event), event.getResult()));

        ClientLevel client = new ClientLevel();
        Player clientPlayer = new Player(client);
        use(clientPlayer, ModEntities.ARMADILLO.get().m_20615_(client), brush);
        // On a client level the brush still takes 16 more damage, reaching 32, but nothing spawns
        // and the arm does not swing.
        assertEquals(List.of(32, 0, false), List.of(brush.m_41773_(), client.entities.size(), clientPlayer.swinging));
    }

    @Test
    void eatsSpiderEyesAndBreedsOnlyWhenCalm() {
        ItemStack eyes = new ItemStack(Items.f_42591_, 2);
        assertEquals(InteractionResult.SUCCESS, use(player, armadillo, eyes));
        // Feeding a calm armadillo succeeds, plays the eat sound and takes one of the two items.
        assertEquals(List.of(true, true, 1), List.of(armadillo.m_27593_(), heard(ModSounds.ARMADILLO_EAT), eyes.getCount()));
        Armadillo scared = ModEntities.ARMADILLO.get().m_20615_(level);
        scared.m_6469_(new DamageSource(null), 1);
        // After any damage it refuses food with FAIL, and m_27595_ leaves m_27593_ false.
        assertEquals(InteractionResult.FAIL, use(player, scared, eyes));
        scared.m_27595_(player);
        assertFalse(scared.m_27593_());
        assertInstanceOf(Armadillo.class, armadillo.m_142606_(level, scared));
    }

    @Test
    void stateAndTimersAreSavedAndRead() {
        // One damage starts ROLLING. After 3 ticks the saved tag holds StateTime 3 and
        // ScuteShedTimer 3.
        armadillo.m_6469_(new DamageSource(null), 1);
        ticks(3);
        CompoundTag tag = new CompoundTag();
        armadillo.m_7380_(tag);
        // An unknown state name such as SLEEPING loads as IDLE.
        load("SLEEPING", 0);
        assertEquals(IDLE, armadillo.getState());
        armadillo.m_7378_(tag);
        assertEquals(List.of(ROLLING, 3L, 3), List.of(armadillo.getState(), tag.m_128454_("StateTime"), tag.m_128451_("ScuteShedTimer")));
        // Loaded as SCARED with no threat in the level, a single tick moves it to UNROLLING.
        load("SCARED", 0);
        ticks(1);
        assertEquals(UNROLLING, armadillo.getState());
    }

    @Test
    void pushesSpidersWithinThreeBlocksAwayUnlessScared() {
        Spider near = add(level, new Spider(SPIDER, level), 2), far = add(level, new Spider(SPIDER, level), 3.5);
        ticks(1);
        load("SCARED", 0);
        armadillo.m_8107_();
        // The spider 2 blocks away gets (0.1, 0.1, 0) and the one 3.5 away stays still. This is
        // one push from the calm tick, so the extra m_8107_ call while scared adds nothing.
        assertEquals(List.of(new Vec3(0.1, 0.1, 0), Vec3.ZERO), List.of(near.m_20184_(), far.m_20184_()));
    }

    @Test
    void soundsFollowItsState() {
        assertEquals(List.of(ModSounds.ARMADILLO_AMBIENT.get(), ModSounds.ARMADILLO_DEATH.get()), List.of(armadillo.m_7515_(), armadillo.m_5592_()));
        // At the default walk speed this call plays no step sound.
        armadillo.m_7355_(null, null);
        armadillo.f_267362_.speed = 1;
        load("SCARED", 0);
        // Even at speed 1, no step is heard while scared, and there is no ambient sound.
        armadillo.m_7355_(null, null);
        assertFalse(heard(ModSounds.ARMADILLO_STEP));
        assertNull(armadillo.m_7515_());
        load("IDLE", 0);
        // Back to IDLE at speed 1, the step sound plays.
        armadillo.m_7355_(null, null);
        assertTrue(heard(ModSounds.ARMADILLO_STEP));
    }

    @Test
    void spawnEggSpawnsAnArmadilloOnTheBlock() {
        ItemStack egg = new ItemStack(ModEntities.ARMADILLO_SPAWN_EGG.get());
        egg.m_41720_().m_6225_(new UseOnContext(level, egg, new BlockPos(4, 63, 4)));
        Entity spawned = level.entities.get(1);
        // Used on block (4, 63, 4), the egg spawns the armadillo on top of the block's center at
        // (4.5, 64.0, 4.5).
        assertEquals(List.of(Armadillo.class, 4.5, 64.0, 4.5, true), List.of(spawned.getClass(), spawned.x, spawned.y, spawned.z, egg.m_41619_()));
    }
}
