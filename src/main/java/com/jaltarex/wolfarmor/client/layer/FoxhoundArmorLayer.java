/*
 * Draws armor over any LivingEntity by re-rendering the parent layer's own model with two textures
 * given at construction, whenever the entity's CHEST stack holds a WolfArmorItem. m_6494_ reads
 * that stack and its color, then renderArmorOnBodyParts requests an untinted base pass and, for
 * colors other than -1, a second pass tinted by the color's RGB channels.
 */
package com.jaltarex.wolfarmor.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.jaltarex.wolfarmor.item.WolfArmorItem;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Simplified wolf armor rendering layer using the parent model
 */
public class FoxhoundArmorLayer extends RenderLayer<LivingEntity, EntityModel<LivingEntity>> {

    /**
     * Drawn untinted, at full white and alpha 1, on every call that finds a WolfArmorItem.
     */
    private final ResourceLocation armorTexture;
    /**
     * Drawn only in the tinted pass, so never for stacks whose color is -1.
     */
    private final ResourceLocation overlayTexture;

    public FoxhoundArmorLayer(RenderLayerParent<LivingEntity, EntityModel<LivingEntity>> parent,
                              ResourceLocation armorTexture, ResourceLocation overlayTexture) {
        super(parent);
        this.armorTexture = armorTexture;
        this.overlayTexture = overlayTexture;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                        LivingEntity entity, float limbSwing, float limbSwingAmount,
                        float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        ItemStack armorStack = entity.m_6844_(EquipmentSlot.CHEST);

        // Check if this is wolf armor
        if (armorStack.m_41720_() instanceof WolfArmorItem wolfArmor) {
            int color = wolfArmor.m_41121_(armorStack);

            // Render armor on body parts
            renderArmorOnBodyParts(poseStack, buffer, packedLight, color);
        }
    }

    /**
     * Both passes draw m_117386_(), the parent's model, with no setup calls made here, so they use
     * that model exactly as it was left before this layer ran.
     */
    private void renderArmorOnBodyParts(PoseStack poseStack, MultiBufferSource buffer, int packedLight, int color) {
        // Render base armor texture
        VertexConsumer baseVertexConsumer = buffer.m_6299_(RenderType.m_110458_(armorTexture));
        this.m_117386_().m_7695_(poseStack, baseVertexConsumer, packedLight,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        // Render overlay if dyed
        if (color != -1) {
            // Unpacks 0xRRGGBB into 0..1 floats, masking off any higher bits; e.g. 0x3366CC gives
            // 0x33/255 = 0.2 red, 0x66/255 = 0.4 green, 0xCC/255 = 0.8 blue, with alpha kept at 1.
            float red = ((color >> 16) & 0xFF) / 255.0F;
            float green = ((color >> 8) & 0xFF) / 255.0F;
            float blue = (color & 0xFF) / 255.0F;

            VertexConsumer overlayVertexConsumer = buffer.m_6299_(RenderType.m_110458_(overlayTexture));
            this.m_117386_().m_7695_(poseStack, overlayVertexConsumer, packedLight,
                    OverlayTexture.f_118083_, red, green, blue, 1.0F);
        }
    }
}
