/*
 * Request body for submitting a rating: scene id, score and a list of typed modules whose data is
 * a JSON string. generateDimensionModule builds the type-3 module from the chosen label ids and a
 * free-text note.
 */
package com.evrodor.rating.api.request.params;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

@Keep
public class SubmitInfo {

    public int sceneId;
    public int score;
    public List<Module> moduleList;

    @Keep
    public static final class Module {

        public static final int TYPE_DIMENSION = 3;
        public static final int TYPE_QUESTION = 4;
        public static final int TYPE_CONTACT = 5;

        public final int type;
        public final String data;

        public Module(int type, String data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Example: ids {1, 2} and "slow" give {"labelIds":[1,2],"otherFeedback":"slow"}. A null id
     * array gives an empty labelIds array.
     */
    public static Module generateDimensionModule(Integer[] selectLabelIds, String otherMsg) {
        JsonObject dimensionObj = new JsonObject();
        JsonArray labelIds = new JsonArray();
        if (selectLabelIds != null) {
            for (Integer selectLabelId : selectLabelIds) {
                labelIds.add(selectLabelId);
            }
        }
        dimensionObj.add("labelIds", labelIds);
        dimensionObj.addProperty("otherFeedback", otherMsg);
        return new Module(Module.TYPE_DIMENSION, dimensionObj.toString());
    }
}
