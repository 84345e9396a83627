/*
 * Keeps the path state of one screen: the activity Screen, its optional PathConfig, the fragments
 * attached to it with their own configs, and the paths of the last activity click and the last
 * fragment click. Fragment lifecycle calls (addFragment, showFragment, destroyFragment) keep two
 * maps in step: one maps each fragment to its config, the other maps its path key to the fragment.
 * Each click method stores a lambda that computes the clicked path and runs it at once, so later
 * title or config updates can run it again and refresh the stored path. Query methods first build
 * a fragment or element segment, then joinPath puts pagePath in front of it. Debug output is
 * written only while PathReport.debugEnabled is set.
 */
package app.screen;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.analytics.PathReport;
import app.config.ConfigProvider;
import app.config.PathConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ScreenRecord {

    /**
     * ==================================================================================================
     * =====================================  Activity / Fragment  =====================================
     * ==================================================================================================
     */

    @NonNull
    public final Screen activity;
    /**
     * Activity-level config; null means the activity has no page config. It is read through
     * getPathConfig and replaced only by updatePageConfig.
     */
    @Nullable
    public PathConfig pathConfig;
    /**
     * Created lazily by addFragment and maps each known fragment to its config, which may be null.
     * Its key set alone decides containsFragment.
     */
    @Nullable
    public Map<Screen.ScreenFragment, PathConfig> fragments;
    /**
     * Maps the value of getFragmentPath() to the fragment. It serves click and query lookups by
     * key, and getParentFragment uses it to climb to a parent through getParentFragmentPath().
     */
    @Nullable
    public Map<String, Screen.ScreenFragment> fragmentsByKey;

    // 页面路径
    @Nullable
    public String pagePath;

    /**
     * Supplies the collect settings (whether page config is required, implicit collection) and the
     * element filter that the click logic consults.
     */
    @NonNull
    public final ConfigProvider globalConfig;

    // activity 上的点击元素路径
    public String activityClickedPath;

    // fragment 上点击元素路径
    public String fragmentClickedPath;

    // 最后一个点击的 fragment
    public Screen.ScreenFragment lastClickedFragment;

    /**
     * Activity 点击延迟加载动作对象
     */
    public Runnable activityClickAction;

    /**
     * Fragment 点击延迟加载动作对象
     */
    public Runnable fragmentClickAction;

    /**
     * Fragment 动态加载动作对象
     */
    public Runnable fragmentUpdateAction;

    /**
     * ==================================================================================================
     * =======================================  Activity 生命周期  =======================================
     * ==================================================================================================
     */

    public ScreenRecord(@NonNull Screen activity, @Nullable PathConfig pathConfig,
                        @NonNull ConfigProvider globalConfig) {
        this.activity = activity;
        this.pathConfig = pathConfig;
        // Both fields must be assigned before updatePagePath runs, because it reads pathConfig and
        // the activity title.
        this.globalConfig = globalConfig;
        // page path
        updatePagePath();

        if (PathReport.debugEnabled) {
            logMessage("new screen record: " + activity.getActivityPath());
            // log
            logRecord("\n" + toString());
        }
    }

    /**
     * Writes through PathReport.logFull, unlike logMessage, which uses logDebug; both are silent
     * unless debug is on.
     */
    public final void logRecord(String logs) {
        if (PathReport.debugEnabled) {
            PathReport.logFull("ScreenRecord", logs);
        }
    }

    /**
     * With a config, the page path is built by PathCreator.buildFragmentPath from the config and
     * the activity title; without one it is the bare title, which may be null or empty. It must
     * run again whenever the title or pathConfig changes, as updateActivityTitle and
     * updatePageConfig do.
     */
    public final void updatePagePath() {
        PathConfig config = getPathConfig();
        if (config != null) {
            pagePath = PathCreator.buildFragmentPath(config, activity.getTitle());
        } else {
            pagePath = activity.getTitle();
        }
    }

    /**
     * Acts only on fragments already registered; an unknown fragment is ignored here, and
     * addFragment is the method that registers it.
     */
    public final void showFragment(@NonNull Screen.ScreenFragment fragment, @Nullable PathConfig config) {
        if (containsFragment(fragment)) {
            // Compares by reference, so a new config object replaces the old one even if it holds
            // equal data. fragments is non-null here because containsFragment returned true.
            if (getFragmentConfig(fragment) != config) {
                // 配置变化时用新的 config 替换
                fragments.put(fragment, config);
            }

            if (PathReport.debugEnabled) {
                logMessage("show fragment: " + fragment.getFragment());
            }
        }
    }

    /**
     * ==================================================================================================
     * =====================================  代理更新 Activity / fragment *  ============================
     * ==================================================================================================
     */

    public void updateActivityTitle(String title) {
        if (PathReport.debugEnabled) {
            logMessage("updateActivityTitle: " + title);
        }

        // 1、设置 title
        activity.setTitle(title);

        // 2、更新 pagePath
        updatePagePath();

        // 3、activity 点击事件处理
        if (activityClickAction != null) {
            // Runs the stored activity click again after pagePath has been refreshed, so
            // activityClickedPath is computed from the current state.
            activityClickAction.run();
        }

        if (PathReport.debugEnabled) {
            logMessage("after updateActivityTitle: " +
                    "\n\tmActivityClickedPath = '" + activityClickedPath + "'");
        }
    }

    /**
     * Does nothing when no fragment was ever added or the key is unknown. Because findFragmentPath
     * reads fragment titles, the stored fragment click is run again after the title is set. That
     * click may belong to a different fragment than the one renamed, and running it also clears
     * activityClickedPath.
     */
    public void updateFragmentTitle(String fragmentKey, String title) {
        if (fragmentsByKey != null) {
            if (PathReport.debugEnabled) {
                logMessage("updateFragmentTitle: fragmentKey = " + fragmentKey + ", title = " + title);
            }
            // 1、获取 fragment
            Screen.ScreenFragment fragment = fragmentsByKey.get(fragmentKey);
            if (fragment != null) {

                // 2、设置 title
                fragment.setTitle(title);

                // 3、fragment 点击事件处理
                if (fragmentClickAction != null) {
                    fragmentClickAction.run();
                }

                // 4、fragment 动态加载事件处理
                if (fragmentUpdateAction != null) {
                    // Runs only if some caller has assigned fragmentUpdateAction; this class never
                    // assigns it.
                    fragmentUpdateAction.run();
                }

                if (PathReport.debugEnabled) {
                    logMessage("after updateFragmentTitle: " +
                            "\n\tmFragmentClickedPath = '" + fragmentClickedPath + "'");
                }
            }
        }
    }

    /**
     * configChanged
     */
    public void updatePageConfig(@Nullable PathConfig newConfig, Function<Screen.ScreenFragment, PathConfig> func) {
        // The order matters: set the activity config, rebuild pagePath, recompute every fragment
        // config through func, then run the stored clicks again so their paths use the new
        // configs.
        if (PathReport.debugEnabled) {
            logRecord("updatePageConfig: \n\told = " + pathConfig + ", \n\tnew = " + newConfig);
        }

        // 1、更新外层 activity config
        pathConfig = newConfig;
        // 2、刷新全路径
        updatePagePath();

        // 3、更新全部 fragment config
        if (fragments != null) {
            for (Screen.ScreenFragment fragment : fragments.keySet()) {
                // Replacing the value of an existing key is not a structural change to a HashMap,
                // so updating entries while iterating keySet does not throw
                // ConcurrentModificationException.
                fragments.put(fragment, func.apply(fragment));
            }
        }

        // 4、刷新点击全路径
        if (activityClickAction != null) {
            activityClickAction.run();
        }
        if (fragmentClickAction != null) {
            // The fragment action runs after the activity action and ends by setting
            // activityClickedPath to null. So when both actions exist, only fragmentClickedPath
            // survives a config change.
            fragmentClickAction.run();
        }
        if (fragmentUpdateAction != null) {
            fragmentUpdateAction.run();
        }

        if (PathReport.debugEnabled) {
            logRecord("after updatePageConfig: \n\t" +
                    "mActivityClickedPath = '" + activityClickedPath + "',\n\t" +
                    "mFragmentClickedPath = '" + fragmentClickedPath + "'");
        }
    }

    /**
     * ==================================================================================================
     * =========================================  公共方法  ===============================================
     * ==================================================================================================
     */
    @Nullable
    public final String joinPath(StringBuilder fullPath) {
        // Puts pagePath in front of the segment with a "/" between them: pagePath "Home" and
        // fullPath "list/item" give "Home/list/item". An empty segment becomes just "Home".
        if (!TextUtils.isEmpty(pagePath)) {
            if (fullPath.length() == 0) {
                fullPath.append(pagePath);
            } else {
                // Inserting "/" at index 0 first and pagePath at index 0 second leaves pagePath
                // first in the result.
                fullPath.insert(0, "/").insert(0, pagePath);
            }
        }
        // 2、页面路径为空且有页面配置时，唯一的 fragment 路径作为全路径
        else if (fullPath.length() == 0 && getPathConfig() != null && fragments != null && fragments.size() == 1) {
            // This loop runs exactly once, because the branch requires fragments.size() == 1, so
            // the single fragment's path becomes the whole result.
            for (Screen.ScreenFragment fragment : fragments.keySet()) {
                String path = getFragmentPath(fragment);
                if (!TextUtils.isEmpty(path)) {
                    fullPath.append(path);
                }
            }
        }

        // An empty builder yields null, never an empty string, so callers only need a null check.
        return fullPath.length() == 0 ? null : fullPath.toString();
    }

    /**
     * Paths are produced when the activity has its own config, or when the global settings do not
     * require a page config.
     */
    public final boolean isPathEnabled() {
        return getPathConfig() != null || !globalConfig.getCollectSettings().requiresPageConfig();
    }

    /**
     * Recycles every fragment and then the activity, and empties both maps. The click actions and
     * the stored clicked paths are not touched here.
     */
    public void reset() {
        if (fragments != null) {
            for (Screen.ScreenFragment fragment : fragments.keySet()) {
                fragment.recycle();
            }
            fragments.clear();
        }

        if (fragmentsByKey != null) {
            fragmentsByKey.clear();
        }

        this.activity.recycle();
    }

    /**
     * ==================================================================================================
     * ===========================================  点击 ==================================================
     * ==================================================================================================
     */

    /**
     * 点击上报路径中，点击事件全路径
     *
     * @param elementPath 点击 element path
     * @param viewContent 点击 view content
     */
    public void clickActivityView(@NonNull String elementPath, @Nullable String viewContent) {
        // The lambda is kept so that title and config updates can run it again. An element without
        // an ElementConfig in the activity config gives a null path rather than a partial one.
        if (PathReport.debugEnabled) {
            logMessage("clickActivityView: " +
                    "\n\tactivity = " + activity.getActivity() +
                    "\n\telementPath = " + elementPath +
                    ",\n\tviewContent = " + viewContent);
        }

        // 1、开始设置
        activityClickAction = () -> {
            // (1) element path
            PathConfig config = getPathConfig();
            if (config != null) {

                // 真正点击的元素，一定有配置，如果没有配置，则抛弃
                PathConfig.ElementConfig elementConfig = config.getElementConfig(elementPath);
                if (elementConfig != null) {
                    activityClickedPath = PathCreator.createActivityPath(elementConfig,
                            null, null, viewContent);
                } else {
                    activityClickedPath = null;
                }
            } else {
                activityClickedPath = null;
            }

            // (2) 元素不被过滤规则接受时清空 fragment 点击路径
            if (!globalConfig.getElementFilter().accept(elementPath)) {
                // An element the global filter rejects also clears the last fragment click, so
                // getClickFullPath will not report an older fragment path.
                fragmentClickedPath = null;
            }

            if (PathReport.debugEnabled) {
                logMessage("after clickActivityView, reset mActivityClickedPath = '" + activityClickedPath + "'");
            }
        };

        // Runs at once so the paths are current when the click is reported; afterwards the lambda
        // is kept only for later reruns.
        activityClickAction.run();

        // An activity click means no fragment was the last one clicked.
        this.lastClickedFragment = null;
    }

    /**
     * 点击上报路径中，点击事件全路径
     *
     * @param fragmentKey 点击所在 fragment key
     * @param elementPath 点击 element path
     * @param viewContent 点击 view content
     */
    public void clickFragmentView(@NonNull String fragmentKey, @NonNull String elementPath,
                                  @Nullable String viewContent) {

        // With an unknown key the previous fragment action is kept, but lastClickedFragment is
        // still set to null. When no fragment was ever added, nothing changes at all.
        final Screen.ScreenFragment fragment;
        // 1、如果有 fragment
        if (fragmentsByKey != null) {
            fragment = fragmentsByKey.get(fragmentKey);
            if (fragment != null) {
                if (PathReport.debugEnabled) {
                    logMessage("clickFragmentView: \n\t" +
                            "elementPath = " + elementPath +
                            ",\n\tviewContent = " + viewContent +
                            ",\n\tfragment = " + fragment.getFragment());
                }

                fragmentClickAction = () -> {
                    // Unlike clickActivityView, a fragment element without config still yields the
                    // plain fragment path chain rather than null, because findFragmentPath falls
                    // back to buildFragmentPath.
                    fragmentClickedPath = findFragmentPath(fragment, elementPath, viewContent);

                    if (PathReport.debugEnabled) {
                        logMessage("after clickFragmentView, reset mFragmentClickedPath = '" + fragmentClickedPath + "'");
                    }

                    // 清空 activity 元素点击的path
                    this.activityClickedPath = null;
                };
                fragmentClickAction.run();
            }
            this.lastClickedFragment = fragment;
        }
    }

    /**
     * ==================================================================================================
     * ===========================================  fragment operate  ===================================
     * ==================================================================================================
     */
    public void addFragment(@NonNull Screen.ScreenFragment fragment, @Nullable PathConfig fragmentConfig) {
        // A fragment that is already known only has its config updated. A new one enters both
        // maps; if two fragments report the same getFragmentPath(), the later one takes over the
        // key entry while both stay in fragments.
        if (containsFragment(fragment)) {
            showFragment(fragment, fragmentConfig);
        } else {
            // 1、add fragment
            if (fragments == null) {
                fragments = new HashMap<>();
            }
            fragments.put(fragment, fragmentConfig);

            if (PathReport.debugEnabled) {
                logMessage("add fragment: " + fragment.getFragment());
            }

            // 2、add fragment by key
            if (fragmentsByKey == null) {
                fragmentsByKey = new HashMap<>();
            }
            fragmentsByKey.put(fragment.getFragmentPath(), fragment);
        }
    }

    /**
     * Removes the fragment from both maps but does not recycle it; recycling happens only in
     * reset.
     */
    public void destroyFragment(@NonNull Screen.ScreenFragment fragment) {
        if (containsFragment(fragment)) {
            if (fragments != null) {
                fragments.remove(fragment);
            }
            if (fragmentsByKey != null) {
                fragmentsByKey.remove(fragment.getFragmentPath());
            }
            if (PathReport.debugEnabled) {
                logMessage("destroy fragment: " + fragment.getFragment());
            }
        }
    }

    /**
     * 返回指定 fragment 的路径，不存在则为空串
     */
    @NonNull
    public final String getFragmentPath(@NonNull Screen.ScreenFragment start) {
        // Passing null for the element makes every configured ancestor fall back to
        // buildFragmentPath, and no activity element segment is added.
        return findFragmentPath(start, null, null);
    }

    /**
     * 深度查找 fragment 及其父 fragments 的路径
     *
     * @return 查找得到的 fragment 路径，找不到则为空串不为 null
     */
    @NonNull
    public final String findFragmentPath(@NonNull Screen.ScreenFragment start,
                                         @Nullable String eleId, @Nullable String viewId) {
        if (PathReport.debugEnabled) {
            logRecord("findFragmentPath: " +
                    "\n\tfragment = " + start +
                    ",\n\telementPath = " + eleId +
                    ",\n\tviewContent = " + viewId);
        }

        // Segments are prepended while climbing, so the root fragment ends up first.
        StringBuilder findPath = new StringBuilder();

        Screen.ScreenFragment fragment = start;
        // 1、递归找到 fragment 路径部分
        while (fragment != null) {
            // Each ancestor is looked up with its own config, so one unconfigured parent is
            // skipped (unless implicit collection is on) without breaking the chain.
            PathConfig conf = getFragmentConfig(fragment);
            String name = fragment.getTitle();
            if (conf != null) {

                // 2、如果是点击事件，使用元素路径
                PathConfig.ElementConfig elementConfig = eleId == null ? null : conf.getElementConfig(eleId);
                if (elementConfig != null) {
                    name = PathCreator.createPath(elementConfig, name, viewId);
                } else {
                    name = PathCreator.buildFragmentPath(conf, name);
                }

                if (findPath.length() == 0) {
                    findPath.append(name);

                    if (PathReport.debugEnabled) {
                        logRecord("add fragment path: " + name);
                    }
                } else {
                    // Example: clicking in "Detail", whose parent is "Tabs", gives "Detail" after
                    // the first pass and "Tabs/Detail" after the second.
                    findPath.insert(0, "/").insert(0, name);

                    if (PathReport.debugEnabled) {
                        logRecord("insert parent fragment path: " + name);
                    }
                }
            }
            // 3、fragment 没有配置信息, 但是处于隐式采集模式
            else if (globalConfig.getCollectSettings().isImplicitCollect() && !TextUtils.isEmpty(name)) {
                // Unconfigured fragments add their raw title only in implicit collect mode, and
                // only when the title is non-empty.
                if (findPath.length() == 0) {
                    findPath.append(name);

                } else {
                    findPath.insert(0, "/").insert(0, name);
                }
            }

            // The walk stops at a root fragment, or at a parent whose key is not registered.
            fragment = getParentFragment(fragment);
        }

        // 4、fragment 上层是 activity
        PathConfig conf = getPathConfig();
        if (conf != null) {
            // A matching element in the activity config is appended after the fragment chain, for
            // example "Tabs/Detail" followed by "/" and the element segment.
            PathConfig.ElementConfig elementConfig = conf.getElementConfig(eleId);
            if (elementConfig != null) {
                String name = PathCreator.createActivityPath(elementConfig, null, null, viewId);
                if (findPath.length() > 0) {
                    findPath.append("/");
                }
                findPath.append(name);
            }
        }

        // Never null; an empty string means no level contributed a segment.
        return findPath.toString();
    }

    /**
     * getParent
     *
     * @return parent or null
     */
    @Nullable
    public final Screen.ScreenFragment getParentFragment(Screen.ScreenFragment child) {
        // Root fragments and records without any registered fragment have no parent.
        if (!child.isRootFragment() && fragmentsByKey != null) {
            return fragmentsByKey.get(child.getParentFragmentPath());
        }
        return null;
    }

    /**
     * ==================================================================================================
     * =========================================  公共开放方法  ===========================================
     * ==================================================================================================
     */

    @NonNull
    public Screen getActivity() {
        return activity;
    }

    @Nullable
    public PathConfig getPathConfig() {
        return pathConfig;
    }

    /**
     * 获取元素页面路径
     *
     * @param eleId element id
     * @param viewId view id
     * @return 上报全路径
     */
    @Nullable
    public String getActivityViewPath(@Nullable String eleId, @Nullable String viewId) {
        // Like the other queries, this returns null straight away when isPathEnabled() is false.
        if (!isPathEnabled()) {
            if (PathReport.debugEnabled) {
                logMessage("getActivityViewPath: 'null' (because of config disable)");
            }
            return null;
        }

        final StringBuilder fullPath = new StringBuilder();

        // 1、page config
        PathConfig config = getPathConfig();
        if (config != null) {
            // Only a configured element adds a segment; otherwise the result is just pagePath, or
            // null if that is empty too.
            PathConfig.ElementConfig elementConfig = config.getElementConfig(eleId);
            if (elementConfig != null) {
                fullPath.append(PathCreator.createActivityPath(elementConfig,
                        null, null, viewId));
            }
        }

        String res = joinPath(fullPath);
        if (PathReport.debugEnabled) {
            logMessage("getActivityViewPath: '" + res + "'");
        }
        return res;
    }

    /**
     * 获取点击上报路径
     */
    @Nullable
    public String getClickFullPath() {
        // Rebuilds the click path from the stored click paths; it computes no new click.
        if (!isPathEnabled()) {
            if (PathReport.debugEnabled) {
                logMessage("getClickFullPath: 'null' (because of config disable)");
            }
            return null;
        }

        final StringBuilder fullPath = new StringBuilder();

        // 1、from 最后一次点击元素路径
        // （1）只有 fragment 点击事件
        if (!TextUtils.isEmpty(fragmentClickedPath)) {
            // A non-empty fragment click path wins, and the activity click path is used only when
            // it is empty.
            fullPath.append(fragmentClickedPath);
        }
        // （2）最后一次是 activity 点击事件
        else if (!TextUtils.isEmpty(activityClickedPath)) {
            fullPath.append(activityClickedPath);
        }

        // Example: pagePath "Home" with fragmentClickedPath "Tabs/Detail" gives
        // "Home/Tabs/Detail".
        String path = joinPath(fullPath);
        if (PathReport.debugEnabled) {
            logMessage("getClickFullPath: '" + path + "'");
        }
        return path;
    }

    @Nullable
    public Screen.ScreenFragment getLastClickedFragment() {
        return lastClickedFragment;
    }

    @Nullable
    public Screen.ScreenFragment getFragmentByKey(String key) {
        // Null until the first addFragment, so the null check keeps early lookups from failing.
        if (fragmentsByKey == null) {
            return null;
        }
        return fragmentsByKey.get(key);
    }

    @Nullable
    public PathConfig getFragmentConfig(Screen.ScreenFragment fragment) {
        if (fragments == null) {
            return null;
        }
        return fragments.get(fragment);
    }

    @Nullable
    public String getFragmentViewPath(@NonNull String fragmentKey, @Nullable String eleId,
                                      @Nullable String viewId) {
        // An unknown key still returns pagePath through joinPath; the result is null when no
        // fragment was ever added.
        if (!isPathEnabled()) {
            if (PathReport.debugEnabled) {
                logMessage("getFragmentViewPath: 'null' (because of config disable)");
            }
            return null;
        }

        String path = null;

        if (fragmentsByKey != null) {
            final StringBuilder fullPath = new StringBuilder();
            // fragment path
            Screen.ScreenFragment fragment = fragmentsByKey.get(fragmentKey);
            if (fragment != null) {
                // The fragment chain, plus any activity element segment, becomes the segment that
                // joinPath prefixes with pagePath.
                String fragmentPath = findFragmentPath(fragment, eleId, viewId);
                fullPath.append(fragmentPath);
            }

            path = joinPath(fullPath);
        }

        if (PathReport.debugEnabled) {
            logMessage("getFragmentViewPath: '" + path + "'");
        }

        return path;
    }

    @NonNull
    @Override
    public String toString() {
        // The mFragmentClickedPath entry ends with "," instead of a closing quote.
        return "ScreenRecord{" +
                "\n\tmActivity='" + activity + '\'' +
                ",\n\tmPagePath='" + pagePath + '\'' +
                ",\n\tmActivityClickedPath='" + activityClickedPath + '\'' +
                ",\n\tmFragmentClickedPath='" + fragmentClickedPath + "," +
                "\n\tmPathConfig=" + pathConfig +
                ",\n\tmFragments=" + fragments +
                "\n}";
    }

    @Nullable
    public List<Screen.ScreenFragment> getFragments() {
        // Returns a fresh list built from the key map, so changes to it do not reach the record;
        // the result is null before any fragment was added.
        return fragmentsByKey != null ? new ArrayList<>(fragmentsByKey.values()) : null;
    }

    @Nullable
    public String getPagePath() {
        return pagePath;
    }

    /**
     * Checks the debug flag again, so callers may skip their own check, though they still build
     * the message string.
     */
    public final void logMessage(@NonNull String msg) {
        if (PathReport.debugEnabled) {
            PathReport.logDebug("ScreenRecord", msg);
        }
    }

    /**
     * 判断是否加载过该 fragment
     *
     * @param fragment fragment
     * @return true or false
     */
    public final boolean containsFragment(Screen.ScreenFragment fragment) {
        // Checks membership through the fragment-to-config map, so a fragment registered with a
        // null config still counts as present.
        return fragments != null && fragments.containsKey(fragment);
    }
}
