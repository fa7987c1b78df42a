// Stands in for Minecraft's ModelLayers
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public class ModelLayers {
    public static final ModelLayerLocation WOLF = new ModelLayerLocation(new ResourceLocation("minecraft", "wolf"), "main");
}
