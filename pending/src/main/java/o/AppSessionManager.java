/*
 * Gives feature code one shared entry point for session state, stored preferences, remote-config
 * flags, game configuration, analytics tracking and error mapping. It reads from the data
 * provider's local database and from the services that the constructor takes from the
 * ServiceProvider. Errors flow through mapError. The error-policy JSON asset is loaded lazily into
 * static fields and grouped by API URL. The endpoint, then the message code or HTTP code, selects
 * a policy. getErrorFeatureResponse then builds the action and message, with per-endpoint
 * overrides for 5xx responses. Two PublishSubjects broadcast flow-state and feature updates. The
 * policy cache and the login-selection flag are static, so every instance shares them.
 */
package o;

import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.app.dream11.core.ApiErrorPolicy;
import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.core.ErrorPolicies;
import com.app.dream11.core.device.store.database.EventUserParams;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.DefaultErrorMessage;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.StateErrorMessage;
import com.app.dream11.utils.NameValuePair;
import com.app.dream11.utils.Strings;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import io.reactivex.Observable;

public class AppSessionManager {
    public static final String ALL = "ALL";
    /**
     * Static, so a value set through one instance is seen by all of them; getUserFlowValue reads
     * it.
     */
    private static boolean isUserFromLoginSelection;
    /**
     * Stays null until the first call to getErrorPolicies, which happens from mapError or
     * getDefaultErrorMessage; it is then loaded once from the asset.
     */
    private static ErrorPolicies errorPolicies;
    /**
     * Maps an API URL to its policies, and the key ALL holds policies that apply to every
     * endpoint. prepareApiPolicyMap appends to it and nothing shown clears it.
     */
    private static Map<String, List<ApiErrorPolicy>> apiErrorPolicies = new HashMap();
    public static String PREF_IS_SYNCED = "pref_is_synced";
    public IAppDataProvider dataProvider;
    public ServiceProvider serviceProvider;
    public PlatformServices platformServices;
    protected final LocalDatabase database;
    private final GameConfigService gameConfigService;
    private final EventService eventService;
    /**
     * Maps an endpoint to the message that replaces the normal message for 5xx responses on that
     * endpoint.
     */
    private HashMap<String, String> errorMessages;
    /**
     * A PublishSubject replays nothing, so a subscriber gets only the items posted after it
     * subscribes.
     */
    private PublishSubject<FlowState> flowStatePublishSubject = PublishSubject.create();
    protected FeatureLogger logger = new FeatureLogger(this);
    private PublishSubject<FeatureUpdate> featureUpdatePublishSubject = PublishSubject.create();

    /**
     * The services are fetched once here, so a later change inside the provider is not seen by
     * this instance.
     */
    public AppSessionManager(IAppDataProvider iAppDataProvider, ServiceProvider serviceProvider) {
        ServerErrorMessages instance = ServerErrorMessages.INSTANCE;
        this.errorMessages = ServerErrorMessages.getMessages();
        this.dataProvider = iAppDataProvider;
        this.serviceProvider = serviceProvider;
        this.database = iAppDataProvider.getDevice().getLocalDatabase();
        this.platformServices = serviceProvider.getPlatformServices();
        this.gameConfigService = serviceProvider.getGameConfigService();
        this.eventService = serviceProvider.getEventService();
    }

    /**
     * Sends a blocking HTTP PUT of the URI's content to the URL in str, so it must not run on the
     * main thread. Connect, read and write each allow up to 120 seconds. It returns true only for
     * a successful status, and any exception, such as a bad URL or an I/O failure, gives false.
     * The try-with-resources block closes the response.
     */
    public Boolean uploadFileViaUri(Uri uri, String str) {
        Request build = new Request.Builder().url(str).put(CommonUtils.createRequestBody(DreamApplication.getInstance(), uri)).build();
        OkHttpClient build2 = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        try (Response response = build2.newCall(build).execute()) {
            return Boolean.valueOf(response.isSuccessful());
        } catch (Exception unused) {
            return Boolean.valueOf(false);
        }
    }

