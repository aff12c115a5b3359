package velmevel.freeaim.mixin.client;

import velmevel.freeaim.CustomMouseData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Setting a return value in this cancellable HEAD hook skips the original raycast, so every item
 * raycast returns the cursor result.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1792.class)
public abstract class ItemMixin {

	// Item raycasts use the free-aim cursor target instead of the view direction
	@Inject(method = "raycast", at = @At("HEAD"), cancellable = true)
	private static void raycast(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling, CallbackInfoReturnable<class_3965> cir) {
		// The passed world is unused. The source is the client's camera entity, while the other
		// two values come from the player argument.
		class_239 raycastedHitResult = CustomMouseData.findCrosshairTarget(class_310.method_1551().method_1560(),player.method_55754(),player.method_55755(),0f,fluidHandling);
		cir.setReturnValue((class_3965) raycastedHitResult);
	}
}
