// Stand-in for Instabug's AnnouncementCacheUtils (SDK code, not served): where the images of announcement
// features are cached; only the members this app calls.
package com.instabug.survey.announcements.cache;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.internal.storage.AttachmentManager;

import java.io.File;

public final class AnnouncementCacheUtils {
    private AnnouncementCacheUtils() {
    }

    /**
     * The cached image file of one feature of an announcement, kept as
     * "announcements/<announcementId>/<featureId>" under the SDK's attachments folder; null when the SDK has
     * no context yet or the image was not downloaded.
     */
    public static String getFeatureImagePath(long announcementId, long featureId) {
        Context context = Instabug.getApplicationContext();
        if (context == null) {
            return null;
        }
        File image = new File(AttachmentManager.getAttachmentInternalDirectory(context),
                "announcements" + File.separator + announcementId + File.separator + featureId);
        return image.isFile() ? image.getAbsolutePath() : null;
    }
}
