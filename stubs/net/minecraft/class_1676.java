// Stand-in for Minecraft's ProjectileEntity: an owner and a velocity.
package net.minecraft;

public abstract class class_1676 extends class_1297 implements class_8046 {
	public static final class_1299<class_1676> ARROW = new class_1299<>(0.5f, 0.5f, 0.13f);
	private class_1297 owner;

	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
		super(type, world);
	}

	public void method_7432(class_1297 entity) {
		owner = entity;
	}

	@Override
	public class_1297 method_24921() {
		return owner;
	}

	public void method_7485(double x, double y, double z, float speed, float divergence) {
		// Divergence is ignored, so none of Minecraft's random spread is added.
		method_18799(new class_243(x, y, z).method_1029().method_1021(speed));
	}

	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		// The shooter's own velocity is not added, unlike Minecraft.
		class_243 direction = class_243.fromAngles(pitch + roll, yaw);
		method_7485(direction.field_1352, direction.field_1351, direction.field_1350, speed, divergence);
	}
}