    /**
     * Same as uploadFileViaUri, but the body is read from the file's path; a new client is built
     * on each call.
     */
    public Boolean uploadFile(File file, String str) {
        Request build = new Request.Builder().url(str).put(CommonUtils.createFileRequestBody(file.getPath())).build();
        OkHttpClient build2 = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        try (Response response = build2.newCall(build).execute()) {
            return Boolean.valueOf(response.isSuccessful());
        } catch (Exception unused) {
            return Boolean.valueOf(false);
        }
    }

    public Observable<FlowState> subcribeFlowStateChange() {
        return this.flowStatePublishSubject;
    }

    /**
     * Login selection takes priority over onboarding. Both true gives "LaunchScreen", only
     * onboarding gives "RafOnb", and neither gives "".
     */
    public String getUserFlowValue() {
        String str = isOnBoarding() ? "RafOnb" : "";
        return isUserFromLoginSelection() ? "LaunchScreen" : str;
    }

    public boolean isOnBoarding() {
        // The remote flag overrides the stored preference and forces false whatever was saved.
        if (this.serviceProvider.getRemoteConfig().getBoolean("disable_onboarding")) {
            return false;
        }
        return this.database.getPreferences().getBoolean("shouldShowOnboarding", false);
    }

    public void setIsOnBoarding(boolean z) {
        this.database.getPreferences().putBoolean("shouldShowOnboarding", z);
    }

    public boolean isUserFromLoginSelection() {
        return isUserFromLoginSelection;
    }

    public void setIsUserFromLoginSelection(boolean z) {
        isUserFromLoginSelection = z;
    }

    public GameConfig getActiveGameConfig() {
        return this.gameConfigService.getActiveGameConfig();
    }

    @Deprecated
    public Observable<GameConfig> getActiveGameConfigs() {
        // Each subscription reads the config again. A null config is logged and then delivered as
        // onError, so subscribers must handle the error.
        return Observable.create(emitter -> {
            GameConfig config = this.gameConfigService.getActiveGameConfig();
            if (config != null) {
                emitter.onNext(config);
                emitter.onComplete();
            } else {
                Exception exception = new Exception("getActiveGameConfig is null");
                pushLogsDataHighway("BaseFeature", "getActiveGameConfig is null");
                emitter.onError(exception);
            }
        });
    }

    public boolean isUserLoggedIn() {
        Preferences preferences = this.database.getPreferences();
        boolean authTokenMissing = CommonUtils.isNullOrEmpty(preferences.getAuthToken());
        boolean sessionTokenMissing = CommonUtils.isNullOrEmpty(preferences.getSessionToken());
        // Logged in requires both the auth token and the session token to be non-empty; one
        // missing token is enough to report logged out.
        return (authTokenMissing || sessionTokenMissing) ? false : true;
    }

    public boolean isMobileNumberVerified() {
        return this.database.getPreferences().getBoolean("is_mobile_number_phone_verified", false);
    }

    @Deprecated
    protected Observable<GameConfig> getActiveGameObservable() {
        return getActiveGameConfigs();
    }

    public NewEvents getLandingSourceEvent(String str, boolean z, JSONObject jSONObject) {
        try {
            Uri parse = Uri.parse(str);
            if (jSONObject == null || str == null || !str.contains("utm")) {
                return null;
            }
            NewEvents newEvents = new NewEvents("Campaign Landing", EventCategory.$UNKNOWN);
            newEvents.addProperty("landingSource", jSONObject.optString("utm_source"));
            newEvents.addProperty("landingMedium", jSONObject.optString("utm_medium"));
            newEvents.addProperty("landingContent", jSONObject.optString("utm_content"));
            newEvents.addProperty("landindCampaign", jSONObject.optString("utm_campaign"));
            newEvents.addProperty("landingTerm", jSONObject.optString("utm_term"));
            newEvents.addProperty("landingRefId", jSONObject.optString("utm_ref"));
            newEvents.addProperty("additionalInfo", str);
            newEvents.addProperty("landingPage", parse.getPath());
            newEvents.addProperty("isLoggedIn", Boolean.valueOf(z));
            return newEvents;
        } catch (Exception unused) {
            return null;
        }
    }

