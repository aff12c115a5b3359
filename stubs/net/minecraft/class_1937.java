// Stand-in for Minecraft's World: solid blocks as boxes, a list of entities, and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 {
	public final List<class_238> blocks = new ArrayList<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();

	public class_3965 method_17742(class_3959 context) {
		// Shape and fluid settings in the context are ignored: every listed box counts as a solid
		// block.
		class_243 nearest = null;
		for (class_238 block : blocks) {
			class_243 hit = block.raycast(context.start, context.end);
			if (hit != null && (nearest == null || hit.method_1025(context.start) < nearest.method_1025(context.start))) {
				nearest = hit;
			}
		}
		return nearest == null ? new class_3965(context.end, true) : new class_3965(nearest, false);
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		// The sound is only recorded as text; nothing is played, and the excepted player, volume
		// and pitch are dropped.
		sounds.add(sound.id + " at " + new class_243(x, y, z));
	}
}
