package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the content and member server that the app's AppApiHelper posts to (the real one
 * can't be had here). It serves every path AppApiHelper calls from its own catalogue file
 * (stubs/data/catalogue.json), with paging and keyword search, keeps member records while it
 * runs (register, verify, login, forgot password, subscribe), and serves the files its answers
 * link to: small valid PDFs, placeholder covers and placeholder videos made from the catalogue.
 * It listens on 127.0.0.1 only.
 *
 * Run: java -cp ... contentserver.ContentServer PORT [CATALOGUE]
 */
public class ContentServer {

    private static final Gson GSON = new Gson();
    private static final int DEFAULT_LIMIT = 10;
    /** Telkomsel numbers, the ones the app has its members verify with a code sent by SMS. */
    private static final Pattern TELKOMSEL = Pattern.compile("(\\+62|0)8[125][123]\\d{6,8}");

    private final HttpServer server;
    private final JsonObject catalogue;
    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    static class Member {
        String firstName;
        String lastName;
        String email;
        String phone;
        String password;
        String code;
        String refCode;
        boolean active;
        boolean subscribed;
        String token;
    }

    public ContentServer(int port, File catalogueFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(catalogueFile.toPath()), StandardCharsets.UTF_8)) {
            catalogue = GSON.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The base every app path is appended to, with its trailing slash.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    /**
     * The verification code last sent to a phone number (the real server sends it by SMS).
     */
    public String verificationCode(String phone) {
        for (Member member : members.values()) {
            if (member.phone.equals(phone)) return member.code;
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File file = new File(args.length > 1 ? args[1] : "stubs/data/catalogue.json");
        ContentServer contentServer = new ContentServer(port, file);
        contentServer.start();
        System.out.println("Content server stand-in at " + contentServer.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/files/")) {
                serveFile(exchange, path.substring("/api/files/".length()));
                return;
            }
            String route = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            Map<String, String> form = parseForm(exchange);
            String token = exchange.getRequestHeaders().getFirst("token");
            JsonObject answer = route(route, form, token, getBaseUrl());
            if (answer == null) {
                send(exchange, 404, error("Tidak ditemukan: " + route));
            } else {
                send(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error("Kesalahan server: " + e.getMessage()));
        }
    }

    private JsonObject route(String route, Map<String, String> form, String token, String base) {
        String[] parts = route.replaceAll("/+$", "").split("/");
        int page = parseInt(form.get("halaman"), 1);
        int limit = parseInt(form.get("limit"), DEFAULT_LIMIT);
        String keyword = form.get("keyword");
        if (parts.length == 4 && parts[0].equals("fetch") && parts[2].equals("kelas")) {
            if (parts[1].equals("video")) {
                return page(videos(null, parts[3], base), page, limit);
            }
            return page(books(parts[1], false, parts[3], null, base), page, limit);
        }
        switch (route.replaceAll("/+$", "")) {
            case "fetch/komik": return page(books("komik", false, null, null, base), page, limit);
            case "fetch/umum": return page(books("umum", false, null, null, base), page, limit);
            case "find/ktsp2006": return page(books("ktsp2006", true, null, keyword, base), page, limit);
            case "find/k13": return page(books("k13", true, null, keyword, base), page, limit);
            case "find/komik": return page(books("komik", false, null, keyword, base), page, limit);
            case "find/umum": return page(books("umum", false, null, keyword, base), page, limit);
            case "find/video": return page(videos(keyword, null, base), page, limit);
            case "video/available_res": return videoResolutions(parseInt(form.get("vid"), -1), base);
            case "video/convert": return videoLink(form.get("fname"), token, base);
            case "fetch/tryout_paket": return page(tryouts(null, null), page, limit);
            case "fetch/tryout_paket_perkelas": return page(tryouts(form.get("kelas"), null), page, limit);
            case "find/tryout":
                if (member(token) == null) return error("Silakan masuk terlebih dahulu");
                return page(tryouts(null, keyword), page, limit);
            case "fetch/tryout_perid": return tryoutById(parseInt(form.get("tid"), -1), token);
            case "Member/register": return register(form);
            case "Member/aktivasi": return activate(form.get("hp"), form.get("kode"));
            case "Member/login": return login(form.get("uname"), form.get("pwd"));
            case "Member/forgotpassword": return forgot(form.get("email"));
            case "Member/updateSubscribe": return subscribe(token, form.get("receipt"));
            default: return null;
        }
    }

    // ---- catalogue ----

    private List<JsonObject> books(String category, boolean prefix, String kelas, String keyword, String base) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray("books")) {
            JsonObject book = element.getAsJsonObject();
            String bookCategory = book.get("kategori").getAsString();
            boolean inCategory = prefix ? bookCategory.startsWith(category) : bookCategory.equals(category);
            if (!inCategory) continue;
            if (kelas != null && !kelas.equals(book.get("kelas").getAsString())) continue;
            if (!matches(book, keyword)) continue;
            String fname = book.get("fname").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", book.get("id").getAsInt());
            item.addProperty("judul", book.get("judul").getAsString());
            item.addProperty("slug", fname.replace(".pdf", "").toLowerCase(Locale.ROOT));
            item.addProperty("cover", base + "files/cover/" + book.get("id").getAsInt() + ".png");
            item.addProperty("path", base + "files/book/" + fname);
            long size = pdf(book.get("judul").getAsString()).length;
            item.addProperty("ukuran", size);
            item.addProperty("formated_size", formatSize(size));
            item.addProperty("fname", fname);
            result.add(item);
        }
        return result;
    }

    private List<JsonObject> videos(String keyword, String kelas, String base) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            if (kelas != null && !kelas.equals(video.get("kelas").getAsString())) continue;
            if (!matches(video, keyword)) continue;
            String fname = video.get("fname").getAsString();
            String link = base + "files/video/" + fname;
            JsonObject item = new JsonObject();
            item.addProperty("id", video.get("id").getAsInt());
            item.addProperty("judul", video.get("judul").getAsString());
            item.addProperty("slug", fname.replace(".mp4", "").toLowerCase(Locale.ROOT));
            item.addProperty("cover", base + "files/cover/" + video.get("id").getAsInt() + ".png");
            item.addProperty("path", link);
            item.addProperty("ukuran", videoBytes(fname, "med").length);
            item.addProperty("formated_size", formatSize(videoBytes(fname, "med").length));
            item.addProperty("fname", fname);
            item.addProperty("hd_path", videoUrl(base, fname, "hd"));
            item.addProperty("med_path", videoUrl(base, fname, "med"));
            item.addProperty("low_path", videoUrl(base, fname, "low"));
            result.add(item);
        }
        return result;
    }

    private JsonObject findVideo(int id) {
        for (JsonElement element : catalogue.getAsJsonArray("videos")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonObject videoResolutions(int id, String base) {
        JsonObject video = findVideo(id);
        if (video == null) return error("Video tidak ditemukan");
        String fname = video.get("fname").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        String[][] resolutions = {{"video_link_hd", "hd"}, {"video_link_med", "med"}, {"video_link_low", "low"}};
        for (String[] resolution : resolutions) {
            JsonObject link = new JsonObject();
            link.addProperty("url", videoUrl(base, fname, resolution[1]));
            int size = videoBytes(fname, resolution[1]).length;
            link.addProperty("ukuran", String.valueOf(size));
            link.addProperty("formated_size", formatSize(size));
            answer.add(resolution[0], link);
        }
        return answer;
    }

    private JsonObject videoLink(String fname, String token, String base) {
        if (member(token) == null) return error("Silakan masuk terlebih dahulu");
        for (JsonElement element : catalogue.getAsJsonArray("videos")) {
            if (element.getAsJsonObject().get("fname").getAsString().equals(fname)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("error", false);
                answer.addProperty("video_link", videoUrl(base, fname, "med"));
                answer.addProperty("scale", "med");
                answer.addProperty("video_size", formatSize(videoBytes(fname, "med").length));
                answer.addProperty("tipe", "mp4");
                return answer;
            }
        }
        return error("Video tidak ditemukan");
    }

    /**
     * A video's link at one resolution, the resolution as a path segment so that the app can
     * append its own query.
     */
    private static String videoUrl(String base, String fname, String resolution) {
        return base + "files/video/" + resolution + "/" + fname;
    }

    private List<JsonObject> tryouts(String kelas, String keyword) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray("tryouts")) {
            JsonObject tryout = element.getAsJsonObject();
            if (kelas != null && !kelas.equals(tryout.get("kelas").getAsString())) continue;
            if (!matches(tryout, keyword)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", tryout.get("id").getAsInt());
            item.addProperty("judul", tryout.get("judul").getAsString());
            item.addProperty("jumlah_soal", tryout.getAsJsonArray("soal").size());
            item.addProperty("durasi", tryout.get("durasi").getAsString());
            result.add(item);
        }
        return result;
    }

    private JsonObject tryoutById(int id, String token) {
        if (member(token) == null) return error("Silakan masuk terlebih dahulu");
        for (JsonElement element : catalogue.getAsJsonArray("tryouts")) {
            JsonObject tryout = element.getAsJsonObject();
            if (tryout.get("id").getAsInt() == id) {
                JsonObject detail = new JsonObject();
                detail.addProperty("id", id);
                detail.addProperty("judul", tryout.get("judul").getAsString());
                detail.addProperty("deskripsi", tryout.get("deskripsi").getAsString());
                detail.add("soal", tryout.getAsJsonArray("soal"));
                JsonArray data = new JsonArray();
                data.add(detail);
                JsonObject answer = new JsonObject();
                answer.addProperty("error", false);
                answer.add("data", data);
                return answer;
            }
        }
        return error("Paket soal tidak ditemukan");
    }

    private static boolean matches(JsonObject item, String keyword) {
        return keyword == null || item.get("judul").getAsString().toLowerCase(Locale.ROOT)
                .contains(keyword.toLowerCase(Locale.ROOT).trim());
    }

    private static JsonObject page(List<JsonObject> items, int page, int limit) {
        if (limit < 1) limit = DEFAULT_LIMIT;
        if (page < 1) page = 1;
        int from = Math.min((page - 1) * limit, items.size());
        int to = Math.min(from + limit, items.size());
        JsonArray data = new JsonArray();
        for (JsonObject item : items.subList(from, to)) data.add(item);
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        answer.addProperty("total_data", items.size());
        answer.addProperty("data_per_page", limit);
        answer.addProperty("current_page", page);
        answer.addProperty("total_page", (items.size() + limit - 1) / limit);
        answer.addProperty("current_total", to - from);
        answer.add("data", data);
        return answer;
    }

    // ---- members ----

    private Member member(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Member member : members.values()) {
            if (token.equals(member.token)) return member;
        }
        return null;
    }

    private JsonObject register(Map<String, String> form) {
        String email = form.get("email");
        String name = form.get("fname");
        String password = form.get("passwd1");
        String phone = form.get("hp");
        if (isBlank(email) || isBlank(name) || isBlank(password) || isBlank(phone)) {
            return simple(true, "Data pendaftaran belum lengkap");
        }
        if (!password.equals(form.get("passwd2"))) {
            return simple(true, "Kata sandi tidak sama");
        }
        String key = email.toLowerCase(Locale.ROOT);
        if (members.containsKey(key)) {
            return simple(true, "Email " + email + " sudah terdaftar");
        }
        Member member = new Member();
        String[] names = name.trim().split("\\s+", 2);
        member.firstName = names[0];
        member.lastName = names.length > 1 ? names[1] : "";
        member.email = email;
        member.phone = phone;
        member.password = password;
        member.refCode = isBlank(form.get("refCode")) ? "" : form.get("refCode");
        member.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        // Only the numbers the app verifies get a code; any other member is active at once.
        member.active = phone.length() > 12 || !TELKOMSEL.matcher(phone).matches();
        members.put(key, member);
        if (member.active) return simple(false, "Pendaftaran berhasil, silakan masuk");
        return simple(false, "Pendaftaran berhasil. Kode verifikasi dikirim ke " + phone);
    }

    private JsonObject activate(String phone, String code) {
        for (Member member : members.values()) {
            if (member.phone.equals(phone)) {
                if (member.code.equals(code)) {
                    member.active = true;
                    return simple(false, "Akun " + member.email + " sudah aktif, silakan masuk");
                }
                return simple(true, "Kode verifikasi salah");
            }
        }
        return simple(true, "Nomor " + phone + " belum terdaftar");
    }

    private JsonObject login(String email, String password) {
        Member member = email == null ? null : members.get(email.toLowerCase(Locale.ROOT));
        JsonObject answer = new JsonObject();
        answer.addProperty("error", true);
        if (member == null) {
            answer.addProperty("message", "Email tidak terdaftar");
        } else if (!member.password.equals(password)) {
            answer.addProperty("message", "Kata sandi salah");
        } else if (!member.active) {
            answer.addProperty("message", "Akun belum diaktifkan");
        } else {
            member.token = UUID.randomUUID().toString();
            answer.addProperty("error", false);
            answer.addProperty("message", "Berhasil masuk");
            answer.addProperty("token", member.token);
            JsonObject respond = new JsonObject();
            respond.addProperty("email", member.email);
            respond.addProperty("first_name", member.firstName);
            respond.addProperty("last_name", member.lastName);
            respond.addProperty("username", member.email);
            respond.addProperty("hp", member.phone);
            respond.addProperty("reff_code", member.refCode);
            answer.add("respond", respond);
        }
        return answer;
    }

    private JsonObject forgot(String email) {
        if (email != null && members.containsKey(email.toLowerCase(Locale.ROOT))) {
            return simple(false, "Tautan untuk mengganti kata sandi dikirim ke " + email);
        }
        return simple(true, "<p>Email " + email + " tidak terdaftar</p>");
    }

    private JsonObject subscribe(String token, String receipt) {
        Member member = member(token);
        if (member == null) return simple(true, "Silakan masuk terlebih dahulu");
        if (isBlank(receipt)) return simple(true, "Bukti pembelian kosong");
        member.subscribed = true;
        member.token = UUID.randomUUID().toString();
        JsonObject answer = simple(false, "Langganan aktif");
        answer.addProperty("token", member.token);
        return answer;
    }

    // ---- files ----

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        String[] parts = name.split("/", 2);
        byte[] body = null;
        String type = "application/octet-stream";
        if (parts.length == 2 && parts[0].equals("book")) {
            for (JsonElement element : catalogue.getAsJsonArray("books")) {
                if (element.getAsJsonObject().get("fname").getAsString().equals(parts[1])) {
                    body = pdf(element.getAsJsonObject().get("judul").getAsString());
                    type = "application/pdf";
                }
            }
        } else if (parts.length == 2 && parts[0].equals("cover") && parts[1].endsWith(".png")) {
            int id = parseInt(parts[1].replace(".png", ""), -1);
            if (id > 0) {
                body = png(id);
                type = "image/png";
            }
        } else if (parts.length == 2 && parts[0].equals("video")) {
            // video/RES/NAME at a chosen resolution, video/NAME at the medium one
            String[] video = parts[1].split("/", 2);
            String resolution = video.length == 2 ? video[0] : "med";
            String fname = video[video.length - 1];
            for (JsonElement element : catalogue.getAsJsonArray("videos")) {
                if (element.getAsJsonObject().get("fname").getAsString().equals(fname)) {
                    body = videoBytes(fname, resolution);
                    type = "video/mp4";
                }
            }
        }
        drain(exchange.getRequestBody());
        if (body == null) {
            send(exchange, 404, error("Berkas tidak ditemukan"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A one-page PDF with the title on its page, with a correct cross-reference table.
     */
    static byte[] pdf(String title) {
        String text = title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 18 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R "
                        + "/Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * A placeholder video: an MP4 file-type box followed by filler, larger for higher
     * resolutions.
     */
    static byte[] videoBytes(String fname, String resolution) {
        int size = "hd".equals(resolution) ? 48000 : "low".equals(resolution) ? 12000 : 24000;
        byte[] data = new byte[size];
        byte[] header = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(header, 0, data, 0, header.length);
        byte[] name = fname.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(name, 0, data, header.length, Math.min(name.length, size - header.length));
        return data;
    }

    /**
     * A solid 60x80 placeholder cover, its colour taken from the item id.
     */
    static byte[] png(int id) {
        int width = 60;
        int height = 80;
        byte r = (byte) (40 + (id * 47) % 160);
        byte g = (byte) (40 + (id * 89) % 160);
        byte b = (byte) (40 + (id * 131) % 160);
        byte[] raw = new byte[height * (1 + width * 3)];
        int p = 0;
        for (int y = 0; y < height; y++) {
            raw[p++] = 0;
            for (int x = 0; x < width; x++) {
                raw[p++] = r;
                raw[p++] = g;
                raw[p++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            compressed.write(buffer, 0, n);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    // ---- plumbing ----

    private static JsonObject simple(boolean isError, String respond) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", isError);
        answer.addProperty("respond", respond);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = simple(true, message);
        answer.addProperty("message", message);
        return answer;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0);
        return String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
        String body = new String(drain(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static byte[] drain(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
