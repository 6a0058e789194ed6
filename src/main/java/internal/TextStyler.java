/*
 * Two static passthroughs that hand their arguments unchanged to o.ModalViewUtils.
 */
package internal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import o.ModalViewUtils;
import o.Question;

/** o.ModalViewUtils under the names the rating, prompt and open-text views use. */
public final class TextStyler {
    private TextStyler() {
    }

    /**
     * Passes the default colour and text type to applyTextStyle as given.
     */
    public static void setStyledText(TextView textView, String text, int defaultColor, String textType) {
        ModalViewUtils.applyTextStyle(textView, text, defaultColor, textType);
    }

    /**
     * Lets setupVideo play the question's video in the container, with the loader image view.
     */
    public static void loadMedia(Context context, LinearLayout container, ImageView loader, Question question) {
        ModalViewUtils.setupVideo(context, container, loader, question);
    }
}
