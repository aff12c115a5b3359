/*
 * Adds a sprite-drawing method that takes float positions, so a GUI sprite can sit at sub-pixel
 * offsets instead of whole pixels. centered_crosshair$drawTexture looks the sprite up in the
 * shadowed atlas holder and insets its UVs. It then hands off to drawTexturedQuad, which writes
 * four vertices into the buffer for the render layer the caller's function picks. Every vertex is
 * transformed by the top of the matrix stack.
 */
package velmevel.freeaim.mixin.client;

import velmevel.freeaim.DrawContextFloatDrawTexture;

import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_8658;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public class DrawContextMixin implements DrawContextFloatDrawTexture {

    /**
     * Matrix stack whose top entry transforms every vertex written in drawTexturedQuad.
     */
    @Shadow @Final private class_4587 field_44657;

    /**
     * Buffer source; getBuffer returns the vertex consumer for a given render layer.
     */
    @Shadow @Final private class_4597.class_4598 field_44658;

    /**
     * Looked up by sprite id to get the atlas sprite and its UV bounds.
     */
    @Shadow @Final private class_8658 field_45337;

    /**
     * Draws a textured quad with floating point position coordinates.
     */
    @Unique
    public void centered_crosshair$drawTexture(Function<class_2960, class_1921> renderLayers, class_2960 sprite, float x, float y, int width, int height) {
        class_1058 textureAtlasSprite = this.field_45337.method_18667(sprite);
        // Each UV edge is pulled inward by a small epsilon, so the quad samples just inside the
        // sprite's edges. Color -1 sets every channel to 255, so the texture is drawn untinted.
        // With x = 100.5 and width 15, the quad spans 100.5 to 115.5.
        drawTexturedQuad(renderLayers, textureAtlasSprite.method_45852(), x, x + width, y, y + height, textureAtlasSprite.method_4594() + 3.0517578e-05F, textureAtlasSprite.method_4577() - 3.0517578e-05F, textureAtlasSprite.method_4593() + 3.0517578e-05F, textureAtlasSprite.method_4575() - 3.0517578e-05F, -1);
    }

    @Unique
    void drawTexturedQuad(Function<class_2960, class_1921> renderLayers, class_2960 sprite, float x0, float x1, float y0, float y1, float u0, float u1, float v0, float v1, int color) {
        // The render layer comes from applying the caller's function to the id the sprite
        // supplies.
        class_1921 renderLayer = renderLayers.apply(sprite);
        Matrix4f matrix4f = this.field_44657.method_23760().method_23761();
        class_4588 vertexConsumer = this.field_44658.getBuffer(renderLayer);
        // Vertices go top-left, bottom-left, bottom-right, top-right, each with its matching UV
        // corner, forming one quad.
        vertexConsumer.method_22918(matrix4f, x0, y0, 0.0f).method_22913(u0, v0).method_39415(color);
        vertexConsumer.method_22918(matrix4f, x0, y1, 0.0f).method_22913(u0, v1).method_39415(color);
        vertexConsumer.method_22918(matrix4f, x1, y1, 0.0f).method_22913(u1, v1).method_39415(color);
        vertexConsumer.method_22918(matrix4f, x1, y0, 0.0f).method_22913(u1, v0).method_39415(color);
    }
}
