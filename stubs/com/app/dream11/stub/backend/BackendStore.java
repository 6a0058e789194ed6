// Stand-in (part of StandInBackend, the game's backend that can't be had): what that server holds
// and how each GraphQL operation the app runs (o/GraphQLRepository) answers from it, in the shape
// the operation class parses. It holds the users (the signed-in one is the access token's user,
// user 1001 when the call carries a token the server did not issue), who follows and blocks whom,
// the DM requests between users and their answers, who added each user to a chat channel (its chat
// webhook's report) and the user's answer there, group admins, each user's group leaderboard ranks,
// the chat messages and reads its chat webhooks reported, the game's tour, match and
// contest, and the OTPs it sent. What the real backend tells the chat server goes through the
// ChatServer hook (the chat stand-in joins it; nothing is told while none is joined).
// PhoneBookSyncV2 is not served: its numbers come encrypted with the app's cipher, whose key stays hidden.
package com.app.dream11.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers each named GraphQL operation from in-memory state: answer switches on the name, reads
 * variables through helpers that give null, -1 or false for a missing or JSON-null key, builds
 * replies with obj, and falls back to plainData's fixed JSON or null. signedIn maps a token issued
 * by signIn or renewed to its user, else to user 1001. Refusals are thrown as Refused with a
 * message and optional code. Follows, blocks, requests, statuses, admins, ranks, reads and OTPs
 * sit in concurrent maps keyed like "a>b" or "channelUrl|userId"; request answers, DM exits and
 * admin changes go to the joined ChatServer.
 */
public final class BackendStore {
    /** The user a call is answered for when it carries no token the server issued. */
    static final int DEFAULT_USER = 1001;

    /** A user of the game as the server keeps them; the guid is "guid-" + id. */
    public static final class User {
        public final int id;
        public final String guid;
        public String teamName;
        public String fullName;
        public String mobileNumber;
        public boolean mobileVerified;
        public String userType = "NORMAL";
        public String ghUserType = "REGULAR";
        public String language = "en";
        /** The sports the user plays, each {sportId, siteId}. */
        public final List<int[]> sports = new CopyOnWriteArrayList<>();

        User(int id, String teamName, String fullName, String mobileNumber) {
            this.id = id;
            this.guid = "guid-" + id;
            this.teamName = teamName;
            this.fullName = fullName;
            this.mobileNumber = mobileNumber;
            this.mobileVerified = mobileNumber != null;
        }
    }

    /** What the backend tells the chat server (the real backend calls the chat platform's API). */
    public interface ChatServer {
        /** User [userId] answered the DM request on [channelUrl]: accepted or declined. */
        default void requestAnswered(String channelUrl, String userId, boolean accepted) {
        }

        /** [userIds] were made operators of the group [channelUrl] (made) or are no longer (not made). */
        default void operatorsChanged(String channelUrl, List<String> userIds, boolean made) {
        }

        /** User [userId] left the DM [channelUrl]. */
        default void left(String channelUrl, String userId) {
        }
    }

    /** A DM request from one user to another on a chat channel; its state follows the answer. */
    private static final class MessageRequest {
        final int from;
        final int to;
        volatile String state = "PENDING";

