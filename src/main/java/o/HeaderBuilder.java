/*
 * Assembles the map of HTTP header names to values sent with requests, from one DeviceInfo and its
 * key-value storage. Header names are fixed in the constructor. buildHeaders reads fresh values on
 * every call: device identity, screen, OS and app version, accept type, site id, version code,
 * bearer authorization, user agent, guest id, locale and, when stored, an experiment token.
 * authHeader supplies the authorization pair. sanitize can strip characters from the user agent
 * and guest id, depending on the running application's config.
 */
package o;

import com.app.dream11.dream11.DreamApplication;

import java.util.HashMap;
import java.util.Map;

import common.DeviceInfo;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import shared.KeyValueStorage;

public final class HeaderBuilder {
    private final String acceptHeader;
    private final String androidIdKey;
    private final String appVersionKey;
    private final String appVersionNameHeader;
    private final String authorizationHeader;
    private final String contentType;
    /**
     * Source of every header value. Its storage also holds the site id, access token, language and
     * experiment token.
     */
    private final DeviceInfo device;
    private final String deviceIdKey;
    private final String deviceKey;
    private final String deviceModelKey;
    private final String localeKey;
    private final String manufacturerHeader;
    private final String networkKey;
    private final String osVersionHeader;
    private final String resolutionHeader;
    private final String sessionKey;
    private final String siteIdKey;
    private final String userAgentHeader;
    private final String versionKey;

    /**
     * Class-wide state shared by all instances. seed is set to 1 in the static block and only read
     * afterward, while index is rewritten by several methods.
     */
    private static long key;
    private static int index;
    private static int seed;

