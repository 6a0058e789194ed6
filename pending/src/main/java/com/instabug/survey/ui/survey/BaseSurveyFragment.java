/*
 * Shared behavior for the full-screen and partial survey step fragments. onCreate takes the survey
 * from a hosting SurveyActivity before calling super.onCreate, and initViews then finds the
 * question text, shadow and dialog container views and adjusts them for accessibility and
 * right-to-left layouts. showSurvey picks a sheet type from the survey's questions, then swaps a
 * fresh ProgressSurveyFragment into the fragment container. reloadSurvey and close both work on
 * the stored survey and do nothing while it is null. onDestroy releases the shared GestureHelper.
 */
package com.instabug.survey.ui.survey;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SheetType;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyEventListener;
import com.instabug.survey.ui.gestures.GestureHelper;
import com.instabug.survey.ui.survey.rateus.NpsRateUsFragment;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;

/**
 * Represents base fragment used for
 * 1. full screen surveys
 * 2. partial surveys
 *
 * Has common functionalities between full screen and partial surveys
 *
 */
public abstract class BaseSurveyFragment extends InstabugBaseFragment implements View.OnClickListener, GestureHelper.TouchListener {
    /**
     * Set in onCreate only when the host is a SurveyActivity; otherwise it stays null, and
     * reloadSurvey, close and the description update then return early.
     */
    public Survey survey;
    /**
     * Read by updateQuestionDescription to find the question's position in the survey; no
     * description is written while it is null.
     */
    public Question currentQuestion;
    public TextView questionText;
    public View shadowView;
    public RelativeLayout dialogContainer;
    /**
     * Stored through setListener; it receives the per-type answer callbacks.
     */
    public SurveyQuestionListener listener;
    /**
     * Decides whether initViews rotates the root view for right-to-left locales; only non-partial
     * fragments are rotated.
     */
    public abstract boolean isPartialSurvey();

    /**
     * Shows passed survey
     * @param survey    survey to be shown
     */
    public void showSurvey(Survey survey, boolean isReset) {
        // The sheet-type calls below cast the activity, so the method returns silently unless the
        // host is a SurveyActivity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if(!(activity instanceof SurveyActivity)){
            return ;
        }

