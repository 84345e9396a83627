/*
 * Builds slash-separated page paths, either from a page's path configuration or by walking the
 * page stack. createPath calls createActivityPath, which calls createStackPath, which uses
 * buildActivityPath and join; each step fills in one argument with a default. The stack-based
 * methods all end in resolvePath with different flags. createPathForScreen asks for click paths,
 * and createPathWithTitle and createPathWithFragment ask for activity view paths. createFullPath
 * and createPathForFragment ask for fragment view paths when a fragment is given. isEmptyPart
 * decides which parts join drops.
 */
package app.screen;

import android.text.TextUtils;

import app.analytics.PathReport;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.config.PathConfig;
import app.config.PathConfig.ElementConfig;

import java.util.List;
import java.util.Objects;

/**
 * path合并，用于合并全路径配置
 **/
public final class PathCreator {

    /**
     * Takes the page config from the element itself and uses no parent path.
     */
    @NonNull
    public static String createPath(@NonNull ElementConfig config,
                                    @Nullable String defaultPath,
                                    @Nullable String currentName) {
        return createActivityPath(config, config.getPathConfig(), defaultPath, currentName);
    }

    @NonNull
    public static String createActivityPath(@NonNull ElementConfig config,
                                            @Nullable PathConfig pathConfig,
                                            @Nullable String defaultPath,
                                            @Nullable String currentName) {
        return createStackPath(config, pathConfig, null, defaultPath, currentName);
    }

    /**
     * The page part comes from buildActivityPath. The element part is currentName, replaced by the
     * element's config name whenever isUseFullPath is false. Example: parentPath "Home", a
     * non-default config with full path "Shop/List" and such an element named "Buy" give
     * "Home/Shop/List/Buy". With an empty page part the result is just "Buy".
     */
    @NonNull
    public static String createStackPath(@NonNull ElementConfig config,
                                         @Nullable PathConfig pathConfig,
                                         @Nullable String parentPath,
                                         @Nullable String defaultPath,
                                         @Nullable String currentName) {
        StringBuilder path = new StringBuilder(buildActivityPath(pathConfig, parentPath, defaultPath));
        if (!config.isUseFullPath()) {
            currentName = config.getConfigName();
        }
        // Unlike join, only null or empty is skipped here, so a name of "null" is appended as
        // text.
        if (!TextUtils.isEmpty(currentName)) {
            if (path.length() > 0) {
                path.append("/");
            }
            path.append(currentName);
        }
        return path.toString();
    }

    /**
     * The same page path as for an activity, but with no parent prefix.
     */
    @NonNull
    public static String buildFragmentPath(@Nullable PathConfig pathConfig,
                                           @Nullable String defaultPath) {
        return buildActivityPath(pathConfig, null, defaultPath);
    }

    @NonNull
    public static String buildActivityPath(@Nullable PathConfig pathConfig,
                                           @Nullable String parentPath,
                                           @Nullable String defaultPath) {
        // A missing or default config falls back to defaultPath, so only non-default configs
        // contribute their own full path. The chosen path is then joined after parentPath.
        String fullPath = null;
        if (pathConfig != null && !pathConfig.isDefault()) {
            fullPath = pathConfig.getFullPath();
        } else {
            fullPath = defaultPath;
        }
        return join(parentPath, fullPath);
    }

    /**
     * 拼接当前stack中的页面路径全路径
     *
     * @param stack        页面栈
     * @param activity     活动页
     * @param upMerge      向前拼接
     * @param lastActivity 最后一个activity
     * @return path
     */
    @Nullable
    public static String createPathForScreen(@NonNull ScreenStack stack,
                                             @Nullable String activity,
                                             boolean upMerge,
                                             @Nullable String lastActivity) {
        // 仅生成页面路径，所以传true
        return resolvePath(stack, activity, null, null, null, true, true, upMerge, lastActivity);
    }

    /**
     * The current page contributes its view path for viewId and viewType instead of its click
     * path.
     */
    @Nullable
    public static String createPathWithTitle(@NonNull ScreenStack stack,
                                             @Nullable String activity,
                                             @Nullable String viewId,
                                             @Nullable String viewType,
                                             boolean upMerge,
                                             @Nullable String lastActivity) {
        // 仅生成页面路径，所以传true
        return resolvePath(stack, activity, null, viewId, viewType, true, false, upMerge, lastActivity);
    }

