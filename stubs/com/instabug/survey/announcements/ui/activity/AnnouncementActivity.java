// Stand-in for Instabug's AnnouncementActivity (SDK code, not served): shows the "announcement" extra's
// title with a close button; closing ends the prompt (announcement no longer showing, next prompt
// released).
package com.instabug.survey.announcements.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.PresentationManager;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.common.SurveyDisplayManager;

public class AnnouncementActivity extends FragmentActivity {
    public static final String KEY_ANNOUNCEMENT = "announcement";

    private Announcement announcement;
    private boolean ended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        announcement = (Announcement) getIntent().getSerializableExtra(KEY_ANNOUNCEMENT);
        // The sheet holds only the title and a Close button, unlike the SDK's announcement screen,
        // which also renders the announcement's own content and action buttons.
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(announcement != null ? announcement.getTitle() : null);
        sheet.addView(title);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> closeAnnouncement());
        sheet.addView(close);
        setContentView(sheet);
    }

    public Announcement getAnnouncement() {
        return announcement;
    }

    @Override
    public void onBackPressed() {
        closeAnnouncement();
    }

    public void closeAnnouncement() {
        if (ended) return;
        ended = true;
        SurveyDisplayManager.getInstance().setAnnouncementShowing(false);
        PresentationManager.getInstance().release();
        finish();
    }
}
