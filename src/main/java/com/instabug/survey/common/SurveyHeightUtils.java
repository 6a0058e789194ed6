/*
 * Computes a survey sheet height in pixels as a percentage of display height, chosen by sheet
 * type, tablet or phone and orientation, then scaled by the system font scale.
 */
package com.instabug.survey.common;

import android.app.Activity;

import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.DisplayUtils;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.ui.SheetType;

public abstract class SurveyHeightUtils {

    public static int getSheetHeight(Activity context, SheetType sheetType) {
        int screenHeight = DisplayUtils.getDisplayHeightInPx(context);
        int height;
        // Percentages: PRIMARY tablet 60 landscape, 45 portrait, phone 75 or 52; SECONDARY tablet
        // 80, phone 95 or 88; any other type landscape tablet 40, phone 45, portrait tablet 25,
        // phone 38.
        switch (sheetType) {
            case PRIMARY:
                if (InstabugDeviceProperties.isTablet(context)) {
                    if (OrientationUtils.isInLandscape(context)) {
                        height = 60;
                    } else {
                        height = 45;
                    }
                } else {
                    height = OrientationUtils.isInLandscape(context) ? 75 : 52;
                }
                break;
            case SECONDARY:
                if (InstabugDeviceProperties.isTablet(context)) {
                    height = 80;
                } else {
                    height = OrientationUtils.isInLandscape(context) ? 95 : 88;
                }
                break;
            default:
                if (OrientationUtils.isInLandscape(context)) {
                    if (InstabugDeviceProperties.isTablet(context)) {
                        height = 40;
                    } else {
                        height = 45;
                    }
                } else {
                    height = InstabugDeviceProperties.isTablet(context) ? 25 : 38;
                }
                break;
        }
        // The percentage is taken in integer math first, then scaled by fontScale and truncated: a
        // 2000px portrait phone PRIMARY gives 2000*52/100 = 1040, times 1.3 = 1352. A scale above
        // 1 can make the result exceed the display height.
        return (int) (screenHeight * height / 100 * context.getResources().getConfiguration().fontScale);
    }
}