    /**
     * 拼接当前stack中的页面路径全路径
     *
     * @param stack        页面栈
     * @param activity     活动页
     * @param upMerge      向前拼接
     * @param lastActivity 最后一个activity
     * @return path
     */
    @Nullable
    public static String createPathWithFragment(@NonNull ScreenStack stack,
                                                @Nullable String activity,
                                                boolean upMerge,
                                                @Nullable String lastActivity) {
        return createPathWithTitle(stack, activity, null, null, upMerge, lastActivity);
    }

    /**
     * 拼接当前stack中的页面路径全路径
     *
     * @param stack        页面栈
     * @param activity     活动页
     * @param fragment     fragment
     * @param viewId       视图ID
     * @param viewType     控件类型
     * @param upMerge      向前拼接
     * @param lastActivity 最后一个activity
     * @return path 页面path+父页面path
     */
    @Nullable
    public static String createFullPath(@NonNull ScreenStack stack,
                                        @Nullable String activity,
                                        @Nullable String fragment,
                                        @Nullable String viewId,
                                        @Nullable String viewType,
                                        boolean upMerge,
                                        @Nullable String lastActivity) {
        // Both flags are false, so a non-empty fragment switches the current page to its fragment
        // view path.
        return resolvePath(stack, activity, fragment, viewId, viewType, false, false, upMerge, lastActivity);
    }

    @Nullable
    public static String createPathForFragment(@NonNull ScreenStack stack,
                                               @NonNull String activity,
                                               @Nullable String fragment,
                                               boolean upMerge,
                                               @Nullable String lastActivity) {
        return createFullPath(stack, activity, fragment, null, null, upMerge, lastActivity);
    }

