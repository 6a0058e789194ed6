/*
 * Builds one survey step that asks for free text. The constructor takes the question at
 * questionNumber, inflates the open-text layout, themes each widget through ThemeHelper and
 * TextStyler, and wires the close and finish buttons. Each button ends in a single
 * AnswerListener.onAnswer call for that question, routed through the static skipFrom or
 * submitTextFrom helper into the private skip or submitText method. The field q is set in the
 * constructor before any listener can fire, and both reply methods read its questionId.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import internal.AnswerListener;
import o.DimensionUtils;
import o.Question;
import internal.R;
import internal.TextStyler;
import internal.ThemeHelper;

public class OpenTextView extends LinearLayout {

    public Question q;
    /**
     * Reports the question as skipped: the flag is true and the answer list is empty, where
     * submitText passes false and one entry.
     */
    private void skip(AnswerListener answerListener, Integer questionNumber) {
        answerListener.onAnswer(this.q.questionId, questionNumber , true, new ArrayList<String>());
    }

    public OpenTextView(Context context, Integer questionNumber, List<Question> questions, AnswerListener answerListener, Boolean notLabelled) {
        super(context);

        // This must run first, since the image, text, progress and reply code below all read q; a
        // questionNumber outside the list throws here before anything is inflated.
        q = questions.get(questionNumber);
        LinearLayout.inflate(getContext(), R.layout.plotline_open_text_layout, this);

        LinearLayout ll = findViewById(R.id.open_text_layout);
        ll.setBackgroundColor(ThemeHelper.resolveColor(getContext(), ThemeHelper.backgroundColor, R.attr.plotline_background));

        ImageView close_button = findViewById(R.id.close_button);
        close_button.setOnClickListener(v -> skipFrom(this, answerListener, questionNumber));

        int descColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.descriptionColor, R.attr.plotline_description);
        close_button.setImageDrawable(ThemeHelper.tintDrawable(getContext(), R.drawable.plotline_ic_close, descColor));

        ImageView question_image_view = findViewById(R.id.question_image);

        // With an image URL, a positive dp width overrides the layout's width, and zero or less
        // keeps it. Without a URL the image view is hidden, and the content container and loader
        // view are handed to TextStyler.loadMedia instead.
        if(q.imageUrl != null && !q.imageUrl.isEmpty()) {
            int imageViewWidth = (int) DimensionUtils.dpToPx(q.imageWidth);
            if (imageViewWidth > 0) question_image_view.getLayoutParams().width = imageViewWidth;
            DimensionUtils.loadImage(q.imageUrl, context, question_image_view);
            question_image_view.setVisibility(VISIBLE);
        } else {
            question_image_view.setVisibility(GONE);
            LinearLayout layout = (LinearLayout) findViewById(R.id.ll_content);
            ImageView image_view = (ImageView) findViewById(R.id.study_video_loader);
            TextStyler.loadMedia(context, layout, image_view, q);
        }

        TextView question_text_view = findViewById(R.id.question_text);
        int titleColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.titleColor, R.attr.plotline_title);
        TextStyler.setStyledText(question_text_view, q.questionText, titleColor, "TEXT_TYPE_TITLE");
        question_text_view.setText(q.questionText);

        TextView description_text_view = findViewById(R.id.description_text);
        TextStyler.setStyledText(description_text_view, q.description, descColor, "TEXT_TYPE_DESCRIPTION");
        // An empty description hides its view; any other value is set as the text.
        if (q.description.equals("")) description_text_view.setVisibility(GONE);
        else
            description_text_view.setText(q.description);

        ProgressBar pb = findViewById(R.id.progressbar);

        int valueColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.progressValueColor, R.attr.plotline_progress_value);
        int backgroundColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.progressBackgroundColor, R.attr.plotline_progress_background);
        ThemeHelper.setProgressTint(pb, valueColor);
        ThemeHelper.setProgressBackgroundTint(pb, backgroundColor);

        // Integer arithmetic over size plus one, so the bar never reaches 100: with four
        // questions, question 0 gives 100*1/5 = 20 and question 3 gives 100*4/5 = 80.
        pb.setProgress(100 * (questionNumber+1)/(questions.size()+1));

        TextView pl_text = findViewById(R.id.plotline);
        pl_text.setTextColor(descColor);
        if (notLabelled) pl_text.setVisibility(GONE);

        EditText open_text = findViewById(R.id.open_text);
        open_text.setHint(q.textPlaceholder);

        int optionBorderColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.optionBorderColor, R.attr.plotline_option_border);
        int optionBackgroundColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.optionBackgroundColor, R.attr.plotline_option_background);
        int optionTextColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.optionTextColor, R.attr.plotline_option_text);

        open_text.setBackground(ThemeHelper.createBackground(getContext(), R.drawable.plotline_textbg, optionBorderColor, 1, optionBackgroundColor));
        open_text.setHintTextColor(descColor);

        // This styles whatever text the freshly inflated field holds; text typed later is not
        // passed through setStyledText again.
        TextStyler.setStyledText(open_text, open_text.getText().toString(), optionTextColor, "TEXT_TYPE_OPTION_TEXT");

        TextView finish_button = findViewById(R.id.finish_button);
        int buttonBgColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.buttonBackgroundColor, R.attr.plotline_button_background);
        finish_button.setBackground(ThemeHelper.tintDrawable(getContext(), R.drawable.plotline_button_black, buttonBgColor));
        int buttonTextColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.buttonTextColor, R.attr.plotline_button_text);
        TextStyler.setStyledText(finish_button, q.buttonText, buttonTextColor,"TEXT_TYPE_BUTTON_TEXt");
        finish_button.setText(q.buttonText);
        finish_button.setVisibility(VISIBLE);

        // The listener reads open_text only when tapped, so it reports what the field holds at
        // that moment.
        finish_button.setOnClickListener(v -> submitTextFrom(this, open_text, answerListener, questionNumber));
    }

    private void submitText(EditText open_text, AnswerListener answerListener, Integer questionNumber) {
        List<String> resp = new ArrayList<>();
        // The text goes as it is; an empty field still yields a one-entry list holding an empty
        // string.
        resp.add(open_text.getText().toString());
        answerListener.onAnswer(this.q.questionId, questionNumber, false, resp);
    }

    /**
     * Static entry used by the finish button's lambda; it forwards to the private submitText on
     * the given view.
     */
    public static void submitTextFrom(OpenTextView view, EditText open_text, AnswerListener answerListener, Integer questionNumber) {
        view.submitText(open_text, answerListener, questionNumber);
    }

    /**
     * Does the same forwarding for the close button, ending in skip.
     */
    public static void skipFrom(OpenTextView view, AnswerListener answerListener, Integer questionNumber) {
        view.skip(answerListener, questionNumber);
    }

}
