// Stand-in for Minecraft's Language (stubs/): the texts of the assets/*/lang/<code>.json files on the class path, over en_us.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class Language {
    private static Language instance = load("en_us");

    private final Map<String, String> texts;

    private Language(Map<String, String> texts) {
        this.texts = texts;
    }

    public static Language getInstance() {
        return instance;
    }

    public static void inject(Language language) {
        instance = language;
    }

    public static Language load(String code) {
        final Map<String, String> texts = new HashMap<>();
        read("en_us", texts);
        read(code, texts);
        return new Language(texts);
    }

    public String getOrDefault(String key, String fallback) {
        return texts.getOrDefault(key, fallback);
    }

    /**
     * Reads lang files straight from the assets directories on the class path, not through the
     * resource manager and resource packs as Minecraft's client language does.
     */
    private static void read(String code, Map<String, String> texts) {
        try {
            for (final URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                    for (final Path file : namespaces.map(namespace -> namespace.resolve("lang/" + code + ".json")).filter(Files::exists).toList()) {
                        try (Reader reader = Files.newBufferedReader(file)) {
                            texts.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
