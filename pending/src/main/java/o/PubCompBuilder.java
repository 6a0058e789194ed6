/*
 * Builder for an MQTT 5 PUBCOMP message that answers a source message. It starts from the default
 * reason code and no extras, lets the caller change the reason code, and build copies the source
 * message's id together with the current fields into a new PubCompMessage.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

public class PubCompBuilder {
    private CompletionDetail groups;
    private final SourceMessage message;
    private Mqtt5PubCompReasonCode reasonCode;
    private PubCompExtras cancelTask;

    public PubCompBuilder(SourceMessage sourceMessage) {
        this.reasonCode = PubCompMessage.DEFAULT_REASON_CODE;
        this.cancelTask = PubCompExtras.NONE;
        this.message = sourceMessage;
    }

    public PubCompBuilder reasonCode(Mqtt5PubCompReasonCode mqtt5PubCompReasonCode) {
        this.reasonCode = mqtt5PubCompReasonCode;
        return this;
    }

    public SourceMessage getMessage() {
        return this.message;
    }

    public PubCompMessage build() {
        // Can be called more than once; each call creates a new message from the builder's current
        // fields.
        return new PubCompMessage(this.message.getId(), this.reasonCode, this.groups, this.cancelTask);
    }
}
