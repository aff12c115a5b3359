// Stand-in for YACL's option description: its text.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

public final class OptionDescription {
	private class_2561 text;

	public static Builder createBuilder() {
		return new Builder();
	}

	public class_2561 text() {
		return text;
	}

	public static final class Builder {
		private final OptionDescription description = new OptionDescription();

		public Builder text(class_2561 text) {
			description.text = text;
			return this;
		}

		public OptionDescription build() {
			return description;
		}
	}
}
