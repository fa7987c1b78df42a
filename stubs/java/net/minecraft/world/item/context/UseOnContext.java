// Stands in for Minecraft's UseOnContext
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class UseOnContext {
    private final Level level;
    private final ItemStack stack;
    private final BlockPos pos;

    /**
     * Minecraft's constructor takes a player, hand and hit result instead.
     */
    public UseOnContext(Level level, ItemStack stack, BlockPos pos) {
        this.level = level;
        this.stack = stack;
        this.pos = pos;
    }

    public ItemStack m_43722_() { return stack; }
    public Level m_43725_() { return level; }
    public BlockPos m_8083_() { return pos; }
}
