// Stand-in for Minecraft's Window: a real GLFW window whose GL context is current on this thread.
package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

public final class class_1041 {
	public final long handle;

	public class_1041(int width, int height) {
		GLFWErrorCallback.createPrint(System.err).set();
		if (!GLFW.glfwInit()) {
			throw new IllegalStateException("GLFW could not start: is there a display?");
		}
		handle = GLFW.glfwCreateWindow(width, height, "FreeAim", 0, 0);
		if (handle == 0) {
			throw new IllegalStateException("GLFW could not open a window");
		}
		GLFW.glfwMakeContextCurrent(handle);
		GLFW.glfwFocusWindow(handle);
	}

	private int[] framebufferSize() {
		int[] width = new int[1];
		int[] height = new int[1];
		GLFW.glfwGetFramebufferSize(handle, width, height);
		return new int[] {width[0], height[0]};
	}

	public int method_4489() {
		return framebufferSize()[0];
	}

	public int method_4506() {
		return framebufferSize()[1];
	}

	/** The automatic GUI scale: the largest that leaves at least 320 by 240 scaled pixels. */
	public double method_4495() {
		int scale = 1;
		while (scale < method_4489() / 320 && scale < method_4506() / 240) {
			scale++;
		}
		return scale;
	}
}
