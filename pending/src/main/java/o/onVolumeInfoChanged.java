/*
 * Declares a generic contract exposing a putBitmap, a K-typed playback-info list and a flag.
 */
package o;

import java.util.List;

public interface onVolumeInfoChanged<K, A> {
    putBitmap<K, A> $values();

    List<MediaControllerCompat$PlaybackInfo<K>> Instrument();

    boolean InstrumentAction();
}
