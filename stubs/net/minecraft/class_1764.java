// Stand-in for Minecraft's CrossbowItem: fires a loaded bolt and plays the shot sound.
package net.minecraft;

import org.joml.Vector3f;

public class class_1764 extends class_1792 {
	public void shootAll(class_1309 shooter, class_1676 projectile, class_1309 target) {
		method_7763(shooter, projectile, 0, 3.15f, 1.0f, 0.0f, target);
	}

	protected void method_7763(class_1309 shooter, class_1676 projectile, int index, float speed, float divergence, float yaw, class_1309 target) {
		// Target is ignored here, unlike Minecraft, which aims the shot at a given target.
		Vector3f velocity = method_57343(shooter, shooter.method_5828(1), yaw);
		projectile.method_7485(velocity.x, velocity.y, velocity.z, speed, divergence);
		shooter.method_37908().method_43128(null, shooter.method_23317(), shooter.method_23318(), shooter.method_23321(), class_3417.field_15187, shooter.method_5634(), 1.0f, method_57342(shooter.method_59922(), index));
	}

	private static Vector3f method_57343(class_1309 shooter, class_243 direction, float yaw) {
		return direction.method_46409().normalize().rotateY((float) Math.toRadians(yaw));
	}

	private static float method_57342(class_5819 random, int index) {
		return index == 0 ? 1.0f : (float) (0.9 + 0.2 * random.nextDouble());
	}
}
