package common;

/** Receives the events of a player view it was added to. */
public interface PlayerEventListener {
    void onEvent(PlayerEvent event);
}
