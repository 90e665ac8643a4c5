/*
 * Stand-in backend, accounts part: login, register, user info, password / device / phone changes,
 * SMS codes and the carrier one-key login. Seeded from data/users.json; passwords are kept as the
 * app encodes them (lower-case hex MD5).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Accounts {
    private static final String MOBILE = "mobile.exam-app.example";

    private final StandInServer server;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(StandInServer server) {
        this.server = server;
        for (JsonElement element : server.load("users.json").getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            user.addProperty("password", md5(user.get("password").getAsString()));
            users.put(user.get("username").getAsString(), user);
        }
        server.on(MOBILE + "/mobileUser/login.do", this::login);
        server.on(MOBILE + "/mobileUser/userInfo.do", this::userInfo);
        server.on(MOBILE + "/mobileUser/register.do", this::register);
        server.on(MOBILE + "/mobileUser/smsRegisterOrLogin.do", this::smsLogin);
        server.on(MOBILE + "/mobileUser/net/getYDMobile.do", this::carrierPhone);
        server.on(MOBILE + "/mobileUser/modifyBindPhone.do", this::modifyBindPhone);
        server.onPrefix("www.service.example/user/unbind/", this::unbind);
        server.onPrefix("www.service.example/user/", this::changePassword);
        server.on("www.exam-app.example/member/uploadAvatar.do", this::uploadAvatar);
        server.onPrefix("www.exam-app.example/avatar/", req -> {
            byte[] image = avatars.get(req.path.substring("/avatar/".length()).replace(".jpg", ""));
            return image == null ? null : new StandInServer.Reply(200, "image/jpeg", image);
        });
        server.on("www.exam-app.example/member/modifyUserInfo.do", this::modifyUserInfo);
        server.on("www.exam-app.example/app/unreadCount.do", req -> {
            JsonObject user = find(req.param("username"));
            JsonObject answer = new JsonObject();
            answer.addProperty("count", user == null || !user.has("messages") ? 0 : user.getAsJsonArray("messages").size());
            return answer;
        });
        server.on("sms.stand-in.example/sms/send", this::sendSms);
        server.on("sms.stand-in.example/sms/verify", this::verifySms);
    }

    static String md5(String raw) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(raw.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject find(String username) {
        return username == null ? null : users.get(username);
    }

    JsonObject byId(String id) {
        for (JsonObject user : users.values()) {
            if (!id.isEmpty() && id.equals(str(user, "id"))) {
                return user;
            }
        }
        return null;
    }

    /** A user by login name, or by the phone bound to the account. */
    JsonObject lookup(String name) {
        JsonObject user = find(name);
        return user != null ? user : findByPhone(name);
    }

    private JsonObject findByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (phone.equals(str(user, "bindPhoneNumber"))) {
                return user;
            }
        }
        return null;
    }

    void addUser(String username, String rawPassword) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(10000 + users.size()));
        user.addProperty("username", username);
        user.addProperty("password", md5(rawPassword));
        user.addProperty("name", username);
        user.addProperty("gender", -1);
        user.addProperty("unbindsLeft", 3);
        users.put(username, user);
    }

    String issueToken(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return token;
    }

    static String str(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject code(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        if (msg != null) {
            answer.addProperty("msg", msg);
        }
        return answer;
    }

    /** 1 ok, 10 no such user, 11 wrong password, 12 bound to another device, 13 trial over, 14 log in with the bound phone. */
    private Object login(StandInServer.Req req) {
        JsonObject user = lookup(req.param("username"));
        if (user == null) {
            return code(10, "用户名不存在");
        }
        if (!req.param("password").equals(str(user, "password"))) {
            return code(11, "密码错误");
        }
        String phone = str(user, "bindPhoneNumber");
        if (!phone.isEmpty() && !phone.equals(req.param("username"))) {
            return code(14, phone);
        }
        if (user.has("auditionExpired") && user.get("auditionExpired").getAsBoolean()) {
            return code(13, "试听账号已过期");
        }
        String device = str(user, "boundDevice");
        if (!device.isEmpty() && !device.equals(req.param("meId"))) {
            return code(12, "账号已绑定其他设备");
        }
        user.addProperty("boundDevice", req.param("meId"));
        return code(1, "登录成功");
    }

    private Object userInfo(StandInServer.Req req) {
        JsonObject user = lookup(req.param("username"));
        if (user == null) {
            return code(10, "用户名不存在");
        }
        JsonObject answer = code(1, null);
        for (String field : new String[]{"id", "username", "name", "img", "bindPhoneNumber"}) {
            answer.addProperty(field, str(user, field));
        }
        answer.addProperty("gender", user.get("gender").getAsInt());
        answer.addProperty("audition", user.has("audition") && user.get("audition").getAsBoolean());
        answer.addProperty("VIPLevel", server.paid(str(user, "username"), "vip") ? "9" : "0");
        return answer;
    }

    /** 1 ok, 3 the name is taken, 4 name or password missing. */
    private Object register(StandInServer.Req req) {
        String username = req.param("username");
        if (username.isEmpty() || req.param("password").isEmpty()) {
            return code(4, "参数错误");
        }
        synchronized (users) {
            if (users.containsKey(username) || findByPhone(username) != null) {
                return code(3, "用户已存在");
            }
            addUser(username, "");
            users.get(username).addProperty("password", req.param("password"));
        }
        return code(1, "注册成功");
    }

    /** Logs in the account bound to the phone, registering one when there is none. 405: the phone's account is bound to another phone. */
    private Object smsLogin(StandInServer.Req req) {
        String phone = req.param("bindPhoneNumber");
        JsonObject answer = new JsonObject();
        if (!phone.matches("1\\d{10}")) {
            answer.addProperty("code", "500");
            answer.addProperty("msg", "手机号不正确");
            return answer;
        }
        JsonObject user;
        synchronized (users) {
            user = findByPhone(phone);
            JsonObject named = find(phone);
            if (user == null && named != null) {
                answer.addProperty("code", "405");
                answer.addProperty("msg", str(named, "bindPhoneNumber"));
                return answer;
            }
            if (user == null) {
                addUser(phone, UUID.randomUUID().toString());
                user = find(phone);
                user.addProperty("bindPhoneNumber", phone);
            }
        }
        user.addProperty("boundDevice", req.param("meId"));
        String username = str(user, "username");
        answer.addProperty("code", server.paid(username, "vip") ? "7847" : "27847");
        answer.addProperty("msg", "登录成功");
        answer.addProperty("username", username);
        return StandInServer.Reply.json(answer, "Set-Cookie", "JSESSIONID=" + UUID.randomUUID() + "; Path=/");
    }

    private Object carrierPhone(StandInServer.Req req) {
        String phone = tokens.remove(req.param("token"));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", phone != null);
        answer.addProperty("phone", phone);
        return answer;
    }

    private Object modifyBindPhone(StandInServer.Req req) {
        JsonObject user = find(req.param("username"));
        String newPhone = req.param("newPhone");
        if (user == null) {
            return code(0, "用户不存在");
        }
        if (!str(user, "bindPhoneNumber").equals(req.param("oldPhone"))) {
            return code(0, "原手机号不正确");
        }
        if (!newPhone.matches("1\\d{10}")) {
            return code(0, "新手机号不正确");
        }
        JsonObject owner = findByPhone(newPhone);
        if (owner != null && owner != user) {
            return code(0, "该手机号已绑定其他账号");
        }
        user.addProperty("bindPhoneNumber", newPhone);
        return code(1, null);
    }

    /** /user/unbind/{username}/{encodedPwd}.do: 1 ok, 10 no such user, 11 wrong password, 12 no unbinds left. */
    private Object unbind(StandInServer.Req req) {
        java.util.List<String> parts = req.tail("/user/unbind/");
        JsonObject user = lookup(parts.get(0));
        if (user == null) {
            return code(10, null);
        }
        if (parts.size() < 2 || !parts.get(1).equals(str(user, "password"))) {
            return code(11, null);
        }
        int left = user.has("unbindsLeft") ? user.get("unbindsLeft").getAsInt() : 0;
        if (left <= 0) {
            return code(12, null);
        }
        user.addProperty("unbindsLeft", left - 1);
        user.addProperty("boundDevice", "");
        return code(1, null);
    }

    /** /user/{username}/{encodedPwd}.do: sets the new password after the phone was verified; 10 no such user. */
    private Object changePassword(StandInServer.Req req) {
        java.util.List<String> parts = req.tail("/user/");
        JsonObject user = lookup(parts.get(0));
        if (user == null || parts.size() < 2) {
            return code(10, null);
        }
        user.addProperty("password", parts.get(1));
        return code(1, null);
    }

    private Object uploadAvatar(StandInServer.Req req) {
        JsonObject user = find(req.param("username"));
        JsonObject answer = new JsonObject();
        if (user == null || req.param("imageStr").isEmpty()) {
            answer.addProperty("code", 0);
            return answer;
        }
        avatars.put(str(user, "username"), Base64.getMimeDecoder().decode(req.param("imageStr")));
        String url = "http://www.exam-app.example/avatar/" + str(user, "username") + ".jpg";
        user.addProperty("img", url);
        answer.addProperty("code", 1);
        answer.addProperty("url", url);
        return answer;
    }

    /** 1 ok, 19 the nickname is used by someone else. */
    private Object modifyUserInfo(StandInServer.Req req) {
        JsonObject user = find(req.param("username"));
        if (user == null) {
            return code(10, null);
        }
        String name = req.param("name");
        for (JsonObject other : users.values()) {
            if (other != user && !name.isEmpty() && name.equals(str(other, "name"))) {
                return code(19, "昵称已被使用");
            }
        }
        if (!name.isEmpty()) {
            user.addProperty("name", name);
        }
        user.addProperty("gender", req.intParam("gender", user.get("gender").getAsInt()));
        return code(1, null);
    }

    /** A new random 4-digit code per phone, for SMS or voice. */
    private Object sendSms(StandInServer.Req req) {
        String phone = req.param("phone");
        JsonObject answer = new JsonObject();
        if (!phone.matches("1\\d{10}")) {
            answer.addProperty("status", 400);
            answer.addProperty("detail", "手机号码格式不正确");
            return answer;
        }
        smsCodes.put(phone, String.format("%04d", random.nextInt(10000)));
        answer.addProperty("status", 200);
        return answer;
    }

    /** Right when the code is the last one sent to the phone; a code works once. */
    private Object verifySms(StandInServer.Req req) {
        String phone = req.param("phone");
        JsonObject answer = new JsonObject();
        if (!req.param("code").isEmpty() && smsCodes.remove(phone, req.param("code"))) {
            answer.addProperty("status", 200);
        } else {
            answer.addProperty("status", 468);
            answer.addProperty("detail", "验证码错误");
        }
        return answer;
    }
}
