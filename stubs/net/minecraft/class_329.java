// Stand-in for Minecraft's InGameHud: the spyglass scope while one is used, then the crosshair.
package net.minecraft;

public class class_329 {
	private static final class_2960 field_45304 = new class_2960("minecraft", "hud/crosshair");
	private static final class_2960 field_27389 = new class_2960("minecraft", "textures/misc/spyglass_scope.png");
	private final class_310 client;

	public class_329(class_310 client) {
		this.client = client;
	}

	public void render(class_332 context, class_9779 tickCounter) {
		if (client.field_1724 != null && client.field_1724.method_31550()) {
			// The scale is fixed at 1 here, and only the scope square is drawn; Minecraft animates
			// the scale and blacks out the screen around it.
			method_32598(context, 1.0f);
		}
		method_1736(context, tickCounter);
	}

	private void method_32598(class_332 context, float scale) {
		int size = (int) (Math.min(context.method_51421(), context.method_51443()) * scale);
		context.method_25290(class_1921::method_62277, field_27389, (context.method_51421() - size) / 2, (context.method_51443() - size) / 2, 0, 0, size, size, size, size);
	}

	private void method_1736(class_332 context, class_9779 tickCounter) {
		context.method_52706(class_1921::method_62277, field_45304, (context.method_51421() - 15) / 2, (context.method_51443() - 15) / 2, 15, 15);
	}
}
