/*
 * Forwards clicks to ActionBottomSheet.handleActionClick with the sheet given at construction; the
 * clicked view itself is not used.
 */
package shared;

import android.view.View;

import com.alralin.ui.ActionBottomSheet;

public final class ActionBottomSheetClickListener implements View.OnClickListener {
	public final ActionBottomSheet bottomSheet;

	public ActionBottomSheetClickListener(ActionBottomSheet sheet) {
		super();
		bottomSheet = sheet;
	}

	@Override
	public final void onClick(View view) {
		ActionBottomSheet.handleActionClick(bottomSheet);
	}
}