    /**
     * Walks the stack from the newest page to the oldest. Pages newer than activity are skipped.
     * At activity the builder starts with that page's own part, and each older page with a
     * non-empty click path is prepended with "/". The walk ends at lastActivity or at the bottom
     * of the stack. Returns null for an empty stack, or when activity is not reached before
     * lastActivity.
     */
    @Nullable
    public static String resolvePath(
            @NonNull ScreenStack stack,
            @Nullable String activity, @Nullable String fragment,
            @Nullable String viewId, @Nullable String viewType,
            boolean onlyScreenPath, boolean onlyClickPath,
            boolean upMerge, @Nullable String lastActivity) {
        if (stack.isEmpty()) {
            return null;
        }
        // An empty activity means the page on top of the stack.
        if (TextUtils.isEmpty(activity)) {
            ScreenRecord curScreen = stack.getLastScreen();
            if (curScreen != null) {
                activity = curScreen.getActivity().getActivityPath();
            }
        }
        boolean found = false;
        StringBuilder pathBuilder = null;
        ScreenRecord screenRecord;
        // Example: pages pushed A, B, C come back as [C, B, A]. With activity B, lastActivity A,
        // upMerge true and click paths "c1", "b1", "a1", C is skipped and B starts "b1". A is then
        // prepended to give "a1/b1", and the loop stops.
        List<ScreenRecord> screens = stack.getScreens();
        for (int i = 0; i < screens.size(); i++) {
            screenRecord = screens.get(i);
            String screenPath = screenRecord.getActivity().getActivityPath();
            logDebug("\nscreen = " + screenPath);
            logVerbose("\n\t" + screenRecord + "\n");
            boolean isLastScreen = Objects.equals(screenPath, lastActivity);
            if (screenPath.equals(activity)) {
                // 处于当前页，进入标记流程
                found = true;
                // 第一次满足条件，创建StringBuilder用于拼接路径
                pathBuilder = new StringBuilder();
                // 生成当前的全路径
                String currentScreenPath;
                // With upMerge false the current page adds nothing and only older pages build the
                // result, so it can be an empty string.
                if (!upMerge) {
                    // 不合并当前页的路径，只合并之前的路
                    logVerbose("found activity, ignore current path");
                    currentScreenPath = null;
                } else if (onlyScreenPath || TextUtils.isEmpty(fragment)) {
                    // 如果只生成页面路径，或者fragment为空，则只生成页面路径
                    if (onlyClickPath) {
                        currentScreenPath = screenRecord.getClickFullPath();
                    } else {
                        currentScreenPath = screenRecord.getActivityViewPath(viewId, viewType);
                    }
                    logVerbose("found activity, path = '" + currentScreenPath + "'");
                } else {
                    // fragment此处不为空
                    assert fragment != null;

                    // 不止生成页面路径，还生成fragment路径，那么就需要拼接FragmentPath
                    currentScreenPath = screenRecord.getFragmentViewPath(fragment, viewId, viewType);
                    logVerbose("found activity's fragment, path = '" + currentScreenPath + "'");
                }
                // An empty part leaves the builder empty; the prepend branch below then appends
                // without a leading slash.
                if (!TextUtils.isEmpty(currentScreenPath)) {
                    pathBuilder.append(currentScreenPath);
                }
                // 遇到起始页后停止
                if (isLastScreen) {
                    logVerbose("found start activity[" + screenPath + "], break!");
                    break;
                }
            } else {
                if (pathBuilder == null) {
                    // 满足条件之前，不做处理
                    if (isLastScreen) {
                        // 判定是记录到了从启动页到当前页的路径中，后续就不需要走页面遍历流程了
                        logVerbose("not found current activity, but found start activity[" + screenPath + "], break!");
                        // Reaching the start page before activity leaves found false, so the
                        // method returns null.
                        break;
                    }
                    logVerbose("not found activity, skip...");
                } else {
                    String clickPath = screenRecord.getClickFullPath();
                    // 针对顺藤摸瓜的情况（只生成到启动页的路径，如果顺藤摸瓜到的启动页中没有点击路径，那么就用视图路径作为兜底补全）
                    if (isLastScreen && TextUtils.isEmpty(clickPath)) {
                        clickPath = screenRecord.getActivityViewPath(viewId, viewType);
                    }
                    if (TextUtils.isEmpty(clickPath)) {
                        // A start page with neither a click path nor a view path still ends the
                        // walk.
                        if (isLastScreen) {
                            logVerbose("previous path is empty, and found start activity[" + screenPath + "], break!");
                            break;
                        }
                        logVerbose("previous path is empty, skip...");
                    } else {
                        if (pathBuilder.length() == 0) {
                            pathBuilder.append(clickPath);
                        } else {
                            // Two inserts at index 0 put the older page's path and a slash in
                            // front of what has been built so far.
                            pathBuilder.insert(0, "/").insert(0, clickPath);
                        }
                        logVerbose("\ninsert previous path: " + clickPath);
                        if (isLastScreen) {
                            logVerbose("found start activity[" + screenPath + "], break!");
                            break;
                        }
                    }
                }
            }
        }
        if (!found) {
            // 如果没找到指定页面，那么就返回null
            return null;
        }
        assert pathBuilder != null;
        return pathBuilder.toString();
    }

    /**
     * Treats null, "" and any casing of "null", such as "NULL", as missing; both join and
     * PathConfigMerger.joinKey use it.
     */
    public static boolean isEmptyPart(String part) {
        return TextUtils.isEmpty(part) || "null".equalsIgnoreCase(part);
    }

    @NonNull
    public static String join(String... parts) {
        StringBuilder path = new StringBuilder();
        if (parts != null) {
            for (String currentPath : parts) {
                if (!isEmptyPart(currentPath)) {
                    if (path.length() > 0) {
                        path.append("/");
                    }
                    path.append(currentPath);
                }
            }
        }
        return path.toString();
    }

    /**
     * Logging is off unless PathReport.debugEnabled is set, but callers still build the message string.
     */
    public static void logDebug(String msg) {
        if (PathReport.debugEnabled) {
            PathReport.logDebug("PathCreator", msg);
        }
    }

    /**
     * Verbose output goes through PathReport.logFull rather than logDebug.
     */
    public static void logVerbose(String msg) {
        if (PathReport.debugEnabled) {
            PathReport.logFull("PathCreator", msg);
        }
    }

}
