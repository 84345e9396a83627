package app.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * One page of the stored page-path configuration: the screen it names, the path shown for it,
 * and the configured click elements on it. A default config keeps the screen's own path.
 */
public class PathConfig {

    @Nullable
    private String name;
    @Nullable
    private String fullPath;
    private boolean isDefault;
    @NonNull
    private final List<ElementConfig> elements;

    public PathConfig(@Nullable String name, @Nullable String fullPath, boolean isDefault,
                      @NonNull List<ElementConfig> elements) {
        this.name = name;
        this.fullPath = fullPath;
        this.isDefault = isDefault;
        this.elements = elements;
    }

    public void update(@Nullable String name, @Nullable String fullPath, boolean isDefault) {
        this.name = name;
        this.fullPath = fullPath;
        this.isDefault = isDefault;
    }

    public void addElement(@NonNull ElementConfig element) {
        elements.add(element);
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getFullPath() {
        return fullPath;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The element configured for a clicked element path, or null.
     */
    @Nullable
    public ElementConfig getElementConfig(@Nullable String elementPath) {
        if (elementPath == null) {
            return null;
        }
        for (ElementConfig element : elements) {
            if (elementPath.equals(element.elementPath)) {
                return element;
            }
        }
        return null;
    }

    /**
     * A click element of a page: its element path and the name it takes in the path.
     */
    public static class ElementConfig {
        @NonNull
        private final PathConfig pathConfig;
        private final String configName;
        private final String elementPath;
        private final boolean useFullPath;

        public ElementConfig(@NonNull PathConfig pathConfig, String configName, String elementPath, boolean useFullPath) {
            this.pathConfig = pathConfig;
            this.configName = configName;
            this.elementPath = elementPath;
            this.useFullPath = useFullPath;
        }

        @NonNull
        public PathConfig getPathConfig() {
            return pathConfig;
        }

        public String getConfigName() {
            return configName;
        }

        public boolean isUseFullPath() {
            return useFullPath;
        }
    }
}
