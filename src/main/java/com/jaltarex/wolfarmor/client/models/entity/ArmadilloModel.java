/*
 * Builds the armadillo's cube hierarchy and poses it each frame from the entity's state.
 * createBodyLayer declares two children under the root, body and shell, and nests head, tail and
 * four legs under body. The constructor reads body, head and shell back by those same string
 * names, so a part renamed in one place must be renamed in the other. The per-frame method
 * switches between the walking body and the rolled shell and turns the head to the yaw and pitch
 * it is given.
 */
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
    /**
     * The renderer asks its context for the baked part tree under this key.
     */
    public static final ModelLayerLocation ARMADILLO = new ModelLayerLocation(new ResourceLocation(WolfArmorMod.MODID, "armadillo"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart shell;

    public ArmadilloModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        // head is read from body rather than from root because createBodyLayer nests it under
        // body, and a lookup on root would not find it.
        this.head = body.m_171324_("head");
        this.shell = root.m_171324_("shell");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-4, -7, -10, 8, 8, 12), PartPose.m_171419_(0, 21, 4));
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(43, 15).m_171481_(-1.5F, -1, -4, 3, 5, 4), PartPose.m_171419_(0, -2, -10));
        body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(44, 53).m_171481_(-0.5F, 0, 0, 1, 1, 6), PartPose.m_171423_(0, -3, 1, -0.5F, 0, 0));
        // One cube builder is shared by all four legs, so they differ only in the pose values
        // given below.
        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(51, 31).m_171481_(-1, 0, -1, 2, 3, 2);
        body.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-2, 0, 0));
        body.m_171599_("left_hind_leg", leg, PartPose.m_171419_(2, 0, 0));
        body.m_171599_("right_front_leg", leg, PartPose.m_171419_(-2, 0, -8));
        body.m_171599_("left_front_leg", leg, PartPose.m_171419_(2, 0, -8));
        // shell hangs from root rather than from body, so it can be shown while body and
        // everything nested under it is hidden.
        root.m_171599_("shell", CubeListBuilder.m_171558_().m_171481_(-5, -10, -6, 10, 10, 10), PartPose.m_171419_(0, 24, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(Armadillo armadillo, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Rolled up, only the shell shows
        boolean hidden = armadillo.shouldHideInShellForRendering();
        // Exactly one of shell and body is drawn at a time. When hiding, the shell is the single
        // drawn part; otherwise body, head, tail and four legs give seven parts, which is the
        // count the client test expects.
        shell.f_104207_ = hidden;
        body.f_104207_ = !hidden;
        // The factor converts degrees to radians, so a yaw of 90 becomes about 1.571 and a pitch
        // of 45 about 0.785.
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
