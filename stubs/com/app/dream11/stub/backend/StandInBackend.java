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
        graphQlData.put("BlockMutation",
                "{\"blockV2\":{\"__typename\":\"BlockResponse\",\"message\":\"Blocked\",\"status\":\"BLOCK\"}}");
        // chat
        graphQlData.put("MessageRequestCountQuery", "{\"messageRequestCount\":2}");
        graphQlData.put("FetchUnreadCountOfAGroup", "{\"channelUnreadMessageCount\":3}");
        graphQlData.put("DeclineAndBlockRequestMutation", "{\"declineAndBlockRequest\":true}");
        graphQlData.put("IsUserBannedFromChat",
                "{\"isUserBannedFromChat\":{\"__typename\":\"ChatBanStatus\",\"status\":false,\"muteEndDate\":null}}");
        // contact sync
        graphQlData.put("PhonebookSyncMutation",
                "{\"phoneBookSyncV1\":{\"__typename\":\"PhoneBookSyncResponse\",\"edges\":[{\"__typename\":\"PhoneBookEdge\","
                        + "\"id\":2002,\"isCurrentUser\":false,\"mobileNumber\":\"9000000001\",\"teamName\":\"Team Two\","
                        + "\"userGuid\":\"guid-2002\",\"myConnectionStatus\":\"BLOCKED_BY\",\"userFullName\":\"User Two\","
                        + "\"artwork\":[{\"__typename\":\"Artwork\",\"src\":\"\"}]}]}}");

        restBodies.put("games", "[]");
        restBodies.put("apicacheconfiguration", "{}");
        restBodies.put("configData", "{}");
        restBodies.put("user/experiments", "{\"data\":[]}");
        restBodies.put("init/v3", "{}");
        restBodies.put("auth/logout", "{}");
        // The renewal reply carries the new access token under the name the app reads (accessToken).
        restBodies.put("refreshToken", "{\"accessToken\":\"local-access-token\",\"refreshToken\":\"local-refresh-token\"}");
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
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && refusedTokens.contains(auth) && !path.equals("refreshToken")) {
                reply(exchange, 401, "{\"error\":{\"code\":\"TOKEN_EXPIRED\"}}");
            } else if (path.equals("graphql")) {
                reply(exchange, 200, graphQl(body));
            } else if (path.equals("checkSession") || path.equals("markConsent")) {
                signInProvider(exchange, path, auth, body);
            } else if (path.equals("timestamp")) {
                reply(exchange, 200, "{\"timestamp\":" + System.currentTimeMillis() + "}");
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
     * empty session id is invalid input, code 35; no access token means logged out, code 3), and a
     * marked consent redirects (302) with an authorisation code made from the session id.
     */
    private void signInProvider(HttpExchange exchange, String path, String auth, String body) throws IOException {
        String sessionId = path.equals("checkSession")
                ? queryParameter(exchange.getRequestURI().getRawQuery(), "preAuthSessionId")
                : JsonParser.parseString(body).getAsJsonObject().get("preAuthSessionId").getAsString();
        if (auth == null || auth.isEmpty()) {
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
            sentOtps.put(variables.get("mobileNumber").getAsString(),
                    String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000)));
        } else if ("verifyMobileValidateOTP".equals(name)) {
            String sent = variables.has("mobileNumber") ? sentOtps.get(variables.get("mobileNumber").getAsString()) : null;
            if (sent == null || !variables.has("otp") || !sent.equals(variables.get("otp").getAsString())) {
                return "{\"data\":null,\"errors\":[{\"message\":\"The OTP entered is incorrect\"}]}";
            }
            sentOtps.remove(variables.get("mobileNumber").getAsString());
            return "{\"data\":{\"verifyMobileValidateOTP\":{\"__typename\":\"VerifyMobileValidateOTPResponse\",\"successful\":\"true\"}}}";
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
