// Stands in for Minecraft's LivingEntityRenderer
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.entity.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override
    public M m_7200_() { return model; }

    public void render(T entity, PoseStack pose, MultiBufferSource buffer, int light) {
        float age = entity.f_19797_;
        model.young = entity.m_6162_();
        // Limb swing, head angles and partial tick are passed as 0 here; Minecraft computes them
        // from the entity's motion and the frame.
        model.m_6839_(entity, 0, 0, 0);
        model.m_6973_(entity, 0, 0, age, 0, 0);
        model.m_7695_(pose, buffer.m_6299_(RenderType.m_110458_(m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, buffer, light, entity, 0, 0, 0, age, 0, 0);
    }
}
