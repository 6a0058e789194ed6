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
    public final LinearLayout valueOf;
    public final CircularImageView values;
    public final CustomTextView Instrument;

    @Bindable
    protected ChatMessageVM InstrumentAction;

    protected WorkerThread(Object bindingComponent, View root, int localFieldCount, LinearLayout valueOf, CircularImageView values, CustomTextView Instrument) {
        super(bindingComponent, root, localFieldCount);
        this.valueOf = valueOf;
        this.values = values;
        this.Instrument = Instrument;
    }

    public abstract void setChatMessageVM(ChatMessageVM value);

    public ChatMessageVM getChatMessageVM() {
        return InstrumentAction;
    }
}