        MessageRequest(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    /** An answer the server refuses with a GraphQL error (no data). */
    static final class Refused extends RuntimeException {
        final String msgCode;

        Refused(String message, String msgCode) {
            super(message);
            this.msgCode = msgCode;
        }
    }

    private final Map<Integer, User> users = new ConcurrentHashMap<>();
    /** Access tokens the server issued, with their user's id. */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** "a>b": user a follows user b. */
    private final Set<String> follows = ConcurrentHashMap.newKeySet();
    /** "a>b": user a blocked user b. */
    private final Set<String> blocks = ConcurrentHashMap.newKeySet();
    private final Map<String, MessageRequest> requests = new ConcurrentHashMap<>();
    /** "channelUrl|userId": the user's status in the channel (Continue, Exit, BlockAndExit). */
    private final Map<String, String> channelStatus = new ConcurrentHashMap<>();
    /** "channelUrl|userId": who added the user to the channel (the chat webhook's report). */
    private final Map<String, Integer> addedBy = new ConcurrentHashMap<>();
    /** "channelUrl|userId": the user's ranks in the group's leaderboard, one per tour. */
    private final Map<String, Map<Integer, JsonObject>> groupRanks = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> groupAdmins = new ConcurrentHashMap<>();
    /** The senders of the messages posted to each channel, oldest first (the chat webhook's reports). */
    private final Map<String, List<String>> posted = new ConcurrentHashMap<>();
    /** "channelUrl|userId": how many of the channel's messages the user has read. */
    private final Map<String, Integer> readUpTo = new ConcurrentHashMap<>();
    /** The last OTP sent to each mobile number (the SMS the real server sends); validation compares with it. */
    private final Map<String, String> sentOtps = new ConcurrentHashMap<>();
    /** Answers that depend on nothing the server holds, by operation name. */
    private final Map<String, String> plainData = new ConcurrentHashMap<>();
    private volatile ChatServer chatServer = new ChatServer() { };
    private final AtomicInteger tokens = new AtomicInteger();

    /** The site's promotion banners: id, title, the in-app page it opens and the colour of its plain artwork (banners/<id>.png). */
    private static final Object[][] BANNERS = {
            {5, "Weekend Cup: free entry", "https://www.fantasyapp.example/cricket/privatecontest", 0xD32F2F},
            {6, "Refer a friend: both get a bonus", "https://www.fantasyapp.example/cricket/refer", 0x1976D2}};
    /** The backend's base URL (set when it starts): the banners' artwork is served from it. */
    volatile String baseUrl;

    // The game's catalogue: one tour with its next match and a contest in it.
    private static final int TOUR_ID = 7;
    private static final int MATCH_ID = 101;
    private static final String CONTEST_ID = "c-1";
    private static final String INVITE_CODE = "WEEKEND49";
    private static final String MATCH_START = "2030-01-01T10:00:00.000Z";

    BackendStore() {
        users.put(DEFAULT_USER, new User(DEFAULT_USER, "Team One", "User One", null));
        users.get(DEFAULT_USER).sports.add(new int[]{1, 1});
        registerUser(2002, "9000000001", "Team Two", "User Two");

        plainData.put("verifyMobileSendOTP",
                "{\"verifyMobileSendOTP\":{\"__typename\":\"VerifyMobileSendOTPResponse\",\"successful\":\"true\"}}");
        plainData.put("ContestInfo",
                "{\"contestInfo\":{\"__typename\":\"Contest\",\"entryFee\":{\"__typename\":\"Money\",\"amount\":49.0},"
                        + "\"contestCategory\":\"FREE\",\"id\":\"c-1\",\"contestSize\":100,\"contestType\":\"public\","
                        + "\"parentLeagueId\":null,\"tour\":{\"__typename\":\"Tour\",\"id\":7},\"isMultipleEntry\":false,"
                        + "\"prizeDistributionTemplateId\":3,\"numberOfWinners\":10,"
                        + "\"prizeAmount\":{\"__typename\":\"Money\",\"amount\":4000.0},"
                        + "\"match\":{\"__typename\":\"Match\",\"id\":101},\"isGuaranteed\":true}}");
        plainData.put("DiscountDetailsQuery",
                "{\"discountDetails\":[{\"__typename\":\"DiscountDetail\",\"globalAmountLimit\":100,\"discountPercent\":10,"
                        + "\"endTime\":\"2030-01-01T00:00:00Z\"}]}");
        plainData.put("IsUserBannedFromChat",
                "{\"isUserBannedFromChat\":{\"__typename\":\"ChatBanStatus\",\"status\":false,\"muteEndDate\":null}}");
        // The trending GIF search tags.
        plainData.put("GetSearchQuery", "{\"getSearchTags\":{\"__typename\":\"SearchTags\",\"success\":true,\"values\":[\"six\",\"wicket\"]}}");
        // No chat channel is mapped to a contest.
        plainData.put("GetMappedChatOfContest", "{\"contestChannelInfo\":[]}");
    }

    /** Adds a registered user (found by the phone-book sync when its mobile number is sent). */
    User registerUser(int id, String mobileNumber, String teamName, String fullName) {
        User user = new User(id, teamName, fullName, mobileNumber);
        users.put(id, user);
        return user;
    }

    User user(int id) {
        return users.get(id);
    }

    /** Signs [userId] in: the access token the server issues for them. */
    String signIn(int userId) {
        String token = "access-" + userId + "-" + tokens.incrementAndGet();
        sessions.put(token, userId);
        return token;
    }

    /** A renewed access token belongs to the user of the token it replaces. */
    void renewed(String oldAuthorization, String newAccessToken) {
        sessions.put(newAccessToken, signedIn(oldAuthorization).id);
    }

    /** The user a call with this Authorization header is made for. */
    User signedIn(String authorization) {
        Integer id = authorization == null ? null : sessions.get(authorization.replaceFirst("^Bearer ", ""));
        User user = id == null ? null : users.get(id);
        return user != null ? user : users.get(DEFAULT_USER);
    }

    void messageRequest(String channelUrl, int fromUserId, int toUserId) {
        requests.put(channelUrl, new MessageRequest(fromUserId, toUserId));
    }

    void joinChatServer(ChatServer chat) {
        chatServer = chat;
    }

    void chatMessagePosted(String channelUrl, String senderId) {
        posted.computeIfAbsent(channelUrl, url -> new CopyOnWriteArrayList<>()).add(senderId);
    }

    void chatChannelRead(String channelUrl, String userId) {
        readUpTo.put(channelUrl + "|" + userId, posted.getOrDefault(channelUrl, Collections.emptyList()).size());
    }

    void chatMembersAdded(String channelUrl, String inviterId, List<String> userIds) {
        if (!inviterId.matches("\\d+")) return;
        for (String userId : userIds) if (!userId.equals(inviterId)) addedBy.put(channelUrl + "|" + userId, Integer.parseInt(inviterId));
    }

    void groupRank(String channelUrl, int userId, int tourId, String tourName, int rank, String rankChange, double pot) {
        JsonObject potInfo = pot <= 0 ? null : obj("__typename", "GlAmountInfo",
                "currentPot", obj("__typename", "Currency", "amount", pot, "symbol", "\u20b9"), "amountWon", null);
        groupRanks.computeIfAbsent(channelUrl + "|" + userId, key -> new java.util.concurrent.ConcurrentSkipListMap<>())
                .put(tourId, obj("__typename", "UserGLRank", "tourId", tourId, "tourName", tourName, "rank", rank,
                        "rankChange", rankChange, "wlsId", 1, "incentivisationEnabled", potInfo != null, "rsId", null, "rsStatus", null,
                        "glPotAmountInfo", potInfo));
    }

    String otpSentTo(String mobileNumber) {
        return sentOtps.get(mobileNumber);
    }

    /** The "data" answered for a GraphQL operation; null when the server does not serve it. */
    JsonElement answer(String name, JsonObject variables, User me) {
        switch (name) {
            // login/auth
            case "verifyMobileSendOTP": {
                String number = variables.get("mobileNumber").getAsString();
                if (userByMobile(number) != null) throw new Refused("This mobile number is already in use", "MG307");
                sentOtps.put(number, String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000)));
                return plain(name);
            }
            case "verifyMobileValidateOTP": {
                String number = string(variables, "mobileNumber");
                String sent = number == null ? null : sentOtps.get(number);
                if (sent == null || !sent.equals(string(variables, "otp"))) throw new Refused("The OTP entered is incorrect", null);
                me.mobileNumber = number;
                me.mobileVerified = true;
                sentOtps.remove(number);
                return obj("verifyMobileValidateOTP", obj("__typename", "VerifyMobileValidateOTPResponse", "successful", "true"));
            }
            // contact sync: the registered users among the sent numbers
            case "PhonebookSyncMutation": {
                JsonArray edges = new JsonArray();
                if (variables.has("phoneNumber") && variables.get("phoneNumber").isJsonArray()) {
                    for (JsonElement number : variables.getAsJsonArray("phoneNumber")) {
                        User user = userByMobile(number.getAsString());
                        if (user != null) edges.add(obj("__typename", "PhoneBookEdge", "id", user.id, "isCurrentUser", user.id == me.id,
                                "mobileNumber", user.mobileNumber, "teamName", user.teamName, "userGuid", user.guid,
                                "myConnectionStatus", status(me.id, user.id), "userFullName", user.fullName,
                                "artwork", list(obj("__typename", "Artwork", "src", ""))));
                    }
                }
                return obj("phoneBookSyncV1", obj("__typename", "PhoneBookSyncResponse", "edges", edges));
            }
            // session/user
            case "MeQuery":
                return obj("me", obj("__typename", "User", "id", me.id, "teamName", me.teamName, "showOnboarding", false,
                        "verified", "UNKNOWN__", "isMobileVerified", me.mobileVerified, "mobileNumber", me.mobileVerified ? me.mobileNumber : null));
            case "ProfileLiteQuery":
                return obj("me", obj("__typename", "User", "showOnboarding", false));
            case "FetchUserLang":
                return obj("userLangPref", obj("__typename", "UserLangPref", "preferredLang", me.language, "success", true));
            case "ChatAuthParams":
                return obj("me", obj("__typename", "User", "sendBirdToken",
                        obj("__typename", "SendBirdToken", "userId", String.valueOf(me.id), "token", "chat-token-" + me.id)));
            case "UserPropertiesQuery":
                return obj("me", obj("__typename", "User", "userProperties", obj("__typename", "UserProperties", "userId", me.id,
                        "teamName", me.teamName, "firstName", me.fullName, "phone", me.mobileVerified ? me.mobileNumber : null,
                        "isMobileVerified", me.mobileVerified ? 1 : 0), "state", null, "geoStateId", null));
            case "UserAffinityQuery": {
                JsonArray sports = new JsonArray();
                for (int[] sport : me.sports) sports.add(obj("__typename", "SportInfo", "sportId", sport[0], "siteId", sport[1]));
                JsonObject data = obj("getUserAffinity", sports);
                if (flag(variables, "shouldCallUserType")) {
                    data.add("getGHUserType", obj("__typename", "GHUserTypeResponse", "ghUserType", me.ghUserType));
                }
                return data;
            }
            case "UserTypeQuery": {
                User user = userById(variables, "userId");
                return obj("user", obj("__typename", "User", "userGuid", user.guid, "id", user.id, "userType", user.userType,
                        "teamName", user.teamName));
            }
            // home/match feed and contests
            case "FetchMatchInfoFromTourIdQuery":
                if (integer(variables, "id") != TOUR_ID) return obj("tours", new JsonArray());
                return obj("tours", list(obj("__typename", "Tour", "NextActiveMatchDetails", obj("__typename", "Match", "id", MATCH_ID))));
            case "MatchDataQuery":
                findMatch(integer(variables, "tourId"), integer(variables, "matchId"));
                return obj("tour", obj("__typename", "Tour", "match", obj("__typename", "Match", "id", MATCH_ID,
                        "name", "IND vs AUS", "startTime", MATCH_START, "matchDetail", null, "status", "NOT_STARTED",
                        "lineupStatus", null, "isFantasyLiveMatchAvailable", false, "matchHighlight", null,
                        "squads", list(squad(11, "India", "IND"), squad(12, "Australia", "AUS")),
                        "tour", obj("__typename", "Tour", "id", TOUR_ID, "name", "Weekend Cup", "slug", "weekend-cup"),
                        "liveBroadcast", null)));
            case "ContestShare":
                findContest(variables);
                return obj("contest", obj("__typename", "Contest", "inviteCode", INVITE_CODE, "contestType", "public",
                        "id", CONTEST_ID, "contestCategory", "FREE", "entryFee", money(49.0), "isPartnerContest", false,
                        "isMultipleEntry", false, "isGuaranteed", true, "prizeAmount", money(4000.0), "contestSize", 100,
                        "contestName", "Weekend Cup Mega", "prizeDisplayText", "4,000",
                        "tour", obj("__typename", "Tour", "id", TOUR_ID, "sharedBanner", new JsonArray(), "name", "Weekend Cup"),
                        "behaviour", null, "match", obj("__typename", "Match", "id", MATCH_ID, "startTime", MATCH_START,
                                "status", "NOT_STARTED", "name", "IND vs AUS", "squads", list(squad(11, "India", "IND"), squad(12, "Australia", "AUS")))));
            case "DynamicContestChatCard":
                findContest(variables);
                return obj("contest", obj("__typename", "Contest", "sameTeamRefund", null, "myTeams", new JsonArray(),
                        "id", CONTEST_ID, "contestCategory", "FREE", "entryFee", money(49.0),
                        "tour", obj("__typename", "Tour", "name", "Weekend Cup"), "isMultipleEntry", false, "currentSize", 0,
                        "maxAllowedTeams", 1, "joinedTeamsCount", 0, "hasJoined", false, "contestSize", 100,
                        "prizeDisplayText", "4,000", "effectiveEntryFee", money(49.0),
                        "match", obj("__typename", "Match", "id", MATCH_ID, "startTime", MATCH_START, "status", "NOT_STARTED")));
            case "DynamicTeamShareChatCard":
                findMatch(TOUR_ID, integer(variables, "matchId"));
                return obj("match", obj("__typename", "Match", "status", "NOT_STARTED", "startTime", MATCH_START, "sharedTeam", null,
                        "tour", obj("__typename", "Tour", "name", "Weekend Cup"),
                        "squads", list(obj("__typename", "Squad", "shortName", "IND"), obj("__typename", "Squad", "shortName", "AUS"))));
            case "InviteToContestMutation":
                if (!INVITE_CODE.equals(string(variables, "inviteCode"))) throw new Refused("Invalid invite code", null);
                return obj("inviteToContestMutation", obj("__typename", "ContestInviteResult", "message", "Invitation sent"));
            case "CanCreateRecurringContests":
                return obj("canCreateRecurringContests",
                        groupAdmins.getOrDefault(string(variables, "groupId"), Collections.emptySet()).contains(String.valueOf(me.id)));
            // profile/privacy/follow
            case "followMutation": {
                User other = userByGuid(string(variables, "guuid"));
                if (!status(me.id, other.id).startsWith("FOLLOW")) throw new Refused("You can't follow this user", null);
                follows.add(me.id + ">" + other.id);
                return obj("follow", obj("__typename", "FollowResponse", "status", status(me.id, other.id), "responseMessage", "Followed"));
            }
            case "unFollowMutation": {
                User other = userByGuid(string(variables, "guuid"));
                if (!follows.remove(me.id + ">" + other.id)) throw new Refused("You don't follow this user", null);
                return obj("unFollow", obj("__typename", "ActionResponse", "status", status(me.id, other.id), "responseMessage", "Unfollowed"));
            }
            case "BlockMutation": {
                User other = userById(variables, "secondUserId");
                block(me.id, other.id);
                return obj("blockV2", obj("__typename", "BlockResponse", "message", "Blocked", "status", status(me.id, other.id)));
            }
            case "UnblockMutation": {
                User other = userById(variables, "secondUserId");
                if (!blocks.remove(me.id + ">" + other.id)) throw new Refused("This user is not blocked", null);
                return obj("unblock", obj("__typename", "UnblockResponse", "message", "Unblocked", "status", status(me.id, other.id)));
            }
            case "UnblockAndFollowMutation": {
                User other = userByGuid(string(variables, "userGuid"));
                if (!blocks.remove(me.id + ">" + other.id)) throw new Refused("This user is not blocked", null);
                if (!status(me.id, other.id).startsWith("FOLLOW")) throw new Refused("You can't follow this user", null);
                follows.add(me.id + ">" + other.id);
                return obj("unblockAndFollow", obj("__typename", "ActionResponse", "status", status(me.id, other.id),
                        "responseMessage", "Unblocked and followed"));
            }
            case "MiniProfileQuery": {
                User user = userById(variables, "id");
                JsonObject profile = obj("__typename", "User", "id", user.id, "userGuid", user.guid, "userType", user.userType,
                        "userFullName", user.fullName, "userLocation", null, "teamName", user.teamName, "name", user.fullName,
                        "profilePic", new JsonArray(), "officialTick", new JsonArray(), "skillScoreTotal", null,
                        "isMobileVerified", user.mobileVerified, "relationStatus", status(me.id, user.id),
                        "careerStats", new JsonArray(), "channelInfo", dmChannel(me.id, user.id));
                if (flag(variables, "isAwardsEnabled")) profile.add("awards", obj("__typename", "Awards", "totalAwards", 0, "edges", new JsonArray()));
                return obj("user", profile);
            }
            case "GetRecommendedProfileQuery": {
                JsonArray edges = new JsonArray();
                int limit = variables.has("limit") && !variables.get("limit").isJsonNull() ? variables.get("limit").getAsInt() : Integer.MAX_VALUE;
                for (User user : users.values()) {
                    if (user.id == me.id || edges.size() >= limit || !status(me.id, user.id).equals("FOLLOW")) continue;
                    edges.add(obj("__typename", "RecommendedUser", "id", user.id, "userGuid", user.guid, "teamName", user.teamName,
                            "profilePic", new JsonArray(), "officialTick", new JsonArray(), "userType", user.userType,
                            "connectionStatus", "FOLLOW", "reason", null, "skillScoreTotal", null, "channelInfo", null));
                }
                return obj("recommendedUsers", obj("__typename", "RecommendedUsers", "edges", edges, "index", null, "totalCount", edges.size()));
            }
            // chat
            case "GetOpponentInformationForChatWindow": {
                User user = userById(variables, "userId");
                return obj("user", obj("__typename", "User", "userGuid", user.guid, "relationStatus", status(me.id, user.id),
                        "skillScoreTotal", null, "headToHeadScore", null));
            }
            case "DMChatCardDataQuery": {
                User user = userById(variables, "userId");
                return obj("user", obj("__typename", "User", "teamName", user.teamName, "headToHeadScore", null));
            }
            case "ReactionUserDetailsQuery": {
                JsonArray details = new JsonArray();
                for (JsonElement id : variables.getAsJsonArray("userIds")) {
                    User user = id.getAsString().matches("\\d+") ? users.get(Integer.parseInt(id.getAsString())) : null;
                    if (user != null) details.add(obj("__typename", "ReactedUsersResponse", "id", String.valueOf(user.id),
                            "teamName", user.teamName, "profilePicUrl", null, "userFullName", user.fullName, "userGuid", user.guid));
                }
                return obj("reactionUserDetails", details);
            }
            case "ChannelAndConnectionInfoQuery": {
                User other = userByGuid(string(variables, "userGuid"));
                return obj("startChat", obj("__typename", "StartChat", "channelInfo", dmChannel(me.id, other.id),
                        "connectionInfo", status(me.id, other.id)));
            }
            case "MessageRequestCountQuery": {
                int pending = 0;
                for (MessageRequest request : requests.values()) if (request.to == me.id && request.state.equals("PENDING")) pending++;
                return obj("messageRequestCount", pending);
            }
            case "FetchUnreadCountOfAGroup": {
                String channel = string(variables, "groupId");
                List<String> senders = posted.getOrDefault(channel, Collections.emptyList());
                int unread = 0;
                for (String sender : senders.subList(Math.min(readUpTo.getOrDefault(channel + "|" + me.id, 0), senders.size()), senders.size())) {
                    if (!sender.equals(String.valueOf(me.id))) unread++;
                }
                return obj("channelUnreadMessageCount", unread);
            }
            case "AcceptMessageRequest":
                return obj("acceptMessageRequestV2", answerRequest(variables, me, "ACCEPTED"));
            case "DeclineMessageRequestMutation":
                return obj("declineMessageRequestV2", answerRequest(variables, me, "DECLINED"));
            case "DeclineAndBlockRequestMutation": {
                boolean declined = answerRequest(variables, me, "DECLINED");
                if (declined) block(me.id, requests.get(string(variables, "channelUrl")).from);
                return obj("declineAndBlockRequest", declined);
            }
            case "ExitChannel": {
                User other = userByGuid(string(variables, "userGuid"));
                JsonElement dm = dmChannel(me.id, other.id);
                if (dm.isJsonNull()) return obj("exitChannel", false);
                String url = dm.getAsJsonObject().get("channelUrl").getAsString();
                requests.get(url).state = "EXITED";
                chatServer.left(url, String.valueOf(me.id));
                return obj("exitChannel", true);
            }
            case "GetUserStatusQuery": {
                // Open (true) while the user someone added has not answered whether they stay.
                String key = string(variables, "channelUrl") + "|" + integer(variables, "userId");
                Integer inviter = addedBy.get(key);
                User by = inviter == null ? null : users.get(inviter);
                return obj("getUserStatus", obj("__typename", "getUserResponse", "success", true,
                        "status", inviter != null && !channelStatus.containsKey(key),
                        "inviterId", inviter, "teamName", by == null ? null : by.teamName));
            }
            case "ChannelCardDataQuery": {
                // The chat list's band: the user's rank in the group's first tour, if any.
                JsonObject first = groupRanks.getOrDefault(string(variables, "channelUrl") + "|" + me.id, Collections.emptyMap())
                        .values().stream().findFirst().orElse(null);
                if (first == null) return obj("glBandForChannel", null);
                JsonObject band = first.deepCopy();
                band.addProperty("__typename", "GroupLeaderBoard");
                band.remove("wlsId");
                return obj("glBandForChannel", band);
            }
            case "GlRanks": {
                JsonArray ranks = new JsonArray();
                groupRanks.getOrDefault(string(variables, "channelUrl") + "|" + me.id, Collections.emptyMap()).values().forEach(ranks::add);
                return obj("glBand", obj("__typename", "GlBandResponse", "glRanks", ranks, "glCount", ranks.size()));
            }
            case "UpdateUserStatusMutation": {
                String statusType = string(variables, "statusType");
                channelStatus.put(string(variables, "channelUrl") + "|" + me.id, statusType);
                if ("BlockAndExit".equals(statusType) && variables.has("secondUserId") && !variables.get("secondUserId").isJsonNull()) {
                    block(me.id, userById(variables, "secondUserId").id);
                }
                return obj("updateUserStatus", obj("__typename", "updateUserResponse", "success", true, "message", "Status updated"));
            }
            case "MakeGroupAdminMutation":
            case "RemoveAdminFromGroupMutation": {
                boolean make = name.startsWith("Make");
                String channel = string(variables, "channelUrl");
                List<String> changed = new ArrayList<>();
                Set<String> admins = groupAdmins.computeIfAbsent(channel, url -> ConcurrentHashMap.newKeySet());
                for (JsonElement user : variables.getAsJsonArray("users")) {
                    if (make ? admins.add(user.getAsString()) : admins.remove(user.getAsString())) changed.add(user.getAsString());
                }
                if (!changed.isEmpty()) chatServer.operatorsChanged(channel, changed, make);
                return obj(make ? "addAdminInGroup" : "removeAdminFromGroup",
                        obj("__typename", "AdminResponse", "success", !changed.isEmpty()));
            }
            case "GetReportAbuseReasons": {
                String type = string(variables, "entityType");
                JsonArray reasons = new JsonArray();
                String[] texts = {"Spam", "Abusive or hateful", "Inappropriate content"};
                for (int i = 0; i < texts.length; i++) {
                    reasons.add(obj("__typename", "ReportAbuseReason", "reason", texts[i], "id", i + 1, "entityType", type,
                            "shortDescription", texts[i], "descriptionHeader", null, "descriptionContent", null));
                }
                return obj("reportAbuseReasons", reasons);
            }
            case "MyPromotionsQuery": {
                JsonArray banners = new JsonArray();
                for (Object[] b : BANNERS) {
                    banners.add(obj("__typename", "Banner", "id", b[0], "title", b[1], "isExternal", false, "redirectionType", "EXT_INSIDEAPP",
                            "redirectUrl", b[2], "artwork", list(obj("__typename", "Artwork", "src", baseUrl + "banners/" + b[0] + ".png"))));
                }
                return obj("site", obj("__typename", "Site", "promotionFeedBanners", banners));
            }
            case "ReportMessageMutation":
                return obj("reportMessage", obj("__typename", "ReportMessageResponse", "message", "Thanks, the message was reported"));
            default:
                return plain(name);
        }
    }

