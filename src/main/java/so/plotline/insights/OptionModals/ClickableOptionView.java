/*
 * Builds a horizontal row in code. Its margins and padding come from one 8 dp unit, it gets an
 * icon only when a URL is given, and its text view takes the remaining width. Colours come from
 * StudyTheme, with this module's colour resources as fallbacks. showState rebuilds the background,
 * with the unchosen look at creation and the chosen look on each tap.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import o.DimensionUtils;
import o.ModalViewUtils;
import o.R;
import o.StudyTheme;

/**
 * One option of a single-choice question: optional icon and the option text in a bordered card.
 * A tap reports the option's id at once.
 */
public class ClickableOptionView extends LinearLayout {

    public interface OnOptionClickListener {
        void onOptionClicked(String optionId);
    }

    protected final String optionId;
    protected final TextView textView;

    public ClickableOptionView(Context context, String optionId, String optionText, String iconUrl, int iconSize, OnOptionClickListener listener) {
        super(context);
        this.optionId = optionId;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // If dpToPx(8) gives 16 px, the row gets 8 px margins above and below, 32 px side padding
        // and 24 px top and bottom padding.
        int gap = (int) DimensionUtils.dpToPx(8);
        params.setMargins(0, gap / 2, 0, gap / 2);
        setLayoutParams(params);
        setPadding(gap * 2, gap * 3 / 2, gap * 2, gap * 3 / 2);

        if (iconUrl != null && !iconUrl.isEmpty()) {
            // A zero or negative iconSize falls back to 24 dp, and the icon is always square.
            int size = (int) DimensionUtils.dpToPx(iconSize > 0 ? iconSize : 24);
            ImageView icon = new ImageView(context);
            LayoutParams iconParams = new LayoutParams(size, size);
            iconParams.setMargins(0, 0, gap, 0);
            icon.setLayoutParams(iconParams);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            DimensionUtils.loadImage(iconUrl, context, icon);
            addView(icon);
        }
        textView = new TextView(context);
        // Zero width with weight 1 lets the text fill whatever the icon and its gap leave.
        textView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        int textColor = StudyTheme.parseColor(context, StudyTheme.optionTextColor, R.color.plotline_option_text);
        ModalViewUtils.applyTextStyle(textView, optionText, textColor, "TEXT_TYPE_OPTION_TEXT");
        textView.setText(optionText);
        addView(textView);
        // The row starts unchosen, filled with the option background colour.
        showState(false);

        // With a null listener the row is never made clickable, so it cannot reach the chosen look
        // by itself.
        if (listener != null) {
            setOnClickListener(v -> {
                // Every tap repaints the chosen look and reports the id again, and repeated taps
                // are not filtered.
                showState(true);
                listener.onOptionClicked(this.optionId);
            });
        }
    }

    public String getOptionId() {
        return optionId;
    }

    /** Background of the card: the selected shape with the border color as fill when chosen. */
    protected void showState(boolean chosen) {
        Context context = getContext();
        // Colours are read from StudyTheme on each call, so theme values set after construction
        // apply at the next state change.
        int border = StudyTheme.parseColor(context, StudyTheme.optionBorderColor, R.color.plotline_option_border);
        int fill = StudyTheme.parseColor(context, StudyTheme.optionBackgroundColor, R.color.plotline_option_background);
        // Only the drawable, the fill and the 2-versus-1 argument differ between the two looks;
        // the 8 and the trailing border colour stay the same.
        setBackground(StudyTheme.createOptionDrawable(context,
                chosen ? R.drawable.plotline_optionbgselected : R.drawable.plotline_optionbg,
                8, chosen ? border : fill, chosen ? 2 : 1, border));
    }
}
