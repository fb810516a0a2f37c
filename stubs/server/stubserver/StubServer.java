// Stand-in for the app's HTTP backend (not available here): a small server on 127.0.0.1 that
// answers every /api endpoint the app calls with the {code, msg, data} envelope, keeps its state
// in memory (seeded from the class-path resource /seed.json), stores uploads in a temp directory
// and serves them, and serves generated solid-colour PNGs under /images/. Not part of the app.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.ToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Each request runs on one of four pool threads through handle. A path under /api/ is merged by
 * parse into one JsonObject of parameters, dispatched by the synchronized api method and wrapped
 * in the envelope; other paths return a generated PNG or a stored upload. Because api is
 * synchronized, endpoints change users, goods, tokens, captchas and collections one request at a
 * time. Login maps a token to a user id, and endpoints needing a user refuse an unknown token with
 * 401. A shop is a user of type 2, and goods name their shop through user_id.
 */
public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * These are the only keys storeUserInfoUpdate accepts. It checks this set before its switch,
     * so that switch's default branch is only ever reached for shop_address_n.
     */
    private static final Set<String> STORE_KEYS = Set.of("avatar", "username", "shop_mobile_m",
            "shop_mobile_n", "shop_address_m", "shop_address_n");

    // Seed and state shapes; field names are the JSON names of the seed file and of the app.
    static final class Item { String id; String name; String price; }
    /**
     * Each list holds id/name items. fillGoods accepts only ids found in the matching list, and
     * nameOf maps those ids back to names for the views.
     */
    static final class Types { List<Item> address, color, material, price, unit; }
    static final class Settings { String mobile, privacy_policy, service_agreement, start_up; }
    /**
     * existingShop accepts only users of type 2. num is how many more goods the user may publish:
     * myGoodsAdd refuses at 0 and decrements it. lon/lat are the shop position used by distance.
     * The empty-string defaults keep the views from emitting null for users that login creates.
     */
    static final class User {
        int id; String mobile; int type; String username = ""; String avatar = ""; int certified; int num;
        String shop_mobile_m = "", shop_mobile_n = "", shop_address_m = "", shop_address_n = "";
        double lon, lat;
    }
    /**
     * Attribute ids are kept as strings and compared with Item.id. price is a decimal string, and
     * price_type 1 marks goods without a fixed price. images holds URLs, of which item shows only
     * the first.
     */
    static final class Goods {
        int id; int user_id; int type; String name; String material_id, color_id, price_id, address_id, unit_id;
        int number; int price_type; String price; String intro; List<String> images = new ArrayList<>();
        String created_at, updated_at;
    }
    static final class Seed { Settings settings; Types types; List<User> users; List<Goods> goods; }

    /** An answer with a non-200 code and its message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * This becomes the envelope code. handle turns only 404 into an HTTP 404; every other
         * ApiError, 500 included, still goes out with HTTP 200.
         */
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** A parsed request: query, form, JSON and multipart text fields in one object, plus uploaded files. */
    record Request(JsonObject p, Map<String, Upload> files) {}
    /**
     * The filename is the one given in the multipart part header; bytes is the raw part content.
     */
    record Upload(String filename, byte[] bytes) {}

    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final Path uploadDir;
    private final SecureRandom random = new SecureRandom();

    private final Settings settings;
    private final Types types;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    /**
     * Maps a login token to a user id. No code removes entries, so every issued token keeps
     * working until the server stops, and one user may hold several.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    /**
     * Maps a mobile number to the last code sent to it. A new captcha request overwrites the code,
     * and login removes it after a match, so each code works once.
     */
    private final Map<String, String> captchas = new HashMap<>();
    /**
     * Maps a user id to collected goods ids in the order collected. Collecting again moves an id
     * to the end, and collectedIds reads the set backwards.
     */
    private final Map<Integer, LinkedHashSet<Integer>> goodsCollects = new HashMap<>();
    private final Map<Integer, LinkedHashSet<Integer>> shopCollects = new HashMap<>();
    private final List<Map<String, String>> businessMessages = new ArrayList<>();
    /**
     * The seed loops raise these counters above the highest seeded id, so new users and goods
     * never reuse a seeded id.
     */
    private int nextUserId = 1;
    private int nextGoodsId = 1;
    /**
     * Numbers the stored uploads upload1, upload2 and so on, whatever the client's file name.
     */
    private int nextUpload = 1;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // base comes from the bound address, so with port 0 it holds the real port. It must be set
        // before the seed loops call local.
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        uploadDir = Files.createTempDirectory("stubserver-uploads");
        Seed seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            // getResourceAsStream gives null for a missing resource; throwing here makes start
            // fail instead of serving with no data.
            if (in == null) throw new IOException("seed.json not on the class path");
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        settings = seed.settings;
        types = seed.types;
        for (User u : seed.users) {
            // Relative seed paths such as /images/... become absolute URLs on this server, so the
            // app can load them.
            u.avatar = local(u.avatar);
            users.put(u.id, u);
            // Example: seeded ids 1, 3 and 7 leave nextUserId at 8.
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        for (Goods g : seed.goods) {
            g.images.replaceAll(this::local);
            // Seed goods without updated_at report their creation time instead.
            if (g.updated_at == null) g.updated_at = g.created_at;
            goods.put(g.id, g);
            nextGoodsId = Math.max(nextGoodsId, g.id + 1);
        }
        // http.start comes last, after the state is loaded, so no request sees a half-filled seed.
        // Four threads accept requests, but api lets only one endpoint run at a time.
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        // stop(0) does not wait for exchanges in progress, and shutdownNow interrupts the pool
        // threads.
        http.stop(0);
        executor.shutdownNow();
        // Files.list is not recursive. upload writes only plain files directly into uploadDir, so
        // deleting each entry empties it before the directory itself is removed.
        try (var files = Files.list(uploadDir)) {
            for (Path f : files.toList()) Files.deleteIfExists(f);
            Files.deleteIfExists(uploadDir);
        } catch (IOException ignored) {
            // a leftover temp file does no harm
        }
    }

    /** The business messages recorded so far (what /api/send/business/msg received). */
    public List<Map<String, String>> businessMessages() {
        // This is an unmodifiable snapshot, so callers cannot change the server's list, and
        // messages recorded later do not appear in it.
        return List.copyOf(businessMessages);
    }

    public static void main(String[] args) throws IOException {
        // Without an argument the server listens on 8917. The pool threads are not daemons, so the
        // process keeps serving after main returns.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8917;
        StubServer server = start(port);
        System.out.println("StubServer listening on " + server.base + "/");
    }

    /** Seeded image paths such as "/images/x.png" point at this server. */
    private String local(String path) {
        return path != null && path.startsWith("/") ? base + path : path;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String logCode;
        byte[] body;
        String contentType = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/api/")) {
                Map<String, Object> envelope = new LinkedHashMap<>();
                try {
                    // A malformed JSON body or a bad % escape throws a RuntimeException that is
                    // neither caught type below. The outer catch then answers 500.
                    Object data = api(path, parse(ex));
                    envelope.put("code", 200);
                    envelope.put("msg", path.equals("/api/upload/image") ? "上传成功" : "ok");
                    envelope.put("data", data);
                } catch (ApiError e) {
                    envelope.put("code", e.code);
                    envelope.put("msg", e.getMessage());
                } catch (NumberFormatException e) {
                    envelope.put("code", 400);
                    envelope.put("msg", "参数格式错误");
                }
                if ((int) envelope.get("code") == 404) status = 404;
                logCode = String.valueOf(envelope.get("code"));
                body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            } else {
                // The text after the last slash. Comparing the whole path with "/images/" + name
                // below admits only names directly under /images/ or /uploads/, so /images/a/b.png
                // is refused.
                String name = path.substring(path.lastIndexOf('/') + 1);
                body = null;
                // Any .png name gets an image generated on the fly; nothing is read from disk.
                if (path.equals("/images/" + name) && name.endsWith(".png")) {
                    body = png(name);
                    contentType = "image/png";
                } else if (path.equals("/uploads/" + name) && !name.isEmpty() && !name.startsWith(".")
                        && Files.isRegularFile(uploadDir.resolve(name))) {
                    body = Files.readAllBytes(uploadDir.resolve(name));
                    contentType = mimeOf(name);
                }
                if (body == null) {
                    status = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    contentType = "text/plain; charset=utf-8";
                }
                logCode = String.valueOf(status);
            }
        } catch (RuntimeException e) {
            // Covers any other runtime failure in parsing or in an endpoint. The log line keeps
            // the exception, while the client sees only the generic message.
            status = 500;
            logCode = "500 " + e;
            body = GSON.toJson(Map.of("code", 500, "msg", "服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + logCode);
        ex.getResponseHeaders().set("Content-Type", contentType);
        // HttpServer takes a length of 0 as chunked encoding. Only an empty stored upload gives
        // that, and close still ends the response.
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Request parse(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        Map<String, Upload> files = new HashMap<>();
        // The query is added first, so a body field with the same name overwrites the query value.
        addPairs(p, ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        // A missing header becomes the text "null", which matches neither type, so such a body is
        // read as form pairs.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.contains("application/json")) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement json = JsonParser.parseString(text);
                // A body that is JSON but not an object, such as an array, adds no parameters.
                if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            }
        } else if (type.contains("multipart/form-data")) {
            // The lowercased type only decides the branch. The boundary is matched in the header
            // as sent because its value is case-sensitive; boundary="abc" and boundary=abc both
            // give abc.
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(raw, m.group(1), p, files);
        } else if (raw.length > 0) {
            // Handles application/x-www-form-urlencoded and any other non-empty body as key=value
            // pairs.
            addPairs(p, new String(raw, StandardCharsets.UTF_8));
        }
        return new Request(p, files);
    }

    private static void addPairs(JsonObject p, String pairs) {
        // Example: "a=1&b&c=x%20y" gives a = 1, b = "" and c = "x y". URLDecoder also turns + into
        // a space, and a repeated key keeps its last value.
        if (pairs == null || pairs.isEmpty()) return;
        for (String pair : pairs.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.addProperty(key, value);
        }
    }

    private static void parseMultipart(byte[] raw, String boundary, JsonObject p, Map<String, Upload> files) {
        // ISO-8859-1 maps each char to one byte, so the delimiter can be compared bytewise with
        // the raw body. Parts follow the pattern --boundary CRLF headers CRLF CRLF content CRLF.
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            // A delimiter followed by -- is the closing one, so parsing stops there.
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break; // closing delimiter
            int next = indexOf(raw, delimiter, start);
            if (next < 0) break;
            int headersAt = start + 2; // skip CRLF after the delimiter
            int split = indexOf(raw, headerEnd, headersAt);
            // Headers that don't end before the next delimiter mean the part is malformed, and the
            // remaining parts are dropped.
            if (split < 0 || split > next) break;
            String headers = new String(raw, headersAt, split - headersAt, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the next delimiter
            // Math.max keeps the range from turning negative when a part is shorter than its
            // framing, which would make copyOfRange throw; such a part gets empty content.
            byte[] content = Arrays.copyOfRange(raw, split + headerEnd.length, Math.max(contentEnd, split + headerEnd.length));
            // Requiring the start of a line or a ; before name= keeps the match off the name=
            // inside filename=. MULTILINE lets ^ match at each header line.
            Matcher name = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.MULTILINE).matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                // A part with a filename is an upload and any other part a text field; with a
                // repeated name the later part wins.
                if (filename.find()) files.put(name.group(1), new Upload(filename.group(1), content));
                else p.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String mimeOf(String name) {
        // Chooses the Content-Type for stored uploads from the extension, ignoring case; unknown
        // extensions are served as binary.
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    /** A 64x64 PNG of one colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        // The colour comes from the name's hash, so the same name always gives the same picture.
        // Only the low 24 bits are used, as red, green and blue.
        int rgb = name.hashCode() & 0xFFFFFF;
        int size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        // DeflaterOutputStream writes the zlib format that PNG requires for IDAT data, and closing
        // it flushes the last block.
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                // Each PNG scanline starts with a filter-type byte, so the raw data is 64 × (1 +
                // 64 × 3) = 12352 bytes before compression.
                z.write(0); // filter: none
                for (int x = 0; x < size; x++) {
                    // write(int) keeps only the low 8 bits, so the shifts give the red, green and
                    // blue bytes in turn.
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        // The 13-byte IHDR holds width, height, bit depth 8, colour type 2 (truecolour RGB), and
        // then compression, filter and interlace method 0.
        ByteBuffer header = ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        // Each chunk is length, type, data and CRC. The length counts only the data, while the CRC
        // covers type and data; the int cast keeps its low 32 bits.
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- parameters ----

    private static String str(JsonObject p, String key) {
        // A non-primitive value, such as a JSON array sent in a JSON body, comes back as its JSON
        // text.
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String text(JsonObject p, String key) {
        // Missing and JSON null both become "", so callers test isEmpty instead of null.
        String s = str(p, key);
        return s == null ? "" : s.trim();
    }

    /** A filter value counts unless it is missing, JSON null, empty or "-1". */
    private static String filter(JsonObject p, String key) {
        String s = text(p, key);
        return s.isEmpty() || s.equals("-1") ? null : s;
    }

    private static int integer(JsonObject p, String key, int fallback) {
        String s = text(p, key);
        // Parsing through double accepts both 3 and 3.0 and truncates 2.9 to 2. Non-numeric text
        // throws NumberFormatException, which handle answers with 400.
        return s.isEmpty() ? fallback : (int) Double.parseDouble(s);
    }

    /** A JSON array, or a form value holding a JSON array or comma-separated ids. */
    private static List<String> list(JsonObject p, String key) {
        // Example: "1, 2,,3" gives [1, 2, 3], and "[1,2]" is parsed as a JSON array. A JSON object
        // value gives an empty list.
        JsonElement e = p.get(key);
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) e = JsonParser.parseString(s);
            else {
                for (String part : s.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
                return out;
            }
        }
        if (e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                if (!item.isJsonNull()) out.add(item.getAsString());
            }
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, JsonObject p) {
        // page and page_size below 1 are raised to 1. Example: 45 goods, page 3, size 20 gives
        // from 40 and 5 goods; page 4 clamps from to 45 and gives an empty list.
        int page = Math.max(integer(p, "page", 1), 1);
        int size = Math.max(integer(p, "page_size", 20), 1);
        int from = Math.min((page - 1) * size, all.size());
        // The copy detaches the result from all, so later changes to either list don't affect the
        // other.
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private User userOrNull(JsonObject p) {
        // A missing token looks up "", and no login issues a key like that, so the result is null.
        Integer id = tokens.get(text(p, "token"));
        return id == null ? null : users.get(id);
    }

    private User needUser(JsonObject p) {
        User u = userOrNull(p);
        // 401 reaches the app in the envelope, with HTTP status 200.
        if (u == null) throw new ApiError(401, "请先登录");
        return u;
    }

    private static String now() {
        // This is local time in the server's default zone. The fixed-width pattern makes the
        // strings sort chronologically, which order 3 in goodsList relies on.
        return LocalDateTime.now().format(TIME);
    }

    // ---- endpoints ----

    private synchronized Object api(String path, Request r) {
        // Java evaluates arguments left to right, so in the collect cases needUser runs first: a
        // missing login gives 401 even for an unknown goods or shop id.
        JsonObject p = r.p();
        switch (path) {
            case "/api/send/captcha": return captcha(p);
            case "/api/user/login": return login(p);
            case "/api/type/list": return types;
            case "/api/system/info": return settings;
            case "/api/goods/list": return goodsList(p);
            case "/api/goods/info": return goodsInfo(p);
            case "/api/store/info": return storeInfo(p);
            case "/api/store/goods/list": return storeGoodsList(p);
            case "/api/goods/collect/add": return collect(goodsCollects, needUser(p), existingGoods(text(p, "goods_id")).id, true);
            case "/api/goods/collect/delete": return uncollect(goodsCollects, needUser(p), list(p, "goods_ids"));
            case "/api/store/collect/add": return collect(shopCollects, needUser(p), existingShop(text(p, "shop_id")).id, true);
            case "/api/store/collect/delete": return uncollect(shopCollects, needUser(p), list(p, "shop_ids"));
            case "/api/goods/collect/list": return goodsCollectList(p);
            case "/api/store/collect/list": return storeCollectList(p);
            case "/api/my/goods/list": return myGoodsList(p);
            case "/api/my/goods/add": return myGoodsAdd(p);
            case "/api/my/goods/update": return myGoodsUpdate(p);
            case "/api/my/goods/delete": return myGoodsDelete(p);
            case "/api/my/goods/info": return myGoodsInfo(p);
            case "/api/store/user/info": return storeUserInfo(needUser(p));
            case "/api/store/user/info/update": return storeUserInfoUpdate(p);
            case "/api/send/business/msg": return businessMsg(p);
            case "/api/upload/image": return upload(r);
            default: throw new ApiError(404, "接口不存在");
        }
    }

    private Object captcha(JsonObject p) {
        String mobile = text(p, "mobile");
        if (mobile.isEmpty()) throw new ApiError(400, "手机号不能为空");
        // The code is six digits, 100000 to 999999. It is logged and also returned as data, so a
        // client can log in without any SMS.
        String code = String.valueOf(100000 + random.nextInt(900000));
        captchas.put(mobile, code);
        System.out.println("captcha for " + mobile + ": " + code);
        return code;
    }

    private Object login(JsonObject p) {
        String mobile = text(p, "mobile");
        if (mobile.isEmpty()) throw new ApiError(400, "手机号不能为空");
        // login only checks the code that captcha stored for the same trimmed mobile.
        String code = captchas.get(mobile);
        if (code == null || !code.equals(text(p, "captcha"))) throw new ApiError(400, "验证码错误");
        captchas.remove(mobile);
        User user = users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
        // An unknown mobile creates a user of type 1 with num 0. Such a user is not a shop to
        // existingShop and cannot publish through myGoodsAdd.
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            user.mobile = mobile;
            user.type = 1;
            // Example: mobile 13800001234 gives 用户1234. Math.max keeps mobiles shorter than four
            // characters whole.
            user.username = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            // This image path is served by png, so every new user gets a distinct solid-colour
            // avatar.
            user.avatar = base + "/images/avatar" + user.id + ".png";
            users.put(user.id, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("token", token);
        // 30 × 24 × 3600 = 2592000 seconds, so the value is epoch seconds thirty days from now,
        // sent as a string.
        info.put("token_expire", String.valueOf(System.currentTimeMillis() / 1000 + 30L * 24 * 3600));
        info.put("user_id", String.valueOf(user.id));
        info.put("avatar", user.avatar);
        info.put("mobile", user.mobile);
        info.put("username", user.username);
        info.put("type", user.type);
        return info;
    }

    private Object goodsList(JsonObject p) {
        // All given filters must match together; "-1" or empty leaves a filter out. type is
        // compared as text with the goods' int type.
        String type = filter(p, "type");
        String material = filter(p, "material_id");
        String color = filter(p, "color_id");
        String price = filter(p, "price_id");
        String address = filter(p, "address_id");
        String search = text(p, "search_name");
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (type != null && !type.equals(String.valueOf(g.type))) continue;
            if (material != null && !material.equals(g.material_id)) continue;
            if (color != null && !color.equals(g.color_id)) continue;
            if (price != null && !price.equals(g.price_id)) continue;
            if (address != null && !address.equals(g.address_id)) continue;
            // The name search is a case-sensitive substring match.
            if (!search.isEmpty() && (g.name == null || !g.name.contains(search))) continue;
            found.add(g);
        }
        Comparator<Goods> byId = Comparator.comparingInt(g -> g.id);
        switch (text(p, "order")) {
            case "2": // cheapest first; 面议 (no fixed price) last
                // Non-fixed-price goods sort as Double.MAX_VALUE and so come last; ties fall back
                // to ascending id.
                found.sort(Comparator.comparingDouble((ToDoubleFunction<Goods>) g -> g.price_type == 1
                        ? Double.MAX_VALUE : Double.parseDouble(g.price)).thenComparing(byId));
                break;
            case "3": // newest first
                // reversed applies to the whole comparator, so goods created in the same second
                // show the higher id first.
                found.sort(Comparator.comparing((Goods g) -> g.created_at).thenComparing(byId).reversed());
                break;
            case "4": // nearest first
                // Without long/lat every distance is 0, so this order falls back to ascending id.
                found.sort(Comparator.comparingDouble((ToDoubleFunction<Goods>) g -> distance(users.get(g.user_id), p))
                        .thenComparing(byId));
                break;
            default:
                found.sort(byId);
        }
        // Paging happens after filtering and sorting, and each goods becomes an all-string item.
        return items(page(found, p), p);
    }

    private Object goodsInfo(JsonObject p) {
        Goods g = existingGoods(text(p, "goods_id"));
        // The shop is looked up without a check, so every goods' user_id must name an existing
        // user.
        User shop = users.get(g.user_id);
        User me = userOrNull(p);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", shop.avatar);
        m.put("certified", shop.certified);
        m.put("created_at", g.created_at);
        // Here distance is a number rounded to 0.1 km; item sends it as a string.
        m.put("distance", round(distance(shop, p)));
        m.put("id", g.id);
        m.put("image", g.images);
        m.put("intro", g.intro);
        m.put("name", g.name);
        m.put("number", g.number);
        m.put("price", g.price);
        m.put("price_type", g.price_type);
        m.put("shop_position", shop.shop_address_m);
        m.put("unit_name", nameOf(types.unit, g.unit_id));
        m.put("user_id", String.valueOf(shop.id));
        m.put("username", shop.username);
        // The token is optional: without a login collect is 0.
        m.put("collect", me != null && collected(goodsCollects, me, g.id) ? 1 : 0);
        return m;
    }

    private Object storeInfo(JsonObject p) {
        User me = userOrNull(p);
        // The token is optional and only affects the collect flag.
        return shopInfo(existingShop(text(p, "user_id")), p, me);
    }

    private Object storeGoodsList(JsonObject p) {
        User shop = existingShop(text(p, "user_id"));
        // type 0, or a missing type, lists every goods of the shop.
        int type = integer(p, "type", 0);
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods.values()) {
            // Inserting at index 0 reverses the map's insertion order. An edit replaces the goods
            // under the same key, which keeps its place in the LinkedHashMap, so edits don't move
            // it to the front.
            if (g.user_id == shop.id && (type == 0 || g.type == type)) found.add(0, g); // newest first
        }
        return items(page(found, p), p);
    }

    private Object collect(Map<Integer, LinkedHashSet<Integer>> collects, User me, int id, boolean add) {
        LinkedHashSet<Integer> set = collects.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
        // Removing first makes a repeated collect move the id to the end, which collectedIds
        // reports as most recent.
        set.remove(id);
        if (add) set.add(id);
        // An empty map is serialised as data {}.
        return new LinkedHashMap<>();
    }

    private Object uncollect(Map<Integer, LinkedHashSet<Integer>> collects, User me, List<String> ids) {
        if (ids.isEmpty()) throw new ApiError(400, "请选择要取消收藏的内容");
        // Ids that aren't collected are ignored. A non-numeric id throws NumberFormatException and
        // answers 400.
        for (String id : ids) collect(collects, me, (int) Double.parseDouble(id), false);
        return new LinkedHashMap<>();
    }

    private static boolean collected(Map<Integer, LinkedHashSet<Integer>> collects, User me, int id) {
        LinkedHashSet<Integer> set = collects.get(me.id);
        return set != null && set.contains(id);
    }

    /** Ids collected by the user, most recently collected first. */
    private static List<Integer> collectedIds(Map<Integer, LinkedHashSet<Integer>> collects, User me) {
        List<Integer> ids = new ArrayList<>(collects.getOrDefault(me.id, new LinkedHashSet<>()));
        Collections.reverse(ids);
        return ids;
    }

    private Object goodsCollectList(JsonObject p) {
        User me = needUser(p);
        List<Goods> found = new ArrayList<>();
        for (int id : collectedIds(goodsCollects, me)) {
            // Collected goods that have since been deleted are skipped, but their ids stay in the
            // set.
            if (goods.containsKey(id)) found.add(goods.get(id));
        }
        return items(page(found, p), p);
    }

    private Object storeCollectList(JsonObject p) {
        User me = needUser(p);
        List<Object> found = new ArrayList<>();
        for (int id : collectedIds(shopCollects, me)) {
            if (users.containsKey(id)) found.add(shopInfo(users.get(id), p, me));
        }
        // Shops are returned as shopInfo maps, not as goods items, and are paged after they are
        // built.
        return page(found, p);
    }

    private Object myGoodsList(JsonObject p) {
        User me = needUser(p);
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.user_id == me.id) found.add(0, g); // newest first
        }
        return items(page(found, p), p);
    }

    private Object myGoodsAdd(JsonObject p) {
        User me = needUser(p);
        // The quota is checked and spent only here. A refused form leaves num unchanged because
        // fillGoods throws before the decrement.
        if (me.num <= 0) throw new ApiError(400, "发布数量不足，请联系客服");
        Goods g = new Goods();
        fillGoods(g, p);
        // The id is taken after fillGoods has passed, so a refused form does not use up an id.
        g.id = nextGoodsId++;
        g.user_id = me.id;
        g.created_at = now();
        g.updated_at = g.created_at;
        goods.put(g.id, g);
        me.num--;
        // Answers a one-element list holding the new goods as an item.
        return List.of(item(g, p));
    }

    private Object myGoodsUpdate(JsonObject p) {
        Goods g = ownGoods(needUser(p), text(p, "goods_id"));
        Goods changed = new Goods();
        // Filling a new object leaves the stored goods untouched when a field is refused.
        fillGoods(changed, p); // checks every field before anything changes
        changed.id = g.id;
        changed.user_id = g.user_id;
        changed.created_at = g.created_at;
        changed.updated_at = now();
        // A put on an existing key keeps the goods' place in the map, and neither num nor
        // collections change.
        goods.put(g.id, changed);
        return List.of(item(changed, p));
    }

    private Object myGoodsDelete(JsonObject p) {
        User me = needUser(p);
        List<String> ids = list(p, "goods_ids");
        if (ids.isEmpty()) throw new ApiError(400, "请选择要删除的产品");
        // Every id is checked for existence and ownership before any removal, so a bad id deletes
        // nothing.
        for (String id : ids) ownGoods(me, id);
        for (String id : ids) goods.remove((int) Double.parseDouble(id));
        return new LinkedHashMap<>();
    }

    private Object myGoodsInfo(JsonObject p) {
        Goods g = ownGoods(needUser(p), text(p, "goods_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("created_at", g.created_at);
        // deleted_at is always empty. The attribute ids go out under goods_*_id keys and user_id
        // as a number, unlike item, which sends strings.
        m.put("deleted_at", "");
        m.put("goods_address_id", g.address_id);
        m.put("goods_color_id", g.color_id);
        m.put("goods_material_id", g.material_id);
        m.put("goods_price_id", g.price_id);
        m.put("goods_unit_id", g.unit_id);
        m.put("id", g.id);
        m.put("image", g.images);
        m.put("intro", g.intro);
        m.put("name", g.name);
        m.put("number", g.number);
        m.put("price", g.price);
        m.put("price_type", g.price_type);
        m.put("type", g.type);
        m.put("updated_at", g.updated_at);
        m.put("user_id", g.user_id);
        return m;
    }

    /** Checks and copies the publish form's fields into g. */
    private void fillGoods(Goods g, JsonObject p) {
        // Checks run in this order, so the app sees the message of the first field that fails.
        g.name = text(p, "name");
        if (g.name.isEmpty()) throw new ApiError(400, "请填写产品名称");
        g.type = integer(p, "type", 0);
        if (g.type != 1 && g.type != 2) throw new ApiError(400, "请选择专区");
        g.material_id = attribute(types.material, p, "goods_material_id", "请选择分类");
        g.color_id = attribute(types.color, p, "goods_color_id", "请选择颜色");
        g.price_id = attribute(types.price, p, "goods_price_id", "请选择价格");
        g.address_id = attribute(types.address, p, "goods_address_id", "请选择地区");
        g.number = integer(p, "number", 0);
        if (g.number <= 0) throw new ApiError(400, "请填写数量");
        g.unit_id = attribute(types.unit, p, "goods_unit_id", "请选择单位");
        g.price_type = integer(p, "price_type", 0);
        if (g.price_type != 1 && g.price_type != 2) throw new ApiError(400, "请选择价格方式");
        g.price = text(p, "price");
        if (g.price.isEmpty()) {
            if (g.price_type == 2) throw new ApiError(400, "请填写价格");
            // Goods without a fixed price may omit the price and are stored with "0"; price_type 2
            // requires one.
            g.price = "0";
        }
        // The result is unused. The call only rejects a non-numeric price with
        // NumberFormatException, which handle answers with 400.
        Double.parseDouble(g.price);
        g.intro = text(p, "intro");
        if (g.intro.isEmpty()) throw new ApiError(400, "请填写产品介绍");
        g.images = list(p, "images");
        if (g.images.isEmpty()) throw new ApiError(400, "请上传产品图片");
    }

    private static String attribute(List<Item> items, JsonObject p, String key, String message) {
        // A missing id, or one not in the list, throws ApiError 400 with the field's own message.
        String id = text(p, key);
        for (Item item : items) {
            if (item.id.equals(id)) return id;
        }
        throw new ApiError(400, message);
    }

    private Object storeUserInfo(User me) {
        // Adds the user's own id and remaining publish quota to the shared store fields.
        Map<String, Object> m = storeFields(me);
        m.put("id", me.id);
        m.put("num", me.num);
        return m;
    }

    /** The fields a StoreInfoEntity and a ShopInfoEntity share. */
    private static Map<String, Object> storeFields(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", u.avatar);
        m.put("certified", u.certified);
        m.put("shop_address_m", u.shop_address_m);
        m.put("shop_address_n", u.shop_address_n);
        m.put("shop_mobile_m", u.shop_mobile_m);
        m.put("shop_mobile_n", u.shop_mobile_n);
        m.put("username", u.username);
        return m;
    }

    private Object storeUserInfoUpdate(JsonObject p) {
        User me = needUser(p);
        String key = text(p, "key");
        if (!STORE_KEYS.contains(key)) throw new ApiError(400, "参数错误");
        // The value is stored trimmed and may be empty. An avatar is kept as given and not passed
        // through local.
        String value = text(p, "value");
        switch (key) {
            case "avatar": me.avatar = value; break;
            case "username": me.username = value; break;
            case "shop_mobile_m": me.shop_mobile_m = value; break;
            case "shop_mobile_n": me.shop_mobile_n = value; break;
            case "shop_address_m": me.shop_address_m = value; break;
            default: me.shop_address_n = value;
        }
        return new LinkedHashMap<>();
    }

    private Object businessMsg(JsonObject p) {
        // A login is required, but user_mobile comes from the parameters, not from the logged-in
        // user.
        needUser(p);
        String business = text(p, "business_mobile");
        if (business.isEmpty()) throw new ApiError(400, "商家电话不能为空");
        Map<String, String> msg = new LinkedHashMap<>();
        msg.put("business_mobile", business);
        msg.put("user_mobile", text(p, "user_mobile"));
        msg.put("time", now());
        // The message is kept for businessMessages() as well as logged.
        businessMessages.add(msg);
        System.out.println("business message: " + msg);
        return new LinkedHashMap<>();
    }

    private Object upload(Request r) {
        Upload file = r.files().get("file");
        if (file == null) throw new ApiError(400, "请选择要上传的文件");
        String original = file.filename();
        int dot = original.lastIndexOf('.');
        // Only the extension of the client's name is kept, with characters other than letters,
        // digits and dots removed. Example: "pic.final.J?PG" gives ".JPG". A name with no dot gets
        // none and is served as binary.
        String ext = dot < 0 ? "" : original.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String name = "upload" + (nextUpload++) + ext;
        try {
            Files.write(uploadDir.resolve(name), file.bytes());
        } catch (IOException e) {
            // A failed write reaches the app as envelope code 500 with HTTP status 200.
            throw new ApiError(500, "保存文件失败");
        }
        // The path is an absolute URL on this server, which handle serves under /uploads/.
        return Map.of("path", base + "/uploads/" + name);
    }

    // ---- lookups and views ----

    private Goods existingGoods(String id) {
        // Ids are parsed through double, so "5" and "5.0" find the same goods. An empty id is
        // refused with 400, and a non-numeric one with 400 from handle.
        Goods g = id.isEmpty() ? null : goods.get((int) Double.parseDouble(id));
        if (g == null) throw new ApiError(400, "产品不存在");
        return g;
    }

    private Goods ownGoods(User me, String id) {
        Goods g = existingGoods(id);
        // 403 also reaches the app inside the envelope, with HTTP status 200.
        if (g.user_id != me.id) throw new ApiError(403, "只能管理自己的产品");
        return g;
    }

    private User existingShop(String id) {
        User u = id.isEmpty() ? null : users.get((int) Double.parseDouble(id));
        // Only users of type 2 count as shops. Any other user id is reported as a missing shop.
        if (u == null || u.type != 2) throw new ApiError(400, "店铺不存在");
        return u;
    }

    private static String nameOf(List<Item> items, String id) {
        // An unknown or null id gives "", since no item id equals it.
        for (Item item : items) {
            if (item.id.equals(id)) return item.name;
        }
        return "";
    }

    /** Kilometres from the request's long/lat to the shop; 0 when the request sends no position. */
    private static double distance(User shop, JsonObject p) {
        // Uses the haversine formula with an earth radius of 6371 km. Example: two points one
        // degree of latitude apart on the same meridian are about 111.2 km apart.
        String lon = text(p, "long");
        String lat = text(p, "lat");
        if (lon.isEmpty() || lat.isEmpty()) return 0;
        double lon1 = Math.toRadians(Double.parseDouble(lon)), lat1 = Math.toRadians(Double.parseDouble(lat));
        double lon2 = Math.toRadians(shop.lon), lat2 = Math.toRadians(shop.lat);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    private static double round(double km) {
        // Rounds to one decimal: 12.345 becomes 123.45, then 123, then 12.3.
        return Math.round(km * 10) / 10.0;
    }

    private List<Object> items(List<Goods> list, JsonObject p) {
        // Every goods becomes an item computed against the same request position.
        List<Object> out = new ArrayList<>();
        for (Goods g : list) out.add(item(g, p));
        return out;
    }

    /** A CommonEntityItem: every field a string. */
    private Map<String, Object> item(Goods g, JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address_name", nameOf(types.address, g.address_id));
        // Locale.US keeps the decimal point a dot in any default locale. Example: 3.456 becomes
        // "3.5".
        m.put("distance", String.format(Locale.US, "%.1f", distance(users.get(g.user_id), p)));
        m.put("id", String.valueOf(g.id));
        // id and goods_id carry the same value.
        m.put("goods_id", String.valueOf(g.id));
        m.put("image", g.images.isEmpty() ? "" : g.images.get(0));
        m.put("material_name", nameOf(types.material, g.material_id));
        m.put("name", g.name);
        m.put("number", String.valueOf(g.number));
        m.put("price", g.price);
        m.put("price_type", String.valueOf(g.price_type));
        m.put("unit_name", nameOf(types.unit, g.unit_id));
        return m;
    }

    /** A ShopInfoEntity; a shop is known by its owner's user id, so shop_id equals user_id. */
    private Map<String, Object> shopInfo(User shop, JsonObject p, User me) {
        Map<String, Object> m = storeFields(shop);
        m.put("distance", round(distance(shop, p)));
        m.put("user_id", String.valueOf(shop.id));
        m.put("shop_id", String.valueOf(shop.id));
        // With no login, or a shop not collected, collect is 0.
        m.put("collect", me != null && collected(shopCollects, me, shop.id) ? 1 : 0);
        return m;
    }
}
