/*
 * React Native package that registers one native module, a RemoteComponentModule bound to the
 * React application context, and no view managers.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.talrodex.RemoteComponentModule;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class RemoteComponentPackage implements ReactPackage {
    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactApplicationContext) {
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
        // No custom views are exposed, so the list is empty.
        return CollectionsKt.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
        // A new module is created each time React asks for the native modules.
        return CollectionsKt.listOf(new RemoteComponentModule(reactApplicationContext));
    }
}
