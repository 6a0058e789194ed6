/*
 * Callback contract for a selectable channel, notified with its selection key when the channel is
 * ready and with a cause when it is unregistered; both callbacks may throw.
 */
package o;

import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;

public interface ChannelListener<C extends SelectableChannel> {
  void channelReady(C channel, SelectionKey key) throws Exception;
  
  void channelUnregistered(C channel, Throwable cause) throws Exception;
}
