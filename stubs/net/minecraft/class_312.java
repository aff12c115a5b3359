// Stand-in for Minecraft's Mouse: the GLFW cursor callback gathers deltas; each frame's tick turns the player by them.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
	private final class_310 client;
	private double field_1795;
	private double field_1794;
	private double field_1789;
	private double field_1787;
	private boolean field_1783;

	public class_312(class_310 client) {
		this.client = client;
		GLFW.glfwSetCursorPosCallback(client.method_22683().handle, this::method_1600);
	}

	public void method_1600(long window, double x, double y) {
		if (field_1783) {
			field_1789 += x - field_1795;
			field_1787 += y - field_1794;
		}
		field_1795 = x;
		field_1794 = y;
	}

	public void method_55793() {
		method_1606(0.05);
		field_1789 = 0;
		field_1787 = 0;
	}

	private void method_1606(double timeDelta) {
		if (field_1783 && client.field_1724 != null) {
			// Unlike Minecraft, which first scales the deltas by the mouse sensitivity option,
			// this stub applies 0.15 to raw deltas and ignores timeDelta.
			client.field_1724.method_36456(client.field_1724.method_36454() + (float) field_1789 * 0.15f);
			client.field_1724.method_36457(Math.clamp(client.field_1724.method_36455() + (float) field_1787 * 0.15f, -90f, 90f));
		}
	}

	public boolean method_1613() {
		return field_1783;
	}

	public void method_1612() {
		if (!field_1783) {
			field_1783 = true;
			field_1795 = client.method_22683().method_4489() / 2;
			field_1794 = client.method_22683().method_4506() / 2;
			class_3675.method_15984(client.method_22683().handle, GLFW.GLFW_CURSOR_DISABLED, field_1795, field_1794);
		}
	}

	public void method_1610() {
		if (field_1783) {
			field_1783 = false;
			class_3675.method_15984(client.method_22683().handle, GLFW.GLFW_CURSOR_NORMAL, field_1795, field_1794);
		}
	}
}
