/*
 * Chains media preparation steps through Callback continuations: each step does its work, through
 * a listener or a task started via TaskRunner, and then invokes the next callback. prepare
 * downloads asset URLs one by one, loads font requests one by one, measures layouts, downloads the
 * video and finally hands control to PrepareFinishCallback. The URL and font loops consume the
 * caller's lists in place, removing each finished head and recursing until the list is empty.
 * Separate tasks cache story videos under a count limit and check video dimensions against the
 * maximum from DimensionUtils.
 */
package o;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaUtils {
  public interface Callback {
    void run();
  }

  // Handles the first URL; it is removed and the rest follow only when the listener reports success.
  public static void downloadAll(Context context, List<String> urls, Callback callback) {
    // A null callback ends the chain silently, and nothing is downloaded.
    if (callback == null) {
      return;
    }
    // A null or empty list falls through to run the callback synchronously.
    if (urls != null && urls.size() != 0) {
      String url = urls.get(0);
      DimensionUtils.download(url, context, new DimensionUtils.DownloadListener() {
        @Override
        public void onSuccess() {
          // If the URL is no longer in the list, the chain ends here instead of recursing.
          if (urls.contains(url)) {
            // Removing the head requires a mutable list. Three URLs give three downloads, then the
            // recursion that sees the empty list runs the callback.
            urls.remove(url);
            MediaUtils.downloadAll(context, urls, callback);
          } else {
            callback.run();
          }
        }

        @Override
        public void onFailure() {
          // A failure runs the callback at once, so later URLs in the list are never downloaded.
          callback.run();
        }
      });
      return;
    }
    callback.run();
  }

  public static void applyResults(MediaConfig config, List keys, Callback callback, List entries) {
    Map<String, String> map = new HashMap<>();
    // Later entries with an equal key overwrite earlier ones in the map.
    for (ResourceEntry entry : (List<ResourceEntry>) entries) {
      map.put(entry.key, entry.value);
    }
    // Both config fields are replaced before the callback runs, so the callback sees the new
    // results.
    config.resultMap = map;
    config.resultKeys = keys;
    callback.run();
  }

  public static void measureLayouts(Context context, List<Layout> layouts, Callback callback) {
    if (layouts.size() == 0) {
      callback.run();
      return;
    }
    // Only the first layout is measured. Its ItemSizeTask runs the callback when it finishes.
    Layout layout = layouts.get(0);
    TaskRunner.execute(new ItemSizeTask(context, layout, callback));
  }

  public static void loadResources(Context context, List<ResourceItem> items, Callback callback) {
    List urls = ResourceCollector.collectUrls(items);
    List fontRequests = ResourceCollector.collectFontRequests();
    // Fonts start loading only after the URL chain ends, whether it ended by success or by
    // failure.
    downloadAll(context, urls, () -> loadFonts(context, fontRequests, callback));
  }

  public static void resolve(List<String> keys, MediaConfig config, Callback callback) {
    if (callback == null) {
      return;
    }
    if (keys != null && keys.size() != 0) {
      TaskRunner.execute(new ResolveTask(keys, null, new ResolveResultCallback(config, keys, callback)));
      return;
    }
    callback.run();
  }

  public static void removeAndContinue(List requests, FontRequest request, Context context, Callback callback) {
    // Same consume-and-recurse pattern as downloadAll, invoked by FontRetryCallback once a font
    // has loaded.
    if (requests.contains(request)) {
      requests.remove(request);
      loadFonts(context, requests, callback);
    } else {
      callback.run();
    }
  }

  public static void loadFonts(Context context, List<FontRequest> requests, Callback callback) {
    if (callback == null) {
      return;
    }
    if (requests != null && requests.size() != 0) {
      FontRequest request = requests.get(0);
      FontLoader.load(context, request, new FontRetryCallback(requests, request, context, callback));
      return;
    }
    callback.run();
  }

  public static void downloadFile(String url, String filePath) throws Exception {
    // A null path returns without opening any connection.
    if (filePath == null) {
      return;
    }
    File file = new File(filePath);
    if (file.exists()) {
      file.delete();
    }
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setRequestMethod("GET");
    connection.connect();
    OutputStream output = new FileOutputStream(file);
    InputStream input = connection.getInputStream();
    byte[] buffer = new byte[1024];
    // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the stream.
    while (true) {
      int read = input.read(buffer);
      if (read == -1) {
        break;
      }
      output.write(buffer, 0, read);
    }
    output.close();
    input.close();
  }

  public static void downloadVideo(Context context, String url, MediaConfig config, Callback callback) {
    // A null or empty URL skips the download and continues the chain directly.
    if (url != null && !url.isEmpty()) {
      TaskRunner.execute(new DownloadTask(context, url, callback, config));
      return;
    }
    callback.run();
  }

  public static void prepare(Context context, MediaConfig config, Callback callback) {
    List assetUrls = ContentParser.getAssetUrls(config.content);
    List fontRequests = ContentParser.getFontRequests(config.content);
    List layouts = ContentParser.getLayouts(config.content);
    List resourceUrls = ContentParser.getResourceUrls(config.content);
    String videoUrl = config.videoUrl;
    // The nesting fixes the order: assets, fonts, layouts, video, then PrepareFinishCallback with
    // the resource URLs.
    downloadAll(context, assetUrls,
        () -> loadFonts(context, fontRequests,
        () -> measureLayouts(context, layouts,
        () -> downloadVideo(context, videoUrl, config,
        new PrepareFinishCallback(context, resourceUrls, config, callback)))));
  }

  public static void resolveUrls(List urls, MediaConfig config, Callback callback) {
    resolve(urls, config, callback);
  }

  public static class ItemSizeTask extends AsyncTask<Void, Integer, Void> {
    public Context context = null;
    public Layout layout = null;
    public int width = 0;
    public int height = 0;
    public Boolean needsResize = true;
    public Callback callback;

    public ItemSizeTask(Context context, Layout layout, Callback callback) {
      this.context = context;
      this.layout = layout;
      this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params) {
      try {
        String uri = layout.value;
        String filePath = DimensionUtils.getThumbnailPath(context, uri);
        Pair<Integer, Integer> dims = DimensionUtils.getMaxDimensions();

        // Without a thumbnail path no download or measurement happens, and onPostExecute writes
        // width 0, height 0 and needsResize true.
        if (filePath == null) return null;
        downloadFile(uri, filePath);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);
        width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // Example: maximum dimensions of 1080 and 1920 give a limit of 1920. A 1280 by 720 video
        // fits, so needsResize becomes false, while a 2560 by 1440 video leaves it true.
        int maxDimension = Math.max(dims.first, dims.second);

        if (width <= maxDimension && height <= maxDimension) {
          needsResize = false;
        }
      } catch (Exception ignored) {}
      return null;
    }

    @Override
    public void onPostExecute(Void result) {
      super.onPostExecute(result);
      // Runs on the main thread after doInBackground, copying the results into the layout's state
      // before continuing the chain.
      LayoutState state = layout.state;
      state.width = width;
      state.height = height;
      state.needsResize = needsResize;
      callback.run();
    }
  }

  public static class DownloadTask extends AsyncTask<Void, Integer, Void> {
    public Context context;
    public Callback callback;
    public String url;
    public MediaConfig config;

    public DownloadTask(Context context, String url, Callback callback, MediaConfig config) {
      this.context = context;
      this.url = url;
      this.callback = callback;
      this.config = config;
    }

    @Override
    public Void doInBackground(Void... params) {
      try {
        String filePath = DimensionUtils.getVideoPath(context, url);

        if (filePath == null) return null;
        File f = new File(filePath);
        if (f.exists()) f.delete();

        MediaUtils.downloadFile(url, filePath);
        // Reached only when the download finished without throwing.
        config.ready = Boolean.FALSE;
      } catch (Exception ignored) {}

      return null;
    }

    @Override
    public void onPostExecute(Void result) {
      super.onPostExecute(result);
      // Runs the callback whether or not the download succeeded.
      callback.run();
    }
  }

  public static class StoryVideoTask extends AsyncTask<Void, Integer, Void> {
    public int width = 0;
    public int height = 0;
    public int maxCachedVideos = 15;
    public Context context;
    public String url;
    public VideoLoadListener listener;

    public StoryVideoTask(Context context, String url, VideoLoadListener listener) {
      this.context = context;
      this.url = url;
      this.listener = listener;
    }

    // Sorts the cached story videos by modification time, oldest first, and deletes every file
    // after the first maxCachedVideos.
    public final void trimCache() {
      File filesDir = context.getFilesDir();
      File dir = new File(filesDir, "storyVideos");
      try {
        File[] files = dir.listFiles();
        DebugLog.log();
        // Example: with 20 cached files and a limit of 15, the five files at sorted positions 15
        // to 19 are deleted. If the directory does not exist, listFiles returns null and the
        // resulting exception is only logged.
        if (files.length > maxCachedVideos) {
          Arrays.sort(files, new MediaUtils$VideoCacheComparator());
          for (File file : Arrays.asList(Arrays.copyOfRange(files, maxCachedVideos, files.length))) {
            if (!file.delete()) {
              file.getPath();
              DebugLog.log();
            }
          }
        }
      } catch (Exception e) {
        e.getMessage();
        DebugLog.log();
      }
    }

    @Override
    public Void doInBackground(Void... params) {
      try {
        String filePath = DimensionUtils.getStoryVideoPath(context, url);
        File f = new File(filePath);
        if (filePath == null) return null;
        // An existing file counts as cached, so there is no trim and no download.
        if (f.exists()) return null;

        // Trimming before the download leaves at most 15 files before the new one is written.
        trimCache();
        MediaUtils.downloadFile(url, filePath);
      } catch (Exception ignored) {}
      return null;
    }

    @Override
    public void onPostExecute(Void result) {
      super.onPostExecute(result);
      try {
        // Runs on the main thread, also after a skipped or failed download. A missing or
        // unreadable file ends in listener.onError with the thrown exception.
        String filePath = DimensionUtils.getStoryVideoPath(context, url);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);
        Pair<Integer, Integer> dims = DimensionUtils.getMaxDimensions();
        width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int maxDimension = Math.max(dims.first, dims.second);

        // Both sides must fit within the larger maximum dimension, otherwise the video is reported
        // as corrupted. Height is passed before width.
        if (width <= maxDimension && height <= maxDimension) {
          listener.onVideoReady(filePath, height, width);
          return;
        }
        listener.onError(new Exception("Video Corrupted"));
      } catch (Exception e) {
        listener.onError(e);
      }
    }
  }
}
