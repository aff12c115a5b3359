/*
 * Replaces the crossbow's projectile launch so the local player's untargeted shots head toward the
 * point under the free cursor. The handler runs at the head of shoot and picks a direction by one
 * of three paths: an explicit target, the local player, or any other shooter. It then launches the
 * projectile and plays the shot sound with a pitch from the shadowed helper. Last, it cancels so
 * the original body never runs.
 */
package velmevel.freeaim.mixin.client;

import velmevel.freeaim.CustomMouseData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1764;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3959;
import net.minecraft.class_5819;

import org.apache.commons.lang3.NotImplementedException;
import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1764.class)
public abstract class CrossbowItemMixin {
	/**
	 * Shadow of a private helper in the target class, so the body here is never executed. It turns
	 * a target offset and the yaw into a shot direction.
	 */
	@Shadow
	private static Vector3f method_57343(class_1309 shooter, class_243 positionOffset, float shooterYaw) {
		throw new NotImplementedException("This function is ignored");
	}

	/**
	 * Shadowed helper giving the shot sound's pitch from the shooter's random source and the
	 * projectile index.
	 */
	@Shadow
	private static float method_57342(class_5819 randomSource, int soundIndex) {
		throw new NotImplementedException("This function is ignored");
	}

	@Inject(method = "shoot", at = @At("HEAD"), cancellable = true)
	protected void shoot(class_1309 shooter, class_1676 projectile, int index, float speed, float divergence,
							 float yaw, @Nullable class_1309 target, CallbackInfo ci) {
		Vector3f shotDirection;
		if (target != null) {
			double deltaX = target.method_23317() - shooter.method_23317();
			double deltaZ = target.method_23321() - shooter.method_23321();
			double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
			// Aims at a point about a third of the way up the target, raised by 0.2 per block of
			// horizontal distance. For example, a target 10 blocks away adds 2 to the vertical
			// offset.
			double targetY = target.method_23323(0.3333333333333333) - projectile.method_23318() + horizontalDistance * 0.2F;
			shotDirection = method_57343(shooter, new class_243(deltaX, targetY, deltaZ), yaw);
		} else {
			var client = class_310.method_1551();
			// Compares UUIDs with the local player, so only that player's shots follow the cursor.
			// Other shooters take the view-based branch below.
			if (shooter.method_5667().equals(client.field_1724.method_5667())) {
				// Ray-casts through the cursor using the shooter's block and entity reach, tick
				// delta 0, and the same fluid mode that CrosshairTargetMixin passes.
				var rayTraceResult = CustomMouseData.findCrosshairTarget(client.field_1719,
						((class_1657) shooter).method_55754(), ((class_1657) shooter).method_55755(), 0f, class_3959.class_242.field_1348);
				var targetPosition = rayTraceResult.method_17784();
				// Unit vector from the shooter's eye position to the hit point.
				var lookDirection = targetPosition.method_1020(shooter.method_33571()).method_1029();
				shotDirection = new Vector3f((float)lookDirection.field_1352, (float)lookDirection.field_1351, (float)lookDirection.field_1350);
			} else {
				// Turns the look vector by yaw degrees about the axis from method_18864, so each
				// projectile index can leave at its own angle.
				class_243 rotationAxis = shooter.method_18864(1.0F);
				Quaternionf rotation = (new Quaternionf()).setAngleAxis(yaw * ((float)Math.PI / 180F), rotationAxis.field_1352, rotationAxis.field_1351, rotationAxis.field_1350);
				class_243 lookVector = shooter.method_5828(1.0F);
				shotDirection = lookVector.method_46409().rotate(rotation);
			}
		}

		// Speed and divergence pass through unchanged from the caller.
		projectile.method_7485(shotDirection.x(), shotDirection.y(), shotDirection.z(), speed, divergence);
		float soundPitch = method_57342(shooter.method_59922(), index);
		shooter.method_37908().method_43128((class_1657)null, shooter.method_23317(), shooter.method_23318(), shooter.method_23321(), class_3417.field_15187, shooter.method_5634(), 1.0F, soundPitch);
		// Cancelling skips the original body, which would otherwise launch the projectile and play
		// the sound a second time.
		ci.cancel();
	}
}
