// Stand-in for the Fabric loader's API: the config directory and the entrypoints that fabric.mod.json declares.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private final JsonObject metadata;

	private FabricLoader() {
		try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			metadata = JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public JsonObject getMetadata() {
		return metadata;
	}

	public Path getConfigDir() {
		Path dir = Path.of(System.getProperty("gameDir", ".")).resolve("config");
		try {
			return Files.createDirectories(dir);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		// A key absent from entrypoints throws NullPointerException here, unlike Fabric Loader,
		// which returns an empty list.
		for (JsonElement name : metadata.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
			try {
				entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				// Fabric Loader throws EntrypointException instead.
				throw new IllegalStateException("Cannot create entrypoint " + name, e);
			}
		}
		return entrypoints;
	}
}
