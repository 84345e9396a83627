/*
 * Turns stored page path beans into PathConfig objects and indexes them for lookup by screen.
 * collectNodes groups beans by id: beans the provider's filter accepts become page configs, and
 * the others are attached as elements to the config of their pid. Nodes whose root never arrived
 * are dropped from the result and deleted through the tracker's DAO. buildPathMap keys the
 * collected configs by name, and findPath reads that map with a screen's name, falling back to
 * name plus title, so both rely on joinKey's format.
 */
package app.screen;

import android.text.TextUtils;

import com.evrodor.bigdata.pathreport.bean.PagePathConfigBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ConfigProvider;
import app.config.PathConfig;
import app.storage.PagePathConfigDao;

/**
 * <p>全路径配置合并器，用于合并全路径配置
 **/
public final class PathConfigMerger {

    /**
     * Separator between a base key and its qualifier in composite map keys, e.g. "Home" and
     * "Detail" give "Home@Detail".
     */
    public static final String SEPARATOR = "@";

    /**
     * Keys each collected config by getName; null or empty input gives an empty map. Once a
     * default config is stored for a name it stays, and the first default seen wins. A default
     * arriving after a non-default replaces it and discards the overrides queued for that name.
     * When several non-default configs share a name, each is re-stored under joinKey(name,
     * fullPath) after the loop. A config with an empty or "null" full path lands back on the bare
     * name, and configs with equal full paths overwrite each other.
     */
    @NonNull
    public static HashMap<String, PathConfig> buildPathMap(@Nullable List<PagePathConfigBean> pathBeans,
                                                           @NonNull ConfigProvider provider) {
        HashMap<String, PathConfig> map = new HashMap<>();
        Collection<PathConfig> value = collectNodes(pathBeans, provider);
        if (!value.isEmpty()) {
            Map<String, List<PathConfig>> overrideKeys = new HashMap<>();
            for (PathConfig pathConfig : value) {
                if (pathConfig == null) {
                    continue;
                }
                String key = pathConfig.getName();

                PathConfig oldValue = map.get(key);
                if (oldValue != null) {
                    if (oldValue.isDefault()) {
                        // 默认值不能覆盖
                        continue;
                    }
                    if (pathConfig.isDefault()) {
                        // 默认值覆盖原非默认值
                        map.put(key, pathConfig);
                        // 直接移除覆盖操作，不影响最终结果
                        overrideKeys.remove(key);
                        continue;
                    }
                    // 都不是默认值，处理覆盖
                    List<PathConfig> configList = overrideKeys.get(key);
                    // The list holds only the later clashing configs; the one already in the map
                    // joins it after the loop.
                    if (configList == null) {
                        configList = new ArrayList<>();
                        overrideKeys.put(key, configList);
                    }
                    configList.add(pathConfig);
                } else {
                    // 不存在，直接添加
                    map.put(key, pathConfig);
                }
            }
            // 有覆盖的节点，获取原先的数据，挪到新的key上，然后再添加到map中
            if (!overrideKeys.isEmpty()) {
                // Example: non-default configs named "Main" with full paths "A/B" then "C/D".
                // "C/D" is queued, "Main" is removed below, and the two are stored as "Main@C/D"
                // and "Main@A/B".
                for (String replaceKey : overrideKeys.keySet()) {
                    List<PathConfig> list = overrideKeys.get(replaceKey);
                    if (list == null) {
                        continue;
                    }
                    // 移除原key的PathConfig，然后替换成新的key
                    PathConfig origin = map.remove(replaceKey);
                    if (origin != null) {
                        list.add(origin);
                    }
                    // 所有覆盖的PathConfig，都用替换的key存一份
                    for (PathConfig config : list) {
                        String newKey = joinKey(replaceKey, config.getFullPath());
                        map.put(newKey, config);
                    }
                }
            }
        }
        return map;
    }

