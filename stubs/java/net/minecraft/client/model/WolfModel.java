// Stands in for Minecraft's WolfModel: the wolf's part tree, head following the look and tail the ticks
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.animal.Wolf;

public class WolfModel<T extends Wolf> extends EntityModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart tail;

    public WolfModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.tail = root.m_171324_("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1, 13.5F, -7))
                .m_171599_("real_head", CubeListBuilder.m_171558_().m_171481_(-2, -3, -2, 6, 6, 4), PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-3, -2, -3, 6, 9, 6), PartPose.m_171423_(0, 14, 2, 1.5708F, 0, 0));
        root.m_171599_("upper_body", CubeListBuilder.m_171558_().m_171481_(-3, -3, -3, 8, 6, 7), PartPose.m_171423_(-1, 14, -3, 1.5708F, 0, 0));
        for (String leg : List.of("right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg")) {
            root.m_171599_(leg, CubeListBuilder.m_171558_().m_171481_(0, 0, -1, 2, 8, 2),
                    PartPose.m_171419_(leg.startsWith("right") ? -2.5F : 0.5F, 16, leg.contains("hind") ? 7 : -4));
        }
        root.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1, 12, 8, 0.6283F, 0, 0))
                .m_171599_("real_tail", CubeListBuilder.m_171558_().m_171481_(0, 0, -1, 2, 8, 2), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(T wolf, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        tail.f_104203_ = ageInTicks;
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
