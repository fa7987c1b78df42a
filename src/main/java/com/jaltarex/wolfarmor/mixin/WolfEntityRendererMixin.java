/*
 * Replaces the wolf texture lookup on the client with one driven by the variant number that
 * WolfMixin keeps in synced entity data. A HEAD injection reads the variant and hands it to
 * getCustomTextureForVariant, which first picks a state set and then the texture for the variant
 * within that set. There are three sets of nine textures each, one set per state.
 */
package com.jaltarex.wolfarmor.mixin;

import com.jaltarex.wolfarmor.accessor.IWolfVariant;

import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@OnlyIn(Dist.CLIENT)
@Mixin(WolfRenderer.class)
public class WolfEntityRendererMixin {

    /**
     * Pale uses the base wolf files and is the fallback for every variant number that has no case,
     * including the default 0.
     */
    private static final ResourceLocation WILD_PALE_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf.png");
    private static final ResourceLocation TAMED_PALE_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_tame.png");
    private static final ResourceLocation ANGRY_PALE_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_angry.png");

    private static final ResourceLocation WILD_ASHEN_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_ashen.png");
    private static final ResourceLocation TAMED_ASHEN_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_ashen_tame.png");
    private static final ResourceLocation ANGRY_ASHEN_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_ashen_angry.png");

    private static final ResourceLocation WILD_BLACK_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_black.png");
    private static final ResourceLocation TAMED_BLACK_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_black_tame.png");
    private static final ResourceLocation ANGRY_BLACK_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_black_angry.png");

    private static final ResourceLocation WILD_CHESTNUT_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_chestnut.png");
    private static final ResourceLocation TAMED_CHESTNUT_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_chestnut_tame.png");
    private static final ResourceLocation ANGRY_CHESTNUT_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_chestnut_angry.png");

    private static final ResourceLocation WILD_RUSTY_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_rusty.png");
    private static final ResourceLocation TAMED_RUSTY_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_rusty_tame.png");
    private static final ResourceLocation ANGRY_RUSTY_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_rusty_angry.png");

    private static final ResourceLocation WILD_SNOWY_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_snowy.png");
    private static final ResourceLocation TAMED_SNOWY_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_snowy_tame.png");
    private static final ResourceLocation ANGRY_SNOWY_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_snowy_angry.png");

    private static final ResourceLocation WILD_SPOTTED_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_spotted.png");
    private static final ResourceLocation TAMED_SPOTTED_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_spotted_tame.png");
    private static final ResourceLocation ANGRY_SPOTTED_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_spotted_angry.png");

    private static final ResourceLocation WILD_STRIPED_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_striped.png");
    private static final ResourceLocation TAMED_STRIPED_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_striped_tame.png");
    private static final ResourceLocation ANGRY_STRIPED_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_striped_angry.png");

    private static final ResourceLocation WILD_WOODS_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_woods.png");
    private static final ResourceLocation TAMED_WOODS_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_woods_tame.png");
    private static final ResourceLocation ANGRY_WOODS_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wolf/wolf_woods_angry.png");

    /**
     * The full descriptor pins the injection to the overload that takes a Wolf.
     */
    @Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/animal/Wolf;)Lnet/minecraft/resources/ResourceLocation;",
            at = @At("HEAD"), cancellable = true)
    public void getWolfTexture(Wolf wolfEntity, CallbackInfoReturnable<ResourceLocation> cir) {

        // The cast relies on WolfMixin making every Wolf implement IWolfVariant. The value comes
        // from synced data, so the client sees the number that the server rolled or loaded.
        int variant = ((IWolfVariant) wolfEntity).wolfarmor$getTypeVariant();

        // Setting the return value cancels the original method, so its texture choice is discarded
        // for all wolves, including those with variant 0.
        cir.setReturnValue(getCustomTextureForVariant(variant, wolfEntity));
    }

    private ResourceLocation getCustomTextureForVariant(int variant, Wolf wolfEntity) {
        // The order of checks decides the set: m_21824_ is tested before m_6784_() > 0, so a wolf
        // passing both gets a TAMED texture. Only wolves that fail both checks get the WILD set.
        if (wolfEntity.m_21824_()) {
            // All three switches share one numbering: 1 woods, 2 ashen, 3 black, 4 chestnut, 5
            // rusty, 6 spotted, 7 striped, 8 snowy, and anything else pale. For example, variant 5
            // on a wolf that passes only the second check yields wolf_rusty_angry.png.
            return switch (variant) {
                case 1 -> TAMED_WOODS_TEXTURE;
                case 2 -> TAMED_ASHEN_TEXTURE;
                case 3 -> TAMED_BLACK_TEXTURE;
                case 4 -> TAMED_CHESTNUT_TEXTURE;
                case 5 -> TAMED_RUSTY_TEXTURE;
                case 6 -> TAMED_SPOTTED_TEXTURE;
                case 7 -> TAMED_STRIPED_TEXTURE;
                case 8 -> TAMED_SNOWY_TEXTURE;
                default -> TAMED_PALE_TEXTURE;
            };
        } else if (wolfEntity.m_6784_() > 0) {
            return switch (variant) {
                case 1 -> ANGRY_WOODS_TEXTURE;
                case 2 -> ANGRY_ASHEN_TEXTURE;
                case 3 -> ANGRY_BLACK_TEXTURE;
                case 4 -> ANGRY_CHESTNUT_TEXTURE;
                case 5 -> ANGRY_RUSTY_TEXTURE;
                case 6 -> ANGRY_SPOTTED_TEXTURE;
                case 7 -> ANGRY_STRIPED_TEXTURE;
                case 8 -> ANGRY_SNOWY_TEXTURE;
                default -> ANGRY_PALE_TEXTURE;
            };
        } else {
            // Reached when neither check passes, so a wolf with variant 3 that fails both checks
            // shows wolf_black.png.
            return switch (variant) {
                case 1 -> WILD_WOODS_TEXTURE;
                case 2 -> WILD_ASHEN_TEXTURE;
                case 3 -> WILD_BLACK_TEXTURE;
                case 4 -> WILD_CHESTNUT_TEXTURE;
                case 5 -> WILD_RUSTY_TEXTURE;
                case 6 -> WILD_SPOTTED_TEXTURE;
                case 7 -> WILD_STRIPED_TEXTURE;
                case 8 -> WILD_SNOWY_TEXTURE;
                default -> WILD_PALE_TEXTURE;
            };
        }
    }
}
