package o;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.talrodex.RemoteComponentModule;

import java.util.List;

/**
 * Registers one native module and no view managers with the React bridge.
 */
public final class RemoteComponentPackage implements putNumber {
    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Throws if the context is null, naming the parameter "reactContext" in the error.
        setBackgroundTintList.Instrument(reactApplicationContext, "reactContext");
        return MotionEventCompat.Instrument();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        setBackgroundTintList.Instrument(reactApplicationContext, "reactContext");
        // The new module is built per call, so each call yields a fresh instance bound to the
        // given context.
        return MotionEventCompat.$values(new RemoteComponentModule(reactApplicationContext));
    }
}
