// Stand-in for NeoForge's mod loader (stubs/): starts Mixin with the configs of each neoforge.mods.toml and constructs the @Mod classes through a game class loader that applies mixins.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class FMLLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    private static boolean started;
    private static ClassLoader gameClassLoader;

    private FMLLoader() {}

    /** Loads the mods once per JVM; later calls do nothing. */
    public static synchronized void load() {
        if (started) {
            return;
        }
        started = true;
        try {
            final ClassLoader parent = FMLLoader.class.getClassLoader();
            System.setProperty("mixin.service", FMLMixinService.class.getName());
            MixinBootstrap.init();
            // The side is fixed to client here; NeoForge sets it from the running distribution.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            final List<Path> roots = new ArrayList<>();
            for (URL toml : Collections.list(parent.getResources(MODS_TOML))) {
                roots.add(Path.of(toml.toURI()).getParent().getParent()); // a directory root
                for (Config mixin : new TomlParser().parse(toml).<List<Config>>getOrElse("mixins", List.of())) {
                    Mixins.addConfiguration(mixin.get("config")); // throws if the config cannot be read
                }
            }
            gameClassLoader = new GameClassLoader(parent, ((FMLMixinService) MixinService.getService()).createTransformer());

            for (Path root : roots) {
                for (String modClass : modClasses(root)) {
                    // Each mod gets a fresh empty event bus and a new container here, and only
                    // this constructor signature is tried; NeoForge passes the mod's own bus and
                    // container and accepts other constructor signatures as well.
                    Class.forName(modClass, true, gameClassLoader)
                        .getConstructor(IEventBus.class, ModContainer.class)
                        .newInstance(new IEventBus() {}, new ModContainer());
                }
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    /** The class loader the game's classes are loaded through, with mixins applied. */
    public static ClassLoader getGameClassLoader() {
        if (gameClassLoader == null) {
            throw new IllegalStateException("FMLLoader.load() has not completed");
        }
        return gameClassLoader;
    }

    /** Names of the classes annotated @Mod under the root, read from the class files without loading them. */
    private static List<String> modClasses(Path root) throws IOException {
        final String modDescriptor = Type.getDescriptor(Mod.class);
        final List<String> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                final ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(annotation -> annotation.desc.equals(modDescriptor))) {
                    found.add(node.name.replace('/', '.'));
                }
            }
        }
        return found;
    }

    /** Child-first through the Mixin transformer for the classes Mixin claims (targets; mixin classes, which it refuses); parent-first for all else. */
    private static final class GameClassLoader extends ClassLoader {
        private final IMixinTransformer transformer;

        GameClassLoader(ClassLoader parent, IMixinTransformer transformer) {
            super("game", parent);
            this.transformer = transformer;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (!transformer.couldTransformClass(MixinEnvironment.getCurrentEnvironment(), name)) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    final byte[] bytes = transformer.transformClassBytes(name, name, FMLMixinService.readClass(name));
                    loaded = defineClass(name, bytes, 0, bytes.length);
                }
                if (resolve) {
                    resolveClass(loaded);
                }
                return loaded;
            }
        }
    }
}
