package o;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** Dialog that shows a study's questions one after another, then an optional thank-you text. */
public class StudyDialog extends Dialog {
    private final String studyId;
    private final List<StudyQuestion> questions;
    private final boolean showThankYou;
    private final String thankYouText;
    private final LinearLayout content;
    private int index;

    private StudyDialog(Activity activity, String studyId, List<StudyQuestion> questions, boolean showThankYou,
                        String thankYouText, boolean cancelable) {
        super(activity);
        this.studyId = studyId;
        this.questions = questions;
        this.showThankYou = showThankYou;
        this.thankYouText = thankYouText;
        setCancelable(cancelable);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
        showQuestion();
    }

    public static StudyDialog create(Activity activity, String studyId, List<StudyQuestion> questions,
                                     Boolean showThankYou, String thankYouText, Boolean cancelable) {
        return new StudyDialog(activity, studyId, questions, Boolean.TRUE.equals(showThankYou), thankYouText,
                Boolean.TRUE.equals(cancelable));
    }

    private void showQuestion() {
        content.removeAllViews();
        if (index >= questions.size()) {
            if (showThankYou) {
                TextView thanks = new TextView(getContext());
                thanks.setText(thankYouText);
                content.addView(thanks);
            } else {
                dismiss();
            }
            return;
        }
        StudyQuestion question = questions.get(index);
        TextView text = new TextView(getContext());
        text.setText(question.text);
        content.addView(text);
        for (String option : question.options) {
            Button button = new Button(getContext());
            button.setText(option);
            button.setOnClickListener(v -> {
                ActivityUtils.trackEvent("study_answer", ActivityUtils.props("studyId", studyId,
                        "questionId", question.id, "answer", option), getContext());
                index++;
                showQuestion();
            });
            content.addView(button);
        }
    }
}
