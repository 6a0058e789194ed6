package core;

/** Told once when an event upload ends, successfully or not. */
public interface UploadListener {
    void onSuccess();

    void onFailure();
}
