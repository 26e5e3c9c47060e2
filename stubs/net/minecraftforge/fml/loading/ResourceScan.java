// Stand-in for the host: lists resources on the classpath, in directories and jars alike.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ResourceScan {
    public static ClassLoader loader() {
        ClassLoader l = Thread.currentThread().getContextClassLoader();
        return l != null ? l : ResourceScan.class.getClassLoader();
    }

    // Every resource name under dir (e.g. "data"), in each classpath entry that holds dir.
    public static List<String> under(String dir) {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> roots = loader().getResources(dir);
            while (roots.hasMoreElements()) names.addAll(list(roots.nextElement(), dir));
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    // Every resource name in the classpath entry that holds the given resource (the mod file).
    public static List<String> besides(String resource) {
        URL url = loader().getResource(resource);
        if (url == null) return List.of();
        try {
            if ("jar".equals(url.getProtocol())) return list(url, "");
            Path base = Paths.get(url.toURI());
            for (int i = resource.split("/").length; i > 0; i--) base = base.getParent();
            return list(base.toUri().toURL(), "");
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> list(URL url, String dir) throws IOException, URISyntaxException {
        if ("jar".equals(url.getProtocol())) {
            URL jarUrl = ((JarURLConnection) url.openConnection()).getJarFileURL();
            try (JarFile jar = new JarFile(Paths.get(jarUrl.toURI()).toFile())) {
                return jar.stream().map(JarEntry::getName).filter(n -> n.startsWith(dir) && !n.endsWith("/")).toList();
            }
        }
        Path base = Paths.get(url.toURI());
        String prefix = dir.isEmpty() ? "" : dir + "/";
        try (Stream<Path> files = Files.walk(base)) {
            return files.filter(Files::isRegularFile).map(p -> prefix + base.relativize(p).toString().replace(File.separatorChar, '/')).toList();
        }
    }

    private ResourceScan() {}
}
