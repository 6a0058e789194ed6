/*
 * Dispatches a React Native event through the event dispatcher of the UIManagerModule in the given
 * ReactContext. A missing module is turned into a descriptive checked Exception that is thrown
 * without a throws clause.
 */
package o;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import kotlin.jvm.internal.Intrinsics;

public final class GestureEventSender {
    public static final void sendEvent(ReactContext reactContext, Event<?> event) {
        Intrinsics.checkNotNullParameter(reactContext, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            NativeModule nativeModule = reactContext.getNativeModule(UIManagerModule.class);
            // checkNotNull throws NullPointerException when the module is absent, and the catch
            // below turns it into the described Exception. A NullPointerException raised while
            // dispatching is handled the same way.
            Intrinsics.checkNotNull(nativeModule);
            ((UIManagerModule) nativeModule).getEventDispatcher().dispatchEvent(event);
        } catch (NullPointerException e) {
            throw sneakyThrow(new Exception("Couldn't get an instance of UIManagerModule. Gesture Handler is unable to send an event.", (Throwable) e));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
