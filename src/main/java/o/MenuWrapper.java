package o;

import androidx.databinding.ObservableField;

import com.app.dream11.ui.DreamRecyclerView;

/**
 * Bindable state of a titled list section: whether the section shows, whether its title takes
 * taps, the list's scroll listener and the action a tap on the title confirms.
 */
public final class MenuWrapper {
    /** Runs when the section's title is tapped. */
    public interface ConfirmAction {
        void invoke();
    }

    private final ObservableField<Boolean> visible = new ObservableField<>(true);
    private final ObservableField<Boolean> enabled = new ObservableField<>(true);
    private final DreamRecyclerView.ScrollListener scrollListener;
    private final ConfirmAction clickAction;

    public MenuWrapper(DreamRecyclerView.ScrollListener scrollListener, ConfirmAction clickAction) {
        this.scrollListener = scrollListener;
        this.clickAction = clickAction;
    }

    public ObservableField<Boolean> getVisible() {
        return visible;
    }

    public ObservableField<Boolean> getEnabled() {
        return enabled;
    }

    public DreamRecyclerView.ScrollListener getScrollListener() {
        return scrollListener;
    }

    public ConfirmAction getClickAction() {
        return clickAction;
    }
}
