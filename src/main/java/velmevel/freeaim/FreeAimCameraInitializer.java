/*
 * Loads the settings when the client starts and resets cursorX and cursorY on each join. After
 * every world render, it turns the player while the cursor sits past a percentage boundary near a
 * screen edge. The render hook turns the elapsed milliseconds into seconds and adds
 * baseCameraSpeed times that delta to yaw or pitch.
 */
package velmevel.freeaim;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class FreeAimCameraInitializer implements ClientModInitializer {

	/**
	 * The render hook reloads these from the player every frame before adding any edge turn.
	 */
	private float fixedYaw;
	private float fixedPitch;
	private long previousFrameTimeMs;


	@Override
	public void onInitializeClient() {
		// Seeds the timestamp so the first frame's delta is measured from initialization instead
		// of from zero.
		previousFrameTimeMs = class_156.method_658();

		ClientLifecycleEvents.CLIENT_STARTED.register(client -> {

			CustomMouseData.load();

			// Each frame takes both angles from the player again before an edge turn.
			if (client.field_1724 != null) {
				fixedYaw = client.field_1724.method_36454();
				fixedPitch = client.field_1724.method_36455();
			}
		});

		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
			CustomMouseData.cursorX = 0;
			CustomMouseData.cursorY = 0;
		});

		WorldRenderEvents.END.register((listener) -> {
			long currentFrameTimeMs = class_156.method_658();
			// 16 ms since the last frame gives a delta of 0.016.
			float delta = (currentFrameTimeMs - previousFrameTimeMs) / 1000.0f;
			previousFrameTimeMs = currentFrameTimeMs;

			class_310 mc = class_310.method_1551();
			class_1657 player = mc.field_1724;

			// The timestamp is already advanced at this point, so frames skipped here are not
			// folded into the next delta.
			if (player == null || mc.method_1493() || mc.field_1755 != null) {
				return;
			}

			// An edge turn goes on from the player's current view, whatever set it last.
			fixedYaw = player.method_36454();
			fixedPitch = player.method_36455();

			float baseCameraSpeed = CustomMouseData.baseCameraSpeed;
			// When method_31550() is true, 200 becomes 6.25 per second.
			if (player.method_31550()) {
				baseCameraSpeed /= 32f;
			}

			// With 90, the boundaries are 0.9 and 0.1; at a method_4506() of 1080, the cursor must
			// pass 972 or fall under 108 to turn.
			float upperBoundaryVertical = CustomMouseData.verticalPercentage / 100;
			float lowerBoundaryVertical = (100 - CustomMouseData.verticalPercentage) / 100;
			float upperBoundaryHorizontal = CustomMouseData.horizontalPercentage / 100;
			float lowerBoundaryHorizontal = (100 - CustomMouseData.horizontalPercentage) / 100;

			System.out.println(lowerBoundaryVertical);
			System.out.println(upperBoundaryVertical);

			// Past the upper line the angle grows by speed times delta, below the lower line it
			// shrinks, and in between it stays the same.
			fixedYaw += CustomMouseData.actualCursorPosX > (class_310.method_1551().method_22683().method_4489() * upperBoundaryHorizontal) ? baseCameraSpeed * delta : CustomMouseData.actualCursorPosX < (class_310.method_1551().method_22683().method_4489() * lowerBoundaryHorizontal) ? -baseCameraSpeed * delta : 0;
			fixedPitch += CustomMouseData.actualCursorPosY > (class_310.method_1551().method_22683().method_4506() * upperBoundaryVertical) ? baseCameraSpeed * delta : CustomMouseData.actualCursorPosY < (class_310.method_1551().method_22683().method_4506() * lowerBoundaryVertical) ? -baseCameraSpeed * delta : 0;
			fixedPitch = Math.clamp(fixedPitch, -90.0f, 90.0f);

			// Each angle is written back only while the cursor lies outside its band.
			if (CustomMouseData.actualCursorPosX > (class_310.method_1551().method_22683().method_4489() * upperBoundaryHorizontal) || CustomMouseData.actualCursorPosX < (class_310.method_1551().method_22683().method_4489() * lowerBoundaryHorizontal)) {
				mc.field_1724.method_36456(fixedYaw);
			}

			if (CustomMouseData.actualCursorPosY > (class_310.method_1551().method_22683().method_4506() * upperBoundaryVertical) || CustomMouseData.actualCursorPosY < (class_310.method_1551().method_22683().method_4506() * lowerBoundaryVertical)) {
				mc.field_1724.method_36457(fixedPitch);
			}



		});
	}
}
