/*
 * Callbacks for leaving a channel and for its member count changing.
 */
package o;

public interface ChannelEventListener {
    void onChannelExit(String channelId);
    
    void onMemberCountChanged(String channelId, int count);
}
