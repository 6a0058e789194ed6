/*
 * BiConsumer that passes its stored context, with the first argument cast to AuthCallbackResult,
 * to the handler's static InstrumentAction.
 */
package o;

import com.hivemq.client.internal.mqtt.handler.auth.AbstractMqttAuthHandler;

import java.util.function.BiConsumer;

public final class OnNewIntentProvider implements BiConsumer {
  public final AuthCallbackContext context;

  public OnNewIntentProvider(AuthCallbackContext context) {
    this.context = context;
  }

  /**
   * The second argument is ignored, and a first argument of any other type fails the cast.
   */
  @Override
  public final void accept(Object obj, Object obj2) {
    AbstractMqttAuthHandler.InstrumentAction(this.context, (AuthCallbackResult) obj);
  }
}
