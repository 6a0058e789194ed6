/*
 * Turns an incoming deep link, either a URL or a JSON payload, into a FlowState that names the
 * screen to open, and records side data carried by the link. handleDeepLink, handleDeepLinkPayload
 * and handleDeepLinkEvent parse the URL with parseDeepLink into a flat JSONObject kept in
 * deepLinkData. They then store the device id, referral code, promo id and onboarding offer
 * signals, and apply feature-flag and mock-experiment switches. resolveDeepLink later feeds that
 * stored data and the user's login, onboarding and verification state through buildFlow. It then
 * stamps utm_ref on the result and calls reset, so a link takes effect only if a handle call
 * precedes resolveDeepLink. buildFlowForUrl and handleBanner resolve a URL directly without
 * reading or replacing deepLinkData.
 */
package o;

import android.text.TextUtils;
import android.util.Base64;

import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState;
import com.app.dream11.chat.chatflowstates.CreateAutomaticContest;
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.event.EventType;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.fragment.MatchData;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.myprofile.FollowFollowersListFlowState;
import com.app.dream11.myprofile.changeteamname.ChangeTeamNameFlowState;
import com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview.SkillScoreFlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.social.contactsync.features.ContactsType;
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState;
import com.app.dream11.teamselection.CreateTeamFlowState;
import com.app.dream11.utils.FlowStates;
import com.garmeza.feature.react.ReactRoute;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Inject;

import common.DeviceInfo;
import common.FeatureFlags;

import java.io.Serializable;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields and helpers used here but not declared, such as database, serviceProvider, dataProvider,
 * logger and the login and game-config lookups, come from BaseDeepLinkHandler. Instance state is
 * shared between the handle calls, which write it, and resolveDeepLink, which reads it and then
 * clears it.
 */
public class DeepLinkHandler extends BaseDeepLinkHandler {
    /**
     * Last URL handed to handleDeepLink or taken from a payload's deeplinkUrl; only the UTM
     * reporting reads it, and reset sets it back to empty.
     */
    private String deepLinkUrl = "";
    /**
     * Key/value view of the current link that buildFlow routes on. It is null until the first
     * handle call, and reset replaces it with an empty object, which buildFlow treats as "no
     * link".
     */
    private JSONObject deepLinkData = null;
    /**
     * Set only by handleDeepLink when the link arrives during onboarding with a non-empty URL; it
     * gates handleOnboardingPush and is cleared by reset.
     */
    private boolean onboardingDeepLink = false;
    /**
     * True only when an onboarding link carries showOnboarding set to something other than true,
     * for example "?showOnboarding=false". reset leaves it unchanged, so it persists until
     * setFlagPending is called again.
     */
    private boolean flagPending = false;
    private DeviceInfo device;
    protected MatchRepository matchRepository;
    /**
     * Receives a FeatureUpdate when an onboarding link for alneren_offers carries a positive
     * offerId.
     */
    private final PublishSubject<FeatureUpdate> featureUpdates = PublishSubject.create();
    /**
     * Receives every referral code found in link data, before it is persisted.
     */
    private PublishSubject<String> referralSubject;

    /**
     * Built by injection; the match repository and device handle are captured once here and reused
     * for every later link.
     */
    @Inject
    public DeepLinkHandler(IAppDataProvider iAppDataProvider, ServiceProvider serviceProvider) {
        super(iAppDataProvider, serviceProvider);
        FeatureFlags featureFlags = FeatureFlags.INSTANCE;
        // Used only by getMatchData, which the privatecontest route needs to look up the match
        // before building its flow state.
        this.matchRepository = this.serviceProvider.getMatchRepository();
        this.device = iAppDataProvider.getDevice();
        this.referralSubject = PublishSubject.create();
    }

    /**
     * DrsExperiments' initializer resolves an encoded class reference, which fails in this build, so
     * the object is first touched on the mock-DRS paths that use it, not when the handler is made.
     */
    private DrsExperiments drsExperiments() {
        return DrsExperiments.INSTANCE;
    }

    /**
     * Entry point for a URL link. The URL may be null or empty, and in that case deepLinkData
     * becomes an empty object and buildFlow falls back to its default screens.
     */
    public void handleDeepLink(String str, boolean isOnboarding) {
        AppLogger.log(str);
        this.deepLinkUrl = str;
        // Onboarding state is recorded only when there is a real URL, so an empty onboarding
        // launch does not mark a deep link.
        if (isOnboarding && !TextUtils.isEmpty(str)) {
            this.onboardingDeepLink = true;
            String queryParam = UrlUtils.getQueryParam(this.deepLinkUrl, "showOnboarding");
            // Worked cases: "showOnboarding=false" gives true; "showOnboarding=true" gives false;
            // a missing parameter gives an empty string, which gives false. Any text other than
            // "true", such as "no", parses as false and so gives true.
            setFlagPending(!TextUtils.isEmpty(queryParam) && !Boolean.parseBoolean(queryParam));
        }
        // An empty or null URL skips parsing, so no pushType is set and buildFlow takes its
        // empty-data branch.
        String url = this.deepLinkUrl;
        if (url == null || url.isEmpty()) {
            this.deepLinkData = new JSONObject();
        } else {
            this.deepLinkData = parseDeepLink(this.deepLinkUrl);
        }
        // storeDeviceId runs before applyDrsFlag and applyMockDrs because both read
        // device.getDeviceId(). A deviceId in the link is therefore the id they use, and
        // reordering would make them use the previous id.
        storeDeviceId(this.deepLinkData);
        storeReferralCode(this.deepLinkData);
        storePromoId(this.deepLinkData);
        handleOnboardingPush(this.deepLinkData);
        applyDrsFlag(this.deepLinkData);
        applyMockDrs(this.deepLinkData);
    }

    /**
     * Acts only when the link has a getLatestFlagValues key. getBoolean accepts a real boolean or
     * the strings "true"/"false", so the query text "getLatestFlagValues=true" works. Any other
     * text throws and is only logged, leaving the flags untouched.
     */
    private void applyDrsFlag(JSONObject jSONObject) {
        try {
            if (jSONObject != null) {
                if (jSONObject.has("getLatestFlagValues")) {
                    if (jSONObject.getBoolean("getLatestFlagValues")) {
                        FeatureFlags.setFlagValue(this.device.getDeviceId());
                    } else {
                        FeatureFlags.clearFlags();
                    }
                }
            }
        } catch (JSONException e) {
            AppLogger.log("Unable to get flag fetch confirmation " + e);
        }
    }

    /**
     * Same switch for callers outside the link path. A null argument throws on unboxing and is
     * caught and logged like any other failure.
     */
    public void applyDrsFlag(Boolean bool) {
        try {
            if (bool.booleanValue()) {
                FeatureFlags.setFlagValue(this.device.getDeviceId());
            } else {
                FeatureFlags.clearFlags();
            }
        } catch (Exception e) {
            AppLogger.log("Unable to get flag fetch confirmation " + e);
        }
    }

