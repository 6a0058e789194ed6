/*
 * Builds one single-choice question screen from the question at a given index. Options are copied
 * from the question's JSON, the layout is inflated and themed, and an image or a video area is
 * shown. Each option row is clickable and reports its own id right away as a one-item list, so
 * there is no separate submit step. The close button reports a dismissal with an empty list
 * instead. A progress bar shows the index's place in the list.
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

import so.plotline.insights.OptionModals.ClickableOptionView;

public class SingleCorrectModal extends LinearLayout {
    public Question question;
    public List<JSONObject> optionObjects;

    /**
     * A third argument of true marks a dismissal; no option ids are sent.
     */
    private void dismiss(AnswerListener stateChangeListener, Integer index) {
        stateChangeListener.onAnswer(question.questionId, index, true, new ArrayList<>());
    }

    /**
     * Wraps the tapped option's id in a one-element list and reports it as an answer, not a
     * dismissal.
     */
    private void submitSelected(AnswerListener stateChangeListener, Integer index, String optionId) {
        List<String> selectedOptions = new ArrayList<>();
        selectedOptions.add(optionId);
        stateChangeListener.onAnswer(question.questionId, index, false, selectedOptions);
    }

    public SingleCorrectModal(final Context context, final Integer index, List<Question> questions, final AnswerListener stateChangeListener, Boolean blockHideAnnotation) {
        super(context);

        // Throws before any view exists if index is outside questions.
        question = questions.get(index);
        optionObjects = new ArrayList<>();
        for (int i = 0; i < question.options.length(); i++) {
            try {
                // Non-object entries are printed and skipped, and later options still load.
                optionObjects.add(question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        inflate(getContext(), R.layout.plotline_multi_choice_single_correct_layout, this);

        LinearLayout parent = (LinearLayout) findViewById(R.id.plotline_multi_choice_single_correct_layout);

        int bgColor = ThemeUtils.getColor(getContext(), ThemeUtils.background, R.color.plotline_background);
        parent.setBackgroundColor(bgColor);

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(v -> dismiss(stateChangeListener, index));

        int mainColor = ThemeUtils.getColor(getContext(), ThemeUtils.description, R.color.plotline_description);
        Drawable buttonDrawable = ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, mainColor);
        closeButton.setImageDrawable(buttonDrawable);

        ImageView questionImage = (ImageView) findViewById(R.id.question_image);
        if (question.imageUrl == null || question.imageUrl.isEmpty()) {
            questionImage.setVisibility(GONE);
            ModalViewUtils.setupVideo(context, findViewById(R.id.ll_content), findViewById(R.id.study_video_loader), question);
        } else {
            // Set imageview width to the image width (if present)
            int imageWidth = (int) DimensionUtils.dpToPx(question.imageWidth);
            // Only a positive pixel width overrides the layout width; zero keeps the inflated
            // size.
            if (imageWidth > 0) {
                questionImage.getLayoutParams().width = imageWidth;
            }
            DimensionUtils.loadImage(question.imageUrl, context, questionImage);
            questionImage.setVisibility(VISIBLE);
        }

        final LinearLayout optionsLayout = (LinearLayout) findViewById(R.id.options_layout);

        TextView questionText = (TextView) findViewById(R.id.question_text);
        int titleColor = ThemeUtils.getColor(getContext(), ThemeUtils.title, R.color.plotline_title);
        ModalViewUtils.applyTextStyle(questionText, question.questionText, titleColor, "TEXT_TYPE_TITLE");
        questionText.setText(question.questionText);

        TextView descriptionText = (TextView) findViewById(R.id.description_text);
        ModalViewUtils.applyTextStyle(descriptionText, question.lowLabel, mainColor, "TEXT_TYPE_DESCRIPTION");
        // An empty description label hides the view rather than leaving blank space.
        if (question.lowLabel.equals("")) {
            descriptionText.setVisibility(GONE);
        } else {
            descriptionText.setText(question.lowLabel);
        }

        TextView annLabel = findViewById(R.id.plotline);
        annLabel.setTextColor(mainColor);
        // When true, the annotation label is hidden after being coloured.
        if (blockHideAnnotation) {
            annLabel.setVisibility(GONE);
        }

        for (JSONObject option: optionObjects) {
            try {
                // A missing or null icon falls back to an empty URL and size 0; a missing optionId
                // or optionText skips just that option.
                JSONObject iconObject = option.has("icon") && !option.isNull("icon") ? option.getJSONObject("icon") : null;
                String url = iconObject != null ? iconObject.getString("url") : "";
                int size = iconObject != null ? iconObject.getInt("size") : 0;
                // Each row's callback receives that row's id and submits at once, so one tap ends
                // the question.
                ClickableOptionView optionView = new ClickableOptionView(
                        context, option.getString("optionId"),
                        option.getString("optionText"),
                        url, size, optionId -> submitSelected(stateChangeListener, index, optionId)
                );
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
        // Computes (index+1)*100/(size+1) in integers; e.g. index 1 of 4 questions gives 200/5 =
        // 40, and the last, index 3, gives 400/5 = 80, so it stays below 100.
        int progress = ((index + 1) * 100) / (questions.size() + 1);
        progressBar.setProgress(Integer.valueOf(progress));
    }
}
