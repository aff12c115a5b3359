// Stand-in for YACL's config screen: shows each option with its value; saving applies the changed values, then the save callback runs.
package dev.isxander.yacl3.gui;

import java.util.ArrayList;
import java.util.List;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import net.minecraft.class_437;

public final class YACLScreen extends class_437 {
	private final YetAnotherConfigLib config;
	public final class_437 parent;

	public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
		this.config = config;
		this.parent = parent;
	}

	public List<String> lines() {
		List<String> lines = new ArrayList<>(List.of(config.title().getString()));
		for (ConfigCategory category : config.categories()) {
			lines.add("[" + category.name().getString() + "]");
			for (Option<?> option : category.options()) {
				lines.add(option.name().getString() + ": " + shown(option));
			}
		}
		return lines;
	}

	private static <T> String shown(Option<T> option) {
		return option.controller().formatValue(option.pendingValue()).getString();
	}

	public Option<?> option(String name) {
		for (ConfigCategory category : config.categories()) {
			for (Option<?> option : category.options()) {
				if (option.name().getString().equalsIgnoreCase(name)) {
					return option;
				}
			}
		}
		throw new IllegalArgumentException("No option " + name);
	}

	public void save() {
		config.categories().forEach(category -> category.options().forEach(Option::applyValue));
		config.saveFunction().run();
	}
}