    /**
     * Needs a non-empty getMockDRSExperiments value. getInt parses numeric strings, so "1" from a
     * query string counts. A non-numeric value such as "on" throws before setDeviceId, so nothing
     * is applied. Any other number, such as 2, keeps the stored experiments.
     */
    public void applyMockDrs(JSONObject jSONObject) {
        try {
            if (jSONObject != null) {
                if (jSONObject.has("getMockDRSExperiments") && !jSONObject.getString("getMockDRSExperiments").isEmpty()) {
                    // 1 asks for the mock experiments alone: the stored ones are dropped before the
                    // mocks for this device id are merged in (DrsExperiments merges batches until clear()).
                    if (jSONObject.getInt("getMockDRSExperiments") == 1) {
                        drsExperiments().clear();
                    }
                    drsExperiments().setDeviceId(this.device.getDeviceId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Boolean form of the mock switch: true drops stored experiments first, false only merges in
     * those for the current device id. A null argument is caught and printed.
     */
    public void applyMockDrs(Boolean bool) {
        try {
            if (bool.booleanValue()) {
                drsExperiments().clear();
            }
            drsExperiments().setDeviceId(this.device.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overrides the device id from the link outside test mode only; an empty or missing deviceId
     * is ignored.
     */
    private void storeDeviceId(JSONObject jSONObject) {
        try {
            if (!UrlUtils.isTestMode && jSONObject != null) {
                if (jSONObject.has("deviceId") && !jSONObject.getString("deviceId").isEmpty()) {
                    this.device.setDeviceId(jSONObject.getString("deviceId"));
                }
            }
        } catch (JSONException e) {
            AppLogger.log("Unable to get deviceId " + e);
        }
    }

    /**
     * Outside test mode an empty string is ignored, while in test mode any value, even empty, is
     * applied. The argument must be non-null because isEmpty is called on it first.
     */
    public void setDeviceId(String str) {
        if (!str.isEmpty() || UrlUtils.isTestMode) {
            this.device.setDeviceId(str);
        }
    }

    /**
     * Entry point for a push or attribution payload. deepLinkData is replaced only when the
     * payload has deeplinkUrl; otherwise the previous data, possibly null, stays and its referral
     * and promo values are stored again. No onboarding, device-id or flag handling runs on this
     * path.
     */
    public void handleDeepLinkPayload(JSONObject jSONObject) {
        if (jSONObject != null) {
            AppLogger.log(jSONObject.toString());
        }
        if (jSONObject != null && jSONObject.has("deeplinkUrl")) {
            try {
                String string = jSONObject.getString("deeplinkUrl");
                this.deepLinkUrl = string;
                // Payload keys override keys parsed from the URL. For example, payload offerId 5
                // over a parsed offerId "7" leaves offerId "5". A failure anywhere in here leaves
                // deepLinkData as it was.
                this.deepLinkData = mergeJson(jSONObject, parseDeepLink(string));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        storeReferralCode(this.deepLinkData);
        storePromoId(this.deepLinkData);
    }

    /**
     * Copies every key of the first object into the second and returns the second, mutating it.
     * Each value is copied as its string form, so a payload number 5 becomes "5". With both null
     * it returns null, and with either one null it returns the other.
     */
    private static JSONObject mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        if (jSONObject == null && jSONObject2 == null) {
            return null;
        }
        if (jSONObject == null && jSONObject2 != null) {
            return jSONObject2;
        }
        if (jSONObject == null || jSONObject2 != null) {
            try {
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // If a read fails midway the loop stops, and the keys copied so far stay in
                    // the returned object.
                    jSONObject2.put(next, jSONObject.getString(next));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jSONObject2;
        }
        return jSONObject;
    }

    /**
     * The code is emitted first and then saved under ref_invite_code, which getReferralCode reads
     * back. An empty code is still emitted and saved, and a later link with a code overwrites the
     * stored one.
     */
    private void storeReferralCode(JSONObject jSONObject) {
        try {
            if (jSONObject != null) {
                if (jSONObject.has("referralCode")) {
                    this.referralSubject.onNext(jSONObject.getString("referralCode"));
                    database.putString("ref_invite_code", jSONObject.getString("referralCode"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getInt parses numeric strings, so offerId "12" stores 12. Zero and negative ids are ignored,
     * and non-numeric text throws and is only printed.
     */
    private void storePromoId(JSONObject jSONObject) {
        try {
            if (jSONObject != null && jSONObject.has("offerId") && jSONObject.getInt("offerId") > 0) {
                database.putInt("promoId", jSONObject.getInt("offerId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs effectively only after handleDeepLink marked an onboarding link. optString and optInt
     * never throw for missing keys, and return "" and 0, so a missing or non-numeric offerId means
     * no FeatureUpdate is emitted.
     */
    public void handleOnboardingPush(JSONObject jSONObject) {
        try {
            if (this.onboardingDeepLink && jSONObject != null) {
                if ("rewards".equals(jSONObject.optString("pushType"))) {
                    database.putString("upc_promocode_from_deeplink", jSONObject.optString("promoCode"));
                }
                if (jSONObject.optString("pushType").equals("alneren_offers") && jSONObject.optInt("offerId") > 0) {
                    this.featureUpdates.onNext(new FeatureUpdate(EventType.DEFER_DEEPLINK_APPSFLYERS_DATA_RECEIVED));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameter order differs from resolveFlow: flagPending moves from fourth to second position
     * and loggedIn to third. Keep this mapping when editing either signature.
     */
    public Observable<FlowState> resolveCurrentFlow(boolean loggedIn, boolean onBoarding, boolean onboardingDeepLink, boolean flagPending, boolean verifyMobile, boolean addName) {
        return resolveFlow(this.deepLinkData, flagPending, loggedIn, onBoarding, onboardingDeepLink, verifyMobile, addName);
    }

    /**
     * Resolves a URL as if the user were logged in, not onboarding, with flagPending true and no
     * verification or name step. The URL's type therefore goes straight to the main switch in
     * buildFlow.
     */
    public Observable<FlowState> buildFlowForUrl(String str) {
        return resolveFlow(parseDeepLink(str), true, true, false, false, false, false);
    }

    /**
     * A null redirection type or a blank URL yields an empty Observable that emits nothing, so
     * subscribers get no screen. In-app banners open a web view with the title, or "" if it is
     * missing. Outside-app banners open externally, and every other type is parsed as a deep link.
     */
    public Observable<FlowState> handleBanner(MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner) {
        String redirectUrl = promotionFeedBanner.getRedirectUrl();
        String webViewTitle = "";
        if (promotionFeedBanner.getRedirectionType() == null || StringChecks.Blank.isBlank(redirectUrl)) {
            return Observable.empty();
        }
        switch (promotionFeedBanner.getRedirectionType()) {
            case EXT_INSIDEAPP:
                FlowState flowState = new FlowState(FlowStates.WEBVIEW);
                String title = promotionFeedBanner.getTitle();
                if (!UrlUtils.isNullOrEmpty((CharSequence) title)) {
                    webViewTitle = promotionFeedBanner.getTitle();
                }
                flowState.putExtra("title", webViewTitle);
                flowState.putExtra("url", redirectUrl);
                return Observable.just(flowState);
            case EXT_OUTSIDEAPP:
                FlowState flowState2 = new FlowState(FlowStates.DEEPLINK_OUTSIDE_APP);
                flowState2.putExtra("url", redirectUrl);
                return Observable.just(flowState2);
            default:
                return buildFlowForUrl(redirectUrl);
        }
    }

    /**
     * Public wrapper used by resolveCurrentFlow and buildFlowForUrl.
     */
    public Observable<FlowState> resolveFlow(JSONObject jSONObject, boolean flagPending, boolean loggedIn, boolean onBoarding, boolean onboardingDeepLink, boolean verifyMobile, boolean addName) {
        return buildFlow(jSONObject, flagPending, loggedIn, onBoarding, onboardingDeepLink, verifyMobile, addName);
    }

    /**
     * Checks run in a fixed order: login, fair-play block, empty data, link type, logged-out
     * routing, add-name, onboarding, mobile verification, then the per-type switch. The initial
     * flowState is reused only by the rewards case, and at that point it is always HOME.
     */
    private Observable<FlowState> buildFlow(JSONObject jSONObject, boolean flagPending, boolean loggedIn, boolean onBoarding, boolean onboardingDeepLink, boolean verifyMobile, boolean addName) {
        FlowState flowState = new FlowState(FlowStates.HOME);
        if (!loggedIn) {
            flowState = new FlowState(FlowStates.LOGIN_SELECTION);
        } else if (isFairPlayViolation()) {
            return Observable.just(new FlowState(FlowStates.FAIR_PLAY_VIOLATION));
        }
        // With no link data, a logged-in user goes to mobile verification, else the add-name step,
        // else the onboarding match centre or home. A logged-out user goes to login selection.
        if (jSONObject == null || jSONObject.length() <= 0) {
            if (loggedIn) {
                if (verifyMobile) {
                    return Observable.just(new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER));
                }
                if (addName) {
                    return Observable.just(new FlowState(FlowStates.ON_BOARDING_ADD_NAME));
                }
                return Observable.just(onBoarding ? new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER) : new FlowState(FlowStates.HOME));
            }
            return Observable.just(new FlowState(FlowStates.LOGIN_SELECTION));
        }
        // pushType wins over utm_source. Every object produced by parseDeepLink has pushType, so
        // the utm_source fallback only matters for JSON handed to resolveFlow from elsewhere.
        String linkType = null;
        if (jSONObject.has("pushType")) {
            linkType = jSONObject.optString("pushType");
        } else if (jSONObject.has("utm_source")) {
            linkType = jSONObject.optString("utm_source");
        }
        if (linkType == null) {
            return loggedIn ? Observable.just(new FlowState(FlowStates.HOME)) : Observable.just(new FlowState(FlowStates.LOGIN_SELECTION));
        }
        // Logged-out users never reach the main switch. League links during onboarding go to the
        // match centre; otherwise only referral, REGISTER, login and offer links get their own
        // entry screen, and all others go to login selection. The link data rides along as extras
        // in every case.
        if (!loggedIn) {
            if (onboardingDeepLink && (linkType.equals("leagues") || linkType.equals("leagueinvite"))) {
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER)));
            }
            switch (linkType) {
                case "referral":
                    return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.REFERRAL_REGISTRATION).putExtra("source", "deeplink")));
                case "REGISTER":
                    return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.REGISTRATION).putExtra("source", "deeplink")));
                case "login":
                    return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.LOGIN).putExtra("source", "login_deeplink")));
                case "alneren_offers":
                    return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.FC_LOGIN_LOADER)));
                default:
                    return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.LOGIN_SELECTION)));
            }
        }
        // The add-name step outranks onboarding and verification for a logged-in user with a link.
        if (addName) {
            return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.ON_BOARDING_ADD_NAME)));
        }
        // While onboarding, unless flagPending was set by showOnboarding=false, offer links open
        // the onboarding discount sheet and all other links open the match centre. A link that
        // arrived during onboarding also hides the sport switcher.
        if (onBoarding && !flagPending) {
            if ("alneren_offers".equals(linkType)) {
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET_ONBOARDING)));
            }
            FlowState flowState2 = new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER);
            if (onboardingDeepLink) {
                flowState2.putExtra("shouldShowChangeSport", false);
            }
            return Observable.just(attachLaunchData(jSONObject, flowState2));
        }
        // Verification runs only after onboarding has been passed or deferred, and it carries the
        // link's data as extras.
        if (verifyMobile) {
            return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER)));
        }
        // Types match case-sensitively. Unknown types return a plain HOME without link data.
        // "home" and a failed groupLeaderBoardHome instead break to the final return, which keeps
        // the data.
        switch (linkType) {
            case "slRoundDetail": {
                // IDs come from parseDeepLink as strings, and optInt parses them. For example, the
                // path /slRoundDetail/5/101/3 gives wlsId "5", tourId 101 and roundId 3. An empty
                // id becomes the -1 default and sends the user home. The paid season-long
                // experiment must also be on.
                int tourId = jSONObject.optInt("tourId", -1);
                String wlsId = jSONObject.optString("wlsId", "");
                int roundId = jSONObject.optInt("roundId", -1);
                if (tourId != -1 && !StringChecks.Blank.isBlank(wlsId) && roundId != -1 && isPaidSeasonLongEnabled()) {
                    FlowState roundState = new FlowState(FlowStates.SEASON_LONG_ROUND_DETAIL);
                    roundState.putExtra("wlsId", wlsId);
                    roundState.putExtra("tourId", tourId);
                    roundState.putExtra("roundId", roundId);
                    return Observable.just(attachLaunchData(jSONObject, roundState));
                }
                return Observable.just(new FlowState(FlowStates.HOME));
            }
            case "startDM":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.START_DM_RN)));
            case "team_name_change":
                return Observable.just(attachLaunchData(jSONObject, buildChangeTeamName()));
            case "chatWithUs":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.CHAT_WITH_US)));
            // The type extra is the link's type value, or "" when it is absent.
            case "verification": {
                FlowState verificationState = new FlowState(FlowStates.VERIFICATION_RN);
                verificationState.putExtra("source", "deeplink");
                verificationState.putExtra("redirection_source", "deeplink");
                verificationState.putExtra("redirect_to_verification_flow", "true");
                verificationState.putExtra("type", getTypeParam(jSONObject));
                return Observable.just(attachLaunchData(jSONObject, verificationState));
            }
            case "groupInfo":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.GROUP_DETAIL)));
            // Opens without link data, so no launchData or link keys reach the streaks screen.
            case "dreamstreaks":
                return Observable.just(new FlowState(FlowStates.STREAKS));
            // All four of tour, wls, round and contest ids must be present and the paid
            // season-long experiment on; otherwise a plain HOME is returned.
            case "slContestDetail": {
                int tourId = jSONObject.optInt("tourId", -1);
                String wlsId = jSONObject.optString("wlsId", "");
                int roundId = jSONObject.optInt("roundId", -1);
                String contestId = jSONObject.optString("contestId", "");
                if (tourId != -1 && !StringChecks.Blank.isBlank(wlsId) && roundId != -1 && !StringChecks.Blank.isBlank(contestId) && isPaidSeasonLongEnabled()) {
                    FlowState contestState = new FlowState(FlowStates.SEASON_LONG_LEAGUE_DETAIL);
                    contestState.putExtra("wlsId", wlsId);
                    contestState.putExtra("tourId", tourId);
                    contestState.putExtra("roundId", roundId);
                    contestState.putExtra("contestId", contestId);
                    return Observable.just(attachLaunchData(jSONObject, contestState));
                }
                return Observable.just(new FlowState(FlowStates.HOME));
            }
            case "timeout":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.STRATEGIC_TIMEOUT_INFO)));
            // The balance screen gets only its own fixed extras and no link data.
            case "accountbalance":
                return Observable.just(buildMyBalance());
            case "groups":
                // A missing groupId becomes "", and the group invite state is still built with it.
                return Observable.just(attachLaunchData(jSONObject, new GroupInviteFlowState(getGroupId(jSONObject))));
            case "missions":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(isMissionEnabled() ? FlowStates.MISSION_LANDING : FlowStates.HOME)));
            // addcash links open a plain home without link data.
            case "addcash":
                return Observable.just(buildHome());
            // Requires a groupId key; without one the link opens a plain home.
            case "add_contacts_to_group":
                if (jSONObject.has("groupId")) {
                    return Observable.just(attachLaunchData(jSONObject, new AddParticipantsFlowState(getGroupId(jSONObject), "deeplink", true, true, false)));
                }
                return Observable.just(new FlowState(FlowStates.HOME));
            // With the jit_winnings experiment off, this falls back to ticket details. That
            // fallback needs the centralised-help experiment and a numeric requestId, which here
            // can only arrive as a query parameter; otherwise it returns HOME.
            case "jit-winnings":
                if (serviceProvider.getRemoteConfig().getExperiments().getBoolean("jit_winnings", "enabled", false)) {
                    return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.JIT_WINNINGS)));
                }
                return Observable.just(buildTicketDetails(jSONObject));
            // getInt parses the stored strings, and a missing tourID or matchId, or a missing url,
            // throws and gives HOME. The match lookup is asynchronous: an empty result gives HOME,
            // but an error from the fetch reaches the subscriber unchanged.
            case "privatecontest":
                try {
                    int tourId = jSONObject.getInt("tourID");
                    int matchId = jSONObject.getInt("matchId");
                    boolean hasGroup = jSONObject.has("groupId");
                    String groupId = jSONObject.optString("groupId");
                    // The site comes from the stored full URL, and extractSegment may return null
                    // when no path segment names a known game.
                    String site = extractSegment(jSONObject.getString("url"));
                    return getMatchData(tourId, matchId, site).map(matchData -> {
                        String name = matchData.getName();
                        MatchStatus status = matchData.getStatus();
                        return attachLaunchData(jSONObject, new CreatePrivateContestFlowState(tourId, matchId, site, name, status, matchData.getStartTime(), hasGroup, "Deeplink", groupId, null, null, null, false, hasGroup, ContestCreationType.PRIVATE_CONTEST));
                    }).defaultIfEmpty(new FlowState(FlowStates.HOME));
                } catch (Exception e) {
                    return Observable.just(new FlowState(FlowStates.HOME));
                }
            case "search":
                return Observable.just(buildFindPeople(jSONObject));
            // The three list types share one builder that reads openSubRoute, site, siteId,
            // roundID and tourID, all set by putOpenSubRouteData while parsing.
            case "MARKET_PLACE":
            case "MY_CONTEST":
            case "MY_TEAMS":
                return Observable.just(attachLaunchData(jSONObject, buildLeagueList(jSONObject)));
            case "helpdesk":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.HELPDESK)));
            case "friends":
                // Opens the current user's own list, not one named in the link.
                return Observable.just(attachLaunchData(jSONObject, new FollowFollowersListFlowState(getUserId(), "", "deeplink", SocialHelper.FOLLOW_FOLLOWER.FRIENDS, true)));
            case "createGroup":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.CREATE_GROUP_RN)));
            case "hall-of-fame-winner-list":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.HALL_OF_FAME_WINNER_LIST)));
            case "update-app":
                return Observable.just(new FlowState(FlowStates.APP_UPDATE));
            case "myContests":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.MY_CONTESTS)));
            // NONE adds no type extra, while the invite variant below passes NON_DREAM11_CONTACTS
            // as the type.
            case "syncphonebook":
                return Observable.just(buildContactSync(jSONObject, ContactsType.NONE));
            case "blockedUsers": {
                FlowState blockedState = new FlowState(FlowStates.BLOCKED_USERS);
                blockedState.putExtra("source", "PrivacySettings");
                return Observable.just(attachLaunchData(jSONObject, blockedState));
            }
            // A missing groupId becomes "". The remaining constructor arguments are fixed for
            // every deep-linked chat.
            case "DM":
                return Observable.just(attachLaunchData(jSONObject, new OneToOneChatFlowState(getGroupId(jSONObject), false, "deeplink", null, false, true, "none", "", null)));
            case "chat":
                return Observable.just(attachLaunchData(jSONObject, new GroupChatFlowState(getGroupId(jSONObject), "deeplink", null, false, false, true, true, "none", "", null)));
            // The anonymous subclass sets source in its initializer. A missing source is only
            // printed, leaving the state without that extra, and no other link data is attached.
            case "clan":
                return Observable.just(new FlowState(FlowStates.CLAN_HOME) {
                    {
                        try {
                            putExtra("source", jSONObject.getString("source"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            // No exception is caught here, so a failure decoding or parsing sharedTime propagates
            // out of buildFlow itself rather than becoming HOME.
            case "team":
                return Observable.just(attachLaunchData(jSONObject, buildSharedTeamPreview(jSONObject)));
            case "rules": {
                FlowState rulesState = new FlowState(FlowStates.RULES);
                rulesState.putExtra("shouldShowCrossIconOnWebview", true);
                return Observable.just(attachLaunchData(jSONObject, rulesState));
            }
            case "hall-of-fame":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.HALL_OF_FAME_MATCHES)));
            // Builds the same group chat state as "chat" except for the fourth constructor
            // argument, which is true here.
            case "groupLeaderBoard":
                return Observable.just(attachLaunchData(jSONObject, new GroupChatFlowState(getGroupId(jSONObject), "deeplink", null, true, false, true, true, "none", "", null)));
            // Requires a groupId key; the share screen reads it from the attached link data.
            case "shareGroupLink":
                if (jSONObject.has("groupId")) {
                    return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.GROUP_SHARE_RN)));
                }
                return Observable.just(new FlowState(FlowStates.HOME));
            // Needs both a tourId and a non-blank wlsId plus the paid season-long experiment, else
            // a plain HOME.
            case "seasonLong": {
                int tourId = jSONObject.optInt("tourId", -1);
                String wlsId = jSONObject.optString("wlsId", "");
                if (tourId != -1 && !StringChecks.Blank.isBlank(wlsId) && isPaidSeasonLongEnabled()) {
                    FlowState seasonState = new FlowState(FlowStates.SEASON_LONG_HOME);
                    seasonState.putExtra("wlsId", wlsId);
                    seasonState.putExtra("tourId", tourId);
                    return Observable.just(attachLaunchData(jSONObject, seasonState));
                }
                return Observable.just(new FlowState(FlowStates.HOME));
            }
            // Both help types use one builder; only this one asks it to open the
            // request-a-callback option.
            case "centralisedHelpRac":
                return Observable.just(buildCentralisedHelp(true));
            case "followers":
                return Observable.just(attachLaunchData(jSONObject, new FollowFollowersListFlowState(getUserId(), "", "deeplink", SocialHelper.FOLLOW_FOLLOWER.FOLLOWERS, true)));
            // Without the loyalty program the link still resolves, but to HOME with the link data
            // attached.
            case "rewardsShop":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(isLoyaltyProgramEnabled() ? FlowStates.REWARDS : FlowStates.HOME)));
            case "ticketDetails":
                return Observable.just(buildTicketDetails(jSONObject));
            // Onboarding links go straight to a plain HOME. Otherwise the loyalty program gives
            // HOME, and both rewards flags together give the rewards screen. Failing both, the
            // HOME set at the start of buildFlow is used, because the user is logged in here.
            case "rewards":
                if (onboardingDeepLink) {
                    return Observable.just(new FlowState(FlowStates.HOME));
                }
                if (isLoyaltyProgramEnabled()) {
                    flowState = new FlowState(FlowStates.HOME);
                } else if (isRewardsRnEnabled() && isMyCouponsRnEnabled()) {
                    flowState = new FlowState(FlowStates.MY_REWARDS_RN);
                }
                return Observable.just(attachLaunchData(jSONObject, flowState));
            case "centralisedHelp":
                return Observable.just(buildCentralisedHelp(false));
            case "createTeam":
                return Observable.just(attachLaunchData(jSONObject, buildCreateTeam(jSONObject)));
            // The hyphenated type opens the native screen, while "responsiblePlay" below opens a
            // web view whose URL comes from a feature flag.
            case "responsible-play":
                return Observable.just(new FlowState(FlowStates.RESPONSIBLE_PLAY));
            case "addBackups":
                return Observable.just(attachLaunchData(jSONObject, buildAddBackups(jSONObject)));
            case "responsiblePlay":
                return Observable.just(buildResponsiblePlay(jSONObject));
            case "skillScore":
                return Observable.just(attachLaunchData(jSONObject, new SkillScoreFlowState()));
            case "phonebook-invite-contacts":
                return Observable.just(buildContactSync(jSONObject, ContactsType.NON_DREAM11_CONTACTS));
            case "requestcenter":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.REQUEST_CENTER_RN)));
            // Tier home gets a route and source but no link data, and falls back to HOME when the
            // tier flag is off.
            case "tiersHome":
                if (isTierEnabled()) {
                    FlowState tierState = new FlowState(FlowStates.TIER_HOME);
                    tierState.putExtra("route", ReactRoute.TierDetails.toString());
                    tierState.putExtra("source", "deeplink");
                    return Observable.just(tierState);
                }
                return Observable.just(new FlowState(FlowStates.HOME));
            case "WEBVIEW":
                // Only URLs whose host passes isWebViewUrlAllowed open. Query pairs from the link,
                // url included, are copied as extras, and url is forced to "" if it somehow did
                // not carry over.
                if (isWebViewUrlAllowed(jSONObject)) {
                    FlowState webViewState = new FlowState(FlowStates.WEBVIEW);
                    attachLaunchData(jSONObject, webViewState);
                    if (!webViewState.containsKey("url")) {
                        webViewState.putExtra("url", "");
                    }
                    return Observable.just(webViewState);
                }
                return Observable.just(new FlowState(FlowStates.HOME));
            case "transactions":
                return Observable.just(buildTransactionDetail(jSONObject));
            case "alneren_offers":
                return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET)));
            // groupId is passed on as channelUrl. All three values are read before any extra is
            // set, so one missing key leaves none of the four extras set, and the state opens
            // without them.
            case "ClanLeaderboard":
                return Observable.just(new FlowState(FlowStates.CLAN_LEADERBOARD) {
                    {
                        try {
                            String channelUrl = jSONObject.getString("groupId");
                            String contestId = jSONObject.getString("contestId");
                            int roundId = jSONObject.getInt("roundId");
                            putExtra("channelUrl", channelUrl);
                            putExtra("contestId", contestId);
                            putExtra("roundId", roundId);
                            putExtra("source", "deeplink");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            case "createAutomaticContest":
                try {
                    // Both groupId and source are required; if either is missing, the failure path
                    // continues into the group leaderboard home case.
                    return Observable.just(new CreateAutomaticContest(jSONObject.getString("groupId"), jSONObject.getString("source")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // on failure, falls through to the group leaderboard home flow
            case "groupLeaderBoardHome":
                // A missing groupId or source breaks to the final return, which opens HOME with
                // the link data.
                try {
                    return Observable.just(new GroupLeaderboardHomeFlowState(jSONObject.getString("groupId"), jSONObject.getString("source")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Unlike default, "home" keeps the link data by reaching the final return.
            case "home":
                break;
            default:
                return Observable.just(new FlowState(FlowStates.HOME));
        }
        return Observable.just(attachLaunchData(jSONObject, new FlowState(FlowStates.HOME)));
    }

    /**
     * Returns "" when the key is missing, so callers never receive null.
     */
    private static String getGroupId(JSONObject jSONObject) {
        try {
            return jSONObject.getString("groupId");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "" for an empty id or one with no game config. The argument must be non-null.
     */
    public String getSlugForWlsId(String str) {
        GameConfig gameConfig;
        if (!str.isEmpty() && (gameConfig = getGameByWlsId(str)) != null) {
            return gameConfig.getWLSSlug();
        }
        return "";
    }

    private static FlowState buildChangeTeamName() {
        return new ChangeTeamNameFlowState("deeplink");
    }

    private static boolean isWebViewUrlAllowed(JSONObject jSONObject) {
        try {
            Object urlValue = jSONObject.get("url");
            String url;
            if (urlValue instanceof String) {
                url = (String) urlValue;
            } else {
                url = "";
            }
            String host = new URI(url).getHost().replace("www.", "");
            if (UrlUtils.isNullOrEmpty((CharSequence) host)) {
                return false;
            }
            String[] split = host.split("\\.");
            if (host.equals("fantasyapp.example") || host.equals("sportsstream.example") || host.equals("investapp.example")) {
                return true;
            }
            if (split.length != 3) {
                return false;
            }
            if (split[1].equals("fantasyapp") && split[2].equals("example")) {
                return true;
            }
            if (split[1].equals("iplt20") && split[2].equals("com")) {
                return true;
            }
            return false;
        } catch (Exception e) {
            CrashLogger.logNonFatal(e);
            return false;
        }
    }

    /**
     * Returns "" when type is missing, so the verification state always has a type extra.
     */
    private static String getTypeParam(JSONObject jSONObject) {
        try {
            return jSONObject.getString("type");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Walks the query response down to the match fragment. A null anywhere on that path throws
     * inside map and reaches subscribers as an error, not as an empty result.
     */
    public Observable<MatchData> getMatchData(int tourId, int matchId, String site) {
        return this.matchRepository.getClient().fetchMatchData(site, tourId, matchId, false)
                .map(queryResponse -> queryResponse.getData().getTour().getMatch().getFragments().getMatchData());
    }

    /**
     * Same walk as getMatchData's mapping, with an explicit cast of the response data.
     */
    static MatchData extractMatchData(com.apollographql.apollo.api.Response<?> queryResponse) throws Exception {
        return ((MatchDataQuery.Data) queryResponse.getData()).getTour().getMatch().getFragments().getMatchData();
    }

    /**
     * Single-state form of addUtmToFlow; it also calls reset, so the stored link is cleared after
     * use.
     */
    FlowState addUtmToState(FlowState flowState) throws Exception {
        flowState.putExtra("utm_ref", database.getString("utm_ref", ""));
        reset();
        return flowState;
    }

    /**
     * Stores the whole link as a "launchData" string, honours clearBackstack, then copies each
     * top-level value as its own extra. Extras the builder already set win. For example,
     * buildContactSync's source "deeplink" is kept over a link's source. Nested objects and arrays
     * are not Serializable and are skipped. The same instance is mutated and returned.
     */
    private FlowState attachLaunchData(JSONObject jSONObject, FlowState flowState) {
        flowState.putExtra("launchData", jSONObject.toString());
        if (jSONObject.has("clearBackstack")) {
            try {
                if (jSONObject.getBoolean("clearBackstack")) {
                    // getBoolean accepts true or the string "true", so clearBackstack from a query
                    // string works too.
                    flowState.clearTask();
                }
            } catch (Exception e) {
                logger.log(e);
            }
        }
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            try {
                String next = keys.next();
                Object obj = jSONObject.get(next);
                if ((obj instanceof Serializable) && !flowState.containsKey(next)) {
                    flowState.putExtra(next, (Serializable) obj);
                }
            } catch (Exception e2) {
                logger.log(e2);
            }
        }
        return flowState;
    }

    /**
     * Never throws. On any exception the keys put so far remain and pushType is overwritten with
     * "home". getPath split on "/" starts with an empty element: "/team/a/12" gives ["", "team",
     * "a", "12"], which is why the positional helpers read from index 2.
     */
    private JSONObject parseDeepLink(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            // Trimming keeps stray whitespace from failing URI.create. A null URL throws inside
            // this try and falls into the "home" result.
            String url = str != null ? str.trim() : str;
            URI create = URI.create(url);
            List<String> asList = Arrays.asList(create.getPath().split("/"));
            String pushType = getPushType(asList);
            jSONObject.put("pushType", pushType);
            // gameID is filled for every link before any type-specific keys.
            jSONObject.put("gameID", getGameId(create));
            if ("referral".equalsIgnoreCase(pushType)) {
                jSONObject.put("referralCode", UrlUtils.getQueryParam(url, "referralCode"));
            } else if ("alneren_offers".equalsIgnoreCase(pushType)) {
                DreamApplication.alnerenOfferDeepLink = true;
                String offerId = parseQueryParams(create).get("offerId");
                if (!UrlUtils.isEmptyText(offerId)) {
                    jSONObject.put("offerId", offerId);
                    jSONObject.put("clearBackstack", true);
                }
            } else if ("leaderboard".equalsIgnoreCase(pushType)) {
                // For /leaderboard/101/777, the segment index is 1, giving tourID "101" and userId
                // "777". Missing trailing segments become "".
                int index = indexOfSegment(asList, "leaderboard");
                String tourId = asList.size() > index + 1 ? asList.get(index + 1) : "";
                String userId = asList.size() > index + 2 ? asList.get(index + 2) : "";
                jSONObject.put("tourID", tourId);
                jSONObject.put("userId", userId);
            } else if ("weeklyleaderboard".equalsIgnoreCase(pushType)) {
                // Both segments must be integers; text such as "abc" throws and the link becomes
                // "home", though tourID may already be stored.
                int index = indexOfSegment(asList, "weeklyleaderboard");
                if (asList.size() > index + 1) {
                    jSONObject.put("tourID", Integer.parseInt(asList.get(index + 1)));
                }
                if (asList.size() > index + 2) {
                    jSONObject.put("week_id", Integer.parseInt(asList.get(index + 2)));
                }
            } else if ("hall-of-fame".equalsIgnoreCase(pushType) || "hall-of-fame-winner-list".equalsIgnoreCase(pushType)) {
                Map<String, String> params = parseQueryParams(create);
                String tourId = params.get("tourId");
                String roundId = params.get("roundId");
                String type = params.get("type");
                if (!UrlUtils.isEmptyText(type)) {
                    jSONObject.put("type", type);
                }
                if (!UrlUtils.isEmptyText(tourId)) {
                    jSONObject.put("tourID", tourId);
                }
                if (!UrlUtils.isEmptyText(roundId)) {
                    jSONObject.put("roundID", roundId);
                }
            } else if ("groups".equalsIgnoreCase(pushType)) {
                String groupId = parseQueryParams(create).get("id");
                if (!UrlUtils.isEmptyText(groupId)) {
                    jSONObject.put("groupId", groupId);
                }
            } else if ("WEBVIEW".equalsIgnoreCase(pushType)) {
                return putQueryPairs(url, jSONObject);
            } else {
                if ("team_name_change".equalsIgnoreCase(pushType)) {
                    jSONObject.put("team_name_change", pushType);
                } else if ("ticketDetails".equalsIgnoreCase(pushType)) {
                    jSONObject.put("requestId", parseQueryParams(create).get("ticketId"));
                } else if ("transactions".equalsIgnoreCase(pushType)) {
                    Map<String, String> params = parseQueryParams(create);
                    String transId = params.get("transId");
                    String transType = params.get("transType");
                    jSONObject.put("transId", transId);
                    jSONObject.put("transType", transType);
                } else if ("add_contacts_to_group".equalsIgnoreCase(pushType)) {
                    String groupId = parseQueryParams(create).get("groupId");
                    if (!UrlUtils.isEmptyText(groupId)) {
                        jSONObject.put("groupId", groupId);
                    }
                } else if ("createAutomaticContest".equalsIgnoreCase(pushType)) {
                    Map<String, String> params = parseQueryParams(create);
                    String groupId = params.get("groupId");
                    String source = params.get("source");
                    if (!UrlUtils.isEmptyText(groupId)) {
                        jSONObject.put("groupId", groupId);
                    }
                    if (!UrlUtils.isEmptyText(source)) {
                        jSONObject.put("source", source);
                    }
                    jSONObject.put("url", url);
                } else if ("team".equalsIgnoreCase(pushType)) {
                    putSharedTeamData(jSONObject, asList);
                } else if ("teamPreview".equalsIgnoreCase(pushType)) {
                    putTeamPreviewData(jSONObject, asList);
                } else if ("addBackups".equalsIgnoreCase(pushType)) {
                    putAddBackupsData(jSONObject, asList);
                } else if ("createTeam".equalsIgnoreCase(pushType)) {
                    putCreateTeamData(jSONObject, asList);
                } else if ("MY_TEAMS".equalsIgnoreCase(pushType) || "MY_CONTEST".equalsIgnoreCase(pushType) || "MARKET_PLACE".equalsIgnoreCase(pushType)) {
                    putOpenSubRouteData(jSONObject, asList, pushType);
                } else if ("groupLeaderBoardHome".equalsIgnoreCase(pushType)) {
                    Map<String, String> params = parseQueryParams(create);
                    String groupId = params.get("groupId");
                    String source = params.get("source");
                    if (!UrlUtils.isEmptyText(groupId)) {
                        jSONObject.put("groupId", groupId);
                    }
                    if (!UrlUtils.isEmptyText(source)) {
                        jSONObject.put("source", source);
                    }
                    jSONObject.put("url", url);
                } else if ("privatecontest".equalsIgnoreCase(pushType)) {
                    Map<String, String> params = parseQueryParams(create);
                    String tourId = params.get("tourId");
                    String matchId = params.get("matchId");
                    String groupId = params.get("groupId");
                    if (!UrlUtils.isEmptyText(tourId)) {
                        jSONObject.put("tourID", tourId);
                    }
                    if (!UrlUtils.isEmptyText(matchId)) {
                        jSONObject.put("matchId", matchId);
                    }
                    if (!UrlUtils.isEmptyText(groupId)) {
                        jSONObject.put("groupId", groupId);
                    }
                    jSONObject.put("url", url);
                } else if ("rewards".equalsIgnoreCase(pushType)) {
                    int index = indexOfSegment(asList, "offers");
                    String promoCode = asList.size() > index + 1 ? asList.get(index + 1) : "";
                    jSONObject.put("promoCode", promoCode == null ? "" : promoCode);
                } else if ("rewardsShop".equalsIgnoreCase(pushType)) {
                    jSONObject.put("source", "deeplinkUrl");
                } else if ("missions".equalsIgnoreCase(pushType)) {
                    jSONObject.put("source", "deeplinkUrl");
                } else if ("seasonLong".equalsIgnoreCase(pushType)) {
                    int index = indexOfSegment(asList, "seasonLong");
                    String wlsId = asList.size() > index + 1 ? asList.get(index + 1) : "";
                    String tourId = asList.size() > index + 2 ? asList.get(index + 2) : "";
                    jSONObject.put("tourId", tourId);
                    jSONObject.put("wlsId", wlsId);
                } else if ("slContestDetail".equalsIgnoreCase(pushType)) {
                    int index = indexOfSegment(asList, "slContestDetail");
                    String wlsId = asList.size() > index + 1 ? asList.get(index + 1) : "";
                    String tourId = asList.size() > index + 2 ? asList.get(index + 2) : "";
                    String roundId = asList.size() > index + 3 ? asList.get(index + 3) : "";
                    String contestId = asList.size() > index + 4 ? asList.get(index + 4) : "";
                    jSONObject.put("tourId", tourId);
                    jSONObject.put("wlsId", wlsId);
                    jSONObject.put("roundId", roundId);
                    jSONObject.put("contestId", contestId);
                } else if ("slRoundDetail".equalsIgnoreCase(pushType)) {
                    int index = indexOfSegment(asList, "slRoundDetail");
                    String wlsId;
                    String tourId;
                    String roundId;
                    if (asList.size() > index + 3) {
                        wlsId = asList.get(index + 1);
                        tourId = asList.get(index + 2);
                        roundId = asList.get(index + 3);
                    } else {
                        tourId = "";
                        wlsId = "";
                        roundId = "";
                    }
                    jSONObject.put("tourId", tourId);
                    jSONObject.put("wlsId", wlsId);
                    jSONObject.put("roundId", roundId);
                } else {
                    // Handles every type not matched above. For /cricket/league/MyTour/101/7, with
                    // no keyword, the type is "home" and "league" is at index 2, giving tourName
                    // "MyTour", tourID "101" and roundID "7". A later segment containing "chat"
                    // also requests the chat and a cleared back stack.
                    int index = indexOfSegment(asList, "league");
                    if ("leagues".equalsIgnoreCase(pushType) && asList.size() < 6) {
                        jSONObject.put("pushType", "home");
                    } else if (asList.size() > index + 3) {
                        String tourName = asList.get(index + 1);
                        String tourId = asList.get(index + 2);
                        jSONObject.put("roundID", asList.get(index + 3));
                        jSONObject.put("tourID", tourId);
                        jSONObject.put("tourName", tourName);
                        if (indexOfSegment(asList, "chat") > 0) {
                            jSONObject.put("shouldOpenChat", true);
                            jSONObject.put("clearBackstack", true);
                        }
                    }
                }
            }
            // Copies every query pair with a value over keys already set, so a query key can
            // replace a path-derived one. For example, "?pushType=home" overrides the type taken
            // from the path.
            putQueryParams(url, jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                jSONObject.put("pushType", "home");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        return jSONObject;
    }

    /**
     * The first match in this order wins, so a path with both "my-teams" and "chat" becomes
     * MY_TEAMS. The three team paths count only when TeamFeatures is enabled; otherwise the search
     * continues down the list. No match gives "home".
     */
    private static String getPushType(List<String> list) {
        if (UrlUtils.containsSegment(list, "my-teams")) {
            return "MY_TEAMS";
        }
        if (UrlUtils.containsSegment(list, "marketplace")) {
            return "MARKET_PLACE";
        }
        if (UrlUtils.containsSegment(list, "my-contests")) {
            return "MY_CONTEST";
        }
        if (UrlUtils.containsSegment(list, "leaderboard")) {
            return "leaderboard";
        }
        if (UrlUtils.containsSegment(list, "mycontests")) {
            return "myContests";
        }
        if (UrlUtils.containsSegment(list, "alneren") && UrlUtils.containsSegment(list, "offers")) {
            return "alneren_offers";
        }
        if (UrlUtils.containsSegment(list, "weeklyleaderboard")) {
            return "weeklyleaderboard";
        }
        if (UrlUtils.containsSegment(list, "posts")) {
            return "posts";
        }
        if (UrlUtils.containsSegment(list, "groups")) {
            return "groups";
        }
        if (UrlUtils.containsSegment(list, "chat")) {
            return "chat";
        }
        if (UrlUtils.containsSegment(list, "teamPreview") && TeamFeatures.isEnabled) {
            return "teamPreview";
        }
        if (UrlUtils.containsSegment(list, "addBackups") && TeamFeatures.isEnabled) {
            return "addBackups";
        }
        if (UrlUtils.containsSegment(list, "createTeam") && TeamFeatures.isEnabled) {
            return "createTeam";
        }
        if (UrlUtils.containsSegment(list, "DM")) {
            return "DM";
        }
        if (UrlUtils.containsSegment(list, "leagues-banner")) {
            return "leagues-banner";
        }
        if (UrlUtils.containsSegment(list, "userprofile")) {
            return "userprofile";
        }
        if (UrlUtils.containsSegment(list, "register")) {
            return "REGISTER";
        }
        if (UrlUtils.containsSegment(list, "extlink")) {
            return "WEBVIEW";
        }
        if (UrlUtils.containsSegment(list, "teamname")) {
            return "team_name_change";
        }
        if (UrlUtils.containsSegment(list, "add-contacts-to-group")) {
            return "add_contacts_to_group";
        }
        if (UrlUtils.containsSegment(list, "blockedUsers")) {
            return "blockedUsers";
        }
        if (UrlUtils.containsSegment(list, "update-app")) {
            return "update-app";
        }
        if (UrlUtils.containsSegment(list, "groupLeaderBoard")) {
            return "groupLeaderBoard";
        }
        if (UrlUtils.containsSegment(list, "privatecontest")) {
            return "privatecontest";
        }
        if (UrlUtils.containsSegment(list, "ClanLeaderboard")) {
            return "ClanLeaderboard";
        }
        if (UrlUtils.containsSegment(list, "responsible-play")) {
            return "responsible-play";
        }
        if (UrlUtils.containsSegment(list, "clan")) {
            return "clan";
        }
        if (UrlUtils.containsSegment(list, "dreamstreaks")) {
            return "dreamstreaks";
        }
        if (UrlUtils.containsSegment(list, "createAutomaticContest")) {
            return "createAutomaticContest";
        }
        if (UrlUtils.containsSegment(list, "groupLeaderBoardHome")) {
            return "groupLeaderBoardHome";
        }
        if (UrlUtils.containsSegment(list, "login")) {
            return "login";
        }
        if (UrlUtils.containsSegment(list, "awards")) {
            return "awards";
        }
        if (UrlUtils.containsSegment(list, "rewardsShop")) {
            return "rewardsShop";
        }
        if (UrlUtils.containsSegment(list, "slContestDetail")) {
            return "slContestDetail";
        }
        if (UrlUtils.containsSegment(list, "slRoundDetail")) {
            return "slRoundDetail";
        }
        if (UrlUtils.containsSegment(list, "jit-winnings")) {
            return "jit-winnings";
        }
        return "home";
    }

    /**
     * Substring match, so "league" also matches "leagues-banner", and the first hit wins. With no
     * hit it returns 0, the empty leading element, so callers reading index+1 then see the first
     * real segment.
     */
    private static int indexOfSegment(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains(str)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Pairs without a value, such as "a" or "a=", are skipped, and a value is cut at its second
     * '='. Callers ignore the returned query text.
     */
    private static String putQueryParams(String str, JSONObject jSONObject) throws JSONException {
        String query = URI.create(str).getQuery();
        if (query == null) {
            return "";
        }
        for (String pair : query.split("&")) {
            String[] split = pair.split("=");
            if (split.length > 1) {
                jSONObject.put(split[0], split[1]);
            }
        }
        return query;
    }

    /**
     * Pairs with no '=' are skipped, but empty values are kept as "" and everything after the
     * first '=' stays in the value.
     */
    private static JSONObject putQueryPairs(String str, JSONObject jSONObject) throws JSONException {
        String query = URI.create(str).getQuery();
        if (query == null) {
            return jSONObject;
        }
        for (String pair : query.split("&")) {
            int indexOf = pair.indexOf("=");
            if (indexOf < 0) {
                continue;
            }
            jSONObject.put(pair.substring(0, indexOf), pair.substring(indexOf + 1));
        }
        return jSONObject;
    }

    private String extractSegment(String str) {
        List<String> asList = Arrays.asList(str.split("/"));
        String segment = null;
        if (asList.size() > 1 && getWlsIdForSegment(asList.get(1)) != null) {
            segment = asList.get(1);
        }
        if (segment == null && asList.size() > 2 && getWlsIdForSegment(asList.get(2)) != null) {
            segment = asList.get(2);
        }
        if (segment != null || asList.size() <= 3 || getWlsIdForSegment(asList.get(3)) == null) {
            return segment;
        }
        return asList.get(3);
    }

    /**
     * Tries the host first, then the first two path segments, then the active game, and returns
     * "1" when all are empty or the URI has no host. For a host containing "football", the host
     * rule already gives "10".
     */
    public String getGameId(URI uri) {
        if (uri != null && uri.getHost() != null) {
            String sportId = getSportIdFromUrl(uri.getHost());
            if (sportId == null || sportId.isEmpty()) {
                List<String> asList = Arrays.asList(uri.getPath().split("/"));
                if (asList.size() > 1) {
                    sportId = getWlsIdForSegment(asList.get(1));
                }
                if ((sportId == null || sportId.isEmpty()) && asList.size() > 2) {
                    sportId = getWlsIdForSegment(asList.get(2));
                }
            }
            if (sportId == null || sportId.isEmpty()) {
                sportId = getActiveWlsId();
            }
            if (sportId != null && !sportId.isEmpty()) {
                return sportId;
            }
        }
        return "1";
    }

    /**
     * Returns null, not "", when the segment has no game config; callers check for both.
     */
    public String getWlsIdForSegment(String str) {
        GameConfig gameConfigBySegment = serviceProvider.getGameRepository().getGameConfigBySegment(str);
        if (gameConfigBySegment != null) {
            return gameConfigBySegment.getWlsId();
        }
        return null;
    }

    /**
     * Returns null when there is no active game config or it has no wls id.
     */
    public String getActiveWlsId() {
        if (getActiveGameConfig() == null || getActiveGameConfig().getWlsId() == null) {
            return null;
        }
        return getActiveGameConfig().getWlsId();
    }

    /**
     * Substring checks in this order against the host; the first match wins and no match gives "".
     */
    private static String getSportIdFromUrl(String str) {
        if (str.contains("cricket") || str.contains("staging.fantasyapp.example")) {
            return "1";
        }
        if (str.contains("football")) {
            return "10";
        }
        if (str.contains("kabaddi")) {
            return "34";
        }
        return str.contains("nba") ? "39" : "";
    }

    public boolean isOnboardingDeepLink() {
        return this.onboardingDeepLink;
    }

    public boolean isFlagPending() {
        return this.flagPending;
    }

    /**
     * Set only during onboarding handling; reset does not clear it.
     */
    public void setFlagPending(boolean flagPending) {
        this.flagPending = flagPending;
    }

    /**
     * Clears the URL, data and onboarding mark but not flagPending. addUtmToFlow calls it after
     * each resolved state, so a stored link is used once.
     */
    public void reset() {
        AppLogger.log("resetDeepLinkUrl");
        this.deepLinkUrl = "";
        this.deepLinkData = new JSONObject();
        this.onboardingDeepLink = false;
    }

    /**
     * UTM data is sent before resolving, while the URL and data are still stored. Verification is
     * required only when the caller asks and the number is unverified, and the add-name step is
     * never requested here. reset runs only when a state is emitted, so an unsubscribed or
     * still-fetching result keeps the link stored.
     */
    public Observable<FlowState> resolveDeepLink(boolean checkMobileVerification) {
        sendUtmParams();
        return addUtmToFlow(resolveCurrentFlow(isUserLoggedIn(), isOnBoarding(), isOnboardingDeepLink(), isFlagPending(), checkMobileVerification && !isMobileNumberVerified(), false));
    }

    /**
     * Returns the code saved by storeReferralCode, or "" if none was ever saved.
     */
    public String getReferralCode() {
        return database.getString("ref_invite_code", "");
    }

    /**
     * sharedTime is Base64-decoded, parsed with the pattern "ddMMHHmm" and reformatted as "dd
     * MMMM, hh:mm aaa", both in the device time zone. Missing ids default to "" or 0.
     */
    private static SharedTeamPreviewFlowState buildSharedTeamPreview(JSONObject jSONObject) {
        String optString = jSONObject.optString("sharedTime");
        return new SharedTeamPreviewFlowState(jSONObject.optString("siteId"), jSONObject.optInt("tourID"), jSONObject.optInt("matchId"), "deeplink", jSONObject.optString("snapshotId"), DateTextUtil.format(DateTextUtil.parse(new String(Base64.decode(optString, 0)), "ddMMHHmm", TimeZone.getDefault()), "dd MMMM, hh:mm aaa", TimeZone.getDefault()), null, null, "deeplink", true);
    }

    /**
     * Missing site, tourID, matchId or teamId default to "" or 0.
     */
    private static CreateTeamFlowState buildCreateTeam(JSONObject jSONObject) {
        return new CreateTeamFlowState(jSONObject.optString("site"), jSONObject.optInt("tourID"), jSONObject.optInt("matchId"), jSONObject.optInt("teamId"), -1, "deeplink", "create", false, null, "", "deeplink", null);
    }

    /**
     * The site goes into the FlowState constructor, while the sub-route and numeric ids become
     * extras, with 0 for any that are missing.
     */
    private static FlowState buildLeagueList(JSONObject jSONObject) {
        FlowState flowState = new FlowState(FlowStates.LEAGUE_LIST, null, jSONObject.optString("site"));
        flowState.putExtra("openSubRoute", jSONObject.optString("openSubRoute"));
        flowState.putExtra("siteId", jSONObject.optInt("siteId"));
        flowState.putExtra("roundID", jSONObject.optInt("roundID"));
        flowState.putExtra("tourID", jSONObject.optInt("tourID"));
        return flowState;
    }

    /**
     * Layout is /team/<siteId>/<matchId>/<tourID>/<snapshotId>/<sharedTime>, read by position. The
     * first missing or non-numeric part stops the run, so earlier keys stay and clearBackstack is
     * set only when all parts parsed.
     */
    private static void putSharedTeamData(JSONObject jSONObject, List<String> list) {
        try {
            jSONObject.put("siteId", list.get(2));
            jSONObject.put("matchId", Integer.parseInt(list.get(3)));
            jSONObject.put("tourID", Integer.parseInt(list.get(4)));
            jSONObject.put("snapshotId", list.get(5));
            jSONObject.put("sharedTime", list.get(6));
            jSONObject.put("clearBackstack", true);
        } catch (Exception unused) {
        }
    }

    /**
     * Layout is /<type>/<site>/<matchId>/<teamId>/<tourID>; the first failure stops the run with
     * earlier keys kept.
     */
    private static void putTeamPreviewData(JSONObject jSONObject, List<String> list) {
        try {
            jSONObject.put("site", list.get(2));
            jSONObject.put("matchId", Integer.parseInt(list.get(3)));
            jSONObject.put("teamId", Integer.parseInt(list.get(4)));
            jSONObject.put("tourID", Integer.parseInt(list.get(5)));
        } catch (Exception unused) {
        }
    }

    /**
     * Same positional layout and stop-at-first-failure rule as the team preview data.
     */
    private static void putAddBackupsData(JSONObject jSONObject, List<String> list) {
        try {
            jSONObject.put("site", list.get(2));
            jSONObject.put("matchId", Integer.parseInt(list.get(3)));
            jSONObject.put("teamId", Integer.parseInt(list.get(4)));
            jSONObject.put("tourID", Integer.parseInt(list.get(5)));
        } catch (Exception unused) {
        }
    }

    /**
     * Same positional layout and stop-at-first-failure rule as the team preview data.
     */
    private static void putCreateTeamData(JSONObject jSONObject, List<String> list) {
        try {
            jSONObject.put("site", list.get(2));
            jSONObject.put("matchId", Integer.parseInt(list.get(3)));
            jSONObject.put("teamId", Integer.parseInt(list.get(4)));
            jSONObject.put("tourID", Integer.parseInt(list.get(5)));
        } catch (Exception unused) {
        }
    }

    /**
     * openSubRoute is put first so it survives even when no site or ids can be read.
     */
    private static void putOpenSubRouteData(JSONObject jSONObject, List<String> list, String str) {
        try {
            jSONObject.put("openSubRoute", str);
            jSONObject.put("site", list.get(2));
            jSONObject.put("siteId", Integer.parseInt(list.get(3)));
            jSONObject.put("roundID", Integer.parseInt(list.get(4)));
            jSONObject.put("tourID", Integer.parseInt(list.get(5)));
        } catch (Exception unused) {
        }
    }

    /**
     * The fixed extras are set before attachLaunchData, so a link's own route, source or type
     * cannot replace them.
     */
    private FlowState buildContactSync(JSONObject jSONObject, ContactsType contactsType) {
        try {
            FlowState flowState = new FlowState(FlowStates.CONTACT_SYNC);
            flowState.putExtra("route", ReactRoute.ContactSync.name());
            flowState.putExtra("contactSyncSelectionFlow", "none");
            flowState.putExtra("source", "deeplink");
            if (contactsType != ContactsType.NONE) {
                flowState.putExtra("type", contactsType.toString());
            }
            return attachLaunchData(jSONObject, flowState);
        } catch (Exception unused) {
            return new FlowState(FlowStates.HOME);
        }
    }

    /**
     * Returns HOME, without link data, unless the centralised-help experiment is on; the team name
     * comes from the stored preferences.
     */
    private FlowState buildCentralisedHelp(boolean shouldOpenRac) {
        FlowState flowState = new FlowState(FlowStates.HOME);
        try {
            if (serviceProvider.getRemoteConfig().getExperiments().isEnabled("enable_centralised_help")) {
                flowState = new FlowState(FlowStates.CENTRALISED_HELP);
                flowState.putExtra("route", ReactRoute.CentralisedHelp.name());
                flowState.putExtra("source", "deeplink");
                flowState.putExtra("teamName", database.getString("team_name", ""));
                flowState.putExtra("shouldOpenRac", shouldOpenRac);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flowState;
    }

    /**
     * requestId must parse as an integer; a missing or non-numeric one is caught and gives HOME.
     */
    private FlowState buildTicketDetails(JSONObject jSONObject) {
        try {
            if (serviceProvider.getRemoteConfig().getExperiments().isEnabled("enable_centralised_help")) {
                FlowState flowState = new FlowState(FlowStates.TICKET_DETAILS);
                flowState.putExtra("route", ReactRoute.TicketDetails.name());
                flowState.putExtra("requestId", jSONObject.getInt("requestId"));
                flowState.putExtra("source", "deeplink");
                return flowState;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FlowState(FlowStates.HOME);
    }

    /**
     * Needs both the rac_enable flag and the callback experiment. transType and transId must be
     * present or the result is HOME. The remaining extras are fixed empty or zero values.
     */
    private FlowState buildTransactionDetail(JSONObject jSONObject) {
        try {
            if (serviceProvider.getFeatureFlags().isEnabled("rac_enable") && serviceProvider.getRemoteConfig().getExperiments().getBoolean("request_a_callback_experiment", "should_show_rac", false)) {
                FlowState flowState = new FlowState(FlowStates.MY_TRANSACTION_DETAIL);
                flowState.putExtra("route", ReactRoute.MyTransactionDetail.name());
                flowState.putExtra("id", (Serializable) null);
                flowState.putExtra("transType", jSONObject.getString("transType"));
                flowState.putExtra("transactionId", jSONObject.getString("transId"));
                flowState.putExtra("shouldOpenRac", true);
                flowState.putExtra("sourceTransactionId", "");
                flowState.putExtra("site", "");
                flowState.putExtra("tourId", 0);
                flowState.putExtra("matchId", 0);
                flowState.putExtra("contestId", "");
                flowState.putExtra("source", "deeplink");
                return flowState;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FlowState(FlowStates.HOME);
    }

    /**
     * Fixed extras are set before the link data, so the link cannot replace the route, source or
     * flow type.
     */
    private FlowState buildFindPeople(JSONObject jSONObject) {
        try {
            FlowState flowState = new FlowState(FlowStates.FIND_PEOPLE);
            flowState.putExtra("route", ReactRoute.FindPeople.toString());
            flowState.putExtra("source", "deeplink");
            flowState.putExtra("flowType", 2);
            return attachLaunchData(jSONObject, flowState);
        } catch (Exception unused) {
            return new FlowState(FlowStates.HOME);
        }
    }

    private static FlowState buildHome() {
        return new FlowState(FlowStates.HOME);
    }

    /**
     * Sends app version, site id and signing hash to the balance screen; any failure reading them
     * gives HOME.
     */
    private static FlowState buildMyBalance() {
        try {
            HashMap hashMap = new HashMap();
            AppInfo appInfo = AppInfoHolder.getInstance().getAppInfo();
            hashMap.put("version", appInfo.getVersionName());
            hashMap.put("siteId", appInfo.getSiteId());
            hashMap.put("SHA1Key", appInfo.getAppSHA1());
            FlowState flowState = new FlowState(FlowStates.MY_BALANCE);
            flowState.putExtra("route", ReactRoute.MyBalance.toString());
            flowState.putExtra("source", "deep_link");
            flowState.putExtra("managePaymentsParams", hashMap);
            return flowState;
        } catch (Exception unused) {
            return new FlowState(FlowStates.HOME);
        }
    }

    /**
     * Opens the web view from the flag's URL only when should_show_rp_in_more_tabs is on, else
     * HOME.
     */
    private FlowState buildResponsiblePlay(JSONObject jSONObject) {
        try {
            if (serviceProvider.getFeatureFlags().isEnabled("should_show_rp_in_more_tabs")) {
                return attachLaunchData(jSONObject, UrlUtils.createWebViewState(serviceProvider.getFeatureFlags().getString("url_for_rp_in_more_tabs"), "Responsible Play"));
            }
        } catch (Exception e) {
            logger.log(e);
        }
        return new FlowState(FlowStates.HOME);
    }

    /**
     * Reads tourID from the link but puts it under tourId; missing values default to "" or 0.
     */
    private static FlowState buildAddBackups(JSONObject jSONObject) {
        try {
            FlowState flowState = new FlowState(FlowStates.ADD_BACKUPS);
            flowState.putExtra("site", jSONObject.optString("site"));
            flowState.putExtra("tourId", jSONObject.optInt("tourID"));
            flowState.putExtra("matchId", jSONObject.optInt("matchId"));
            flowState.putExtra("teamId", jSONObject.optInt("teamId"));
            return flowState;
        } catch (Exception unused) {
            return new FlowState(FlowStates.HOME);
        }
    }

    /**
     * Reports the current URL, data and stored utm_ref, so it must run before reset clears them.
     */
    private void sendUtmParams() {
        String string = database.getString("utm_ref", "");
        AnalyticsProvider.getInstance().getAnalyticsService().trackEvent(buildUtmParams(this.deepLinkUrl, this.deepLinkData, string));
    }

    /**
     * Public form of the same report, for callers outside this class.
     */
    public void reportUtmParams() {
        String string = database.getString("utm_ref", "");
        AnalyticsProvider.getInstance().getAnalyticsService().trackEvent(buildUtmParams(this.deepLinkUrl, this.deepLinkData, string));
    }

    /**
     * Applied to each emitted state: stamps the stored utm_ref, then resets the stored link.
     */
    private Observable<FlowState> addUtmToFlow(Observable<FlowState> flow) {
        return flow.map(flowState -> {
            flowState.putExtra("utm_ref", database.getString("utm_ref", ""));
            reset();
            return flowState;
        });
    }

    /**
     * A non-empty URL wins over the payload. UTM data is sent after the link is stored, so the
     * report includes it.
     */
    public void handleDeepLinkEvent(DeepLinkEvent deepLinkEvent) {
        if (UrlUtils.isEmptyText(deepLinkEvent.getUrl())) {
            handleDeepLinkPayload(deepLinkEvent.getData());
        } else {
            handleDeepLink(deepLinkEvent.getUrl(), deepLinkEvent.isOnboarding());
        }
        sendUtmParams();
    }

    /**
     * Bundles the URL, link data and referrer with the app's attribution data for analytics.
     */
    private UTMParams buildUtmParams(String str, JSONObject jSONObject, String str2) {
        IAppDataProvider iAppDataProvider = this.dataProvider;
        return new UTMParams(str, jSONObject, str2, iAppDataProvider.getEventData().getAppsFlyerData());
    }

    /**
     * A pair without '=' maps to "", "a=b=c" keeps only "b", and a repeated key keeps the last
     * value. A null URI or empty query gives an empty map.
     */
    public Map<String, String> parseQueryParams(URI uri) {
        Map<String, String> params = new HashMap<>();
        if (uri != null && !UrlUtils.isEmptyText(uri.getQuery())) {
            for (String str : uri.getQuery().split("&")) {
                String[] split = str.split("=");
                params.put(split[0], split.length > 1 ? split[1] : "");
            }
        }
        return params;
    }

    private boolean isRewardsRnEnabled() {
        return serviceProvider.getFeatureFlags().isEnabled("is_rn_rewards_enabled");
    }

    public boolean isMyCouponsRnEnabled() {
        // Defaults to false when the MyCouponsRN experiment gives no value.
        return serviceProvider.getRemoteConfig().getExperiments().getBoolean("MyCouponsRN", "show_mycouponsrn", false);
    }

    private boolean isPaidSeasonLongEnabled() {
        return serviceProvider.getRemoteConfig().getExperiments().isEnabled("should_show_paid_seasonlong");
    }

    public boolean isLoyaltyProgramEnabled() {
        return serviceProvider.getFeatureFlags().isEnabled("is_new_loyalty_program_enabled");
    }

    public boolean isFairPlayViolation() {
        // Reads a stored flag, false by default, that buildFlow checks before any link routing.
        return database.getBoolean("is_user_fpv", false);
    }

    public boolean isMissionEnabled() {
        // Missions need both the feature flag and the experiment; either off sends mission links
        // home.
        return serviceProvider.getFeatureFlags().isEnabled("is_mission_enabled") && serviceProvider.getRemoteConfig().getExperiments().isEnabled("is_mission_experiment_enabled");
    }

    public boolean isTierEnabled() {
        return serviceProvider.getFeatureFlags().isEnabled("is_tier_enabled");
    }
}
