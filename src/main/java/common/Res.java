/*
 * Mirrors six font string ids from the generated R under a nested class named string, so callers
 * write Res.string.D11Font_Bold and the like; both private constructors stop instantiation.
 */
package common;

/**
 * Resource ids the RN view managers use, read from the generated R.
 */
public final class Res {
    private Res() {
    }

    public static final class string {
        public static final int D11Font_Bold = R.string.D11Font_Bold;
        public static final int D11Font_Regular = R.string.D11Font_Regular;
        public static final int D11Font_Trim = R.string.D11Font_Trim;
        public static final int D11Font_Trim_Bold = R.string.D11Font_Trim_Bold;
        public static final int D11Font_Trim_Medium = R.string.D11Font_Trim_Medium;
        public static final int D11Font_Trim_SemiBold = R.string.D11Font_Trim_SemiBold;

        private string() {
        }
    }
}
