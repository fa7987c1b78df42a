/*
 * Names the model layer, "main" under the mod's wolf_armor id, from which WolfArmorLayer bakes its
 * armor model.
 */
package com.jaltarex.wolfarmor.init;

import com.jaltarex.wolfarmor.WolfArmorMod;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation WOLF_ARMOR = new ModelLayerLocation(
            new ResourceLocation(WolfArmorMod.MODID, "wolf_armor"), "main");
}
