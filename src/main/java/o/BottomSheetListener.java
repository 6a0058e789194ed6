package o;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Host of a payment bottom sheet (activity or parent fragment): told when the sheet is dismissed.
 */
public interface BottomSheetListener {
    void onBottomSheetDismissed(BottomSheetDialogFragment bottomSheetDialogFragment);
}
