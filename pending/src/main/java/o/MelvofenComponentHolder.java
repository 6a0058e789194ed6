/*
 * Keeps one process-wide component in a static field: init builds it from a PluggerModule that
 * wraps the context and config, and getComponent hands it back. getComponent throws an
 * uninitialized-property exception until init or setComponent has run, so either must be called
 * before any read.
 */
package o;

import android.content.Context;

import com.dream.sports.pluggermodule.di.PluggerModule;
import kotlin.jvm.internal.Intrinsics;

public final class MelvofenComponentHolder {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Shared by every caller, and setComponent overwrites it without a check, so a second init
     * replaces the earlier component.
     */
    public static getCachedDrawable component;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static getCachedDrawable getComponent() {
            getCachedDrawable cachedComponent = MelvofenComponentHolder.component;
            if (cachedComponent != null) {
                return cachedComponent;
            }
            // Throws because the component has not been set yet
            Intrinsics.throwUninitializedPropertyAccessException("daggerMelvofenComponent");
            return null;
        }

        public static void setComponent(getCachedDrawable newComponent) {
            MelvofenComponentHolder.component = newComponent;
        }

        public static void init(Context context, ResourceManagerInternal$VdcInflateDelegate melvofenConfig) {
            setComponent(isVectorDrawable.values().valueOf(new PluggerModule(context, melvofenConfig)).valueOf());
        }
    }
}
