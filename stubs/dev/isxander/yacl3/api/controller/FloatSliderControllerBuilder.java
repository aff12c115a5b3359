// Stand-in for YACL's float slider: a range, a step and a value format.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.class_2561;

public final class FloatSliderControllerBuilder implements ControllerBuilder<Float> {
	private float min;
	private float max;
	private float step;
	private ValueFormatter<Float> formatter = value -> class_2561.method_43470(String.valueOf(value));

	/**
	 * Ignores the option, unlike YACL, whose builder keeps it to build that option's slider.
	 */
	public static FloatSliderControllerBuilder create(Option<Float> option) {
		return new FloatSliderControllerBuilder();
	}

	public FloatSliderControllerBuilder range(Float min, Float max) {
		this.min = min;
		this.max = max;
		return this;
	}

	public FloatSliderControllerBuilder step(Float step) {
		this.step = step;
		return this;
	}

	public FloatSliderControllerBuilder formatValue(ValueFormatter<Float> formatter) {
		this.formatter = formatter;
		return this;
	}

	@Override
	public Float validate(Float value) {
		return Math.clamp(min + Math.round((value - min) / step) * step, min, max);
	}

	@Override
	public class_2561 formatValue(Float value) {
		return formatter.format(value);
	}
}
