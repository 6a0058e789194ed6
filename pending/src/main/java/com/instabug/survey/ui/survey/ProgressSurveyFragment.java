/*
 * Concrete survey step fragment that places the step content between a progress bar and a
 * close/back icon. initViews runs the shared step setup, then prepares the icon as a themed arrow
 * that starts hidden, and tints the progress bar's drawable layers for the current theme.
 * setProgress animates the bar toward the current step. bindSurvey chooses the icon's visibility
 * from whether the survey is NPS, whether the step is completed and whether it is the last step.
 * BaseSurveyFragment.showSurvey creates instances through newInstance.
 */
package com.instabug.survey.ui.survey;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.ui.custom.MaterialMenuDrawable;
import com.instabug.library.util.LocaleHelper;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.ViewAnimationHelper;

/** Represents a survey fragment responsible for rendering the common elements to all survey steps like the
 * close button, the progress bar .. etc and every step will be rendered in a content container between those
 * elements.
 */
public class ProgressSurveyFragment extends SurveyStepFragment {

    private ImageView closeIcon;
    private ProgressBar progressBar;

    @Override
    void setProgress(int currentStepIndex, int totalSteps) {
        if (progressBar == null) return;
        // Steps are scaled by 100 so the bar can animate smoothly. With 4 steps the max is 400,
        // and reaching step index 1 animates to 200, half the bar, over 200 ms with deceleration.
        progressBar.setMax(totalSteps * 100);
        // The animation starts from the bar's current progress, so moving back a step animates
        // downward from where the bar was.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress",
                progressBar.getProgress(), 100 * (currentStepIndex + 1)); // see this max value coming back here, we demand animation to this progress
        objectAnimator.setDuration(200); // 0.2 second
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    @Override
    protected boolean isProgressEnabled() {
        return true;
    }

    @Override
    protected void setProgressVisibility(int visibility) {
        if(this.progressBar == null) return;
        progressBar.setVisibility(visibility);
    }

    @Override
    protected int getProgressColor() {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        setupCloseIcon();
        setupProgressBar();
    }

    @Override
    public void bindSurvey(int index, Survey survey) {
        super.bindSurvey(index, survey);

        // If the layout has no close icon, only the shared binding runs.
        if (closeIcon == null) return;
        // For NPS, a completed step animates the icon out, a last step hides it at once, and any
        // other step animates it in.
        if (survey.isNPSSurvey()) {
            if (isStepCompleted()) {
                setCloseIconVisible(View.INVISIBLE);
            } else if (isLastStep()) {
                this.closeIcon.setVisibility(View.INVISIBLE);
            } else {
                setCloseIconVisible(View.VISIBLE);
            }

        } else {
            // For other surveys, the last step animates the icon out, and any earlier step shows
            // it at once with no animation.
            if (isLastStep()) {
                setCloseIconVisible(View.INVISIBLE);
            } else {
                isStepCompleted();
                this.closeIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupProgressBar() {
        progressBar = this.findViewById(R.id.survey_step_progressbar);
        if (progressBar == null) return;

        // Assumes the progress drawable is a LayerDrawable. Its background layer is swapped for
        // the light or dark variant to match the theme.
        LayerDrawable drawable = (LayerDrawable)progressBar.getProgressDrawable();
        if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            drawable.setDrawableByLayerId(
                    android.R.id.background, getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_light));
        } else {
            drawable.setDrawableByLayerId(
                    android.R.id.background, getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_dark));
        }

        // Layer 1 is tinted with SRC_IN, which keeps the layer's shape and alpha but paints it in
        // the primary color.
        Drawable progressDrawable = drawable.getDrawable(1);
        progressDrawable.setColorFilter(InstabugCore.getPrimaryColor(), PorterDuff.Mode.SRC_IN);

        // Setting the drawable again makes the bar use the changed layers.
        progressBar.setProgressDrawable(drawable);
    }

    private void setupCloseIcon() {
        closeIcon = findViewById(R.id.instabug_ic_survey_close);
        if (closeIcon == null) return;
        if (getActivity() == null) return;

        // Thin white stroke; the same drawable is then set to ARROW state and mirrored for
        // right-to-left locales.
        MaterialMenuDrawable closeIconDrawable = new MaterialMenuDrawable(getActivity(),
                ContextCompat.getColor(getActivity(), android.R.color.white), MaterialMenuDrawable.Stroke.THIN);

        closeIcon.setImageDrawable(closeIconDrawable.getCurrent());
        closeIcon.setOnClickListener(this);
        // The icon starts hidden; bindSurvey or showCloseIcon make it visible later.
        closeIcon.setVisibility(View.INVISIBLE);

        closeIcon.setContentDescription(getString(R.string.feature_request_go_back));
        if (LocaleHelper.isRTL(getActivity())) {
            closeIconDrawable.setRTLEnabled(true);
        }

        closeIconDrawable.setIconState(MaterialMenuDrawable.IconState.ARROW);
    }

    @Override
    protected void showCloseIcon() {
        // Shows the icon at once, unlike setCloseIconVisible, which animates.
        if (closeIcon != null) {
            closeIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hideCloseIcon() {
        setCloseIconVisible(View.INVISIBLE);
    }

    /**
     * @param visibility View.VISIBLE or View.INVISIBLE
     */
    private void setCloseIconVisible(int visibility) {
        if (closeIcon == null) return;

        // Animates in only when the icon is not already visible, so the entry animation does not
        // replay; hiding always animates out.
        if (visibility == View.VISIBLE) {
            if (closeIcon.getVisibility() != View.VISIBLE) {
                ViewAnimationHelper.animateIn(closeIcon);
            }
        } else {
            ViewAnimationHelper.animateOut(closeIcon);
        }
    }

    /**
     * Returns a progress survey fragment configured with the passed survey
     */
    public static ProgressSurveyFragment newInstance(Survey survey, boolean isReset) {
        // The arguments carry the survey and the reset flag for the new fragment.
        Bundle args = createArguments(survey, isReset);
        ProgressSurveyFragment fragment = new ProgressSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
