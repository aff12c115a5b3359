// Stand-in for Minecraft's FishingBobberEntity: cast from the thrower's eyes along its look.
package net.minecraft;

public class class_1536 extends class_1676 {
	public static final class_1299<class_1536> TYPE = new class_1299<>(0.25f, 0.25f, 0.1f);

	public class_1536(class_1657 thrower, class_1937 world, int luckBonus, int waitTimeReductionTicks) {
		super(TYPE, world);
		method_7432(thrower);
		method_5808(thrower.method_23317(), thrower.method_23320(), thrower.method_23321(), thrower.method_36454(), thrower.method_36455());
		// The velocity is the look vector times 0.6 with no random spread, unlike Minecraft's
		// bobber.
		method_18799(thrower.method_5828(1).method_1021(0.6));
	}

	@Override
	public void method_7432(class_1297 entity) {
		super.method_7432(entity);
	}
}
