/*
 * React Native view manager delegate that adds no behavior: its constructor and setProperty pass
 * straight to BaseViewManagerDelegate, so every property is handled by the base delegate.
 */
package o;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class ViewManagerDelegateAdapter<T extends View, U extends BaseViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public ViewManagerDelegateAdapter(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, Object value) {
        super.setProperty(view, propName, value);
    }
}
