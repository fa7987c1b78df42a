package com.jaltarex.wolfarmor.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.jaltarex.wolfarmor.*;

import launcher.*;
import net.minecraft.nbt.*;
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

    @BeforeAll
    static void start() throws Exception {
        ModLoader.start("quark", "pet_cemetery");
    }

    private Wolf wolf(boolean armored) {
        Wolf wolf = EntityType.f_20499_.m_20615_(level);
        wolf.owner = player.m_20148_();
        if (armored) wolf.m_8061_(EquipmentSlot.CHEST, new ItemStack(WolfArmorMod.WOLF_ARMOR.get()));
        return wolf;
    }

    private InteractionResult use(Wolf wolf, ItemStack held) {
        player.m_8061_(EquipmentSlot.MAINHAND, held);
        return player.interactOn(wolf, InteractionHand.MAIN_HAND);
    }

    @Test
    void ownerEquipsArmorOnTamedAdultWolf() {
        Wolf wolf = wolf(false);
        ItemStack held = new ItemStack(WolfArmorMod.WOLF_ARMOR.get(), 2);
        assertEquals(InteractionResult.SUCCESS, use(wolf, held));
        assertEquals(WolfArmorMod.WOLF_ARMOR.get(), wolf.m_6844_(EquipmentSlot.CHEST).m_41720_());
        assertEquals(1, held.getCount());
        assertTrue(level.sounds.contains(SoundEvents.f_11678_));

        player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.SUCCESS, use(wolf(false), held));
        assertEquals(1, held.getCount());
    }

    @Test
    void armorIsRefusedToWildBabyOthersAndArmoredWolves() {
        Wolf wild = wolf(false), baby = wolf(false), others = wolf(false), armored = wolf(true);
        wild.owner = null;
        baby.age = -1;
        others.owner = new Player(level).m_20148_();
        ItemStack worn = armored.m_6844_(EquipmentSlot.CHEST);
        for (Wolf wolf : new Wolf[] { wild, baby, others, armored }) {
            assertEquals(InteractionResult.PASS, use(wolf, new ItemStack(WolfArmorMod.WOLF_ARMOR.get())));
        }
        assertTrue(wild.m_6844_(EquipmentSlot.CHEST).m_41619_() && baby.m_6844_(EquipmentSlot.CHEST).m_41619_() && others.m_6844_(EquipmentSlot.CHEST).m_41619_());
        assertSame(worn, armored.m_6844_(EquipmentSlot.CHEST));
    }

    @Test
    void armorTakesTheDamageAndTheAttackerBecomesTarget() {
        Wolf wolf = wolf(true), wild = wolf(true), bare = wolf(false);
        wild.owner = null;
        wolf.f_19797_ = 42;
        ItemStack armor = wolf.m_6844_(EquipmentSlot.CHEST);
        assertFalse(wolf.m_6469_(new DamageSource(player), 2.5F));
        assertEquals(20.0F, wolf.health);
        assertEquals(3, armor.m_41773_());
        assertTrue(level.sounds.contains(SoundEvents.f_11678_));
        assertSame(player, wolf.target);
        assertSame(player, wolf.m_21188_());
        assertEquals(42, wolf.m_21213_());
        assertEquals(0, wolf.m_6784_());

        wild.m_6469_(new DamageSource(player), 0.2F);
        assertEquals(1, wild.m_6844_(EquipmentSlot.CHEST).m_41773_());
        assertEquals(400, wild.m_6784_());

        wolf.m_6469_(new DamageSource(null), 61);
        assertTrue(wolf.m_6844_(EquipmentSlot.CHEST).m_41619_());
        assertTrue(bare.m_6469_(new DamageSource(null), 5));
        assertEquals(15.0F, bare.health);
    }

    @Test
    void scuteRepairsDamagedArmor() {
        Wolf wolf = wolf(true);
        ItemStack armor = wolf.m_6844_(EquipmentSlot.CHEST);
        ItemStack scutes = new ItemStack(WolfArmorMod.ARMADILLO_SCUTE.get(), 2);
        assertEquals(InteractionResult.PASS, use(wolf, scutes));
        assertEquals(2, scutes.getCount());

        armor.m_41721_(30);
        assertEquals(InteractionResult.SUCCESS, use(wolf, scutes));
        assertEquals(5, armor.m_41773_());
        assertEquals(1, scutes.getCount());
        assertTrue(level.sounds.contains(SoundEvents.f_11671_));
        use(wolf, scutes);
        assertEquals(0, armor.m_41773_());
    }

    @Test
    void shearsRemoveArmorUnlessCursedInSurvival() {
        Wolf wolf = wolf(true), cursed = wolf(true);
        wolf.setPos(3, 4, 5);
        ItemStack shears = new ItemStack(new ShearsItem(new Item.Properties().m_41503_(238)));
        assertEquals(InteractionResult.SUCCESS, use(wolf, shears));
        assertTrue(wolf.m_6844_(EquipmentSlot.CHEST).m_41619_());
        assertEquals(1, shears.m_41773_());
        assertTrue(level.sounds.contains(SoundEvents.f_12344_));
        ItemEntity dropped = (ItemEntity) level.entities.get(0);
        assertEquals(WolfArmorMod.WOLF_ARMOR.get(), dropped.stack.m_41720_());
        assertEquals(3, dropped.x);

        cursed.m_6844_(EquipmentSlot.CHEST).m_41698_("Enchantments").m_128405_("minecraft:binding_curse", 1);
        Item harvester = new Item(new Item.Properties()) {
            @Override
            public boolean canPerformAction(ItemStack stack, ToolAction action) { return action == ToolActions.SHEARS_HARVEST; }
        };
        assertEquals(InteractionResult.PASS, use(cursed, new ItemStack(harvester)));
        assertFalse(cursed.m_6844_(EquipmentSlot.CHEST).m_41619_());
        player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.SUCCESS, use(cursed, new ItemStack(harvester)));
        assertTrue(cursed.m_6844_(EquipmentSlot.CHEST).m_41619_());
    }
}
