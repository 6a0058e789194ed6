/*
 * Path counterpart of IntegerListValue. $values delegates to newReader, which builds a new
 * PathReader from the inherited Instrument field on each call.
 */
package app;

import android.graphics.Path;

import java.util.List;

import o.IMediaSession;
import o.MediaControllerCompat$PlaybackInfo;

public class PathListValue extends IMediaSession<PathData, Path> {
    @Override
    public ValueReader $values() {
        return newReader();
    }

    public PathListValue(List<MediaControllerCompat$PlaybackInfo<PathData>> list) {
        super(list);
    }

    public PathReader newReader() {
        return new PathReader(this.Instrument);
    }
}
