package so.plotline.insights.OptionModals;

import android.content.Context;

/**
 * One option of a multiple-choice question: each tap toggles the option's selected state, which
 * the question reads on submit (isSelected / getOptionId).
 */
public class SelectableOptionView extends ClickableOptionView {

    public SelectableOptionView(Context context, String optionId, String optionText, String iconUrl, int iconSize) {
        super(context, optionId, optionText, iconUrl, iconSize, null);
        setOnClickListener(v -> setSelected(!isSelected()));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showState(selected);
    }
}
