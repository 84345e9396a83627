/*
 * Describes one named field to be encoded, together with annotation instances keyed by their
 * annotation type. A descriptor is made directly, by `of` with no properties, or through
 * `Builder`, which collects annotations and hands a frozen copy to the constructor. `equals` and
 * `hashCode` cover both the name and the property map, so two descriptors match only when their
 * names and annotations match.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    /**
     * Holds whatever map the caller passes. Only `of` and `Builder.build` guarantee an
     * unmodifiable map.
     */
    public final Map<Class<?>, Object> properties;

    @NonNull
    public static Builder builder(@NonNull String name) {
        return new Builder(name);
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public <T extends Annotation> T getProperty(@NonNull Class<T> annotationType) {
        return (T) properties.get(annotationType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + properties.values() +
                '}';
    }

    /**
     * Collects annotations in a mutable map that is created lazily on the first `addProperty`.
     */
    public static final class Builder {
        public final String name;
        public Map<Class<?>, Object> properties = null;

        public Builder(String name) {
            this.name = name;
        }

        @NonNull
        public FieldDescriptor build() {
            // Copies the map, so annotations added after `build` do not reach descriptors that
            // were already built. With no properties, the descriptor gets the shared empty map.
            Map<Class<?>, Object> propCopy = (properties == null) ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(properties));
            return new FieldDescriptor(name, propCopy);
        }

        @NonNull
        public <T extends Annotation> Builder addProperty(@NonNull T annotation) {
            if (properties == null) {
                properties = new HashMap<>();
            }
            // Keyed by annotation type, so adding a second annotation of the same type replaces
            // the first.
            properties.put(annotation.annotationType(), annotation);
            return this;
        }
    }
}
