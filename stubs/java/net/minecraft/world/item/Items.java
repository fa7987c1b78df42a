// Stands in for Minecraft's Items
package net.minecraft.world.item;

public class Items {
    public static final Item f_271356_ = new Item(new Item.Properties().m_41503_(64));
    public static final Item f_42591_ = new Item(new Item.Properties());
}
