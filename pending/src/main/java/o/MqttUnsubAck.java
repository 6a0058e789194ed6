/*
 * MQTT 5 UNSUBACK message that keeps its reason codes in a generic base class. It reports its
 * message type and builds its string form from the reason codes followed by the base's fields.
 * Equality and hash come from the base.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAckReasonCode;

public class MqttUnsubAck extends startActivities.values.valueOf<Mqtt5UnsubAckReasonCode> implements pushDynamicShortcut {

    public MqttUnsubAck(int i, isPermissionRevocationEnabled<Mqtt5UnsubAckReasonCode> reasonCodes, getNotificationChannelGroups groups, NotificationManagerCompat$CancelTask task) {
        super(i, reasonCodes, groups, task);
    }

    @Override
    public Mqtt5MessageType u_() {
        return isRequestPinShortcutSupported.InstrumentAction();
    }

    @Override
    protected String Instrument() {
        // Starts with the reasonCodes= prefix and the result of ag$a(), then appends the helper's
        // output for a comma separator and the base's field string.
        return "reasonCodes=" + ag$a() + PackageManagerCompat$$ExternalSyntheticLambda0.values(", ", super.Instrument());
    }

    @Override
    public String toString() {
        return "MqttUnsubAck{" + Instrument() + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another MqttUnsubAck can be equal; the field comparison itself is done by the
        // base's values method.
        if (!(obj instanceof MqttUnsubAck)) {
            return false;
        }
        MqttUnsubAck other = (MqttUnsubAck) obj;
        return values(other);
    }

    @Override
    public int hashCode() {
        return valueOf();
    }
}
