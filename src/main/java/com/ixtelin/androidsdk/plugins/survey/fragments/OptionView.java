/*
 * Builds one selectable answer row for a survey question from an inflated layout, showing a radio
 * icon when the question's type is 1 and a checkbox icon otherwise. Colors and border style come
 * from static fields shared by every row, and these must be set before any row is built because
 * the constructor reads them directly. setChecked redraws the row's background, icon and colors
 * for the new state. For a choice flagged as "other", it also shows or hides a free-text field and
 * the soft keyboard. After the user interacts, callers read back isChecked, getNextQuestionId and
 * getOtherText.
 */
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.plugins.survey.R;
import com.ixtelin.androidsdk.plugins.survey.SurveyUtils;
import com.ixtelin.androidsdk.plugins.survey.model.Choice;
import com.ixtelin.androidsdk.plugins.survey.model.Question;

public class OptionView extends LinearLayout {

    /**
     * Expected to be "fill", "border" or "none"; any other value leaves the background as it is.
     * It must not be null, since both equals and the switch are applied to it.
     */
    public static String borderStyle;
    public static int borderColor;
    public static int iconColor;
    public static int textColor;
    public static int selectedBorderColor;
    public static int selectedIconColor;
    public static int selectedTextColor;
    private final TextView otherText;
    private final LinearLayout otherTextLayout;
    private View root;
    private boolean checked;
    private boolean singleChoice;
    private ImageView icon;
    private TextView text;
    /**
     * -1 means the choice names no next question, matching Choice's default.
     */
    private int nextQuestionId = -1;
    private boolean hasOtherText;

    public OptionView(Context context, Choice choice, Question question) {
        super(context);
        singleChoice = question.getType() == 1;
        // The layout is inflated with no parent, so its own root params are not applied. The
        // explicit params below give it full width and 10/15 px margins.
        root = LayoutInflater.from(context).inflate(R.layout.apx_layout_option_with_text_icon, null);
        MarginLayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 15, 10, 15);
        root.setLayoutParams(lp);
        icon = root.findViewById(R.id.apx_icon);
        Resources res = getResources();
        icon.setImageDrawable(singleChoice ? res.getDrawable(R.drawable.apx_option_radio) :
                                      res.getDrawable(R.drawable.apx_multi_option_checkbox));
        otherTextLayout = root.findViewById(R.id.apx_other_text_layout);
        otherText = otherTextLayout.findViewById(R.id.apx_text_response);
        text = root.findViewById(R.id.apx_text);
        LinearLayout option = root.findViewById(R.id.apx_option);
        applyStyle(option, borderColor);
        SurveyUtils.setImageColor(iconColor, icon);
        SurveyUtils.setTextColor(textColor, text);
        SurveyUtils.setTextColor(textColor, otherText);
        // With no border, the row uses 5 dp top and bottom margins instead of 15 px and drops the
        // root padding.
        if (borderStyle.equals("none")) {
            LayoutParams linearLayoutParams = (LayoutParams) root.getLayoutParams();
            linearLayoutParams.topMargin = SurveyUtils.dpToPx(res.getDisplayMetrics().densityDpi, 5.0);
            linearLayoutParams.bottomMargin = linearLayoutParams.topMargin;
            root.setLayoutParams(linearLayoutParams);
            root.setPadding(0, 0, 0, 0);
        }
        text.setText(choice.getValue().trim());
        hasOtherText = choice.isOther();
        nextQuestionId = choice.getNextQuestionId();
        addView(root);
    }

    /**
     * Mutates the background before styling it, so the stroke and color change only this row and
     * not other views loaded from the same drawable resource. The background is cast to
     * GradientDrawable, so the apx_option layout needs a shape background for "fill" and "border".
     * "fill" sets a zero-width stroke and paints fillColor. "border" draws a 2 px stroke in the
     * selected or normal border color. "none" removes the background entirely.
     */
    private void applyStyle(LinearLayout linearLayout, int fillColor) {
        Drawable background = linearLayout.getBackground();
        if (background != null) {
            background = background.mutate();
        }
        GradientDrawable shapeDrawable = (GradientDrawable) background;

        switch (borderStyle) {
            case "fill":
                // set border color here
                shapeDrawable.setStroke(0, checked ? selectedBorderColor : borderColor);
                // set fill color here
                SurveyUtils.setDrawableColor(fillColor, shapeDrawable);
                break;
            case "border":
                shapeDrawable.setStroke(2, checked ? selectedBorderColor : borderColor);
                break;
            case "none":
                background = null;
                break;
            default:
                break;
        }
        linearLayout.setBackground(background);
    }

    public boolean isChecked() {
        return checked;
    }

    public int getNextQuestionId() {
        return nextQuestionId;
    }

    public String getOtherText() {
        // Returns null for choices not flagged as other, which lets a caller tell "no text field"
        // apart from an empty entry.
        return !hasOtherText ? null : otherText.getText().toString();
    }

    /**
     * Stores the new state before calling applyStyle, because applyStyle reads checked to pick the
     * stroke color. For example, checking a single-choice row with "border" style gives a 2 px
     * stroke in selectedBorderColor, the selected radio drawable tinted selectedIconColor, and
     * text in selectedTextColor.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        LinearLayout linearLayout = root.findViewById(R.id.apx_option);
        Resources res = getResources();
        // The fill color follows the state: selectedBorderColor when checked, borderColor when
        // not, the same value the constructor uses.
        applyStyle(linearLayout, this.checked ? selectedBorderColor : borderColor);
        icon.setImageDrawable(singleChoice ?
                                      (checked ? res.getDrawable(R.drawable.apx_option_radio_selected) :
                                               res.getDrawable(R.drawable.apx_option_radio)) :
                                      (checked ? res.getDrawable(R.drawable.apx_multi_option_checkbox_selected) :
                                               res.getDrawable(R.drawable.apx_multi_option_checkbox)));
        SurveyUtils.setImageColor(this.checked ? selectedIconColor : iconColor, icon);
        SurveyUtils.setTextColor(this.checked ? selectedTextColor : textColor, text);
        // For an "other" choice, checking expands the text field to at least two lines, focuses it
        // and opens the keyboard. Unchecking collapses the field and hides the keyboard.
        if (hasOtherText) {
            if (checked) {
                otherTextLayout.setVisibility(View.VISIBLE);
                otherText.setMinLines(2);
                otherText.requestFocus();
                SurveyUtils.showKeyboard(getContext(), otherText);
            } else {
                otherTextLayout.setVisibility(View.GONE);
                SurveyUtils.hideKeyboard(getContext(), otherText);
            }
        }
    }

}
