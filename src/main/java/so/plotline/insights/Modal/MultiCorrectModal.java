/*
 * Builds one multi-select question screen from the question at a given index in a list. It copies
 * the question's option objects, inflates and themes the layout, shows an image or falls back to
 * video setup, and adds a selectable row for each option. The submit button reports the ids of the
 * selected rows, and the close button reports a dismissal with an empty list. Both go through the
 * same AnswerListener call with the question id and index. A progress bar shows how far the index
 * is through the list.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import o.DimensionUtils;
import o.ModalViewUtils;
import o.Question;
import o.R;
import internal.AnswerListener;
import o.ThemeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.OptionModals.SelectableOptionView;

public class MultiCorrectModal extends LinearLayout {
    public Question question;
    public List<JSONObject> optionObjects;

    /**
     * Reports the question as dismissed (third argument true) with no selected options.
     */
    private void dismiss(AnswerListener stateChangeListener, Integer index) {
        stateChangeListener.onAnswer(question.questionId, index, true, new ArrayList<>());
    }

    /**
     * Collects the ids of selected rows in on-screen order; every child of the options layout is
     * cast, so the layout must hold only SelectableOptionView rows.
     */
    private void submitSelected(LinearLayout optionsLayout, AnswerListener stateChangeListener, Integer index) {
        List<String> selectedOptions = new ArrayList<>();
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            SelectableOptionView optionView = (SelectableOptionView) optionsLayout.getChildAt(i);
            if (optionView.isSelected()) {
                selectedOptions.add(optionView.getOptionId());
            }
        }
        stateChangeListener.onAnswer(question.questionId, index, false, selectedOptions);
    }

    public MultiCorrectModal(final Context context, final Integer index, List<Question> questions, final AnswerListener stateChangeListener, Boolean blockHideAnnotation) {
        super(context);

        // index must be a valid position in questions, or get throws before anything is inflated.
        question = questions.get(index);
        optionObjects = new ArrayList<>();
        for (int i = 0; i < question.options.length(); i++) {
            // An entry that is not a JSON object is printed and skipped, so later options still
            // load.
            try {
                optionObjects.add(question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        inflate(getContext(), R.layout.plotline_multi_choice_multi_correct_layout, this);

        LinearLayout parent = (LinearLayout) findViewById(R.id.plotline_multi_choice_multi_correct_layout);

        int bgColor = ThemeUtils.getColor(getContext(), ThemeUtils.background, R.color.plotline_background);
        parent.setBackgroundColor(bgColor);

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(v -> dismiss(stateChangeListener, index));

        int mainColor = ThemeUtils.getColor(getContext(), ThemeUtils.description, R.color.plotline_description);
        Drawable buttonDrawable = ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, mainColor);
        closeButton.setImageDrawable(buttonDrawable);

        ImageView questionImage = findViewById(R.id.question_image);
        // A null or empty image URL hides the image and lets ModalViewUtils set up a video in the
        // content area instead.
        if (question.imageUrl == null || question.imageUrl.isEmpty()) {
            questionImage.setVisibility(GONE);
            ModalViewUtils.setupVideo(context, findViewById(R.id.ll_content), findViewById(R.id.study_video_loader), question);
        } else {
            int imageWidth = (int) DimensionUtils.dpToPx(question.imageWidth);
            // A zero or negative converted width keeps the layout's own width.
            if (imageWidth > 0) {
                questionImage.getLayoutParams().width = imageWidth;
            }
            DimensionUtils.loadImage(question.imageUrl, context, questionImage);
            questionImage.setVisibility(VISIBLE);
        }

        TextView questionText = (TextView) findViewById(R.id.question_text);
        int titleColor = ThemeUtils.getColor(getContext(), ThemeUtils.title, R.color.plotline_title);
        ModalViewUtils.applyTextStyle(questionText, question.questionText, titleColor, "TEXT_TYPE_TITLE");
        questionText.setText(question.questionText);

        TextView descriptionText = (TextView) findViewById(R.id.description_text);
        ModalViewUtils.applyTextStyle(descriptionText, question.lowLabel, mainColor, "TEXT_TYPE_DESCRIPTION");
        if (question.lowLabel.equals("")) {
            descriptionText.setVisibility(GONE);
        } else {
            descriptionText.setText(question.lowLabel);
        }

        LinearLayout optionsLayout = (LinearLayout) findViewById(R.id.options_layout);
        for (JSONObject option: optionObjects) {
            try {
                // An absent or JSON-null icon gives an empty URL and size 0; a missing optionId or
                // optionText throws and drops only that option.
                JSONObject iconObject = option.has("icon") && !option.isNull("icon") ? option.getJSONObject("icon") : null;
                String url = iconObject != null ? iconObject.getString("url") : "";
                int size = iconObject != null ? iconObject.getInt("size") : 0;
                String optionId = option.getString("optionId");
                String optionText = option.getString("optionText");
                SelectableOptionView optionView = new SelectableOptionView(context, optionId, optionText, url, size);
                optionsLayout.addView(optionView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        int progressColor = ThemeUtils.getColor(getContext(), ThemeUtils.progressValue, R.color.plotline_progress_value);
        int progressBackColor = ThemeUtils.getColor(getContext(), ThemeUtils.progressBackground, R.color.plotline_progress_background);
        ThemeUtils.setProgressColor(progressBar, progressColor);
        ThemeUtils.setProgressBackgroundColor(progressBar, progressBackColor);

        // Integer percent of (index+1) over (size+1), so the bar never reaches 100; e.g. index 0
        // of 3 questions gives 100/4 = 25, and index 2 gives 300/4 = 75.
        int progress = ((index + 1) * 100) / (questions.size() + 1);
        progressBar.setProgress(Integer.valueOf(progress));

        TextView annLabel = findViewById(R.id.plotline);
        annLabel.setTextColor(mainColor);
        // When true, the annotation label is hidden; its colour is still set first.
        if (blockHideAnnotation) {
            annLabel.setVisibility(GONE);
        }

        TextView submit = findViewById(R.id.finish_button);
        int buttonBgColor = ThemeUtils.getColor(getContext(), ThemeUtils.buttonBackground, R.color.plotline_button_background);
        submit.setBackground(ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_button_black, buttonBgColor));
        int buttonTextColor = ThemeUtils.getColor(getContext(), ThemeUtils.buttonText, R.color.plotline_button_text);
        ModalViewUtils.applyTextStyle(submit, question.buttonText, buttonTextColor, "TEXT_TYPE_BUTTON_TEXt");
        submit.setText(question.buttonText);
        submit.setVisibility(VISIBLE);
        // Submission reads the selection state from the rows at tap time, not when the screen was
        // built.
        submit.setOnClickListener(v -> submitSelected(optionsLayout, stateChangeListener, index));
    }

}
