/*
 * Base for a data-binding class: it holds three views from its layout and the ChatMessageVM
 * variable, whose setter the subclass implements.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Data-binding base of VisibleForTesting: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class WorkerThread extends ViewDataBinding {
    /**
     * Set once by the constructor and never changed afterwards.
     */
    public final LinearLayout $values;
    public final CircularImageView valueOf;
    public final CustomTextView Instrument;

    @Bindable
    protected ChatMessageVM InstrumentAction;

    protected WorkerThread(Object bindingComponent, View root, int localFieldCount, LinearLayout $values, CircularImageView valueOf, CustomTextView Instrument) {
        super(bindingComponent, root, localFieldCount);
        this.$values = $values;
        this.valueOf = valueOf;
        this.Instrument = Instrument;
    }

    public abstract void setChatMessageVM(ChatMessageVM value);

    public ChatMessageVM getChatMessageVM() {
        return InstrumentAction;
    }
}
