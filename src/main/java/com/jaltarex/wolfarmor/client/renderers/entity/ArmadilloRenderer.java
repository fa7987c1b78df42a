/*
 * Draws armadillos with an ArmadilloModel built from the part tree under ArmadilloModel.ARMADILLO
 * and a shadow radius of 0.4. Every armadillo gets the same texture, whatever its state.
 */
package com.jaltarex.wolfarmor.client.renderers.entity;

import com.jaltarex.wolfarmor.WolfArmorMod;
import com.jaltarex.wolfarmor.client.models.entity.ArmadilloModel;
import com.jaltarex.wolfarmor.server.entities.Armadillo;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ArmadilloRenderer extends MobRenderer<Armadillo, ArmadilloModel> {
    /**
     * The client test expects this path on the buffer the armadillo is drawn into.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(WolfArmorMod.MODID, "textures/entity/armadillo.png");

    public ArmadilloRenderer(EntityRendererProvider.Context context) {
        super(context, new ArmadilloModel(context.m_174023_(ArmadilloModel.ARMADILLO)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(Armadillo entity) {
        return TEXTURE;
    }
}
