// Stands in for Minecraft's WolfRenderer: a wolf's texture by whether it is tame or angry
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.*;

public class WolfRenderer extends MobRenderer<Wolf, WolfModel<Wolf>> {
    private static final ResourceLocation WOLF = new ResourceLocation("minecraft", "textures/entity/wolf/wolf.png");
    private static final ResourceLocation TAME = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_tame.png");
    private static final ResourceLocation ANGRY = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_angry.png");

    public WolfRenderer(EntityRendererProvider.Context context) {
        super(context, new WolfModel<>(context.m_174023_(ModelLayers.WOLF)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Wolf wolf) { return wolf.m_21824_() ? TAME : wolf.m_6784_() > 0 ? ANGRY : WOLF; }
}