        // The sheet type changes only for a survey with at least one question; the fragment swap
        // further down still runs for an empty or null survey.
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            // Survey type 2, or a first question of type 3, keeps the PRIMARY sheet.
            if (survey.getType() == 2 || (survey.getQuestions().get(0)).getType() == 3) {
                ((SurveyActivity) activity).setSheetType(SheetType.PRIMARY, true);

            } else if ((survey.getQuestions().get(0)).getType() == 2) {
                ((SurveyActivity) activity).setSheetType(SheetType.PRIMARY, true);

                // switch to the secondary sheet once a question of another type is found
                boolean hasOtherType = false;
                // For question types [2, 2, 1], the loop stops at the third question and SECONDARY
                // replaces the PRIMARY set just above; for [2, 2] the sheet stays PRIMARY.
                for (Question question : survey.getQuestions()) {
                    if (question.getType() != 2) {
                        hasOtherType = true;
                        break;
                    }
                }
                if (hasOtherType) {
                    ((SurveyActivity) activity).setSheetType(SheetType.SECONDARY, true);
                }
            } else {
                ((SurveyActivity) activity).setSheetType(SheetType.SECONDARY, true);
            }
        }

        // The transaction is committed only while the host is RESUMED, because commit throws
        // IllegalStateException once the activity state has been saved; a paused host gets the
        // sheet type change but no new fragment.
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // Zero enter and exit animations make the swap instant, and replace removes whatever
            // fragment the container held.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, 0)
                    .replace(R.id.instabug_fragment_container, ProgressSurveyFragment.newInstance(survey, isReset))
                    .commit();
        }
    }

    public void setListener(SurveyQuestionListener listener) {
        this.listener = listener;
    }


    @Override
    public void reloadSurvey() {
        if (survey == null) {
            return;
        }
        // A reload passes isReset as false.
        showSurvey(survey, false);
    }

    @Override
    public void close() {
        if (survey == null) {
            return;
        }

        // Only an NPS survey closed from an NpsRateUsFragment reports onNpsRateUsClosed; every
        // other case reports onSurveyClosed. No callback fires when the host is not a
        // SurveyEventListener.
        if (survey.isNPSSurvey() && this instanceof NpsRateUsFragment) {
            if (getActivity() instanceof SurveyEventListener) {
                ((SurveyEventListener) getActivity()).onNpsRateUsClosed(survey);
            }
        } else {
            if (getActivity() instanceof SurveyEventListener) {
                ((SurveyEventListener) getActivity()).onSurveyClosed(survey);
            }
        }
    }

    /**
     * Restricts question text to display only 3 lines when in landscape mode
     */
    public void limitQuestionLines() {
        if(getActivity() == null)
            return;

        // Only landscape sets the limit; portrait leaves the text view's current line count
        // untouched.
        if (questionText != null && OrientationUtils.isInLandscape(getActivity())) {
            questionText.setMaxLines(3);
        }
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        if(getActivity() == null) return;

        if(getActivity() instanceof SurveyActivity)
            ((SurveyActivity)getActivity()).setSurveyViewState(false);

        if(getContext() == null) return;

        // shadowView and dialogContainer are found through the fragment's findViewById, while
        // questionText is searched only inside the passed rootView.
        shadowView = findViewById(R.id.survey_shadow);

        questionText = rootView.findViewById(R.id.instabug_text_view_question);
        dialogContainer = findViewById(R.id.instabug_survey_dialog_container);

        // With TalkBack on, the container is left out of accessibility. setScreenReaderFocusable
        // is gated on API 28 because that is the first level to provide it.
        if(AccessibilityUtils.isTalkbackEnabled()) {
            if (dialogContainer != null) {
                dialogContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                if (Build.VERSION.SDK_INT >= 28) {
                    dialogContainer.setScreenReaderFocusable(false);
                }
            }
        }

        // A full-screen survey in a right-to-left locale rotates its whole root view by 180
        // degrees.
        if (getContext() != null && !isPartialSurvey() && LocaleHelper.isRTL(getContext())) {
            rootView.setRotation(180);
        }

        // RateUsFragment screens stop here and get no question description.
        if (this instanceof RateUsFragment) return;

        updateQuestionDescription(questionText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() == null) return;

        // Only a SurveyActivity host supplies the survey; any other host leaves the field null.
        if(getActivity() instanceof SurveyActivity){
            survey = ((SurveyActivity)getActivity()).getSurvey();
        }

        super.onCreate(savedInstanceState);
    }

    protected void updateQuestionDescription(TextView textView) {
        if (!AccessibilityUtils.isTalkbackEnabled()) return;
        // Needs more than one question. For example, with currentQuestion at index 1 of 3
        // questions the description is formatted with 2, 3 and the question text; a question
        // missing from the list gives indexOf -1, so the position shown is 0.
        if (survey != null && survey.getQuestions().size() > 1 && currentQuestion != null && textView != null) {
            int questionsCount = survey.getQuestions().size();
            int questionPosition = survey.getQuestions().indexOf(currentQuestion);

            textView.setContentDescription(getString(R.string.ibg_surveys_question_order_content_description, questionPosition + 1, questionsCount, currentQuestion.getText()));
        }
    }

    /**
     * Moves accessibility focus to the view, then sends a selected event for it; a null view is
     * ignored.
     */
    public void focusView(View view) {
        if (view != null) {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, new Bundle());
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    @Override
    public void onDestroy() {
        // GestureHelper is released before the fragment's own teardown.
        GestureHelper.release();
        super.onDestroy();
    }

    public abstract String getTitle();
}
