/*
 * Bottom sheet that shows a generic list of menu items in a RecyclerView. The caller must call
 * setItems before the view is created: setItems builds the adapter and item binding, and
 * onViewCreated gives that adapter and a linear layout manager to the inflated RecyclerView. If
 * setItems has not run by then, the RecyclerView receives a null adapter.
 */
package com.app.dream11.social.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.core.layoutmanagers.Dream11NPALinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import o.PopupMenuBottomSheetBinding;

public class PopupMenuBottomSheet<T> extends BottomSheetDialogFragment {
    private PopupMenuBottomSheetBinding binding;
    private BindingRecyclerViewAdapter<T> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = DataBindingUtil.inflate(inflater,
                2131559030, container, false);
        // If inflation yields no binding, no root view is returned.
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * Each call replaces the adapter field with a new adapter. Only onViewCreated attaches the
     * field to the RecyclerView, so a call made after that point does not reach the list on
     * screen. The list cast is unchecked.
     */
    public final void setItems(List<? extends T> list, ItemBinding<T> itemBinding) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        adapter = new BindingRecyclerViewAdapter<>();
        adapter.setItems((List<T>) list);
        BindingRecyclerViewAdapter<T> popupMenuAdapter = adapter;
        if (popupMenuAdapter != null) {
            popupMenuAdapter.setItemBinding(itemBinding);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads binding.recyclerView again before each step because binding may be null if
        // inflation produced nothing.
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new Dream11NPALinearLayoutManager(getContext()));
        }
        RecyclerView recyclerView1 = binding != null ? binding.recyclerView : null;
        if (recyclerView1 != null) {
            recyclerView1.setAdapter(adapter);
        }
    }

}
