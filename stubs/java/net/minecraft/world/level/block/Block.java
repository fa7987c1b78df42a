// Stands in for Minecraft's Block
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block {
    private final BlockState defaultState = new BlockState(this, 0);

    public BlockState defaultBlockState() { return defaultState; }
}
