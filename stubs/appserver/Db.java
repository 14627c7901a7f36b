package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The state of the server replacement, kept in memory: tables of JSON rows (users, posts, groups,
 * ...) that each area of the server fills and reads, the tokens of logged-in users, the SMS codes
 * "sent" (no SMS gateway can be had: a test reads them with {@link #lastSmsCode}) and the stored
 * OSS objects. Every request runs while holding this object's lock.
 */
public final class Db {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** "mobile|type" to the code last sent and the time it was sent. */
    private final Map<String, Object[]> smsCodes = new HashMap<>();
    /** Uploaded objects by key ("And/123.jpg"). */
    public final Map<String, byte[]> objects = new HashMap<>();
    private long nextId = 1000;
    /** How long an SMS code stays valid, in milliseconds. */
    public static final long SMS_CODE_LIFETIME = 5 * 60 * 1000;

    /** Empties every table, session, code and object. */
    void clear() {
        tables.clear();
        tokens.clear();
        smsCodes.clear();
        objects.clear();
    }

    /** The rows of a table, created empty on first use. */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table matching the filter, or null. */
    public JSONObject find(String table, Predicate<JSONObject> filter) {
        for (JSONObject row : table(table)) {
            if (filter.test(row)) {
                return row;
            }
        }
        return null;
    }

    /** All rows of the table matching the filter, in table order. */
    public List<JSONObject> select(String table, Predicate<JSONObject> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The row whose "id" is the given one, or null. */
    public JSONObject byId(String table, Object id) {
        String key = String.valueOf(id);
        return find(table, row -> key.equals(row.getString("id")));
    }

    /** Adds the row with a new "id" and a "createTime", and returns it. */
    public JSONObject insert(String table, JSONObject row) {
        row.put("id", newId());
        row.putIfAbsent("createTime", now());
        table(table).add(row);
        return row;
    }

    /** A new unique id. */
    public String newId() {
        return String.valueOf(++nextId);
    }

    /** The current time in the app's "yyyy-MM-dd HH:mm:ss" format. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A user row by id; an unknown id is refused. */
    public JSONObject user(String id) {
        JSONObject user = byId("user", id);
        if (user == null) {
            throw ApiException.fail("用户不存在");
        }
        return user;
    }

    /** Gives the user a new token; an earlier token of the user stops working. */
    public String login(String userId) {
        tokens.values().removeIf(userId::equals);
        String token = "t" + newId() + Long.toHexString(System.nanoTime());
        tokens.put(token, userId);
        return token;
    }

    /** Ends the user's session. */
    public void logout(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** The user a token belongs to; no token gives code 2, an unknown one code 5. */
    public String userIdForToken(String token) {
        if (token == null || token.isEmpty()) {
            throw new ApiException(ApiException.NOT_LOGGED_IN, "您还没有登录，请先登录");
        }
        String userId = tokens.get(token);
        if (userId == null) {
            throw new ApiException(ApiException.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return userId;
    }

    /** Records a new six-digit code "sent" to the mobile for the purpose, and returns it. */
    public String sendSmsCode(String mobile, String type) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        smsCodes.put(mobile + "|" + type, new Object[]{code, System.currentTimeMillis()});
        return code;
    }

    /** The code last sent to the mobile for the purpose, or null: what the SMS would have said. */
    public String lastSmsCode(String mobile, String type) {
        Object[] sent = smsCodes.get(mobile + "|" + type);
        return sent == null ? null : (String) sent[0];
    }

    /** Checks a code and leaves it unused: a wrong, unknown or expired code is refused. */
    public void verifySmsCode(String mobile, String type, String code) {
        Object[] sent = smsCodes.get(mobile + "|" + type);
        if (sent == null || !sent[0].equals(code)) {
            throw ApiException.fail("验证码错误");
        }
        if (System.currentTimeMillis() - (Long) sent[1] > SMS_CODE_LIFETIME) {
            throw ApiException.fail("验证码已过期");
        }
    }

    /** Checks and uses up a code: a wrong, unknown or expired code is refused. */
    public void checkSmsCode(String mobile, String type, String code) {
        verifySmsCode(mobile, type, code);
        smsCodes.remove(mobile + "|" + type);
    }

    /** Makes every code sent so far older than its lifetime (for tests of expiry). */
    public void expireSmsCodes() {
        for (Object[] sent : smsCodes.values()) {
            sent[1] = (Long) sent[1] - SMS_CODE_LIFETIME - 1;
        }
    }

    /**
     * One page of the rows, 1-based, as the app's list replies hold it: the rows under "rows" and
     * "records" (the app reads both shapes) and their "total".
     */
    public static JSONObject page(List<JSONObject> rows, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * size);
        JSONArray items = new JSONArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            items.add(rows.get(i));
        }
        JSONObject page = new JSONObject();
        page.put("rows", items);
        page.put("records", items);
        page.put("total", rows.size());
        return page;
    }

    /** A 48x48 PNG of one solid circle in the colour (0xRRGGBB): the pictures the server ships. */
    public static byte[] png(int rgb) {
        int size = 48;
        return png(size, size, (x, y) -> {
            double dx = x - size / 2.0 + 0.5;
            double dy = y - size / 2.0 + 0.5;
            boolean inside = dx * dx + dy * dy <= (size / 2.0 - 1) * (size / 2.0 - 1);
            return (inside ? 0xFF000000 : 0) | rgb;
        });
    }

    /** A PNG of the size whose pixel (x, y) has the colour argb(x, y) (0xAARRGGBB). */
    public static byte[] png(int width, int height, IntBinaryOperator argb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int c = argb.applyAsInt(x, y);
                raw.write(c >> 16 & 0xFF);
                raw.write(c >> 8 & 0xFF);
                raw.write(c & 0xFF);
                raw.write(c >>> 24);
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 6, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(name);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(name);
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The bucket the app uploads to. */
    public static final String BUCKET = "popularity-map";

    /** The key an object is stored under: its path without the leading "/" and the bucket. */
    static String objectKey(String path) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        return key.startsWith(BUCKET + "/") ? key.substring(BUCKET.length() + 1) : key;
    }
}
