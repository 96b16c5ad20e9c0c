/*
 * A stand-in for the app's REST backend (and for the phone exchange's call records), for tests and
 * local runs. It keeps accounts, invitations, friends, recent calls and recordings in memory and
 * answers with the JSON the app's models read. It sends no mail: every OTP it makes is printed on
 * System.out and can be read back with otpFor(email). The exchange is not here either: a run
 * records a call with recordCall(...), which adds a recent-call row and a recording (a tone WAV).
 *
 * Port 3000 serves the REST API and the files it hands out (/files/...); port 4000 serves the
 * push-to-talk start (GET /api/invite?to=...&from=...). Both speak HTTPS with the self-signed key in
 * stubs/backend/backend.p12 (system property backendstub.keystore), which the tests' JVM trusts.
 * Run alone with:
 *   java -cp gson-2.8.5.jar:classes backendstub.BackendStub [--version=1.0.14]
 * or set the system property backendstub.version.
 */
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStub {
    public static final String DEFAULT_VERSION = "1.0.14";
    public static final int API_PORT = 3000;
    public static final int PTT_PORT = 4000;

    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final long SIGNED_URL_SECONDS = 3600;
    private static final char[] KEYSTORE_PASSWORD = "backendstub".toCharArray();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];

    private final Map<String, StubUser> usersById = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> user id
    private final Map<String, String> lastToken = new HashMap<>();       // user id -> latest token
    private final Map<String, String> verifyOtps = new HashMap<>();      // email -> OTP
    private final Map<String, String> resetOtps = new HashMap<>();       // email -> OTP
    private final Map<String, String> lastOtp = new HashMap<>();         // email -> latest OTP
    private final Set<String> online = new HashSet<>();                  // user ids that logged in
    private final Map<String, Invitation> invitations = new LinkedHashMap<>();
    private final Set<String> friendships = new HashSet<>();             // "idA|idB", both orders
    private final List<Call> calls = new ArrayList<>();
    private final Map<String, StoredFile> files = new HashMap<>();       // path -> file
    private int nextUserId = 1;
    private int nextInvitationId = 1;
    private int nextCallId = 1;
    private int nextFileId = 1;
    private String version = System.getProperty("backendstub.version", DEFAULT_VERSION);

    private HttpServer api;
    private HttpServer ptt;

    private static final class Invitation {
        final String id;
        final String fromUserId;
        final String toUserId;
        final String createdAt;

        Invitation(String id, String fromUserId, String toUserId, String createdAt) {
            this.id = id;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.createdAt = createdAt;
        }
    }

    private static final class Call {
        final String id;
        final String fromExt;
        final String toExt;
        final long startMillis;
        final int durationSeconds;
        final String recordingPath;

        Call(String id, String fromExt, String toExt, long startMillis, int durationSeconds, String recordingPath) {
            this.id = id;
            this.fromExt = fromExt;
            this.toExt = toExt;
            this.startMillis = startMillis;
            this.durationSeconds = durationSeconds;
            this.recordingPath = recordingPath;
        }
    }

    private static final class StoredFile {
        final String contentType;
        final byte[] bytes;
        final boolean signed;

        StoredFile(String contentType, byte[] bytes, boolean signed) {
            this.contentType = contentType;
            this.bytes = bytes;
            this.signed = signed;
        }
    }

    /** An error answered as {"message": ..., "errCode": ...}, the shape ErrorUtils reads. */
    private static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final String errCode;

        ApiError(int status, String errCode, String message) {
            super(message);
            this.status = status;
            this.errCode = errCode;
        }
    }

    // ---------------------------------------------------------------- public API for tests and runs

    /** Starts on 127.0.0.1:3000 (REST) and 127.0.0.1:4000 (push-to-talk start). */
    public static BackendStub start() throws IOException {
        return start(API_PORT, PTT_PORT);
    }

    public static BackendStub start(int apiPort, int pttPort) throws IOException {
        BackendStub stub = new BackendStub();
        stub.random.nextBytes(stub.signingKey);
        SSLContext ssl = sslContext();
        stub.api = stub.listen(apiPort, false, ssl);
        try {
            stub.ptt = stub.listen(pttPort, true, ssl);
        } catch (IOException e) {
            stub.api.stop(0);
            throw e;
        }
        System.out.println("[backend stand-in] listening on 127.0.0.1:" + stub.apiPort()
                + " and 127.0.0.1:" + stub.pttPort() + ", version " + stub.version);
        return stub;
    }

    public void stop() {
        api.stop(0);
        ptt.stop(0);
    }

    public int apiPort() {
        return api.getAddress().getPort();
    }

    public int pttPort() {
        return ptt.getAddress().getPort();
    }

    /** The latest OTP made for this email (verification or password reset), or null. */
    public synchronized String otpFor(String email) {
        return lastOtp.get(normEmail(email));
    }

    /** The current release that GET /api/version reports. */
    public synchronized void setVersion(String version) {
        this.version = version;
    }

    /** The bearer token of the user's latest login, or null. */
    public synchronized String tokenFor(String email) {
        StubUser u = byEmail(email);
        return u == null ? null : lastToken.get(u.id);
    }

    /** The SIP extension assigned to the user ("101", "102", ...), or null. */
    public synchronized String extensionFor(String email) {
        StubUser u = byEmail(email);
        return u == null ? null : u.extension;
    }

    /** The user's id (the "_id" the app sends to PATCH /api/users/{id}), or null. */
    public synchronized String userIdFor(String email) {
        StubUser u = byEmail(email);
        return u == null ? null : u.id;
    }

    /**
     * Records a call the exchange connected: one recent-call row that both parties see and a
     * recording of it (a tone WAV, at most 10 s long). Returns the id of both (they share it).
     */
    public synchronized String recordCall(String fromExt, String toExt, long startEpochMillis, int durationSeconds) {
        if (byExtension(fromExt) == null || byExtension(toExt) == null) {
            throw new IllegalArgumentException("no user has extension " + (byExtension(fromExt) == null ? fromExt : toExt));
        }
        String id = String.valueOf(nextCallId++);
        String path = "/files/recordings/" + startEpochMillis + "-" + fromExt + "-" + toExt + "-" + id + ".wav";
        int seconds = Math.max(1, Math.min(10, durationSeconds));
        files.put(path, new StoredFile("audio/wav", ToneWav.make(seconds, 440), true));
        calls.add(new Call(id, fromExt, toExt, startEpochMillis, Math.max(0, durationSeconds), path));
        return id;
    }

    public static void main(String[] args) throws IOException {
        String v = null;
        for (String a : args) {
            if (a.startsWith("--version=")) {
                v = a.substring("--version=".length());
            } else if (a.startsWith("version=")) {
                v = a.substring("version=".length());
            }
        }
        if (v != null) {
            System.setProperty("backendstub.version", v);
        }
        BackendStub stub = start();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private HttpServer listen(int port, boolean pttPort, SSLContext ssl) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(listenAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ex -> handle(ex, pttPort));
        server.start();
        return server;
    }

    private static SSLContext sslContext() throws IOException {
        try (FileInputStream in = new FileInputStream(System.getProperty("backendstub.keystore", "stubs/backend/backend.p12"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Where the app's host name points (the hosts file), else 127.0.0.1. */
    private static InetAddress listenAddress() throws IOException {
        try {
            InetAddress address = InetAddress.getByName("api.example");
            if (address.isLoopbackAddress()) {
                return address;
            }
        } catch (UnknownHostException e) {
            // not mapped in this JVM: the loopback default below
        }
        return InetAddress.getByName("127.0.0.1");
    }

    private void handle(HttpExchange ex, boolean pttPort) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (method.equals("GET") && path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            JsonObject reply;
            synchronized (this) {
                reply = pttPort ? routePtt(ex, method, path) : route(ex, method, path);
            }
            send(ex, 200, reply);
        } catch (ApiError e) {
            send(ex, e.status, error(e.getMessage(), e.errCode));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error("Internal error: " + e, "internal_error"));
        } finally {
            ex.close();
        }
    }

    private JsonObject route(HttpExchange ex, String method, String path) throws ApiError, IOException {
        String[] seg = path.replaceAll("/+$", "").split("/");   // "", "api", ...
        String key = method + " " + path.replaceAll("/+$", "");
        switch (key) {
            case "POST /api/users/register": return register(body(ex));
            case "POST /api/users/send-verification-email": return sendVerificationEmail(body(ex));
            case "POST /api/users/verify-account": return verifyAccount(body(ex));
            case "POST /api/users/login": return login(body(ex));
            case "POST /api/users/login-with-google": return loginWithGoogle(body(ex));
            case "PATCH /api/users/changePassword": return changePassword(auth(ex), body(ex));
            case "POST /api/users/upload": return upload(ex, auth(ex), body(ex));
            case "POST /api/users/forgot-password": return forgotPassword(body(ex));
            case "POST /api/users/forgot-password-verify": return forgotPasswordVerify(body(ex));
            case "POST /api/invite": return invite(auth(ex), body(ex));
            case "GET /api/invite": return invitationsFor(auth(ex));
            case "POST /api/invite/action": return inviteAction(auth(ex), body(ex));
            case "GET /api/friends": return friends(auth(ex));
            case "GET /api/friends/recents": return recents(auth(ex));
            case "GET /api/friends/recordings": return recordings(auth(ex), query(ex).get("ofExtension"));
            case "GET /api/version": return versionReply();
            default:
                break;
        }
        if (seg.length == 4 && seg[2].equals("users") && method.equals("PATCH")) {
            return updateProfile(auth(ex), URLDecoder.decode(seg[3], StandardCharsets.UTF_8), body(ex));
        }
        if (seg.length == 5 && seg[2].equals("friends") && seg[3].equals("recordings") && method.equals("GET")) {
            return signedRecording(ex, auth(ex), URLDecoder.decode(seg[4], StandardCharsets.UTF_8));
        }
        throw new ApiError(404, "not_found", "No route for " + method + " " + path);
    }

    private JsonObject routePtt(HttpExchange ex, String method, String path) throws ApiError {
        if (method.equals("GET") && path.replaceAll("/+$", "").equals("/api/invite")) {
            Map<String, String> q = query(ex);
            return startPtt(auth(ex), q.get("to"), q.get("from"));
        }
        throw new ApiError(404, "not_found", "No route for " + method + " " + path);
    }

    private JsonObject body(HttpExchange ex) throws ApiError {
        try {
            JsonElement e = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            if (e == null || e.isJsonNull()) {
                return new JsonObject();
            }
            if (!e.isJsonObject()) {
                throw new ApiError(400, "bad_request", "The body must be a JSON object");
            }
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "bad_request", "The body is not valid JSON");
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The user whose bearer token the Authorization header carries; else 401. */
    private StubUser auth(HttpExchange ex) throws ApiError {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String token = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        String userId = token == null ? null : tokens.get(token);
        if (userId == null) {
            throw new ApiError(401, "unauthorized", "Unauthorized: log in again");
        }
        return usersById.get(userId);
    }

    /** scheme://host:port the request came in on, for URLs handed out. */
    private String origin(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        return "https://" + host;
    }

    private void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        StoredFile f;
        boolean allowed;
        synchronized (this) {
            f = files.get(path);
            allowed = f != null && (!f.signed || validSignature(path, query(ex)));
        }
        if (f == null || !allowed) {
            send(ex, f == null ? 404 : 403, f == null ? error("No such file", "not_found")
                    : error("The link is not signed or has expired", "forbidden"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.contentType);
        ex.sendResponseHeaders(200, f.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(f.bytes);
        }
    }

    // ---------------------------------------------------------------- users

    private JsonObject register(JsonObject b) throws ApiError {
        String email = normEmail(str(b, "email"));
        String password = str(b, "password");
        if (email.isEmpty() || !email.contains("@")) {
            throw new ApiError(400, "invalid_email", "A valid email is required");
        }
        if (password.isEmpty()) {
            throw new ApiError(400, "invalid_password", "A password is required");
        }
        if (byEmail(email) != null) {
            throw new ApiError(409, "user_exists", "An account with this email already exists");
        }
        StubUser u = newUser(email, str(b, "first_name"), str(b, "last_name"));
        u.password = password;
        makeOtp(email, verifyOtps, "verification");
        return ok("Registered. A verification code was sent to " + email, u, null);
    }

    private JsonObject sendVerificationEmail(JsonObject b) throws ApiError {
        StubUser u = requireUser(str(b, "email"));
        if (u.verified) {
            throw new ApiError(400, "already_verified", "This account is already verified");
        }
        makeOtp(u.email, verifyOtps, "verification");
        return codeReply("A verification code was sent to " + u.email);
    }

    private JsonObject verifyAccount(JsonObject b) throws ApiError {
        StubUser u = requireUser(str(b, "email"));
        String otp = str(b, "otp");
        if (!u.verified) {
            if (otp.isEmpty() || !otp.equals(verifyOtps.get(u.email))) {
                throw new ApiError(400, "invalid_otp", "The code is wrong or has expired");
            }
            verifyOtps.remove(u.email);
            u.verified = true;
            u.updatedAt = now();
        }
        return codeReply("Your account is verified");
    }

    private JsonObject login(JsonObject b) throws ApiError {
        StubUser u = byEmail(str(b, "email"));
        String password = str(b, "password");
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw new ApiError(401, "invalid_credentials", "Wrong email or password");
        }
        if (!u.verified) {
            throw new ApiError(403, "email_not_verified", "Please verify your email first");
        }
        u.loginWith = "email";
        return loggedIn(u, str(b, "deviceToken"));
    }

    private JsonObject loginWithGoogle(JsonObject b) throws ApiError {
        JsonObject claims = idTokenClaims(str(b, "token"));
        String email = normEmail(str(claims, "email"));
        if (email.isEmpty() || !email.contains("@")) {
            throw new ApiError(401, "invalid_token", "The sign-in token carries no account");
        }
        StubUser u = byEmail(email);
        if (u == null) {
            u = newUser(email, str(claims, "given_name"), str(claims, "family_name"));
        }
        u.verified = true;      // the sign-in service vouches for the address
        u.loginWith = "google";
        return loggedIn(u, str(b, "deviceToken"));
    }

    private JsonObject loggedIn(StubUser u, String deviceToken) {
        String token = randomHex(24);
        tokens.put(token, u.id);
        lastToken.put(u.id, token);
        online.add(u.id);
        if (!deviceToken.isEmpty()) {
            u.deviceToken = deviceToken;
        }
        JsonObject r = ok("Logged in", u, token);
        r.addProperty("token", token);
        return r;
    }

    private JsonObject updateProfile(StubUser me, String id, JsonObject b) throws ApiError {
        if (!me.id.equals(id)) {
            throw new ApiError(usersById.containsKey(id) ? 403 : 404, "forbidden", "You can only edit your own profile");
        }
        if (b.has("first_name")) {
            me.firstName = str(b, "first_name");
        }
        if (b.has("last_name")) {
            me.lastName = str(b, "last_name");
        }
        me.updatedAt = now();
        return ok("Profile updated", me, null);
    }

    private JsonObject changePassword(StubUser me, JsonObject b) throws ApiError {
        String oldPassword = str(b, "oldPassword");
        String newPassword = str(b, "newPassword");
        if (me.password == null || !me.password.equals(oldPassword)) {
            throw new ApiError(400, "invalid_password", "The current password is wrong");
        }
        if (newPassword.isEmpty()) {
            throw new ApiError(400, "invalid_password", "The new password is empty");
        }
        me.password = newPassword;
        me.updatedAt = now();
        return codeReply("Password changed");
    }

    private JsonObject upload(HttpExchange ex, StubUser me, JsonObject b) throws ApiError {
        String image = str(b, "image");
        int comma = image.indexOf(',');
        if (image.startsWith("data:") && comma > 0) {
            image = image.substring(comma + 1);        // data:image/jpeg;base64,....
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "invalid_image", "The image is not base64");
        }
        String[] type = imageType(bytes);
        if (type == null) {
            throw new ApiError(400, "invalid_image", "The data is not a PNG, JPEG, GIF or WebP image");
        }
        String path = "/files/profiles/" + me.id + "-" + (nextFileId++) + "." + type[1];
        files.put(path, new StoredFile(type[0], bytes, false));
        me.profile = origin(ex) + path;
        me.updatedAt = now();
        return ok("Profile picture updated", me, null);
    }

    private JsonObject forgotPassword(JsonObject b) throws ApiError {
        StubUser u = requireUser(str(b, "email"));
        makeOtp(u.email, resetOtps, "password reset");
        return codeReply("A code to reset your password was sent to " + u.email);
    }

    private JsonObject forgotPasswordVerify(JsonObject b) throws ApiError {
        StubUser u = requireUser(str(b, "email"));
        String otp = str(b, "otp");
        String password = str(b, "password");
        if (otp.isEmpty() || !otp.equals(resetOtps.get(u.email))) {
            throw new ApiError(400, "invalid_otp", "The code is wrong or has expired");
        }
        if (password.isEmpty()) {
            throw new ApiError(400, "invalid_password", "The new password is empty");
        }
        resetOtps.remove(u.email);
        u.password = password;
        u.verified = true;      // the code reached the mailbox
        u.updatedAt = now();
        return codeReply("Your password was reset");
    }

    // ---------------------------------------------------------------- invites and friends

    private JsonObject invite(StubUser me, JsonObject b) throws ApiError {
        StubUser to = byEmail(str(b, "email"));
        if (to == null) {
            throw new ApiError(404, "user_not_found", "No user has the email " + str(b, "email"));
        }
        if (to.id.equals(me.id)) {
            throw new ApiError(400, "invite_self", "You cannot invite yourself");
        }
        if (areFriends(me.id, to.id)) {
            throw new ApiError(409, "already_friends", "You and " + to.email + " are already contacts");
        }
        for (Invitation i : invitations.values()) {
            if (i.fromUserId.equals(me.id) && i.toUserId.equals(to.id)) {
                throw new ApiError(409, "already_invited", "You already invited " + to.email);
            }
        }
        String id = String.valueOf(nextInvitationId++);
        invitations.put(id, new Invitation(id, me.id, to.id, now()));
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("message", "Invitation sent to " + to.email);
        return r;
    }

    /** Pending invitations sent to the caller. */
    private JsonObject invitationsFor(StubUser me) {
        JsonArray data = new JsonArray();
        for (Invitation i : invitations.values()) {
            if (i.toUserId.equals(me.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("_id", i.id);
                o.add("fromUser", usersById.get(i.fromUserId).toJson(null));
                o.addProperty("toUser", i.toUserId);
                o.addProperty("isAccepted", false);
                o.addProperty("createdAt", i.createdAt);
                o.addProperty("updatedAt", i.createdAt);
                o.addProperty("__v", 0);
                data.add(o);
            }
        }
        return list(data, data.size() + " invitation(s)");
    }

    private JsonObject inviteAction(StubUser me, JsonObject b) throws ApiError {
        Invitation i = invitations.get(str(b, "invitationId"));
        if (i == null || !i.toUserId.equals(me.id)) {
            throw new ApiError(404, "invitation_not_found", "No such invitation");
        }
        String status = str(b, "status");
        if (!status.equals("accepted") && !status.equals("declined")) {
            throw new ApiError(400, "invalid_status", "status must be accepted or declined");
        }
        invitations.remove(i.id);
        StubUser from = usersById.get(i.fromUserId);
        if (status.equals("accepted")) {
            friendships.add(i.fromUserId + "|" + i.toUserId);
            friendships.add(i.toUserId + "|" + i.fromUserId);
            // an invitation the other way is settled too
            invitations.values().removeIf(x -> x.fromUserId.equals(me.id) && x.toUserId.equals(from.id));
        }
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("message", "Invitation from " + from.displayName() + " " + status);
        return r;
    }

    private JsonObject friends(StubUser me) {
        JsonArray data = new JsonArray();
        for (StubUser u : usersById.values()) {
            if (areFriends(me.id, u.id)) {
                JsonObject o = u.toJson(null);
                o.addProperty("status", online.contains(u.id) ? "online" : "offline");
                data.add(o);
            }
        }
        return list(data, data.size() + " contact(s)");
    }

    /** The caller's calls, newest first, as call detail records (RecentCallData). */
    private JsonObject recents(StubUser me) {
        JsonArray data = new JsonArray();
        for (int n = calls.size() - 1; n >= 0; n--) {
            Call c = calls.get(n);
            if (!c.fromExt.equals(me.extension) && !c.toExt.equals(me.extension)) {
                continue;
            }
            StubUser src = byExtension(c.fromExt);
            StubUser dst = byExtension(c.toExt);
            String uniqueId = (c.startMillis / 1000) + "." + c.id;
            JsonObject o = new JsonObject();
            o.addProperty("_id", c.id);
            o.addProperty("src", c.fromExt);
            o.addProperty("dst", c.toExt);
            o.addProperty("srcDisplay", src.displayName());
            o.addProperty("dstDisplay", dst.displayName());
            o.addProperty("srcImage", src.profile);
            o.addProperty("dstImage", dst.profile);
            o.addProperty("clid", "\"" + src.displayName() + "\" <" + c.fromExt + ">");
            o.addProperty("start", ISO.format(Instant.ofEpochMilli(c.startMillis)));
            o.addProperty("answer", ISO.format(Instant.ofEpochMilli(c.startMillis)));
            o.addProperty("end", ISO.format(Instant.ofEpochMilli(c.startMillis + c.durationSeconds * 1000L)));
            o.addProperty("duration", c.durationSeconds);
            o.addProperty("billsec", c.durationSeconds);
            o.addProperty("disposition", "ANSWERED");
            o.addProperty("channel", "SIP/" + c.fromExt + "-" + String.format("%08x", Integer.parseInt(c.id)));
            o.addProperty("dstchannel", "SIP/" + c.toExt + "-" + String.format("%08x", Integer.parseInt(c.id)));
            o.addProperty("dcontext", "from-internal");
            o.addProperty("lastapp", "Dial");
            o.addProperty("lastdata", "SIP/" + c.toExt);
            o.addProperty("amaflags", "DOCUMENTATION");
            o.addProperty("accountcode", "");
            o.addProperty("peeraccount", "");
            o.addProperty("userfield", "");
            o.addProperty("uniqueid", uniqueId);
            o.addProperty("linkedid", uniqueId);
            o.addProperty("sequence", Integer.parseInt(c.id));
            data.add(o);
        }
        return list(data, data.size() + " call(s)");
    }

    /** Recordings of calls between the caller and ofExtension, newest first (RecordingData). */
    private JsonObject recordings(StubUser me, String ofExtension) throws ApiError {
        if (ofExtension == null || ofExtension.isEmpty()) {
            throw new ApiError(400, "bad_request", "ofExtension is required");
        }
        JsonArray data = new JsonArray();
        for (int n = calls.size() - 1; n >= 0; n--) {
            Call c = calls.get(n);
            boolean between = (c.fromExt.equals(me.extension) && c.toExt.equals(ofExtension))
                    || (c.toExt.equals(me.extension) && c.fromExt.equals(ofExtension));
            if (between) {
                String at = ISO.format(Instant.ofEpochMilli(c.startMillis + c.durationSeconds * 1000L));
                JsonObject o = new JsonObject();
                o.addProperty("_id", c.id);
                o.addProperty("fromUser", c.fromExt);
                o.addProperty("toUser", c.toExt);
                o.addProperty("s3URL", c.recordingPath.substring("/files/".length()));
                o.addProperty("createdAt", at);
                o.addProperty("updatedAt", at);
                o.addProperty("__v", 0);
                data.add(o);
            }
        }
        return list(data, data.size() + " recording(s)");
    }

    private JsonObject signedRecording(HttpExchange ex, StubUser me, String id) throws ApiError {
        Call call = null;
        for (Call c : calls) {
            if (c.id.equals(id)) {
                call = c;
            }
        }
        if (call == null) {
            throw new ApiError(404, "recording_not_found", "No recording " + id);
        }
        if (!call.fromExt.equals(me.extension) && !call.toExt.equals(me.extension)) {
            throw new ApiError(403, "forbidden", "This recording is not yours");
        }
        String expires = String.valueOf(Instant.now().getEpochSecond() + SIGNED_URL_SECONDS);
        JsonObject r = new JsonObject();
        r.addProperty("data", origin(ex) + call.recordingPath + "?expires=" + expires
                + "&signature=" + sign(call.recordingPath, expires));
        r.addProperty("message", "Signed URL, valid for " + SIGNED_URL_SECONDS + " s");
        return r;
    }

    /** GET :4000/api/invite?to=ext[,ext...]&from=ext: asks the exchange to ring the others. */
    private JsonObject startPtt(StubUser me, String to, String from) throws ApiError {
        if (from == null || !from.equals(me.extension)) {
            throw new ApiError(400, "bad_request", "from must be your own extension " + me.extension);
        }
        if (to == null || to.isEmpty()) {
            throw new ApiError(400, "bad_request", "to is required");
        }
        List<String> ringing = new ArrayList<>();
        List<String> offline = new ArrayList<>();
        for (String ext : to.split(",")) {
            ext = ext.trim();
            if (ext.isEmpty() || ext.equals(me.extension)) {
                continue;       // the app lists the caller among the parties
            }
            StubUser u = byExtension(ext);
            if (u == null) {
                throw new ApiError(404, "user_not_found", "No user has extension " + ext);
            }
            if (!areFriends(me.id, u.id)) {
                throw new ApiError(403, "not_a_contact", u.displayName() + " is not one of your contacts");
            }
            (online.contains(u.id) ? ringing : offline).add(ext);
        }
        if (ringing.isEmpty()) {
            throw new ApiError(409, "user_offline",
                    offline.isEmpty() ? "Nobody to call" : "Not available: " + String.join(", ", offline));
        }
        System.out.println("[backend stand-in] push to talk " + me.extension + " -> " + ringing);
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("message", "Calling " + String.join(", ", ringing));
        r.addProperty("status", "ringing");
        return r;
    }

    private JsonObject versionReply() {
        JsonObject r = new JsonObject();
        r.addProperty("message", "Current release");
        r.addProperty("version", version);
        return r;
    }

    // ---------------------------------------------------------------- helpers

    private StubUser newUser(String email, String first, String last) {
        String id = String.valueOf(nextUserId++);
        StubUser u = new StubUser(id, String.valueOf(100 + Integer.parseInt(id)), email, now());
        u.firstName = first;
        u.lastName = last;
        usersById.put(id, u);
        return u;
    }

    private StubUser byEmail(String email) {
        String e = normEmail(email);
        for (StubUser u : usersById.values()) {
            if (u.email.equals(e)) {
                return u;
            }
        }
        return null;
    }

    private StubUser byExtension(String ext) {
        for (StubUser u : usersById.values()) {
            if (u.extension.equals(ext)) {
                return u;
            }
        }
        return null;
    }

    private StubUser requireUser(String email) throws ApiError {
        StubUser u = byEmail(email);
        if (u == null) {
            throw new ApiError(404, "user_not_found", "No account has the email " + email);
        }
        return u;
    }

    private boolean areFriends(String a, String b) {
        return friendships.contains(a + "|" + b);
    }

    private void makeOtp(String email, Map<String, String> kind, String what) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        kind.put(email, otp);
        lastOtp.put(email, otp);
        System.out.println("[backend stand-in] " + what + " OTP for " + email + ": " + otp);
    }

    private JsonObject idTokenClaims(String token) {
        String[] parts = token.split("\\.", -1);     // an unsigned JWT ends in an empty signature
        if (parts.length == 3) {
            try {
                String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                return new JsonParser().parse(json).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
        return new JsonObject();
    }

    private String sign(String path, String expires) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            byte[] h = mac.doFinal((path + "|" + expires).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean validSignature(String path, Map<String, String> q) {
        String expires = q.get("expires");
        String signature = q.get("signature");
        if (expires == null || signature == null || !expires.matches("\\d{1,18}")) {
            return false;
        }
        return Long.parseLong(expires) >= Instant.now().getEpochSecond() && sign(path, expires).equals(signature);
    }

    /** {mime, extension} from the first bytes, or null. */
    private static String[] imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return new String[] {"image/png", "png"};
        }
        if (b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
            return new String[] {"image/jpeg", "jpg"};
        }
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return new String[] {"image/gif", "gif"};
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return new String[] {"image/webp", "webp"};
        }
        return null;
    }

    private JsonObject ok(String message, StubUser u, String token) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("success", true);
        r.addProperty("message", message);
        r.add("data", u.toJson(token));
        return r;
    }

    private static JsonObject codeReply(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("success", true);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject list(JsonArray data, String message) {
        JsonObject r = new JsonObject();
        r.add("data", data);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject error(String message, String errCode) {
        JsonObject r = new JsonObject();
        r.addProperty("message", message);
        r.addProperty("errCode", errCode);
        r.addProperty("success", false);
        return r;
    }

    /** The key's value as a trimmed string; "" if it holds none. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    private static String normEmail(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static String now() {
        return ISO.format(Instant.now());
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
