/*
 * Contract for deciding which fragment classes are tracked, with per-class include and exclude
 * lists and an enable switch.
 */
package app.fragment;

import java.util.List;

public interface FragmentFilter {
    void includeClass(Class<?> clz);

    boolean isEnabled();

    void removeExcludedClasses(List<Class<?>> clazzs);

    void includeClasses(List<Class<?>> clazzs);

    boolean shouldTrack(Class<?> clazz);

    void enable();

    void excludeClass(Class<?> clazz);

    void removeExcludedClass(Class<?> clazz);

    void excludeClasses(List<Class<?>> clazzs);
}
