package velmevel.freeaim.mixin.client;

import velmevel.freeaim.CustomMouseData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1703;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {
	@Shadow private double field_1789;

	@Shadow private double field_1787;

	private boolean blockMouseInput = true;

	@Inject(method = "updateMouse",at = @At("HEAD"), cancellable = true)
	private void onMouseUpdate(CallbackInfo ci) {
		// Scale the raw mouse deltas by the mouse sensitivity option.
		class_310 client = class_310.method_1551();
		// For example, a sensitivity of 0.5 gives scaledSensitivity = 0.5, cubedSensitivity = 0.125
		// and deltaMultiplier = 1.0.
		double scaledSensitivity = client.field_1690.method_42495().method_41753() * 0.6F + 0.2F;
		double cubedSensitivity = scaledSensitivity * scaledSensitivity * scaledSensitivity;
		double deltaMultiplier = cubedSensitivity * 8.0;
		double[] xpos = new double[1];
		double[] ypos = new double[1];
		GLFW.glfwGetCursorPos(GLFW.glfwGetCurrentContext(), xpos, ypos);

		// Cursor state is only recorded when all three checks pass. Otherwise CustomMouseData
		// keeps its previous values.
		if(!client.method_1493() && client.field_1724 != null && client.field_1724.field_7512 instanceof class_1703) {
			// Clamped between 0 and the window's reported sizes, so a cursor outside the window
			// maps to an edge.
			CustomMouseData.glfwCursorX = Math.clamp(xpos[0], 0.0, class_310.method_1551().method_22683().method_4489());
			CustomMouseData.glfwCursorY = Math.clamp(ypos[0], 0.0, class_310.method_1551().method_22683().method_4506());
			CustomMouseData.cursorDeltaX = field_1789 * deltaMultiplier;
			CustomMouseData.cursorDeltaY = field_1787 * deltaMultiplier;
		}

		// Nothing in this class clears the flag, so every updateMouse call is cancelled and the
		// original mouse handling never runs.
		if(blockMouseInput) {
			ci.cancel();
		}
	}

	@ModifyArg(method = "lockCursor", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/InputUtil;setCursorParameters(JIDD)V"), index = 1)
	private int customCursorLocking(int inputModeValue) {
		return CustomMouseData.useCustomCursorLocking ? GLFW.GLFW_CURSOR_HIDDEN : inputModeValue;
	}
}
