// Stand-in for Minecraft's RenderLayer: a named layer.
package net.minecraft;

public abstract class class_1921 {
	public final String name;

	protected class_1921(String name) {
		this.name = name;
	}

	public static class_1921 method_62277(class_2960 texture) {
		// A new layer comes back on each call, where Minecraft caches these.
		return new class_1921("gui_textured " + texture) {};
	}

	public static class_1921 method_51785() {
		return new class_1921("gui_overlay") {};
	}
}
