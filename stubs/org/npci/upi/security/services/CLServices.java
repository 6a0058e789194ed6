// Stand-in for the NPCI UPI common library service (billing, not served): the library is not on
// this device, so the service never connects and every call refuses (no challenge, not registered,
// UPI Lite unsupported). Called members only.
package org.npci.upi.security.services;

import android.content.Context;

public class CLServices {
    private CLServices() {
    }

    public static void initService(Context context, ServiceConnectionStatusNotifier notifier) {
        notifier.serviceDisconnected();
    }

    public static CLServices getClServicesInstance() {
        return null;
    }

    public String getChallenge(String type, String deviceId) {
        return "";
    }

    public void getCredential(String keyCode, String listKeyPayload, String credAllowed, String configuration,
                              String salt, String payInfo, String trust, String languagePref,
                              CLRemoteResultReceiver receiver) {
        throw new IllegalStateException("NPCI common library is not available");
    }

    public boolean registerApp(String appName, String mobileNumber, String deviceId, String hmac, String random) {
        return false;
    }

    public String getUPILiteBalance(String mobileNumber, String deviceId, String accountReferenceId) {
        return "";
    }

    public String isUpiLiteBound(String mobileNumber, String deviceId, String accountReferenceId) {
        return "false";
    }

    public boolean isUpiLiteSupported() {
        return false;
    }

    public boolean registerUPILiteOnboarding(String mobileNumber, String deviceId, String accountReferenceId,
                                             String xmlPayload) {
        return false;
    }

    public boolean registerUPILiteState(String mobileNumber, String deviceId, String accountReferenceId,
                                        String riskParams) {
        return false;
    }

    public boolean unBindDevice(String mobileNumber, String deviceId, String accountReferenceId) {
        return false;
    }

    public void unbindService() {
    }
}
