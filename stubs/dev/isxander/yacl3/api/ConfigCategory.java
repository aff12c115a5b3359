// Stand-in for YACL's category: a name and its options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public final class ConfigCategory {
	private class_2561 name;
	private final List<Option<?>> options = new ArrayList<>();

	public static Builder createBuilder() {
		return new Builder();
	}

	public class_2561 name() {
		return name;
	}

	public List<Option<?>> options() {
		return options;
	}

	public static final class Builder {
		private final ConfigCategory category = new ConfigCategory();

		public Builder name(class_2561 name) {
			category.name = name;
			return this;
		}

		public Builder option(Option<?> option) {
			category.options.add(option);
			return this;
		}

		/**
		 * Builds without a name here, unlike YACL, whose build throws then.
		 */
		public ConfigCategory build() {
			return category;
		}
	}
}
