/*
 * Renders armor on wolves with a dedicated WolfModel baked from the ModModelLayers.WOLF_ARMOR
 * layer, only when the wolf's CHEST stack holds a WolfArmorItem. Each call prepares that model
 * from the parent and the animation arguments, then requests up to three passes: the base texture,
 * a dye-tinted overlay when the color is not -1, and a crack texture with an alpha chosen from the
 * stack's remaining durability fraction. All textures are fixed paths in the minecraft namespace.
 */
package com.jaltarex.wolfarmor.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.jaltarex.wolfarmor.init.ModModelLayers;
import com.jaltarex.wolfarmor.item.WolfArmorItem;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;

public class WolfArmorLayer extends RenderLayer<Wolf, WolfModel<Wolf>> {

    /**
     * Separate from the parent's model; built once in the constructor and shared by every armored
     * wolf this layer draws.
     */
    private final WolfModel<Wolf> model;

    private static final ResourceLocation WOLF_ARMOR_BASE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_armor.png");
    private static final ResourceLocation WOLF_ARMOR_OVERLAY = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_armor_overlay.png");
    private static final ResourceLocation WOLF_ARMOR_CRACKINESS_LOW = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_armor_crackiness_low.png");
    private static final ResourceLocation WOLF_ARMOR_CRACKINESS_MEDIUM = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_armor_crackiness_medium.png");
    private static final ResourceLocation WOLF_ARMOR_CRACKINESS_HIGH = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_armor_crackiness_high.png");

    public WolfArmorLayer(RenderLayerParent<Wolf, WolfModel<Wolf>> parent, EntityModelSet modelSet) {
        super(parent);
        this.model = new WolfModel<>(modelSet.m_171103_(ModModelLayers.WOLF_ARMOR));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                        Wolf entity, float limbSwing, float limbSwingAmount,
                        float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        ItemStack armorStack = entity.m_6844_(EquipmentSlot.CHEST);

        if (armorStack.m_41720_() instanceof WolfArmorItem wolfArmor) {

            // Because one model instance serves every wolf, these three calls run on each armored
            // call with this wolf's arguments, before any pass draws it.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            int color = wolfArmor.m_41121_(armorStack);

            // Remaining fraction is 1 - m_41773_/m_41776_ in float division; e.g. 40 and 64 give 1
            // - 0.625 = 0.375, which picks the medium crack texture at alpha 0.7. If both are 0
            // the result is NaN, every comparison in renderCrackTextures is false and no cracks
            // draw.
            float durability = 1.0f - ((float) armorStack.m_41773_() / armorStack.m_41776_());

            VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(WOLF_ARMOR_BASE));
            this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

            // Color -1 skips the tint pass; any other value tints the overlay by its low 24 bits,
            // e.g. 0x3366CC gives 0.2, 0.4, 0.8.
            if (color != -1) {
                float red = ((color >> 16) & 0xFF) / 255.0F;
                float green = ((color >> 8) & 0xFF) / 255.0F;
                float blue = (color & 0xFF) / 255.0F;

                VertexConsumer overlayVertexConsumer = buffer.m_6299_(RenderType.m_110458_(WOLF_ARMOR_OVERLAY));
                this.model.m_7695_(poseStack, overlayVertexConsumer, packedLight, OverlayTexture.f_118083_, red, green, blue, 1.0F);
            }

            renderCrackTextures(poseStack, buffer, packedLight, durability);
        }
    }

    /**
     * Draws nothing at 0.7 or above; below that, texture and alpha share the same thresholds,
     * giving [0.5, 0.7) low at 0.4, [0.3, 0.5) medium at 0.7 and below 0.3 high at 1.0. Uses
     * render type m_110473_ rather than the m_110458_ of the other passes, and passes the band
     * alpha to the model.
     */
    private void renderCrackTextures(PoseStack poseStack, MultiBufferSource buffer, int packedLight, float durability) {
        if (durability < 0.7f) {
            ResourceLocation crackTexture = getCrackTextureForDurability(durability);

            float crackAlpha = getCrackAlphaForDurability(durability);

            if (crackAlpha > 0) {
                VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(crackTexture));
                this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, crackAlpha);
            }
        }
    }

    /**
     * Thresholds must stay in step with getCrackAlphaForDurability so each texture keeps its
     * matching alpha.
     */
    private ResourceLocation getCrackTextureForDurability(float durability) {
        if (durability < 0.3f) {
            return WOLF_ARMOR_CRACKINESS_HIGH;
        } else if (durability < 0.5f) {
            return WOLF_ARMOR_CRACKINESS_MEDIUM;
        } else {
            return WOLF_ARMOR_CRACKINESS_LOW;
        }
    }

    private float getCrackAlphaForDurability(float durability) {
        if (durability < 0.3f) {
            return 1.0f;
        } else if (durability < 0.5f) {
            return 0.7f;
        } else {
            return 0.4f;
        }
    }
}
