/*
 * Bottom-sheet dialog base that finds a BottomSheetListener when attached and tells it when the
 * sheet is dismissed. The host activity takes priority over the parent fragment. If neither
 * implements the interface, dismissal goes unreported.
 */
package com.alralin.ui.bottomsheets;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import o.BottomSheetListener;

public class BaseBottomSheet extends BottomSheetDialogFragment {
    private BottomSheetListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BottomSheetListener) {
            listener = (BottomSheetListener) context;
        } else if (getParentFragment() instanceof BottomSheetListener) {
            Fragment parentFragment = getParentFragment();
            listener = parentFragment instanceof BottomSheetListener ? (BottomSheetListener) parentFragment : null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        BottomSheetListener current = listener;
        if (current != null) {
            // Passes the sheet itself to the listener.
            current.onBottomSheetDismissed(this);
        }
    }
}
