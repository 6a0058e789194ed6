/*
 * Puts a question's media into a container view and styles text by a type name. For a VIDEO
 * layout, addMediaItem first sizes the container and shows a small still image through
 * setBackgroundImage. It then waits for MediaLoader to finish before swapping that image for the
 * media view that QuestionViews builds. Other layout types get their media view added at once.
 * setTextColorByType maps a type string to one of the shared TextStyle objects on ObservableInt
 * and applies it only when TextStyleChecker accepts it; otherwise it sets a plain colour.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Arrays;

public class ObservableMap {
    /**
     * Width and height go through DimensionUtils.toPixels and are written into the container's
     * existing layout params, so the container must already have params. Glide loads the image at
     * 200 by 200 pixels.
     */
    public static void setBackgroundImage(Context context, LinearLayout container, ImageView bgImageView, Question question) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = (int) DimensionUtils.toPixels(question.layout.width.floatValue());
        params.height = (int) DimensionUtils.toPixels(question.layout.height.floatValue());
        container.setBackgroundColor(Color.BLACK);
        container.setLayoutParams(params);
        Glide.with(context).load(question.layout.media.url).override(200, 200).into(bgImageView);
    }

    public static void addMediaItem(Context context, LinearLayout questionContainer, ImageView bgImageView, Question question) {
        // A null question or a null layout adds nothing to the container.
        if (question != null && question.layout != null) {
            if (question.layout.type.equals("VIDEO")) {
                setBackgroundImage(context, questionContainer, bgImageView, question);
                // Once the media has loaded, the video view replaces the background image
                MediaLoader.load(context, Arrays.asList(question.layout), new MediaLoader.Callback() {
                    @Override
                    public void onComplete() {
                        // This runs inside the loader callback, so both view changes are posted to
                        // each view's queue instead of being made directly. If no media view is
                        // built, the still image stays visible.
                        View questionMedia = QuestionViews.createMediaView(context, question);
                        if (questionMedia != null) {
                            bgImageView.post(() -> bgImageView.setVisibility(View.GONE));
                            questionContainer.post(() -> questionContainer.addView(questionMedia));
                        }
                    }
                });
                return;
            }
            View questionMedia = QuestionViews.createMediaView(context, question);
            if (questionMedia != null) {
                questionContainer.addView(questionMedia);
            }
        }
    }

    public static void setTextColorByType(TextView textView, String text, int defaultColour, String textType) {
        // c starts as an out-of-range marker. The hash code narrows the candidate and equals
        // confirms it, so each of the four known names maps to a value from 0 to 3.
        char c = 65535;
        int hashCode = textType.hashCode();
        if (hashCode != -964527319) {
            if (hashCode != -969839225) {
                if (hashCode != 431119876) {
                    if (hashCode == 874990405 && textType.equals("TEXT_TYPE_TITLE")) {
                        c = 3;
                    }
                } else if (textType.equals("TEXT_TYPE_OPTION_TEXT")) {
                    c = 2;
                }
            } else if (textType.equals("TEXT_TYPE_BUTTON_TEXt")) {
                c = 0;
            }
        } else if (textType.equals("TEXT_TYPE_DESCRIPTION")) {
            c = 1;
        }
        TextStyle textStyle;
        if (c == 0) {
            textStyle = ObservableInt.buttonTextStyle;
        } else if (c == 1) {
            textStyle = ObservableInt.descriptionStyle;
        } else if (c == 2) {
            textStyle = ObservableInt.optionTextStyle;
        } else if (c != 3) {
            return;
        } else {
            textStyle = ObservableInt.titleStyle;
        }
        // An applicable style is applied with a fresh Layout and no ignoring of view bounds; the
        // default colour is used only when the style is not applicable.
        if (new TextStyleChecker(textStyle).isApplicable()) {
            QuestionViews.applyTextStyle(textView.getContext(), new Layout(), textStyle, textView, text, false);
        } else {
            textView.setTextColor(defaultColour);
        }
    }
}
