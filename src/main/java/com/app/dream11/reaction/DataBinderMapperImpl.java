/*
 * Maps the reaction overlay layout to its binding class for androidx data binding. getLayoutId
 * turns a root view's tag into the layout id, and getDataBinder checks that tag again before it
 * builds an EventReactionOverlayBinding. Any other layout, a multi-root inflation or a variable id
 * lookup gets null or 0, so this mapper leaves it unhandled.
 */
package com.app.dream11.reaction;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;
import com.app.dream11.reaction.databinding.EventReactionOverlayBinding;

/** The reaction views module's data binding mapper: its one layout, the reaction overlay. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Tag the inflated overlay root must carry; getLayoutId and getDataBinder both compare against
     * it, so the two stay in step only while they share this constant.
     */
    private static final String OVERLAY_TAG = "layout/event_reaction_overlay_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any layout id other than the overlay gets null, meaning this mapper does not bind it.
        if (layoutId != R.layout.event_reaction_overlay) {
            return null;
        }
        // A root with the overlay id but a different tag throws instead of binding the wrong view;
        // a null tag also throws, since equals on the constant gives false.
        if (!OVERLAY_TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for event_reaction_overlay is invalid. Received: " + view.getTag());
        }
        return new EventReactionOverlayBinding(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, meaning no layout.
        return OVERLAY_TAG.equals(tag) ? R.layout.event_reaction_overlay : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
