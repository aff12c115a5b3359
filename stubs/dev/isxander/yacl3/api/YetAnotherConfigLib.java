// Stand-in for YACL's config: a title, categories of options and a save callback; it generates the screen.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import dev.isxander.yacl3.gui.YACLScreen;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class YetAnotherConfigLib {
	private class_2561 title;
	private final List<ConfigCategory> categories = new ArrayList<>();
	private Runnable saveFunction = () -> {};

	public static Builder createBuilder() {
		return new Builder();
	}

	public class_2561 title() {
		return title;
	}

	public List<ConfigCategory> categories() {
		return categories;
	}

	public Runnable saveFunction() {
		return saveFunction;
	}

	public class_437 generateScreen(class_437 parent) {
		return new YACLScreen(this, parent);
	}

	public static final class Builder {
		private final YetAnotherConfigLib config = new YetAnotherConfigLib();

		public Builder title(class_2561 title) {
			config.title = title;
			return this;
		}

		public Builder category(ConfigCategory category) {
			config.categories.add(category);
			return this;
		}

		public Builder save(Runnable saveFunction) {
			config.saveFunction = saveFunction;
			return this;
		}

		/**
		 * Builds with no title or no category here, unlike YACL, whose build throws on either.
		 */
		public YetAnotherConfigLib build() {
			return config;
		}
	}
}
