/*
 * Tilts the first-person held item toward the free cursor. A head injection pushes a matrix and
 * rotates it by the cursor's offset from the window centre. A tail injection pops that matrix, so
 * the tilt is scoped to one renderFirstPersonItem call. Both hand branches apply the same
 * rotation.
 */
package velmevel.freeaim.mixin.client;

import velmevel.freeaim.CustomMouseData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
	@Inject(method = "renderFirstPersonItem", at = @At(value = "HEAD"))
	public void viewmodel(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
		// Must stay paired with the pop at TAIL so later rendering sees the stack as it was.
		matrices.method_22903();
		if (hand == class_1268.field_5808) {
			// Offset in window pixels from the centre; the size getters return ints, so /2 is
			// integer division. For a 1920-wide window with the cursor at 1120, x = 200, giving
			// -12.5° about field_40716's axis. A vertical offset of 80 gives -10°, so vertical
			// tilt is twice as strong per pixel.
			double x = CustomMouseData.actualCursorPosX - class_310.method_1551().method_22683().method_4489() / 2;
			double y = CustomMouseData.actualCursorPosY - class_310.method_1551().method_22683().method_4506() / 2;
			matrices.method_22907(class_7833.field_40716.rotationDegrees((float) x / 16 * -1));
			matrices.method_22907(class_7833.field_40714.rotationDegrees((float) y / 8 * -1));
		} else {
			double x = CustomMouseData.actualCursorPosX - class_310.method_1551().method_22683().method_4489() / 2;
			double y = CustomMouseData.actualCursorPosY - class_310.method_1551().method_22683().method_4506() / 2;
			matrices.method_22907(class_7833.field_40716.rotationDegrees((float) x / 16 * -1));
			matrices.method_22907(class_7833.field_40714.rotationDegrees((float) y / 8 * -1));
		}
	}

	/**
	 * Undoes the push from viewmodel for every hand.
	 */
	@Inject(method = "renderFirstPersonItem", at = @At("TAIL"))
	public void popMatrixAfterRenderFirstPersonItem(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
		matrices.method_22909();
	}
}
