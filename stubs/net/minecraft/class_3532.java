// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public class class_3532 {
	public static double method_15349(double y, double x) {
		return Math.atan2(y, x);
	}

	public static float method_15362(float value) {
		// Exact here, while Minecraft reads sine and cosine from a precomputed table.
		return (float) Math.cos(value);
	}

	public static float method_15374(float value) {
		return (float) Math.sin(value);
	}

	public static float method_15363(float value, float min, float max) {
		return Math.clamp(value, min, max);
	}

	public static int method_15375(float value) {
		return (int) Math.floor(value);
	}

	public static double method_33723(double value) {
		return value * value;
	}
}
