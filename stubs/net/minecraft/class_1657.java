// Stand-in for Minecraft's PlayerEntity: reach, spyglass use and the open screen handler.
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
	public static final class_1299<class_1657> TYPE = new class_1299<>(0.6f, 1.8f, 1.62f);
	private final class_1703 playerScreenHandler = new class_1703(0) {};
	public class_1703 field_7512 = playerScreenHandler;
	public boolean usingSpyglass;
	private int syncId;

	protected class_1657(class_1937 world) {
		super(TYPE, world);
	}

	@Override
	public class_3419 method_5634() {
		return class_3419.PLAYERS;
	}

	public boolean method_31550() {
		return usingSpyglass;
	}

	/**
	 * Both reaches are fixed numbers here, where Minecraft reads them from the player's
	 * attributes.
	 */
	public double method_55754() {
		return 4.5;
	}

	public double method_55755() {
		return 3.0;
	}

	public OptionalInt method_17355(class_3908 factory) {
		if (factory == null) {
			return OptionalInt.empty();
		}
		field_7512 = factory.createMenu(++syncId, this);
		return OptionalInt.of(syncId);
	}

	public void method_7346() {
		field_7512 = playerScreenHandler;
	}
}
