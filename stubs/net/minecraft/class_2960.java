// Stand-in for Minecraft's Identifier: a namespace and a path.
package net.minecraft;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * No equals or hashCode, so two ids with the same namespace and path are different keys, unlike
 * Minecraft's Identifier.
 */
public final class class_2960 {
	private final String namespace;
	private final String path;

	public class_2960(String namespace, String path) {
		// Nothing is checked: Minecraft rejects invalid characters in the namespace or path, this
		// stub accepts any string.
		this.namespace = namespace;
		this.path = path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	public static class class_2961 implements JsonDeserializer<class_2960>, JsonSerializer<class_2960> {
		@Override
		public class_2960 deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
			String id = json.getAsString();
			int colon = id.indexOf(':');
			return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
		}

		@Override
		public JsonElement serialize(class_2960 id, Type type, JsonSerializationContext context) {
			return new JsonPrimitive(id.toString());
		}
	}
}
