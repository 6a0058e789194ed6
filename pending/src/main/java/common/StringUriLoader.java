/*
 * Turns string models into Uris and hands them to a wrapped Uri-keyed loader. Strings that start
 * with a slash, or that parse with no scheme, become file Uris; other strings are parsed as they
 * are. The three nested factories each ask the composite factory for a Uri loader of one data type
 * (AssetFileDescriptor, ParcelFileDescriptor or InputStream) and wrap it. handles accepts every
 * string, so the real checks happen in build, which returns null when conversion fails or the
 * delegate refuses the Uri.
 */
package common;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements ResourceLoader<String, Data> {
  /**
   * Delegate that builds the request once the string is a Uri; it is set once by the constructor.
   */
  private final ResourceLoader<Uri, Data> loader;

  @Override
  public ResourceLoader.LoadRequest<Data> build(String model,
      int width, int height, LoadOptions options) {
    return loadDataFor(model, width, height, options);
  }

  @Override
  public boolean handles(String model) {
    // canLoad returns true, so every string is accepted here, even an empty one; build then
    // returns null for strings that cannot be loaded.
    return canLoad();
  }

  /**
   * Factory for handling {@link android.net.Uri Uris} as Strings.
   */
  public static final class AssetFileDescriptorFactory implements ResourceLoaderFactory<String, AssetFileDescriptor> {

    @Override
    public ResourceLoader<String, AssetFileDescriptor> create(
        CompositeLoaderFactory multiFactory) {
      return new StringUriLoader<>(multiFactory.createLoader(Uri.class, AssetFileDescriptor.class));
    }
  }

  /**
   * Factory for handling {@link android.net.Uri Uris} as Strings.
   */
  public static class ParcelFileDescriptorFactory implements ResourceLoaderFactory<String, ParcelFileDescriptor> {

    @Override
    public ResourceLoader<String, ParcelFileDescriptor> create(
        CompositeLoaderFactory multiFactory) {
      return new StringUriLoader<>(multiFactory.createLoader(Uri.class, ParcelFileDescriptor.class));
    }
  }

  /**
   * Factory for handling {@link android.net.Uri Uris} as Strings.
   */
  public static class InputStreamFactory implements ResourceLoaderFactory<String, InputStream> {

    @Override
    public ResourceLoader<String, InputStream> create(CompositeLoaderFactory multiFactory) {
      return new StringUriLoader<>(multiFactory.createLoader(Uri.class, InputStream.class));
    }
  }

  public StringUriLoader(ResourceLoader<Uri, Data> loader) {
    this.loader = loader;
  }

  public ResourceLoader.LoadRequest<Data> loadDataFor(String model, int width, int height,
      LoadOptions option) {
    Uri uri = toUri(model);
    // A null Uri means the string was null or empty. The delegate's own handles check runs before
    // build, so a Uri it refuses yields null instead of a request.
    if (uri == null || !loader.handles(uri)) {
      return null;
    }
    return loader.build(uri, width, height, option);
  }

  // Absolute paths and strings without a scheme are treated as files.
  private static Uri toUri(String string) {
    if (TextUtils.isEmpty(string)) {
      return null;
    }

    Uri uri;
    // A leading slash is taken as an absolute path, so "/sdcard/a.jpg" becomes a file Uri without
    // being parsed.
    if (string.charAt(0) == '/') {
      uri = fileUri(string);
    } else {
      uri = Uri.parse(string);
      String scheme = uri.getScheme();
      // A string with no scheme, such as "images/a.jpg", is also treated as a file path.
      if (scheme == null) {
        uri = fileUri(string);
      }
    }
    return uri;
  }

  private static Uri fileUri(String string) {
    return Uri.fromFile(new File(string));
  }

  /**
   * The only check behind handles, and it accepts everything.
   */
  public boolean canLoad() {
    return true;
  }
}