    /** The answer to the DM request on the variables' channel from the variables' user: true when it was pending for [me]. */
    private boolean answerRequest(JsonObject variables, User me, String answer) {
        String channel = string(variables, "channelUrl");
        MessageRequest request = channel == null ? null : requests.get(channel);
        User from = users.values().stream().filter(u -> u.guid.equals(string(variables, "guid"))).findFirst().orElse(null);
        if (request == null || from == null || request.from != from.id || request.to != me.id || !request.state.equals("PENDING")) {
            return false;
        }
        request.state = answer;
        chatServer.requestAnswered(channel, String.valueOf(me.id), answer.equals("ACCEPTED"));
        return true;
    }

    /** The DM between two users that is still open (a request not declined or left), as the channel info the queries give; JSON null when none. */
    private JsonElement dmChannel(int a, int b) {
        for (Map.Entry<String, MessageRequest> entry : requests.entrySet()) {
            MessageRequest request = entry.getValue();
            boolean between = (request.from == a && request.to == b) || (request.from == b && request.to == a);
            if (between && (request.state.equals("PENDING") || request.state.equals("ACCEPTED"))) {
                return obj("__typename", "ChannelInfo", "channelUrl", entry.getKey(), "customType", "DM");
            }
        }
        return JsonNull.INSTANCE;
    }

