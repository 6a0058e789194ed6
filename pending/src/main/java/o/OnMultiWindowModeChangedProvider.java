/*
 * Supplier that holds an auth handler with a callback context and payload, and whose get delegates
 * to the handler's Instrument method. The context and payload are kept in public fields for code
 * outside this class.
 */
package o;

import com.hivemq.client.internal.mqtt.handler.auth.AbstractMqttAuthHandler;

import java.util.function.Supplier;

public final class OnMultiWindowModeChangedProvider implements Supplier {
  public final AbstractMqttAuthHandler handler;
  public final AuthCallbackContext context;
  public final AuthCallbackPayload payload;

  public OnMultiWindowModeChangedProvider(AbstractMqttAuthHandler handler, AuthCallbackContext context, AuthCallbackPayload payload) {
    this.handler = handler;
    this.context = context;
    this.payload = payload;
  }

  @Override
  public final Object get() {
    return this.handler.Instrument();
  }
}
