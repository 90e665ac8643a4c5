/*
 * Stand-in backend, question-bank part: the VIP price, daily-training tests (content, hand-in and
 * scoring), question statistics and comment feeds, and chapter share records. Seeded from
 * data/topic.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Topics {
    private static final String QUIZ = "www.quizhub.example";

    private final StandInServer server;
    private final JsonObject data;
    /** Each hand-in: "username/testId" -> {score, seconds, day}. */
    private final Map<String, JsonObject> results = new ConcurrentHashMap<>();
    final List<String> shares = Collections.synchronizedList(new ArrayList<>());
    final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    final List<String> submissionLog = Collections.synchronizedList(new ArrayList<>());
    /** The answers each user handed in per test: "username/testId" -> answers JSON array. */
    private final Map<String, JsonArray> submissions = new ConcurrentHashMap<>();
    /** Users who handed in a daily test, per day. */
    private final Map<LocalDate, Map<String, Boolean>> joined = new ConcurrentHashMap<>();

    Topics(StandInServer server) {
        this.server = server;
        this.data = server.load("topic.json");
        server.on(QUIZ + "/tiku/getDailyTestPaper.do", this::dailyTestPapers);
        server.on(QUIZ + "/tiku/getTestPaperHistory.do", this::testHistory);
        server.on(QUIZ + "/tiku/getTestHistoryList.do", this::testHistory);
        server.on("mobile.exam-app.example/tiku/topicPrice.do", req -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 1);
            answer.add("price", data.get("price"));
            return answer;
        });
        server.on(QUIZ + "/tiku/dailyTest.do", this::dailyTest);
        server.on(QUIZ + "/tiku/submitDailyTrain.do", this::submitDailyTrain);
        server.on("mobile.quizapp.example/note/questions.do", this::questionStats);
        server.on("mobile.quizapp.example/note/feedId.do", req -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 1);
            answer.addProperty("feedId", "feed-" + req.param("questionId"));
            return answer;
        });
        server.on("mobile.quizapp.example/tiku/feedback.do", req -> {
            JsonObject answer = new JsonObject();
            if (req.param("content").isEmpty() || req.param("questionId").isEmpty()) {
                answer.addProperty("code", 0);
                answer.addProperty("msg", "纠错内容不能为空");
                return answer;
            }
            feedbacks.add(Map.of("questionId", req.param("questionId"), "chapterId", req.param("chapterId"),
                    "username", req.param("username"), "content", req.param("content")));
            answer.addProperty("code", 200);
            return answer;
        });
        server.on("mobile.exam-app.example/share/record.do", req -> {
            JsonObject answer = new JsonObject();
            if (server.accounts.find(req.param("tmkey")) == null || req.param("chapterId").isEmpty()) {
                answer.addProperty("code", 0);
                return answer;
            }
            shares.add(req.param("tmkey") + "/" + req.param("tckey") + "/" + req.param("chapterId"));
            answer.addProperty("code", 1);
            return answer;
        });
    }

    boolean joinedToday(String username) {
        return joined.getOrDefault(LocalDate.now(), Collections.emptyMap()).containsKey(username);
    }

    int joinedTodayCount() {
        return data.get("baseJoinedCount").getAsInt() + joined.getOrDefault(LocalDate.now(), Collections.emptyMap()).size();
    }

    private JsonObject test(String testId) {
        JsonElement test = data.getAsJsonObject("dailyTests").get(testId);
        return test == null ? null : test.getAsJsonObject();
    }

    /** The test's question ids, with the answers this user handed in before (none the first time). */
    private Object dailyTest(StandInServer.Req req) {
        JsonObject test = test(req.param("testId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", test == null ? 0 : 1);
        if (test != null) {
            answer.add("questions", test.get("questions"));
            JsonArray given = submissions.get(req.param("username") + "/" + req.param("testId"));
            answer.add("answers", given == null ? new JsonArray() : given);
        }
        return answer;
    }

    /** Scores the handed-in answers against the test's key: df = percent right, grading 0..5. */
    private Object submitDailyTrain(StandInServer.Req req) {
        JsonObject test = test(req.param("testId"));
        JsonObject answer = new JsonObject();
        if (test == null || req.param("username").isEmpty()) {
            answer.addProperty("code", 0);
            return answer;
        }
        JsonArray given = JsonParser.parseString(req.param("answers").isEmpty() ? "[]" : req.param("answers")).getAsJsonArray();
        JsonObject key = test.getAsJsonObject("key");
        int right = 0;
        for (JsonElement element : given) {
            JsonObject one = element.getAsJsonObject();
            JsonElement expected = key.get(Accounts.str(one, "questionId"));
            if (expected != null && expected.getAsString().equals(Accounts.str(one, "ansow"))) {
                right++;
            }
        }
        int total = key.size();
        int score = total == 0 ? 0 : right * 100 / total;
        String username = req.param("username");
        submissions.put(username + "/" + req.param("testId"), given);
        JsonObject result = new JsonObject();
        result.addProperty("score", score);
        result.addProperty("seconds", req.intParam("seconds", 0));
        result.addProperty("day", LocalDate.now().toString());
        results.put(username + "/" + req.param("testId"), result);
        submissionLog.add(username + "/" + req.param("testId") + "/" + score);
        joined.computeIfAbsent(LocalDate.now(), d -> new ConcurrentHashMap<>()).put(username, true);
        answer.addProperty("code", 1);
        answer.addProperty("df", score);
        answer.addProperty("grading", Math.min(5, score / 20));
        answer.addProperty("describe", "答对" + right + "题，共" + total + "题");
        answer.addProperty("buttonTxt", "分享成绩");
        answer.addProperty("shareUrl", "http://www.exam-app.example/share/daily.html");
        answer.addProperty("shareTitle", "我在每日一练中得了" + score + "分");
        answer.addProperty("shareDes", "快来和我一起练习吧");
        answer.addProperty("shareImg", "http://www.exam-app.example/img/share.png");
        return answer;
    }

    /** Statistics of the asked question ids (ids, comma separated); unknown questions count zero. */
    private Object questionStats(StandInServer.Req req) {
        JsonObject stats = data.getAsJsonObject("stats");
        JsonArray list = new JsonArray();
        for (String id : req.param("ids").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            JsonObject one = stats.has(id) ? stats.getAsJsonObject(id).deepCopy() : new JsonObject();
            one.addProperty("questionId", id);
            one.addProperty("feedId", "feed-" + id);
            list.add(one);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.add("list", list);
        return answer;
    }

    private static final int PAGE_SIZE = 10;

    private long dayStart(int offset) {
        return LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The test ids, newest first. */
    private List<String> testIds() {
        List<String> ids = new ArrayList<>(data.getAsJsonObject("dailyTests").keySet());
        ids.sort(Comparator.comparing((String id) -> test(id).get("dayOffset").getAsInt()).reversed());
        return ids;
    }

    private JsonObject testItem(String id) {
        JsonObject test = test(id);
        JsonObject item = new JsonObject();
        item.addProperty("testId", id);
        item.addProperty("testName", Accounts.str(test, "name"));
        item.addProperty("beginTime", dayStart(test.get("dayOffset").getAsInt()));
        item.addProperty("duration", test.get("duration").getAsInt());
        item.addProperty("numbers", test.get("questions").getAsString().split(",").length);
        item.addProperty("total", takers(id).size());
        return item;
    }

    /** Scores of everybody who handed in the test, best first. */
    private List<Integer> takers(String testId) {
        List<Integer> scores = new ArrayList<>();
        results.forEach((key, result) -> {
            if (key.endsWith("/" + testId)) {
                scores.add(result.get("score").getAsInt());
            }
        });
        scores.sort(Comparator.reverseOrder());
        return scores;
    }

    private String usernameOf(String userId) {
        JsonObject user = server.accounts.byId(userId);
        return user == null ? null : Accounts.str(user, "username");
    }

    private Object dailyTestPapers(StandInServer.Req req) {
        JsonObject answer = new JsonObject();
        String username = usernameOf(req.param("userId"));
        if (username == null) {
            answer.addProperty("code", 10);
            return answer;
        }
        List<String> ids = testIds();
        int page = Math.max(1, req.intParam("pageNo", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(ids.size(), page * PAGE_SIZE); i++) {
            list.add(testItem(ids.get(i)));
        }
        JsonObject last = null;
        for (String id : ids) {
            if (last == null) {
                last = results.get(username + "/" + id);
            }
        }
        JsonObject lastr = new JsonObject();
        lastr.addProperty("goal", last == null ? 0 : last.get("score").getAsInt());
        lastr.addProperty("prize", "");
        answer.addProperty("code", 1);
        answer.addProperty("basepath", "http://www.exam-app.example/img/");
        answer.add("list", list);
        answer.add("prizes", new JsonArray());
        answer.add("lastr", lastr);
        return answer;
    }

    /** The user's handed-in tests (rate = score, ranking among all takers) and the last seven days' counts. */
    private Object testHistory(StandInServer.Req req) {
        JsonObject answer = new JsonObject();
        String username = usernameOf(req.param("userId"));
        if (username == null) {
            answer.addProperty("code", 10);
            return answer;
        }
        JsonArray all = new JsonArray();
        int right = 0;
        for (String id : testIds()) {
            JsonObject result = results.get(username + "/" + id);
            if (result == null) {
                continue;
            }
            JsonObject item = testItem(id);
            int score = result.get("score").getAsInt();
            int seconds = result.get("seconds").getAsInt();
            item.addProperty("rate", score);
            item.addProperty("ranking", takers(id).indexOf(score) + 1);
            item.addProperty("durationText", String.format("%d分%02d秒", seconds / 60, seconds % 60));
            all.add(item);
            right += score;
        }
        int page = Math.max(1, req.intParam("pageNo", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JsonArray sevenDay = new JsonArray();
        for (int offset = -6; offset <= 0; offset++) {
            String day = LocalDate.now().plusDays(offset).toString();
            int count = 0;
            for (Map.Entry<String, JsonObject> entry : results.entrySet()) {
                if (entry.getKey().startsWith(username + "/") && day.equals(Accounts.str(entry.getValue(), "day"))) {
                    count++;
                }
            }
            JsonObject one = new JsonObject();
            one.addProperty("riqi", day.substring(5));
            one.addProperty("rights", count);
            sevenDay.add(one);
        }
        answer.addProperty("code", 1);
        answer.add("list", list);
        answer.add("sevenDay", sevenDay);
        answer.addProperty("joinCount", all.size());
        answer.addProperty("accuracy", all.size() == 0 ? 0 : right / all.size());
        return answer;
    }
}
