package velmevel.freeaim.mixin.client;

import velmevel.freeaim.CustomMouseData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_8046;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1676.class)
public abstract class ProjectileEntityMixin extends class_1297 implements class_8046 {

	public ProjectileEntityMixin(class_1299<? extends class_1676> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Shadow public abstract void method_7485(double x, double y, double z, float speed, float divergence);

	/**
	 * This always cancels, so the original rotation-based velocity code never runs and this method
	 * is the only path.
	 */
	@Inject(at = @At("HEAD"), method = "setVelocity(Lnet/minecraft/entity/Entity;FFFFF)V", cancellable = true)
	public void setVelocity(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence, CallbackInfo ci) {
		class_1657 currentPlayer = class_310.method_1551().field_1724;

		class_239 raycastedHitResult = CustomMouseData.findCrosshairTarget(class_310.method_1551().method_1560(),currentPlayer.method_55754(),currentPlayer.method_55755(),0f,class_3959.class_242.field_1348);

		// The ray starts at the camera entity, not the shooter, so the direction matches the view
		// the cursor target was picked from.
		class_1297 camera = class_310.method_1551().method_1560();
		class_243 eyesPos = camera.method_19538().method_1031(0,camera.method_18381(camera.method_18376()),0);
		class_243 targetPos = raycastedHitResult.method_17784();
		// Normalised so the angle math below works on a unit vector.
		class_243 dirVecNorm = targetPos.method_1020(eyesPos).method_1029();

		// Only shots fired by the local player are re-aimed at the cursor target
		if (shooter.method_5667().equals(currentPlayer.method_5667())) {
			// The 180/PI factor turns radians into degrees. The factors below turn them back at
			// 0.017453292 per degree.
			yaw = (float) (class_3532.method_15349(dirVecNorm.field_1350, dirVecNorm.field_1352) * (180.0 / Math.PI)) - 90;
			pitch = (float) -(class_3532.method_15349(dirVecNorm.field_1351, (float) Math.sqrt(dirVecNorm.field_1350*dirVecNorm.field_1350 + dirVecNorm.field_1352*dirVecNorm.field_1352)) * (180.0 / Math.PI));
		}

		// Convert yaw/pitch into a direction vector.
		float directionX = -class_3532.method_15374(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
        // Roll offsets only the vertical component. Yaw and pitch alone set the horizontal ones.
        float directionY = -class_3532.method_15374((pitch + roll) * 0.017453292F);
		float directionZ = class_3532.method_15362(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);

		method_7485(directionX,directionY,directionZ,speed,divergence);
		class_243 vec3d = shooter.method_60478();
		// Adds the shooter's vector to the new velocity. Its vertical part is left out when the
		// shooter's method_24828 check is true.
		method_18799(method_18798().method_1031(vec3d.field_1352, shooter.method_24828() ? 0.0 : vec3d.field_1351, vec3d.field_1350));
		ci.cancel();
	}

}
