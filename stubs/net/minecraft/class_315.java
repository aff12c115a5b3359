// Stand-in for Minecraft's GameOptions: mouse sensitivity and field of view.
package net.minecraft;

public class class_315 {
	private final class_7172<Double> mouseSensitivity = new class_7172<>(0.5);
	public final class_7172<Integer> fov = new class_7172<>(70);

	public class_7172<Double> method_42495() {
		return mouseSensitivity;
	}
}
