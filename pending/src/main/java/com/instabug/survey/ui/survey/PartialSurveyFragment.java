/*
 * Base for partial survey steps that adds a close button, taps that expand to the full survey, and
 * swipe gestures on the dialog container. initViews runs the shared setup first, then shows the
 * close button and attaches the container's touch listener only when the survey is dismissible.
 * onClick sends close-button taps to dismissSurvey, and sends taps on the container or question
 * text to showSurvey. onTouch hides the keyboard, passes the event to GestureHelper and to a
 * lazily built GestureDetector, where a swipe down closes and a swipe up reloads. onResume sets
 * the sheet type for text steps and resumes GestureHelper.
 */
package com.instabug.survey.ui.survey;

import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.instabug.library.util.AccessibilityUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SheetType;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.gestures.GestureDetectorListener;
import com.instabug.survey.ui.gestures.GestureHelper;
import com.instabug.survey.ui.survey.mcq.partial.McqPartialSurveyFragment;
import com.instabug.survey.ui.survey.nps.partial.NpsPartialSurveyFragment;
import com.instabug.survey.ui.survey.rateus.NpsRateUsFragment;
import com.instabug.survey.ui.survey.starrating.partial.StarRatingPartialSurveyFragment;
import com.instabug.survey.ui.survey.text.partial.TextPartialSurveyFragment;
import com.instabug.survey.utils.SurveyUtils2;

/**
 * Represents base fragment for all partial surveys extended from BaseSurveyFragment
 * Partial Survey Types:
 * 1. Star Rating
 * 2. Text
 * 3. NPS
 * 4. MCQ
 *
 */
public abstract class PartialSurveyFragment extends BaseSurveyFragment implements View.OnTouchListener {

    /**
     * Created on the first touch that has a context, then reused for later events.
     */
    private GestureDetector gestureDetector;
    public ImageView closeButton;

    /**
     * Applies only with TalkBack on. setAccessibilityTraversalAfter is gated on API 22
     * (LOLLIPOP_MR1), where it was added.
     */
    public void setCloseButtonTraversalAfter(int id) {
        if (AccessibilityUtils.isTalkbackEnabled() && closeButton != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                closeButton.setAccessibilityTraversalAfter(id);
            }
        }
    }

    @Override
    public boolean isPartialSurvey() {
        // True only for the four listed subclasses. Any other subclass reports false, which lets
        // the base class apply its right-to-left rotation and passes false to GestureHelper.
        return this instanceof TextPartialSurveyFragment
                || this instanceof McqPartialSurveyFragment
                || this instanceof StarRatingPartialSurveyFragment
                || this instanceof NpsPartialSurveyFragment;
    }

    protected void dismissSurvey(Survey survey) {
        if (getActivity() == null) return;

        // Requires a SurveyActivity host, since the activity is cast without a check. An NPS
        // survey dismissed from NpsRateUsFragment reports onNpsRateUsClosed; all others report
        // onSurveyDismissed.
        if (survey.isNPSSurvey() && this instanceof NpsRateUsFragment) {
            ((SurveyActivity) getActivity()).onNpsRateUsClosed(survey);
        } else {
            ((SurveyActivity) getActivity()).onSurveyDismissed(survey);
        }
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        closeButton = findViewById(R.id.survey_partial_close_btn);
        if (closeButton != null && survey != null) {
            // TalkBack moves to the close button after the view whose id is the root view's id.
            setCloseButtonTraversalAfter(closeButton.getRootView().getId());
            if (survey.isDismissible()) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }

        // Every container gets the click listener, but only a dismissible survey gets the touch
        // listener. Because onTouch returns true, it consumes those events, so on dismissible
        // surveys container taps go to gesture handling rather than onClick.
        if (dialogContainer != null) {
            if (survey != null && survey.isDismissible()) {
                dialogContainer.setOnTouchListener(this);
            }
            dialogContainer.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // With no survey there is nothing to dismiss or show, so every click is ignored.
        if (survey == null) return;
        if (view.getId() == R.id.survey_partial_close_btn) {
            dismissSurvey(survey);
        } else if (view.getId() == R.id.instabug_survey_dialog_container) {
            showSurvey(survey, false);
        } else if (view.getId() == R.id.instabug_text_view_question) {
            if (getActivity() == null) return;

            // A question-text tap expands the survey only while the sheet is not already
            // SECONDARY.
            if (((SurveyActivity) getActivity()).getSheetType() != SheetType.SECONDARY) {
                showSurvey(survey, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (survey == null) return;

        if (getActivity() != null && getActivity() instanceof SurveyActivity) {
            // Text steps use the PRIMARY sheet for store-rating surveys and the PARTIAL sheet
            // otherwise; other step types keep their current sheet.
            if (this instanceof TextPartialSurveyFragment) {
                if (survey.isStoreRatingSurvey()) {
                    ((SurveyActivity) getActivity()).setSheetType(SheetType.PRIMARY, true);
                } else {
                    ((SurveyActivity) getActivity()).setSheetType(SheetType.PARTIAL, false);
                }
            }
            // Gestures resume only with a SurveyActivity host and a non-null survey.
            GestureHelper.resume();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getActivity() == null) return false;

        SurveyUtils2.hideKeyboard(getActivity());
        // The keyboard is hidden first so a drag on the sheet also closes any open text input.
        GestureHelper.handleTouch(v, event, isPartialSurvey(), false, this);

        if (gestureDetector == null) {
            if (getContext() != null) {
                gestureDetector = new GestureDetector(getContext(),
                        new GestureDetectorListener(
                                new GestureDetectorListener.GestureCallback() {
                                    @Override
                                    public void onSwipeLeft() {

                                    }

                                    @Override
                                    public void onSwipeDown() {
                                        // A swipe down runs the base close(), which notifies the
                                        // host's SurveyEventListener.
                                        close();
                                    }

                                    @Override
                                    public void onSwipeRight() {

                                    }

                                    @Override
                                    public void onSingleTap() {

                                    }

                                    @Override
                                    public void onSwipeUp() {
                                        // A swipe up runs reloadSurvey, which re-shows the survey
                                        // with isReset false.
                                        reloadSurvey();
                                    }
                                })

                );
            }
        }

        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Always returns true, so the container consumes every touch it receives.
        return true;
    }
}
