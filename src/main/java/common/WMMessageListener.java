package common;

/** Receives the errors of the watermark overlay shown over the player. */
public interface WMMessageListener {
    void onError(com.alneren.video.quickmarkview.Error error, String message);
}
