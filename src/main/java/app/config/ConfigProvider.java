package app.config;

import androidx.annotation.NonNull;

import com.evrodor.bigdata.pathreport.bean.PagePathConfigBean;

/**
 * Rules of the page-path tracker: log level, which events are custom, which stored path configs
 * are pages (the rest are elements of a page), which click elements take part in paths.
 * The plain instance collects every page and element and logs nothing.
 */
public class ConfigProvider {

    public enum Level {
        OFF, DEBUG, FULL;

        public boolean isEnabled() {
            return this != OFF;
        }
    }

    public interface EventFilter {
        boolean isCustomEvent(String eventName);
    }

    public interface ElementPathFilter {
        String filter(String elementPath);
    }

    public interface ElementFilter {
        boolean accept(String elementPath);
    }

    public interface BeanFilter {
        boolean accept(PagePathConfigBean bean);
    }

    public interface CollectSettings {
        /** Paths are built only for pages that have a config. */
        boolean requiresPageConfig();

        /** A clicked element without a config still adds its name to the path. */
        boolean isImplicitCollect();
    }

    public boolean isDebug() {
        return false;
    }

    @NonNull
    public Level getLogLevel() {
        return isDebug() ? Level.DEBUG : Level.OFF;
    }

    /**
     * No event is custom unless the stored custom events name it.
     */
    @NonNull
    public EventFilter getEventFilter() {
        return eventName -> false;
    }

    @NonNull
    public ElementPathFilter getElementPathFilter() {
        return elementPath -> elementPath;
    }

    @NonNull
    public ElementFilter getElementFilter() {
        return elementPath -> elementPath != null && !elementPath.isEmpty();
    }

    /**
     * A page config names a screen (an activity class, or "activity|fragment"): a qualified class
     * name. Element configs name a view path ("page/element").
     */
    @NonNull
    public BeanFilter getFilter() {
        return bean -> !bean.getConfigName().contains("/") && bean.getConfigName().contains(".");
    }

    /**
     * Configs marked deleted are dropped from storage.
     */
    @NonNull
    public BeanFilter getPathFilter() {
        return bean -> !bean.deleted;
    }

    @NonNull
    public CollectSettings getCollectSettings() {
        return new CollectSettings() {
            @Override
            public boolean requiresPageConfig() {
                return false;
            }

            @Override
            public boolean isImplicitCollect() {
                return true;
            }
        };
    }
}
