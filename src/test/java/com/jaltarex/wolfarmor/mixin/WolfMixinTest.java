/*
 * Checks what the mod adds to vanilla wolves: putting armor on by hand, refusing it, armor taking
 * the damage, repairing it with scutes and removing it with shears. Every wolf from wolf() is
 * owned by the test's player. use puts an item in the player's main hand and interacts with the
 * wolf, so each case goes through the normal player interaction path.
 */
package com.jaltarex.wolfarmor.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.jaltarex.wolfarmor.*;

import java.util.*;

import launcher.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;

import org.junit.jupiter.api.*;

class WolfMixinTest {
    private final ServerLevel level = new ServerLevel();
    private final Player player = new Player(level);

    private Wolf wolf(boolean armored) {
        Wolf wolf = EntityType.f_20499_.m_20615_(level);
        wolf.owner = player.m_20148_();
        if (armored) wolf.m_8061_(EquipmentSlot.CHEST, new ItemStack(WolfArmorMod.WOLF_ARMOR.get()));
        return wolf;
    }

    private static ItemStack chest(Wolf wolf) {
        return wolf.m_6844_(EquipmentSlot.CHEST);
    }

    private InteractionResult use(Wolf wolf, ItemStack held) {
        player.m_8061_(EquipmentSlot.MAINHAND, held);
        return player.interactOn(wolf, InteractionHand.MAIN_HAND);
    }

    @Test
    void ownerEquipsArmorOnTamedAdultWolf() {
        Wolf wolf = wolf(false);
        // A stack of two shows the cost: one item remains after equipping.
        ItemStack held = new ItemStack(WolfArmorMod.WOLF_ARMOR.get(), 2);
        assertEquals(InteractionResult.SUCCESS, use(wolf, held));
        assertEquals(List.of(WolfArmorMod.WOLF_ARMOR.get(), 1, true), List.of(chest(wolf).m_41720_(), held.getCount(), level.sounds.contains(SoundEvents.f_11678_)));
        // Once f_35937_ is set, equipping another wolf leaves the count at 1, so the held stack is
        // not shrunk.
        player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.SUCCESS, use(wolf(false), held));
        assertEquals(1, held.getCount());
    }

    @Test
    void armorIsRefusedToWildBabyOthersAndArmoredWolves() {
        Wolf wild = wolf(false), baby = wolf(false), others = wolf(false), armored = wolf(true);
        wild.owner = null;
        // A negative age is enough for the wolf to be refused.
        baby.age = -1;
        others.owner = UUID.randomUUID();
        ItemStack worn = chest(armored);
        for (Wolf wolf : List.of(wild, baby, others, armored)) {
            assertEquals(InteractionResult.PASS, use(wolf, new ItemStack(WolfArmorMod.WOLF_ARMOR.get())));
            // A refusal changes nothing. The armored wolf still wears the very same stack, and the
            // others stay empty.
            assertTrue(wolf == armored ? chest(wolf) == worn : chest(wolf).m_41619_());
        }
    }

    @Test
    void armorTakesTheDamageAndTheAttackerUnlessOwnerBecomesTarget() {
        Wolf wolf = wolf(true), wild = wolf(true), bare = wolf(false);
        wild.owner = null;
        // The 42 set here is expected back unchanged as the fifth value after the hit.
        wolf.f_19797_ = 42;
        // The owner's 2.5 damage returns false, leaves health at 20 and puts 3 damage on the
        // armor. On the wild wolf below, 0.2 becomes 1.
        assertFalse(wolf.m_6469_(new DamageSource(player), 2.5F));
        assertEquals(List.of(20.0F, 3, true, player, 42, 0), List.of(wolf.health, chest(wolf).m_41773_(),
                level.sounds.contains(SoundEvents.f_11678_), wolf.m_21188_(), wolf.m_21213_(), wolf.m_6784_()));
        // The owner's own hit sets no target. The ownerless wolf targets the player, and m_6784_
        // reads 400 for it where the owned wolf reads 0.
        assertNull(wolf.target);
        wild.m_6469_(new DamageSource(player), 0.2F);
        assertEquals(List.of(1, 400, player), List.of(chest(wild).m_41773_(), wild.m_6784_(), wild.target));
        // 61 damage breaks the armor and leaves the chest slot empty.
        wolf.m_6469_(new DamageSource(null), 61);
        assertTrue(chest(wolf).m_41619_());
        bare.m_6469_(new DamageSource(null), 5);
        // Without armor the full 5 comes off health, taking it from 20 to 15.
        assertEquals(15.0F, bare.health);
    }

    @Test
    void ownersScuteRepairsOnlyDamagedArmor() {
        Wolf wolf = wolf(true);
        ItemStack armor = chest(wolf), scutes = new ItemStack(WolfArmorMod.ARMADILLO_SCUTE.get(), 3);
        // Undamaged armor is not repaired and no scute is spent.
        assertEquals(InteractionResult.PASS, use(wolf, scutes));
        // From damage 30, one use costs one of the three scutes and takes the damage to 5, so a
        // scute restores 25. The next use stops at 0 rather than going negative.
        armor.m_41721_(30);
        assertEquals(InteractionResult.SUCCESS, use(wolf, scutes));
        assertEquals(List.of(5, 2, true), List.of(armor.m_41773_(), scutes.getCount(), level.sounds.contains(SoundEvents.f_11671_)));
        use(wolf, scutes);
        assertEquals(0, armor.m_41773_());
    }

    @Test
    void shearsTakeArmorOffUnlessCursedInSurvival() {
        Wolf wolf = wolf(true), cursed = wolf(true);
        wolf.setPos(3, 4, 5);
        // The shears have 238 durability, and one use leaves 1 damage on them.
        ItemStack shears = new ItemStack(new ShearsItem(new Item.Properties().m_41503_(238)));
        assertEquals(InteractionResult.SUCCESS, use(wolf, shears));
        // The dropped armor is the level's first entity and lands at the wolf's x of 3.0.
        ItemEntity dropped = (ItemEntity) level.entities.get(0);
        assertEquals(List.of(true, 1, true, WolfArmorMod.WOLF_ARMOR.get(), 3.0), List.of(chest(wolf).m_41619_(),
                shears.m_41773_(), level.sounds.contains(SoundEvents.f_12344_), dropped.stack.m_41720_(), dropped.x));

        // With binding_curse at level 1, removal passes until f_35937_ is set.
        chest(cursed).m_41698_("Enchantments").m_128405_("minecraft:binding_curse", 1);
        // This item is not a ShearsItem, but it answers SHEARS_HARVEST and is still treated as
        // shears, so the check goes by tool action rather than item class.
        Item harvester = new Item(new Item.Properties()) {
            @Override
            public boolean canPerformAction(ItemStack stack, ToolAction action) { return action == ToolActions.SHEARS_HARVEST; }
        };
        assertEquals(InteractionResult.PASS, use(cursed, new ItemStack(harvester)));
        player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.SUCCESS, use(cursed, new ItemStack(harvester)));
    }
}
