package o;

/**
 * Default method bodies for getDouble. Each one delegates to ValueInfo.Instrument or getInt.values
 * after null-checking its arguments by name.
 */
public interface getDouble<L> extends ValueInfo<OnnxJavaType<? extends Object, ? extends L>, L>, getInt<L> {

    public final class DefaultImpls {
        public static <L, A> OnnxMap<L, A> $values(L l) {
            return OnnxJavaType$1.InstrumentAction(l);
        }

        /**
         * Suspending variant: continuation is the coroutine continuation, and an Object is
         * returned so the coroutine can suspend.
         */
        public static <L, F, A> Object $values(getDouble<L> self, ValueInfo<F, Throwable> valueInfo, getParentForAccessibility<? super VelocityTrackerCompat<? super A>, ? extends Object> function, VelocityTrackerCompat<? super OnnxJavaType<? extends F, ? extends A>> continuation) {
            return ValueInfo.Instrument.$values(self, valueInfo, function, continuation);
        }

        /**
         * Discards the value, keeping only the left context and a unit result.
         */
        public static <L, A> OnnxJavaType<OnnxJavaType<Object, L>, lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper> $values(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$void) {
            setBackgroundTintList.$values($this$void, "$this$void");
            return ValueInfo.Instrument.InstrumentAction(self, $this$void);
        }

        /**
         * Invariant map: f maps forward and g maps back; both are required.
         */
        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, B> $values(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$imap, getParentForAccessibility<? super A, ? extends B> f, getParentForAccessibility<? super B, ? extends A> g) {
            setBackgroundTintList.$values($this$imap, "$this$imap");
            setBackgroundTintList.$values(f, "f");
            setBackgroundTintList.$values(g, "g");
            return ValueInfo.Instrument.values(self, $this$imap, f, g);
        }

        /**
         * Widens A to its supertype B without changing the value.
         */
        public static <L, B, A extends B> OnnxJavaType<OnnxJavaType<Object, L>, B> Instrument(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$widen) {
            setBackgroundTintList.$values($this$widen, "$this$widen");
            return ValueInfo.Instrument.valueOf(self, $this$widen);
        }

        /**
         * Pairs the constant b on the left of each value.
         */
        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, initialiseAPIBase<B, A>> Instrument(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$tupleLeft, B b) {
            setBackgroundTintList.$values($this$tupleLeft, "$this$tupleLeft");
            return ValueInfo.Instrument.valueOf(self, $this$tupleLeft, b);
        }

        public static <L, A, B> OnnxMap<L, B> Instrument(OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$map, getParentForAccessibility<? super A, ? extends B> f) {
            setBackgroundTintList.$values($this$map, "$this$map");
            setBackgroundTintList.$values(f, "f");
            return getInt.values.InstrumentAction($this$map, f);
        }

        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, A> InstrumentAction(getDouble<L> self, A a, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends B> fb) {
            setBackgroundTintList.$values(fb, "fb");
            return ValueInfo.Instrument.InstrumentAction(self, a, fb);
        }

        /**
         * Replaces every value with the constant b.
         */
        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, B> InstrumentAction(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$mapConst, B b) {
            setBackgroundTintList.$values($this$mapConst, "$this$mapConst");
            return ValueInfo.Instrument.InstrumentAction(self, $this$mapConst, b);
        }

        /**
         * onError turns any throwable raised by function into the left type L.
         */
        public static <L, A> Object valueOf(getDouble<L> self, getParentForAccessibility<? super Throwable, ? extends L> onError, getParentForAccessibility<? super VelocityTrackerCompat<? super A>, ? extends Object> function, VelocityTrackerCompat<? super OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A>> continuation) {
            return ValueInfo.Instrument.InstrumentAction(self, onError, function, continuation);
        }

        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, initialiseAPIBase<A, B>> valueOf(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$fproduct, getParentForAccessibility<? super A, ? extends B> f) {
            setBackgroundTintList.$values($this$fproduct, "$this$fproduct");
            setBackgroundTintList.$values(f, "f");
            return ValueInfo.Instrument.values(self, $this$fproduct, f);
        }

        public static <L, A> OnnxMap<L, A> valueOf(A a) {
            return getInt.values.valueOf(a);
        }

        /**
         * Applies wrapped functions ff to wrapped values.
         */
        public static <L, A, B> OnnxMap<L, B> valueOf(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$ap, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends getParentForAccessibility<? super A, ? extends B>> ff) {
            setBackgroundTintList.$values($this$ap, "$this$ap");
            setBackgroundTintList.$values(ff, "ff");
            return getInt.values.$values($this$ap, ff);
        }

        /**
         * Lazy variant of ap; ff is wrapped in getDoubleValues and evaluated only when needed.
         */
        public static <L, A, B> getDoubleValues<OnnxJavaType<OnnxJavaType<Object, L>, B>> valueOf(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$apEval, getDoubleValues<? extends OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends getParentForAccessibility<? super A, ? extends B>>> ff) {
            setBackgroundTintList.$values($this$apEval, "$this$apEval");
            setBackgroundTintList.$values(ff, "ff");
            return getInt.values.valueOf($this$apEval, ff);
        }

        public static <L, A> OnnxJavaType<OnnxJavaType<Object, L>, lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper> values(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$unit) {
            setBackgroundTintList.$values($this$unit, "$this$unit");
            return ValueInfo.Instrument.Instrument(self, $this$unit);
        }

        /**
         * Pairs the constant b on the right of each value.
         */
        public static <L, A, B> OnnxJavaType<OnnxJavaType<Object, L>, initialiseAPIBase<A, B>> values(getDouble<L> self, OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A> $this$tupleRight, B b) {
            setBackgroundTintList.$values($this$tupleRight, "$this$tupleRight");
            return ValueInfo.Instrument.values(self, $this$tupleRight, b);
        }

        /**
         * Lifts f into a function over wrapped values.
         */
        public static <L, A, B> getParentForAccessibility<OnnxJavaType<? extends OnnxJavaType<Object, ? extends L>, ? extends A>, OnnxJavaType<OnnxJavaType<Object, L>, B>> values(getDouble<L> self, getParentForAccessibility<? super A, ? extends B> f) {
            setBackgroundTintList.$values(f, "f");
            return ValueInfo.Instrument.Instrument(self, f);
        }
    }
}
