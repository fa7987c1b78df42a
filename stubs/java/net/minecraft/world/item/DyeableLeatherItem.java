// Stands in for Minecraft's DyeableLeatherItem
package net.minecraft.world.item;

public interface DyeableLeatherItem {
    boolean m_41113_(ItemStack stack);
    int m_41121_(ItemStack stack);

    default void m_41115_(ItemStack stack, int color) { stack.m_41698_("display").m_128405_("color", color); }
}
