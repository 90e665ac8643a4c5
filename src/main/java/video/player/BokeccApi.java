/*
 * Builds request URLs whose hash the receiving server can recompute from the same arguments. The
 * secret key goes only into the hashed text and never into the returned URL, which carries the
 * query, the time and the hash.
 */
package video.player;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs CC (bokecc) API requests: the arguments plus the account id, sorted by name and joined as a
 * query, then time (seconds) and the MD5 hash of "query&time=T&salt=apiKey" in upper-case hex.
 */
public class BokeccApi {
    private final String accountId;
    private final String apiKey;

    public BokeccApi(String accountId, String apiKey) {
        this.accountId = accountId;
        this.apiKey = apiKey;
    }

    public String buildUrl(String apiUrl, Map<String, String> args) {
        TreeMap<String, String> sorted = new TreeMap<>(args);
        // The account id is put after copying the caller's arguments, so it overrides any userid
        // the caller passed.
        sorted.put("userid", accountId);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
        }
        long time = System.currentTimeMillis() / 1000;
        // The hash covers the already encoded, sorted query, so the server must rebuild exactly
        // this string for the hash to match.
        String hash = md5(query + "&time=" + time + "&salt=" + apiKey);
        return apiUrl + "?" + query + "&time=" + time + "&hash=" + hash;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02X on a Byte formats it unsigned with two upper-case digits, so the 16-byte digest
            // becomes 32 characters.
            for (byte b : digest) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
