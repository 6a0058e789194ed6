/*
 * Chooses one media URL for playback and remembers the chosen file's type for getMediaType.
 * getAdUrl makes one pass over the MP4 files to track two candidates, then falls back through two
 * more passes over the list. mediaType is reset on each call, so it only describes the latest
 * result.
 */
package com.dorvero.ng.vasthelper.util;

import android.text.TextUtils;

import com.dorvero.ng.vasthelper.model.MediaFiles;

import java.util.List;

/**
 * Picks the media file to play from a VAST linear creative: a progressive MP4 with the highest
 * bitrate not above the target, else the lowest one above it; then HLS or DASH streams; else the
 * first file with a URL.
 */
public class VmaxVastMediaSelector {
    /**
     * Ceiling for the first choice; example: MP4 files at 1800, 2400 and 4000 give 2400, while
     * files at 3000 and 4000 alone give 3000.
     */
    private static final int TARGET_BITRATE_KBPS = 2500;

    private String mediaType;

    public String getMediaType() {
        return mediaType;
    }

    public String getAdUrl(List<MediaFiles> mediaFiles) {
        // Cleared first, so a null return leaves no type from an earlier call.
        mediaType = null;
        if (mediaFiles == null || mediaFiles.isEmpty()) {
            return null;
        }
        MediaFiles best = null;
        int bestBitrate = -1;
        MediaFiles lowestAbove = null;
        int lowestAboveBitrate = Integer.MAX_VALUE;
        for (MediaFiles file : mediaFiles) {
            if (file == null || TextUtils.isEmpty(file.url) || !isMp4(file)) {
                continue;
            }
            // A missing or unparsable bitrate counts as 0, so such a file still qualifies under
            // the target but loses to any file with a known bitrate; on ties the earlier file
            // stays, as both comparisons are strict.
            int bitrate = parseInt(file.bitrate);
            if (bitrate <= TARGET_BITRATE_KBPS) {
                if (bitrate > bestBitrate) {
                    best = file;
                    bestBitrate = bitrate;
                }
            } else if (bitrate < lowestAboveBitrate) {
                lowestAbove = file;
                lowestAboveBitrate = bitrate;
            }
        }
        // The lowest MP4 above the target wins only when no MP4 is at or below it.
        if (best == null) {
            best = lowestAbove;
        }
        if (best == null) {
            for (MediaFiles file : mediaFiles) {
                if (file != null && !TextUtils.isEmpty(file.url) && isStream(file)) {
                    best = file;
                    break;
                }
            }
        }
        if (best == null) {
            for (MediaFiles file : mediaFiles) {
                if (file != null && !TextUtils.isEmpty(file.url)) {
                    best = file;
                    break;
                }
            }
        }
        if (best == null) {
            return null;
        }
        // The type can be null, for example for an MP4 found only by its URL.
        mediaType = best.type;
        return best.url;
    }

    private static boolean isMp4(MediaFiles file) {
        // The declared type decides case-insensitively; the URL is checked only when no type is
        // given, so a file typed otherwise is never taken as MP4 even if its URL contains .mp4.
        return "video/mp4".equalsIgnoreCase(file.type)
                || (file.type == null && file.url.toLowerCase().contains(".mp4"));
    }

    private static boolean isStream(MediaFiles file) {
        String type = file.type == null ? "" : file.type.toLowerCase();
        String url = file.url.toLowerCase();
        // The URL checks apply whatever type is declared, so a file typed as plain video with a
        // .m3u8 URL still counts as a stream.
        return type.contains("mpegurl") || type.contains("dash") || url.contains(".m3u8") || url.contains(".mpd");
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
