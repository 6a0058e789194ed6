/*
 * A request's load call starts a new thread for that one request. If no non-empty file is at the
 * cache path, the thread streams the url into a ".part" file and renames it into place. It then
 * reads the video's height and width and posts either the path and size or the thrown exception to
 * the request's callback through a main-looper Handler.
 */
package o;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a story video once to its cache path (DimensionUtils.getStoryVideoPath) on a background
 * thread, reads its size, and reports back on the main thread.
 */
public final class VideoLoader {

    public static void load(final VideoDownloader.Request request) {
        // The Handler is created on the calling thread but bound to the main looper, so both the
        // success and the failure callbacks run on the UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String path = DimensionUtils.getStoryVideoPath(request.context, request.url);
                    File file = new File(path);
                    // A zero-length file counts as missing, so an empty leftover is downloaded
                    // again.
                    if (!file.exists() || file.length() == 0) {
                        // Bytes are copied into the temporary file first, so the final path is
                        // filled only by the rename after the whole stream has been read.
                        File tmp = new File(path + ".part");
                        InputStream in = new URL(request.url).openStream();
                        OutputStream out = null;
                        try {
                            out = new FileOutputStream(tmp);
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                        } finally {
                            // Both streams are closed even if the copy throws; that exception
                            // still reaches the outer catch and the failure callback.
                            in.close();
                            if (out != null) out.close();
                        }
                        tmp.renameTo(file);
                    }
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    int h = 0, w = 0;
                    try {
                        retriever.setDataSource(path);
                        // If the metadata is missing, parse returns 0, and any retriever failure
                        // is swallowed, so the success callback can report a size of 0 by 0.
                        h = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        w = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    } catch (Exception ignored) {
                    } finally {
                        try { retriever.release(); } catch (Exception ignored) { }
                    }
                    // These are copied into final locals so the posted Runnable can capture them.
                    final int height = h, width = w;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            request.callback.values(path, height, width);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            request.callback.values(e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns 0 for a null or non-integer metadata string, for example "1080" gives 1080 and "abc"
     * gives 0.
     */
    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
