/*
 * Makes the scope overlay and crosshair follow the free cursor. method_32598 is overwritten to
 * shift the scope texture by the cursor offset and fill the area outside it with opaque black.
 * drawTextureRedirect replaces the first crosshair sprite draw. On each call it advances the
 * cursor by its pending delta and clamps it to the screen. It stores the crosshair's window-pixel
 * position in actualCursorPosX/Y, which HeldItemRendererMixin reads, and draws the sprite at float
 * coordinates.
 */
package velmevel.freeaim.mixin.client;

import velmevel.freeaim.CustomMouseData;

import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {

    /**
     * Crosshair sprite drawn by the redirect in place of the sprite the original call passes.
     */
    @Shadow
    @Final
    private static class_2960 field_45304;
    /**
     * Scope texture drawn by method_32598.
     */
    @Shadow
    @Final
    private static class_2960 field_27389;

    /**
     * Draws the scope overlay shifted by the cursor offset instead of at the screen centre.
     */
    @Overwrite
    private void method_32598(class_332 context, float scale) {
        // The scope is a square whose side is the smaller screen dimension times scale. For a
        // 480×270 GUI at scale 1, size = 270 and scaledSize = 1, giving a 270×270 square at left =
        // 105, top = 0.
        float size = Math.min(context.method_51421(), context.method_51443());
        float scaledSize = Math.min(context.method_51421() / size, context.method_51443() / size) * scale;
        int width = class_3532.method_15375(size * scaledSize);
        int height = class_3532.method_15375(size * scaledSize);
        int left = (context.method_51421() - width) / 2;
        int top = (context.method_51443() - height) / 2;

        // OS-cursor mode converts the GLFW cursor from window pixels to GUI units before
        // offsetting. Otherwise cursorX/Y are already GUI-unit offsets from the centre.
        if (CustomMouseData.useOSMouse) {
            final var scaleFactor = (float) class_310.method_1551().method_22683().method_4495();
            final var scaledCenterX = class_310.method_1551().method_22683().method_4489() / scaleFactor / 2;
            final var scaledCenterY = class_310.method_1551().method_22683().method_4506() / scaleFactor / 2;
            // += on an int casts the float sum back to int, dropping the fraction.
            left += (CustomMouseData.glfwCursorX / scaleFactor) - scaledCenterX;
            top += (CustomMouseData.glfwCursorY / scaleFactor) - scaledCenterY;
        } else {
            left += CustomMouseData.cursorX;
            top += CustomMouseData.cursorY;
        }

        int right = left + width;
        int bottom = top + height;
        // Draws the scope, then black bars below, above, left and right of it. The side bars span
        // only top to bottom, so they do not overlap the full-width bars. -16777216 is 0xFF000000,
        // opaque black.
        context.method_25290(class_1921::method_62277, field_27389, left, top, 0.0F, 0.0F, width, height, width, height);
        context.method_48196(class_1921.method_51785(), 0, bottom, context.method_51421(), context.method_51443(), -90, -16777216);
        context.method_48196(class_1921.method_51785(), 0, 0, context.method_51421(), top, -90, -16777216);
        context.method_48196(class_1921.method_51785(), 0, top, left, bottom, -90, -16777216);
        context.method_48196(class_1921.method_51785(), right, top, context.method_51421(), bottom, -90, -16777216);
    }

    @Redirect(method = "renderCrosshair", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/DrawContext;drawGuiTexture(Ljava/util/function/Function;Lnet/minecraft/util/Identifier;IIII)V",
            ordinal = 0))
    private void drawTextureRedirect(class_332 instance, Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y, int width, int height) {

        // GUI scale and screen centre in GUI units; a 1920×1080 window at scale 2 gives a centre
        // of (480, 270).
        final var scaleFactor = (float) class_310.method_1551().method_22683().method_4495();
        final var scaledCenterX = class_310.method_1551().method_22683().method_4489() / scaleFactor / 2;
        final var scaledCenterY = class_310.method_1551().method_22683().method_4506() / scaleFactor / 2;
        var client = class_310.method_1551();
        // The delta is added only while method_1493() is false and field_1755 is null, and once
        // per call of this redirect.
        if (!client.method_1493() && client.field_1755 == null) {
            CustomMouseData.cursorX += CustomMouseData.cursorDeltaX;
            CustomMouseData.cursorY += CustomMouseData.cursorDeltaY;
        }
        // Clamped on every call, even when no delta was added, so a resize or scale change pulls
        // the cursor back inside the new half-extents.
        CustomMouseData.cursorX = Math.clamp(CustomMouseData.cursorX, -scaledCenterX, scaledCenterX);
        CustomMouseData.cursorY = Math.clamp(CustomMouseData.cursorY, -scaledCenterY, scaledCenterY);

        float crosshairX = 0;
        float crosshairY = 0;
        if (CustomMouseData.useOSMouse) {
            // The centre is snapped to a whole window pixel and converted back to GUI units. For a
            // 961-pixel-wide window at scale 2, 240.25 × 2 = 480.5 rounds to 481, giving 240.5.
            crosshairX = (Math.round(scaledCenterX * scaleFactor) / scaleFactor) + ((float) CustomMouseData.glfwCursorX / scaleFactor - scaledCenterX);
            crosshairY = (Math.round(scaledCenterY * scaleFactor) / scaleFactor) + ((float) CustomMouseData.glfwCursorY / scaleFactor - scaledCenterY);
        }else{
            crosshairX = (Math.round(scaledCenterX * scaleFactor) / scaleFactor) + (float)CustomMouseData.cursorX;
            crosshairY = (Math.round(scaledCenterY * scaleFactor) / scaleFactor) + (float)CustomMouseData.cursorY;
        }
        // Kept in window pixels so HeldItemRendererMixin can compare it directly with the window
        // size.
        CustomMouseData.actualCursorPosX = (crosshairX * scaleFactor);
        CustomMouseData.actualCursorPosY = (crosshairY * scaleFactor);
        // Shifted by 7.5 so the 15×15 sprite is centred on the float crosshair point, using the
        // float-coordinate draw from DrawContextMixin.
        instance.centered_crosshair$drawTexture(renderLayers, field_45304, (float)(crosshairX-7.5), (float)(crosshairY-7.5), 15, 15);
    }
}
