// Stand-in for YACL's option: name, description, binding and controller; a value set on the screen waits until it is applied.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import net.minecraft.class_2561;

public final class Option<T> {
	private class_2561 name;
	private OptionDescription description;
	private T defaultValue;
	private Supplier<T> getter;
	private Consumer<T> setter;
	private ControllerBuilder<T> controller;
	private T pendingValue;

	public static <T> Builder<T> createBuilder() {
		return new Builder<>();
	}

	public class_2561 name() {
		return name;
	}

	public OptionDescription description() {
		return description;
	}

	public T defaultValue() {
		return defaultValue;
	}

	public ControllerBuilder<T> controller() {
		return controller;
	}

	public T pendingValue() {
		return pendingValue;
	}

	public void requestSet(T value) {
		pendingValue = controller.validate(value);
	}

	/**
	 * Calls the setter even when the pending value is unchanged, unlike YACL, whose applyValue
	 * only sets a changed value and reports whether it did.
	 */
	public void applyValue() {
		setter.accept(pendingValue);
	}

	public static final class Builder<T> {
		private final Option<T> option = new Option<>();
		private Function<Option<T>, ? extends ControllerBuilder<T>> controller;

		public Builder<T> name(class_2561 name) {
			option.name = name;
			return this;
		}

		public Builder<T> description(OptionDescription description) {
			option.description = description;
			return this;
		}

		public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
			option.defaultValue = defaultValue;
			option.getter = getter;
			option.setter = setter;
			return this;
		}

		public Builder<T> controller(Function<Option<T>, ? extends ControllerBuilder<T>> controller) {
			this.controller = controller;
			return this;
		}

		public Option<T> build() {
			option.controller = controller.apply(option);
			option.pendingValue = option.getter.get();
			return option;
		}
	}
}
