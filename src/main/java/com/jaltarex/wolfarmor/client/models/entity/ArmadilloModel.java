package com.jaltarex.wolfarmor.client.models.entity;

import com.jaltarex.wolfarmor.WolfArmorMod;
import com.jaltarex.wolfarmor.server.entities.Armadillo;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class ArmadilloModel extends HierarchicalModel<Armadillo> {
    public static final ModelLayerLocation ARMADILLO = new ModelLayerLocation(
            new ResourceLocation(WolfArmorMod.MODID, "armadillo"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart shell;

    public ArmadilloModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = body.m_171324_("head");
        this.shell = root.m_171324_("shell");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 20)
                .m_171481_(-4.0F, -7.0F, -10.0F, 8.0F, 8.0F, 12.0F), PartPose.m_171419_(0.0F, 21.0F, 4.0F));
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(43, 15)
                .m_171481_(-1.5F, -1.0F, -4.0F, 3.0F, 5.0F, 4.0F), PartPose.m_171419_(0.0F, -2.0F, -10.0F));
        body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(44, 53)
                .m_171481_(-0.5F, -0.1F, 0.0F, 1.0F, 1.0F, 6.0F), PartPose.m_171423_(0.0F, -3.0F, 1.0F, -0.5F, 0.0F, 0.0F));

        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(51, 31).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F);
        body.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-2.0F, 0.0F, 0.0F));
        body.m_171599_("left_hind_leg", leg, PartPose.m_171419_(2.0F, 0.0F, 0.0F));
        body.m_171599_("right_front_leg", leg, PartPose.m_171419_(-2.0F, 0.0F, -8.0F));
        body.m_171599_("left_front_leg", leg, PartPose.m_171419_(2.0F, 0.0F, -8.0F));

        root.m_171599_("shell", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171481_(-5.0F, -10.0F, -6.0F, 10.0F, 10.0F, 10.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(Armadillo armadillo, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Rolled up, only the shell shows
        boolean hidden = armadillo.shouldHideInShellForRendering();
        this.shell.f_104207_ = hidden;
        this.body.f_104207_ = !hidden;

        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
