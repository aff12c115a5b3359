/*
 * Re-aims a new fishing bobber after its constructor finishes. If the local player cast it, the
 * bobber starts at the eye position and flies toward the point under the free cursor. Otherwise
 * its position and velocity are recomputed from the thrower's yaw and pitch. Both paths scale each
 * axis by 0.6/length plus a random term, set the velocity, and derive yaw and pitch from it. They
 * also copy those angles into the previous-rotation fields.
 */
package velmevel.freeaim.mixin.client;

import velmevel.freeaim.CustomMouseData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1536;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3959;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1536.class)
public abstract class FishingBobberEntityMixin extends class_1297 {
	/**
	 * Present only because the class extends class_1297.
	 */
	private FishingBobberEntityMixin(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	/**
	 * Shadowed target-class method, called with the thrower before any aiming.
	 */
	@Shadow
	protected abstract void method_7432(@Nullable class_1297 target);

	/**
	 * Runs at TAIL of the player-thrower constructor, so each value set here overwrites what that
	 * constructor set.
	 */
	@Inject(at = @At("TAIL"), method = "<init>(Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/world/World;II)V")
	public void init(class_1657 thrower, class_1937 world, int luckBonus, int waitTimeReductionTicks, CallbackInfo ci) {
		this.method_7432(thrower);

		var client = class_310.method_1551();
		// UUID check against the local player; bobbers cast by other players take the else branch.
		if (thrower.method_5667().equals(client.field_1724.method_5667())) {
			// Cursor ray cast using the thrower's block and entity reach and tick delta 0.
			var rayTraceResult = CustomMouseData.findCrosshairTarget(client.field_1719,
					thrower.method_55754(), thrower.method_55755(), 0f, class_3959.class_242.field_1348);
			var targetPosition = rayTraceResult.method_17784();
			var startPosition = thrower.method_33571();

			var velocity = targetPosition.method_1020(startPosition).method_1029();
			// Places the bobber at the eye position, without the 0.3 sideways offset the other
			// branch applies.
			this.method_5808(startPosition.field_1352, startPosition.field_1351, startPosition.field_1350, thrower.method_36454(), thrower.method_36455());

			double length = velocity.method_1033();
			// velocity is already unit length, so length is 1 and each axis becomes its direction
			// times 0.6 plus its own random term from method_43385.
			velocity = velocity.method_18805(0.6 / length + this.field_5974.method_43385(0.5, 0.0103365), 0.6 / length + this.field_5974.method_43385(0.5, 0.0103365), 0.6 / length + this.field_5974.method_43385(0.5, 0.0103365));
			this.method_18799(velocity);

			// Yaw comes from the arc-tangent of x and z, and pitch from y against horizontal
			// length. Both are converted from radians to degrees.
			this.method_36456((float)(class_3532.method_15349(velocity.field_1352, velocity.field_1350) * 57.29577951308232));
			this.method_36457((float)(class_3532.method_15349(velocity.field_1351, velocity.method_37267()) * 57.29577951308232));
			// Previous yaw and pitch are copied so interpolation starts from the new angles, not
			// the constructor's.
			this.field_5982 = this.method_36454();
			this.field_6004 = this.method_36455();
		} else {
			float pitch = thrower.method_36455();
			float yaw = thrower.method_36454();
			// Degrees are converted to radians, with an extra -π on yaw. At yaw 0 the angle is -π,
			// so yawCos = -1 and yawSin ≈ 0, and the velocity below starts as (0, y, 1), facing
			// +z.
			float yawCos = class_3532.method_15362(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
			float yawSin = class_3532.method_15374(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
			float negatedPitchCos = -class_3532.method_15362(-pitch * ((float)Math.PI / 180F));
			float pitchSin = class_3532.method_15374(-pitch * ((float)Math.PI / 180F));
			// Starts 0.3 blocks ahead of the thrower horizontally, at eye height. With yaw 0, z
			// grows by 0.3 and x is unchanged.
			double x = thrower.method_23317() - yawSin * 0.3;
			double y = thrower.method_23320();
			double z = thrower.method_23321() - yawCos * 0.3;
			this.method_5808(x, y, z, yaw, pitch);
			// The vertical component is clamped to [-5, 5], bounding it when negatedPitchCos is near zero.
			class_243 velocity = new class_243(-yawSin, class_3532.method_15363(-(pitchSin / negatedPitchCos), -5.0F, 5.0F), -yawCos);
			double length = velocity.method_1033();
			velocity = velocity.method_18805(0.6 / length + this.field_5974.method_43385(0.5, 0.0103365), 0.6 / length + this.field_5974.method_43385(0.5, 0.0103365), 0.6 / length + this.field_5974.method_43385(0.5, 0.0103365));
			this.method_18799(velocity);
			// Same angle derivation as the cursor branch, but with a float-precision degrees
			// factor.
			this.method_36456((float)(class_3532.method_15349(velocity.field_1352, velocity.field_1350) * 57.2957763671875));
			this.method_36457((float)(class_3532.method_15349(velocity.field_1351, velocity.method_37267()) * 57.2957763671875));
			this.field_5982 = this.method_36454();
			this.field_6004 = this.method_36455();
		}
	}
}
