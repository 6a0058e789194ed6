package common;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import o.GifPlayerVM;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Data-binding base of GifPlayerBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class GifPlayerBinding extends ViewDataBinding {
    public final Dream11GPHMediaView gifMediaView;

    @Bindable
    protected GifPlayerVM mViewModel;

    protected GifPlayerBinding(Object bindingComponent, View root, int localFieldCount, Dream11GPHMediaView gifMediaView) {
        super(bindingComponent, root, localFieldCount);
        this.gifMediaView = gifMediaView;
    }

    public abstract void setViewModel(GifPlayerVM value);

    /** Plays a chat row's GIF/sticker: its media id, height, load listener and touch handling. */
    public void setGifMediaVM(o.GifMediaVM gifMediaVM) {
        setViewModel(gifMediaVM == null ? null : new GifPlayerVM(gifMediaVM.getMediaId() == null ? "" : gifMediaVM.getMediaId(),
                gifMediaVM.getGifHeight(), gifMediaVM.getGifMediaListener(), gifMediaVM.getTouchListener()));
    }

    public GifPlayerVM getViewModel() {
        return mViewModel;
    }
}
