/*
 * Response model for an evaluation scene whose moduleList holds typed modules, each carrying its
 * content as a JSON string. ModuleList.getData decodes that string on first use, by type: 1 Title,
 * 2 Component, 3 a list of Dimension, 4 Question, 5 Contact, 6 Guide. Getters return the first
 * module of a type, and sequence entries record that module's list index. Dimension labels are
 * chosen from the component code and score through a label type, looked up in a SparseArray that
 * is built on first use.
 */
package com.evrodor.rating.api.response;

import android.util.SparseArray;

import androidx.annotation.Keep;

import app.json.GsonUtils;

import com.google.gson.reflect.TypeToken;

import androidx.annotation.Nullable;
import java.util.List;
import java.util.Objects;

@Keep
public class EvaluationInfo {

    /**
     * transient, so Gson skips it; it is built lazily by getDimensionLabelsByType and never
     * rebuilt afterwards.
     */
    private transient SparseArray<Dimension> dimensions;

    public int sceneId;
    public int projectId;
    public List<ModuleList> moduleList;

    public static class SequenceEntry implements Comparable<SequenceEntry> {

        /**
         * transient, so it is never read from JSON; it stays 0 until getDataByType sets it to the
         * module's index.
         */
        public transient int sequenceNum;

        @Override
        public int compareTo(SequenceEntry other) {
            // Orders entries by module position; for example, 2 compared with 5 gives -3. The
            // values are list indices, so the subtraction stays small.
            return this.sequenceNum - other.sequenceNum;
        }
    }

    public static class Component {
        public String frontalText;
        public int componentType;
        public int scoreStart;
        public int scoreEnd;
        public String lowlTis;
        public String highTis;
        public boolean mustFill;
        public String negativeText;
    }

    public static class Dimension {
        public int labelType;
        public List<Label> list;

        public static class Label {
            public int id;
            public String labelText;
            public boolean ifOther;
            public String placeholder;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Label label = (Label) o;
                // Compares all four fields, matching hashCode.
                return id == label.id &&
                        ifOther == label.ifOther &&
                        Objects.equals(labelText, label.labelText) &&
                        Objects.equals(placeholder, label.placeholder);
            }

