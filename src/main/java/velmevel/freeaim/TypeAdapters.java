/*
 * Lets Gson store a Class value as a JSON string of its name and read that string back as the
 * loaded class, with JSON null mapping to a null reference in both directions.
 */
package velmevel.freeaim;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapters that CustomMouseData.GSON registers.
 */
public class TypeAdapters {

    /**
     * Writes a class as its name and reads it back by that name.
     */
    public static class ClassTypeAdapter extends TypeAdapter<Class<?>> {
        @Override
        public void write(JsonWriter out, Class<?> value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // getName gives the binary name, so a nested class is written as Outer$Inner,
                // which is the form Class.forName accepts.
                out.value(value.getName());
            }
        }

        @Override
        public Class<?> read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String name = in.nextString();
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new JsonParseException("Unknown class " + name, e);
            }
        }
    }
}
