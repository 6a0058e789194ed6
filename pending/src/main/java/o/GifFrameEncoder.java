/*
 * Writes the raw byte buffer behind a GIF drawable to a file and declares the SOURCE encode
 * strategy. encodeToFile casts its untyped data and delegates to encode, which reports an
 * IOException as false instead of throwing.
 */
package o;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;

/**
 * Writes the source data of a GIF drawable resource to a file.
 */
public class GifFrameEncoder implements DiskEncoder {

  @Override
  public boolean encodeToFile(Object data, File file, EncoderOptions options) {
    // The raw cast throws ClassCastException if data is not a ResourceHolder.
    return encode((ResourceHolder<GifImageDrawable>) data, file);
  }

  @Override
  public EncodeStrategy getEncodeStrategy(EncoderOptions options) {
    return EncodeStrategy.SOURCE;
  }

  public boolean encode(ResourceHolder<GifImageDrawable> resource, File file) {
    GifImageDrawable drawable = resource.get();

    boolean success = false;
    try {
      BufferFiles.writeToFile(drawable.getBuffer(), file);
      success = true;
    } catch (IOException e) {
      Log.isLoggable("GifEncoder", Log.WARN);
    }

    return success;
  }
}
