/*
 * Screen contract the presenter drives: closing the screen and showing a prepared announcement.
 */
package com.instabug.survey.announcements.ui.fragment.whatsnew;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.announcements.models.WhatsNewAnnouncement;

public interface WhatsNewView extends BaseContract.View {
    void closeView();

    void showAnnouncement(WhatsNewAnnouncement whatsNewAnnouncement);
}
