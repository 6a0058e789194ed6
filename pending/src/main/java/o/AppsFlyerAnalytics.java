/*
 * Connects the AppsFlyer SDK to the app's analytics layer. initialize starts the SDK with a
 * listener whose callbacks push attribution maps into a PublishSubject that getAttributionData
 * exposes; each callback reports any exception instead of throwing it. getValue exposes the
 * AppsFlyer UID, the plan string and the start time by key, trackEvent forwards only listed
 * events, and onUserAuthenticated sets the customer user id. generateReferralLink wraps
 * invite-link generation in an Observable that ReferralLinkListener completes.
 */
package o;

import io.reactivex.Observable;
import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerAnalytics extends AnalyticsTracker {
  private long startTime;
  private PublishSubject<Map<String, String>> conversionSubject =
      PublishSubject.create();
  /**
   * Default until initialize overwrites it from a string resource; getValue returns it for
   * CHANNEL_NAME.
   */
  private String plan = "Pro";
  private final AppsFlyerConversionListener conversionListener;

  public AppsFlyerAnalytics(Application application, EnvironmentManager environmentManager,
      AnalyticsConfig analyticsConfig) {
    super(application, environmentManager, analyticsConfig);
    this.conversionListener = new AppsFlyerConversionListener() {
      @Override
      public void onConversionDataSuccess(Map<String, Object> conversionData) {
        try {
          UserData userData = AppsFlyerAnalytics.this.dependencies.getUserStore().getUserData();
          boolean isFirstLaunch = false;

          // Checks is_first_launch first and falls back to first_launch; a non-Boolean value
          // throws ClassCastException, which the outer catch reports, so the first-launch flag is
          // then not saved.
          if (conversionData.containsKey("is_first_launch") && conversionData.get("is_first_launch") != null) {
            isFirstLaunch = (Boolean) conversionData.get("is_first_launch") == Boolean.TRUE;
          } else if (conversionData.containsKey("first_launch") && conversionData.get("first_launch") != null) {
            isFirstLaunch = (Boolean) conversionData.get("first_launch") == Boolean.TRUE;
          }

          // Saved whatever the outcome, so conversion data with neither key records false.
          userData.setFirstLaunch(isFirstLaunch);
          userData.save();

          if (isFirstLaunch) {
            // Only a first launch emits, with each non-null value turned into a string by toString
            // and null values dropped, e.g. {is_first_launch=true, x=null} becomes
            // {is_first_launch=true}.
            Map<String, String> stringConversionData = new HashMap<>();
            for (String key : conversionData.keySet()) {
              Object value = conversionData.get(key);
              if (value != null) {
                stringConversionData.put(key, value.toString());
              }
            }
            conversionSubject.onNext(stringConversionData);
          }
        } catch (Throwable throwable) {
          ErrorReporter.report(throwable);
        }
      }

      @Override
      public void onConversionDataFail(String error) {
        // Do nothing
      }

      @Override
      public void onAppOpenAttribution(Map<String, String> data) {
        try {
          // Tags the map so subscribers can tell app-open attribution from conversion data; if the
          // map is unmodifiable, put throws, the error is reported and nothing is emitted.
          data.put("data_type", "open");
          conversionSubject.onNext(data);
        } catch (Throwable throwable) {
          ErrorReporter.report(throwable);
        }
      }

      @Override
      public void onAttributionFailure(String error) {
        // Do nothing
      }
    };
  }

  @Override
  public void initialize() {
    this.plan = this.application.getString(2131886340);
    // A fresh subject replaces the one created at field initialisation, so anything subscribed
    // earlier through getAttributionData never sees attribution events.
    this.conversionSubject = PublishSubject.create();

    try {
      // init takes a string resource and the conversion listener, then the OneLink template is set
      // and start begins tracking; an exception at any step skips the rest, leaving startTime at
      // 0.
      AppsFlyerLib.getInstance().init(this.application.getString(2131886244),
          this.conversionListener, this.application);
      AppsFlyerLib.getInstance().setAppInviteOneLink(this.application.getString(2131886245));
      AppsFlyerLib.getInstance().start(this.application);
      AppsFlyerLib.getInstance().registerConversionListener(AppContext.get(),
          this.conversionListener);
      // Recorded only after the SDK has started; getValue returns it for START_TIME.
      this.startTime = System.currentTimeMillis();
      AppsFlyerLib.getInstance().setImeiData(this.dependencies.getImei());
    } catch (Exception exception) {
      ErrorReporter.report(exception);
    }
  }

  public String getAppsFlyerId() {
    try {
      return AppsFlyerLib.getInstance().getAppsFlyerUID(this.application);
    } catch (Throwable t) {
      ErrorReporter.report(t);
      // An empty string stands for an unavailable id here, whereas getValue with ID returns null
      // on failure.
      return "";
    }
  }

  @Override
  public Object getValue(AppConstants.EventKeys key) {
    try {
      switch (key) {
        // Any other key yields null, as does any exception thrown while reading a value.
        case ID: return this.fetchAppsFlyerUid();
        case CHANNEL_NAME: return this.getPlan();
        case START_TIME: return this.getStartTime();
        default: return null;
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
      return null;
    }
  }

  @Override
  public void setValue(AppConstants.EventKeys key, Object value) {
    // Empty implementation
  }

  @Override
  public Observable<Map<String, String>> getAttributionData() {
    return this.conversionSubject;
  }

  @Override
  public void onNetworkChanged(NetworkState network) {
    // Empty implementation
  }

  @Override
  public void onUserAuthenticated(AuthResponse authResponse) {
    try {
      // The numeric user id is passed to the SDK as its string form.
      AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(authResponse.getUserId()));
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }

  public Observable<String> generateReferralLink(String referralCode) {
    // If generating the link throws, the error is reported and passed to subscribers through
    // onError.
    return Observable.create(exit -> {
      try {
        LinkGenerator linkGenerator = ShareInviteHelper.generateInviteUrl(AppContext.get());
        // The referral code is concatenated onto the redirect target carried in the af_adset
        // parameter; the listener later emits the generated link or an error.
        linkGenerator.addParameter("af_adset", "redirectUrl_https://www.app-site.example/referral?referralCode=" + referralCode);
        linkGenerator.generateLink(this.application, new ReferralLinkListener(exit));
      } catch (Throwable t) {
        ErrorReporter.report(t);
        exit.onError(t);
      }
    });
  }

  private String fetchAppsFlyerUid() {
    return AppsFlyerLib.getInstance().getAppsFlyerUID(this.application);
  }

  private String getPlan() {
    return this.plan;
  }

  @Override
  public boolean trackEvent(NewEvents event) {
    // An event whose name is not in AppsFlyerEvents.EVENT_NAMES is not sent, and false tells the
    // caller it was not tracked.
    if (!AppsFlyerEvents.EVENT_NAMES.contains(event.getEventName())) {
      return false;
    }
    AppsFlyerLib.getInstance().logEvent(AppContext.get(), event.getEventName(),
        event.getPropertiesMap());
    return true;
  }

  private long getStartTime() {
    return this.startTime;
  }
}
