/*
 * Styles study question views from StudyTheme and builds a question's video. applyTextStyle gets
 * the theme style for a text type from styleFor, then layers its color, size, spacing, weight and
 * decorations onto a TextView. setupVideo builds a VideoView for a VIDEO layout and sizes it from
 * the content's dp width and height. The loader image stands in as a placeholder until the player
 * is prepared.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Helpers of the study question views: the theme's text style per text type, and the question's
 * video (content of layout type VIDEO) under the question text.
 */
public final class ModalViewUtils {
    /**
     * Package-private and empty, since every member of this class is static.
     */
    ModalViewUtils() {
    }

    /**
     * An unknown type gives null. A null textType would make this string switch throw, which is
     * why applyTextStyle checks for null before calling it.
     */
    static TextStyle styleFor(String textType) {
        switch (textType) {
            case "TEXT_TYPE_TITLE": return StudyTheme.titleStyle;
            case "TEXT_TYPE_DESCRIPTION": return StudyTheme.descriptionStyle;
            case "TEXT_TYPE_OPTION_TEXT": return StudyTheme.optionStyle;
            case "TEXT_TYPE_BUTTON_TEXt": return StudyTheme.buttonStyle;
            default: return null;
        }
    }

    /**
     * Applies the theme's style for the text type when one is configured and valid; otherwise the
     * view just gets the default color. The text itself is set by the caller.
     */
    public static void applyTextStyle(TextView textView, String text, int defaultColor, String textType) {
        TextStyle style = textType == null ? null : styleFor(textType);
        // Boolean.TRUE.equals treats a null valid flag the same as false.
        if (style == null || !Boolean.TRUE.equals(style.valid)) {
            textView.setTextColor(defaultColor);
            return;
        }
        // The color string is only parsed after StudyTheme.isValidColor accepts it; otherwise the
        // default color is used.
        textView.setTextColor(StudyTheme.isValidColor(style.fontColor) ? Color.parseColor(style.fontColor) : defaultColor);
        // The size is read as sp, so fontSize 16 gives 16sp. A null, zero or negative size keeps
        // the view's current size.
        if (style.fontSize != null && style.fontSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize);
        }
        if (style.fontSpacing != null && style.fontSpacing != 0) {
            textView.setLetterSpacing(style.fontSpacing);
        }
        // A weight of 600 or more becomes bold on the current typeface, so 700 is bold and 500 is
        // left as it is.
        if (style.fontWeight != null && style.fontWeight >= 600) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
        // Decorations start from the current paint flags and only add to them, so flags already
        // set are never cleared.
        int flags = textView.getPaintFlags();
        for (String decoration : style.textDecorations) {
            if ("underline".equalsIgnoreCase(decoration)) {
                flags |= Paint.UNDERLINE_TEXT_FLAG;
            } else if ("strikethrough".equalsIgnoreCase(decoration) || "line-through".equalsIgnoreCase(decoration)) {
                flags |= Paint.STRIKE_THRU_TEXT_FLAG;
            }
        }
        textView.setPaintFlags(flags);
    }

    /**
     * Shows the question's video: the loader image holds the thumbnail until the video is ready.
     * Without a valid VIDEO content the loader is hidden and nothing is added.
     */
    public static void setupVideo(Context context, LinearLayout container, ImageView loader, Question question) {
        Layout content = question == null ? null : question.content;
        if (content == null || !Boolean.TRUE.equals(content.valid) || !"VIDEO".equals(content.layoutType)
                || content.videoSettings == null || content.videoSettings.url == null || content.videoSettings.url.isEmpty()) {
            if (loader != null) {
                loader.setVisibility(View.GONE);
            }
            return;
        }
        VideoSettings settings = content.videoSettings;
        if (loader != null) {
            // The loader becomes visible even without a thumbnail URL, and it stays visible until
            // the prepared listener hides it.
            if (settings.thumbnailUrl != null && !settings.thumbnailUrl.isEmpty()) {
                DimensionUtils.loadImage(settings.thumbnailUrl, context, loader);
            }
            loader.setVisibility(View.VISIBLE);
        }
        VideoView videoView = new VideoView(context);
        // For example, a width of 200 becomes dpToPx(200) truncated to an int. A missing or
        // non-positive width fills the parent, and a missing or non-positive height wraps the
        // content.
        int width = content.width != null && content.width > 0 ? (int) DimensionUtils.dpToPx(content.width) : LinearLayout.LayoutParams.MATCH_PARENT;
        int height = content.height != null && content.height > 0 ? (int) DimensionUtils.dpToPx(content.height) : LinearLayout.LayoutParams.WRAP_CONTENT;
        videoView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        videoView.setVideoURI(Uri.parse(settings.url));
        videoView.setOnPreparedListener(player -> {
            player.setLooping(settings.loop);
            if (settings.muted) {
                player.setVolume(0f, 0f);
            }
            if (loader != null) {
                loader.setVisibility(View.GONE);
            }
            // Without autoPlay the video waits for a tap, which the click listener below turns
            // into start or pause.
            if (settings.autoPlay) {
                videoView.start();
            }
        });
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
        // With a null container the VideoView is built but never attached.
        if (container != null) {
            container.addView(videoView);
        }
    }
}
