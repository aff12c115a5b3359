// Stand-in for Minecraft's DrawContext: records what is drawn instead of rendering it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import velmevel.freeaim.DrawContextFloatDrawTexture;

public class class_332 implements DrawContextFloatDrawTexture {
	private final class_310 client;
	private final class_4587 field_44657 = new class_4587();
	private final class_4597.class_4598 field_44658 = new class_4597.class_4598();
	private final class_8658 field_45337;
	public final List<String> drawn = new ArrayList<>();

	public class_332(class_310 client, class_8658 guiAtlasManager) {
		this.client = client;
		this.field_45337 = guiAtlasManager;
	}

	public List<float[]> vertices() {
		return field_44658.vertices;
	}

	public int method_51421() {
		return (int) Math.ceil(client.method_22683().method_4489() / client.method_22683().method_4495());
	}

	public int method_51443() {
		return (int) Math.ceil(client.method_22683().method_4506() / client.method_22683().method_4495());
	}

	public void method_52706(Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y, int width, int height) {
		// Records only the sprite id; Minecraft looks the sprite up through the GUI atlas manager,
		// which field_45337 holds but this stub never reads.
		drawn.add("gui texture " + sprite + " " + x + " " + y + " " + width + " " + height);
	}

	public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		drawn.add("texture " + sprite + " " + x + " " + y + " " + width + " " + height);
	}

	public void method_48196(class_1921 layer, int x1, int y1, int x2, int y2, int z, int color) {
		drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2);
	}
}
