// Stands in for Minecraft's SoundEvents
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent f_11671_ = of("block.anvil.use");
    public static final SoundEvent f_11678_ = of("item.armor.equip_leather");
    public static final SoundEvent f_11917_ = of("entity.generic.splash");
    public static final SoundEvent f_12344_ = of("entity.sheep.shear");

    /**
     * Sounds are only built here; Minecraft registers each one in its registry.
     */
    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", name)); }
}
