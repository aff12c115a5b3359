// Stand-in for YACL's value formatter.
package dev.isxander.yacl3.api.controller;

import net.minecraft.class_2561;

public interface ValueFormatter<T> {
	class_2561 format(T value);
}
