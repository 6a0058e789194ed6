/*
 * Static overloads turn a disconnect request into a Throwable and a disconnect source, and all of
 * them funnel into the three-argument overload. That overload wraps the pair in a DisconnectEvent
 * and fires it as a user event on the channel pipeline. The inputs can be a plain message, a
 * cause, or an MQTT 5 reason code with a message or a cause. Every overload except the one that
 * takes a source explicitly reports MqttDisconnectSource.CLIENT.
 */
package o;

import com.hivemq.client.mqtt.exceptions.ConnectionClosedException;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5DisconnectException;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

public final class DisconnectHelper
{

    public static void disconnect(ClientChannel channel, String message)
    {
        // A bare message becomes a ConnectionClosedException, so no MQTT 5 reason code or
        // disconnect message travels with the event.
        disconnect(channel, new ConnectionClosedException(message), MqttDisconnectSource.CLIENT);
    }

    public static void disconnect(ClientChannel channel, Throwable cause)
    {
        disconnect(channel, cause, MqttDisconnectSource.CLIENT);
    }

    public static void disconnect(ClientChannel channel, Mqtt5DisconnectReasonCode reasonCode, String message)
    {
        // The reason code and message go into a built disconnect message, and that message is
        // wrapped in an Mqtt5DisconnectException that carries the same text.
        DisconnectDefaultContext disconnectMessage = (new DisconnectMessageBuilder.Builder()).reasonCode(reasonCode).reasonString(message).build();
        disconnect(channel, new Mqtt5DisconnectException(disconnectMessage, message), MqttDisconnectSource.CLIENT);
    }

    public static void disconnect(ClientChannel channel, Mqtt5DisconnectReasonCode reasonCode, Throwable cause)
    {
        // The reason string is copied from cause.getMessage(), which may be null. A null cause
        // throws NullPointerException here, before any event is fired.
        DisconnectDefaultContext disconnectMessage = (new DisconnectMessageBuilder.Builder()).reasonCode(reasonCode).reasonString(cause.getMessage()).build();
        disconnect(channel, new Mqtt5DisconnectException(disconnectMessage, cause), MqttDisconnectSource.CLIENT);
    }

    public static void disconnect(ClientChannel channel, Throwable cause, MqttDisconnectSource source)
    {
        // Nothing here closes the channel directly; handlers on the pipeline that receive the
        // DisconnectEvent act on it.
        fireEvent(channel, new DisconnectEvent(cause, source));
    }

    static void fireEvent(ClientChannel channel, DisconnectEvent event)
    {
        channel.pipeline().fireUserEventTriggered(event);
    }

}
