// Stand-in for NeoForge's config spec: typed values with defaults, loaded from a TOML file with night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Loading here never writes the file back. A missing file or an invalid entry gives the default in
 * memory only, whereas NeoForge corrects and saves the file.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Sets each value from the file where it holds a valid one, else to its default. */
    public void load(Path file) {
        Config config = Files.exists(file) ? new TomlParser().parse(file, (f, c) -> false) : Config.inMemory();
        values.forEach(v -> v.load(config));
    }

    /**
     * Only flat define methods here, without NeoForge's push, pop and comment.
     */
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }

        public BooleanValue define(String name, boolean def) {
            return add(new BooleanValue(name, def));
        }

        public <T> ConfigValue<T> define(String name, T def) {
            return add(new ConfigValue<>(name, def, def.getClass()::isInstance));
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(name, def, v -> v instanceof Integer i && i >= min && i <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> def, Predicate<Object> element) {
            return add(new ConfigValue<>(name, def, v -> v instanceof List<?> l && l.stream().allMatch(element)));
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T def;
        private final Predicate<Object> valid;
        private T value;

        ConfigValue(String path, T def, Predicate<Object> valid) {
            this.path = path;
            this.def = def;
            this.valid = valid;
        }

        @SuppressWarnings("unchecked")
        void load(Config config) {
            Object v = config.get(path);
            value = valid.test(v) ? (T) v : def;
        }

        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return value;
        }

        public T getDefault() { return def; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean def) { super(path, def, Boolean.class::isInstance); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int def, Predicate<Object> valid) { super(path, def, valid); }
    }
}