    /** How [me] stands to [other]: BLOCK, BLOCKED_BY, BOTH, FOLLOWING or FOLLOW. */
    private String status(int me, int other) {
        if (blocks.contains(me + ">" + other)) return "BLOCK";
        if (blocks.contains(other + ">" + me)) return "BLOCKED_BY";
        boolean mine = follows.contains(me + ">" + other);
        boolean theirs = follows.contains(other + ">" + me);
        return mine && theirs ? "BOTH" : mine ? "FOLLOWING" : "FOLLOW";
    }

    /** The artwork at this path ("banners/<id>.png"): a plain PNG of the banner's colour; null when no banner has it. */
    byte[] artwork(String path) {
        for (Object[] b : BANNERS) {
            if (!path.equals("banners/" + b[0] + ".png")) continue;
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(960, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[960 * 300];
            java.util.Arrays.fill(pixels, (Integer) b[3]);
            image.setRGB(0, 0, 960, 300, pixels, 0, 960);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return png.toByteArray();
        }
        return null;
    }

    /** A block ends both users' follows of each other. */
    private void block(int me, int other) {
        blocks.add(me + ">" + other);
        follows.remove(me + ">" + other);
        follows.remove(other + ">" + me);
    }

    private JsonElement plain(String name) {
        String data = plainData.get(name);
        return data == null ? null : JsonParser.parseString(data);
    }

    User userByMobile(String number) {
        for (User user : users.values()) if (number.equals(user.mobileNumber)) return user;
        return null;
    }

    private User userById(JsonObject variables, String key) {
        User user = users.get(integer(variables, key));
        if (user == null) throw new Refused("User not found", null);
        return user;
    }

    private User userByGuid(String guid) {
        for (User user : users.values()) if (user.guid.equals(guid)) return user;
        throw new Refused("User not found", null);
    }

    private static void findMatch(int tourId, int matchId) {
        if (tourId != TOUR_ID || matchId != MATCH_ID) throw new Refused("Match not found", null);
    }

    private static void findContest(JsonObject variables) {
        findMatch(integer(variables, "tourId"), integer(variables, "matchId"));
        if (!CONTEST_ID.equals(string(variables, "contestId"))) throw new Refused("Contest not found", null);
    }

    private static JsonObject squad(int id, String name, String shortName) {
        JsonArray flag = list(obj("__typename", "Artwork", "src", "https://media.example/" + shortName + ".png"));
        return obj("__typename", "Squad", "squadColorPalette", null, "id", id, "name", name, "shortName", shortName,
                "flag", flag, "flagWithName", flag, "fullName", name);
    }

    private static JsonObject money(double amount) {
        return obj("__typename", "Money", "amount", amount);
    }

    private static String string(JsonObject variables, String key) {
        return variables.has(key) && !variables.get(key).isJsonNull() ? variables.get(key).getAsString() : null;
    }

    private static int integer(JsonObject variables, String key) {
        return variables.has(key) && !variables.get(key).isJsonNull() ? variables.get(key).getAsInt() : -1;
    }

    private static boolean flag(JsonObject variables, String key) {
        return variables.has(key) && !variables.get(key).isJsonNull() && variables.get(key).getAsBoolean();
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) array.add(item);
        return array;
    }

    /** A JSON object from alternating names and values (strings, numbers, booleans, JSON elements, null). */
    private static JsonObject obj(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            JsonElement element = value == null ? JsonNull.INSTANCE
                    : value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? new JsonPrimitive((Number) value)
                    : value instanceof Boolean ? new JsonPrimitive((Boolean) value)
                    : new JsonPrimitive(value.toString());
            object.add((String) namesAndValues[i], element);
        }
        return object;
    }
}
