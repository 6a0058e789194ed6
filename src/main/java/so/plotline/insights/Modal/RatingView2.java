/*
 * Builds one rating question of a multi-step modal as a horizontal row of tappable options, and
 * reports the chosen or skipped answer to an AnswerListener. The constructor inflates the layout,
 * themes it, shows either the question image or a video set up by ModalViewUtils, and creates one
 * TextView per option, each wired to a RatingOptionClickListener. The static selectRatingFrom and
 * skipFrom forward to the private instance methods. A selection first swaps the option's
 * background to its selected drawable, then submits after a short delay.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import o.DimensionUtils;
import o.ThemeUtils;
import o.ModalViewUtils;
import o.Question;
import core.RatingOptionClickListener;
import internal.AnswerListener;
import core.R;
import core.RatingCloseClickListener;

import org.json.JSONException;

public class RatingView2 extends LinearLayout {

    /**
     * Chosen from the question list by index in the constructor; every later step reads its
     * options, texts and id.
     */
    public Question question;

    /**
     * question_idx must be a valid index into questions, because get throws otherwise; it also
     * drives the progress bar and is passed back unchanged in every onAnswer call.
     */
    public RatingView2(final Context context, final Integer question_idx, final List<Question> questions, final AnswerListener listener, Boolean hide_plotline) {
        super(context);

        this.question = questions.get(question_idx);

        LinearLayout.inflate(getContext(), R.layout.plotline_rating_layout, this);

        ((LinearLayout)findViewById(R.id.rating_layout)).setBackgroundColor(ThemeUtils.getColor(getContext(), ThemeUtils.BACKGROUND, R.color.plotline_background));

        ImageView closeBtn = ((ImageView)findViewById(R.id.close_button));
        closeBtn.setOnClickListener(new RatingCloseClickListener(this, listener, question_idx));
        int theme_desc_text_color = ThemeUtils.getColor(getContext(), ThemeUtils.DESCRIPTION, R.color.plotline_description);
        Drawable close_drawable = ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, theme_desc_text_color);
        closeBtn.setImageDrawable(close_drawable);

        ImageView questionImage = ((ImageView)findViewById(R.id.question_image));

        // A non-empty image URL shows the image; otherwise the image view is hidden and the video
        // setup takes over the content area.
        if (this.question.imageUrl != null && !this.question.imageUrl.isEmpty()) {
            int width = ((int) DimensionUtils.dpToPx(((float) this.question.imageWidth)));
            // A width of zero or less leaves the layout's own width in place, so only a positive
            // imageWidth overrides it.
            if (width > 0) {
                ViewGroup.LayoutParams lp = questionImage.getLayoutParams();
                lp.width = width;
            }

            DimensionUtils.loadImage(this.question.imageUrl, context, questionImage);

            questionImage.setVisibility(VISIBLE);
        } else {
            questionImage.setVisibility(GONE);
            ModalViewUtils.setupVideo(
                    context,
                    ((LinearLayout)findViewById(R.id.ll_content)),
                    ((ImageView)findViewById(R.id.study_video_loader)),
                    this.question
            );
        }

        TextView questionTextView = ((TextView)findViewById(R.id.question_text));
        int theme_title_text_color = ThemeUtils.getColor(getContext(), ThemeUtils.TITLE, R.color.plotline_title);
        // The title style is applied before the text is set.
        ModalViewUtils.applyTextStyle(questionTextView, this.question.questionText, theme_title_text_color, "TEXT_TYPE_TITLE");
        questionTextView.setText(this.question.questionText);

        TextView descTxtv = ((TextView)findViewById(R.id.description_text));
        ModalViewUtils.applyTextStyle(descTxtv, this.question.description, theme_desc_text_color,"TEXT_TYPE_DESCRIPTION");
        // An empty description hides its view, though the description style has already been
        // applied to it.
        if (this.question.description.equals("")) {
            descTxtv.setVisibility(GONE);
        } else {
            descTxtv.setText(this.question.description);
        }

        ProgressBar progressBar = ((ProgressBar)findViewById(R.id.progressbar));
        int progress_color = ThemeUtils.getColor(getContext(), ThemeUtils.PROGRESS_VALUE, R.color.plotline_progress_value);
        int progress_background = ThemeUtils.getColor(getContext(), ThemeUtils.PROGRESS_BACKGROUND, R.color.plotline_progress_background);

        ThemeUtils.setProgressColor(progressBar, progress_color);
        ThemeUtils.setProgressBackgroundColor(progressBar, progress_background);

        // Set dynamic progress
        progressBar.setProgress(Integer.valueOf((100*(question_idx + 1))/(questions.size()+1)));

        TextView plotlineTxtv = ((TextView)findViewById(R.id.plotline));
        plotlineTxtv.setTextColor(theme_desc_text_color);

        // When hide_plotline is true the footer text is hidden.
        if (hide_plotline) {
            plotlineTxtv.setVisibility(GONE);
        }

        LinearLayout ratingItemsLayout = ((LinearLayout)findViewById(R.id.ll_ratings));
        LinearLayout ratingLabelsLayout = ((LinearLayout)findViewById(R.id.ll_label));

        // The labels row is always hidden here, so option text appears only inside each option.
        ratingLabelsLayout.setVisibility(GONE);

        // Label shown on each rating option
        List<String> ratingLabels = new ArrayList<>();

        // Labels come from each option's "smiley" field. An option without it is logged and
        // given an empty label, which keeps this list aligned with the options.
        for (int option_idx = 0; option_idx < this.question.options.length(); option_idx++) {
            try {
                ratingLabels.add(this.question.options.getJSONObject(option_idx).getString("smiley"));
            } catch (JSONException e) {
                e.printStackTrace();
                ratingLabels.add("");
            }
        }

        int theme_rating_text_color = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_TEXT, R.color.plotline_option_text);
        int theme_rating_border_color = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_BORDER, R.color.plotline_option_border);
        int theme_rating_background = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_BACKGROUND, R.color.plotline_option_background);
        float fpixels = getResources().getDisplayMetrics().density;
        // This converts 60 dp to pixels, rounding to the nearest pixel; at density 2.0 it gives
        // 120.5, cast to 120, and at 1.5 it gives 90.
        int ratingitemheight = (int)(60 * fpixels + 0.5f);

        for (int option_idx = 0; option_idx < this.question.options.length(); option_idx++) {
            final TextView ratingItem = new TextView(context);

            // WRAP_CONTENT width with weight 1 makes the options share the row's width evenly.
            ratingItem.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    ratingitemheight,
                    1f));
            ratingItem.setText(ratingLabels.get(option_idx));
            ratingItem.setGravity(Gravity.CENTER);
            ratingItem.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

            ratingItem.setTextColor(theme_rating_text_color);

            // The first option gets the left-edge drawable, the last gets the right-edge one, and
            // the others get the middle one. With a single option the first branch wins, so it
            // uses the left-edge drawable.
            if (option_idx == 0) {
                ratingItem.setBackground(ThemeUtils.getBorderedDrawable(
                        getContext(),
                        R.drawable.plotline_ratingitemleftbg,
                        theme_rating_border_color,
                        1,
                        theme_rating_background));
            } else if (option_idx == this.question.options.length() - 1) {
                ratingItem.setBackground(ThemeUtils.getBorderedDrawable(
                        getContext(),
                        R.drawable.plotline_ratingitemrightbg,
                        theme_rating_border_color,
                        1,
                        theme_rating_background));
            } else {
                ratingItem.setBackground(ThemeUtils.getBorderedDrawable(
                        getContext(),
                        R.drawable.plotline_ratingitembg,
                        theme_rating_border_color,
                        1,
                        theme_rating_background));
            }

            // The listener is given this view and the option index, so it can call back into the
            // static entry points below.
            ratingItem.setOnClickListener(new RatingOptionClickListener(
                    this,
                    option_idx,
                    ratingItem,
                    theme_rating_text_color,
                    theme_rating_background,
                    listener,
                    question_idx));

            ratingItemsLayout.addView(ratingItem);
        }
    }

    /**
     * This static entry gives outside classes a way to reach the private selectRating on a given
     * instance.
     */
    public static void selectRatingFrom(
            RatingView2 context,
            int rating_idx,
            TextView option_view,
            int theme_rating_border_color,
            int theme_rating_background,
            AnswerListener onSaveListener,
            Integer question_idx) {
        context.selectRating(rating_idx, option_view, theme_rating_border_color, theme_rating_background, onSaveListener, question_idx);
    }

    private void selectRating(
            final int rating_idx,
            TextView item,
            int theme_rating_border_color,
            int theme_rating_background,
            final AnswerListener onSaveListener,
            final Integer question_idx) {
        // These branches use the same first, last and middle order as the constructor, so each
        // option's selected drawable matches the shape of its unselected one.
        if (rating_idx == 0) {
            item.setBackground(ThemeUtils.getBorderedDrawable(
                    getContext(),
                    R.drawable.plotline_ratingitemleftbgselected,
                    theme_rating_border_color,
                    1,
                    theme_rating_background));
        } else if (rating_idx == this.question.options.length() - 1) {
            item.setBackground(ThemeUtils.getBorderedDrawable(
                    getContext(),
                    R.drawable.plotline_ratingitemrightbgselected,
                    theme_rating_border_color,
                    1,
                    theme_rating_background));
        } else {
            item.setBackground(ThemeUtils.getBorderedDrawable(
                    getContext(),
                    R.drawable.plotline_ratingitembgselected,
                    theme_rating_border_color,
                    1,
                    theme_rating_background));
        }

        // The Handler is created on the calling thread's looper, which is normally the UI thread
        // for a click. The 500 ms delay keeps the selected state visible before the answer is
        // reported. Nothing cancels the posted task, so tapping several options in that window
        // submits each of them.
        android.os.Handler handler = new Handler();
        handler.postDelayed(
                () -> submitRating(rating_idx, onSaveListener, question_idx),
                500
        );
    }

    public static void skipFrom(
            RatingView2 ctx,
            AnswerListener onSaveListener,
            Integer question_idx) {
        ctx.onSkip(onSaveListener, question_idx);
    }

    /**
     * A skip is reported with the skipped flag set to true and an empty answer list.
     */
    private void onSkip(AnswerListener onSaveListener, Integer question_idx){
        onSaveListener.onAnswer(this.question.questionId, question_idx, true, new ArrayList<String>());
    }

    /**
     * The answer is the zero-based option index as a string; for example, tapping the third option
     * sends ["2"] with the skipped flag set to false.
     */
    private void submitRating(int rating_idx, AnswerListener onSaveListener, Integer question_idx){
        List<String> rating_array = new ArrayList<>();
        rating_array.add(String.valueOf(rating_idx));
        onSaveListener.onAnswer(this.question.questionId, question_idx, false, rating_array);
    }

}
