/*
 * Supplies strings and a Context through a WeakReference, so the Context is never held strongly.
 * Most getters forward to createTintFilter. Those that need the Context return an empty string, or
 * null in Instrument, once the referent has been cleared, while HaptikSDK$a throws instead.
 * getOsRelease finds the name of the running SDK level by reflection.
 */
package o;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class createDrawableIfNeeded implements checkVectorDrawableSetup {
    private WeakReference<Context> contextRef;

    public createDrawableIfNeeded(WeakReference<Context> applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // Runs before contextRef is set; its result is not kept.
        setUpdateListener.valueOf((accessibilityHeadingProperty) WindowInsetsAnimationCompat$Impl30.values(null, 1));
        this.contextRef = applicationContext;
    }

    @Override
    public String $values() {
        return "Sample";
    }

    @Override
    public Context Instrument() {
        // A cleared reference gives null here rather than an exception; otherwise the referent's
        // application context is returned.
        Context context = this.contextRef.get();
        if (context == null) {
            return null;
        }
        return context.getApplicationContext();
    }

    @Override
    public String invoke() {
        return createTintFilter.values();
    }

    @Override
    public String values() {
        return createTintFilter.Instrument();
    }

    @Override
    public String InstrumentAction() {
        return createTintFilter.InstrumentAction();
    }

    @Override
    public String HaptikSDK$c() {
        return createTintFilter.$values();
    }

    @Override
    public String HaptikSDK$d() {
        Context context = this.contextRef.get();
        String result;
        if (context == null) {
            result = null;
        } else {
            result = createTintFilter.Instrument(context);
        }
        // Both a cleared Context and a null from createTintFilter become "", so callers never see
        // null.
        return result == null ? "" : result;
    }

    @Override
    public String getOsRelease() {
        Field[] fields = Build.VERSION_CODES.class.getFields();
        Intrinsics.checkNotNullExpressionValue(fields, "fields");
        // Looks up the VERSION_CODES constant that matches the running SDK level.
        for (Field field : fields) {
            String name = field.getName();
            int value;
            try {
                // For a static field the object argument is ignored, so any object works; a
                // constant that is not an int makes getInt throw IllegalArgumentException, caught
                // below.
                value = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                value = -1;
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                value = -1;
            } catch (NullPointerException e3) {
                e3.printStackTrace();
                value = -1;
            }
            // -1 never equals a real SDK level, so failed reads are skipped; on SDK_INT 30 the
            // first field read as 30 is returned, and if none matches the loop ends and the
            // release string is used.
            if (value == Build.VERSION.SDK_INT) {
                return name;
            }
        }
        return Build.VERSION.RELEASE;
    }

    @Override
    public String TemplateStorageManager$storage$2() {
        return createTintFilter.values();
    }

    @Override
    public String valueOf() {
        Context context = this.contextRef.get();
        if (context != null) {
            return createTintFilter.$values(context);
        }
        return "";
    }

    @Override
    public boolean HaptikSDK$a() {
        Object obj = this.contextRef.get();
        // Kotlin's checkNotNull throws NullPointerException when the Context has been collected,
        // unlike the other getters here.
        Intrinsics.checkNotNull(obj);
        Intrinsics.checkNotNullExpressionValue(obj, "context.get()!!");
        return createTintFilter.InstrumentAction((Context) obj);
    }

    @Override
    public String getAppLabel() {
        Context context = this.contextRef.get();
        if (context == null) {
            return "";
        }
        return createTintFilter.values(context);
    }
}
