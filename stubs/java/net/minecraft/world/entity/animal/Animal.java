// Stands in for Minecraft's Animal
package net.minecraft.world.entity.animal;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<?> type, Level level) { super(type, level); }

    /**
     * Any non-air block below passes; Minecraft needs a grass-tagged block and enough light.
     */
    public static boolean m_218104_(EntityType<? extends Animal> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return !level.m_8055_(new BlockPos(pos.x(), pos.y() - 1, pos.z())).m_60713_(Blocks.AIR);
    }

    public boolean m_6898_(ItemStack stack) { return false; }
    public boolean m_5957_() { return inLove <= 0; }
    public void m_27595_(Player player) { inLove = 600; }
    public int m_27591_() { return inLove; }
    public boolean m_27593_() { return inLove > 0; }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack) && age == 0 && m_5957_()) {
            if (!player.m_7500_()) stack.m_41774_(1);
            m_27595_(player);
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }
}