            @Override
            public int hashCode() {
                return Objects.hash(id, labelText, ifOther, placeholder);
            }
        }
    }

    public static class Guide extends SequenceEntry {
        public String guideText;
        public String guideLink;
        public String guideImg;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Guide guide = (Guide) o;
            // sequenceNum takes part in equality, so identical content found at different module
            // positions is not equal.
            return sequenceNum == guide.sequenceNum &&
                    Objects.equals(guideText, guide.guideText) &&
                    Objects.equals(guideLink, guide.guideLink) &&
                    Objects.equals(guideImg, guide.guideImg);
        }

        @Override
        public int hashCode() {
            return Objects.hash(guideText, guideLink, guideImg, sequenceNum);
        }
    }

    public static class Question extends SequenceEntry {
        public String qaText;
        public String placeholder;
        public boolean mustFill;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Question question = (Question) o;
            return sequenceNum == question.sequenceNum &&
                    mustFill == question.mustFill &&
                    Objects.equals(qaText, question.qaText) &&
                    Objects.equals(placeholder, question.placeholder);
        }

        @Override
        public int hashCode() {
            return Objects.hash(qaText, placeholder, mustFill, sequenceNum);
        }
    }

    public static class Contact extends SequenceEntry {
        public String contactInfoText;
        public String placeholder;
        public boolean mustFill;
        public String tips;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Contact contact = (Contact) o;
            return sequenceNum == contact.sequenceNum &&
                    mustFill == contact.mustFill &&
                    Objects.equals(contactInfoText, contact.contactInfoText) &&
                    Objects.equals(placeholder, contact.placeholder) &&
                    Objects.equals(tips, contact.tips);
        }

        @Override
        public int hashCode() {
            return Objects.hash(contactInfoText, placeholder, mustFill, tips, sequenceNum);
        }
    }

    public static class Title {
        public String title;
    }

    /**
     * type selects how data is decoded in getData; both come straight from the JSON.
     */
    public static class ModuleList {
        public int type;
        public String data;

        /**
         * transient cache of the decoded object, so Gson neither reads nor writes it.
         */
        private transient Object dataObj;

        // Parses the JSON data lazily according to the module type and caches the result
        @Nullable
        public <T> T getData() {
            // Only a non-null result is cached. A failed parse or an unknown type leaves null, so
            // the next call tries again.
            if (dataObj == null) {
                try {
                    switch (type) {
                        case 1:
                            dataObj = GsonUtils.fromJson(data, Title.class);
                            break;
                        case 2:
                            dataObj = GsonUtils.fromJson(data, Component.class);
                            break;
                        case 3:
                            // Type 3 decodes to a List<Dimension>, not a single object, which is
                            // what getDimensionLabelsByType expects.
                            dataObj = GsonUtils.fromJsonType(data, new TypeToken<List<Dimension>>() {
                            }.getType());
                            break;
                        case 4:
                            dataObj = GsonUtils.fromJson(data, Question.class);
                            break;
                        case 5:
                            dataObj = GsonUtils.fromJson(data, Contact.class);
                            break;
                        case 6:
                            dataObj = GsonUtils.fromJson(data, Guide.class);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Unchecked cast: asking for the wrong T fails with ClassCastException at the caller's
            // assignment, not here.
            return (T) dataObj;
        }
    }

    @Nullable
    private List<Dimension.Label> getDimensionLabelsByType(int labelType) {
        // If moduleList is still null, nothing is cached and the next call tries again. If there
        // is no type-3 module, an empty array is cached and kept.
        if (dimensions == null && moduleList != null) {
            dimensions = new SparseArray<>();
            List<Dimension> list = getDataByType(3);
            if (list != null) {
                for (Dimension dimension : list) {
                    // When two dimensions share a labelType, the later one replaces the earlier.
                    dimensions.put(dimension.labelType, dimension);
                }
            }
        }
        // Returns null both when no dimension has this labelType and when the dimension has no
        // label list.
        Dimension dimension = dimensions != null ? dimensions.get(labelType) : null;
        return dimension != null ? dimension.list : null;
    }

    // Returns the data of the first module of the given type; sequence entries get their module position
    @Nullable
    private <T> T getDataByType(int type) {
        if (moduleList != null) {
            // i counts modules of every type, so a Question that is the fifth module gets
            // sequenceNum 4.
            for (int i = 0; i < moduleList.size(); i++) {
                ModuleList moduleList = this.moduleList.get(i);
                if (moduleList.type == type) {
                    T data = moduleList.getData();
                    // Each call writes sequenceNum again on the cached object, so the value
                    // follows the current position.
                    if (data instanceof SequenceEntry) {
                        ((SequenceEntry) data).sequenceNum = i;
                    }
                    return data;
                }
            }
        }
        return null;
    }

    @Nullable
    public Component getComponent() {
        // Each getter passes the type number that getData's switch decodes into its class; here 2
        // gives a Component.
        return getDataByType(2);
    }

    @Nullable
    public Guide getGuide() {
        return getDataByType(6);
    }

    @Nullable
    public Title getTitle() {
        return getDataByType(1);
    }

    @Nullable
    public Question getQuestion() {
        return getDataByType(4);
    }

    @Nullable
    public Contact getContact() {
        return getDataByType(5);
    }

    @Nullable
    public List<Dimension.Label> getDimensionLabels(int componentCode, int score) {
        // Example: componentCode 1 with score 3 gives label type 10, code 2 with score 8 gives 21,
        // and any other code with score 1 gives 30.
        if (componentCode == 1) {
            return getStarDimensionLabels(score);
        } else if (componentCode == 2) {
            return getNPSDimensionLabels(score);
        } else {
            // Every component code other than 1 or 2 takes this branch; only score 1 counts as
            // yes.
            return getYNDimensionLabels(score == 1);
        }
    }

    @Nullable
    public List<Dimension.Label> getStarDimensionLabels(int score) {
        // Scores up to 3 use label type 10, and 4 or more use 11.
        return getDimensionLabelsByType(score < 4 ? 10 : 11);
    }

    @Nullable
    public List<Dimension.Label> getNPSDimensionLabels(int score) {
        // Scores up to 6 use label type 20, and 7 or more use 21.
        return getDimensionLabelsByType(score < 7 ? 20 : 21);
    }

    @Nullable
    public List<Dimension.Label> getYNDimensionLabels(boolean yesOrNo) {
        // true gives label type 30, and false gives 31.
        return getDimensionLabelsByType(yesOrNo ? 30 : 31);
    }

}
