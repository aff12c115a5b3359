// Stand-in for Minecraft's client: one instance with a GLFW window; it starts, joins a world and runs frames in the game's order.
package net.minecraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

public class class_310 {
	private static class_310 instance;
	private final class_1041 window;
	public final class_315 field_1690 = new class_315();
	public final class_312 mouse;
	public final class_757 field_1773;
	public final class_329 hud = new class_329(this);
	private final class_8658 guiAtlasManager = new class_8658();
	public class_746 field_1724;
	public class_1297 field_1719;
	public class_437 field_1755;
	public class_1937 world;
	public class_239 crosshairTarget;
	public boolean paused;

	public class_310(int width, int height) {
		instance = this;
		window = new class_1041(width, height);
		mouse = new class_312(this);
		field_1773 = new class_757(this);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	public boolean method_1493() {
		return paused;
	}

	public class_1297 method_1560() {
		return field_1719;
	}

	public void start() {
		ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(this);
	}

	public void joinWorld(class_1937 world) {
		this.world = world;
		field_1724 = new class_746(world);
		field_1719 = field_1724;
		mouse.method_1612();
		// The handler and packet sender passed to listeners are null here; Fabric API passes real
		// objects.
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, this);
	}

	/** One frame: input, mouse, crosshair target and held items, world render end, then the HUD. */
	public class_332 frame() {
		GLFW.glfwPollEvents();
		if (field_1724 != null) {
			// The player ticks once per frame here, not at Minecraft's fixed 20 ticks per second.
			field_1724.tick();
		}
		mouse.method_55793();
		field_1773.render(1.0f);
		// Listeners get a null context here, where Fabric API passes the render context.
		WorldRenderEvents.END.invoker().onEnd(null);
		class_332 context = new class_332(this, guiAtlasManager);
		hud.render(context, null);
		return context;
	}
}
