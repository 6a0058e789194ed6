/*
 * Builds three shared SparseBooleanArrayKt$valueIterator$1 values when the class is initialized.
 * Each is made by handing getWaterfallInsets a Callable whose call() returns the INSTANCE of its
 * own nested holder class. The JVM initializes a class on first use, so a holder's instance comes
 * into being only when its task's getInstance first runs. The three public accessors each pass one
 * stored value back through a getWaterfallInsets method.
 */
package o;

import java.util.concurrent.Callable;

public final class createDisplayCutout {
    static final SparseBooleanArrayKt$valueIterator$1 emptyIteratorProvider;
    static final SparseBooleanArrayKt$valueIterator$1 sharedProvider;
    static final SparseBooleanArrayKt$valueIterator$1 valueProvider;

    static {
        // Built through getWaterfallInsets.values, the same method the $values accessor later
        // applies to this field again.
        emptyIteratorProvider = getWaterfallInsets.values(new EmptyIteratorTask());
        // Built through getWaterfallInsets.$values, while the Instrument accessor reads it back
        // through valueOf instead.
        valueProvider = getWaterfallInsets.$values(new ValueTask());
        // Built and later read through the same getWaterfallInsets.Instrument method, with
        // SharedTask supplying the DisplayCompat held by SharedHolder.
        sharedProvider = getWaterfallInsets.Instrument(new SharedTask());
        // Called for their side effects; the results are not kept.
        isCurrentModeTheLargestMode.InstrumentAction();
        // No field keeps this result, so StaticInitHolder is reached only through the
        // StaticInitTask handed over here.
        getWaterfallInsets.InstrumentAction(new StaticInitTask());
    }

    public static SparseBooleanArrayKt$valueIterator$1 $values() {
        return getWaterfallInsets.values(emptyIteratorProvider);
    }

    public static SparseBooleanArrayKt$valueIterator$1 Instrument() {
        return getWaterfallInsets.valueOf(valueProvider);
    }

    public static SparseBooleanArrayKt$valueIterator$1 InstrumentAction() {
        return getWaterfallInsets.Instrument(sharedProvider);
    }

    // Each holder creates its instance on first access.
    abstract static class ValueHolder {
        /**
         * The JVM runs this initializer at most once, even when several threads read it first at
         * the same time, so every caller gets the same object.
         */
        static final SparseBooleanArrayKt$valueIterator$1 INSTANCE = new ContentInfoCompat$Compat31Impl();
    }

    static final class ValueTask implements Callable {
        public static SparseBooleanArrayKt$valueIterator$1 getInstance() {
            return ValueHolder.INSTANCE;
        }

        @Override
        public Object call() {
            return getInstance();
        }
    }

    static final class SharedTask implements Callable {
        public static SparseBooleanArrayKt$valueIterator$1 getInstance() {
            return SharedHolder.INSTANCE;
        }

        @Override
        public Object call() {
            return getInstance();
        }
    }

    abstract static class SharedHolder {
        static final SparseBooleanArrayKt$valueIterator$1 INSTANCE = new DisplayCompat();
    }

    abstract static class StaticInitHolder {
        static final SparseBooleanArrayKt$valueIterator$1 INSTANCE = new getCurrentDisplaySizeFromWorkarounds();
    }

    static final class StaticInitTask implements Callable {
        public static SparseBooleanArrayKt$valueIterator$1 getInstance() {
            return StaticInitHolder.INSTANCE;
        }

        @Override
        public Object call() {
            return getInstance();
        }
    }

    abstract static class EmptyIteratorHolder {
        static final SparseBooleanArrayKt$valueIterator$1 INSTANCE = new isSonyBravia4kTv();
    }

    static final class EmptyIteratorTask implements Callable {
        public static SparseBooleanArrayKt$valueIterator$1 getInstance() {
            return EmptyIteratorHolder.INSTANCE;
        }

        @Override
        public Object call() {
            return getInstance();
        }
    }
}
