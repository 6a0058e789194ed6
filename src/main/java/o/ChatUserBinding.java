/*
 * Abstract data-binding base whose bindable chatUser field holds the IChatUser that generated
 * bindings expose.
 */
package o;

import android.view.View;

import com.app.dream11.chat.interfaces.IChatUser;

public abstract class ChatUserBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected IChatUser chatUser;

    protected ChatUserBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
