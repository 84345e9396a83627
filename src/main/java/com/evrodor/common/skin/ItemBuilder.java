/*
 * Mutable holder for one skin item's name, placeholder, enabled flag, fallback, and normal and
 * selected values, filled through chained setters that each return the same instance.
 */
package com.evrodor.common.skin;

public class ItemBuilder {
    public String name;
    public String placeholder;
    public boolean enabled;
    public String fallback;
    public String normalValue;
    public String selectedValue;

    /**
     * A null argument leaves enabled unchanged (false unless set earlier), so a boxed value that
     * may be absent can be passed straight in.
     */
    public ItemBuilder setEnabled(Boolean enabled) {
        if (enabled != null) {
            this.enabled = enabled;
        }
        return this;
    }

    public ItemBuilder setFallback(String fallback) {
        this.fallback = fallback;
        return this;
    }


    public ItemBuilder setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ItemBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ItemBuilder setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        return this;
    }

    public ItemBuilder setNormalValue(String normalValue) {
        this.normalValue = normalValue;
        return this;
    }
}
