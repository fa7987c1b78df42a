// Stands in for Minecraft's WolfModel
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.animal.*;

public class WolfModel<T extends Wolf> extends EntityModel<T> {
    private final ModelPart root;

    public WolfModel(ModelPart root) { this.root = root; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Every part is the same 2x2x2 cube at the origin, directly under the root; Minecraft's
        // wolf parts differ in shape and nesting.
        CubeListBuilder box = CubeListBuilder.m_171558_().m_171481_(-1, -1, -1, 2, 2, 2);
        for (String part : List.of("head", "body", "upper_body", "right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg", "tail")) {
            mesh.m_171576_().m_171599_(part, box, PartPose.f_171404_);
        }
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(T wolf, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