    static {
        HeaderBuilder.seed = 1;
        HeaderBuilder.initKey();
        int counter = HeaderBuilder.seed + 31;
        HeaderBuilder.index = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public HeaderBuilder(DeviceInfo device) {
        super();
        // Fails fast on a null device. Every other field is a constant, so two builders differ
        // only in their device.
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
        this.deviceKey = "device";
        this.deviceIdKey = "deviceId";
        this.androidIdKey = "";
        this.deviceModelKey = "";
        this.manufacturerHeader = "X-Manufacturer";
        this.resolutionHeader = "X-Resolution";
        this.osVersionHeader = "X-OS-Version";
        this.networkKey = "";
        this.appVersionKey = "app_version";
        this.appVersionNameHeader = "X-App-Version-Name";
        this.sessionKey = "";
        this.acceptHeader = "Accept";
        this.contentType = "application/json";
        this.versionKey = "version";
        this.authorizationHeader = "Authorization";
        this.siteIdKey = "siteId";
        this.localeKey = "locale";
        this.userAgentHeader = "user-agent";
    }

    public final Map<String, String> buildHeaders() {
        // A new map is built per call, so callers can change it without affecting later builds.
        // Each key is put once, so the names must stay distinct or later values overwrite earlier
        // ones.
        Map map = new HashMap<>();
        // Hidden values stay out: the "device" header's value is an obfuscated string whose chars
        // (and the cipher that reads them) are not in the tree, and the encoded android id, device
        // model, network and session entries go under header names that are empty in the tree.
        map.put(this.deviceIdKey, this.device.getDeviceId());
        map.put(this.resolutionHeader, this.device.getResolution());
        map.put(this.manufacturerHeader, this.device.getManufacturer());
        map.put(this.osVersionHeader, this.device.getOsVersion());
        String appVersionNameHeader = this.appVersionNameHeader;
        String appVersionName = this.device.getAppVersionName();
        Intrinsics.checkNotNullExpressionValue(appVersionName, "device.appVersionName");
        // The version name goes in twice: without dots here, so "4.12.1" becomes "4121", and
        // unchanged under app_version on the next line.
        map.put(appVersionNameHeader, StringsKt.replace(appVersionName, ".", "", false));
        map.put(this.appVersionKey, this.device.getAppVersionName());
        map.put(this.acceptHeader, this.contentType);
        // The site id falls back to "1" when no value is stored under the preference key.
        map.put(this.siteIdKey, this.device.getDatabase().getStorage().getString(PreferenceKeys.siteIdKey, "1"));
        map.put(this.versionKey, String.valueOf(this.device.getVersionCode()));
        // Taking the pair from authHeader means the access token is read from storage again on
        // each build, so a refreshed token shows up at once.
        Pair<String, String> authHeader = this.authHeader();
        map.put(authHeader.getFirst(), authHeader.getSecond());
        String userAgent = this.device.getUserAgent();
        String advertiserId = this.device.getAdvertiserId();
        String userAgentHeader = this.userAgentHeader;
        Intrinsics.checkNotNullExpressionValue(userAgent, "userAgent");
        // The user agent and the advertiser id, sent as guest-id, both pass through sanitize. The
        // preceding checks reject null before it is called.
        map.put(userAgentHeader, HeaderBuilder.sanitize(userAgent));
        Intrinsics.checkNotNullExpressionValue(advertiserId, "advertiserId");
        map.put("guest-id", HeaderBuilder.sanitize(advertiserId));
        String localeKey = this.localeKey;
        LanguageManager.Companion languageManagerCompanion = LanguageManager.Companion;
        KeyValueStorage storage = this.device.getDatabase().getStorage();
        Intrinsics.checkNotNullExpressionValue(storage, "device.database.storage");
        // The locale is the language key that LanguageManager resolves from the same storage,
        // which is cast to PreferenceStore for that call.
        map.put(localeKey, languageManagerCompanion.from((PreferenceStore) storage).getLanguage().getLangKey());
        // The experiment-token header is added only when the stored token is non-empty. An empty
        // token leaves the header out entirely.
        if (this.device.getDatabase().getStorage().getExperimentToken().length() != 0) {
            int counter = HeaderBuilder.seed + 55;
            HeaderBuilder.index = counter % 128;
            counter = HeaderBuilder.seed + 51;
            HeaderBuilder.index = counter % 128;
            if (counter % 2 != 0) {
                map.put("experiment-token", this.device.getDatabase().getStorage().getExperimentToken());
                int crash = 56 / 0;
            } else {
                map.put("experiment-token", this.device.getDatabase().getStorage().getExperimentToken());
            }
        }

        return map;
    }

    // Drops non-printable characters when the app config asks for ASCII-only header values.
    private static String sanitize(String input) {
        // With no application instance, no config provider or no config, removeNonAscii stays
        // false and the input is returned unchanged.
        DreamApplication application = DreamApplication.getInstance();
        boolean removeNonAscii;
        if (application != null) {
            int counter = HeaderBuilder.seed + 17;
            HeaderBuilder.index = counter % 128;
            ConfigProvider configProvider;
            if (counter % 2 != 0) {
                configProvider = application.getConfigProvider();
                ((HeaderBuilder) null).hashCode();
            } else {
                configProvider = application.getConfigProvider();
            }
            if (configProvider == null) {
                removeNonAscii = false;
            } else {
                AppConfig config = configProvider.getConfig();
                removeNonAscii = config != null && config.shouldRemoveNonAsciiChar();
            }
        } else {
            removeNonAscii = false;
        }
        if (!removeNonAscii) {
            return input;
        }

        int position;
        String result = "";
        for (position = 0; position < input.length(); ++position) {
            int parity = HeaderBuilder.seed + 107;
            HeaderBuilder.index = parity % 128;
            parity %= 2;
            char current = input.charAt(position);
            if ((parity != 0 ? current == 'k' : current == '\t') || 32 <= current && current < 127) {
                result = result + current;
            }
        }

        return result;
    }

    static void initKey() {
        // Called only from the static initializer, before any instance exists.
        HeaderBuilder.key = 2556998044797453277L;
    }

    public final Pair<String, String> authHeader() {
        String authorizationHeader = this.authorizationHeader;
        KeyValueStorage storage = this.device.getDatabase().getStorage();
        Intrinsics.checkNotNullExpressionValue(storage, "device.database.storage");
        String accessToken = ViewModelDefaults.getString(storage, "access_token", null, 2, null);
        // Value is "Bearer " followed by the stored access_token, so the token abc gives "Bearer
        // abc".
        String bearer = new StringBuilder().append("Bearer ").append(accessToken).toString();
        Pair<String, String> pair = new Pair<>(authorizationHeader, bearer);
        int counter = HeaderBuilder.seed + 3;
        HeaderBuilder.index = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return pair;
    }
}
