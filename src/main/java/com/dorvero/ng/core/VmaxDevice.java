/*
 * Collects device and network facts into request attributes for one lazily created, process-wide
 * instance. The constructor creates fifteen attributes, registers each with the inherited
 * attribute list, then fills them: advertising id and tracking flag from VmaxManager, user agent,
 * device type, connection type, language, MCC/MNC, carrier and LAC through Utility helpers, and
 * make, model, OS and OS version from Build. Public setters later overwrite single values. The
 * location is held in a plain field and is never added to the attribute list. A VmaxManager
 * instance must exist before the first getInstance call.
 */
package com.dorvero.ng.core;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.dorvero.ng.enums.ConnectionType;
import com.dorvero.ng.enums.DeviceType;
import com.dorvero.ng.request.vmaxRequestAttributes.AdvertisingIdRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.CarrierRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.ConnectionTypeRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceMakeRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceMarketingNameRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceMccMncRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceModelRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceOSRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceOSVRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DevicePlatformRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceTypeRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.LacRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.LanguageRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.LimitAdTrackingRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.UserAgentRequestAttribute;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttributeBuilder;
import com.dorvero.ng.utilities.Utility;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class VmaxDevice extends VmaxRequestAttributeBuilder {
    public static final Companion Companion = new Companion(null);

    private final AdvertisingIdRequestAttribute advertisingIdRequestAttribute;
    private final CarrierRequestAttribute carrierRequestAttribute;
    private final ConnectionTypeRequestAttribute connectionTypeRequestAttribute;
    private final DeviceMakeRequestAttribute deviceMakeRequestAttribute;
    private final DeviceMarketingNameRequestAttribute deviceMarketingNameRequestAttribute;
    private final DeviceMccMncRequestAttribute deviceMccMncRequestAttribute;
    private final DeviceModelRequestAttribute deviceModelRequestAttribute;
    private final DeviceOSRequestAttribute deviceOSRequestAttribute;
    private final DeviceOSVRequestAttribute deviceOSVRequestAttribute;

    private final DevicePlatformRequestAttribute devicePlatformRequestAttribute;
    private final DeviceTypeRequestAttribute deviceTypeRequestAttribute;
    private final LacRequestAttribute lacRequestAttribute;
    private final LanguageRequestAttribute languageRequestAttribute;
    private final LimitAdTrackingRequestAttribute limitAdTrackingRequestAttribute;
    /**
     * Settable and readable, but not registered as a request attribute, so it travels only to code
     * that calls getLocation.
     */
    private Location location;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        private Companion() {}

        public static void getInstance$VmaxNGCore_alneren$annotations() {
        }

        /**
         * Creation is done under this companion's monitor, so the constructor runs at most once
         * even with concurrent first callers.
         */
        public final VmaxDevice getInstance$VmaxNGCore_alneren() {
            VmaxDevice vmaxDevice;
            synchronized (this) {
                if (VmaxDevice.singletonInstance == null) {
                    VmaxDevice.singletonInstance = new VmaxDevice((DefaultConstructorMarker) null);
                }
                vmaxDevice = VmaxDevice.singletonInstance;
            }
            return vmaxDevice;
        }
    }

    /**
     * Each attribute is created before any is registered, and registration happens before the
     * update helpers, so each helper writes into an attribute that is already in the list.
     */
    private VmaxDevice() {
        this.userAgentRequestAttribute = new UserAgentRequestAttribute();
        this.limitAdTrackingRequestAttribute = new LimitAdTrackingRequestAttribute();
        this.deviceTypeRequestAttribute = new DeviceTypeRequestAttribute();
        this.deviceMakeRequestAttribute = new DeviceMakeRequestAttribute();
        this.deviceModelRequestAttribute = new DeviceModelRequestAttribute();
        this.devicePlatformRequestAttribute = new DevicePlatformRequestAttribute();
        this.deviceMarketingNameRequestAttribute = new DeviceMarketingNameRequestAttribute();
        this.deviceOSRequestAttribute = new DeviceOSRequestAttribute();
        this.deviceOSVRequestAttribute = new DeviceOSVRequestAttribute();
        this.languageRequestAttribute = new LanguageRequestAttribute();
        this.carrierRequestAttribute = new CarrierRequestAttribute();
        this.deviceMccMncRequestAttribute = new DeviceMccMncRequestAttribute();
        this.connectionTypeRequestAttribute = new ConnectionTypeRequestAttribute();
        this.lacRequestAttribute = new LacRequestAttribute();
        this.advertisingIdRequestAttribute = new AdvertisingIdRequestAttribute();
        // Register order sets list order; note the marketing-name and platform attributes are
        // registered but get no value here, only through their setters.
        getAllRequestAttributes().add(this.userAgentRequestAttribute);
        getAllRequestAttributes().add(this.limitAdTrackingRequestAttribute);
        getAllRequestAttributes().add(this.deviceTypeRequestAttribute);
        getAllRequestAttributes().add(this.deviceMakeRequestAttribute);
        getAllRequestAttributes().add(this.deviceModelRequestAttribute);
        getAllRequestAttributes().add(this.devicePlatformRequestAttribute);
        getAllRequestAttributes().add(this.deviceMarketingNameRequestAttribute);
        getAllRequestAttributes().add(this.deviceOSRequestAttribute);
        getAllRequestAttributes().add(this.deviceOSVRequestAttribute);
        getAllRequestAttributes().add(this.languageRequestAttribute);
        getAllRequestAttributes().add(this.carrierRequestAttribute);
        getAllRequestAttributes().add(this.connectionTypeRequestAttribute);
        getAllRequestAttributes().add(this.advertisingIdRequestAttribute);
        getAllRequestAttributes().add(this.deviceMccMncRequestAttribute);
        getAllRequestAttributes().add(this.lacRequestAttribute);
        // Both lookups require a non-null VmaxManager; if it is missing, checkNotNull throws and
        // no instance is stored.
        VmaxManager.Companion companion = VmaxManager.Companion;
        VmaxManager instance = companion.getInstance();
        Intrinsics.checkNotNull(instance);
        this.advertisingIdRequestAttribute.value = instance.getAdvertisingId();
        VmaxManager trackingInstance = companion.getInstance();
        Intrinsics.checkNotNull(trackingInstance);
        this.limitAdTrackingRequestAttribute.value = trackingInstance.getLimitAdTracking();
        // The helpers that need a context throw when VmaxManager or its context is null, except
        // updateUserAgent, updateDeviceType and updateConnectionType, which pass null on to
        // Utility, and updateDeviceLanguage, which swallows the failure.
        updateUserAgent();
        updateDeviceType();
        updateConnectionType();
        updateDeviceLanguage();
        updateDeviceMccMnc();
        updateCarrierName();
        updateDeviceLac();
        // These Build values are read once here and only change afterwards through setMake and
        // setModel.
        this.deviceMakeRequestAttribute.value = Build.BRAND;
        this.deviceModelRequestAttribute.value = Build.MODEL;
        // Fixed OS literal, set on every construction and with no setter to change it.
        this.deviceOSRequestAttribute.value = "AN";
        this.deviceOSVRequestAttribute.value = Build.VERSION.RELEASE;
    }

    // Used by the companion to create the singleton.
    public VmaxDevice(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Takes the class lock first and the companion lock inside it, always in that order.
     */
    public static final VmaxDevice getInstance$VmaxNGCore_alneren() {
        VmaxDevice vmaxDevice;
        synchronized (VmaxDevice.class) {
            vmaxDevice = Companion.getInstance$VmaxNGCore_alneren();
        }
        return vmaxDevice;
    }

    public final AdvertisingIdRequestAttribute getAdvertisingIdRequestAttribute() {
        return this.advertisingIdRequestAttribute;
    }

    public final LimitAdTrackingRequestAttribute getLimitAdTrackingRequestAttribute() {
        return this.limitAdTrackingRequestAttribute;
    }

    /**
     * Null until setLocation is called.
     */
    public final Location getLocation() {
        return this.location;
    }

    /**
     * Throws NullPointerException from checkNotNull when VmaxManager or its application context is
     * null.
     */
    private final void updateCarrierName() {
        VmaxRequestAttribute vmaxRequestAttribute = this.carrierRequestAttribute;
        VmaxManager.Companion companion = VmaxManager.Companion;
        VmaxManager instance = companion.getInstance();
        Context applicationContext = instance != null ? instance.getApplicationContext() : null;
        Intrinsics.checkNotNull(applicationContext);
        vmaxRequestAttribute.value = Utility.getCarrierName(applicationContext);
    }

    /**
     * An empty or null network class leaves the attribute without a value; any non-empty string
     * gets a mapped ConnectionType.
     */
    private final void updateConnectionType() {
        VmaxManager.Companion companion = VmaxManager.Companion;
        VmaxManager instance = companion.getInstance();
        String networkClass = Utility.getNetworkClass(instance != null ? instance.getApplicationContext() : null);
        if (!TextUtils.isEmpty(networkClass)) {
            VmaxRequestAttribute vmaxRequestAttribute = this.connectionTypeRequestAttribute;
            // Default for any string not matched below, including "4" and unknown codes, so each
            // non-empty input yields some value.
            ConnectionType connectionType = ConnectionType.NETWORK_3G;
            if (networkClass != null) {
                // The switch on hashCode picks a branch and equals then confirms the exact text;
                // for example "5" hashes to 53 and equals "5", giving NETWORK_4G, while another
                // string with hash 53 keeps NETWORK_3G.
                switch (networkClass.hashCode()) {
                    case 49:
                        if (networkClass.equals("1")) {
                            connectionType = ConnectionType.WIFI;
                            break;
                        }
                        break;
                    case 51:
                        if (networkClass.equals("3")) {
                            connectionType = ConnectionType.NETWORK_2G;
                            break;
                        }
                        break;
                    case 52:
                        // The equals result is unused, so "4" falls through with the default
                        // NETWORK_3G.
                        networkClass.equals("4");
                        break;
                    case 53:
                        if (networkClass.equals("5")) {
                            connectionType = ConnectionType.NETWORK_4G;
                            break;
                        }
                        break;
                    case 54:
                        if (networkClass.equals("6")) {
                            connectionType = ConnectionType.ETHERNET;
                            break;
                        }
                        break;
                    case 55:
                        if (networkClass.equals("7")) {
                            connectionType = ConnectionType.NETWORK_5G;
                            break;
                        }
                        break;
                }
            }
            // Stores the enum's getValue() rather than the enum itself.
            vmaxRequestAttribute.value = connectionType.getValue();
        }
    }

    /**
     * Needs no context, unlike the other helpers.
     */
    private final void updateDeviceLac() {
        lacRequestAttribute.value = Utility.getLac();
    }

    private final void updateDeviceLanguage() {
        // Any exception, including a missing VmaxManager or context, is caught and ignored,
        // leaving the language attribute unset.
        try {
            VmaxRequestAttribute vmaxRequestAttribute = this.languageRequestAttribute;
            VmaxManager.Companion companion = VmaxManager.Companion;
            VmaxManager instance = companion.getInstance();
            Context applicationContext = instance != null ? instance.getApplicationContext() : null;
            Intrinsics.checkNotNull(applicationContext);
            String currentLocale = Utility.getCurrentLocale(applicationContext);
            // A null locale is stored as an empty string, so a successful run always sets a
            // non-null value.
            if (currentLocale == null) {
                currentLocale = "";
            }
            vmaxRequestAttribute.value = currentLocale;
        } catch (Exception e) {
        }
    }

    /**
     * Throws when VmaxManager or its context is null, since checkNotNull runs before the Utility
     * call.
     */
    private final void updateDeviceMccMnc() {
        VmaxRequestAttribute vmaxRequestAttribute = this.deviceMccMncRequestAttribute;
        VmaxManager.Companion companion = VmaxManager.Companion;
        VmaxManager instance = companion.getInstance();
        Context applicationContext = instance != null ? instance.getApplicationContext() : null;
        Intrinsics.checkNotNull(applicationContext);
        vmaxRequestAttribute.value = Utility.getSimOperatorOrMccMnc(applicationContext);
    }

    /**
     * Code 1 checks for a tablet, code 4 gives SET_TOP_BOX, and every other code stays PHONE; for
     * example code 1 with isTablet false stores PHONE's value.
     */
    private final void updateDeviceType() {
        VmaxRequestAttribute vmaxRequestAttribute;
        VmaxManager.Companion companion = VmaxManager.Companion;
        VmaxManager instance = companion.getInstance();
        DeviceType deviceType = DeviceType.PHONE;
        int deviceTypeCode = Utility.getDeviceType(instance != null ? instance.getApplicationContext() : null);
        if (deviceTypeCode != 1) {
            if (deviceTypeCode != 4) {
                vmaxRequestAttribute = this.deviceTypeRequestAttribute;
            } else {
                vmaxRequestAttribute = this.deviceTypeRequestAttribute;
                deviceType = DeviceType.SET_TOP_BOX;
            }
        } else {
            // A second VmaxManager lookup, made only on the code 1 path, supplies the context for
            // the tablet check.
            VmaxManager tabletInstance = companion.getInstance();
            if (Utility.isTablet(tabletInstance != null ? tabletInstance.getApplicationContext() : null)) {
                vmaxRequestAttribute = this.deviceTypeRequestAttribute;
                deviceType = DeviceType.TABLET;
            } else {
                vmaxRequestAttribute = this.deviceTypeRequestAttribute;
            }
        }
        vmaxRequestAttribute.value = deviceType.getValue();
    }

    /**
     * A null VmaxManager passes a null context to Utility.getUserAgent rather than failing here.
     */
    private final void updateUserAgent() {
        VmaxRequestAttribute vmaxRequestAttribute = this.userAgentRequestAttribute;
        VmaxManager.Companion companion = VmaxManager.Companion;
        VmaxManager instance = companion.getInstance();
        vmaxRequestAttribute.value = Utility.getUserAgent(instance != null ? instance.getApplicationContext() : null);
    }

    /**
     * Overwrites whatever updateConnectionType derived; a null argument throws.
     */
    public final void setConnectionType(ConnectionType connectionType) {
        Intrinsics.checkNotNullParameter(connectionType, "connectionType");
        connectionTypeRequestAttribute.value = connectionType.getValue();
    }

    public final void setDeviceType(DeviceType deviceType) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        deviceTypeRequestAttribute.value = deviceType.getValue();
    }

    /**
     * Accepts null, which clears the stored location.
     */
    public final void setLocation(Location location) {
        this.location = location;
    }

    public final void setMake(String make) {
        Intrinsics.checkNotNullParameter(make, "make");
        deviceMakeRequestAttribute.value = make;
    }

    public final void setMarketingName(String marketingName) {
        Intrinsics.checkNotNullParameter(marketingName, "marketingName");
        deviceMarketingNameRequestAttribute.value = marketingName;
    }

    public final void setModel(String model) {
        Intrinsics.checkNotNullParameter(model, "model");
        deviceModelRequestAttribute.value = model;
    }

    /**
     * Boxes the int, since attribute values are held as objects.
     */
    public final void setPlatform(int platform) {
        devicePlatformRequestAttribute.value = Integer.valueOf(platform);
    }

    /**
     * Null until the first companion getInstance call creates the device instance.
     */
    private static VmaxDevice singletonInstance = null;

    /**
     * Created first in the constructor and registered first in the attribute list.
     */
    private final UserAgentRequestAttribute userAgentRequestAttribute;
}
