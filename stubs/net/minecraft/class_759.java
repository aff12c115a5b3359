// Stand-in for Minecraft's HeldItemRenderer: draws each hand's item and records the matrix it drew with.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_759 {
	public final List<Matrix4f> drawnWith = new ArrayList<>();

	public void renderItem(float tickDelta, class_4587 matrices, class_4597.class_4598 vertexConsumers, class_746 player, int light) {
		drawnWith.clear();
		for (class_1268 hand : class_1268.values()) {
			method_3228(player, tickDelta, player.method_36455(), hand, 0, new class_1799(null), 0, matrices, vertexConsumers, light);
		}
	}

	private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
		matrices.method_22903();
		// Only this fixed base offset is applied; Minecraft also shifts by equip and swing
		// progress and then draws the item.
		matrices.translate(hand == class_1268.field_5808 ? 0.56f : -0.56f, -0.52f, -0.72f);
		drawnWith.add(new Matrix4f(matrices.method_23760().method_23761()));
		matrices.method_22909();
	}
}
