package com.dorvero.ng.interfaces;

/** A playing media the playback tracker polls: position and duration in ms, progress callback. */
public interface VmaxMediaPlaybackListener {
    long getCurrentPosition();

    long getDuration();

    void onProgressUpdate(long currentPosition, long duration);
}
