// Stands in for Minecraft's CompoundTag
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public Object get(String key) { return tags.get(key); }
    public void put(String key, Object value) { tags.put(key, value); }
    public void m_128356_(String key, long value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public long m_128454_(String key) { return tags.get(key) instanceof Number n ? n.longValue() : 0; }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public int m_128451_(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /**
     * Any type other than 99 only checks that the key exists; Minecraft also compares the stored
     * tag's type.
     */
    public boolean m_128425_(String key, int type) { return type == 99 ? tags.get(key) instanceof Number : m_128441_(key); }
    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128456_() { return tags.isEmpty(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }
}
