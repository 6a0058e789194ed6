/*
 * Builds a survey step with no input of its own. It shows the question at questionNumber with its
 * media, description, progress bar and a single finish button, all colored through ThemeHelper.
 * The close button reports a skip and the finish button reports the fixed answer "SUBMIT". Each
 * goes through the static skipFrom or submitFrom helper into a private method that calls
 * AnswerListener.onAnswer with q's questionId. The layout work matches OpenTextView except that
 * there is no text field.
 */
package so.plotline.insights.Modal;

import android.content.Context;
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

public class PromptView extends LinearLayout {
    public Question q;

    public PromptView(Context context, Integer questionNumber, List<Question> questions, AnswerListener answerListener, Boolean notLabelled) {
        super(context);

        // This is read before inflating because the media, text and reply code all depend on q; an
        // out-of-range questionNumber throws here.
        q = questions.get(questionNumber);
        LinearLayout.inflate(getContext(), R.layout.plotline_prompt_layout, this);

        LinearLayout ll = findViewById(R.id.prompt_layout);
        ll.setBackgroundColor(ThemeHelper.resolveColor(getContext(), ThemeHelper.backgroundColor, R.attr.plotline_background));

        ImageView close_button = findViewById(R.id.close_button);
        close_button.setOnClickListener(v -> skipFrom(this, answerListener, questionNumber));

        int descColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.descriptionColor, R.attr.plotline_description);
        close_button.setImageDrawable(ThemeHelper.tintDrawable(getContext(), R.drawable.plotline_ic_close, descColor));

        ImageView question_image_view = findViewById(R.id.question_image);

        // A positive dp width replaces the layout width; zero or less leaves it. With no URL the
        // image view is hidden, and TextStyler.loadMedia fills the content container using the
        // loader view.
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
        // An empty description collapses its view; otherwise it is set as the text.
        if (q.description.equals("")) description_text_view.setVisibility(GONE);
        else
            description_text_view.setText(q.description);

        ProgressBar pb = findViewById(R.id.progressbar);

        int valueColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.progressValueColor, R.attr.plotline_progress_value);
        int backgroundColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.progressBackgroundColor, R.attr.plotline_progress_background);
        ThemeHelper.setProgressTint(pb, valueColor);
        ThemeHelper.setProgressBackgroundTint(pb, backgroundColor);

        // Progress uses questions.size()+1 as the denominator, so with two questions, question 1
        // shows 100*2/3 = 66 after integer division.
        pb.setProgress(100 * (questionNumber+1)/(questions.size()+1));

        TextView pl_text = findViewById(R.id.plotline);
        pl_text.setTextColor(descColor);
        // notLabelled only hides the label view; its color is set either way.
        if (notLabelled) pl_text.setVisibility(GONE);

        TextView finish_button = findViewById(R.id.finish_button);
        int buttonBgColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.buttonBackgroundColor, R.attr.plotline_button_background);
        finish_button.setBackground(ThemeHelper.tintDrawable(getContext(), R.drawable.plotline_button_black, buttonBgColor));
        int buttonTextColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.buttonTextColor, R.attr.plotline_button_text);
        TextStyler.setStyledText(finish_button, q.buttonText, buttonTextColor,"TEXT_TYPE_BUTTON_TEXt");
        finish_button.setText(q.buttonText);
        finish_button.setVisibility(VISIBLE);

        finish_button.setOnClickListener(v -> submitFrom(this, answerListener, questionNumber));
    }

    private void skip(AnswerListener answerListener, Integer questionNumber) {
        // A skip carries true and an empty list; submit carries false and one entry.
        answerListener.onAnswer(this.q.questionId, questionNumber , true, new ArrayList<String>());
    }

    private void submit(AnswerListener answerListener, Integer questionNumber) {
        List<String> resp = new ArrayList<>();
        // The reply is the literal "SUBMIT" because this step collects no value; a listener can
        // tell it from a skip by the false flag and the non-empty list.
        resp.add("SUBMIT");
        answerListener.onAnswer(this.q.questionId, questionNumber, false , resp);
    }

    /**
     * Static forwarders used by the button lambdas; each calls the matching private method on the
     * given view.
     */
    public static void submitFrom(PromptView view, AnswerListener answerListener, Integer questionNumber) {
        view.submit(answerListener, questionNumber);
    }

    public static void skipFrom(PromptView view, AnswerListener answerListener, Integer questionNumber) {
        view.skip(answerListener, questionNumber);
    }

}
