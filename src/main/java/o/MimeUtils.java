/*
 * Works out file extensions and MIME types. getMimeType for a File combines getExtension with
 * Android's MimeTypeMap and falls back to a suffix check for common image names; isImage and the
 * Uri overload build on it.
 */
package o;

import android.webkit.MimeTypeMap;

import java.io.File;

public class MimeUtils {
    /**
     * Returns the text from the last dot, dot included: "a.tar.gz" gives ".gz", "README" gives "",
     * and null gives null.
     */
    public static String getExtension(String str) {
        String ext = null;
        if (str != null) {
            int idx = str.lastIndexOf(".");
            if (idx >= 0) {
                ext = str.substring(idx);
            } else {
                ext = "";
            }
            return ext;
        }
        return null;
    }

    public static String getMimeType(File selectedFile) {
        String selectedFileExt = getExtension(selectedFile.getName());
        // A name without a dot has an empty extension and is reported as generic binary.
        if (selectedFileExt.length() <= 0) {
            return "application/octet-stream";
        }
        // substring(1) drops the leading dot, so ".png" is looked up as "png".
        String selectedFileMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(selectedFileExt.substring(1));
        if (selectedFileMimeType == null) {
            try {
                String[] fileExtensions = {"jpg", "png", "jpeg"};
                for (String fileExtension : fileExtensions) {
                    // Lower-cased for the test, but the suffix built below keeps the name's
                    // original case: if the lookup failed for "scan.JPG", the result is
                    // "image/JPG".
                    if (selectedFile.getName().toLowerCase().endsWith(fileExtension)) {
                        return "image/" + selectedFile.getName().substring(selectedFile.getName().lastIndexOf(".")).replace(".", "");
                    }
                }
            } catch (Exception e) {
            }
        }
        return selectedFileMimeType;
    }


    public static boolean isImage(File selectedFile) {
        String mimeType = getMimeType(selectedFile);
        // A null type, as well as any type without "image/", counts as not an image.
        if (mimeType == null || !mimeType.contains("image/")) {
            return false;
        }
        return true;
    }

    /** The content type of a content or file Uri: the resolver's answer, else the file name's. */
    public static String getMimeType(android.content.Context context, android.net.Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null && uri.getPath() != null) {
            type = getMimeType(new File(uri.getPath()));
        }
        return type;
    }
}
