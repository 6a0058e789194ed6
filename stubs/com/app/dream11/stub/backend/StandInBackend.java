// Stand-in for the game's backend (the real server can't be had): a small local HTTP server that
// answers the app's GraphQL operations by operation name, and the REST endpoints of
// core/service/HttpInterface, and the promotion banners' artwork (banners/<id>.png). It holds what
// the server holds: its users (the signed-in one found by
// the access token it issued), who follows and blocks whom, the DM requests between users, the
// chat messages, reads and group additions its chat webhooks reported, the group leaderboard ranks, the game's tours, matches and contests, and the
// sign-in provider's consents; answers are made from that. Start it, then point the app at it
// through the "app.backend.url" setting (o.BackendSettings); start() does both.
package com.app.dream11.stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInBackend {
    public static final String BASE_URL_PROPERTY = "app.backend.url";
    public static final int DEFAULT_PORT = 8080;

    private static final Pattern OPERATION_IN_DOCUMENT = Pattern.compile("(?:query|mutation|subscription)\\s+(\\w+)");

    /** What the server holds (users, follows, DM requests, the game's catalogue ...); GraphQL answers come from it. */
    private final BackendStore store = new BackendStore();
    /** REST bodies by path (without the leading slash). */
    private final Map<String, String> restBodies = new ConcurrentHashMap<>();
    private HttpServer server;
    /** Access tokens the stand-in refuses as expired (401) on every call but the token renewal. */
    private final java.util.Set<String> refusedTokens = ConcurrentHashMap.newKeySet();
    /** The sign-in provider's pre-auth sessions (opened by partners' servers), with the partner's client id. */
    private final Map<String, String> preAuthSessions = new ConcurrentHashMap<>();
    /** "userId|clientId": the user consented to sign in to that partner client. */
    private final java.util.Set<String> consents = ConcurrentHashMap.newKeySet();
    /** The experiments the server runs, by name (apiPath): their variables. */
    private final Map<String, JsonObject> experiments = new ConcurrentHashMap<>();
    /** The events posted to /process, oldest first, each as {"eventName", "props"} (either uploader's). */
    private final java.util.List<JsonObject> events = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The refresh tokens the renewal was asked with, oldest first. */
    private final java.util.List<String> renewals = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The paths asked for, oldest first. */
    private final java.util.List<String> requested = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** How far the server's clock (/timestamp) is ahead of this machine's. */
    private volatile long clockAheadMillis;
    /** The variables of the last call of each GraphQL operation, by name. */
    private final Map<String, JsonObject> receivedVariables = new ConcurrentHashMap<>();

    public StandInBackend() {
        restBodies.put("games", "[{\"id\":\"1\",\"gameId\":\"1\",\"gameName\":\"Cricket\",\"wlsId\":\"1\",\"wlsSlug\":\"cricket\"},"
                + "{\"id\":\"2\",\"gameId\":\"2\",\"gameName\":\"Football\",\"wlsId\":\"2\",\"wlsSlug\":\"football\"}]");
        restBodies.put("apicacheconfiguration", "{\"globalCategoryVersionKey\":\"globalCategoryVersion\",\"globalCategoryVersion\":\"1\","
                + "\"apiCategoryList\":[{\"category\":\"home\",\"categoryVersion\":\"1\"}]}");
        // The events client config: the destinations events go to, with their weights.
        restBodies.put("configData", "{\"data\":{\"config\":{\"destinations\":[\"IN_HOUSE\"],\"weights\":{\"IN_HOUSE\":100}}}}");
        // The plugin SDK's feature flags: one flag group, its values and the keys targeted at the user.
        restBodies.put("featureFlags", "{\"flags\":[{\"name\":\"home\",\"flag\":{\"show_banner\":{\"value\":true}},"
                + "\"targets\":[\"show_banner\"]}]}");
        restBodies.put("init/v3", "{}");
        restBodies.put("auth/logout", "{}");
    }

    /** Adds a registered user, found by the phone-book sync when its mobile number is sent; its fields may be changed. */
    public BackendStore.User registerUser(int id, String mobileNumber, String teamName, String fullName) {
        return store.registerUser(id, mobileNumber, teamName, fullName);
    }

    /** The user the server keeps under this id (null when none); its fields may be changed as the server's data. */
    public BackendStore.User user(int id) {
        return store.user(id);
    }

    /** Signs the user in (what the login answers): the access token the server issued for them. */
    public String signIn(int userId) {
        return store.signIn(userId);
    }

    /** A DM request user [fromUserId] sent to [toUserId] on the chat channel [channelUrl] (what the send-request call stores). */
    public void messageRequest(String channelUrl, int fromUserId, int toUserId) {
        store.messageRequest(channelUrl, fromUserId, toUserId);
    }

    /** The chat server's webhook: a message from [senderId] was posted to [channelUrl]. */
    public void chatMessagePosted(String channelUrl, String senderId) {
        store.chatMessagePosted(channelUrl, senderId);
    }

    /** The chat server's webhook: [userId] read [channelUrl] up to its last message. */
    public void chatChannelRead(String channelUrl, String userId) {
        store.chatChannelRead(channelUrl, userId);
    }

    /** The chat server's webhook: [inviterId] added [userIds] to [channelUrl] (made the group with them, or invited them). */
    public void chatMembersAdded(String channelUrl, String inviterId, java.util.List<String> userIds) {
        store.chatMembersAdded(channelUrl, inviterId, userIds);
    }

    /** User [userId]'s rank in the leaderboard of the group [channelUrl] for a tour (rankChange INC, DEC or NONE; a pot above 0 is its prize pot in rupees). */
    public void groupRank(String channelUrl, int userId, int tourId, String tourName, int rank, String rankChange, double pot) {
        store.groupRank(channelUrl, userId, tourId, tourName, rank, rankChange, pot);
    }

    /** Joins the chat server the backend tells about answered DM requests, group admins and left DMs. */
    public void joinChatServer(BackendStore.ChatServer chat) {
        store.joinChatServer(chat);
    }

    /** A partner's server opens a pre-auth session for its client [clientId]: the session id it hands its app. */
    public String preAuthSession(String clientId) {
        String sessionId = "s-" + java.util.UUID.randomUUID();
        preAuthSessions.put(sessionId, clientId);
        return sessionId;
    }

    /** Runs an experiment (its variables as JSON) for every device that asks for it. */
    public void runExperiment(String name, String variablesJson) {
        experiments.put(name, JsonParser.parseString(variablesJson).getAsJsonObject());
    }

    /** The events uploaded so far (to /process), oldest first, each as {"eventName", "props"}. */
    public java.util.List<JsonObject> uploadedEvents() {
        return new java.util.ArrayList<>(events);
    }

    /** The paths asked for so far (without the leading slash), oldest first. */
    public java.util.List<String> requestedPaths() {
        return new java.util.ArrayList<>(requested);
    }

    /** Sets the server's clock this far ahead of this machine's. */
    public void setClockAhead(long millis) {
        clockAheadMillis = millis;
    }

    /** The refresh tokens the token renewal was asked with, oldest first. */
    public java.util.List<String> renewalsAskedWith() {
        return new java.util.ArrayList<>(renewals);
    }

    /** Makes calls carrying this access token fail as expired (401), as the backend does for an old token. */
    public void refuseToken(String accessToken) {
        refusedTokens.add("Bearer " + accessToken);
    }

    /** The OTP last sent to this mobile number by verifyMobileSendOTP (what its SMS says); null when none. */
    public String otpSentTo(String mobileNumber) {
        return store.otpSentTo(mobileNumber);
    }

    /** The variables of the last call of a GraphQL operation the backend took; null when none came. */
    public JsonObject lastVariables(String operationName) {
        return receivedVariables.get(operationName);
    }

    /** Replaces or adds the body answered for a REST path such as "games". */
    public void answerRest(String path, String bodyJson) {
        restBodies.put(path, bodyJson);
    }

    /**
     * Starts on the loopback interface (port 0 picks a free one), points the app's base-URL
     * setting at it and returns that URL.
     */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        String url = baseUrl();
        store.baseUrl = url;
        System.setProperty(BASE_URL_PROPERTY, url);
        return url;
    }

    public synchronized String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String body = read(exchange.getRequestBody());
        requested.add(path);
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] artwork = store.artwork(path);
            if (auth != null && refusedTokens.contains(auth) && !path.equals("refreshToken")) {
                reply(exchange, 401, "{\"error\":{\"code\":\"TOKEN_EXPIRED\"}}");
            } else if (path.equals("graphql")) {
                reply(exchange, 200, graphQl(body, auth));
            } else if (path.equals("checkSession") || path.equals("markConsent")) {
                signInProvider(exchange, path, auth, body);
            } else if (path.equals("process")) {
                reply(exchange, 200, uploadEvents(body));
            } else if (path.equals("refreshToken")) {
                renewToken(exchange, body, auth);
            } else if (path.equals("user/experiments") && !restBodies.containsKey(path)) {
                reply(exchange, 200, experimentsAskedFor(body));
            } else if (path.equals("timestamp")) {
                reply(exchange, 200, "{\"timestamp\":" + (System.currentTimeMillis() + clockAheadMillis) + "}");
            } else if (artwork != null) {
                reply(exchange, 200, "image/png", artwork);
            } else if (restBodies.containsKey(path)) {
                reply(exchange, 200, restBodies.get(path));
            } else {
                reply(exchange, 404, "{\"error\":\"not served by the stand-in: /" + path + "\"}");
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    /**
     * The sign-in provider's calls for the signed-in caller (no access token, or a bearer with no token, means logged
     * out, code 3; a session no partner opened is invalid input, code 35): a pre-auth session is checked (204
     * once the user consented to the session's client, else consent is asked for, code 37), and a
     * marked consent is kept for the user and that client and redirects (302) with an authorisation
     * code made from the session id.
     */
    private void signInProvider(HttpExchange exchange, String path, String auth, String body) throws IOException {
        JsonObject marked = path.equals("checkSession") ? null : JsonParser.parseString(body).getAsJsonObject();
        String sessionId = marked == null
                ? queryParameter(exchange.getRequestURI().getRawQuery(), "preAuthSessionId")
                : marked.get("preAuthSessionId").getAsString();
        String clientId = sessionId == null ? null : preAuthSessions.get(sessionId);
        String consent = store.signedIn(auth).id + "|" + clientId;
        if (auth == null || auth.replaceFirst("^Bearer", "").trim().isEmpty()) {
            reply(exchange, 401, "{\"error\":{\"code\":3,\"message\":\"USER_LOGGED_OUT\"}}");
        } else if (clientId == null) {
            reply(exchange, 400, "{\"error\":{\"code\":35,\"message\":\"INVALID_PRE_AUTH_SESSION\"}}");
        } else if (marked != null && marked.has("consent") && marked.get("consent").getAsBoolean()) {
            consents.add(consent);
            exchange.getResponseHeaders().set("Location", baseUrl() + "consent?code=code-" + sessionId);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        } else if (marked != null || !consents.contains(consent)) {
            reply(exchange, 403, "{\"error\":{\"code\":37,\"message\":\"CONSENT_REQUIRED\"}}");
        } else {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        }
    }

    /** An events upload: a batch {"events": [{"eventName", "props"}]} from either of the app's uploaders. */
    private String uploadEvents(String body) {
        for (com.google.gson.JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("events")) {
            events.add(element.getAsJsonObject());
        }
        return "{\"status\":\"Success\"}";
    }

    /** The token renewal: a refresh token gets a new access token; an empty one is refused (401). */
    private void renewToken(HttpExchange exchange, String body, String auth) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String refreshToken = request.has("refreshToken") && !request.get("refreshToken").isJsonNull()
                ? request.get("refreshToken").getAsString() : "";
        renewals.add(refreshToken);
        if (refreshToken.isEmpty()) {
            reply(exchange, 401, "{\"error\":{\"code\":\"INVALID_REFRESH_TOKEN\"}}");
            return;
        }
        String accessToken = "access-" + java.util.UUID.randomUUID();
        store.renewed(auth, accessToken);
        reply(exchange, 200, "{\"accessToken\":\"" + accessToken + "\",\"refreshToken\":\"" + refreshToken + "\"}");
    }

    /** The experiments asked for by name (apiPaths) that the server runs; all of them when none are named. */
    private String experimentsAskedFor(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        java.util.Set<String> asked = new java.util.HashSet<>();
        if (request.has("apiPaths")) request.getAsJsonArray("apiPaths").forEach(p -> asked.add(p.getAsString()));
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        experiments.forEach((name, variables) -> {
            if (asked.isEmpty() || asked.contains(name)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("apiPath", name);
                entry.addProperty("experimentId", "exp-" + name);
                entry.addProperty("variantName", "variant");
                entry.add("variables", variables);
                data.add(entry);
            }
        });
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private static String queryParameter(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private String graphQl(String body, String auth) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String name = request.has("operationName") && !request.get("operationName").isJsonNull()
                ? request.get("operationName").getAsString() : null;
        if (name == null && request.has("query")) {
            Matcher m = OPERATION_IN_DOCUMENT.matcher(request.get("query").getAsString());
            if (m.find()) name = m.group(1);
        }
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        if (name != null) receivedVariables.put(name, variables);
        try {
            com.google.gson.JsonElement data = name == null ? null : store.answer(name, variables, store.signedIn(auth));
            if (data == null) {
                return "{\"data\":null,\"errors\":[{\"message\":\"operation not served by the stand-in: " + name + "\"}]}";
            }
            return "{\"data\":" + data + "}";
        } catch (BackendStore.Refused refused) {
            JsonObject error = new JsonObject();
            error.addProperty("message", refused.getMessage());
            if (refused.msgCode != null) error.addProperty("msgCode", refused.msgCode);
            return "{\"data\":null,\"errors\":[" + error + "]}";
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        reply(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own: optional argument is the port (default 8080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInBackend backend = new StandInBackend();
        System.out.println("Stand-in backend on " + backend.start(port));
    }
}
