/*
 * Subclass of IMediaSession over Integer entries whose $values call returns a new IntegerReader
 * built from the inherited Instrument field.
 */
package app;

import java.util.List;

import o.IMediaSession;
import o.MediaControllerCompat$PlaybackInfo;

public class IntegerListValue extends IMediaSession<Integer, Integer> {
    public IntegerListValue(List<MediaControllerCompat$PlaybackInfo<Integer>> list) {
        super(list);
    }

    @Override
    public ValueReader<Integer, Integer> $values() {
        return new IntegerReader(this.Instrument);
    }
}
