/*
 * Stand-in backend, home part: the banner, daily-training summary, course catalogue and the user's
 * classes / orders, the live timetable with bookings and rights, news pages, accurate-forecast papers,
 * books, complaints and the plain web pages the app opens. Seeded from data/home.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class Home {
    private static final String WWW = "www.exam-app.example";
    private static final String MOBILE = "mobile.exam-app.example";

    private final StandInServer server;
    final JsonObject data;
    /** Server start: the live timetable's times are offsets from it. */
    private final long startedAt = System.currentTimeMillis();
    final Map<String, Set<String>> bookings = new ConcurrentHashMap<>();
    final List<Map<String, String>> complaints = Collections.synchronizedList(new ArrayList<>());
    final List<String> liveRoleQueries = Collections.synchronizedList(new ArrayList<>());

    Home(StandInServer server) {
        this.server = server;
        this.data = server.load("home.json");
        server.on(WWW + "/app/bannerAds.do", req -> data.get("banner"));
        server.on(WWW + "/app/dailyTrainingInfo.do", this::dailyTraining);
        server.on(WWW + "/app/coursePageV3.do", this::coursePage);
        server.on(WWW + "/app/livePage.do", this::livePage);
        server.on(WWW + "/app/newsPage.do", this::newsPage);
        server.on(MOBILE + "/live/makeAppointment.do", this::book);
        server.on(MOBILE + "/live/queryRole.do", this::liveRole);
        server.on(MOBILE + "/course/getClassId.do", this::classOfVideo);
        server.on(MOBILE + "/course/userClasses.do", this::userClasses);
        server.on(MOBILE + "/order/courseOrders.do", this::courseOrders);
        server.on(MOBILE + "/tiku/getAccurateTopic.do", this::accurateTopic);
        server.on(MOBILE + "/complaint/submit.do", this::complaint);
        server.on(WWW + "/book/detail.do", this::bookDetail);
        server.onPrefix("www.edu-site.example/books/", this::bookPage);
        server.on("www.books.example/books/jmyt/jmyt.html", this::accuratePage);
        server.on(WWW + "/app/version.do", req -> data.get("version"));
        server.onPrefix("img.exam-app.example/", this::image);
        server.onPrefix(WWW + "/img/", this::image);
        server.onPrefix(WWW + "/app/page/", this::appPage);
        for (Map.Entry<String, JsonElement> page : data.getAsJsonObject("pages").entrySet()) {
            JsonObject content = page.getValue().getAsJsonObject();
            server.on(page.getKey(), req -> StandInServer.Reply.html(Accounts.str(content, "title"), Accounts.str(content, "body")));
        }
    }

    private JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (Accounts.str(item.getAsJsonObject(), "id").equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private Object dailyTraining(StandInServer.Req req) {
        JsonObject answer = new JsonObject();
        answer.addProperty("enable", data.getAsJsonObject("dailyTraining").get("enable").getAsBoolean());
        answer.addProperty("joined", server.topics.joinedToday(req.param("username")));
        answer.addProperty("todayJoinedCount", server.topics.joinedTodayCount());
        return answer;
    }

    /** The catalogue, and as vips the courses this user bought. */
    private Object coursePage(StandInServer.Req req) {
        JsonObject answer = data.getAsJsonObject("course").deepCopy();
        JsonArray vips = new JsonArray();
        for (JsonElement group : answer.getAsJsonArray("prices")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                String id = Accounts.str(item.getAsJsonObject(), "id");
                if (server.paid(req.param("username"), "course:" + id)) {
                    vips.add(id);
                }
            }
        }
        answer.add("vips", vips);
        return answer;
    }

    private boolean livePermitted(String username, JsonObject item) {
        return item.get("free").getAsBoolean() || server.paid(username, "live:" + Accounts.str(item, "id"));
    }

    /** The lessons between startTime and endTime (ms); without them, the week around now. */
    private Object livePage(StandInServer.Req req) {
        JsonObject live = data.getAsJsonObject("live");
        long now = System.currentTimeMillis();
        long from = req.param("startTime").isEmpty() ? now - 7 * 86400_000L : Long.parseLong(req.param("startTime"));
        long to = req.param("endTime").isEmpty() ? now + 7 * 86400_000L : Long.parseLong(req.param("endTime"));
        String username = req.param("username");
        Set<String> booked = bookings.getOrDefault(username, Collections.emptySet());
        JsonArray list = new JsonArray();
        for (JsonElement element : live.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            long start = startedAt + item.remove("startOffsetMin").getAsLong() * 60_000L;
            if (start < from || start >= to) {
                continue;
            }
            item.addProperty("startTime", start);
            item.addProperty("endTime", start + item.remove("durationMin").getAsLong() * 60_000L);
            item.addProperty("hasPermission", livePermitted(username, item));
            item.addProperty("appointNum", item.get("appointNum").getAsInt() + countBookings(Accounts.str(item, "id")));
            item.remove("free");
            item.remove("trialFee");
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("basepath", Accounts.str(live, "basepath"));
        answer.addProperty("classIds", String.join(",", booked));
        answer.add("kslist", live.get("kslist"));
        answer.add("list", list);
        return answer;
    }

    private int countBookings(String liveId) {
        int count = 0;
        for (Set<String> set : bookings.values()) {
            count += set.contains(liveId) ? 1 : 0;
        }
        return count;
    }

    private static JsonObject ret(Object ret, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", String.valueOf(ret));
        answer.addProperty("msg", msg);
        return answer;
    }

    /** ret "1" booked, "2" must be bought first, "3" booked before, "0" no such lesson. */
    private Object book(StandInServer.Req req) {
        JsonObject item = byId(data.getAsJsonObject("live").getAsJsonArray("items"), req.param("liveId"));
        String username = req.param("username");
        if (item == null || username.isEmpty()) {
            return ret(0, "没有这节直播课");
        }
        if (!livePermitted(username, item)) {
            return ret(2, "需要购买课程");
        }
        Set<String> set = bookings.computeIfAbsent(username, k -> ConcurrentHashMap.newKeySet());
        return set.add(req.param("liveId")) ? ret(1, "预约成功") : ret(3, "您已预约过该直播");
    }

    /** ret 1 may watch, 0 may watch after paying fee, -1 refused. */
    private Object liveRole(StandInServer.Req req) {
        liveRoleQueries.add(req.param("username") + "/" + req.param("liveId") + "/" + req.param("phone"));
        JsonObject item = byId(data.getAsJsonObject("live").getAsJsonArray("items"), req.param("liveId"));
        JsonObject answer = new JsonObject();
        if (item != null && livePermitted(req.param("username"), item)) {
            answer.addProperty("ret", 1);
        } else if (item != null && item.has("trialFee")) {
            answer.addProperty("ret", 0);
            answer.addProperty("fee", item.get("trialFee").getAsDouble());
            answer.addProperty("msg", "购买后可观看");
        } else {
            answer.addProperty("ret", -1);
            answer.addProperty("msg", "服务器拒绝为您提供试听权限");
        }
        return answer;
    }

    private Object classOfVideo(StandInServer.Req req) {
        JsonObject[] found = findVideo(req.param("videoId"));
        JsonObject answer = new JsonObject();
        if (found == null) {
            answer.addProperty("code", "404");
            return answer;
        }
        JsonObject classes = new JsonObject();
        classes.add("classId", found[0].get("classId"));
        classes.add("chapterId", found[1].get("chapterId"));
        answer.addProperty("code", "200");
        answer.add("classes", classes);
        return answer;
    }

    /** The class, chapter and video of a video id (either service's), or null. */
    private JsonObject[] findVideo(String videoId) {
        for (JsonElement c : data.getAsJsonArray("classes")) {
            for (JsonElement chapter : c.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement video : chapter.getAsJsonObject().getAsJsonArray("videos")) {
                    JsonObject v = video.getAsJsonObject();
                    if (videoId.equals(Accounts.str(v, "torlevoId")) || videoId.equals(Accounts.str(v, "torlevoId1"))) {
                        return new JsonObject[]{c.getAsJsonObject(), chapter.getAsJsonObject(), v};
                    }
                }
            }
        }
        return null;
    }

    /** The classes of the courses this user bought. */
    private Object userClasses(StandInServer.Req req) {
        JsonArray classes = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("classes")) {
            if (server.paid(req.param("username"), "course:" + c.getAsJsonObject().get("classId").getAsString())) {
                classes.add(c);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.add("class", classes);
        return answer;
    }

    private Object courseOrders(StandInServer.Req req) {
        JsonArray orders = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (Accounts.str(order, "username").equals(req.param("username"))) {
                JsonObject copy = order.deepCopy();
                copy.addProperty("paid", server.paid(req.param("username"), "course:" + Accounts.str(order, "courseId")));
                orders.add(copy);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.add("orders", orders);
        return answer;
    }

    private Object accurateTopic(StandInServer.Req req) {
        JsonObject answer = data.getAsJsonObject("accurate").deepCopy();
        answer.addProperty("isvip8", server.paid(req.param("username"), "accurate"));
        return answer;
    }

    /** A small solid PNG for any picture name, its colour taken from the name. */
    private Object image(StandInServer.Req req) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (req.path.hashCode() & 0xbfbfbf);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return new StandInServer.Reply(200, "image/png", png.toByteArray());
    }

    /** The sales page of the accurate-forecast papers: ?id = their price id. */
    private Object accuratePage(StandInServer.Req req) {
        JsonObject price = data.getAsJsonObject("accurate").getAsJsonObject("price");
        if (!Accounts.str(price, "id").equals(req.param("id"))) {
            return null;
        }
        return StandInServer.Reply.html(Accounts.str(price, "name"), "<p>¥" + price.get("price").getAsString() + "</p>");
    }

    /** Stores a complaint; an empty one is refused with code 0. */
    private Object complaint(StandInServer.Req req) {
        JsonObject answer = new JsonObject();
        if (req.param("content").isEmpty()) {
            answer.addProperty("code", 0);
            answer.addProperty("msg", "反馈内容不能为空");
            return answer;
        }
        complaints.add(Map.of("contact", req.param("id"), "content", req.param("content"),
                "productType", req.param("experType"), "username", req.param("username")));
        answer.addProperty("code", 1);
        answer.addProperty("msg", "提交成功");
        return answer;
    }

    private Object bookDetail(StandInServer.Req req) {
        JsonObject book = byId(data.getAsJsonArray("books"), req.param("id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", book == null ? 0 : 1);
        if (book != null) {
            JsonObject detail = book.deepCopy();
            detail.remove("html");
            answer.add("detail", detail);
        }
        return answer;
    }

    /** /books/{productType}/{id}/index.html */
    private Object bookPage(StandInServer.Req req) {
        List<String> parts = req.tail("/books/");
        JsonObject book = parts.size() < 3 ? null : byId(data.getAsJsonArray("books"), parts.get(1));
        return book == null ? null : StandInServer.Reply.html(Accounts.str(book, "name"),
                "<p>¥" + book.get("price").getAsString() + "</p>" + Accounts.str(book, "html"));
    }

    private Object newsPage(StandInServer.Req req) {
        JsonObject news = data.getAsJsonObject("news");
        int page = Math.max(1, req.intParam("page", 1));
        int size = news.get("pageSize").getAsInt();
        JsonArray items = news.getAsJsonArray("items");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("basepath", Accounts.str(news, "basepath"));
        answer.add("list", list);
        if (page == 1) {
            answer.add("headline", news.get("headline"));
            answer.add("channels", news.get("channels"));
        }
        return answer;
    }

    /** The key purchases are stored under for an order page's id and orderType (OrderType's ordinal). */
    private String productKey(String id, String orderType) {
        switch (orderType) {
            case "0":
                for (JsonElement order : data.getAsJsonArray("orders")) {
                    if (Accounts.str(order.getAsJsonObject(), "orderId").equals(id)) {
                        return "course:" + Accounts.str(order.getAsJsonObject(), "courseId");
                    }
                }
                return "course:" + id;
            case "1":
                return "vip";
            case "2":
                return "book:" + id;
            case "3":
                return "live:" + id.replaceFirst("^lv", "");
            case "4":
                return "accurate";
            default:
                return id;
        }
    }

    private static String li(Object text) {
        return "<li>" + text + "</li>";
    }

    /** /app/page/{name}.html: the app's web pages, built from the store for the asking user. */
    private Object appPage(StandInServer.Req req) {
        String name = req.path.substring("/app/page/".length()).replace(".html", "");
        String username = req.param("username");
        StringBuilder body = new StringBuilder("<ul>");
        String title;
        switch (name) {
            case "newsDetail": {
                JsonObject item = byId(data.getAsJsonObject("news").getAsJsonArray("items"), req.param("id"));
                if (item == null) {
                    item = byId(data.getAsJsonObject("news").getAsJsonArray("headline"), req.param("id"));
                }
                if (item == null) {
                    return null;
                }
                title = Accounts.str(item, "title");
                body.append(li(Accounts.str(item, "pdate"))).append(li(Accounts.str(item, "description")));
                break;
            }
            case "newsChannel":
            case "newsSearch":
            case "examRemind":
                title = name.equals("newsChannel") ? req.param("title") : name.equals("examRemind") ? "考试提醒" : "资讯搜索";
                for (JsonElement item : data.getAsJsonObject("news").getAsJsonArray("items")) {
                    body.append(li(Accounts.str(item.getAsJsonObject(), "title")));
                }
                break;
            case "myCourse":
            case "videoClass":
                title = name.equals("myCourse") ? "我的课程" : "课程目录";
                for (JsonElement c : data.getAsJsonArray("classes")) {
                    JsonObject one = c.getAsJsonObject();
                    boolean wanted = name.equals("myCourse") || Accounts.str(one, "classId").equals(req.param("classId"));
                    if (wanted && server.paid(username, "course:" + Accounts.str(one, "classId"))) {
                        body.append(li(Accounts.str(one, "className")));
                    }
                }
                if (body.length() == 4) {
                    body.append(li("未购买课程"));
                }
                break;
            case "video": {
                JsonObject[] found = findVideo(req.param("videoId"));
                if (found == null) {
                    return null;
                }
                title = Accounts.str(found[2], "title");
                boolean free = found[2].get("role").getAsInt() == 1;
                body.append(li(Accounts.str(found[1], "title"))).append(li(free
                        || server.paid(username, "course:" + Accounts.str(found[0], "classId")) ? "播放中" : "购买课程后观看"));
                break;
            }
            case "courseShop": {
                title = "课程详情";
                for (JsonElement group : data.getAsJsonObject("course").getAsJsonArray("prices")) {
                    JsonObject item = byId(group.getAsJsonObject().getAsJsonArray("list"), req.param("id"));
                    if (item != null) {
                        title = Accounts.str(item, "name");
                        body.append(li("¥" + item.get("price").getAsString()))
                                .append(li(server.paid(username, "course:" + req.param("id")) ? "已购买" : "未购买"));
                    }
                }
                break;
            }
            case "order":
                title = "确认订单";
                body.append(li(req.param("productName"))).append(li("¥" + req.param("price")))
                        .append(li(server.paid(username, productKey(req.param("id"), req.param("orderType"))) ? "已支付" : "待支付：在线支付未开通"));
                break;
            case "messageCenter": {
                title = "消息中心";
                JsonObject user = server.accounts.find(username);
                for (JsonElement message : user == null || !user.has("messages") ? new JsonArray() : user.getAsJsonArray("messages")) {
                    body.append(li(Accounts.str(message.getAsJsonObject(), "title") + "：" + Accounts.str(message.getAsJsonObject(), "content")));
                }
                if (body.length() == 4) {
                    body.append(li("暂无新消息"));
                }
                break;
            }
            case "comment": {
                title = "题目评论";
                JsonElement comments = data.getAsJsonObject("comments").get(req.param("feedId"));
                for (JsonElement comment : comments == null ? new JsonArray() : comments.getAsJsonArray()) {
                    body.append(li(Accounts.str(comment.getAsJsonObject(), "name") + "：" + Accounts.str(comment.getAsJsonObject(), "content")));
                }
                if (body.length() == 4) {
                    body.append(li("暂无评论"));
                }
                break;
            }
            case "live":
            case "liveReplay":
                title = name.equals("live") ? "直播课堂" : req.param("title");
                body.append(li("房间 " + req.param("roomId")));
                break;
            default: {
                JsonElement page = data.getAsJsonObject("appPages").get(name);
                if (page == null) {
                    return null;
                }
                title = Accounts.str(page.getAsJsonObject(), "title");
                body.append(li(Accounts.str(page.getAsJsonObject(), "body")));
            }
        }
        return StandInServer.Reply.html(title, body.append("</ul>").toString());
    }
}
