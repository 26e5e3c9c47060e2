// Stand-in for the host: en_us translations of every assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import net.minecraftforge.fml.loading.ResourceScan;

public class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    /**
     * Built lazily from every namespace's en_us file on the classpath; the game's instance is set
     * by its language manager from the chosen language and packs.
     */
    public static Language m_128107_() { return instance != null ? instance : (instance = load()); } // getInstance, loaded on first use
    public String m_6834_(String key) { return translations.getOrDefault(key, key); } // getOrDefault: else the key itself

    private static Language load() {
        Language lang = new Language();
        try {
            for (String name : new TreeSet<>(ResourceScan.under("assets"))) {
                if (!name.matches("assets/[^/]+/lang/en_us\\.json")) continue;
                for (URL url : Collections.list(ResourceScan.loader().getResources(name))) {
                    try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> lang.translations.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lang;
    }
}
