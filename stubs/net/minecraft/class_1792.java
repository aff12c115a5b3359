// Stand-in for Minecraft's Item: using it casts a ray from the player's eyes along its look.
package net.minecraft;

public class class_1792 {
	public class_3965 use(class_1937 world, class_1657 player) {
		return method_7872(world, player, class_3959.class_242.field_1345);
	}

	protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
		class_243 eyes = player.method_33571();
		class_243 reach = player.method_5828(1).method_1021(player.method_55754());
		return world.method_17742(new class_3959(eyes, eyes.method_1031(reach.field_1352, reach.field_1351, reach.field_1350), class_3959.class_3960.field_17559, fluidHandling, player));
	}
}