    public String getStringById(int i, Object... objArr) {
        return this.platformServices.getFormattedString(i, objArr);
    }

    public String getStringById(int i) {
        return this.platformServices.getString(i);
    }

    public ErrorModel getDefaultErrorModel() {
        return new ErrorModel(Strings.DefaultError.get(this));
    }

    public ErrorFeatureResponse mapError(Throwable th) {
        // Called first so that the static URL map is filled before the lookups below. It assumes
        // errorModel.getError() is non-null.
        getErrorPolicies();
        ErrorModel errorModel = getErrorModel(th);
        List applicableErrorPoliciesForApi = getApplicableErrorPoliciesForApi(errorModel.getError().getApiEndPoint());
        ApiErrorPolicy errorPolicyForMsgCode = getErrorPolicyForMsgCode(applicableErrorPoliciesForApi, errorModel.getError().getMsgCode());
        // A policy that matches the message code takes priority. Only when none matches is the
        // HTTP-code range used. If both give null, getErrorFeatureResponse falls back to the
        // model's own message.
        return errorPolicyForMsgCode == null ? getErrorFeatureResponse(getErrorPolicyForHttpCode(applicableErrorPoliciesForApi, errorModel.getError().getHttpCode()), errorModel) : getErrorFeatureResponse(errorPolicyForMsgCode, errorModel);
    }

    public Observable<FeatureUpdate> subscribeFeatureUpdate() {
        return this.featureUpdatePublishSubject;
    }

    public void postFeatureUpdate(FeatureUpdate featureUpdate) {
        this.featureUpdatePublishSubject.onNext(featureUpdate);
    }

    public int getUserId() {
        return this.database.getPreferences().getInt("user_id", 0);
    }

    public String getUserTeamName() {
        return this.database.getPreferences().getString("team_name", "");
    }

    // Groups the configured API error policies by their API URL.
    private void prepareApiPolicyMap() {
        if (!(errorPolicies == null || errorPolicies.getApiErrorPolicies() == null)) {
            for (ApiErrorPolicy apiErrorPolicy : errorPolicies.getApiErrorPolicies()) {
                if (!CommonUtils.isNullOrEmpty(apiErrorPolicy.getApiUrl())) {
                    if (apiErrorPolicies.containsKey(apiErrorPolicy.getApiUrl())) {
                        ((List) apiErrorPolicies.get(apiErrorPolicy.getApiUrl())).add(apiErrorPolicy);
                    } else {
                        List arrayList = new ArrayList();
                        arrayList.add(apiErrorPolicy);
                        apiErrorPolicies.put(apiErrorPolicy.getApiUrl(), arrayList);
                    }
                }
            }
        }
    }

    private ErrorPolicies getErrorPolicies() {
        if (errorPolicies == null) {
            // If the asset read returns null, the field stays null and the next call tries again.
            errorPolicies = this.database.readJsonAsset("errorpolicy.json", ErrorPolicies.class);
            prepareApiPolicyMap();
        }
        return errorPolicies;
    }

    public ErrorModel getErrorModel(Throwable th) {
        return ErrorModelMapper.getInstance().map(th);
    }

    /**
     * The endpoint is lowercased and the first key it contains is picked. HashMap order is
     * unspecified, so when several keys match the choice is arbitrary. Keys are not lowercased, so
     * only lowercase keys can match. Example: "/API/Login" becomes "/api/login", which contains
     * the key "/login". That key's policies come first and the ALL policies follow, so the
     * specific ones win in first-match searches. If no key matches, str2 stays "" and only the ALL
     * policies are returned.
     */
    private List<ApiErrorPolicy> getApplicableErrorPoliciesForApi(String str) {
        List<ApiErrorPolicy> arrayList = new ArrayList();
        if (str == null) {
            str = "";
        }
        String str2 = "";
        if (apiErrorPolicies != null) {
            Iterator it = apiErrorPolicies.keySet().iterator();
            while (it.hasNext()) {
                String str3 = (String) it.next();
                if (str.toLowerCase().contains(str3)) {
                    str2 = str3;
                    break;
                }
            }
            if (apiErrorPolicies.containsKey(str2)) {
                arrayList.addAll((Collection) apiErrorPolicies.get(str2));
            }
            if (apiErrorPolicies.containsKey(ALL)) {
                arrayList.addAll((Collection) apiErrorPolicies.get(ALL));
            }
        }
        return arrayList;
    }

