/*
 * Resolves a Typeface for a FontModel and reports it through a TypefaceCallback. loadTypeface
 * tries several sources in order. First comes the in-memory map held by a lazily created
 * singleton. Next come the bundled fonts: .ttf, then .otf, then a font resource. If the model has
 * a url, the font is downloaded into a size-capped cache directory on an AsyncTask. Otherwise a
 * downloadable-font request is built by buildQuery and sent to the Google Play services provider.
 * Asset hits are stored in the map under the font name and downloads under the url;
 * getCachedTypeface checks both keys. Failures are reported as a null Typeface rather than thrown.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FontProvider {
    /**
     * Created on the first getInstance call; every static helper reaches the shared map through
     * it.
     */
    public static FontProvider instance;
    /**
     * Keys are either a font name (asset loads) or a url (downloads). A failed download stores
     * null under its url.
     */
    public Map<String, Typeface> typefaceCache = new HashMap<>();

    /**
     * Runs the download on the thread-pool executor, so it can overlap other AsyncTasks. The
     * callback fires later from onPostExecute. It fires at once with null only if starting the
     * task throws.
     */
    public static void downloadFont(final Context context, final FontModel loadTypeFaceModel, final TypefaceCallback callback) {
        try {
            new FontDownloadTask(context, loadTypeFaceModel.url, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(null);
        }
    }

    public static void requestFromProvider(Context context, FontModel loadTypeFaceModel, final TypefaceCallback callback) {
        try {
            String fontName = loadTypeFaceModel.fontName;
            // A fontStyle containing BOLD maps to weight 700, and ITALIC maps to italic 1.0. A
            // positive fontWeight overrides the bold weight.
            Integer boldWeight = loadTypeFaceModel.fontStyle.contains("BOLD") ? Integer.valueOf(700) : null;
            Float italic = loadTypeFaceModel.fontStyle.contains("ITALIC") ? Float.valueOf(1.0f) : null;
            Integer weight = loadTypeFaceModel.fontWeight;
            // Example: fontName "Lato", style "BOLD ITALIC" and weight 0 give
            // "name=Lato&weight=700&italic=1.0&besteffort=true".
            String query = buildQuery(fontName, null, weight != null && weight.intValue() > 0 ? weight : boldWeight, italic, Boolean.TRUE);
            // new Handler() binds to the calling thread's Looper, and the provider callbacks run
            // on that thread. If the thread has no Looper, the constructor throws and the outer
            // catch reports null.
            final Handler handler = new Handler();
            FontsContractCompat.requestFont(context,
                    new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query,
                            R.array.com_google_android_gms_fonts_certs_plotline),
                    new FontsContractCompat.FontRequestCallback() {
                @Override
                public void onTypefaceRetrieved(Typeface typeface) {
                    final Typeface t = typeface;
                    // Success is re-posted to the same handler rather than delivered inline. If
                    // the callback throws, it is called a second time with null.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onResult(t);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onResult((Typeface) null);
                            }
                        }
                    });
                }

                @Override
                public void onTypefaceRequestFailed(int reason) {
                    // The failure reason code is dropped, so callers only see null.
                    callback.onResult((Typeface) null);
                }
            }, handler);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult((Typeface) null);
        }
    }

    /**
     * Receives the resolved Typeface, or null when the chosen path fails. For cache and asset hits
     * it is invoked on the caller's thread before loadTypeface returns; for downloads and provider
     * requests it is invoked later.
     */
    public interface TypefaceCallback {
        void onResult(Typeface typeface);
    }

    /**
     * Downloads a font file into cacheDir/fonts, reusing a matching cached file if one exists. It
     * then records the result in the shared map and passes it to the callback from onPostExecute.
     */
    public static class FontDownloadTask extends AsyncTask<Void, Void, Typeface> {
        public Context context;
        public TypefaceCallback callback;
        /**
         * When the fonts directory holds more than this many files, the surplus count is deleted
         * before a new download.
         */
        public int MAX_CACHED_FILES = 15;
        public String url;

        public FontDownloadTask(Context context2, String url2, TypefaceCallback callback2) {
            this.context = context2;
            this.url = url2;
            this.callback = callback2;
        }

        @Override
        public Typeface doInBackground(Void... params) {
            return downloadTypeface();
        }

        @Override
        public void onPostExecute(Typeface result) {
            deliverResult(result);
        }

        /**
         * Returns null instead of throwing when the url is malformed, when no name/extension pair
         * is derived, or when the download or the font parse fails.
         */
        public Typeface downloadTypeface() {
            Typeface typeface = null;
            try {
                URL u = new URL(url);
                // The pair's first element is used as the file-name prefix and its second as the
                // suffix, both for matching cached files and for the temp file created below.
                Pair nameAndExtension = DimensionUtils.getHashAndExtension(url);
                if (nameAndExtension == null) {
                    return null;
                }
                String fileName = (String) nameAndExtension.first;
                String fileExtension = (String) nameAndExtension.second;
                File cacheDir = context.getCacheDir();
                File directory = new File(cacheDir, "fonts");
                if (!directory.exists()) {
                    // A failed mkdirs is only logged. The later createTempFile call then throws
                    // into the outer catch, and null is returned.
                    if (!directory.mkdirs()) {
                        DebugLogger.log();
                    }
                }
                File[] files = directory.listFiles();
                if (files != null) {
                    DebugLogger.log();
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        File cachedFile = files[i];
                        cachedFile.getName();
                        DebugLogger.log();
                        // A cache hit is a file whose name starts with the hash and ends with the
                        // extension, which is how createTempFile names files (prefix, random part,
                        // suffix). A file that fails to parse is skipped, and the scan goes on.
                        if (cachedFile.isFile() && cachedFile.getName().startsWith(fileName) && cachedFile.getName().endsWith(fileExtension)) {
                            DebugLogger.log();
                            try {
                                return Typeface.createFromFile(cachedFile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                DebugLogger.log();
                // Trimming runs only on a cache miss. It uses the listing taken before the scan,
                // so the file about to be written is not counted.
                if (files != null) {
                    try {
                        // Deletes every cached file after the first MAX_CACHED_FILES, ordered by last modification
                        if (files.length > this.MAX_CACHED_FILES) {
                            Arrays.sort(files, new FontFileComparator());
                            // Example with 18 files: 3 are deleted. The array is sorted oldest
                            // first, and the range removes indices 15 to 17, the three most
                            // recently modified files.
                            int numFilesToDelete = files.length - this.MAX_CACHED_FILES;
                            File[] fileToDelete = Arrays.copyOfRange(files, files.length - numFilesToDelete, files.length);
                            int length3 = fileToDelete.length;
                            for (int i3 = 0; i3 < length3; i3++) {
                                File file = fileToDelete[i3];
                                DebugLogger.log();
                                if (!file.delete()) {
                                    file.getPath();
                                    DebugLogger.log();
                                }
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // A null extension or an empty name returns null before any network access.
                if (fileExtension == null) {
                    return null;
                }
                if (fileName == null || fileName.isEmpty()) {
                    return null;
                }
                // createTempFile inserts a random part, so each download gets a new file. It
                // throws if the prefix is shorter than three characters, which ends in null here.
                File f = File.createTempFile(fileName, fileExtension, directory);
                OutputStream os = new FileOutputStream(f);
                byte[] bArr = new byte[1024];
                int bytesRead = 0;
                // Copies the response in 1024-byte chunks until read returns -1 at end of stream.
                InputStream is = new BufferedInputStream(u.openStream());
                while (true) {
                    int read = is.read(bArr);
                    bytesRead = read;
                    if (read == -1) {
                        break;
                    }
                    os.write(bArr, 0, bytesRead);
                }
                os.flush();
                os.close();
                is.close();
                // The new file stays in the directory, so a later request for the same url is
                // served by the scan above.
                return Typeface.createFromFile(f);
            } catch (Exception e3) {
                e3.printStackTrace();
                return typeface;
            }
        }

        /**
         * Runs on the main thread through onPostExecute. The map entry keyed by url is written
         * before the callback is told, even when result is null.
         */
        public void deliverResult(Typeface result) {
            super.onPostExecute(result);
            FontProvider.getTypefaceCache(FontProvider.getInstance()).put(this.url, result);
            if (this.callback != null) {
                this.callback.onResult(result);
            }
        }
    }

    /**
     * Static accessor for an instance's map; deliverResult uses it with the singleton.
     */
    public static Map getTypefaceCache(FontProvider instance2) {
        return instance2.typefaceCache;
    }

    public static FontProvider getInstance() {
        if (instance == null) {
            instance = new FontProvider();
        }
        return instance;
    }

    /**
     * Font-name entries take priority over url entries. A key whose value is null also returns
     * null, which loadTypeface treats as a miss.
     */
    public static Typeface getCachedTypeface(FontModel loadTypeFaceModel) {
        if (loadTypeFaceModel == null) {
            return null;
        }
        if (getInstance().typefaceCache.containsKey(loadTypeFaceModel.fontName)) {
            return getInstance().typefaceCache.get(loadTypeFaceModel.fontName);
        }
        if (getInstance().typefaceCache.containsKey(loadTypeFaceModel.url)) {
            return getInstance().typefaceCache.get(loadTypeFaceModel.url);
        }
        return null;
    }

    public static Typeface loadTypefaceFromAssets(Context context, FontModel loadTypeFaceModel) {
        Typeface typeface;
        Typeface typeface2;
        Typeface typeface3;
        // The three lookups run in order; a failure in one is swallowed and the next is tried.
        // Example: fontName "Lato" tries assets "fonts/Lato.ttf", then "fonts/Lato.otf", then a
        // font resource named Lato.
        if (loadTypeFaceModel == null || context == null || loadTypeFaceModel.fontName.equals("")) {
            return null;
        }
        String currentFont = loadTypeFaceModel.fontName;
        try {
            typeface3 = Typeface.createFromAsset(context.getAssets(), "fonts/" + currentFont + ".ttf");
        } catch (Exception e) {
            e.printStackTrace();
            typeface3 = null;
        }
        if (typeface3 != null) {
            return typeface3;
        }
        try {
            typeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/" + currentFont + ".otf");
        } catch (Exception e2) {
            e2.printStackTrace();
            typeface2 = null;
        }
        if (typeface2 != null) {
            return typeface2;
        }
        try {
            // getIdentifier returns 0 when no font resource has this name. The failed getFont
            // lookup is caught and treated as null.
            typeface = ResourcesCompat.getFont(context, context.getResources().getIdentifier(currentFont, "font", context.getPackageName()));
        } catch (Exception e3) {
            e3.printStackTrace();
            typeface = null;
        }
        if (typeface != null) {
            return typeface;
        }
        return null;
    }

    /**
     * A null callback makes the call a no-op, because every outcome is reported only through it.
     */
    public static void loadTypeface(Context context, FontModel loadTypeFaceModel, TypefaceCallback callback) {
        if (callback == null) {
            return;
        }
        if (context == null || loadTypeFaceModel == null || !loadTypeFaceModel.isValid()) {
            callback.onResult((Typeface) null);
        } else {
            Typeface font = getCachedTypeface(loadTypeFaceModel);
            if (font != null) {
                callback.onResult(font);
                return;
            }
            Typeface font2 = loadTypefaceFromAssets(context, loadTypeFaceModel);
            if (font2 != null) {
                // Asset fonts are cached here under the font name. Downloads are cached later
                // under the url by deliverResult, and provider results are not cached.
                getInstance().typefaceCache.put(loadTypeFaceModel.fontName, font2);
                callback.onResult(font2);
            } else if (!loadTypeFaceModel.url.equals("")) {
                downloadFont(context, loadTypeFaceModel, callback);
            } else {
                requestFromProvider(context, loadTypeFaceModel, callback);
            }
        }
    }

    /**
     * Returns the bare family name only when all four options are null. Otherwise it returns
     * name=<family>, followed by &key=value for each non-null option in the order weight, width,
     * italic, besteffort. Values are appended without URL encoding.
     */
    public static String buildQuery(String fontFamily, Float fontWidth, Integer weight, Float italic, Boolean besteffort) {
        if (weight == null && fontWidth == null && italic == null && besteffort == null) {
            return fontFamily;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("name=");
        builder.append(fontFamily);
        if (weight != null) {
            builder.append("&weight=");
            builder.append(weight);
        }
        if (fontWidth != null) {
            builder.append("&width=");
            builder.append(fontWidth);
        }
        if (italic != null) {
            builder.append("&italic=");
            builder.append(italic);
        }
        if (besteffort != null) {
            builder.append("&besteffort=");
            builder.append(besteffort);
        }
        return builder.toString();
    }
}
