// Stand-in for the host: a chat text component.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Message;

public interface Component extends Message {
    @Override
    String getString();

    // literal
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    // translatable
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    class Serializer {
        private Serializer() {
        }

        // fromJson: {"text":..}, {"translate":..}, a string or an array (joined), each with optional "extra".
        public static MutableComponent m_130701_(String json) {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonNull() ? null : read(element);
        }

        private static MutableComponent read(JsonElement element) {
            if (element.isJsonPrimitive()) {
                return m_237113_(element.getAsString());
            }
            if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                if (array.isEmpty()) {
                    throw new JsonParseException("Unexpected empty array of components");
                }
                MutableComponent result = read(array.get(0));
                for (int i = 1; i < array.size(); i++) {
                    result.m_7220_(read(array.get(i)));
                }
                return result;
            }
            if (!element.isJsonObject()) {
                throw new JsonParseException("Don't know how to turn " + element + " into a Component");
            }
            JsonObject object = element.getAsJsonObject();
            MutableComponent result;
            if (object.has("text")) {
                result = m_237113_(object.get("text").getAsString());
            } else if (object.has("translate")) {
                result = m_237115_(object.get("translate").getAsString());
            } else {
                throw new JsonParseException("Don't know how to turn " + element + " into a Component");
            }
            if (object.has("extra")) {
                JsonArray extra = object.getAsJsonArray("extra");
                for (JsonElement part : extra) {
                    result.m_7220_(read(part));
                }
            }
            return result;
        }
    }
}
