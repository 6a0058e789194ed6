package shared;

import com.bumptech.glide.request.RequestOptions;

/** The app's own request options type, which AppRequestManager wraps other options into. */
public final class AppRequestOptions extends RequestOptions {
}