    private ApiErrorPolicy getErrorPolicyForMsgCode(List<ApiErrorPolicy> list, String str) {
        // Returns null when the list is empty or the code is null or empty. Otherwise it returns
        // the first policy whose message code equals str, ignoring case.
        if (!(!CommonUtils.isNotEmpty((List) list) || CommonUtils.isNullOrEmpty(str))) {
            for (ApiErrorPolicy apiErrorPolicy : list) {
                if (str.equalsIgnoreCase(apiErrorPolicy.getMsgCode())) {
                    return apiErrorPolicy;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first policy whose inclusive range contains the code, skipping any policy tied
     * to a specific message code. Example: range 500–599, code 503 and a null msgCode make that
     * policy the result, while msgCode "E42" would be skipped.
     */
    private ApiErrorPolicy getErrorPolicyForHttpCode(List<ApiErrorPolicy> list, int i) {
        if (CommonUtils.isNotEmpty((List) list)) {
            for (ApiErrorPolicy apiErrorPolicy : list) {
                if (apiErrorPolicy.getCodeRange().getLowerBound() <= i && apiErrorPolicy.getCodeRange().getUpperBound() >= i) {
                    String msgCode = apiErrorPolicy.getMsgCode();
                    // Policies bound to a specific message code (other than ALL) are not matched by HTTP code.
                    if (msgCode != null && !msgCode.isEmpty() && !msgCode.equalsIgnoreCase(ALL)) {
                        continue;
                    }
                    return apiErrorPolicy;
                }
            }
        }
        return null;
    }

    /**
     * With no policy, the message comes from the model and the action is SHOW_ERROR_MESSAGE. With
     * a policy, the default message for the policy's action is used, or the model's message if
     * none exists, and policyApplied is set. A null model with no policy reaches the generic
     * string fallback below.
     */
    private ErrorFeatureResponse getErrorFeatureResponse(ApiErrorPolicy apiErrorPolicy, ErrorModel errorModel) {
        ErrorFeatureResponse response = new ErrorFeatureResponse();
        ErrorMessage errorMessage;
        if (apiErrorPolicy == null || errorModel == null) {
            errorMessage = errorModel != null ? ErrorMessage.createFromErrorModel(errorModel) : null;
            if (errorModel != null) {
                response.setErrorAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
            }
        } else {
            errorMessage = getDefaultErrorMessage(errorModel, apiErrorPolicy.getActionEnum());
            if (errorMessage == null) {
                errorMessage = ErrorMessage.createFromErrorModel(errorModel);
            }
            response.setPolicyApplied(true);
            response.setErrorAction(apiErrorPolicy.getActionEnum());
        }
        if (errorMessage == null) {
            // The last-resort message is a string resource from the device context, paired with
            // SHOW_ERROR_MESSAGE.
            errorMessage = new ErrorMessage("", this.dataProvider.getDevice().getContext().getString(2131887634));
            response.setErrorAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        }
        if (errorModel != null && errorModel.getError() != null) {
            response.setApiEndPoint(errorModel.getError().getApiEndPoint());
            response.setHttpCode(errorModel.getError().getHttpCode());
        }
        // Server errors (5xx) on endpoints with a configured message use that message instead.
        if (errorModel != null && errorModel.getError() != null && errorModel.getError().getApiEndPoint() != null && !errorModel.getError().getApiEndPoint().isEmpty() && this.errorMessages.containsKey(errorModel.getError().getApiEndPoint()) && errorModel.getError().getHttpCode() >= 500) {
            // The range check is inclusive, 500 to 599. Example: 503 on a mapped endpoint replaces
            // only the message and keeps any action a policy chose; 600 keeps the normal message.
            if (errorModel.getError().getHttpCode() <= 599) {
                errorMessage = new ErrorMessage("", (String) this.errorMessages.get(errorModel.getError().getApiEndPoint()));
                response.setErrorMessage(errorMessage);
                return response;
            }
        }
        response.setErrorMessage(errorMessage);
        return response;
    }

    /**
     * Scans the default messages whose inclusive code range holds the HTTP code, and within them
     * every state message that lists the action. The break leaves only the innermost loop, so the
     * scan goes on and the last match found wins. It returns null when nothing matches.
     */
    private ErrorMessage getDefaultErrorMessage(ErrorModel errorModel, ErrorActionEnum errorActionEnum) {
        ErrorMessage errorMessage = null;
        ErrorPolicies errorPolicies = getErrorPolicies();
        if (errorPolicies != null) {
            Iterator it = errorPolicies.getDefaultMessages().iterator();
            while (it.hasNext()) {
                DefaultErrorMessage defaultErrorMessage = (DefaultErrorMessage) it.next();
                if (!(defaultErrorMessage.getCodeRange() == null || defaultErrorMessage.getCodeRange().getLowerBound() > errorModel.getError().getHttpCode() || defaultErrorMessage.getCodeRange().getUpperBound() < errorModel.getError().getHttpCode())) {
                    List messages = defaultErrorMessage.getMessages();
                    if (messages != null) {
                        Iterator it2 = messages.iterator();
                        while (it2.hasNext()) {
                            StateErrorMessage stateErrorMessage = (StateErrorMessage) it2.next();
                            if (stateErrorMessage != null) {
                                Iterator it3 = stateErrorMessage.getActionEnums().iterator();
                                while (it3.hasNext()) {
                                    if (((ErrorActionEnum) it3.next()) == errorActionEnum) {
                                        errorMessage = stateErrorMessage.getMessage();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return errorMessage;
    }

    public void shareText(String str, String str2) {
        this.platformServices.shareText(str, str2);
    }

    /**
     * Each event is sent with the active game config read at call time, and the given trackers are
     * passed as a list.
     */
    public void trackEvent(NewEvents newEvents, EventTracker... eventTrackerArr) {
        this.eventService.trackEvent(newEvents, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    public void trackEvent(AnalyticsEvent analyticsEvent, EventTracker... eventTrackerArr) {
        this.eventService.trackAnalyticsEvent(analyticsEvent, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    public void trackCodegenEvent(NewEvents newEvents, EventTracker... eventTrackerArr) {
        this.eventService.trackCodegenEvent(newEvents, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    public void setScreenName(String str, EventTracker... eventTrackerArr) {
        this.eventService.setScreenName(str);
    }

    public boolean isSelfProfile(int i) {
        // Returns false when there is no database. Because the stored id defaults to 0, passing 0
        // with no stored user returns true.
        return this.database != null && i == this.database.getPreferences().getInt("user_id", 0);
    }

    public void setActiveGame(String str) {
        this.serviceProvider.getGameConfigService().setActiveGame(str);
    }

    public GameConfig getGameByWlsId(String str) {
        return this.serviceProvider.getGameConfigService().getGameByWlsId(str);
    }

    public List<GameConfig> getGames() {
        return this.serviceProvider.getGameConfigService().getGames();
    }

    public GameConfig getGameByWlsSlug(String str) {
        return this.serviceProvider.getGameConfigService().getGameByWlsSlug(str);
    }

    public Observable<List<GameConfig>> getGamesObservable() {
        return this.serviceProvider.getGameConfigService().getGamesObservable();
    }

    public String getCurrentScreenName() {
        return this.eventService.getCurrentScreenName();
    }

    public String getActiveScreenNameForCLEvents() {
        return this.eventService.getActiveScreenNameForCLEvents();
    }

    public GameConfig getGameByGameId(String str) {
        return this.serviceProvider.getGameConfigService().getGameByGameId(str);
    }

    public String getSite() {
        return getActiveGameConfig().getWLSSlug();
    }

    public boolean isDreamTeamEnabled() {
        GameConfig activeGameConfig = getActiveGameConfig();
        // Returns false when no game is active, instead of dereferencing null.
        return activeGameConfig != null ? activeGameConfig.isDreamTeamEnabled() : false;
    }

    public String getGameId() {
        return getActiveGameConfig().getGameId();
    }

    public boolean isLocalisationEnabled() {
        // When the flag is on, each call also applies the disabled-language list to the
        // localisation manager.
        boolean enabled = this.serviceProvider.getRemoteConfig().getBoolean("is_localisation_enabled");
        if (enabled) {
            LocalisationManager.getInstance().applyDisabledLanguages(this.dataProvider.getDevice().getContext(), getDisabledLanguages());
        }
        return enabled;
    }

    public List<String> getDisabledLanguages() {
        return this.serviceProvider.getRemoteConfig().getObject("disabled_languages", ArrayList.class);
    }

    public boolean shouldSendBackgroundActivityEvent() {
        return this.serviceProvider.getRemoteConfig().getBoolean("should_send_bkg_activity_event");
    }

    public List<String> getBannedStateIds() {
        // Splits the comma-separated config value into a new mutable list. Example: "3,7" gives
        // ["3","7"], and an empty string gives a list holding one empty element.
        return new ArrayList(Arrays.asList(this.serviceProvider.getRemoteConfig().getString("banned_state_ids_list").split(",")));
    }

    public boolean isHaptikInitEnable() {
        return this.serviceProvider.getRemoteConfig().getBoolean("is_haptik_init_enable");
    }

    public boolean shouldRemoveNonAsciiChar() {
        return this.serviceProvider.getRemoteConfig().getBoolean("remove_unsafe_char");
    }

    public boolean isRNBottomTabsEnabled() {
        // Both the remote-config flag and the user-config flag of the same name must be true.
        return this.serviceProvider.getRemoteConfig().getBoolean("is_rn_bottom_tabs_side_drawer_enabled") && this.serviceProvider.getUserConfig().getFlags().isEnabled("is_rn_bottom_tabs_side_drawer_enabled");
    }

    public boolean isPhoneBookSynced() {
        return this.dataProvider.getDevice().getLocalDatabase().getPreferences().getBoolean(PREF_IS_SYNCED, false);
    }

    public String getUtmRedirection() {
        // Returns the value of the first utm_source pair whose value is non-null. An exception is
        // printed and then "" is returned, the same as when there are no stored params.
        try {
            UTMParams utmParams = new UtmParamsRepository().getStorage().getUtmParams();
            if (utmParams != null) {
                for (NameValuePair nameValuePair : utmParams.getNamedValuePair()) {
                    if (nameValuePair.getName().equals("utm_source")) {
                        if (nameValuePair.getValue() != null) {
                            return nameValuePair.getValue();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public Boolean isNotificationUnsubscribed() {
        // True when notifications are turned off for the app as a whole.
        return Boolean.valueOf(!NotificationManagerCompat.from(this.dataProvider.getDevice().getContext()).areNotificationsEnabled());
    }

    public Long getTokenReqCoolOffPeriodInMillis() {
        return this.serviceProvider.getRemoteConfig().getLong("token_req_cool_off_in_millis");
    }

    // Hashes the "###"-joined app identity values reported by the device.
    public String getAppSHA1() {
        // The order of the parts is package name, version name, version code, then signature.
        // Reordering them or changing the separator changes the hash.
        return this.dataProvider.getDevice().sha1(this.dataProvider.getDevice().getPackageName() + "###" + this.dataProvider.getDevice().getVersionName() + "###" + this.dataProvider.getDevice().getVersionCode() + "###" + this.dataProvider.getDevice().getSignature());
    }

    public void pushLogsDataHighway(String str, String str2) {
        // Wraps the tag as a log source and the text as a log message, and sends the event with no
        // explicit trackers.
        trackEvent(new DataHighwayLogEvent(new LogMessage(str2), new LogSource(str)));
    }

    public EventUserParams getUserPropertyBlob() {
        return this.database.getPreferences().getEventUserParams();
    }
}
