// Stand-in for Minecraft's EntityType: an entity's size and eye height.
package net.minecraft;

public class class_1299<T extends class_1297> {
	public final float width;
	public final float height;
	public final float eyeHeight;

	public class_1299(float width, float height, float eyeHeight) {
		this.width = width;
		this.height = height;
		this.eyeHeight = eyeHeight;
	}
}
