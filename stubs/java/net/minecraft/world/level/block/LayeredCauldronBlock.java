// Stands in for Minecraft's LayeredCauldronBlock
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class LayeredCauldronBlock extends Block {
    public static void m_153559_(BlockState state, Level level, BlockPos pos) {
        int fill = state.value() - 1;
        level.setBlock(pos, fill == 0 ? Blocks.CAULDRON.defaultBlockState() : new BlockState(state.block(), fill));
    }
}
