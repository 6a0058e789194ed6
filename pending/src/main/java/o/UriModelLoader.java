/*
 * Loads MediaStore video URIs as InputStreams. handles accepts only such URIs, and buildRequest
 * returns a keyed fetcher request when the size is valid and the target-frame option is -1, or
 * null otherwise.
 */
package o;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

public class UriModelLoader implements DataLoader <Uri,InputStream>{
	private final Context context;


	public UriModelLoader(Context context) {
		// Keeps the application context, so the loader does not hold on to an activity.
		this.context = context.getApplicationContext();
	}

	@Override
	public DataLoader.Request<InputStream> buildRequest(Uri uri, int width, int height,
			LoadOptions options) {
		if (MediaStoreChecks.isValidDimensions(width, height) && isFrameTimeUnset(options)) {
			return new DataLoader.Request<InputStream>(new UriKey(uri), VideoFetcherFactory.createFetcher(context, uri));
		} else {
			return null;
		}
	}

	private static boolean isFrameTimeUnset(LoadOptions options) {
		Long option = options.get(VideoDecoder.TARGET_FRAME);
		// An absent option gives false; a present one must equal -1.
		return option != null && option == -1L;
	}

	@Override
	public boolean handles(Uri uri) {
		return MediaStoreChecks.isMediaStoreVideoUri(uri);
	}

	public static class Factory implements DataLoaderFactory <Uri, InputStream> {
		private final Context context;

		public Factory(Context context) {
			this.context = context;
		}
		



		@Override
		public DataLoader<Uri, InputStream> build(LoaderRegistry registry) {
			return new UriModelLoader(context);
		}

	}
}
