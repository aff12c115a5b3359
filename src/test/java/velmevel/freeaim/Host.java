package velmevel.freeaim;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

/**
 * One client for all tests, started as the launch starts it, in the launch's small world: a wall of
 * blocks at z 4 to 5 and a mob at -1.5 64 2.5 before it, the player at 0 64 0 looking to +Z.
 */
final class Host {
	static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("freeaim.json");
	static final class_310 CLIENT;
	static final String FIRST_CONFIG;
	static final class_1937 WORLD = Launch.smallWorld();
	static final class_1309 MOB = (class_1309) WORLD.entities.getFirst();

	static {
		try {
			Files.deleteIfExists(CONFIG);
			CLIENT = new class_310(854, 480);
			CLIENT.start();
			FIRST_CONFIG = Files.readString(CONFIG);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
		CLIENT.joinWorld(WORLD);
	}

	/** Defaults, cursor at the centre, player at the start, nothing paused or open. */
	static class_746 reset() {
		CustomMouseData.useOSMouse = false;
		CustomMouseData.useCustomCursorLocking = false;
		CustomMouseData.baseCameraSpeed = 200;
		CustomMouseData.verticalPercentage = 90;
		CustomMouseData.horizontalPercentage = 90;
		CLIENT.paused = false;
		CLIENT.field_1755 = null;
		class_746 player = CLIENT.field_1724;
		player.method_5808(0, 64, 0, 0, 0);
		player.usingSpyglass = false;
		return player;
	}

	/**
	 * Puts the free cursor at x, y scaled pixels from the centre and runs two frames: the HUD sets
	 * the cursor's window position after the world render, so the second frame uses it throughout.
	 */
	static class_332 cursorAt(double x, double y) {
		CustomMouseData.cursorX = x;
		CustomMouseData.cursorY = y;
		CLIENT.mouse.method_55793();
		CLIENT.frame();
		return CLIENT.frame();
	}
}
