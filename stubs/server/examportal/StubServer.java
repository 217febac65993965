// Stand-in for the exam-portal API server, which cannot be had here: a small working replacement that
// keeps its state in memory (users, OTPs, tokens, chosen exams, bookmarks, submissions) over the
// catalogue in seed.json, and answers the paths of ApiInterface over HTTPS on localhost. Its
// certificate is made by the build (scripts/android-resources.sh) in the key store that the JVM also
// trusts (javax.net.ssl.trustStore). The billing service is not rebuilt: every user is unpaid unless a
// test's own call to setPaid says otherwise.
package examportal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final String ROOT = "/web/api/";
    private static final Pattern FILE = Pattern.compile("files/(slides|notes)/(\\d+)\\.pdf");

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final HttpsServer server;
    private final SecureRandom random = new SecureRandom();

    private final List<Map<String, String>> users = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> examOfUser = new HashMap<>();
    private final Set<String> questionBookmarks = new HashSet<>();
    private final List<String[]> videoBookmarks = new ArrayList<>();
    private final Map<String, Map<String, String>> submissions = new HashMap<>();
    private final Set<String> paidUsers = new HashSet<>();

    private StubServer(int port) throws Exception {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            Map<String, String> row = new HashMap<>();
            for (Map.Entry<String, JsonElement> field : user.getAsJsonObject().entrySet()) {
                row.put(field.getKey(), field.getValue().getAsString());
            }
            addUser(row);
        }
        String keyStore = System.getProperty("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext(ROOT, this::handle);
        server.start();
    }

    /** Starts the server on the given port (0 takes a free one). */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    /** The base URL that ApiClient's "api.base.url" setting takes. */
    public String url() {
        return "https://localhost:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    /** For tests only: gives the user an active subscription. */
    public void setPaid(String userId) {
        paidUsers.add(userId);
    }

    /** The fields of the user's last submission of a test, as the server received them. */
    public synchronized Map<String, String> submission(String userId, String testId) {
        return submissions.get(userId + "/" + testId);
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server at " + stub.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(ROOT.length());
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(query(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/form-data")) {
                params.putAll(multipart(body, type.substring(type.indexOf("boundary=") + 9)));
            } else if (type.startsWith("application/json")) {
                for (Map.Entry<String, JsonElement> field : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    params.put(field.getKey(), field.getValue().getAsString());
                }
            }
            Matcher file = FILE.matcher(path);
            if (file.matches()) {
                if (find("videos", file.group(2)) == null) {
                    send(exchange, 404, "{\"message\":\"Not found\"}", "application/json");
                } else try (InputStream in = StubServer.class.getResourceAsStream(file.group(1) + ".pdf")) {
                    send(exchange, 200, in.readAllBytes(), "application/pdf");
                }
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Object[] reply = auth == null ? route(path, params) : authorised(auth, path, params);
            send(exchange, (Integer) reply[0], gson.toJson(reply[1]), "application/json");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "{\"message\":\"" + e + "\"}", "application/json");
        } finally {
            exchange.close();
        }
    }

    private Object[] authorised(String auth, String path, Map<String, String> params) {
        String token = auth.startsWith("Bearer ") ? auth.substring(7) : "";
        if (!tokens.containsKey(token)) {
            return reply(401, map("status", "401", "success", "false", "message", "Unauthenticated"));
        }
        return route(path, params);
    }

    private synchronized Object[] route(String path, Map<String, String> p) {
        switch (path) {
            case "student/signup":
                return signup(p, false);
            case "student/single_signUp":
                return signup(p, true);
            case "student/sendotp":
                return sendOtp(p);
            case "student/otpverified": {
                Map<String, String> user = user("mobile", p.get("mobile"));
                boolean match = user != null && user.get("otp").equals(p.get("otp"));
                return ok(map("status", match ? 200 : 403, "message", match ? "OTP verified" : "Invalid OTP"));
            }
            case "student/matchemail":
                return ok(map("status", user("email", p.get("email")) == null ? 201 : 200));
            case "student/login":
                return login(p);
            case "student/update_exam":
                if (find("exams", p.get("exam_id")) == null) {
                    return ok(map("status", 422, "message", "Choose an exam"));
                }
                examOfUser.put(p.get("user_id"), p.get("exam_id"));
                return ok(map("status", 200, "message", "Exam updated"));
            case "exams":
                return ok(map("status", 200, "data", seed.get("exams")));
            case "courses":
                return courses(p);
            case "tests":
                return tests(p);
            case "questions":
                return questions(p);
            case "test/submit":
                return submit(p);
            case "custom/questions":
                return customQuestions(p);
            case "bookmarks":
                return bookmarks(p);
            case "bookmarks/subjects":
                return ok(map("status", "200", "data", list(all("subjects"), s -> map("id", str(s, "id"), "title", str(s, "title")))));
            case "bookmarks/questions":
                return subjectQuestions(p);
            case "question/bookmark":
                return bookmarkQuestion(p);
            case "bookmarks/submit":
                return ok(map("status", 200, "message", "Submitted", "data", score(questionIds(p), p)));
            case "videos":
                return videos(p);
            case "chapter/videos":
                return chapterVideos(p);
            case "subject/chapters":
                return ok(map("status", 200, "data", list(where("chapters", "subject_id", p.get("subject_id")),
                        c -> map("id", c.get("id").getAsInt(), "title", str(c, "title"), "description", str(c, "description")))));
            case "videos/bookmarks":
                return videoBookmarks(p);
            case "video/bookmark":
            case "video/unbookmark":
                return bookmarkVideo(path.endsWith("/bookmark"), p);
            case "video/topics": {
                JsonObject video = find("videos", p.get("video_id"));
                return video == null ? reply(404, map("status", 404, "message", "No video found"))
                        : ok(map("status", 200, "data", video.get("topics")));
            }
            case "subscription":
                return subscription(p);
            case "pearls":
                return ok(map("status", 200, "data", seed.get("pearls")));
            case "plans":
                return ok(map("status", 200, "data", list(all("plans"), plan -> map("name", str(plan, "name"), "title", str(plan, "title"),
                        "description", str(plan, "description"),
                        "plan", List.of(map("price", str(plan, "price"), "offer_price", str(plan, "offer_price")))))));
            case "progress":
                return ok(map("status", 200, "data", list(subjectsOf(p.get("user_id")), s -> {
                    int[] done = progress(p.get("user_id"), str(s, "id"));
                    return map("title", str(s, "title"), "percent", done[1] == 0 ? 0 : done[0] * 100 / done[1]);
                })));
            default:
                return reply(404, map("status", 404, "message", "No such path: " + path));
        }
    }

    // ---- users ----

    private Object[] signup(Map<String, String> p, boolean json) {
        boolean emailTaken = user("email", p.get("email")) != null;
        boolean mobileTaken = user("mobile", p.get("mobile")) != null;
        if (emailTaken || mobileTaken) {
            return ok(map("status", json ? "401" : 401, "message", map(
                    "email", List.of(emailTaken ? "The email has already been taken." : "The email is available."),
                    "mobile", List.of(mobileTaken ? "The mobile has already been taken." : "The mobile is available."))));
        }
        Map<String, String> user = new HashMap<>();
        for (String field : new String[]{"name", "email", "mobile", "password"}) {
            user.put(field, p.get(field));
        }
        addUser(user);
        return ok(map("status", json ? "200" : 200, "message", "Registered", "data", map("user_id", user.get("id"),
                "name", user.get("name"), "mobile", user.get("mobile"), "email", user.get("email"), "otp", user.get("otp"))));
    }

    private void addUser(Map<String, String> user) {
        user.put("id", String.valueOf(users.size() + 1));
        user.put("otp", String.valueOf(1000 + random.nextInt(9000)));
        users.add(user);
        if (user.containsKey("exam_id")) {
            examOfUser.put(user.get("id"), user.get("exam_id"));
        }
    }

    private Object[] sendOtp(Map<String, String> p) {
        Map<String, String> user = user("mobile", p.get("mobile"));
        if (user == null) {
            return ok(map("status", 403, "message", "The mobile is not registered"));
        }
        return ok(map("status", 200, "message", "OTP sent"));
    }

    private Object[] login(Map<String, String> p) {
        Map<String, String> user = user("email", p.get("email"));
        if (user == null) {
            return ok(map("status", 201, "message", "Welcome, new user", "exam_id", ""));
        }
        String exam = examOfUser.getOrDefault(user.get("id"), "");
        if (!"1".equals(p.get("is_social_login")) && !"true".equals(user.get("social"))
                && !user.get("password").equals(p.get("password"))) {
            return ok(map("status", 401, "message", "Invalid email or password", "exam_id", exam));
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id"));
        return ok(map("status", 200, "message", "Login successful", "exam_id", exam,
                "data", map("token", token, "id", user.get("id"), "name", user.get("name"), "subscription", List.of())));
    }

    private Map<String, String> user(String field, String value) {
        for (Map<String, String> user : users) {
            if (user.get(field) != null && user.get(field).equals(value)) return user;
        }
        return null;
    }

    // ---- question bank ----

    private List<JsonObject> subjectsOf(String userId) {
        String exam = examOfUser.get(userId);
        return exam == null ? all("subjects") : where("subjects", "exam_id", exam);
    }

    /** Completed and total tests of a subject for a user. */
    private int[] progress(String userId, String subjectId) {
        List<JsonObject> tests = where("tests", "subject_id", subjectId);
        int done = 0;
        for (JsonObject test : tests) {
            if (submissions.containsKey(userId + "/" + str(test, "id"))) done++;
        }
        return new int[]{done, tests.size()};
    }

    private Object[] courses(Map<String, String> p) {
        String exam = p.get("exam_id");
        List<JsonObject> subjects = find("exams", exam) == null ? subjectsOf(p.get("user_id")) : where("subjects", "exam_id", exam);
        return ok(map("status", 200, "success", true, "message", "", "data", list(subjects, s -> {
            int[] done = progress(p.get("user_id"), str(s, "id"));
            return map("id", s.get("id").getAsInt(), "title", str(s, "title"), "image", str(s, "image"),
                    "testCompletedCount", String.valueOf(done[0]), "testTotalCount", String.valueOf(done[1]));
        })));
    }

    private Object[] tests(Map<String, String> p) {
        List<JsonObject> tests = where("tests", "subject_id", p.get("subject_id"));
        if (tests.isEmpty()) {
            return reply(404, map("status", "404", "success", "false", "message", "No tests"));
        }
        return ok(map("status", "200", "success", "true", "data",
                list(tests, t -> map("id", str(t, "id"), "title", str(t, "title"), "duration", str(t, "duration")))));
    }

    private Object[] questions(Map<String, String> p) {
        return ok(map("status", "200", "success", "true", "data", map("questions", list(where("questions", "test_id", p.get("test_id")),
                q -> map("question", map("question", List.of(map("id", str(q, "id"), "question", str(q, "question"),
                        "explanation", str(q, "explanation"))), "answerKeys", answers(q, true)))))));
    }

    private List<Object> answers(JsonObject question, boolean asStrings) {
        List<Object> answers = new ArrayList<>();
        JsonArray options = question.getAsJsonArray("answers");
        int id = question.get("id").getAsInt();
        for (int k = 0; k < options.size(); k++) {
            int correct = k == question.get("correct").getAsInt() ? 1 : 0;
            answers.add(map("id", asStrings ? String.valueOf(id * 10 + k) : id * 10 + k, "options", options.get(k).getAsString(),
                    "is_correct", asStrings ? String.valueOf(correct) : correct));
        }
        return answers;
    }

    private Object[] submit(Map<String, String> p) {
        String testId = p.get("test_id");
        if (find("tests", testId) == null) {
            return ok(map("status", "401", "message", "No such test"));
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject q : where("questions", "test_id", testId)) ids.add(str(q, "id"));
        Map<String, Object> result = score(ids, p);
        submissions.put(p.get("user_id") + "/" + testId, new HashMap<>(p));
        result.put("test_id", testId);
        return ok(map("status", "200", "data", result));
    }

    /** Scores the question[k]/answer[k] pairs of a submission against the stored answers of the given questions. */
    private Map<String, Object> score(List<String> questionIds, Map<String, String> p) {
        Map<String, String> answered = new HashMap<>();
        for (int k = 0; p.containsKey("question[" + k + "]"); k++) {
            answered.put(p.get("question[" + k + "]"), p.get("answer[" + k + "]"));
        }
        int correct = 0, wrong = 0;
        for (String id : questionIds) {
            String answer = answered.get(id);
            if (answer == null || answer.isEmpty()) continue;
            JsonObject q = find("questions", id);
            if (answer.equals(String.valueOf(q.get("id").getAsInt() * 10 + q.get("correct").getAsInt()))) correct++;
            else wrong++;
        }
        int total = questionIds.size();
        return map("percentage", String.valueOf(total == 0 ? 0 : correct * 100 / total), "correct", String.valueOf(correct),
                "in_correct", String.valueOf(wrong), "skipped", String.valueOf(total - correct - wrong));
    }

    private List<String> questionIds(Map<String, String> p) {
        List<String> ids = new ArrayList<>();
        for (JsonObject q : subjectQuestionList(p.get("topic_id"))) ids.add(str(q, "id"));
        return ids;
    }

    private List<JsonObject> subjectQuestionList(String subjectId) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject test : where("tests", "subject_id", subjectId)) {
            questions.addAll(where("questions", "test_id", str(test, "id")));
        }
        return questions;
    }

    private Object[] customQuestions(Map<String, String> p) {
        String chosen = p.getOrDefault("subject_ids", "");
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject subject : all("subjects")) {
            if (chosen.isEmpty() || List.of(chosen.split(",")).contains(str(subject, "id"))) {
                questions.addAll(subjectQuestionList(str(subject, "id")));
            }
        }
        int number = Integer.parseInt(p.getOrDefault("number", "0"));
        if (number > 0 && number < questions.size()) questions = questions.subList(0, number);
        return ok(map("status", 200, "data", map("questionlist", list(questions, q -> map("questionset", List.of(map(
                "id", q.get("id").getAsInt(), "question", str(q, "question"), "explaination", str(q, "explanation"),
                "answers", answers(q, false))))))));
    }

    // ---- question bookmarks ----

    private Object[] subjectQuestions(Map<String, String> p) {
        return ok(map("status", 200, "data", list(subjectQuestionList(p.get("subject_id")), q -> map(
                "questionid", q.get("id").getAsInt(), "question", str(q, "question"), "explaination", str(q, "explanation"),
                "status", questionBookmarks.contains(p.get("user_id") + "/" + str(q, "id")) ? 1 : 0, "answers", answers(q, false)))));
    }

    private Object[] bookmarkQuestion(Map<String, String> p) {
        if (find("questions", p.get("question_id")) == null) {
            return ok(map("status", 401, "message", "Question not found"));
        }
        String key = p.get("user_id") + "/" + p.get("question_id");
        if ("1".equals(p.get("status"))) {
            questionBookmarks.add(key);
            return ok(map("status", 200, "message", "Question bookmarked"));
        }
        questionBookmarks.remove(key);
        return ok(map("status", 200, "message", "Bookmark removed"));
    }

    private Object[] bookmarks(Map<String, String> p) {
        List<Object> subjects = new ArrayList<>();
        for (JsonObject subject : all("subjects")) {
            List<Object> marked = new ArrayList<>();
            for (JsonObject q : subjectQuestionList(str(subject, "id"))) {
                if (questionBookmarks.contains(p.get("user_id") + "/" + str(q, "id"))) {
                    marked.add(map("question_id", str(q, "id"), "question", map("question", str(q, "question"), "answers", answers(q, true))));
                }
            }
            if (!marked.isEmpty()) subjects.add(map("id", str(subject, "id"), "title", str(subject, "title"), "questionbookmark", marked));
        }
        return ok(map("status", "200", "message", "success", "data", subjects));
    }

    // ---- videos ----

    private boolean videoBookmarked(String userId, String videoId) {
        for (String[] bookmark : videoBookmarks) {
            if (bookmark[1].equals(userId) && bookmark[2].equals(videoId)) return true;
        }
        return false;
    }

    private Map<String, Object> teacher(JsonObject v) {
        return map("name", str(v, "teacher"));
    }

    private Map<String, Object> education(JsonObject v) {
        return map("logo", str(v, "logo"), "department", str(v, "department"), "qualification", str(v, "qualification"));
    }

    private Object[] videos(Map<String, String> p) {
        List<Object> videos = new ArrayList<>();
        for (JsonObject v : all("videos")) {
            if ("free".equals(p.get("type")) && v.get("paid").getAsInt() == 1) continue;
            boolean marked = videoBookmarked(p.get("user_id"), str(v, "id"));
            videos.add(map("id", v.get("id").getAsInt(), "title", str(v, "title"), "description", str(v, "description"),
                    "duration", str(v, "duration"), "avgRating", v.get("rating").isJsonNull() ? 0 : v.get("rating").getAsFloat(),
                    "paid", v.get("paid").getAsInt(), "completed", 0, "status_videoBookmarked", marked ? 1 : 0,
                    "bookmarked", marked ? "1" : "0", "name", str(v, "name"), "thumbnail", str(v, "thumbnail"),
                    "thumbnail_2", str(v, "thumbnail"), "teacher", teacher(v), "teacher_education", education(v)));
        }
        return ok(map("status", 200, "message", "", "data", map("base_path", "", "videos", videos)));
    }

    private Object[] chapterVideos(Map<String, String> p) {
        if (find("chapters", p.get("chapter_id")) == null) {
            return reply(404, map("status", 404, "message", "No Video found"));
        }
        return ok(map("status", 200, "data", list(where("videos", "chapter_id", p.get("chapter_id")), v -> map(
                "id", v.get("id").getAsInt(), "title", str(v, "title"), "description", str(v, "description"),
                "duration", str(v, "duration"), "paid", v.get("paid").getAsInt(), "completed", 0,
                "avgRating", v.get("rating").isJsonNull() ? "0" : str(v, "rating"), "thumbnail", str(v, "thumbnail"),
                "name", str(v, "name"), "status_videoBookmarked", videoBookmarked(p.get("user_id"), str(v, "id")) ? 1 : 0,
                "teacher", teacher(v), "teacher_education", education(v)))));
    }

    private Object[] videoBookmarks(Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (String[] bookmark : videoBookmarks) {
            if (!bookmark[1].equals(p.get("user_id"))) continue;
            JsonObject v = find("videos", bookmark[2]);
            rows.add(map("id", Integer.parseInt(bookmark[0]), "video_id", v.get("id").getAsInt(), "user_id", Integer.parseInt(bookmark[1]),
                    "avgRating", v.get("rating").isJsonNull() ? null : str(v, "rating"), "completed", 0, "status", 1,
                    "status_videoBookmarked", 1, "video_content", map("id", v.get("id").getAsInt(), "title", str(v, "title"),
                            "description", str(v, "description"), "duration", str(v, "duration"), "paid", v.get("paid").getAsInt(),
                            "name", str(v, "name"), "thumbnail", str(v, "thumbnail"), "teacher_name", str(v, "teacher"),
                            "teacher_department", str(v, "department"))));
        }
        return ok(map("status", 200, "success", true, "message", "", "data", rows));
    }

    private Object[] bookmarkVideo(boolean add, Map<String, String> p) {
        String userId = p.get("user_id"), videoId = p.get("video_id");
        if (find("videos", videoId) == null) {
            return reply(404, map("status", 404, "success", false, "message", "No video found"));
        }
        videoBookmarks.removeIf(b -> b[1].equals(userId) && b[2].equals(videoId));
        if (!add) {
            return ok(map("success", "true", "message", "Bookmark removed"));
        }
        videoBookmarks.add(new String[]{String.valueOf(100 + videoBookmarks.size()), userId, videoId});
        return ok(map("status", 200, "success", true, "message", "Video bookmarked",
                "data", map("status", "1", "user_id", userId, "video_id", videoId)));
    }

    private Object[] subscription(Map<String, String> p) {
        if (!paidUsers.contains(p.get("user_id"))) {
            return ok(map("status", "200", "success", "false", "message", "No active subscription", "data", List.of()));
        }
        return ok(map("status", "200", "success", "true", "message", "Active", "data", List.of(map("user_id", p.get("user_id"),
                "q_bank", "1", "test_series", "1", "video_classes", "1", "status", "1"))));
    }

    // ---- helpers ----

    private interface Row {
        Object apply(JsonObject row);
    }

    private static List<Object> list(List<JsonObject> rows, Row row) {
        List<Object> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(row.apply(r));
        return out;
    }

    private List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (str(row, field).equals(value)) rows.add(row);
        }
        return rows;
    }

    private JsonObject find(String table, String id) {
        List<JsonObject> rows = where(table, "id", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static Object[] ok(Object body) {
        return reply(200, body);
    }

    private static Object[] reply(int code, Object body) {
        return new Object[]{code, body};
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The text parts of a multipart/form-data body. */
    private static Map<String, String> multipart(byte[] body, String boundary) {
        Map<String, String> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) continue;
            String value = part.substring(headerEnd + 4);
            parts.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return parts;
    }

    private static void send(HttpExchange exchange, int code, String body, String type) throws IOException {
        send(exchange, code, body.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
