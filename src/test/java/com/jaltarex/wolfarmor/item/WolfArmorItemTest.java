/*
 * Exercises the wolf armor item on its own, away from any wolf. It covers dye storage, washing the
 * dye off on a block, repair and enchanting answers, and the dyed item property and tint. dyed
 * builds a fresh stack with the given color. wash first places block f_152476_ at pos with the
 * given fill, but only when fill is above zero, then uses the stack on pos.
 */
package com.jaltarex.wolfarmor.item;

import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jaltarex.wolfarmor.*;

import java.util.*;

import launcher.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

import org.junit.jupiter.api.*;

class WolfArmorItemTest {
    private final WolfArmorItem armor = (WolfArmorItem) WolfArmorMod.WOLF_ARMOR.get();
    private final BlockPos pos = new BlockPos(1, 2, 3);

    private ItemStack dyed(int color) {
        ItemStack stack = new ItemStack(armor);
        armor.m_41115_(stack, color);
        return stack;
    }

    private InteractionResult wash(Level level, ItemStack stack, int fill) {
        // With fill 0 nothing is placed, and the armor is used on whatever already stands at pos.
        // The second wash relies on this to reuse the block left by the first.
        if (fill > 0) level.setBlock(pos, new BlockState(Blocks.f_152476_, fill));
        return armor.m_6225_(new UseOnContext(level, stack, pos));
    }

    @Test
    void dyeIsKeptAsLeatherArmorKeepsIt() {
        ItemStack stack = dyed(0x3366CC);
        // An undyed stack gives -1 and false from the two queries. The dyed stack gives 0x3366CC
        // and true, with the color stored as the color int in its display tag.
        assertEquals(List.of(-1, false), List.of(armor.m_41121_(new ItemStack(armor)), armor.m_41113_(new ItemStack(armor))));
        assertEquals(List.of(0x3366CC, 0x3366CC, true), List.of(stack.m_41737_("display").m_128451_("color"), armor.m_41121_(stack), armor.m_41113_(stack)));
    }

    @Test
    void waterCauldronWashesTheDyeOut() {
        ServerLevel level = new ServerLevel();
        ItemStack stack = dyed(0xFF0000), named = dyed(1);
        named.m_41737_("display").m_128359_("Name", "Rex");
        // Washing at fill 2 returns CONSUME, lowers the fill to 1, plays the sound and leaves no
        // display tag.
        assertEquals(List.of(CONSUME, 1, true, false), List.of(wash(level, stack, 2), level.m_8055_(pos).value(), level.sounds.contains(SoundEvents.f_11917_), stack.m_41737_("display") != null));
        // The named stack washed at fill 1 loses its dye but keeps its display tag with Name, and
        // the block at pos becomes a plain CAULDRON.
        assertEquals(List.of(CONSUME, false, true, true), List.of(wash(level, named, 0), armor.m_41113_(named), named.m_41737_("display").m_128441_("Name"), level.m_8055_(pos).m_60713_(Blocks.CAULDRON)));
        // Both cases pass. An undyed stack leaves fill 3 untouched, and a dyed stack used at the
        // origin, where nothing was placed, does nothing either.
        assertEquals(List.of(PASS, PASS, 3), List.of(wash(level, new ItemStack(armor), 3), armor.m_6225_(new UseOnContext(level, dyed(1), new BlockPos(0, 0, 0))), level.m_8055_(pos).value()));
        ItemStack onClient = dyed(1);
        // On a client level the use reports SUCCESS, yet the stack keeps its dye, which leaves the
        // change to the server.
        assertEquals(List.of(SUCCESS, true), List.of(wash(new ClientLevel(), onClient, 3), armor.m_41113_(onClient)));
    }

    @Test
    void onlyScutesRepairItAndItCannotBeEnchanted() {
        ItemStack stack = new ItemStack(armor);
        assertEquals(List.of(true, false, false, 64, 1, true), List.of(armor.m_6832_(stack, new ItemStack(WolfArmorMod.ARMADILLO_SCUTE.get())),
                armor.m_6832_(stack, new ItemStack(Items.f_42591_)), armor.m_8120_(stack), stack.m_41776_(), armor.getMaxStackSize(), armor.m_41465_()));
    }

    @Test
    void dyedPropertyAndTintFollowTheDye() {
        ClampedItemPropertyFunction property = ItemProperties.PROPERTIES.get(armor).get(new ResourceLocation(WolfArmorMod.MODID, "dyed"));
        ItemStack plain = new ItemStack(armor), dyed = dyed(0x123456);
        // The dyed property reads 1.0 for a dyed stack and 0.0 for a plain one.
        assertEquals(List.of(1.0F, 0.0F), List.of(property.unclampedCall(dyed, null, null, 0), property.unclampedCall(plain, null, null, 0)));
        var tint = ModLoader.ITEM_COLORS.get(armor);
        // The tint returns the dye only for index 1. Index 0, and any index on an undyed stack,
        // give -1.
        assertEquals(List.of(0x123456, -1, -1), List.of(tint.getColor(dyed, 1), tint.getColor(dyed, 0), tint.getColor(plain, 1)));
    }
}
