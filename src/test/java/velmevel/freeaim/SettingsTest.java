/*
 * Checks that settings survive a save and load, how loading treats missing or broken entries, that
 * the config screen reached through the modmenu entrypoint clamps, rounds and saves values, and
 * that custom cursor locking changes the window's cursor mode. Every test writes Host.CONFIG, the
 * one file the whole run shares.
 */
package velmevel.freeaim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import com.terraformersmc.modmenu.ModMenu;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class SettingsTest {
	@BeforeEach
	@AfterEach
	void reset() {
		// Saving right after reset, both before and after each test, leaves the file holding
		// defaults, so no test sees values another test wrote.
		Host.reset();
		CustomMouseData.save();
	}

	@Test
	void savedSettingsComeBackOnLoad() {
		CustomMouseData.useOSMouse = true;
		CustomMouseData.baseCameraSpeed = 350;
		CustomMouseData.horizontalPercentage = 75;
		CustomMouseData.save();
		Host.reset();
		CustomMouseData.load();
		assertEquals(true, CustomMouseData.useOSMouse);
		assertEquals(350, CustomMouseData.baseCameraSpeed);
		assertEquals(75, CustomMouseData.horizontalPercentage);
	}

	@Test
	void loadingFallsBackOnMissingNumbersAndFailsOnMissingBooleansOrBrokenFiles() throws IOException {
		CustomMouseData.baseCameraSpeed = 1;
		CustomMouseData.verticalPercentage = 1;
		CustomMouseData.horizontalPercentage = 1;
		Files.writeString(Host.CONFIG, "{\"useOSMouse\": true, \"useCustomCursorLocking\": true}");
		// Missing numbers take their defaults of 200 and 90, replacing the 1s set above rather
		// than keeping them.
		CustomMouseData.load();
		assertEquals(200, CustomMouseData.baseCameraSpeed);
		assertEquals(90, CustomMouseData.verticalPercentage);
		assertEquals(90, CustomMouseData.horizontalPercentage);

		Files.writeString(Host.CONFIG, "{\"useOSMouse\": true, \"baseCameraSpeed\": 5}");
		// A missing boolean, here useCustomCursorLocking, fails with IllegalStateException, and so
		// does cut-off JSON.
		assertThrows(IllegalStateException.class, CustomMouseData::load);
		Files.writeString(Host.CONFIG, "{\"useOSMouse\": tr");
		assertThrows(IllegalStateException.class, CustomMouseData::load);
	}

	@Test
	@SuppressWarnings("unchecked")
	void configScreenFromTheModMenuEntrypointEditsAndSaves() {
		YACLScreen screen = (YACLScreen) ModMenu.openConfigScreen(null);
		assertEquals(List.of("FreeAim Settings", "[FreeAim settings]", "Use operating system cursor: false", "Use custom cursor locking: false",
				"Camera speed: 200.0", "Vertical boundary screen percentage: 90.00%", "Horizontal boundary screen percentage: 90.00%"), screen.lines());
		Option<Float> speed = (Option<Float>) screen.option("Camera speed");
		Option<Float> vertical = (Option<Float>) screen.option("Vertical boundary screen percentage");
		assertEquals(200f, speed.defaultValue());
		speed.requestSet(5000f);
		// 5000 is held to the slider's top value of 1000 before it is ever applied.
		assertEquals(1000f, speed.pendingValue());
		vertical.requestSet(42.04f);
		// While still pending, 42.04 is shown as 42.00%, before any save.
		assertEquals("Vertical boundary screen percentage: 42.00%", screen.lines().get(5));
		speed.requestSet(312.4f);
		screen.save();
		Host.reset();
		CustomMouseData.load();
		// 312.4 comes back as 312 after save and load.
		assertEquals(312, CustomMouseData.baseCameraSpeed);
		assertEquals(42, CustomMouseData.verticalPercentage, 1e-4);
	}

	@Test
	void customCursorLockingHidesTheCursor() {
		long window = Host.CLIENT.method_22683().handle;
		CustomMouseData.useCustomCursorLocking = true;
		Host.CLIENT.mouse.method_1610();
		Host.CLIENT.mouse.method_1612();
		// With the setting on, the two mouse calls leave the GLFW cursor hidden; with it off, they
		// leave it disabled.
		assertEquals(GLFW.GLFW_CURSOR_HIDDEN, GLFW.glfwGetInputMode(window, GLFW.GLFW_CURSOR));
		CustomMouseData.useCustomCursorLocking = false;
		Host.CLIENT.mouse.method_1610();
		Host.CLIENT.mouse.method_1612();
		assertEquals(GLFW.GLFW_CURSOR_DISABLED, GLFW.glfwGetInputMode(window, GLFW.GLFW_CURSOR));
	}
}
