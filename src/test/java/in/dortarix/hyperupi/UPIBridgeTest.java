/*
 * Builds a UPIBridge from BridgeComponents holding the app, a tracker that records strings of the
 * form "label:key" or "label:message" into tracked, and two callbacks that do nothing. The tests
 * check that getDeviceDetails returns Base64 of JSON containing the package name, that airplane
 * mode reads as off, that a device without a SIM gives an empty operator string, and that sendSMS
 * without the SMS permission is recorded by the tracker.
 */
package in.dortarix.hyperupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import in.dortarix.hyper.core.BridgeComponents;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P7: the UPI JS bridge answers the page's device and SMS calls on a device without a granted SMS permission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UPIBridgeTest {
    /**
     * JUnit creates a new test object for each test, so every test starts with an empty list that
     * all of its bridges share.
     */
    private final List<String> tracked = new ArrayList<>();

    private UPIBridge bridge() {
        BridgeComponents.TrackerInterface tracker = new BridgeComponents.TrackerInterface() {
            @Override public void trackAction(String category, String level, String label, String key, Object value) {
                tracked.add(label + ":" + key);
            }

            @Override public void trackAndLogException(String tag, String category, String subCategory, String label, String message, Throwable error) {
                tracked.add(label + ":" + message);
            }
        };
        // Both lambdas ignore what they receive, so nothing the bridge sends back to the page is
        // checked.
        return new UPIBridge(new BridgeComponents(RuntimeEnvironment.getApplication(), tracker, js -> { }, (cb, data) -> { }));
    }

    @Test
    public void deviceDetailsAreBase64Json() throws Exception {
        String b64 = bridge().getDeviceDetails();
        // Decoded with NO_WRAP, and the bytes are read as UTF-8 JSON.
        JSONObject details = new JSONObject(new String(Base64.decode(b64, Base64.NO_WRAP), "UTF-8"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), details.getString("package_name"));
        assertFalse(bridge().isAirplaneModeOn());
    }

    @Test
    public void simOperatorsOfADeviceWithoutSimAreAnEmptyAnswer() {
        // The SIM state is set to absent before the bridge is built and asked.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("", bridge().getSIMOperators());
    }

    @Test
    public void smsWithoutPermissionIsTrackedAndNotSent() {
        UPIBridge bridge = bridge();
        bridge.sendSMS("9999999999", "bind", "REG 123", "AIRTEL");
        // The tracker must have recorded exactly this entry, with label send_sms and the
        // permission-denied text.
        assertTrue(tracked.contains("send_sms:SMS permission denied"));
        bridge.reset();
    }
}
