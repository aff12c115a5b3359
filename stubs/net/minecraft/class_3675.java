// Stand-in for Minecraft's InputUtil: sets the GLFW cursor mode and position.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_3675 {
	public static void method_15984(long handle, int inputModeValue, double x, double y) {
		GLFW.glfwSetCursorPos(handle, x, y);
		GLFW.glfwSetInputMode(handle, GLFW.GLFW_CURSOR, inputModeValue);
	}
}
