// Stand-in for mod menu's config button: opens a mod's config screen through its modmenu entrypoint.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ModMenu {
	public static class_437 openConfigScreen(class_437 parent) {
		class_310 client = class_310.method_1551();
		client.field_1755 = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(parent);
		return client.field_1755;
	}
}
