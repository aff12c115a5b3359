// Stand-in for Minecraft's GuiAtlasManager: each sprite asked for gets the next 16th square of the GUI atlas.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8658 {
	private final class_2960 atlasId = new class_2960("minecraft", "textures/atlas/gui.png");
	private final Map<String, class_1058> sprites = new HashMap<>();

	public class_1058 method_18667(class_2960 id) {
		return sprites.computeIfAbsent(id.toString(), key -> new class_1058(atlasId, sprites.size() % 16 / 16f, sprites.size() / 16 / 16f, 1 / 16f));
	}
}
