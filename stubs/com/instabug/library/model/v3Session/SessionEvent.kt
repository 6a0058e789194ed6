// Stand-in for Instabug's v3 SessionEvent (SDK code, not served): what happens to a v3 session.
package com.instabug.library.model.v3Session

import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogData

sealed class SessionEvent {
    class Start(val isManual: Boolean = false) : SessionEvent()

    class Stop(val isManual: Boolean = false) : SessionEvent()

    class EnterForeground(val isColdLaunch: Boolean = false) : SessionEvent()

    class EnterBackground(val isKilled: Boolean = false) : SessionEvent()

    class RatingDialogDetection(val data: RatingDialogData) : SessionEvent()
}
