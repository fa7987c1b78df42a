// Stands in for Minecraft's EnchantmentHelper
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class EnchantmentHelper {
    public static boolean m_44920_(ItemStack stack) {
        // Minecraft's Enchantments tag is a list.
        CompoundTag enchantments = stack.m_41737_("Enchantments");
        return enchantments != null && enchantments.m_128441_("minecraft:binding_curse");
    }
}
