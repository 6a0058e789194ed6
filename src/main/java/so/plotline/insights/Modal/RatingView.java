/*
 * Builds a survey step that asks for a number on a scale. The constructor shows the question at
 * questionNumber with media, description, progress and optional end labels, then adds one tappable
 * TextView per value from scaleRangeStart to scaleRangeEnd inclusive. Tapping a value calls
 * highlightRating, which redraws that item as selected and posts submitRating 500 ms later on a
 * Handler; submitRating then sends the value to AnswerListener.onAnswer. The close button goes
 * through skipFrom to skip instead. A 0 to 10 scale with colored set paints its items in three
 * bands taken from the question's color strings.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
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

public class RatingView extends LinearLayout {
    public Question q;

    public RatingView(Context context, Integer questionNumber, List<Question> questions, AnswerListener answerListener, Boolean notLabelled) {
        super(context);

        q = questions.get(questionNumber);
        LinearLayout.inflate(getContext(), R.layout.plotline_rating_layout, this);

        LinearLayout ll = findViewById(R.id.rating_layout);
        // This is kept in a local because the colored items below use it as their border color.
        int backgroundColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.backgroundColor, R.attr.plotline_background);
        ll.setBackgroundColor(backgroundColor);

        ImageView close_button = findViewById(R.id.close_button);
        close_button.setOnClickListener(v -> skipFrom(this, answerListener, questionNumber));

        int descColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.descriptionColor, R.attr.plotline_description);
        close_button.setImageDrawable(ThemeHelper.tintDrawable(getContext(), R.drawable.plotline_ic_close, descColor));

        ImageView question_image_view = findViewById(R.id.question_image);

        // A positive dp width overrides the layout width; otherwise the layout's width stays.
        // Without a URL the image is hidden, and loadMedia works on the content container and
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
        if (q.description.equals("")) description_text_view.setVisibility(GONE);
        else
            description_text_view.setText(q.description);

        ProgressBar pb = findViewById(R.id.progressbar);

        int valueColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.progressValueColor, R.attr.plotline_progress_value);
        int bgColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.progressBackgroundColor, R.attr.plotline_progress_background);
        ThemeHelper.setProgressTint(pb, valueColor);
        ThemeHelper.setProgressBackgroundTint(pb, bgColor);

        // Same progress formula as the other steps: with five questions, question 2 gives 100*3/6
        // = 50.
        pb.setProgress(100 * (questionNumber+1)/(questions.size()+1));

        TextView pl_text = findViewById(R.id.plotline);
        pl_text.setTextColor(descColor);
        if (notLabelled) pl_text.setVisibility(GONE);

        LinearLayout ll_ratings = findViewById(R.id.ll_ratings);
        LinearLayout ll_label = findViewById(R.id.ll_label);
        TextView low_black = findViewById(R.id.low_label);
        TextView high_black = findViewById(R.id.high_label);

        int optionTextColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.optionTextColor, R.attr.plotline_option_text);
        int optionBorderColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.optionBorderColor, R.attr.plotline_option_border);
        int optionBackgroundColor = ThemeHelper.resolveColor(getContext(), ThemeHelper.optionBackgroundColor, R.attr.plotline_option_background);

        // Both labels must be non-empty for the label row to show; if either is empty the whole
        // row is hidden, though both are still styled below.
        if (q.lowLabel.equals("") || q.highLabel.equals("")) {
            ll_label.setVisibility(GONE);
        } else {
            low_black.setText(q.lowLabel);
            high_black.setText(q.highLabel);
        }

        TextStyler.setStyledText(low_black, q.lowLabel, optionTextColor, "TEXT_TYPE_OPTION_TEXT");
        TextStyler.setStyledText(high_black, q.highLabel, optionTextColor, "TEXT_TYPE_OPTION_TEXT");
        high_black.setGravity(Gravity.END);

        // Converts 60 dp to pixels and rounds: at density 2.0 this is 120.5, cut to 120, and every
        // rating item gets this height.
        int h = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        // an enabled 0-10 scale is drawn in the low, mid and high colors
        boolean colorful = false;
        if(q.colored && (q.scaleRangeStart == 0) && (q.scaleRangeEnd ==10)) colorful = true;
        // The range is inclusive. When start equals end, a single item is made and it takes the
        // left-edge drawable; when start exceeds end, no items are added.
        for (int i=q.scaleRangeStart; i<=q.scaleRangeEnd; i++) {
            final TextView rating = new TextView(context);
            rating.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, h, 1.0f));
            rating.setText(String.valueOf(i));
            rating.setTextColor(optionTextColor);
            rating.setGravity(Gravity.CENTER);
            // applyDimension returns pixels, which setTextSize then reads as sp, so at a scaled
            // density of 2 the figure becomes 10 sp.
            rating.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));

            // The first value takes the left-edge drawable, the last the right-edge one, and any
            // other the middle one; highlightRating repeats this choice with the selected
            // drawables.
            if(i == q.scaleRangeStart) {
                rating.setBackground(ThemeHelper.createBackground(getContext(), R.drawable.plotline_ratingitemleftbg, optionBorderColor, 1, optionBackgroundColor));
            } else if(i == q.scaleRangeEnd) {
                rating.setBackground(ThemeHelper.createBackground(getContext(), R.drawable.plotline_ratingitemrightbg, optionBorderColor, 1, optionBackgroundColor));
            } else {
                rating.setBackground(ThemeHelper.createBackground(getContext(), R.drawable.plotline_ratingitembg, optionBorderColor, 1, optionBackgroundColor));
            }

            if(colorful) {
                rating.setTextColor(Color.WHITE);
                rating.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
                // Bands: 0 to 6 take detractorColor, 7 and 8 take passiveColor, and 9 and 10 take
                // promoterColor. Color.parseColor throws on a string it cannot parse.
                int color = (i<=6) ? Color.parseColor(q.detractorColor) : (i<=8)?  Color.parseColor(q.passiveColor): Color.parseColor(q.promoterColor);
                int borderId = R.drawable.plotline_ratingitembg;
                if(i == q.scaleRangeStart) borderId = R.drawable.plotline_ratingitemleftbg;
                else if(i== q.scaleRangeEnd) borderId = R.drawable.plotline_ratingitemrightbg;
                // This replaces the plain background set above: the fill is the band color and the
                // border is the panel background color.
                rating.setBackground(ThemeHelper.createBackground(getContext(), borderId, backgroundColor, 1, color));
            }

            final int value = i;
            final boolean isColorful = colorful;
            // The option text color is passed into highlightRating's optionBorderColor slot, so a
            // selected plain item gets that color as its border.
            rating.setOnClickListener(v -> highlightFrom(this, value, rating, optionTextColor, optionBackgroundColor, isColorful, answerListener, questionNumber));

            ll_ratings.addView(rating);
        }

    }

    /**
     * Reports a skip: the flag is true and the list is empty.
     */
    private void skip(AnswerListener answerListener, Integer questionNumber) {
        answerListener.onAnswer(this.q.questionId, questionNumber , true, new ArrayList<String>());
    }

    private void highlightRating(int i, TextView rating, int optionBorderColor, int optionBackgroundColor, boolean colorful, AnswerListener answerListener, Integer questionNumber) {
        // Picks the selected variant of the same edge drawable the constructor chose, using the
        // same start, end or middle test.
        if(i == q.scaleRangeStart) {
            rating.setBackground(ThemeHelper.createBackground(getContext(), R.drawable.plotline_ratingitemleftbgselected, optionBorderColor, 1, optionBackgroundColor));
        } else if(i == q.scaleRangeEnd) {
            rating.setBackground(ThemeHelper.createBackground(getContext(), R.drawable.plotline_ratingitemrightbgselected, optionBorderColor, 1, optionBackgroundColor));
        } else {
            rating.setBackground(ThemeHelper.createBackground(getContext(), R.drawable.plotline_ratingitembgselected, optionBorderColor, 1, optionBackgroundColor));
        }

        // For a colored scale this background is replaced again: border and fill both take the
        // band color, on the unselected edge drawables.
        if(colorful) {
            int color = (i<=6) ? Color.parseColor(q.detractorColor) : (i<=8)?  Color.parseColor(q.passiveColor): Color.parseColor(q.promoterColor);
            int borderId = R.drawable.plotline_ratingitembg;
            if(i == q.scaleRangeStart) borderId = R.drawable.plotline_ratingitemleftbg;
            else if(i== q.scaleRangeEnd) borderId = R.drawable.plotline_ratingitemrightbg;
            rating.setBackground(ThemeHelper.createBackground(getContext(), borderId, color, 1, color));
        }

        // submit shortly after the selection has been shown
        Handler handler = new Handler();
        // Handler() binds to the calling thread's Looper, here the UI thread that ran the click,
        // so submitRating runs there after 500 ms; each tap posts its own submission.
        handler.postDelayed(() -> RatingView.this.submitRating(i, answerListener, questionNumber), 500);
    }

    private void submitRating(int i, AnswerListener answerListener, Integer questionNumber) {
        List<String> resp = new ArrayList<>();
        // The value goes as its decimal string, so tapping 7 sends ["7"] with the skip flag false.
        resp.add(String.valueOf(i));
        answerListener.onAnswer(this.q.questionId, questionNumber , false , resp);
    }

    public static void skipFrom(RatingView view, AnswerListener answerListener, Integer questionNumber) {
        view.skip(answerListener, questionNumber);
    }

    /**
     * Static forwarder used by each rating's click lambda; it hands every argument to the private
     * highlightRating unchanged.
     */
    public static void highlightFrom(RatingView view, int i, TextView rating, int optionBorderColor, int optionBackgroundColor, boolean colorful, AnswerListener answerListener, Integer questionNumber) {
        view.highlightRating(i, rating, optionBorderColor, optionBackgroundColor, colorful, answerListener, questionNumber);
    }
}
