// Stand-in for the host: a chat text component.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Message;

public interface Component extends Message {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); } // literal
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); } // translatable

    class Serializer {
        // fromJson: {"text"|"translate": .., "extra": [..]}, a plain string, or an array (joined).
        public static MutableComponent m_130701_(String json) { return read(JsonParser.parseString(json)); }

        private static MutableComponent read(JsonElement e) {
            if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
            if (e.isJsonArray()) {
                MutableComponent c = read(e.getAsJsonArray().get(0));
                e.getAsJsonArray().asList().stream().skip(1).forEach(p -> c.m_7220_(read(p)));
                return c;
            }
            JsonObject o = e.getAsJsonObject();
            // Only text, translate and extra are read here; style keys and the translation
            // arguments under "with" are dropped, though the game's serializer reads them.
            MutableComponent c = o.has("translate") ? m_237115_(o.get("translate").getAsString()) : m_237113_(o.get("text").getAsString());
            if (o.has("extra")) o.getAsJsonArray("extra").forEach(p -> c.m_7220_(read(p)));
            return c;
        }
    }
}
