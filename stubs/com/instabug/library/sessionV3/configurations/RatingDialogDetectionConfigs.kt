// Stand-in for Instabug's RatingDialogDetectionConfigs (SDK code, not served): the rating-dialog switch.
package com.instabug.library.sessionV3.configurations

interface RatingDialogDetectionConfigs {
    var isEnabled: Boolean
}
