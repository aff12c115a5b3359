/*
 * Checks the client Host starts: its mixins and first default config, mouse movement shifting the
 * free cursor instead of the player, where the cursor is clamped and where the crosshair, held
 * item and spyglass scope are drawn, and how fast the camera turns at the screen edges. Host's 854
 * by 480 window works at scale 2, so scaled coordinates span 427 by 240 with the centre at 213.5,
 * 120.
 */
package velmevel.freeaim;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.OptionalInt;

import net.minecraft.class_1703;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import velmevel.freeaim.mixin.client.CrosshairTargetMixinInterface;

class HostTest {
	private class_746 player;

	@BeforeEach
	void reset() {
		player = Host.reset();
	}

	@Test
	void startAppliesMixinsAndFirstLaunchWritesDefaults() {
		assertTrue(Host.CLIENT.field_1773 instanceof CrosshairTargetMixinInterface);
		// Host deletes the file before start, so this is the pretty-printed file that the first
		// start writes with every default.
		assertEquals("{\n  \"useOSMouse\": false,\n  \"useCustomCursorLocking\": false,\n  \"baseCameraSpeed\": 200.0,\n"
				+ "  \"verticalPercentage\": 90.0,\n  \"horizontalPercentage\": 90.0\n}", Host.FIRST_CONFIG);
	}

	@Test
	void mouseDeltasMoveTheCursorNotThePlayer() {
		Host.cursorAt(0, 0);
		Host.CLIENT.mouse.method_1600(0, 100, 100);
		Host.CLIENT.mouse.method_55793();
		Host.CLIENT.mouse.method_1600(0, 112, 94);
		Host.CLIENT.frame();
		// Deltas are measured between the reported positions 100, 100 and 112, 94, so moving up
		// gives -6; cursorX takes the 12 while yaw stays 0.
		assertEquals(12, CustomMouseData.cursorDeltaX, 1e-5);
		assertEquals(-6, CustomMouseData.cursorDeltaY, 1e-5);
		assertEquals(12, CustomMouseData.cursorX, 1e-5);
		assertEquals(0, player.method_36454());

		Host.CLIENT.paused = true;
		Host.CLIENT.mouse.method_1600(0, 142, 94);
		Host.CLIENT.frame();
		assertEquals(12, CustomMouseData.cursorDeltaX, 1e-5);
		assertEquals(12, CustomMouseData.cursorX, 1e-5);
	}

	@Test
	void osCursorIsClampedIntoTheWindow() {
		GLFW.glfwSetCursorPos(Host.CLIENT.method_22683().handle, -50, 9999);
		Host.CLIENT.frame();
		assertEquals(0, CustomMouseData.glfwCursorX);
		assertEquals(480, CustomMouseData.glfwCursorY);
	}

	@Test
	void crosshairIsDrawnCentredOnTheClampedCursor() {
		class_332 context = Host.cursorAt(30, 20);
		// Cursor 30, 20 from the centre lands at 243.5, 140, and the 15-pixel crosshair quad spans
		// 7.5 to each side: 236 to 251 and 132.5 to 147.5.
		assertArrayEquals(new float[] {236, 132.5f}, first(context.vertices().get(0)));
		assertArrayEquals(new float[] {251, 147.5f}, first(context.vertices().get(2)));
		assertEquals(487, CustomMouseData.actualCursorPosX, 1e-4);
		assertTrue(context.drawn.isEmpty());

		Host.cursorAt(1000, -1000);
		assertEquals(213.5, CustomMouseData.cursorX);
		assertEquals(-120, CustomMouseData.cursorY);

		CustomMouseData.useOSMouse = true;
		GLFW.glfwSetCursorPos(Host.CLIENT.method_22683().handle, 600, 100);
		context = Host.cursorAt(0, 0);
		// With the OS mouse on, the window position 600, 100 halves to 300, 50 and the quad starts
		// 7.5 before both, so the 0, 0 given to cursorAt is not used.
		assertArrayEquals(new float[] {292.5f, 42.5f}, first(context.vertices().get(0)));
	}

	private static float[] first(float[] vertex) {
		return new float[] {vertex[0], vertex[1]};
	}

