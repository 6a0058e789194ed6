package com.app.dream11.chat;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;

import o.GifBottomSheetBindingImpl;
import o.LayoutChatMessageBinding;

/**
 * The chat module's data binding mapper: the message rows the chat window's item binding names
 * (chat_message_item_*), each bound by the app's binding of the same message view model and views,
 * and the GIF sheet's layout (gif_bottom_sheet), bound as the app's GIF sheet binding. The other rows
 * are the app's message layouts under the chat's names (res/values/layout_rows.xml): a row inflated
 * so carries the app layout's tag and is bound as that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final DataBinderMapper app = new com.app.dream11.DataBinderMapperImpl();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String name;
        if (layoutId == R.layout.chat_message_item_left_text) {
            name = "chat_message_item_left_text";
        } else if (layoutId == R.layout.chat_message_item_right_text) {
            name = "chat_message_item_right_text";
        } else if (layoutId == R.layout.gif_bottom_sheet) {
            name = "gif_bottom_sheet";
        } else {
            int appLayout = view.getTag() instanceof String ? app.getLayoutId((String) view.getTag()) : 0;
            return appLayout != 0 && appLayout != layoutId ? app.getDataBinder(bindingComponent, view, appLayout) : null;
        }
        if (!("layout/" + name + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.gif_bottom_sheet) {
            return new GifBottomSheetBindingImpl(bindingComponent, view);
        }
        return new LayoutChatMessageBinding(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/chat_message_item_left_text_0".equals(tag)) return R.layout.chat_message_item_left_text;
        if ("layout/chat_message_item_right_text_0".equals(tag)) return R.layout.chat_message_item_right_text;
        if ("layout/gif_bottom_sheet_0".equals(tag)) return R.layout.gif_bottom_sheet;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
