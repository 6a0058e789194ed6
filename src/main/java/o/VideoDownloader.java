package o;

import android.content.Context;

/**
 * A story video download: the caller's context, the video url and who hears the result.
 */
public class VideoDownloader {

    /**
     * Told the local file with its height and width once downloaded, or the failure.
     */
    public interface Callback {
        void values(String videoPath, int height, int width);

        void values(Exception e);
    }

    public static class Request {
        public final Context context;
        public final String url;
        public final Callback callback;

        public Request(Context context, String url, Callback callback) {
            this.context = context;
            this.url = url;
            this.callback = callback;
        }
    }
}
