package shared;

import android.content.Context;

import common.DeviceInfo;

/**
 * Reaches app components from any Context, including a content provider that starts before the
 * application's onCreate.
 */
public final class ComponentProvider {
    private final Context context;

    private ComponentProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ComponentProvider get(Context context) {
        return new ComponentProvider(context);
    }

    /** The presenters of the native screens that are built outside the Dagger graph. */
    public static Presenters component() {
        return new Presenters(com.app.dream11.dream11.DreamApplication.getInstance());
    }

    public CryptoProvider getCryptoProvider() {
        return new CryptoProvider(context);
    }

    /** Gives the preference store that holds the signed-in account's tokens. */
    public static final class CryptoProvider {
        private final Context context;

        CryptoProvider(Context context) {
            this.context = context;
        }

        public AppPreferences getPreferences() {
            return new AppPreferences(
                    context.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE));
        }
    }

    /** Builds screen presenters over the app's data provider and service graph. */
    public static final class Presenters {
        private final Context context;

        Presenters(Context context) {
            this.context = context;
        }

        /** The mobile-number verification sheet's presenter. */
        public o.MobileVerifyPresenter mobileVerifyBottomSheetPresenter() {
            com.app.dream11.model.IAppDataProvider data =
                    com.app.dream11.model.DataHolderFactory.getInstance().getProvider();
            o.ServiceProvider services = new o.ServiceProvider(
                    com.app.dream11.core.factory.ServiceFactory.getInstance().getServiceAccessor(),
                    new o.Device(context));
            return new o.MobileVerifyPresenter(common.AppComponent.getInstance().getLoginFeature(),
                    new o.VerificationFeature(data, services), new o.ResourceProvider(context));
        }
    }
}
