// Stand-in for the game's backend (the real server can't be had): a small local HTTP server that
// answers the app's GraphQL operations by operation name with plain canned JSON, and the REST
// endpoints of core/service/HttpInterface. Start it, then point the app at it through the
// "app.backend.url" setting (o.BackendSettings); start() does both.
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

    /** GraphQL "data" objects by operation name (as the operation classes send it). */
    private final Map<String, String> graphQlData = new ConcurrentHashMap<>();
    /** REST bodies by path (without the leading slash). */
    private final Map<String, String> restBodies = new ConcurrentHashMap<>();
    private HttpServer server;
    /** Access tokens the stand-in refuses as expired (401) on every call but the token renewal. */
    private final java.util.Set<String> refusedTokens = ConcurrentHashMap.newKeySet();
    /** The last OTP sent to each mobile number (the SMS the real server sends); validation compares with it. */
    private final Map<String, String> sentOtps = new ConcurrentHashMap<>();
    /** The mobile number the signed-in user (the chat's user 1001) verified with its OTP; null until then. */
    private volatile String verifiedMobile;
    /** Registered users by mobile number (the phone-book sync answers with those among the sent numbers). */
    private final Map<String, JsonObject> usersByMobile = new ConcurrentHashMap<>();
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
        // login/auth
        graphQlData.put("verifyMobileSendOTP",
                "{\"verifyMobileSendOTP\":{\"__typename\":\"VerifyMobileSendOTPResponse\",\"successful\":\"true\"}}");
        // session/user
        graphQlData.put("FetchUserLang",
                "{\"userLangPref\":{\"__typename\":\"UserLangPref\",\"preferredLang\":\"en\",\"success\":true}}");
        graphQlData.put("ChatAuthParams",
                "{\"me\":{\"__typename\":\"User\",\"sendBirdToken\":{\"__typename\":\"SendBirdToken\",\"userId\":\"1001\",\"token\":\"local-chat-token\"}}}");
        // home/match feed
        graphQlData.put("FetchMatchInfoFromTourIdQuery",
                "{\"tours\":[{\"__typename\":\"Tour\",\"NextActiveMatchDetails\":{\"__typename\":\"Match\",\"id\":101}}]}");
        // contests
        graphQlData.put("ContestInfo",
                "{\"contestInfo\":{\"__typename\":\"Contest\",\"entryFee\":{\"__typename\":\"Money\",\"amount\":49.0},"
                        + "\"contestCategory\":\"FREE\",\"id\":\"c-1\",\"contestSize\":100,\"contestType\":\"public\","
                        + "\"parentLeagueId\":null,\"tour\":{\"__typename\":\"Tour\",\"id\":7},\"isMultipleEntry\":false,"
                        + "\"prizeDistributionTemplateId\":3,\"numberOfWinners\":10,"
                        + "\"prizeAmount\":{\"__typename\":\"Money\",\"amount\":4000.0},"
                        + "\"match\":{\"__typename\":\"Match\",\"id\":101},\"isGuaranteed\":true}}");
        // offers/tier
        graphQlData.put("DiscountDetailsQuery",
                "{\"discountDetails\":[{\"__typename\":\"DiscountDetail\",\"globalAmountLimit\":100,\"discountPercent\":10,"
                        + "\"endTime\":\"2030-01-01T00:00:00Z\"}]}");
        // profile/privacy/follow
        graphQlData.put("followMutation",
                "{\"follow\":{\"__typename\":\"FollowResponse\",\"status\":\"FOLLOWING\",\"responseMessage\":\"Followed\"}}");
        graphQlData.put("UnblockMutation",
                "{\"unblock\":{\"__typename\":\"UnblockResponse\",\"message\":\"Unblocked\",\"status\":\"FOLLOW\"}}");
        graphQlData.put("UnblockAndFollowMutation",
                "{\"unblockAndFollow\":{\"__typename\":\"ActionResponse\",\"status\":\"FOLLOWING\",\"responseMessage\":\"Unblocked and followed\"}}");
        graphQlData.put("UserAffinityQuery",
                "{\"getUserAffinity\":[{\"__typename\":\"SportInfo\",\"sportId\":1,\"siteId\":1}],\"getGHUserType\":null}");
        graphQlData.put("BlockMutation",
                "{\"blockV2\":{\"__typename\":\"BlockResponse\",\"message\":\"Blocked\",\"status\":\"BLOCK\"}}");
        // chat
        graphQlData.put("MessageRequestCountQuery", "{\"messageRequestCount\":2}");
        graphQlData.put("FetchUnreadCountOfAGroup", "{\"channelUnreadMessageCount\":3}");
        graphQlData.put("DeclineAndBlockRequestMutation", "{\"declineAndBlockRequest\":true}");
        graphQlData.put("IsUserBannedFromChat",
                "{\"isUserBannedFromChat\":{\"__typename\":\"ChatBanStatus\",\"status\":false,\"muteEndDate\":null}}");
        // contact sync
        registerUser(2002, "9000000001", "Team Two", "User Two", "BLOCKED_BY");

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

    /** Adds a registered user, found by the phone-book sync when its mobile number is sent. */
    public void registerUser(int id, String mobileNumber, String teamName, String fullName, String connectionStatus) {
        JsonObject user = new JsonObject();
        user.addProperty("__typename", "PhoneBookEdge");
        user.addProperty("id", id);
        user.addProperty("isCurrentUser", false);
        user.addProperty("mobileNumber", mobileNumber);
        user.addProperty("teamName", teamName);
        user.addProperty("userGuid", "guid-" + id);
        user.addProperty("myConnectionStatus", connectionStatus);
        user.addProperty("userFullName", fullName);
        user.add("artwork", JsonParser.parseString("[{\"__typename\":\"Artwork\",\"src\":\"\"}]"));
        usersByMobile.put(mobileNumber, user);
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

    /** Replaces or adds the "data" answered for a GraphQL operation; null leaves it unserved (tests use this). */
    public void answer(String operationName, String dataJson) {
        if (dataJson == null) graphQlData.remove(operationName);
        else graphQlData.put(operationName, dataJson);
    }

    /** Makes calls carrying this access token fail as expired (401), as the backend does for an old token. */
    public void refuseToken(String accessToken) {
        refusedTokens.add("Bearer " + accessToken);
    }

    /** The OTP last sent to this mobile number by verifyMobileSendOTP (what its SMS says); null when none. */
    public String otpSentTo(String mobileNumber) {
        return sentOtps.get(mobileNumber);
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
            if (auth != null && refusedTokens.contains(auth) && !path.equals("refreshToken")) {
                reply(exchange, 401, "{\"error\":{\"code\":\"TOKEN_EXPIRED\"}}");
            } else if (path.equals("graphql")) {
                reply(exchange, 200, graphQl(body));
            } else if (path.equals("checkSession") || path.equals("markConsent")) {
                signInProvider(exchange, path, auth, body);
            } else if (path.equals("process")) {
                reply(exchange, 200, uploadEvents(body));
            } else if (path.equals("refreshToken")) {
                renewToken(exchange, body);
            } else if (path.equals("user/experiments") && !restBodies.containsKey(path)) {
                reply(exchange, 200, experimentsAskedFor(body));
            } else if (path.equals("timestamp")) {
                reply(exchange, 200, "{\"timestamp\":" + (System.currentTimeMillis() + clockAheadMillis) + "}");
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
     * The sign-in provider's calls: a pre-auth session is checked for the signed-in caller (204; an
     * empty session id is invalid input, code 35; no access token (no header, or a bearer with no token)
     * means logged out, code 3), and a
     * marked consent redirects (302) with an authorisation code made from the session id.
     */
    private void signInProvider(HttpExchange exchange, String path, String auth, String body) throws IOException {
        String sessionId = path.equals("checkSession")
                ? queryParameter(exchange.getRequestURI().getRawQuery(), "preAuthSessionId")
                : JsonParser.parseString(body).getAsJsonObject().get("preAuthSessionId").getAsString();
        if (auth == null || auth.replaceFirst("^Bearer", "").trim().isEmpty()) {
            reply(exchange, 401, "{\"error\":{\"code\":3,\"message\":\"USER_LOGGED_OUT\"}}");
        } else if (sessionId == null || sessionId.isEmpty()) {
            reply(exchange, 400, "{\"error\":{\"code\":35,\"message\":\"INVALID_PRE_AUTH_SESSION\"}}");
        } else if (path.equals("checkSession")) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        } else {
            exchange.getResponseHeaders().set("Location", baseUrl() + "consent?code=code-" + sessionId);
            exchange.sendResponseHeaders(302, -1);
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
    private void renewToken(HttpExchange exchange, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String refreshToken = request.has("refreshToken") && !request.get("refreshToken").isJsonNull()
                ? request.get("refreshToken").getAsString() : "";
        renewals.add(refreshToken);
        if (refreshToken.isEmpty()) {
            reply(exchange, 401, "{\"error\":{\"code\":\"INVALID_REFRESH_TOKEN\"}}");
            return;
        }
        String accessToken = "access-" + java.util.UUID.randomUUID();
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

    /** The phone-book sync: the registered users among the sent numbers. */
    private String phoneBookSync(JsonObject variables) {
        com.google.gson.JsonArray edges = new com.google.gson.JsonArray();
        if (variables.has("phoneNumber") && variables.get("phoneNumber").isJsonArray()) {
            for (com.google.gson.JsonElement number : variables.getAsJsonArray("phoneNumber")) {
                JsonObject user = usersByMobile.get(number.getAsString());
                if (user != null) edges.add(user);
            }
        }
        return "{\"data\":{\"phoneBookSyncV1\":{\"__typename\":\"PhoneBookSyncResponse\",\"edges\":" + edges + "}}}";
    }

    /** The signed-in user: its mobile number and whether it is verified follow the OTP it validated. */
    private String me() {
        JsonObject me = new JsonObject();
        me.addProperty("__typename", "User");
        me.addProperty("id", 1001);
        me.addProperty("teamName", "Team One");
        me.addProperty("showOnboarding", false);
        me.addProperty("verified", "UNKNOWN__");
        me.addProperty("isMobileVerified", verifiedMobile != null);
        me.addProperty("mobileNumber", verifiedMobile);
        return me.toString();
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

    private String graphQl(String body) {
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
        if ("verifyMobileSendOTP".equals(name) && variables.has("mobileNumber")) {
            String number = variables.get("mobileNumber").getAsString();
            if (number.equals(verifiedMobile) || usersByMobile.containsKey(number)) {
                return "{\"data\":null,\"errors\":[{\"message\":\"This mobile number is already in use\",\"msgCode\":\"MG307\"}]}";
            }
            sentOtps.put(number,
                    String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000)));
        } else if ("PhonebookSyncMutation".equals(name)) {
            return phoneBookSync(variables);
        } else if ("verifyMobileValidateOTP".equals(name)) {
            String sent = variables.has("mobileNumber") ? sentOtps.get(variables.get("mobileNumber").getAsString()) : null;
            if (sent == null || !variables.has("otp") || !sent.equals(variables.get("otp").getAsString())) {
                return "{\"data\":null,\"errors\":[{\"message\":\"The OTP entered is incorrect\"}]}";
            }
            verifiedMobile = variables.get("mobileNumber").getAsString();
            sentOtps.remove(verifiedMobile);
            return "{\"data\":{\"verifyMobileValidateOTP\":{\"__typename\":\"VerifyMobileValidateOTPResponse\",\"successful\":\"true\"}}}";
        } else if ("MeQuery".equals(name)) {
            return "{\"data\":{\"me\":" + me() + "}}";
        }
        String data = name == null ? null : graphQlData.get(name);
        if (data == null) {
            return "{\"data\":null,\"errors\":[{\"message\":\"operation not served by the stand-in: " + name + "\"}]}";
        }
        return "{\"data\":" + data + "}";
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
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
