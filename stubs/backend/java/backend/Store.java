/*
 * Part of the backend stand-in (not the real service): keeps what the app posts so that a later
 * read shows it. A path's resource is the path less its last word (and less a version word such as
 * v2): "user/plan/addPlan" and "user/plan/getPlanList/v2" share "user/plan".
 * - A post to a save/add/update/edit/create/modify/set/submit path stores its body under the resource.
 * - A post to a delete/del/remove path drops the items it names by id.
 * - Any other path of the resource answers its seed with the stored bodies laid over it: in a list,
 *   a body with the id of an item is merged into that item and any other body is appended; in an
 *   object, each posted field replaces the field of that name wherever the seed has it (else the
 *   body goes into the object's list, if it has one, or its fields are added); with no seed, a
 *   "list" path answers the stored bodies and any other path their merged fields.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Store {

    private static final Pattern VERSION = Pattern.compile("[vV]\\d+");
    private static final Pattern WRITE = Pattern.compile("(?i)^(save|add|update|edit|create|modify|set|submit).*");
    private static final Pattern DELETE = Pattern.compile("(?i)^(delete|del|remove).*");

    private static final Pattern LIST = Pattern.compile("(?i).*(list|records|rows|items|datas?)");

    private final Map<String, List<JsonObject>> writes = new HashMap<>();
    private final Map<String, List<JsonObject>> deletes = new HashMap<>();

    /** Handles one post and answers its data. */
    synchronized JsonElement post(String path, JsonElement posted, JsonElement seed) {
        List<String> words = new ArrayList<>(List.of(path.split("/")));
        if (words.size() > 1 && VERSION.matcher(words.get(words.size() - 1)).matches()) {
            words.remove(words.size() - 1);
        }
        String verb = words.remove(words.size() - 1);
        String resource = String.join("/", words);
        String name = words.isEmpty() ? "" : words.get(words.size() - 1);
        JsonObject body = posted != null && posted.isJsonObject() ? posted.getAsJsonObject() : null;
        if (WRITE.matcher(verb).matches()) {
            if (body != null) {
                writes.computeIfAbsent(resource, r -> new ArrayList<>()).add(body);
            }
            return seed;
        }
        if (DELETE.matcher(verb).matches()) {
            if (body != null) {
                deletes.computeIfAbsent(resource, r -> new ArrayList<>()).add(body);
            }
            return seed;
        }
        List<JsonObject> stored = writes.getOrDefault(resource, List.of());
        List<JsonObject> dropped = deletes.getOrDefault(resource, List.of());
        if (stored.isEmpty() && dropped.isEmpty()) {
            return seed;
        }
        JsonElement data = seed == null ? null : seed.deepCopy();
        if (data == null) {
            data = verb.toLowerCase().contains("list") ? new JsonArray() : new JsonObject();
        }
        for (JsonObject write : stored) {
            if (dropped.stream().noneMatch(d -> matches(write, d, name))) {
                lay(data, write, name);
            }
        }
        for (JsonObject d : dropped) {
            JsonArray list = list(data);
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).isJsonObject() && matches(list.get(i).getAsJsonObject(), d, name)) {
                        list.remove(i);
                    }
                }
            }
        }
        return data;
    }

    private static void lay(JsonElement data, JsonObject write, String name) {
        JsonArray list = list(data);
        if (data.isJsonObject()) {
            if (replace(data.getAsJsonObject(), write)) {
                return;
            }
            if (list == null) {
                write.entrySet().forEach(e -> data.getAsJsonObject().add(e.getKey(), e.getValue().deepCopy()));
                return;
            }
        }
        for (JsonElement item : list) {
            if (item.isJsonObject() && matches(item.getAsJsonObject(), write, name)) {
                write.entrySet().forEach(e -> item.getAsJsonObject().add(e.getKey(), e.getValue().deepCopy()));
                return;
            }
        }
        list.add(write.deepCopy());
    }

    /** Replaces each posted field wherever the object holds one of that name; true if any was. */
    private static boolean replace(JsonObject target, JsonObject write) {
        boolean any = false;
        for (Map.Entry<String, JsonElement> e : target.entrySet()) {
            if (write.has(e.getKey())) {
                e.setValue(write.get(e.getKey()).deepCopy());
                any = true;
            } else if (e.getValue().isJsonObject()) {
                any |= replace(e.getValue().getAsJsonObject(), write);
            }
        }
        return any;
    }

    /** The list a read answers: the data itself, or an object's field named list, records, rows... */
    private static JsonArray list(JsonElement data) {
        if (data.isJsonArray()) {
            return data.getAsJsonArray();
        }
        if (data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray() && LIST.matcher(e.getKey()).matches()) {
                    return e.getValue().getAsJsonArray();
                }
            }
        }
        return null;
    }

    /**
     * An item is named by a posted "id" or "...Id" field of the same value; "planId" also names the
     * item "id" of a resource called plan.
     */
    private static boolean matches(JsonObject item, JsonObject posted, String name) {
        for (Map.Entry<String, JsonElement> e : posted.entrySet()) {
            String key = e.getKey();
            if (!e.getValue().isJsonPrimitive() || !(key.equals("id") || key.endsWith("Id"))) {
                continue;
            }
            String own = item.has(key) ? key : key.equalsIgnoreCase(name + "Id") ? "id" : null;
            if (own != null && e.getValue().equals(item.get(own))) {
                return true;
            }
        }
        return false;
    }
}
