/*
 * Shows a survey as a bottom-sheet dialog, one question page at a time, and decides after each
 * answer which page comes next. create builds the dialog and calls initialize, which stores the
 * study settings and calls setUpQuestions to show page 0, or to dismiss when there is nothing to
 * show. handleAnswer forwards each answer into onQuestionAnswered. That method reads the answered
 * question's logic blocks, may jump, end, redirect, identify a user or track an event, reports the
 * response, and then swaps in the next page or a thank-you view. The fields carry state between
 * these steps, with currentPage holding the page whose view was last added.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Modal.ThankYouView;

public class PlotlineModal extends com.google.android.material.bottomsheet.BottomSheetDialog {

    /**
     * Sent with every response and used to look up the study's campaign data when it completes.
     */
    public String studyId;
    public List<Question> questions;
    public QuestionPage currentPage;
    public internal.AnswerListener questionCallback;
    /**
     * Unboxed once the last question is passed, so initialize must have set it before any answer
     * arrives.
     */
    public Boolean showThankYouView;
    public String thankYouText;
    public Boolean hideWatermark;

    /**
     * The dismiss listener is attached here, so every dismiss path, including dismissSafely,
     * reaches it.
     */
    public PlotlineModal(Context context) {
        super(context, R.style.plotline_modal);
        setContentView(LayoutInflater.from(context).inflate(R.layout.plotline_dialog_layout, null));
        setOnDismissListener(new ModalDismissListener());
    }

    /**
     * Only clears the showing flag on the SDK singleton; it does not dismiss any dialog itself.
     */
    public static void resetModalState() {
        PlotlineSdk.getInstance().setModalShowing(Boolean.FALSE);
    }

    // Builds the button models for the primary style and three secondary styles, skipping invalid ones.
    public static List<ButtonViewModel> buildButtonModels() {
        List<ButtonViewModel> list = new ArrayList<>();
        // Styles are checked in this order. The secondary style appears three times, so a valid
        // secondary style yields three equal models and at most four entries come back.
        for (TextStyle style : Arrays.asList(PlotlineTheme.primaryButtonStyle, PlotlineTheme.secondaryButtonStyle, PlotlineTheme.secondaryButtonStyle, PlotlineTheme.secondaryButtonStyle)) {
            if (style != null) {
                ButtonViewModel buttonViewModel = new ButtonViewModel(style);
                if (buttonViewModel.isValid())
                    list.add(buttonViewModel);
            }
        }
        return list;
    }

    public void setUpQuestions() {
        androidx.core.widget.NestedScrollView scrollableLayout = findViewById(R.id.plotline_scrollview);
        final LinearLayout containerView = findViewById(R.id.ll_dialog_layout);
        containerView.setBackgroundColor(StudyTheme.parseColor(getContext(), StudyTheme.backgroundColor, R.color.plotline_background));
        // A blank page and the callback are created before the empty check, so both are non-null
        // even on the path that dismisses at once.
        currentPage = new QuestionPage();
        questionCallback = new ModalQuestionCallback(this, containerView, scrollableLayout);
        if (questions == null || questions.size() == 0) {
            dismissSafely();
            return;
        }
        currentPage = new QuestionPage(getContext(), 0, questions, questionCallback, hideWatermark);
        // A page without a view cannot be shown, so the dialog is dismissed instead.
        if (currentPage.getView() != null) {
            containerView.addView(currentPage.getView());
            try {
                // 3: expanded
                getBehavior().setState(3);
                // The landscape peek height applies only when the SDK reports a value other than
                // -1 and the device is in landscape; the dp value is converted to pixels and
                // truncated to int. Any exception here is printed and the expanded sheet stays up.
                if (PlotlineSdk.getInstance().getLandscapeHeight() != -1 &&
                        getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    int customPeekHeight = (int) DimensionUtils.dpToPx((float) PlotlineSdk.getInstance().getLandscapeHeight());
                    getBehavior().setPeekHeight(customPeekHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dismissSafely();
        }
    }

    /**
     * Collects each question's image URL, then its options' icon URLs, in list order. Null or
     * empty image URLs are skipped. An icon must be an object with a url string; otherwise the
     * JSONException stops the scan and the URLs gathered so far are returned.
     */
    public static List<String> getImageUrls(List<Question> questionList) {
        List<String> imageUrlList = new ArrayList<>();
        try {
            for (Question question : questionList) {
                if (question.imageUrl != null && !question.imageUrl.isEmpty())
                    imageUrlList.add(question.imageUrl);
                for (int i = 0; i < question.options.length(); i++) {
                    JSONObject anOption = question.options.getJSONObject(i);
                    if (anOption.has("icon") && !anOption.isNull("icon")) {
                        imageUrlList.add(anOption.getJSONObject("icon").getString("url"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imageUrlList;
    }

    /**
     * setUpQuestions reads the fields assigned here, so they are set first and it runs last.
     */
    public void initialize(String studyId, List<Question> list, Boolean thankYouViewConfig, String thankYouText, Boolean hideWatermark) {
        this.studyId = studyId;
        this.questions = list;
        this.showThankYouView = thankYouViewConfig;
        this.thankYouText = thankYouText;
        this.hideWatermark = hideWatermark;
        setUpQuestions();
    }

    public static PlotlineModal create(Context context, String studyId, List<Question> list, Boolean thankYouViewConfig, String thankYouText, Boolean hideWatermark) {
        PlotlineModal plotlineModal = new PlotlineModal(context);
        plotlineModal.initialize(studyId, list, thankYouViewConfig, thankYouText, hideWatermark);
        return plotlineModal;
    }

    /**
     * Any exception from dismiss is printed and swallowed, so every branch can close the dialog
     * without its own guard.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a submit the dialog just closes. Otherwise the next index starts at questionNumber + 1
     * and may change through the logic blocks.
     */
    private void onQuestionAnswered(final LinearLayout containerLayout, final androidx.core.widget.NestedScrollView scrollableLayout, Integer questionNumber, Boolean isSubmitted, List<String> questionIds) {
        if (isSubmitted) {
            dismissSafely();
            return;
        }
        int nextQuestion;
        JSONArray logicBlocks = questions.get(questionNumber).onAction;
        nextQuestion = questionNumber + 1;
        String action = null;
        String target = null;

        // Picks the action of the logic blocks that apply to a submit or to one of the answered ids
        try {
            // Each block names a question id or SUBMIT under action, an effect and a platform. A
            // missing key throws and ends the scan, keeping matches found so far. Later matches
            // overwrite earlier ones, so the last matching block wins. SKIP, TRACK_EVENT,
            // IDENTIFY_USER and ANDROID REDIRECT count only with a target key; END needs none, and
            // a REDIRECT for another platform is ignored.
            for (int i = 0; i < logicBlocks.length(); i++) {
                JSONObject logicBlock = logicBlocks.getJSONObject(i);
                String currentQuestionId = logicBlock.getString("action");
                String actionLogic = logicBlock.getString("effect");
                String platform = logicBlock.getString("platform");
                if (currentQuestionId.equals("SUBMIT")) {
                    if (actionLogic.equals("SKIP") ||
                            actionLogic.equals("TRACK_EVENT") ||
                            actionLogic.equals("IDENTIFY_USER") ||
                            (actionLogic.equals("REDIRECT") &&
                                    platform.equals("ANDROID"))) {
                        if (logicBlock.has("target")) {
                            action = actionLogic;
                            target = logicBlock.getString("target");
                        }
                    } else if (actionLogic.equals("END")) {
                        action = actionLogic;
                    }
                } else {
                    // A block keyed by a question id matches when that id is among the answered
                    // ids; a repeated id applies the same block again with the same outcome.
                    for (String questionId : questionIds) {
                        if (currentQuestionId.equals(questionId)) {
                            if (actionLogic.equals("SKIP") ||
                                    actionLogic.equals("TRACK_EVENT") ||
                                    actionLogic.equals("IDENTIFY_USER") ||
                                    (actionLogic.equals("REDIRECT") &&
                                            platform.equals("ANDROID"))) {
                                if (logicBlock.has("target")) {
                                    action = actionLogic;
                                    target = logicBlock.getString("target");
                                }
                            } else if (actionLogic.equals("END")) {
                                action = actionLogic;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (action != null) {
            // SKIP jumps to the index of the question whose id equals the target, the last one if
            // ids repeat; with no match the default next index stays. Example: ids a, b, c,
            // answering index 0 with SKIP to c gives index 2.
            if (action.equals("SKIP")) {
                if (target != null) {
                    for (Question question : questions) {
                        if (question.questionId.equals(target)) {
                            nextQuestion = questions.indexOf(question);
                        }
                    }
                }
            } else if (action.equals("END")) {
                // END, and REDIRECT with a target, set the index to the list size, which marks the
                // response completed below.
                nextQuestion = questions.size();
            } else if (action.equals("REDIRECT")) {
                if (target != null) {
                    nextQuestion = questions.size();
                }
            } else if (action.equals("IDENTIFY_USER")) {
                if (target != null) {
                    try {
                        PlotlineSdk.identify(new JSONObject(target));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (action.equals("TRACK_EVENT")) {
                if (target != null) {
                    try {
                        JSONObject targetObject = new JSONObject(target);
                        String event = targetObject.getString("eventName");
                        JSONObject properties = new JSONObject();
                        if (targetObject.has("properties")) {
                            properties = targetObject.getJSONObject("properties");
                        }
                        PlotlineSdk.trackEvent(event, properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (!isSubmitted) {
            // Completed only when the next index equals the size. With three questions, answering
            // index 2 without logic gives 3, so true; a SKIP back to index 0 gives false.
            boolean completed = nextQuestion == questions.size();
            JSONArray resultsJson = new JSONArray();
            for (String questionId : questionIds) {
                resultsJson.put(questionId);
            }
            // The answered ids go out as a JSON array together with the id of the question just
            // answered.
            ResponseTracker.sendResponse(studyId, questions.get(questionNumber).questionId, resultsJson, completed);
            if (completed) {
                try {
                    // The completion event merges the study's campaignData with the study id;
                    // campaignData is null when the study is not in the SDK's index. Failures are
                    // printed.
                    StudyData ob = PlotlineSdk.getInstance().studyIndex.studiesById.get(studyId);
                    JSONObject campaignData = ob != null ? ob.json.optJSONObject("campaignData") : null;
                    JSONObject eventProperties = new JSONObject();
                    eventProperties.put("studyId", studyId);
                    PlotlineSdk.trackEvent("Plotline Study Completed", JsonUtils.merge(campaignData, eventProperties));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (action != null) {
            // REDIRECT runs only after the response is sent: dismiss, then open the target as a
            // URI with ACTION_VIEW. If that throws, the exception is printed and flow falls
            // through to the end-of-list branch, since the index already equals the size.
            if (action.equals("REDIRECT")) {
                if (target != null) {
                    try {
                        dismissSafely();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(target));
                        getContext().startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Past the last question: dismiss, or replace the page with a thank-you view built for the
        // last index when showThankYouView is true.
        if (nextQuestion >= questions.size()) {
            if (!showThankYouView) {
                dismissSafely();
            } else {
                containerLayout.removeView(currentPage.getView());
                final ThankYouView thankYouView = new ThankYouView(getContext(), questions.size() - 1, thankYouText, questionCallback, hideWatermark);
                // The fade transition starts before the view is added so that the addition
                // animates.
                TransitionManager.beginDelayedTransition(containerLayout, new Fade(Fade.IN));
                containerLayout.addView(thankYouView);
            }
        } else {
            // The old page view is removed, the next page is built, and the scroll view is reset
            // to the top; a page without a view closes the dialog.
            containerLayout.removeView(currentPage.getView());
            currentPage = new QuestionPage(getContext(), nextQuestion, questions, questionCallback, hideWatermark);
            TransitionManager.beginDelayedTransition(containerLayout, new Fade(Fade.IN));
            if (currentPage.getView() != null) {
                containerLayout.addView(currentPage.getView());
                try {
                    scrollableLayout.scrollTo(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dismissSafely();
            }
        }
    }

    /**
     * Static bridge to the private handler; the raw list is passed on unchecked as the answered
     * question ids.
     */
    public static void handleAnswer(PlotlineModal plotlineModal, LinearLayout linearLayout, androidx.core.widget.NestedScrollView nestedScrollView, Integer num, Boolean bool, List list) {
        plotlineModal.onQuestionAnswered(linearLayout, nestedScrollView, num, bool, list);
    }
}
