/*
 * Click listener that keeps a bottom sheet and forwards each click, whatever view was clicked, to
 * the sheet's static onSheetClick.
 */
package o;

import android.view.View;

import com.alralin.ui.bottomsheets.DPayBottomSheet;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final DPayBottomSheet sheet;

    public BottomSheetClickListener(DPayBottomSheet dPayBottomSheet) {
        this.sheet = dPayBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DPayBottomSheet.onSheetClick(this.sheet);
    }
}
