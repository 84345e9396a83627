/*
 * Collects key/value pairs into a Gson JsonObject and uses a dirty flag to track whether anything
 * changed since the last commit. The put methods and remove leave the flag alone when the stored
 * value already matches, so repeated identical writes cost nothing. commit calls the owner's
 * notifyReady only when the flag is set, and it clears the flag before that call. Every mutator
 * returns this, so calls can be chained.
 */
package app.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ProfileJsonBuilder {


    public JsonObject json = new JsonObject();


    /**
     * Starts true, so the first commit notifies the owner even if nothing was put.
     */
    public boolean dirty = true;


    public EvaluationManager owner;


    public ProfileJsonBuilder(EvaluationManager owner) {

        this.owner = owner;

    }


    public ProfileJsonBuilder reset() {

        // An already empty object is kept and dirty is left unchanged; otherwise a fresh object
        // replaces it and the builder is marked dirty.
        if (json.isEmpty()) return this;

        json = new JsonObject();

        dirty = true;

        return this;

    }


    public ProfileJsonBuilder commit() {

        if (dirty) {

            // Cleared before notifying, so a commit made from inside notifyReady does not notify
            // again unless something changed in between.
            dirty = false;

            owner.notifyReady();

        }

        return this;

    }


    public ProfileJsonBuilder putInt(String key, Integer value) {

        // 值未变化时不标记修改

        if (json.has(key)) {

            JsonElement value_in_json = json.get(key);

            // A stored JSON null matches only a null value; e.g. with 5 stored, putInt(key, 5)
            // returns without touching dirty, while putInt(key, null) stores JsonNull and marks
            // dirty.
            if ((!value_in_json.isJsonNull() && value != null && value.equals(value_in_json.getAsInt())) ||

                    (value == null && value_in_json.isJsonNull())) {

                return this;

            }

        }

        dirty = true;

        json.addProperty(key, value);

        return this;

    }


    public ProfileJsonBuilder putLong(String key, Long value) {

        // 值未变化时不标记修改

        if (json.has(key)) {

            JsonElement value_in_json = json.get(key);

            if ((!value_in_json.isJsonNull() && value != null && value_in_json.getAsLong() == value) ||

                    (value == null && value_in_json.isJsonNull())) {

                return this;

            }

        }

        dirty = true;

        json.addProperty(key, value);

        return this;

    }


    public ProfileJsonBuilder putString(String key, String value) {

        // 值未变化时不标记修改

        if (json.has(key)) {

            JsonElement value_in_json = json.get(key);

            if ((!value_in_json.isJsonNull() && value != null && value.equals(value_in_json.getAsString())) ||

                    (value == null && value_in_json.isJsonNull())) {

                return this;

            }

        }

        dirty = true;

        json.addProperty(key, value);

        return this;

    }


    public ProfileJsonBuilder remove(String key) {

        if (json.has(key)) {

            json.remove(key);

            dirty = true;

        }

        return this;

    }


    /**
     * Keeps a deep copy, so later edits to the caller's object do not reach this builder; null is
     * ignored, and dirty is not changed either way.
     */
    public void setJson(JsonObject json) {

        if (json != null) {

            this.json = json.deepCopy();

        }

    }


}
