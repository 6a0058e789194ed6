/*
 * Holds view state for a theme choice. This includes a listener supplied at construction, the
 * selected value, an observable connection status and an observable enabled flag. The selected
 * value starts as an empty string and enabled starts as true, while connection status starts with
 * no value. The two observable fields are exposed directly for data binding and have no setters,
 * so callers change them in place.
 */
package o;

import com.app.dream11.social.SocialHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeState
{
    private final Listener listener;
    private androidx.databinding.ObservableField<SocialHelper.ConnectionStatus> connectionStatus;
    private androidx.databinding.ObservableField<Boolean> enabled;
    private String selected;
    
    public ThemeState(final Listener listener) {
        // Kotlin's parameter check rejects a null listener at construction.
        Intrinsics.checkNotNullParameter(listener, "mHandler");
        this.listener = listener;
        this.selected = "";
        this.connectionStatus = new androidx.databinding.ObservableField<SocialHelper.ConnectionStatus>();
        this.enabled = new androidx.databinding.ObservableField<Boolean>(true);
    }
    
    public final Listener getListener() {
        return this.listener;
    }
    
    public final androidx.databinding.ObservableField<SocialHelper.ConnectionStatus> getConnectionStatus() {
        return this.connectionStatus;
    }
    
    public final void setSelected(final String selected) {
        // A null selection is rejected, so getSelected never returns null.
        Intrinsics.checkNotNullParameter(selected, "<set-?>");
        this.selected = selected;
    }
    
    public final String getSelected() {
        return this.selected;
    }
    
    public final androidx.databinding.ObservableField<Boolean> getEnabled() {
        return this.enabled;
    }
    
    public interface Listener
    {
        void onThemeChanged(final ThemeState state);
    }
}
