// Stand-in for Minecraft's ProjectileUtil: the nearest entity whose box the segment crosses.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
	public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
		class_3966 nearest = null;
		double nearestDistance = maxDistance;
		for (class_1297 other : entity.method_37908().entities) {
			if (other == entity || !predicate.test(other) || !box.intersects(other.method_5829())) {
				continue;
			}
			// Each candidate's own box is tested as is, where Minecraft first grows it by 0.3.
			class_243 hit = other.method_5829().raycast(min, max);
			if (hit != null && min.method_1025(hit) < nearestDistance) {
				nearest = new class_3966(other, hit);
				nearestDistance = min.method_1025(hit);
			}
		}
		return nearest;
	}
}
