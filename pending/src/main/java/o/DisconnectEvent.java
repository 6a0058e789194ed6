/*
 * Carries the source, cause and handler of a client disconnect, and create picks the concrete
 * event type from the client's MQTT version.
 */
package o;

import com.hivemq.client.mqtt.MqttVersion;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

public class DisconnectEvent implements DisconnectDetails {
    private final DisconnectHandlerImpl handler;
    private final Throwable cause;
    private final MqttDisconnectSource source;

    @Override
    public DisconnectHandler getHandler() {
        // Returns the same handler as getHandlerImpl, typed as the interface.
        return getHandlerImpl();
    }

    /**
     * MQTT 3.1.1 clients get an Mqtt3DisconnectEvent; every other version gets this class, whose
     * private constructor leaves create as the way to build one.
     */
    public static DisconnectContext create(ClientConfig clientConfig, MqttDisconnectSource mqttDisconnectSource, Throwable th, DisconnectHandlerImpl handlerImpl) {
        if (clientConfig.getMqttVersion() == MqttVersion.MQTT_3_1_1) {
            return Mqtt3DisconnectEvent.create(clientConfig, mqttDisconnectSource, th, handlerImpl);
        }
        return new DisconnectEvent(mqttDisconnectSource, th, handlerImpl);
    }

    private DisconnectEvent(MqttDisconnectSource mqttDisconnectSource, Throwable th, DisconnectHandlerImpl handlerImpl) {
        this.source = mqttDisconnectSource;
        this.cause = th;
        this.handler = handlerImpl;
    }

    @Override
    public MqttDisconnectSource getSource() {
        return this.source;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    public DisconnectHandlerImpl getHandlerImpl() {
        return this.handler;
    }
}
