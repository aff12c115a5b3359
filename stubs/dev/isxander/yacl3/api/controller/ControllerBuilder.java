// Stand-in for YACL's controller: what values it accepts and how it shows them.
package dev.isxander.yacl3.api.controller;

import net.minecraft.class_2561;

public interface ControllerBuilder<T> {
	default T validate(T value) {
		return value;
	}

	default class_2561 formatValue(T value) {
		return class_2561.method_43470(String.valueOf(value));
	}
}
