// Stands in for Minecraft's ItemStack: an item, a count, damage that breaks it, and a tag
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? null : item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int getCount() { return count; }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41773_() { return damage; }
    public int m_41776_() { return item.getMaxDamage(this); }
    public boolean m_41768_() { return damage > 0; }
    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }
    public boolean canPerformAction(ToolAction action) { return !m_41619_() && item.canPerformAction(this, action); }

    /**
     * No Unbreaking roll, creative or client-side check here; Minecraft skips creative players and
     * the client and rolls Unbreaking.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_41776_() <= 0) return;
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    /**
     * Copies even empty stacks; Minecraft returns the shared empty stack.
     */
    public ItemStack m_255036_(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public CompoundTag m_41737_(String key) { return tag != null && tag.get(key) instanceof CompoundTag element ? element : null; }

    public void m_41749_(String key) {
        if (tag != null) tag.m_128473_(key);
    }

    public CompoundTag m_41698_(String key) {
        CompoundTag element = m_41737_(key);
        if (element == null) {
            if (tag == null) tag = new CompoundTag();
            tag.put(key, element = new CompoundTag());
        }
        return element;
    }
}
