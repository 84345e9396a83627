/*
 * Stand-in for the app's backend (not the real service): a plain HTTP server on 127.0.0.1 for the
 * run command and the tests. It knows the app's POST paths (stubs/backend/paths.txt, taken from the
 * app's Retrofit interfaces) and answers them in the app's Result envelope
 * {"code":"00000","data":...,"errorMsg":...}: data comes from the seed file
 * stubs/backend/data/<path>.json, with what the app posted to a save/add/update path of the same
 * resource laid over it (see Store), or null when there is no seed. It also takes the token
 * refresh (user/updateToken), file uploads for the Qiniu stand-in (upload; stored files, and the seed
 * files of stubs/backend/data/files, are served under files/<key>, which a seed names as "files/<key>")
 * and analytics batches (log/...), and records every request. Document conversion it does itself
 * (docConvert, checkConvertTask: pages of the uploaded file), and a rating event (evaluation/event/submit)
 * answers the questionnaire that its seed keeps for the posted eventId; Content computes the answers of other
 * paths from the posts and its records. The doctors, their tokens and account states are kept by Accounts.
 * A test's own answer for a path is set with respond(path, envelope).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

public final class BackendServer implements AutoCloseable {

    public static final String UPDATE_TOKEN = "user/updateToken";
    public static final String UPLOAD = "upload";
    public static final String FILES = "files/";
    public static final String LOG = "log/";
    private static final String DOC_CONVERT = "hm/app/aliyun/docConvert";
    private static final String CONVERT_TASK = "hm/app/aliyun/checkConvertTask";
    private static final String RATING_EVENT = "evaluation/event/submit";

    /** One request as the server got it; the body of a gzip log batch is unpacked. */
    public record Request(String path, Map<String, String> headers, String body) {
    }

    private final HttpServer server;
    private final Path dataDir;
    private final Set<String> paths = new HashSet<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Deque<String>> answers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Store store = new Store();
    private final Content content = new Content(this, store);
    private final Accounts accounts;
    private final AtomicInteger counter = new AtomicInteger();
    private final Map<String, Integer> tasks = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Integer> checks = new java.util.concurrent.ConcurrentHashMap<>();

    private BackendServer(int port, Path root) throws IOException {
        dataDir = root.resolve("data");
        for (String line : Files.readAllLines(root.resolve("paths.txt"))) {
            if (!line.isBlank()) {
                paths.add(line.trim());
            }
        }
        paths.add(UPDATE_TOKEN);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        accounts = new Accounts(this);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, Paths.get(System.getProperty("backend.dir", "stubs/backend")));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * The next answer for a path (with or without its leading "/"): answers given in turn are used in
     * turn, and the last one stays.
     */
    public void respond(String path, String envelopeJson) {
        synchronized (answers) {
            answers.computeIfAbsent(strip(path), p -> new ArrayDeque<>()).add(envelopeJson);
        }
    }

    /** The bytes stored by an upload under this key, or null. */
    public byte[] upload(String key) {
        synchronized (files) {
            return files.get(key);
        }
    }

    /** Serves content under files/<key>, as an upload is. */
    void serve(String key, byte[] content) {
        synchronized (files) {
            files.put(key, content);
        }
    }

    /** The file served under files/<key>: an upload, else the seed file data/files/<key>, or null. */
    private byte[] file(String key) {
        byte[] uploaded = upload(key);
        if (uploaded != null) {
            return uploaded;
        }
        Path seed = dataDir.resolve(FILES).resolve(key).normalize();
        try {
            return seed.startsWith(dataDir.resolve(FILES)) && Files.isRegularFile(seed) ? Files.readAllBytes(seed) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = strip(exchange.getRequestURI().getPath());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
            String contentType = headers.getOrDefault("Content-Type", "");

            if (path.equals(UPLOAD)) {
                requests.add(new Request(path, headers, "(" + raw.length + " bytes)"));
                upload(exchange, raw, contentType);
                return;
            }
            String body = text(raw);
            requests.add(new Request(path, headers, body));
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith(FILES)) {
                byte[] file = file(path.substring(FILES.length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, fileType(path));
                return;
            }
            String answer = answer(path, body, headers.get("Authorization"));
            if (answer == null) {
                send(exchange, 404, envelope("-100", JsonNull.INSTANCE, "no such path: " + path).getBytes(StandardCharsets.UTF_8), "application/json");
            } else {
                send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, envelope("-100", JsonNull.INSTANCE, String.valueOf(e)).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private String answer(String path, String body, String authorization) throws IOException {
        synchronized (answers) {
            Deque<String> given = answers.get(path);
            if (given != null) {
                return given.size() > 1 ? given.poll() : given.peek();
            }
        }
        if (path.startsWith(LOG)) {
            return envelope("00000", JsonNull.INSTANCE, null);
        }
        if (!paths.contains(path)) {
            return null;
        }
        JsonElement posted = parse(body);
        String account = accounts.answer(path, authorization, posted);
        if (account != null) {
            return account;
        }
        if (path.equals(DOC_CONVERT) || path.equals(CONVERT_TASK)) {
            return envelope("00000", convert(path, posted.getAsJsonObject()), null);
        }
        if (path.equals(RATING_EVENT)) {
            return envelope("00000", questionnaire(posted), null);
        }
        String computed = content.answer(path, posted, authorization);
        if (computed != null) {
            return computed;
        }
        return envelope("00000", store.post(path, posted, seed(path)), null);
    }

    /** The profile (user/getInfo) of the doctor whose token the Authorization header carries, as Accounts answers it; else null. */
    JsonObject doctor(String authorization) throws IOException {
        String answer = authorization == null ? null : accounts.answer("user/getInfo", authorization, null);
        JsonElement data = answer == null ? null : JsonParser.parseString(answer).getAsJsonObject().get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /**
     * Document conversion: docConvert starts a task on the uploaded file that the fileUrl names (the
     * url of files/<key>, or the key); checkConvertTask finishes it with one page image per slide of a
     * pptx, per page of a pdf (else one page), served under files/<task>-<n>.png; a task is still
     * converting at its first check.
     */
    private JsonElement convert(String path, JsonObject posted) throws IOException {
        JsonObject answer = new JsonObject();
        if (path.equals(DOC_CONVERT)) {
            String url = posted.get("fileUrl").getAsString();
            String key = url;
            while (file(key) == null && key.contains("/")) {
                key = key.substring(key.indexOf('/') + 1);
            }
            byte[] document = file(key);
            String task = "task-" + counter.incrementAndGet();
            int pages = document == null ? 0 : pages(document);
            for (int n = 1; n <= pages; n++) {
                BufferedImage page = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = page.createGraphics();
                g.setColor(new Color(0xE8F1FB));
                g.fillRect(0, 0, 320, 180);
                g.setColor(new Color(0x2F6FBF));
                g.fillRect(20, 20 + 12 * n % 120, 280, 24); // a bar placed by the page number
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(page, "png", png);
                synchronized (files) {
                    files.put(task + "-" + n + ".png", png.toByteArray());
                }
            }
            tasks.put(task, pages);
            answer.addProperty("key", key);
            answer.addProperty("taskId", task);
            return answer;
        }
        Integer pages = tasks.get(posted.get("taskId").getAsString());
        boolean finished = pages != null && pages > 0 && checks.merge(posted.get("taskId").getAsString(), 1, Integer::sum) > 1;
        answer.addProperty("finished", finished);
        answer.addProperty("failed", pages == null || pages == 0);
        answer.addProperty("pageCount", finished ? pages : 0);
        JsonArray images = new JsonArray();
        for (int n = 1; finished && n <= pages; n++) {
            images.add(baseUrl() + FILES + posted.get("taskId").getAsString() + "-" + n + ".png");
        }
        answer.add("imgList", images);
        return answer;
    }

    /** The rating questionnaire of the posted event: the seed's row of its eventId, else none (no popup). */
    private JsonElement questionnaire(JsonElement posted) throws IOException {
        JsonElement event = posted != null && posted.isJsonObject() ? posted.getAsJsonObject().get("eventId") : null;
        for (JsonElement row : seed(RATING_EVENT).getAsJsonArray()) {
            if (row.getAsJsonObject().get("eventId").equals(event)) {
                return row;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** Pages of a document: the slides of a pptx (a zip), the pages of a pdf, else 1. */
    private static int pages(byte[] document) throws IOException {
        int pages = 0;
        if (document.length > 1 && document[0] == 'P' && document[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(document))) {
                for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                    pages += e.getName().matches("ppt/slides/slide\\d+\\.xml") ? 1 : 0;
                }
            } catch (IOException e) {
                pages = 0;
            }
        } else {
            java.util.regex.Matcher page = java.util.regex.Pattern.compile("/Type\\s*/Page[^s]")
                    .matcher(new String(document, StandardCharsets.ISO_8859_1));
            while (page.find()) {
                pages++;
            }
        }
        return Math.max(pages, 1);
    }

    /** A seed's "files/..." strings are the stand-in's own files: the url of this server; {today±n} are dates. */
    JsonElement seed(String path) throws IOException {
        Path file = dataDir.resolve(path + ".json");
        return Files.exists(file)
                ? JsonParser.parseString(Content.dated(Files.readString(file)).replace("\"" + FILES, "\"" + baseUrl() + FILES)) : null;
    }

    /** Qiniu-style answer {"key","hash"}; the key is the posted one, or a new one. */
    private void upload(HttpExchange exchange, byte[] raw, String contentType) throws IOException {
        String key = null;
        byte[] content = raw;
        int b = contentType.indexOf("boundary=");
        if (b >= 0) {
            Multipart parts = new Multipart(raw, contentType.substring(b + 9).replace("\"", ""));
            key = parts.text("key");
            content = parts.bytes("file");
        }
        String query = exchange.getRequestURI().getQuery();
        if (key == null && query != null && query.startsWith("key=")) {
            key = query.substring(4);
        }
        if (key == null || key.isEmpty()) {
            key = "upload-" + counter.incrementAndGet();
        }
        synchronized (files) {
            files.put(key, content == null ? new byte[0] : content);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", sha1(content == null ? new byte[0] : content));
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    static JsonElement parse(String body) {
        try {
            return body.isBlank() ? null : JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(byte[] raw) throws IOException {
        if (raw.length > 2 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
                raw = in.readAllBytes();
            }
        }
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** A served file's type from its name (an html page renders, in utf-8), else octet-stream. */
    private static String fileType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "application/octet-stream" : type.startsWith("text/") ? type + ";charset=utf-8" : type;
    }

    static String envelope(String code, JsonElement data, String errorMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("errorMsg", errorMsg);
        return o.toString();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String sha1(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(content)) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Serves for a person: java ... backend.BackendServer [port] (run from the repository root). */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** The parts of a multipart/form-data body, by field name. */
    private static final class Multipart {
        private final Map<String, byte[]> parts = new HashMap<>();

        Multipart(byte[] raw, String boundary) {
            // ISO-8859-1 maps bytes to chars one to one, so parts are cut without changing bytes
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) {
                    continue;
                }
                String field = part.substring(name + 6, part.indexOf('"', name + 6));
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                parts.put(field, content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }

        byte[] bytes(String field) {
            return parts.get(field);
        }

        String text(String field) {
            byte[] b = parts.get(field);
            return b == null ? null : new String(b, StandardCharsets.UTF_8);
        }
    }
}
