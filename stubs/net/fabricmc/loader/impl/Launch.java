// Stand-in for the game launch: starts the client with the mod, optionally changes settings through the config screen, joins a small world and runs frames.
package net.fabricmc.loader.impl;

import java.util.Arrays;
import java.util.Locale;

import com.terraformersmc.modmenu.ModMenu;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1536;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3959;

import org.lwjgl.glfw.GLFW;

import velmevel.freeaim.CustomMouseData;

public final class Launch {
	public static void main(String[] args) throws Exception {
		int frames = args.length > 0 ? Integer.parseInt(args[0]) : 300;
		class_310 client = new class_310(854, 480);
		client.start();
		if (args.length > 1) {
			configure(Arrays.copyOfRange(args, 1, args.length));
		}
		class_1937 world = smallWorld();
		client.joinWorld(world);
		client.field_1724.setPosition(0, 64, 0);
		int mode = GLFW.glfwGetInputMode(client.method_22683().handle, GLFW.GLFW_CURSOR);
		System.out.println("joined; cursor mode " + (mode == GLFW.GLFW_CURSOR_HIDDEN ? "hidden" : mode == GLFW.GLFW_CURSOR_DISABLED ? "disabled" : "normal"));
		for (int frame = 1; frame <= frames; frame++) {
			long start = System.nanoTime();
			class_332 context = client.frame();
			float[] first = context.vertices().get(0);
			float[] third = context.vertices().get(2);
			System.out.printf(Locale.ROOT, "frame %d cursor %.1f %.1f crosshair %.1f %.1f yaw %.2f pitch %.2f target %s%n", frame,
					CustomMouseData.cursorX, CustomMouseData.cursorY, (first[0] + third[0]) / 2, (first[1] + third[1]) / 2,
					client.field_1724.method_36454(), client.field_1724.method_36455(), client.crosshairTarget);
			Thread.sleep(Math.max(0, 16 - (System.nanoTime() - start) / 1_000_000));
		}
		try {
			System.out.println("item raycast: " + new class_1792().use(world, client.field_1724));
		} catch (ClassCastException e) {
			System.out.println("item raycast failed: " + e.getMessage());
		}
		class_1676 arrow = projectile(world, client);
		arrow.method_24919(client.field_1724, client.field_1724.method_36455(), client.field_1724.method_36454(), 0, 3.0f, 1.0f);
		System.out.println("bow: arrow flies toward " + aim(arrow));
		class_1676 bolt = projectile(world, client);
		new class_1764().shootAll(client.field_1724, bolt, null);
		System.out.println("crossbow: bolt flies toward " + aim(bolt) + "; sound " + world.sounds.getLast());
		System.out.println("fishing: bobber flies toward " + aim(new class_1536(client.field_1724, world, 0, 0)));
		System.exit(0);
	}

	private static void configure(String[] settings) {
		YACLScreen screen = (YACLScreen) ModMenu.openConfigScreen(null);
		screen.lines().forEach(System.out::println);
		for (String setting : settings) {
			String[] nameAndValue = setting.split("=", 2);
			set(screen.option(nameAndValue[0].replace('_', ' ')), nameAndValue[1]);
		}
		screen.save();
		System.out.println("saved:");
		screen.lines().forEach(System.out::println);
		class_310.method_1551().field_1755 = null;
	}

	@SuppressWarnings("unchecked")
	private static void set(Option<?> option, String value) {
		if (option.defaultValue() instanceof Boolean) {
			((Option<Boolean>) option).requestSet(Boolean.parseBoolean(value));
		} else {
			((Option<Float>) option).requestSet(Float.parseFloat(value));
		}
	}

	/** A wall of blocks four blocks ahead of the player, who stands at 0 64 0 looking to +Z, and one mob before it. */
	public static class_1937 smallWorld() {
		class_1937 world = new class_1937() {};
		for (int x = -8; x < 8; x++) {
			for (int y = 60; y < 72; y++) {
				world.blocks.add(new class_238(x, y, 4, x + 1, y + 1, 5));
			}
		}
		class_1309 mob = new class_1309(new class_1299<>(0.6f, 1.95f, 1.74f), world) {};
		mob.setPosition(-1.5, 64, 2.5);
		world.entities.add(mob);
		return world;
	}

	private static class_1676 projectile(class_1937 world, class_310 client) {
		class_1676 projectile = new class_1676(class_1676.ARROW, world) {};
		projectile.method_7432(client.field_1724);
		projectile.setPosition(client.field_1724.method_23317(), client.field_1724.method_23320() - 0.1, client.field_1724.method_23321());
		return projectile;
	}

	/** What a straight line along the projectile's velocity meets first. */
	private static String aim(class_1297 projectile) {
		class_243 start = projectile.method_19538();
		class_243 reach = projectile.method_18798().method_1029().method_1021(32);
		class_243 end = start.method_1031(reach.field_1352, reach.field_1351, reach.field_1350);
		class_239 block = projectile.method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, projectile));
		class_239 entity = class_1675.method_18075(projectile, start, end, projectile.method_5829().method_18804(reach), other -> other != ((class_1676) projectile).method_24921() && other.method_5863(), block.method_17784().method_1025(start));
		return (entity != null ? entity : block).toString();
	}
}
