/*
 * Month-age category holding a list of SubCategory entries. Equality and hashing use only monthAge
 * and monthAgeName, while ordering uses monthAge alone, so two categories with the same age and
 * different names compare as 0 but are not equal.
 */
package com.evrodor.doctor.module.base.model;

import java.util.List;
import java.util.Objects;

public class Category implements Comparable {

    public int monthAge;
    public String monthAgeName;
    public List<SubCategory> subCategoryList;

    public Category(int monthAge, String monthAgeName, List<SubCategory> subCategoryList) {
        this.monthAge = monthAge;
        this.monthAgeName = monthAgeName;
        this.subCategoryList = subCategoryList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Category category = (Category) o;
        // Calls equals on this object's monthAgeName, so that name must be non-null here.
        return monthAge == category.monthAge && monthAgeName.equals(category.monthAgeName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; subCategoryList plays no part.
        return Objects.hash(monthAge, monthAgeName);
    }

    @Override
    public int compareTo(Object o) {
        if (o instanceof Category) {
            Category c = (Category)o;
            // Sorts ascending by age: 12 against 6 gives 6, so the 12-month category comes after
            // the 6-month one.
            return this.monthAge -c.monthAge;
        } else {
            // Any object that is not a Category makes this one compare as greater.
            return 1;
        }
    }

    public static class SubCategory {

        public long id;
        public String classifyName;

        public SubCategory(long id, String classifyName) {
            this.id = id;
            this.classifyName = classifyName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            // Compares classifyName with Objects.equals, so two null names count as equal.
            SubCategory that = (SubCategory) o;
            return id == that.id &&
                    Objects.equals(classifyName, that.classifyName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, classifyName);
        }
    }
}
