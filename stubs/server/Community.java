/*
 * Stand-in backend, community and sync part: the Q&A board (posts, counts, per-question flags),
 * favourites, wrong-question sync, the user's region, invitation share content, the full-data sync
 * and the share pages. Seeded from data/community.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

class Community {
    private static final String MOBILE = "mobile.exam-app.example";

    private final StandInServer server;
    private final JsonObject data;
    private final List<JsonObject> board = new ArrayList<>();
    /** "username" -> favourite question ids. */
    private final Map<String, Set<Integer>> favorites = new ConcurrentHashMap<>();
    /** "username/productType" -> wrong question ids. */
    private final Map<String, Set<Integer>> wrongs = new ConcurrentHashMap<>();

    Community(StandInServer server) {
        this.server = server;
        this.data = server.load("community.json");
        for (JsonElement post : data.getAsJsonArray("board")) {
            board.add(post.getAsJsonObject());
        }
        data.getAsJsonObject("favorites").entrySet().forEach(e -> favorites.put(e.getKey(), ids(e.getValue().getAsJsonArray())));
        data.getAsJsonObject("wrongs").entrySet().forEach(e -> wrongs.put(e.getKey(), ids(e.getValue().getAsJsonArray())));

        server.on(MOBILE + "/answer/submitAnswer.do", this::submitAnswer);
        server.on(MOBILE + "/answer/board.do", this::boardPage);
        server.on(MOBILE + "/answer/codes.do", req -> code(1, String.valueOf(posts(req.param("username"), null, null, null, true).size())));
        server.on(MOBILE + "/answer/questionState.do", req -> code(asked(req.param("tmkey"), req.intParam("questionId", -1)) ? 1 : 0, null));
        server.on(MOBILE + "/answer/codeById.do", req -> code(1, String.valueOf(onQuestion(req.intParam("questionId", -1), false))));
        server.on(MOBILE + "/answer/questionFlag.do", req -> code(onQuestion(req.intParam("questionId", -1), true) > 0 ? 1 : 0, null));
        server.on(MOBILE + "/answer/main.do", this::boardMain);
        server.on(MOBILE + "/note/favorites.do", req -> known(req.param("tmkey"))
                ? new ArrayList<>(favorites.getOrDefault(req.param("tmkey"), new TreeSet<>())) : new ArrayList<>());
        server.on(MOBILE + "/tiku/wrongTopics.do", this::wrongTopics);
        server.on(MOBILE + "/tiku/uploadWrongTopics.do", this::uploadWrongTopics);
        server.on(MOBILE + "/user/location.do", this::location);
        server.on(MOBILE + "/share/content.do", this::shareContent);
        server.on(MOBILE + "/sync/data.do", req -> code(known(req.param("tmkey")) ? 1 : 0, null));
        server.onPrefix("www.exam-app.example/share/", req -> StandInServer.Reply.html("分享",
                "<p>" + req.param("productType") + " " + req.param("chapterId") + " " + req.param("questionId") + "</p>"));
    }

    List<Integer> wrongsOf(String username, String productType) {
        Set<Integer> ids = wrongs.getOrDefault(username + "/" + productType, new TreeSet<>());
        synchronized (ids) {
            return new ArrayList<>(ids);
        }
    }

    private static Set<Integer> ids(JsonArray array) {
        Set<Integer> ids = new TreeSet<>();
        array.forEach(id -> ids.add(id.getAsInt()));
        return ids;
    }

    private boolean known(String username) {
        return server.accounts.find(username) != null;
    }

    private static JsonObject code(int code, String data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        if (data != null) {
            answer.addProperty("data", data);
        }
        return answer;
    }

    /** Posts by the user (any when empty), of the question type, on the question id, containing the text. */
    private List<JsonObject> posts(String username, String type, String questionId, String text, boolean showAll) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (board) {
            for (JsonObject post : board) {
                boolean mine = !username.isEmpty() && username.equals(Accounts.str(post, "userName"));
                if ((!username.isEmpty() && !mine) || (!showAll && !mine && !post.get("answered").getAsBoolean())
                        || (type != null && !type.isEmpty() && !type.equals(Accounts.str(post, "type")))
                        || (questionId != null && !questionId.isEmpty() && !questionId.equals(Accounts.str(post, "questionId")))
                        || (text != null && !text.isEmpty() && !(Accounts.str(post, "title") + Accounts.str(post, "content")).contains(text))) {
                    continue;
                }
                found.add(post);
            }
        }
        return found;
    }

    private boolean asked(String username, int questionId) {
        return posts(username, null, String.valueOf(questionId), null, true).size() > 0;
    }

    private int onQuestion(int questionId, boolean answeredOnly) {
        return posts("", null, String.valueOf(questionId), null, !answeredOnly).size();
    }

    private Object submitAnswer(StandInServer.Req req) {
        String content = req.param("content");
        if (!known(req.param("username")) || content.isEmpty()) {
            return code(0, null);
        }
        JsonObject post = new JsonObject();
        synchronized (board) {
            post.addProperty("id", board.size() + 1);
            post.addProperty("questionId", req.intParam("topicId", 0));
            post.addProperty("type", "");
            post.addProperty("userName", req.param("username"));
            post.addProperty("title", content.length() > 20 ? content.substring(0, 20) : content);
            post.addProperty("content", content);
            post.addProperty("answered", false);
            board.add(post);
        }
        return code(1, post.get("id").getAsString());
    }

    /** condition1 = question type, condition2 = question id, keyString / condition = text; offset or 1-based startPage. */
    private Object boardPage(StandInServer.Req req) {
        String text = req.param("keyString").isEmpty() ? req.param("condition") : req.param("keyString");
        List<JsonObject> found = posts(req.param("username"), req.param("condition1"), req.param("condition2"), text,
                Boolean.parseBoolean(req.param("showAll")));
        int size = Math.max(1, req.intParam("paginationSize", 20));
        int from = req.params.containsKey("offset") ? req.intParam("offset", 0) : (Math.max(1, req.intParam("startPage", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(found.size(), from + size); i++) {
            JsonObject post = found.get(i).deepCopy();
            post.remove("answered");
            post.remove("questionId");
            post.remove("type");
            list.add(post);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.add("list", list);
        return answer;
    }

    private Object boardMain(StandInServer.Req req) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("questionCount", posts("", null, null, null, true).size());
        answer.addProperty("answerCount", posts("", null, null, null, false).size());
        return answer;
    }

    private Object wrongTopics(StandInServer.Req req) {
        JsonObject answer = new JsonObject();
        if (!known(req.param("username"))) {
            answer.addProperty("code", 10);
            return answer;
        }
        JsonArray list = new JsonArray();
        for (int id : wrongs.getOrDefault(req.param("username") + "/" + req.param("productType"), new TreeSet<>())) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            list.add(item);
        }
        answer.addProperty("code", 200);
        answer.add("wrongs", list);
        return answer;
    }

    /** Adds the uploaded [{id}] to the user's wrong questions of the product. */
    private Object uploadWrongTopics(StandInServer.Req req) {
        if (!known(req.param("username")) || req.param("productType").isEmpty()) {
            return code(10, null);
        }
        Set<Integer> ids = wrongs.computeIfAbsent(req.param("username") + "/" + req.param("productType"), k -> new TreeSet<>());
        synchronized (ids) {
            for (JsonElement item : JsonParser.parseString(req.param("wrongs")).getAsJsonArray()) {
                ids.add(item.getAsJsonObject().get("id").getAsInt());
            }
        }
        return code(200, null);
    }

    /** The region of the longitude lng, from the region table. */
    private Object location(StandInServer.Req req) {
        JsonObject answer = new JsonObject();
        double lng;
        try {
            lng = Double.parseDouble(req.param("lng"));
        } catch (NumberFormatException e) {
            answer.addProperty("code", 0);
            return answer;
        }
        for (JsonElement element : data.getAsJsonArray("regions")) {
            JsonObject region = element.getAsJsonObject();
            if (lng <= region.get("maxLng").getAsDouble()) {
                answer.addProperty("code", 1);
                answer.add("province", region.get("province"));
                answer.add("city", region.get("city"));
                return answer;
            }
        }
        answer.addProperty("code", 0);
        return answer;
    }

    /** The invitation of the user whose login name (or bound phone) is the code. */
    private Object shareContent(StandInServer.Req req) {
        JsonObject user = server.accounts.lookup(req.param("inviteCode"));
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("code", 0);
            return answer;
        }
        answer.addProperty("code", 1);
        answer.addProperty("title", Accounts.str(user, "name") + "邀请你一起备考");
        answer.addProperty("content", req.param("company") + "题库：章节练习、模拟考试、历年真题");
        answer.addProperty("url", "http://www.exam-app.example/share/invite.html?inviteCode=" + Accounts.str(user, "username")
                + "&productType=" + req.param("tckey"));
        return answer;
    }
}
