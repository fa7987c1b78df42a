/*
 * Supplies the part tree for an armor layer laid over a wolf: head, body, upper_body, four legs
 * and tail. Head and tail are empty pivots, and their visible boxes sit in the real_head and
 * real_tail children, so posing the pivot carries the box with it.
 */
package com.jaltarex.wolfarmor.init;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class ModLayerDefinitions {
    /**
     * Each cube grows by 0.2 on every face, so the 6 by 6 by 4 head box spans 6.4 by 6.4 by 4.4.
     */
    private static final CubeDeformation ARMOR = new CubeDeformation(0.2F);

    // The wolf's part tree, each part covered by a box slightly larger than the wolf's own
    public static LayerDefinition createWolfArmor() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // halfPi is 90 degrees. It is the first angle in the body and upper_body poses.
        float halfPi = (float) Math.PI / 2F;

        // head has no cubes of its own. All of its geometry lives in real_head.
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1, 13.5F, -7))
                .m_171599_("real_head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2, -3, -2, 6, 6, 4, ARMOR), PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(18, 14).m_171488_(-3, -2, -3, 6, 9, 6, ARMOR), PartPose.m_171423_(0, 14, 2, halfPi, 0, 0));
        root.m_171599_("upper_body", CubeListBuilder.m_171558_().m_171514_(21, 0).m_171488_(-3, -3, -3, 8, 6, 7, ARMOR), PartPose.m_171423_(-1, 14, -3, halfPi, 0, 0));

        // All four legs share one inflated 2 by 8 by 2 box and are placed only by their poses.
        // real_tail uses the same size at texture offset (9, 18).
        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(0, 0, -1, 2, 8, 2, ARMOR);
        root.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-2.5F, 16, 7));
        root.m_171599_("left_hind_leg", leg, PartPose.m_171419_(0.5F, 16, 7));
        root.m_171599_("right_front_leg", leg, PartPose.m_171419_(-2.5F, 16, -4));
        root.m_171599_("left_front_leg", leg, PartPose.m_171419_(0.5F, 16, -4));

        // pi/5 tilts the tail pivot by 36 degrees.
        root.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1, 12, 8, (float) Math.PI / 5F, 0, 0))
                .m_171599_("real_tail", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171488_(0, 0, -1, 2, 8, 2, ARMOR), PartPose.f_171404_);

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
}
