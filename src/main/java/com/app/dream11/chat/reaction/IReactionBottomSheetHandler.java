/*
 * Single cancel callback for the reaction bottom sheet.
 */
package com.app.dream11.chat.reaction;

public interface IReactionBottomSheetHandler {
    void onCancelClicked();
}
