// Stands in for Mojang's PoseStack; the stand-in renderer draws no geometry, so it holds no transforms
package com.mojang.blaze3d.vertex;

public class PoseStack {}
