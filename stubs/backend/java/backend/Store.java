/*
 * Part of the backend stand-in (not the real service): keeps what the app posts, per record, so that a
 * later read shows it. A path's resource is the path less its last word (and less a version word such
 * as v2): "user/plan/addPlan" and "user/plan/getPlanList/v2" share "user/plan".
 * - A record is an object of an answer; its key is its first "id", "code", "...Id" or "...Code" field.
 *   A posted body names a record by that field, or by one named like the record's kind: "planCode"
 *   names the "code" of a plan (a list's name less "List"), "courseId" the "id" of a personalCourse
 *   (the resource's name, which a page's "results" rows keep).
 * - A post to a save/add/update/edit/create/modify/set/submit path is kept under the resource; a post
 *   to a delete/del/remove path likewise. When kept, a list of codes of the resource's listed records
 *   ("vaccineList": ["V01"]) becomes those records, with their count ("vaccineNumber") and the sums of
 *   their "...Num" fields ("doseNumber"); a key naming a listed record (an added hospital's id from the
 *   hospital search, a chosen "surveyCareModuleId") brings that record's other fields. Any other path answers its
 *   seed with the kept posts applied in turn:
 *   - a post that names a record changes only that record's fields (a field of another kind stays); an
 *     add to a named record (vaccines added to a plan) appends to its lists and adds to its counts; a
 *     record nested in a named one (a plan's vaccine) is named by the body's other key fields;
 *   - an add or create post (or a save/submit of the resource itself) that names no record is a new
 *     record: it gets a new key like the rows of the list it was added from (the last list of the
 *     resource read with rows of a key named like the post: "addPlan", planCode), else "id" (and the
 *     key fields it left empty, "courseId"), and that list shows it (a list whose rows carry another key
 *     never does); a save-or-update answers {"id": the new key}; an add of a list of listed records'
 *     keys ("planCodeList") adds a copy of each, with a new key, to another list with such rows;
 *   - any other post is a setting: its fields replace those of that name in an object answer;
 *   - a delete drops the records that all its key fields name, one per value of a list of keys
 *     ("remindVaccIdList"), and takes them off the counts of the record whose list held them (a
 *     plan's vaccineNumber and doseNumber); a row left without the items of its list leaves its list too.
 * - A list read answers the seed rows that agree with the posted fields they carry (text by part, a
 *   number equal; empty and 0 are no filter). A read that names another record than its seed object
 *   answers that record (as listed before) in the seed's shape. With no seed, a read ("get...",
 *   "...list", "...detail") answers the kept posts: a "list" path the kept bodies, any other their
 *   fields; any other path (an action) answers no data.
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

    private static final String ROW_WORDS = "list|records|results|rows|items|datas?";
    private static final Pattern ROWS = Pattern.compile("(?i)" + ROW_WORDS);
    private static final Pattern LIST = Pattern.compile("(?i).*(" + ROW_WORDS + ")");
    private static final Pattern READ = Pattern.compile("(?i)^(get|list|detail|info|query|find|show|fetch|search|count|page|all).*|.*(list|detail|info|page)$");
    private static final Pattern LIST_READ = Pattern.compile("(?i).*(list|page|records).*");

    /** One kept post; an add to a record it names appends its lists and adds its counts. */
    private record Post(JsonObject body, boolean delete, boolean creates, String list, boolean appends) {
    }

    /** A listed record and the list read that showed it. */
    private record Ref(JsonObject record, String path) {
    }

    private final Map<String, List<Post>> posts = new HashMap<>();
    /** Per resource: the records of its list answers by "key=value". */
    private final Map<String, Map<String, JsonObject>> listed = new HashMap<>();
    /** Any resource's listed records by "key=value", the last one shown. */
    private final Map<String, Ref> refs = new HashMap<>();
    /** Per resource: for each key that rows carry, the paths of the list reads showing such rows, last read last. */
    private final Map<String, Map<String, List<String>>> lists = new HashMap<>();
    private final Map<String, String> lastKey = new HashMap<>();
    private int counter = 9000;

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
            JsonElement answer = seed;
            if (body != null) {
                String object = VERB.matcher(verb).replaceFirst("");
                boolean itself = object.isEmpty() || object.equalsIgnoreCase(name);
                boolean creates = write && (NEW.matcher(verb).matches() || itself && keys(body).isEmpty());
                Map<String, List<String>> shown = lists.getOrDefault(resource, Map.of());
                for (JsonObject one : split(body, !write, creates)) {
                    Ref ref = one == body ? null : refs.get(key(one) + "=" + one.get(key(one)));
                    String from = ref == null ? null : ref.path();
                    String key = keys(one).stream().filter(shown::containsKey).findFirst().orElse(null);
                    boolean appends = creates && key != null && one == body;
                    one = one.deepCopy();
                    if (creates && (key == null || ref != null)) { // a copy of a listed record is a new record too
                        key = key != null ? key : shown.keySet().stream().filter(k -> !object.isEmpty() && k.toLowerCase().startsWith(object.toLowerCase()))
                                .findFirst().orElse(object.isEmpty() ? lastKey.get(resource) : null);
                        JsonElement id = newId(key == null ? null : shown.get(key), resource);
                        one.add(key == null ? "id" : key, id);
                        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                            if (isKey(e.getKey()) && e.getValue().isJsonNull()) {
                                one.add(e.getKey(), id);
                            }
                        }
                        if (verb.startsWith("saveOrUpdate") && (answer == null || answer.isJsonObject())) {
                            answer = answer == null ? new JsonObject() : answer.deepCopy();
                            answer.getAsJsonObject().add("id", id);
                        }
                    }
                    if (write) {
                        resolve(resource, one, creates);
                    }
                    List<String> paths = key == null ? null : shown.get(key);
                    String list = paths == null ? null : paths.stream().filter(l -> !l.equals(from)) // the list named like the post, else the last
                            .reduce((a, b) -> listOf(a).equalsIgnoreCase(object) && !listOf(b).equalsIgnoreCase(object) ? a : b).orElse(null);
                    posts.computeIfAbsent(resource, r -> new ArrayList<>()).add(new Post(one, !write, creates, list, appends));
                }
            }
            return answer;
        }
        List<Post> kept = posts.getOrDefault(resource, List.of());
        if (seed == null && (kept.isEmpty() || !READ.matcher(verb).matches())) {
            return null;
        }
        boolean listRead = LIST_READ.matcher(verb).matches() || seed != null && seed.isJsonArray();
        JsonElement data = seed == null ? null : seed.deepCopy();
        if (data == null) {
            data = verb.toLowerCase().contains("list") ? new JsonArray() : new JsonObject();
        } else if (body != null && data.isJsonObject()) {
            data = named(resource, name, body, data.getAsJsonObject());
        }
        if (body != null && listRead) {
            filter(list(data), body);
        }
        for (Post post : kept) {
            apply(data, post, name, listRead && (post.list() == null || post.list().equals(path)), seed == null);
        }
        if (listRead) {
            remember(resource, path, list(data));
        }
        return data;
    }

    /**
     * The posts a body stands for: a delete with a list of keys ("remindVaccIdList") one per key; an
     * add of a list of listed records' keys ("planCodeList") a copy of each record; else the body.
     */
    private List<JsonObject> split(JsonObject body, boolean delete, boolean creates) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String key = e.getKey().replaceAll("List$", "");
            if (!e.getValue().isJsonArray() || e.getValue().getAsJsonArray().isEmpty() || key.equals(e.getKey()) || !isKey(key)) {
                continue;
            }
            List<JsonObject> each = new ArrayList<>();
            for (JsonElement value : e.getValue().getAsJsonArray()) {
                Ref ref = refs.get(key + "=" + value);
                if (delete && value.isJsonPrimitive()) {
                    JsonObject one = new JsonObject();
                    one.add(key, value);
                    each.add(one);
                } else if (creates && ref != null) {
                    each.add(ref.record());
                }
            }
            if (each.size() == e.getValue().getAsJsonArray().size()) {
                return each;
            }
        }
        return List.of(body);
    }

    /** What a list read lists: "getPlanList/v2" lists "Plan". */
    private static String listOf(String path) {
        String[] words = path.split("/");
        String verb = words.length > 1 && VERSION.matcher(words[words.length - 1]).matches() ? words[words.length - 2] : words[words.length - 1];
        return verb.replaceFirst("^get", "").replaceFirst("(?i)list$", "");
    }

    /** A new key of the kind of the rows' keys: a number, or "N..." where rows carry text. */
    private JsonElement newId(List<String> shownIn, String resource) {
        ++counter;
        boolean text = shownIn != null && listed.getOrDefault(resource, Map.of()).keySet().stream().anyMatch(k -> k.contains("=\""));
        return text ? new JsonPrimitive("N" + counter) : new JsonPrimitive(counter);
    }

    /**
     * Fills a written body from the records it names: a list of keys of the resource's listed
     * records ("vaccineList": ["V01"]) becomes those records, with its count ("vaccineNumber") and
     * the sums of the records' "...Num" fields ("doseNumber"); a key naming a listed record (a
     * create's own key of a record another resource listed, or another key than the body's first)
     * brings that record's other fields.
     */
    private void resolve(String resource, JsonObject body, boolean creates) {
        Map<String, JsonObject> own = listed.getOrDefault(resource, Map.of());
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(body.entrySet())) {
            if (e.getValue().isJsonArray() && !e.getValue().getAsJsonArray().isEmpty() && !isKey(e.getKey().replaceAll("List$", ""))) {
                JsonArray records = new JsonArray();
                for (JsonElement value : e.getValue().getAsJsonArray()) {
                    own.entrySet().stream().filter(r -> value.isJsonPrimitive() && r.getKey().endsWith("=" + value)).findFirst()
                            .ifPresent(r -> records.add(r.getValue().deepCopy()));
                }
                if (records.size() == e.getValue().getAsJsonArray().size()) {
                    body.add(e.getKey(), records);
                    String s = singular(e.getKey());
                    body.addProperty(s + "Number", records.size());
                    for (Map.Entry<String, JsonElement> f : records.get(0).getAsJsonObject().entrySet()) {
                        if (f.getKey().endsWith("Num") && f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isNumber()) {
                            int sum = 0;
                            for (JsonElement r : records) {
                                sum += r.getAsJsonObject().has(f.getKey()) ? r.getAsJsonObject().get(f.getKey()).getAsInt() : 0;
                            }
                            body.addProperty(f.getKey() + "ber", sum);
                        }
                    }
                }
            }
        }
        String firstKey = key(body);
        for (String k : keys(body)) {
            Ref ref = refs.get(k + "=" + body.get(k));
            if (ref != null && (!k.equals(firstKey) || creates && !ref.path().startsWith(resource + "/")) && k.equals(key(ref.record()))) {
                ref.record().entrySet().forEach(f -> {
                    if (!body.has(f.getKey())) {
                        body.add(f.getKey(), f.getValue().deepCopy());
                    }
                });
            }
        }
    }

    /** Drops the list's rows that carry a posted field (not empty, not 0) of another value; text matches by part. */
    private static void filter(JsonArray list, JsonObject body) {
        if (list == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonPrimitive() || e.getValue().getAsString().isEmpty() || e.getValue().getAsString().equals("0")) {
                continue;
            }
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonElement own = list.get(i).isJsonObject() ? list.get(i).getAsJsonObject().get(e.getKey()) : null;
                if (own != null && own.isJsonPrimitive() && !(e.getValue().getAsJsonPrimitive().isString()
                        ? own.getAsString().contains(e.getValue().getAsString()) : own.equals(e.getValue()))) {
                    list.remove(i);
                }
            }
        }
    }

    private static void apply(JsonElement data, Post post, String name, boolean listedHere, boolean noSeed) {
        JsonObject body = post.body();
        List<JsonObject> targets = new ArrayList<>();
        List<JsonArray> owners = new ArrayList<>();
        find(data, null, name, body, keys(body), post.delete(), targets, owners);
        if (post.delete()) {
            for (int i = 0; i < targets.size(); i++) {
                owners.get(i).remove(targets.get(i));
                uncount(data, owners.get(i), targets.get(i));
            }
            prune(data, owners);
            return;
        }
        if (!targets.isEmpty()) {
            targets.forEach(t -> merge(t, body, post.appends()));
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
                String inner = ROWS.matcher(e.getKey()).matches() ? scope : singular(e.getKey()); // a page's "results" are the scope's records
                find(e.getValue(), null, inner, body, used == null ? keys : left, delete, targets, owners);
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
                String kind = field.substring(0, field.length() - key.length()).toLowerCase();
                if (field.equalsIgnoreCase(scope + key) || !kind.isEmpty() && scope.toLowerCase().endsWith(kind)
                        && field.substring(kind.length()).equalsIgnoreCase(key)) {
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
        seed.entrySet().forEach(e -> {
            if (e.getValue().isJsonArray() && !answer.has(e.getKey())) {
                answer.add(e.getKey(), new JsonArray()); // its lists: empty but for what is posted
            }
        });
        return answer;
    }

    private void remember(String resource, String path, JsonArray list) {
        if (list == null) {
            return;
        }
        for (JsonElement item : list) {
            String key = item.isJsonObject() ? key(item.getAsJsonObject()) : null;
            if (key != null) {
                List<String> paths = lists.computeIfAbsent(resource, r -> new HashMap<>()).computeIfAbsent(key, k -> new ArrayList<>());
                paths.remove(path);
                paths.add(path);
                lastKey.put(resource, key);
                String named = key + "=" + item.getAsJsonObject().get(key);
                listed.computeIfAbsent(resource, r -> new HashMap<>()).put(named, item.getAsJsonObject().deepCopy());
                refs.put(named, new Ref(item.getAsJsonObject().deepCopy(), path));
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
            String like = Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
            for (Map.Entry<String, JsonElement> f : record.entrySet()) {
                value = value == null && f.getKey().endsWith(like) ? f.getValue() : value; // "courseTitle" for "title"
            }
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

    /**
     * Replaces the record's fields of the posted names where the kinds agree; an appending post adds
     * the rows of its lists that the record's lists lack and adds its numbers (counts) to the record's.
     */
    private static void merge(JsonObject target, JsonObject body, boolean appends) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            JsonElement own = target.get(e.getKey());
            if (own == null || !agree(own, e.getValue())) {
                continue;
            }
            if (appends && own.isJsonArray()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    String key = row.isJsonObject() ? key(row.getAsJsonObject()) : null;
                    boolean has = false;
                    for (JsonElement o : own.getAsJsonArray()) {
                        has |= o.equals(row) || key != null && o.isJsonObject() && row.getAsJsonObject().get(key).equals(o.getAsJsonObject().get(key));
                    }
                    if (!has) {
                        own.getAsJsonArray().add(row.deepCopy());
                    }
                }
            } else if (appends && !isKey(e.getKey()) && own.isJsonPrimitive() && own.getAsJsonPrimitive().isNumber()
                    && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                target.addProperty(e.getKey(), own.getAsLong() + e.getValue().getAsLong());
            } else {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /**
     * Takes a deleted row off the counts of the record whose list held it: its count ("vaccineNumber"
     * for "vaccineList") and the sums of its "...Num" fields ("doseNumber"), as an add puts them on.
     */
    private static void uncount(JsonElement element, JsonArray owner, JsonObject removed) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(item -> uncount(item, owner, removed));
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                if (e.getValue() == owner) {
                    less(object, singular(e.getKey()) + "Number", 1);
                    removed.entrySet().stream().filter(f -> f.getKey().endsWith("Num") && f.getValue().isJsonPrimitive()
                            && f.getValue().getAsJsonPrimitive().isNumber()).forEach(f -> less(object, f.getKey() + "ber", f.getValue().getAsLong()));
                } else {
                    uncount(e.getValue(), owner, removed);
                }
            }
        }
    }

    private static void less(JsonObject record, String count, long by) {
        JsonElement own = record.get(count);
        if (own != null && own.isJsonPrimitive() && own.getAsJsonPrimitive().isNumber()) {
            record.addProperty(count, own.getAsLong() - by);
        }
    }

    /** Drops the rows whose list a delete emptied: a row without its only items leaves its list too. */
    private static void prune(JsonElement element, List<JsonArray> emptied) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = array.size() - 1; i >= 0; i--) {
                JsonElement item = array.get(i);
                if (item.isJsonObject() && item.getAsJsonObject().entrySet().stream()
                        .anyMatch(e -> e.getValue().isJsonArray() && e.getValue().getAsJsonArray().isEmpty()
                                && emptied.stream().anyMatch(o -> o == e.getValue()))) {
                    array.remove(i);
                } else {
                    prune(item, emptied);
                }
            }
        } else if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(e -> prune(e.getValue(), emptied));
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
