/*
 * Configuration entry pairing a module name with a code-map path. Both getters trim and turn null
 * into an empty string, and entries sort by updateTime.
 */
package com.evrodor.bigdata.pathreport.bean;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;
@Keep
public final class PagePathConfigBean implements Comparable<PagePathConfigBean> {

    public long id;
    public long pid;
    public String updateTime;
    public boolean deleted;
    public boolean useCustomName;
    // 模块名称
    private String moduleName;
    // 映射码路径
    private String codeMapKey;

    @NonNull
    public String getConfigName() {
        return moduleName == null ? "" : moduleName.trim();
    }

    @NonNull
    public String getFullPathName() {
        return codeMapKey == null ? "" : codeMapKey.trim();
    }

    public void setConfigName(String name) {
        this.moduleName = name;
    }

    public void setFullPathName(String fullPathName) {
        codeMapKey = fullPathName;
    }

    @Override
    public int compareTo(PagePathConfigBean Bean) {
        // Plain string order, so it follows time order only when every updateTime uses one
        // fixed-width format; both values must be non-null.
        return updateTime.compareTo(Bean.updateTime);
    }
}
