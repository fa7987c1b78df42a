// Stands in for Minecraft's WolfRenderer
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.*;

public class WolfRenderer extends MobRenderer<Wolf, WolfModel<Wolf>> {
    private static final ResourceLocation WOLF = new ResourceLocation("minecraft", "textures/entity/wolf/wolf.png");

    public WolfRenderer(EntityRendererProvider.Context context) {
        // Adds no collar layer, which Minecraft's wolf renderer adds.
        super(context, new WolfModel<>(context.m_174023_(ModelLayers.WOLF)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Wolf wolf) { return WOLF; }
}
