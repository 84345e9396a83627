/*
 * Describes one label group: its name, display text, type code, whether a pick is required and
 * whether several may be picked, plus its sub-labels. LabelSubListModel defines equality on id and
 * name only, so sub-labels match in collections whatever their tagName or tagType.
 */
package com.evrodor.doctor.module.base.service.creation.model;

import java.util.List;

public class LabelListModel {

    public String tagName;
    /**
     * 标签类型（B：必选标签  S：选填标签  P：月龄（查询出来的同属于B类型））
     */
    public String showText;
    public int tagType;
    /**
     * 是否必填
     */
    public boolean must;
    /**
     * true：多选
     * false：单选
     */
    public boolean multiSelect;
    public List<LabelSubListModel> labelList;

    public static class LabelSubListModel {

        public long id;
        public String tagName;
        public String name;
        public int tagType;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Uses getClass rather than instanceof, so a subclass instance never equals a base
            // instance.
            if (getClass() != obj.getClass()) {
                return false;
            }
            final LabelSubListModel other = (LabelSubListModel) obj;
            if (this.id != other.id) {
                return false;
            }
            if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits and then mixes in name, the same fields equals
            // compares, so equal objects hash alike.
            int hash = (int) (this.id ^ (this.id >>> 32));
            hash = 31 * hash + (this.name != null ? this.name.hashCode() : 0);
            return hash;
        }
    }
}
