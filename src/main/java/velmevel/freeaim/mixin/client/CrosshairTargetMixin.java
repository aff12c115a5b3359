/*
 * Takes over crosshair target lookup. At the head of findCrosshairTarget it returns
 * CustomMouseData's cursor-based ray cast, so the original body never runs and every caller gets
 * the cursor's hit.
 */
package velmevel.freeaim.mixin.client;

import velmevel.freeaim.CustomMouseData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_3959;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class CrosshairTargetMixin implements CrosshairTargetMixinInterface {
	@Inject(method = "findCrosshairTarget", at = @At("HEAD"), cancellable = true)
	private void findCrosshairTarget(class_1297 camera, double blockInteractionRange, double entityInteractionRange, float tickDelta, CallbackInfoReturnable<class_239> ci) {
		// setReturnValue on a cancellable injector also cancels, so the original lookup is
		// skipped. Both reach values and tickDelta pass through unchanged.
		ci.setReturnValue(CustomMouseData.findCrosshairTarget(camera, blockInteractionRange, entityInteractionRange, tickDelta, class_3959.class_242.field_1348));
	}
}
