// Stands in for Minecraft's Entity
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    public RandomSource f_19796_ = RandomSource.create();
    public int f_19797_;
    public final SynchedEntityData f_19804_ = new SynchedEntityData();
    public double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    public boolean sprinting;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() {}
    public void m_8119_() {}
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public boolean m_20142_() { return sprinting; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public double m_20185_() { return x; }
    public double m_20189_() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    /**
     * Only logs the event in the level's list; Minecraft plays it unless the entity is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.sounds.add(sound); }
    public void m_216990_(SoundEvent sound) { m_5496_(sound, 1.0F, 1.0F); }

    /**
     * Spawns even empty stacks; Minecraft skips them and client-side levels.
     */
    public void m_19983_(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, stack);
        item.setPos(x, y, z);
        level.addFreshEntity(item);
    }

    public void m_19998_(ItemLike item) { m_19983_(new ItemStack(item)); }
}