    /**
     * 查询节点对应的全路径配置
     *
     * @param map    全路径配置
     * @param screen 节点
     * @return 配置
     */
    @Nullable
    public static PathConfig findPath(@NonNull HashMap<String, PathConfig> map, Screen screen) {
        // An empty map returns null before the screen is read.
        if (map.isEmpty()) {
            return null;
        }
        String id = screen.getScreenName();
        PathConfig value = map.get(id);
        // 没查询到就再用名称+title查一下
        if (value == null) {
            String title = screen.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // A title of "null" makes joinKey return the bare name, so this second lookup
                // repeats the first.
                id = joinKey(screen.getScreenName(), title);
                value = map.get(id);
            }
        }
        return value;
    }

    /**
     * Example: ("Home", "Detail") gives "Home@Detail", while ("Home", null) or ("Home", "NULL")
     * gives "Home". A null key with a real subKey becomes "null@subKey" through string
     * concatenation.
     */
    public static String joinKey(String key, String subKey) {
        if (!PathCreator.isEmptyPart(subKey)) {
            key += (SEPARATOR + subKey);
        }
        return key;
    }

    /**
     * 从配置中收集配置到{@link PathConfig}树中
     *
     * @param pathBeans 全路径配置
     * @param provider  配置提供（包含节点过滤器等信息）
     * @return 节点树
     */
    @NonNull
    public static Collection<PathConfig> collectNodes(@Nullable List<PagePathConfigBean> pathBeans,
                                                      @NonNull ConfigProvider provider) {
        // Maps bean id to config. A child can create a nameless placeholder for its pid before the
        // root bean is read. A later accepted bean with that id then updates the same object, so
        // children already attached are kept.
        HashMap<Long, PathConfig> map = new HashMap<>();
        if (pathBeans != null) {
            // 记录所有单独构建的孤立树配置
            HashMap<Long, List<PagePathConfigBean>> orphanPaths = new HashMap<>();
            List<PagePathConfigBean> errorBeans = new ArrayList<>();
            for (PagePathConfigBean bean : pathBeans) {
                // Accepted beans are page roots; every other bean becomes an element of the config
                // keyed by its pid.
                if (provider.getFilter().accept(bean)) {
                    // 记录pid > 0的根节点，以便后续检查
                    if (bean.pid > 0) {
                        errorBeans.add(bean);
                    }
                    // 构造并加入节点列表
                    PathConfig config = map.get(bean.id);
                    if (config == null) {
                        config = new PathConfig(
                                bean.getConfigName(),
                                bean.getFullPathName(),
                                !bean.useCustomName,
                                new ArrayList<PathConfig.ElementConfig>()
                        );
                        map.put(bean.id, config);

                    } else {
                        config.update(
                                bean.getConfigName(),
                                bean.getFullPathName(),
                                !bean.useCustomName
                        );
                    }
                } else {
                    PathConfig parentConfig = map.get(bean.pid);
                    // 父节点不存在，使用空节点替代
                    if (parentConfig == null) {
                        // The placeholder's empty name is how the cleanup loop recognises a root
                        // that never arrived.
                        parentConfig = new PathConfig(null, null, false,
                                new ArrayList<PathConfig.ElementConfig>());
                        // 先加入到map中
                        map.put(bean.pid, parentConfig);
                        // 加入到独立树根节点集合中，以便错误检查
                        orphanPaths.put(bean.pid, new ArrayList<PagePathConfigBean>());
                    }
                    // Present only when this pid first appeared as a placeholder, so children of a
                    // parent created by an accepted bean are not recorded.
                    List<PagePathConfigBean> orphanList = orphanPaths.get(bean.pid);
                    if (orphanList != null) {
                        orphanList.add(bean);
                    }
                    // 添加child节点
                    parentConfig.addElement(new PathConfig.ElementConfig(
                            parentConfig,
                            bean.getConfigName(),
                            bean.getFullPathName(),
                            !bean.useCustomName
                    ));
                }
            }
            // 清理被删除但未删除完全的树
            for (Map.Entry<Long, List<PagePathConfigBean>> bean : orphanPaths.entrySet()) {
                Long id = bean.getKey();
                // A placeholder whose name is still empty had no accepted bean with its id. It is
                // removed from the result, and every child bean recorded under it is deleted when
                // the tracker has a DAO.
                PathConfig pathConfig = map.get(id);
                // 树根节点丢失，需要手动删除所有的数据
                if (pathConfig != null && TextUtils.isEmpty(pathConfig.getName())) {
                    // 移除引用
                    map.remove(id);
                    // 执行删除
                    PagePathConfigDao dao = ((AnalyticsTracker) AnalyticsTracker.getInstance()).pathConfigManager;
                    if (dao != null) {
                        for (PagePathConfigBean innerBean : bean.getValue()) {
                            dao.deleteById(innerBean.id);
                        }
                    }
                }
            }
            // 清理被单独构建却不属于任何树的节点
            for (PagePathConfigBean bean : errorBeans) {
                // Runs after the orphan cleanup, so a root whose pid placeholder was just removed
                // is deleted as well.
                if (!map.containsKey(bean.pid)) {
                    // 移除引用
                    map.remove(bean.id);
                    // 执行删除
                    PagePathConfigDao dao = ((AnalyticsTracker) AnalyticsTracker.getInstance()).pathConfigManager;
                    if (dao != null) {
                        dao.deleteById(bean.id);
                    }
                }
            }
        }
        return map.values();
    }

}
