/*
 * Part of the backend stand-in (not the real service): keeps what the app posts, per record, so that a
 * later read shows it. A path's resource is the path less its last word (and less a version word such
 * as v2): "user/plan/addPlan" and "user/plan/getPlanList/v2" share "user/plan".
 * - A record is an object of an answer; its key is its first "id", "code", "...Id" or "...Code" field.
 *   A posted body names a record by that field, or "planCode" names the "code" of a plan (the
 *   resource's name, or a list's name less "List").
 * - A post to a save/add/update/edit/create/modify/set/submit path is kept under the resource; a post
 *   to a delete/del/remove path likewise. Any other path answers its seed with the kept posts applied
 *   in turn:
 *   - a post that names a record changes only that record's fields (a field of another kind, such as
 *     a list of codes posted for a list of objects, stays); a record nested in a named one (a plan's
 *     vaccine) is named by the body's other key fields;
 *   - an add or create post (or a save/submit of the resource itself) that names no record is a new
 *     record: it gets a key like the rows of the list it was added from (the last list of the resource
 *     read with rows of a key named like the post: "addPlan", planCode) and that list shows it (a
 *     list whose rows carry another key never does);
 *   - any other post is a setting: its fields replace those of that name in an object answer;
 *   - a delete drops the records that all its key fields name.
 * - A read that names another record than its seed object answers that record (as listed before) in
 *   the seed's shape. With no seed, a "list" path answers the kept bodies, any other their fields.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class Store {

    private static final Pattern VERSION = Pattern.compile("[vV]\\d+");
    private static final Pattern WRITE = Pattern.compile("(?i)^(save|add|update|edit|create|modify|set|submit).*");
    private static final Pattern NEW = Pattern.compile("(?i)^(add|create).*");
    private static final Pattern DELETE = Pattern.compile("(?i)^(delete|del|remove).*");
    private static final Pattern VERB = Pattern.compile("^[a-z]+(OrUpdate)?");

    private static final Pattern LIST = Pattern.compile("(?i).*(list|records|rows|items|datas?)");
    private static final Pattern LIST_READ = Pattern.compile("(?i).*(list|page|records).*");

    /** One kept post. */
    private record Post(JsonObject body, boolean delete, boolean creates, String list) {
    }

    private final Map<String, List<Post>> posts = new HashMap<>();
    /** Per resource: the records of its list answers by "key=value". */
    private final Map<String, Map<String, JsonObject>> listed = new HashMap<>();
    /** Per resource: for each key that rows carry, the path of the last list read showing such rows. */
    private final Map<String, Map<String, String>> lists = new HashMap<>();
    private final Map<String, String> lastKey = new HashMap<>();
    private int counter;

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
        boolean write = WRITE.matcher(verb).matches();
        if (write || DELETE.matcher(verb).matches()) {
            if (body != null) {
                String object = VERB.matcher(verb).replaceFirst("");
                boolean itself = object.isEmpty() || object.equalsIgnoreCase(name);
                boolean creates = write && (NEW.matcher(verb).matches() || itself && keys(body).isEmpty());
                Map<String, String> shown = lists.getOrDefault(resource, Map.of());
                String key = keys(body).stream().filter(shown::containsKey).findFirst().orElse(null);
                if (creates && key == null) {
                    key = shown.keySet().stream().filter(k -> !object.isEmpty() && k.toLowerCase().startsWith(object.toLowerCase()))
                            .findFirst().orElse(object.isEmpty() ? lastKey.get(resource) : null);
                    if (key != null) {
                        body = body.deepCopy();
                        body.addProperty(key, "N" + ++counter);
                    }
                }
                posts.computeIfAbsent(resource, r -> new ArrayList<>())
                        .add(new Post(body, !write, creates, key == null ? null : shown.get(key)));
            }
            return seed;
        }
        List<Post> kept = posts.getOrDefault(resource, List.of());
        if (seed == null && kept.isEmpty()) {
            return null;
        }
        boolean listRead = LIST_READ.matcher(verb).matches() || seed != null && seed.isJsonArray();
        JsonElement data = seed == null ? null : seed.deepCopy();
        if (data == null) {
            data = verb.toLowerCase().contains("list") ? new JsonArray() : new JsonObject();
        } else if (body != null && data.isJsonObject()) {
            data = named(resource, name, body, data.getAsJsonObject());
        }
        for (Post post : kept) {
            apply(data, post, name, listRead && (post.list() == null || post.list().equals(path)), seed == null);
        }
        if (listRead) {
            remember(resource, path, list(data));
        }
        return data;
    }

    private static void apply(JsonElement data, Post post, String name, boolean listedHere, boolean noSeed) {
        JsonObject body = post.body();
        List<JsonObject> targets = new ArrayList<>();
        List<JsonArray> owners = new ArrayList<>();
        find(data, null, name, body, keys(body), post.delete(), targets, owners);
        if (post.delete()) {
            for (int i = 0; i < targets.size(); i++) {
                owners.get(i).remove(targets.get(i));
            }
            return;
        }
        if (!targets.isEmpty()) {
            targets.forEach(t -> merge(t, body));
            return;
        }
        JsonArray list = list(data);
        if (list != null && (post.creates() && listedHere && carries(list, body) || noSeed && data.isJsonArray())) {
            list.add(shaped(list, body));
        } else if (data.isJsonObject() && !contradicts(data.getAsJsonObject(), body, name)
                && !(post.creates() && key(data.getAsJsonObject()) != null)) {
            if (!replace(data.getAsJsonObject(), body) && list == null) {
                body.entrySet().forEach(e -> data.getAsJsonObject().add(e.getKey(), e.getValue().deepCopy()));
            }
        }
    }

    /**
     * Collects the records under {@code element} that the body names: a named record, or the records
     * nested in it that the body's other keys name. A delete takes a record only once all keys are used.
     */
    private static void find(JsonElement element, JsonArray owner, String scope, JsonObject body, Set<String> keys,
                             boolean delete, List<JsonObject> targets, List<JsonArray> owners) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                find(item, element.getAsJsonArray(), scope, body, keys, delete, targets, owners);
            }
            return;
        }
        if (!element.isJsonObject() || keys.isEmpty()) {
            return;
        }
        JsonObject object = element.getAsJsonObject();
        String used = naming(object, body, scope);
        if (used == null && bodyKey(object, body, scope) != null) {
            return; // another record
        }
        Set<String> left = new HashSet<>(keys);
        left.remove(used);
        int before = targets.size();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getValue().isJsonArray() || e.getValue().isJsonObject()) {
                find(e.getValue(), null, singular(e.getKey()), body, used == null ? keys : left, delete, targets, owners);
            }
        }
        if (used != null && targets.size() == before && (!delete || left.isEmpty()) && (owner != null || !delete)) {
            targets.add(object);
            owners.add(owner);
        }
    }

    /** The body's field that names this record, or null. */
    private static String naming(JsonObject object, JsonObject body, String scope) {
        String field = bodyKey(object, body, scope);
        return field != null && body.get(field).equals(object.get(key(object))) ? field : null;
    }

    /** The body's field for the record's key: the same name, or planCode for the "code" of a plan. */
    private static String bodyKey(JsonObject object, JsonObject body, String scope) {
        String key = key(object);
        if (key == null) {
            return null;
        }
        if (body.has(key)) {
            return key;
        }
        if (key.equals("id") || key.equals("code")) {
            for (String field : keys(body)) {
                if (field.equalsIgnoreCase(scope + key)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static boolean contradicts(JsonObject object, JsonObject body, String scope) {
        return key(object) != null && bodyKey(object, body, scope) != null && naming(object, body, scope) == null;
    }

    /** A read naming another record than the seed object answers that record, if it was listed. */
    private JsonElement named(String resource, String name, JsonObject body, JsonObject seed) {
        String key = key(seed);
        String field = bodyKey(seed, body, name);
        if (field == null || naming(seed, body, name) != null) {
            return seed;
        }
        JsonObject record = listed.getOrDefault(resource, Map.of()).get(key + "=" + body.get(field));
        if (record == null) {
            return seed;
        }
        JsonObject answer = shaped(seed, record);
        answer.add(key, body.get(field).deepCopy());
        return answer;
    }

    private void remember(String resource, String path, JsonArray list) {
        if (list == null) {
            return;
        }
        for (JsonElement item : list) {
            String key = item.isJsonObject() ? key(item.getAsJsonObject()) : null;
            if (key != null) {
                lists.computeIfAbsent(resource, r -> new HashMap<>()).put(key, path);
                lastKey.put(resource, key);
                listed.computeIfAbsent(resource, r -> new HashMap<>())
                        .put(key + "=" + item.getAsJsonObject().get(key), item.getAsJsonObject().deepCopy());
            }
        }
    }

    /** Whether the record has the key that the list's rows carry (or they carry none). */
    private static boolean carries(JsonArray list, JsonObject record) {
        for (JsonElement item : list) {
            if (item.isJsonObject()) {
                String key = key(item.getAsJsonObject());
                return key == null || record.has(key);
            }
        }
        return true;
    }

    /** A new list row: the record in the shape of the list's first row, if it has one. */
    private static JsonObject shaped(JsonArray list, JsonObject record) {
        for (JsonElement item : list) {
            if (item.isJsonObject()) {
                JsonObject row = shaped(item.getAsJsonObject(), record);
                String key = key(record);
                if (key != null) {
                    row.add(key, record.get(key).deepCopy());
                }
                return row;
            }
        }
        return record.deepCopy();
    }

    /**
     * The template's fields filled from the record: its value where the kinds agree, else an empty
     * value of the template's kind; a list the record has not (or of another kind) is left out.
     */
    private static JsonObject shaped(JsonObject template, JsonObject record) {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> e : template.entrySet()) {
            JsonElement value = record.get(e.getKey());
            if (value != null && agree(e.getValue(), value)) {
                answer.add(e.getKey(), value.deepCopy());
            } else if (!e.getValue().isJsonArray()) {
                answer.add(e.getKey(), empty(e.getValue()));
            }
        }
        return answer;
    }

    private static JsonElement empty(JsonElement like) {
        if (like.isJsonArray()) {
            return new JsonArray();
        }
        if (like.isJsonObject()) {
            return new JsonObject();
        }
        if (like.isJsonPrimitive()) {
            JsonPrimitive p = like.getAsJsonPrimitive();
            return p.isNumber() ? new JsonPrimitive(0) : p.isBoolean() ? new JsonPrimitive(false) : new JsonPrimitive("");
        }
        return JsonNull.INSTANCE;
    }

    /** Replaces the record's fields of the posted names where the kinds agree. */
    private static void merge(JsonObject target, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            JsonElement own = target.get(e.getKey());
            if (own != null && agree(own, e.getValue())) {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /** Same kind: both lists (of objects, or of values, or one empty), both objects, or both values or null. */
    private static boolean agree(JsonElement own, JsonElement posted) {
        if (own.isJsonNull() || posted.isJsonNull()) {
            return true;
        }
        if (own.isJsonArray() && posted.isJsonArray()) {
            JsonArray a = own.getAsJsonArray();
            JsonArray b = posted.getAsJsonArray();
            return a.isEmpty() || b.isEmpty() || a.get(0).isJsonObject() == b.get(0).isJsonObject();
        }
        return own.isJsonObject() == posted.isJsonObject() && own.isJsonArray() == posted.isJsonArray();
    }

    /** Replaces each posted field wherever the object holds one of that name and kind; true if any was. */
    private static boolean replace(JsonObject target, JsonObject write) {
        boolean any = false;
        for (Map.Entry<String, JsonElement> e : target.entrySet()) {
            if (write.has(e.getKey()) && agree(e.getValue(), write.get(e.getKey()))) {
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

    private static boolean isKey(String field) {
        return field.equals("id") || field.equals("code") || field.endsWith("Id") || field.endsWith("Code");
    }

    /** A record's key: its first id/code field holding a value. */
    private static String key(JsonObject object) {
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (isKey(e.getKey()) && e.getValue().isJsonPrimitive()) {
                return e.getKey();
            }
        }
        return null;
    }

    private static Set<String> keys(JsonObject body) {
        Set<String> keys = new HashSet<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (isKey(e.getKey()) && e.getValue().isJsonPrimitive()) {
                keys.add(e.getKey());
            }
        }
        return keys;
    }

    /** "vaccineList" holds vaccines, "records" a record; the scope a nested record's "planCode" names. */
    private static String singular(String field) {
        String s = field.replaceAll("(?i)(list|s)$", "");
        return s.isEmpty() ? field : s;
    }
}
