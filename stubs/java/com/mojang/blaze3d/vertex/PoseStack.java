// Stands in for Mojang's PoseStack: no geometry is drawn, so no transforms
package com.mojang.blaze3d.vertex;

/**
 * Minecraft's PoseStack pushes, pops and transforms; this one does none of these.
 */
public class PoseStack {}
