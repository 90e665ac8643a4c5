/*
 * Stand-in backend, live part: the live-class rooms the CC live SDK stand-in logs into (status and
 * chat), and the app server's rating and attendance records of live lessons. Seeded from
 * data/live.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class LiveRooms {
    private static final String CC = "live.bokecc.example";
    private static final String APP = "mobile.quizhub.example";

    /** roomId -> {password, name, status, chat: [{id, viewername, role, msg, time}]} */
    private final Map<String, JsonObject> rooms = new ConcurrentHashMap<>();
    final Map<String, Integer> evaluations = new ConcurrentHashMap<>();
    final Map<String, Integer> enterTimes = new ConcurrentHashMap<>();

    LiveRooms(StandInServer server) {
        for (JsonElement element : server.load("live.json").getAsJsonArray("rooms")) {
            JsonObject room = element.getAsJsonObject();
            rooms.put(Accounts.str(room, "roomId"), room);
        }
        server.on(CC + "/room/login", this::login);
        server.on(CC + "/room/chat/send", this::send);
        server.on(CC + "/room/chat/list", this::list);
        server.on(APP + "/live/evaluate.do", this::evaluate);
        server.on(APP + "/live/getLiveRecord.do", req -> {
            String key = req.param("username") + "/" + req.param("liveId");
            JsonObject answer = ok();
            answer.addProperty("enterTimes", enterTimes.getOrDefault(key, 0));
            answer.addProperty("evaluate", evaluations.getOrDefault(key, 0));
            return answer;
        });
        server.on(APP + "/live/saveLiveRecord.do", req -> {
            JsonObject answer = ok();
            answer.addProperty("enterTimes", enterTimes.merge(req.param("username") + "/" + req.param("liveId"), 1, Integer::sum));
            return answer;
        });
    }

    void addRoom(String roomId, String password, String name, String status) {
        JsonObject room = new JsonObject();
        room.addProperty("roomId", roomId);
        room.addProperty("password", password);
        room.addProperty("name", name);
        room.addProperty("status", status);
        room.add("chat", new JsonArray());
        rooms.put(roomId, room);
    }

    List<String> chatOf(String roomId) {
        List<String> texts = new ArrayList<>();
        for (JsonElement message : rooms.get(roomId).getAsJsonArray("chat")) {
            texts.add(Accounts.str(message.getAsJsonObject(), "msg"));
        }
        return texts;
    }

    private static JsonObject result(boolean ok, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", ok ? "OK" : "FAIL");
        if (message != null) {
            answer.addProperty("message", message);
        }
        return answer;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 1);
        return answer;
    }

    private Object login(StandInServer.Req req) {
        JsonObject room = rooms.get(req.param("roomid"));
        if (room == null) {
            return result(false, "直播间不存在");
        }
        if (!Accounts.str(room, "password").equals(req.param("viewertoken"))) {
            return result(false, "密码错误");
        }
        JsonObject info = new JsonObject();
        info.add("name", room.get("name"));
        info.add("status", room.get("status"));
        JsonObject answer = result(true, null);
        answer.add("room", info);
        return answer;
    }

    private Object send(StandInServer.Req req) {
        JsonObject room = rooms.get(req.param("roomid"));
        if (room == null || req.param("msg").isEmpty()) {
            return result(false, room == null ? "直播间不存在" : "消息不能为空");
        }
        synchronized (room) {
            JsonArray chat = room.getAsJsonArray("chat");
            JsonObject message = new JsonObject();
            message.addProperty("id", chat.size() + 1);
            message.addProperty("viewername", req.param("viewername"));
            message.addProperty("role", "student");
            message.addProperty("msg", req.param("msg"));
            message.addProperty("time", System.currentTimeMillis());
            chat.add(message);
        }
        return result(true, null);
    }

    /** The messages after id "since", oldest first. */
    private Object list(StandInServer.Req req) {
        JsonObject room = rooms.get(req.param("roomid"));
        if (room == null) {
            return result(false, "直播间不存在");
        }
        int since = req.intParam("since", 0);
        JsonArray messages = new JsonArray();
        synchronized (room) {
            for (JsonElement message : room.getAsJsonArray("chat")) {
                if (message.getAsJsonObject().get("id").getAsInt() > since) {
                    messages.add(message);
                }
            }
        }
        JsonObject answer = result(true, null);
        answer.add("status", room.get("status"));
        answer.add("messages", messages);
        return answer;
    }

    /** 1 satisfied, 2 not satisfied, 3 so-so; a later rating replaces the earlier one. */
    private Object evaluate(StandInServer.Req req) {
        int evaluate = req.intParam("evaluate", 0);
        if (evaluate < 1 || evaluate > 3 || req.param("username").isEmpty() || req.param("liveId").isEmpty()) {
            JsonObject answer = new JsonObject();
            answer.addProperty("ret", 0);
            answer.addProperty("msg", "评价失败");
            return answer;
        }
        evaluations.put(req.param("username") + "/" + req.param("liveId"), evaluate);
        return ok();
    }
}
