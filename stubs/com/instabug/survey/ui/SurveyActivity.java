// Stand-in for Instabug's SurveyActivity (SDK code, not served): the survey screen opened by
// SurveyDisplayTask. It lists the "survey" extra's questions in a plain sheet with Submit and Dismiss
// buttons; either one ends the prompt (survey no longer showing, next prompt released) and closes it.
package com.instabug.survey.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.PresentationManager;
import com.instabug.survey.cache.SurveyCache;
import com.instabug.survey.common.SurveyDisplayManager;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;

public class SurveyActivity extends FragmentActivity {
    public static final String KEY_SURVEY = "survey";

    private Survey survey;
    private SheetType sheetType = SheetType.PARTIAL;
    private boolean ended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        survey = (Survey) getIntent().getSerializableExtra(KEY_SURVEY);
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // Each question becomes a plain text row with nothing to answer with, unlike the SDK's
        // survey screen, which gives each question its own answer input.
        if (survey != null) {
            for (Question question : survey.getQuestions()) {
                TextView text = new TextView(this);
                text.setText(question.getTitle());
                sheet.addView(text);
            }
        }
        Button submit = new Button(this);
        submit.setText("Submit");
        submit.setOnClickListener(v -> onSurveySubmitted());
        sheet.addView(submit);
        Button dismiss = new Button(this);
        dismiss.setText("Dismiss");
        dismiss.setOnClickListener(v -> onSurveyDismissed());
        sheet.addView(dismiss);
        setContentView(sheet);
    }

    public Survey getSurvey() {
        return survey;
    }

    public SheetType getSheetType() {
        return sheetType;
    }

    public void setSheetType(SheetType sheetType) {
        this.sheetType = sheetType;
    }

    /**
     * Marks the survey answered even though this stub collects no answers, whereas the SDK's
     * screen submits the answers the user gave.
     */
    public void onSurveySubmitted() {
        if (survey != null) {
            survey.setAnswered(true);
            SurveyCache.insertOrUpdate(survey);
        }
        endPrompt();
    }

    public void onSurveyDismissed() {
        if (survey != null) {
            survey.addDismissEvent();
            SurveyCache.insertOrUpdate(survey);
        }
        endPrompt();
    }

    @Override
    public void onBackPressed() {
        onSurveyDismissed();
    }

    private void endPrompt() {
        if (ended) return;
        ended = true;
        SurveyDisplayManager.getInstance().setSurveyShowing(false);
        PresentationManager.getInstance().release();
        finish();
    }
}
