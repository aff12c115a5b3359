// Stand-in for Minecraft's Sprite: a square of an atlas.
package net.minecraft;

public class class_1058 {
	private final class_2960 atlasId;
	private final float minU, minV, size;

	public class_1058(class_2960 atlasId, float minU, float minV, float size) {
		this.atlasId = atlasId;
		this.minU = minU;
		this.minV = minV;
		this.size = size;
	}

	public class_2960 method_45852() {
		return atlasId;
	}

	public float method_4594() {
		return minU;
	}

	/**
	 * Both the U and V ends add the one size, so the sprite is always square in texture space,
	 * where Minecraft's sprite keeps separate U and V bounds.
	 */
	public float method_4577() {
		return minU + size;
	}

	public float method_4593() {
		return minV;
	}

	public float method_4575() {
		return minV + size;
	}
}
