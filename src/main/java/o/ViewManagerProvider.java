package o;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collection;

/**
 * Lists view manager names for a React context and creates the view manager matching a given name.
 */
public interface ViewManagerProvider {
    Collection<String> getViewManagerNames(ReactApplicationContext reactApplicationContext);
    ViewManager createViewManager(ReactApplicationContext reactApplicationContext, String str);
}