	@Test
	void cameraTurnsOnlyBeyondTheEdgeBands() throws InterruptedException {
		assertTurn(213.5, 0, 200, 1);
		assertTurn(-213.5, 0, 200, -1);
		player.usingSpyglass = true;
		assertTurn(213.5, 0, 200 / 32f, 1);
		player.usingSpyglass = false;
		assertTurn(170, 95, 0, 0);
		assertEquals(0, player.method_36455());

		Host.cursorAt(0, 0);
		player.method_5808(0, 64, 0, 120, 20);
		Host.cursorAt(213.5, 120);
		assertTrue(player.method_36454() >= 120 && player.method_36454() < 130, "yaw " + player.method_36454());
		assertTrue(player.method_36455() >= 20 && player.method_36455() < 30, "pitch " + player.method_36455());

		CustomMouseData.baseCameraSpeed = 1_000_000;
		Host.cursorAt(0, 120);
		// Even the 5 ms pause at 1,000,000 degrees per second gives 5000 degrees, so pitch must
		// stop at the 90 and -90 limits.
		Thread.sleep(5);
		Host.cursorAt(0, 120);
		assertEquals(90, player.method_36455());
		Host.cursorAt(0, -120);
		assertEquals(-90, player.method_36455());
	}

	@Test
	void noTurnWhilePausedOrInAMenu() throws InterruptedException {
		Host.CLIENT.paused = true;
		assertTurn(213.5, 0, 0, 0);
		Host.CLIENT.paused = false;
		Host.CLIENT.field_1755 = new class_437() {};
		assertTurn(213.5, 0, 0, 0);
	}

	private void assertTurn(double cursorX, double cursorY, float speed, int sign) throws InterruptedException {
		long start = System.nanoTime();
		Host.cursorAt(cursorX, cursorY);
		float before = player.method_36454();
		Thread.sleep(40);
		Host.cursorAt(cursorX, cursorY);
		double turned = (player.method_36454() - before) * sign;
		// turned must be at least what the speed gives in the 40 ms sleep, with 1 ms of slack (7.8
		// degrees at 200), and at most what it gives over the whole elapsed time plus 2 ms; sign
		// makes a falling yaw count positive.
		double seconds = (System.nanoTime() - start) / 1e9 + 0.002;
		assertTrue(turned >= speed * 0.039 && turned <= speed * seconds, "turned " + turned);
	}

	@Test
	void joiningPutsTheCursorBackAtTheCentre() {
		Host.cursorAt(50, 40);
		Host.CLIENT.joinWorld(Host.WORLD);
		assertEquals(0, CustomMouseData.cursorX);
		assertEquals(0, CustomMouseData.cursorY);
	}

	@Test
	void heldItemTurnsWithTheCursorAndTheStackStaysBalanced() {
		Host.cursorAt(80, -40);
		Matrix4f expected = new Matrix4f().rotateY((float) Math.toRadians(-10)).rotateX((float) Math.toRadians(10)).translate(0.56f, -0.52f, -0.72f);
		assertTrue(expected.equals(Host.CLIENT.field_1773.heldItemRenderer.drawnWith.get(0), 1e-5f));
		// A depth of 1 after the frame means every push made while drawing the held item was
		// popped.
		assertEquals(1, Host.CLIENT.field_1773.matrices.depth());
	}

	@Test
	void spyglassScopeFollowsTheCursor() {
		player.usingSpyglass = true;
		class_332 context = Host.cursorAt(20, 10);
		// Cursor 20, 10 moves the centre to 233.5, 130; the 240-pixel scope starts 120 before it,
		// at 113 (from 113.5) and 10, and four fills cover the rest of the 427 by 240 screen.
		assertEquals(List.of("texture minecraft:textures/misc/spyglass_scope.png 113 10 240 240", "fill 0 250 427 240",
				"fill 0 0 427 10", "fill 0 10 113 250", "fill 353 10 427 250"), context.drawn);
	}

	@Test
	void handledScreensStillOpenAndClose() {
		class_1703 playerHandler = player.field_7512;
		OptionalInt syncId = player.method_17355((id, opener) -> new class_1703(id) {});
		assertTrue(syncId.isPresent());
		assertEquals(syncId.getAsInt(), player.field_7512.syncId);
		assertNotSame(playerHandler, player.field_7512);
		player.method_7346();
		assertSame(playerHandler, player.field_7512);
	}
}
