// Stand-in for the host: en_us translations of every assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class Language {
    private static volatile Language instance;

    private final Map<String, String> translations;

    private Language(Map<String, String> translations) {
        this.translations = translations;
    }

    // getInstance: loaded on first use from the thread context class loader.
    public static Language m_128107_() {
        Language lang = instance;
        if (lang == null) {
            synchronized (Language.class) {
                lang = instance;
                if (lang == null) {
                    lang = instance = load();
                }
            }
        }
        return lang;
    }

    // getOrDefault: the translation, or the key itself.
    public String m_6834_(String key) {
        return translations.getOrDefault(key, key);
    }

    private static Language load() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = Language.class.getClassLoader();
        }
        Map<String, String> map = new HashMap<>();
        try {
            for (String namespace : namespaces(loader)) {
                Enumeration<URL> files = loader.getResources("assets/" + namespace + "/lang/en_us.json");
                while (files.hasMoreElements()) {
                    read(files.nextElement(), map);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Language(map);
    }

    // Namespaces having a lang/en_us.json, found in every directory or jar that holds "assets".
    private static Set<String> namespaces(ClassLoader loader) throws IOException {
        Set<String> found = new TreeSet<>();
        Enumeration<URL> roots = loader.getResources("assets");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                Path dir = toPath(root);
                try (Stream<Path> children = Files.list(dir)) {
                    children.filter(p -> Files.isRegularFile(p.resolve("lang").resolve("en_us.json")))
                            .forEach(p -> found.add(p.getFileName().toString()));
                }
            } else if ("jar".equals(root.getProtocol())) {
                URL jarUrl = ((JarURLConnection) root.openConnection()).getJarFileURL();
                try (JarFile jar = new JarFile(toPath(jarUrl).toFile())) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String[] parts = entries.nextElement().getName().split("/");
                        if (parts.length == 4 && parts[0].equals("assets") && parts[2].equals("lang")
                                && parts[3].equals("en_us.json")) {
                            found.add(parts[1]);
                        }
                    }
                }
            }
        }
        return found;
    }

    private static Path toPath(URL url) throws IOException {
        try {
            return Paths.get(url.toURI());
        } catch (URISyntaxException e) {
            throw new IOException("Bad classpath URL " + url, e);
        }
    }

    private static void read(URL url, Map<String, String> into) throws IOException {
        try (InputStream in = url.openStream();
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement root = JsonParser.parseReader(reader);
            if (!root.isJsonObject()) {
                return;
            }
            root.getAsJsonObject().entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) {
                    into.put(e.getKey(), e.getValue().getAsString());
                }
            });
        }
    }
}
