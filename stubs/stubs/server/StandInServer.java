// Stands in for the app's backend (service.clinic.example) and its image and file hosts (images.example, files.example).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on 127.0.0.1. Calls to the service host are routed on their service/operation query
 * parameters; parameters come from the query, a form body or multipart fields. State is seeded from
 * data.json beside this file and changed by the calls it gets. Reached as the JVM's HTTP proxy.
 */
public class StandInServer {
    public static final String DATA_FILE = "stubs/stubs/server/data.json";
    private static final Gson GSON = new Gson();

    private final ServerSocket socket;
    private final JsonObject data;
    private final Map<String, String> authCodes = new HashMap<>();
    /** session cookie -> code shown in the picture of /authImage */
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, JsonObject> usersByPhone = new HashMap<>();
    /** token or session cookie -> user */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<Long, Set<Long>> follows = new HashMap<>();
    private final Map<Long, Set<Long>> praises = new HashMap<>();
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final List<JsonObject> cases = new ArrayList<>();
    private final List<JsonObject> readings = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private final Set<Socket> connections = Collections.synchronizedSet(new HashSet<Socket>());
    private long seq = 1000;

    public StandInServer(int port, String dataFile) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(new Runnable() {
            @Override public void run() {
                acceptLoop();
            }
        }, "stand-in server");
        t.setDaemon(true);
        t.start();
    }

    /** Starts on a free port with data.json and makes it the JVM's HTTP proxy. */
    public static StandInServer start() throws IOException {
        return new StandInServer(0, DATA_FILE).useAsHttpProxy();
    }

    /** OkHttp and Picasso take the default ProxySelector, which reads these properties. */
    public StandInServer useAsHttpProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        return this;
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** The code last sent to this phone by SMS. */
    public synchronized String authCode(String phone) {
        return authCodes.get(phone);
    }

    /** Also ends the open connections, so that clients holding one come back to whoever serves next. */
    public void close() throws IOException {
        socket.close();
        synchronized (connections) {
            for (Socket c : connections) c.close();
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                final Socket c = socket.accept();
                connections.add(c);
                new Thread(new Runnable() {
                    @Override public void run() {
                        serve(c);
                    }
                }, "stand-in connection").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket c) {
        try {
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                String[] request = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int i = h.indexOf(':');
                    headers.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
                }
                Req req = new Req(headers, readBody(in, headers));
                byte[] body = handle(request[1], req);
                String head = "HTTP/1.1 " + req.status + (req.status == 200 ? " OK" : " Not Found") + "\r\n"
                        + "Content-Type: " + req.contentType + "\r\nContent-Length: " + body.length + "\r\n"
                        + (req.setCookie != null ? "Set-Cookie: " + req.setCookie + "\r\n" : "") + "\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) break;
            }
        } catch (IOException ignored) {
        } finally {
            connections.remove(c);
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) != '\n') {
            if (ch < 0) return b.size() == 0 ? null : b.toString("UTF-8");
            if (ch != '\r') b.write(ch);
        }
        return b.toString("UTF-8");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                copy(in, b, n);
            }
            while (!readLine(in).isEmpty()) {
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, b, Integer.parseInt(headers.get("content-length")));
        }
        return b.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream b, int n) throws IOException {
        for (int i = 0; i < n; i++) {
            int ch = in.read();
            if (ch < 0) throw new IOException("body cut short");
            b.write(ch);
        }
    }

    /** One request: its parameters, uploaded file, and what goes into the reply's head. */
    private static class Req {
        final Map<String, String> headers;
        final byte[] body;
        final Map<String, String> params = new HashMap<>();
        byte[] file;
        String fileName;
        int status = 200;
        String contentType = "application/json;charset=UTF-8";
        String setCookie;

        Req(Map<String, String> headers, byte[] body) {
            this.headers = headers;
            this.body = body;
        }

        String p(String key) {
            return params.get(key);
        }

        long l(String key, long def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : Long.parseLong(v);
        }
    }

    private byte[] handle(String target, Req req) throws IOException {
        String host = req.headers.get("host");
        String path = target;
        if (target.startsWith("http://")) {
            int slash = target.indexOf('/', 7);
            host = target.substring(7, slash < 0 ? target.length() : slash);
            path = slash < 0 ? "/" : target.substring(slash);
        }
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        if (host.equals("images.example") || host.equals("files.example")) {
            byte[] f;
            synchronized (this) {
                f = files.get(URLDecoder.decode(path.substring(1).split("\\?")[0], "UTF-8"));
            }
            if (f == null) {
                req.status = 404;
                req.contentType = "text/plain";
                return "not found".getBytes(StandardCharsets.UTF_8);
            }
            req.contentType = path.endsWith(".png") ? "image/png" : path.endsWith(".mp3") ? "audio/mpeg" : "image/jpeg";
            return f;
        }
        if (path.startsWith("/authImage")) {
            req.contentType = "image/png";
            synchronized (this) {
                return captcha(req);
            }
        }
        int q = path.indexOf('?');
        if (q >= 0) parseForm(path.substring(q + 1), req.params);
        String type = req.headers.containsKey("content-type") ? req.headers.get("content-type") : "";
        if (type.startsWith("multipart/")) {
            parseMultipart(req, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (req.body.length > 0) {
            parseForm(new String(req.body, StandardCharsets.UTF_8), req.params);
        }
        JsonObject reply;
        synchronized (this) {
            reply = api(req);
        }
        return GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String s, Map<String, String> params) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            params.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Fields go to the parameters; the part with a filename is the upload. */
    private static void parseMultipart(Req req, String boundary) throws IOException {
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = body.indexOf(delimiter);
        while (at >= 0 && !body.startsWith("--", at + delimiter.length())) {
            int headEnd = body.indexOf("\r\n\r\n", at);
            int next = body.indexOf("\r\n" + delimiter, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = body.substring(at, headEnd);
            byte[] value = body.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fileName.find()) {
                req.file = value;
                req.fileName = fileName.group(1);
            } else if (name.find()) {
                req.params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static JsonObject ok() {
        return fail(0, "");
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errorcode", code);
        o.addProperty("errormsg", msg);
        return o;
    }

    private JsonObject api(Req req) {
        String token = req.p("token");
        JsonObject user = token != null && sessions.containsKey(token) ? sessions.get(token) : sessions.get(session(req));
        String op = String.valueOf(req.p("operation"));
        switch (op) {
            case "getLoginAuthCode":
                return sendCode(req.p("phonenum"));
            case "getbindcode":
                if (!String.valueOf(req.p("imgcode")).equals(captchas.get(session(req)))) return fail(1008, "图片验证码错误");
                return sendCode(req.p("phone"));
            case "clientLogin":
                return login(req);
            case "pstlistWithAuthor":
                return page(list("articles"), req, "page", "pcount", "rows");
            case "doctorLectureList":
                return page(list("lectures"), req, "page", "pcount", "lectures");
            case "getversion": {
                JsonObject o = ok();
                o.add("verison", data.get("version"));
                return o;
            }
            case "specialist": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject d : list("doctors")) {
                    if (d.get("specialist").getAsBoolean()) all.add(doctorView(d, user));
                }
                JsonObject o = page(all, req, "pageno", "count", "doctors");
                o.remove("hasMore");
                return o;
            }
            case "doctorbloghead":
                return doctorDetail(doctor(req.l("doctorid", 0)), user);
            case "doctorblog":
                return blogs(doctor(req.l("doctorid", 0)), req.l("startid", 0));
            case "doctorevaluation":
                return evaluations(doctor(req.l("doctorid", 0)), req.l("fromid", 0));
            case "getClientMonitoringdata":
                return deviceData(req);
            case "clientMonitoringdataAdd":
                return addReading(req);
            default:
                if (user == null) return fail(1001, "请先登录");
                return userApi(op, req, user);
        }
    }

    private JsonObject userApi(String op, Req req, JsonObject user) {
        long userId = user.get("userId").getAsLong();
        switch (op) {
            case "bindphone":
                return bindPhone(req, user);
            case "getinfo":
                return info(user);
            case "editinfo":
                return editInfo(req, user);
            case "upfile":
                return upload(req);
            case "addMedical":
            case "editMedical":
                return saveCase(req, user, op.equals("addMedical"));
            case "clientSpeciallistDoctorList":
                return specialistsForCase();
            case "medicalList": {
                JsonArray rows = new JsonArray();
                for (JsonObject c : cases) {
                    if (c.get("clientId").getAsLong() == userId && c.get("medicalType").getAsLong() == req.l("medicalType", 1)) {
                        rows.add(c);
                    }
                }
                JsonObject o = ok();
                o.add("medicalList", rows);
                return o;
            }
            case "medicalDetail":
                return caseDetail(findCase(req.l("medicalId", 0), userId));
            case "getmessage":
            case "getnewestmessage":
                return messages(req, userId, op.equals("getnewestmessage"));
            case "chatmessage":
                return sendMessage(req, user);
            case "guanzhudoctor":
                return follow(doctor(req.l("doctorid", 0)), userId);
            case "qrGuanzhudoctor": {
                Matcher m = Pattern.compile("(\\d+)\\D*$").matcher(String.valueOf(req.p("qrurlStr")));
                return follow(m.find() ? doctor(Long.parseLong(m.group(1))) : null, userId);
            }
            case "unpinlessdoctor": {
                JsonObject d = doctor(req.l("doctorid", 0));
                if (d == null) return fail(1006, "医生不存在");
                if (set(follows, userId).remove(req.l("doctorid", 0))) add(d, "bindnum", -1);
                return ok();
            }
            case "praisedoctor": {
                JsonObject d = doctor(req.l("doctorid", 0));
                if (d == null) return fail(1006, "医生不存在");
                if (!set(praises, userId).add(req.l("doctorid", 0))) return fail(1015, "您已经赞过这位医生了");
                add(d, "praisenum", 1);
                return ok();
            }
            case "ealuateserver":
                return evaluate(req, user);
            case "getgzdoctorlist":
                return myDoctors(req, user);
            default:
                return fail(1000, "未知的请求：" + op);
        }
    }

    /** The session named by the request's cookie. */
    private static String session(Req req) {
        String cookie = req.headers.get("cookie");
        return cookie == null ? "" : cookie.split(";")[0].trim();
    }

    /** A picture of four new digits, drawn as seven-segment figures, kept for this session (a new one is set when there is none). */
    private byte[] captcha(Req req) throws IOException {
        String session = session(req);
        if (!session.startsWith("JSESSIONID=")) {
            session = "JSESSIONID=" + Long.toHexString(random.nextLong());
            req.setCookie = session + "; Path=/";
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        captchas.put(session, code);
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] boxes = {{0, 0, 20, 4}, {16, 0, 4, 18}, {16, 18, 4, 18}, {0, 32, 20, 4}, {0, 18, 4, 18}, {0, 0, 4, 18}, {0, 16, 20, 4}};
        BufferedImage image = new BufferedImage(112, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 112, 50);
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 7; k++) {
                int[] b = boxes[k];
                if ((segments[code.charAt(i) - '0'] >> k & 1) != 0) g.fillRect(8 + i * 26 + b[0], 7 + b[1], b[2], b[3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private JsonObject sendCode(String phone) {
        if (phone == null || !phone.matches("^1\\d{10}$")) return fail(1002, "手机号码格式不正确");
        String code = String.valueOf(100000 + random.nextInt(900000));
        authCodes.put(phone, code);
        System.out.println("[stand-in SMS] " + phone + ": " + code);
        return ok();
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(authCodes.get(phone)) && authCodes.remove(phone) != null;
    }

    private JsonObject login(Req req) {
        String phone = req.p("phone");
        if (!codeMatches(phone, req.p("code"))) return fail(1003, "验证码错误");
        JsonObject user = usersByPhone.get(phone);
        if (user == null) {
            user = new JsonObject();
            long id = ++seq;
            user.addProperty("userId", id);
            user.addProperty("nickname", "用户" + phone.substring(7));
            user.addProperty("phone", phone);
            user.addProperty("gender", 1);
            user.addProperty("birthday", "");
            user.addProperty("headpic", "");
            user.addProperty("token", "T" + Long.toHexString(random.nextLong()));
            user.addProperty("ypCode", String.valueOf(1000000 + id));
            usersByPhone.put(phone, user);
            sessions.put(user.get("token").getAsString(), user);
        }
        String session = "JSESSIONID=" + Long.toHexString(random.nextLong());
        sessions.put(session, user);
        req.setCookie = session + "; Path=/";
        JsonObject o = ok();
        o.add("clientinfo", user);
        return o;
    }

    private JsonObject bindPhone(Req req, JsonObject user) {
        String phone = req.p("phone");
        if (!codeMatches(phone, req.p("code"))) return fail(1003, "验证码错误");
        if (usersByPhone.containsKey(phone)) return fail(1007, "该手机号已被绑定");
        usersByPhone.remove(user.get("phone").getAsString());
        user.addProperty("phone", phone);
        usersByPhone.put(phone, user);
        return ok();
    }

    private JsonObject info(JsonObject user) {
        JsonObject c = new JsonObject();
        c.addProperty("clientid", user.get("userId").getAsString());
        c.addProperty("name", user.get("nickname").getAsString());
        long birthday = 0;
        try {
            String b = user.get("birthday").getAsString();
            if (!b.isEmpty()) birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(b).getTime();
        } catch (ParseException ignored) {
        }
        c.addProperty("birthday", birthday);
        c.addProperty("phonenum", Long.parseLong(user.get("phone").getAsString()));
        c.addProperty("clientsex", user.get("gender").getAsString());
        c.addProperty("headpic", user.get("headpic").getAsString());
        JsonObject o = ok();
        o.add("client", c);
        return o;
    }

    private JsonObject editInfo(Req req, JsonObject user) {
        if (req.p("clientname") != null) user.addProperty("nickname", req.p("clientname"));
        if (req.p("clientsex") != null) user.addProperty("gender", Integer.parseInt(req.p("clientsex")));
        if (req.p("birthday") != null) user.addProperty("birthday", req.p("birthday"));
        if (req.p("headpic") != null) user.addProperty("headpic", req.p("headpic"));
        return ok();
    }

    /** Stores the file under a relative path that the image host then serves. */
    private JsonObject upload(Req req) {
        if (req.file == null) return fail(1004, "没有收到文件");
        String prefix = String.valueOf(req.p("prefix"));
        String dir = "U".equals(prefix) ? "headpic" : "C".equals(prefix) ? "chat" : "medical";
        Date now = new Date();
        int dot = req.fileName.lastIndexOf('.');
        String name = "client/" + dir + "/" + new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(now) + "/" + prefix + "_"
                + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(now) + "_" + (++seq)
                + (dot < 0 ? ".jpg" : req.fileName.substring(dot));
        files.put(name, req.file);
        JsonObject o = ok();
        o.addProperty("url", name);
        return o;
    }

    private JsonObject saveCase(Req req, JsonObject user, boolean add) {
        long userId = user.get("userId").getAsLong();
        JsonObject c = req.p("medicalId") != null ? findCase(req.l("medicalId", 0), userId) : null;
        if (c == null) {
            if (!add) return fail(1005, "病例不存在");
            c = new JsonObject();
            c.addProperty("id", ++seq);
            c.addProperty("clientId", userId);
            c.addProperty("medicalType", 1);
            c.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
            c.addProperty("solution", "");
            c.addProperty("suggest", "");
            c.addProperty("effect", "");
            c.addProperty("trackTIme", "");
            cases.add(c);
        }
        JsonObject d = doctor(req.l("doctorId", 0));
        c.addProperty("doctorId", req.l("doctorId", 0));
        c.addProperty("docName", d == null ? "" : d.get("doctorname").getAsString());
        c.addProperty("gender", (int) req.l("gender", 1));
        c.addProperty("images", req.p("medicalURLs"));
        for (String key : new String[]{"clientName", "diseaseStatus", "email", "phone", "exerciseTime", "workTime"}) {
            c.addProperty(key, req.p(key));
        }
        return ok();
    }

    private JsonObject findCase(long id, long userId) {
        for (JsonObject c : cases) {
            if (c.get("id").getAsLong() == id && c.get("clientId").getAsLong() == userId) return c;
        }
        return null;
    }

    private JsonObject caseDetail(JsonObject c) {
        if (c == null) return fail(1005, "病例不存在");
        JsonObject o = ok();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) o.add(e.getKey(), e.getValue());
        o.add("name", c.get("clientName"));
        boolean pending = c.get("medicalType").getAsInt() == 1;
        o.addProperty("canEdit", pending ? 1 : 0);
        o.addProperty("isComplet", pending ? 0 : 1);
        o.addProperty("isTracking", 0);
        o.addProperty("healthTrack", 0);
        JsonArray statuses = new JsonArray();
        String s = c.get("diseaseStatus").isJsonNull() ? "" : c.get("diseaseStatus").getAsString();
        for (String status : s.split(",")) {
            if (status.isEmpty()) continue;
            JsonObject d = new JsonObject();
            d.addProperty("diseaseStatus", status);
            d.addProperty("caseId", c.get("id").getAsLong());
            statuses.add(d);
        }
        o.add("diseaseStatusList", statuses);
        o.add("trackList", new JsonArray());
        return o;
    }

    private JsonObject specialistsForCase() {
        JsonArray statuses = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("diseaseStatuses")) {
            JsonObject d = new JsonObject();
            d.add("diseaseStatus", s);
            statuses.add(d);
        }
        JsonArray docs = new JsonArray();
        for (JsonObject d : list("doctors")) {
            if (!d.get("specialist").getAsBoolean()) continue;
            JsonObject doc = new JsonObject();
            doc.add("docId", d.get("doctorid"));
            doc.add("docName", d.get("doctorname"));
            docs.add(doc);
        }
        JsonObject o = ok();
        o.add("diseaseStatusList", statuses);
        o.add("docList", docs);
        return o;
    }

    /** Older history is ids below fromid, newest first; new messages are ids above fromid, oldest first. */
    private JsonObject messages(Req req, long userId, boolean newer) {
        List<JsonObject> all = messages.get(req.l("doctorid", 0) + "_" + userId);
        long from = req.l("fromid", 0);
        JsonArray rows = new JsonArray();
        if (all != null) {
            for (int i = newer ? 0 : all.size() - 1; i >= 0 && i < all.size() && (newer || rows.size() < 10); i += newer ? 1 : -1) {
                long id = all.get(i).get("id").getAsLong();
                if (newer ? id > from : from == 0 || id < from) rows.add(all.get(i));
            }
        }
        JsonObject o = ok();
        o.add("messages", rows);
        return o;
    }

    private JsonObject sendMessage(Req req, JsonObject user) {
        if (doctor(req.l("doctorid", 0)) == null) return fail(1006, "医生不存在");
        String key = req.l("doctorid", 0) + "_" + user.get("userId").getAsLong();
        if (!messages.containsKey(key)) messages.put(key, new ArrayList<JsonObject>());
        JsonObject m = new JsonObject();
        m.addProperty("id", ++seq);
        m.addProperty("content", req.p("content"));
        m.addProperty("msgType", req.p("msgtype"));
        m.add("senderId", user.get("userId"));
        m.addProperty("creationTime", System.currentTimeMillis());
        m.add("headpic", user.get("headpic"));
        m.addProperty("isSystem", 0);
        messages.get(key).add(m);
        JsonObject o = ok();
        o.addProperty("messageId", seq);
        return o;
    }

    private JsonObject follow(JsonObject d, long userId) {
        if (d == null) return fail(1006, "医生不存在");
        if (set(follows, userId).add(d.get("doctorid").getAsLong())) add(d, "bindnum", 1);
        JsonObject o = ok();
        o.add("doctorid", d.get("doctorid"));
        return o;
    }

    private JsonObject myDoctors(Req req, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (long id : set(follows, user.get("userId").getAsLong())) {
            JsonObject d = doctor(id);
            if (matches(d, "doctorname", req.p("name")) && matches(d, "city", req.p("city"))
                    && matches(d, "hospital", req.p("hospital"))
                    && (req.p("department") == null || d.get("departmentId").getAsLong() == req.l("department", 0))) {
                mine.add(doctorView(d, user));
            }
        }
        JsonObject o = page(mine, req, "pageno", "count", "doctorlist");
        o.remove("hasMore");
        o.addProperty("total", mine.size());
        return o;
    }

    private static boolean matches(JsonObject d, String key, String filter) {
        return filter == null || filter.isEmpty() || d.get(key).getAsString().contains(filter);
    }

    private JsonObject doctorDetail(JsonObject d, JsonObject user) {
        if (d == null) return fail(1006, "医生不存在");
        JsonObject v = doctorView(d, user);
        v.add("id", d.get("doctorid"));
        v.add("name", d.get("doctorname"));
        v.add("ct", d.get("ct"));
        JsonArray ctext = new JsonArray();
        for (int i = 0; i < d.get("ct").getAsString().split(",").length; i++) {
            JsonObject slot = new JsonObject();
            slot.addProperty("content", d.get("hospital").getAsString() + " " + d.get("clinic").getAsString());
            ctext.add(slot);
        }
        v.add("ctext", ctext);
        JsonObject o = ok();
        o.add("doctor", v);
        return o;
    }

    private JsonObject blogs(JsonObject d, long startId) {
        if (d == null) return fail(1006, "医生不存在");
        JsonObject o = ok();
        o.add("homepages", before(d.getAsJsonArray("blogs"), startId));
        JsonArray evaluations = d.getAsJsonArray("evaluations");
        if (evaluations.size() > 0) o.add("evaluation", evaluations.get(evaluations.size() - 1));
        o.add("praisesum", d.get("praisenum"));
        o.addProperty("systemtime", System.currentTimeMillis());
        return o;
    }

    private JsonObject evaluations(JsonObject d, long fromId) {
        if (d == null) return fail(1006, "医生不存在");
        JsonObject o = ok();
        o.addProperty("total", d.getAsJsonArray("evaluations").size());
        o.add("rows", before(d.getAsJsonArray("evaluations"), fromId));
        return o;
    }

    private JsonObject evaluate(Req req, JsonObject user) {
        JsonObject d = doctor(req.l("doctorid", 0));
        if (d == null) return fail(1006, "医生不存在");
        JsonObject e = new JsonObject();
        e.addProperty("id", ++seq);
        e.addProperty("satisfaction", req.l("stars", 3));
        e.addProperty("evaluationContent", req.p("content"));
        e.add("clientname", user.get("nickname"));
        e.addProperty("creationtime", System.currentTimeMillis());
        d.getAsJsonArray("evaluations").add(e);
        return ok();
    }

    /** Up to 10 items with ids below the cursor (0 = from the newest), newest first; items are held oldest first. */
    private static JsonArray before(JsonArray items, long cursor) {
        JsonArray rows = new JsonArray();
        for (int i = items.size() - 1; i >= 0 && rows.size() < 10; i--) {
            long id = items.get(i).getAsJsonObject().get("id").getAsLong();
            if (cursor == 0 || id < cursor) rows.add(items.get(i));
        }
        return rows;
    }

    private JsonObject deviceData(Req req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : readings) {
            if (r.get("clientId").getAsLong() == req.l("clientId", 0)) mine.add(r);
        }
        Collections.reverse(mine);
        return page(mine, req, "page", "count", "monitoringdata");
    }

    private JsonObject addReading(Req req) {
        JsonObject r = new JsonObject();
        r.addProperty("id", ++seq);
        r.addProperty("clientId", req.l("clientId", 0));
        r.addProperty("deviceMac", req.p("deviceMac"));
        for (String key : new String[]{"flatviewCount", "flatviewTime", "lowheadCount", "lowheadTime", "lowhead30Count",
                "lowhead30Time", "riseheadCount", "riseheadTime"}) {
            r.addProperty(key, req.l(key, 0));
        }
        r.addProperty("createDate", System.currentTimeMillis());
        readings.add(r);
        return ok();
    }

    /** A 1-based page of the list under the given key, with hasMore. */
    private static JsonObject page(List<JsonObject> all, Req req, String pageKey, String countKey, String key) {
        int count = (int) req.l(countKey, 10);
        int from = Math.min(all.size(), (int) (Math.max(1, req.l(pageKey, 1)) - 1) * count);
        int to = Math.min(all.size(), from + count);
        JsonArray rows = new JsonArray();
        for (JsonObject o : all.subList(from, to)) rows.add(o);
        JsonObject o = ok();
        o.addProperty("hasMore", to < all.size());
        o.add(key, rows);
        return o;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject doctor(long id) {
        for (JsonObject d : list("doctors")) {
            if (d.get("doctorid").getAsLong() == id) return d;
        }
        return null;
    }

    /** The doctor as a list shows it to this user: followed (status 1) and praised flags. */
    private JsonObject doctorView(JsonObject d, JsonObject user) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            if (!e.getKey().matches("blogs|evaluations|clinic|specialist|ct")) v.add(e.getKey(), e.getValue());
        }
        long userId = user == null ? 0 : user.get("userId").getAsLong();
        v.addProperty("status", set(follows, userId).contains(d.get("doctorid").getAsLong()) ? 1 : 0);
        v.addProperty("isPraise", set(praises, userId).contains(d.get("doctorid").getAsLong()));
        return v;
    }

    private static Set<Long> set(Map<Long, Set<Long>> map, long userId) {
        if (!map.containsKey(userId)) map.put(userId, new LinkedHashSet<Long>());
        return map.get(userId);
    }

    private static void add(JsonObject o, String key, int delta) {
        o.addProperty(key, o.get(key).getAsInt() + delta);
    }
}
