// Stand-in for Minecraft's GameRenderer: updates the crosshair target and draws the held items.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 {
	private final class_310 client;
	private final class_4184 camera = new class_4184();
	public final class_759 heldItemRenderer = new class_759();
	public final class_4587 matrices = new class_4587();

	public class_757(class_310 client) {
		this.client = client;
	}

	public void render(float tickDelta) {
		class_1297 cameraEntity = client.method_1560();
		if (cameraEntity != null) {
			client.crosshairTarget = method_56153(cameraEntity, client.field_1724.method_55754(), client.field_1724.method_55755(), tickDelta);
			heldItemRenderer.renderItem(tickDelta, matrices, new class_4597.class_4598(), client.field_1724, 15728880);
		}
	}

	private class_239 method_56153(class_1297 camera, double blockInteractionRange, double entityInteractionRange, float tickDelta) {
		class_243 eyes = camera.method_5836(tickDelta);
		class_243 reach = camera.method_5828(tickDelta).method_1021(Math.max(blockInteractionRange, entityInteractionRange));
		class_243 end = eyes.method_1031(reach.field_1352, reach.field_1351, reach.field_1350);
		class_239 block = camera.method_37908().method_17742(new class_3959(eyes, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, camera));
		class_3966 entity = class_1675.method_18075(camera, eyes, end, camera.method_5829().method_18804(reach), class_1297::method_5863, block.method_17784().method_1025(eyes));
		return entity != null ? entity : block;
	}

	private float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
		// Returns the option as is; Minecraft also applies the movement and spyglass multiplier
		// and the underwater and death adjustments.
		return client.field_1690.fov.method_41753();
	}

	public class_4184 method_19418() {
		return camera;
	}

	public Matrix4f method_22973(float fov) {
		class_1041 window = client.method_22683();
		return new Matrix4f().perspective((float) Math.toRadians(fov), (float) window.method_4489() / window.method_4506(), 0.05f, 256f);
	}
}
