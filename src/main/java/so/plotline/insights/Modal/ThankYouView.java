/*
 * Shows the closing screen of the modal. It displays the given end text with a tick tinted in the
 * title color, then after 1.5 seconds tells the listener to move on.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import o.ThemeUtils;
import o.ModalViewUtils;
import internal.AnswerListener;
import core.R;

public class ThankYouView extends LinearLayout {

    public ThankYouView(Context context, Integer question_idx, String end_screen_text, AnswerListener listener, Boolean hide_plotline) {
        super(context);

        LinearLayout.inflate(getContext(), R.layout.plotline_thank_you_layout, this);

        ((LinearLayout)findViewById(R.id.thank_you_layout)).setBackgroundColor(ThemeUtils.getColor(getContext(), ThemeUtils.BACKGROUND, R.color.plotline_background));

        // The text color is set directly and is also passed to applyTextStyle.
        TextView thankTextView = ((TextView)findViewById(R.id.thank_you_screen_text));

        int theme_title_text_color = ThemeUtils.getColor(getContext(), ThemeUtils.TITLE, R.color.plotline_title);

        thankTextView.setTextColor(theme_title_text_color);

        ModalViewUtils.applyTextStyle(thankTextView, end_screen_text, theme_title_text_color,"TEXT_TYPE_TITLE");

        thankTextView.setText(end_screen_text);

        ImageView thankImgView = findViewById(R.id.thank_you_imgv);
        Drawable tick_drawable = ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_ic_check, theme_title_text_color);
        thankImgView.setImageDrawable(tick_drawable);

        TextView plotlineTxtv = ((TextView)findViewById(R.id.plotline));
        int theme_desc_text_color = ThemeUtils.getColor(getContext(), ThemeUtils.DESCRIPTION, R.color.plotline_description);

        plotlineTxtv.setTextColor(theme_desc_text_color);

        // When hide_plotline is true the footer text is hidden.
        if (hide_plotline) {
            plotlineTxtv.setVisibility(GONE);
        }

        int duration = 1500;
        // The Handler is bound to the constructing thread's looper. The posted callback keeps the
        // listener and question_idx, and it runs even if this view has been removed by then.
        android.os.Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The answer uses the fixed id "thankyou", the skipped flag set to true and a null
                // answer list, unlike a skip, which sends an empty list.
                listener.onAnswer("thankyou", question_idx, true, null);
            }
        }, duration);
    }
}
