package com.jaltarex.wolfarmor.init;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class ModLayerDefinitions {
    private static final CubeDeformation ARMOR = new CubeDeformation(0.2F);

    /**
     * The wolf's part tree, each part covered by a box slightly larger than the wolf's own
     */
    public static LayerDefinition createWolfArmor() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        float halfPi = (float) Math.PI / 2F;

        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 13.5F, -7.0F))
                .m_171599_("real_head", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171488_(-2.0F, -3.0F, -2.0F, 6.0F, 6.0F, 4.0F, ARMOR), PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(18, 14)
                .m_171488_(-3.0F, -2.0F, -3.0F, 6.0F, 9.0F, 6.0F, ARMOR), PartPose.m_171423_(0.0F, 14.0F, 2.0F, halfPi, 0.0F, 0.0F));
        root.m_171599_("upper_body", CubeListBuilder.m_171558_().m_171514_(21, 0)
                .m_171488_(-3.0F, -3.0F, -3.0F, 8.0F, 6.0F, 7.0F, ARMOR), PartPose.m_171423_(-1.0F, 14.0F, -3.0F, halfPi, 0.0F, 0.0F));

        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(0.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, ARMOR);
        root.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-2.5F, 16.0F, 7.0F));
        root.m_171599_("left_hind_leg", leg, PartPose.m_171419_(0.5F, 16.0F, 7.0F));
        root.m_171599_("right_front_leg", leg, PartPose.m_171419_(-2.5F, 16.0F, -4.0F));
        root.m_171599_("left_front_leg", leg, PartPose.m_171419_(0.5F, 16.0F, -4.0F));

        root.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, 12.0F, 8.0F, (float) Math.PI / 5F, 0.0F, 0.0F))
                .m_171599_("real_tail", CubeListBuilder.m_171558_().m_171514_(9, 18)
                        .m_171488_(0.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, ARMOR), PartPose.f_171404_);

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
}
