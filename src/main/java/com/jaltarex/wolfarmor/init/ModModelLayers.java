package com.jaltarex.wolfarmor.init;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation WOLF_ARMOR = new ModelLayerLocation(
            new ResourceLocation("wolfarmor", "wolf_armor"), "main");
}
