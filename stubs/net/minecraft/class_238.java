// Stand-in for Minecraft's Box: an axis-aligned box.
package net.minecraft;

public class class_238 {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}

	public class_238 method_1009(double x, double y, double z) {
		return new class_238(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
	}

	public class_238 method_18804(class_243 scale) {
		return new class_238(minX + Math.min(0, scale.field_1352), minY + Math.min(0, scale.field_1351), minZ + Math.min(0, scale.field_1350),
				maxX + Math.max(0, scale.field_1352), maxY + Math.max(0, scale.field_1351), maxZ + Math.max(0, scale.field_1350));
	}

	public boolean intersects(class_238 other) {
		return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
	}

	/** Where the segment from start to end first enters this box, or null. */
	public class_243 raycast(class_243 start, class_243 end) {
		double[] low = {minX, minY, minZ};
		double[] high = {maxX, maxY, maxZ};
		double[] from = {start.field_1352, start.field_1351, start.field_1350};
		double[] along = {end.field_1352 - from[0], end.field_1351 - from[1], end.field_1350 - from[2]};
		// A start inside the box gives the start itself, where Minecraft's box raycast finds no
		// hit; a miss is null here rather than an empty Optional.
		double enter = 0;
		double exit = 1;
		for (int axis = 0; axis < 3; axis++) {
			if (along[axis] == 0) {
				if (from[axis] < low[axis] || from[axis] > high[axis]) {
					return null;
				}
				continue;
			}
			double t1 = (low[axis] - from[axis]) / along[axis];
			double t2 = (high[axis] - from[axis]) / along[axis];
			enter = Math.max(enter, Math.min(t1, t2));
			exit = Math.min(exit, Math.max(t1, t2));
		}
		return enter <= exit ? start.method_1031(along[0] * enter, along[1] * enter, along[2] * enter) : null;
	}
}
