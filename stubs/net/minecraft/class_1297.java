// Stand-in for Minecraft's Entity: position, angles, velocity and box in plain math.
package net.minecraft;

import java.util.Random;
import java.util.UUID;

public abstract class class_1297 {
	private final class_1299<?> type;
	private final class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	protected final class_5819 field_5974 = new Random()::nextDouble;
	private double x, y, z;
	private float yaw, pitch;
	public float field_5982;
	public float field_6004;
	private class_243 velocity = new class_243(0, 0, 0);
	public boolean onGround;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	/** The start of a tick: the previous angles catch up with the current ones. */
	public void tick() {
		field_5982 = yaw;
		field_6004 = pitch;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_5819 method_59922() {
		return field_5974;
	}

	public void setPosition(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		setPosition(x, y, z);
		field_5982 = this.yaw = yaw;
		field_6004 = this.pitch = pitch;
	}

	public final double method_23317() {
		return x;
	}

	public final double method_23318() {
		return y;
	}

	public final double method_23321() {
		return z;
	}

	public final class_243 method_19538() {
		return new class_243(x, y, z);
	}

	public double method_23323(double heightScale) {
		return y + type.height * heightScale;
	}

	public class_4050 method_18376() {
		return class_4050.STANDING;
	}

	/**
	 * The pose argument is ignored and the type's one fixed eye height is returned, while
	 * Minecraft's entities look eye height up by pose.
	 */
	public final float method_18381(class_4050 pose) {
		return type.eyeHeight;
	}

	public final double method_23320() {
		return y + method_18381(method_18376());
	}

	public final class_243 method_33571() {
		return new class_243(x, method_23320(), z);
	}

	/**
	 * The tick delta is ignored and the eyes at the current position are returned, without
	 * Minecraft's blend from the previous tick's position.
	 */
	public final class_243 method_5836(float tickDelta) {
		return method_33571();
	}

	public final class_238 method_5829() {
		return new class_238(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public void method_36457(float pitch) {
		this.pitch = pitch;
	}

	public float method_5705(float tickDelta) {
		return field_5982 + (yaw - field_5982) * tickDelta;
	}

	public float method_5695(float tickDelta) {
		return field_6004 + (pitch - field_6004) * tickDelta;
	}

	public class_243 method_5828(float tickDelta) {
		return class_243.fromAngles(method_5695(tickDelta), method_5705(tickDelta));
	}

	public final class_243 method_18864(float tickDelta) {
		return class_243.fromAngles(method_5695(tickDelta) - 90, method_5705(tickDelta));
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public class_243 method_60478() {
		return velocity;
	}

	public boolean method_24828() {
		return onGround;
	}

	public class_3419 method_5634() {
		return class_3419.NEUTRAL;
	}

	public boolean method_7325() {
		return false;
	}

	public boolean method_5863() {
		return false;
	}

	@Override
	public String toString() {
		return (getClass().isAnonymousClass() ? getClass().getSuperclass() : getClass()).getSimpleName() + method_19538();
	}
}
