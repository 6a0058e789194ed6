/*
 * Android resource ID constants grouped by resource kind, used to look up colors, layouts, strings
 * and views. Each value must match the ID assigned when the resources were packaged; an edited
 * number would resolve to a different resource or to none.
 */
package o;

public final class AuthProviderR {
    /**
     * IDs of color resources.
     */
    public static final class color {
        public static final int black = 2131099706;
        public static final int grey_black = 2131100112;
        public static final int grey_light = 2131100113;
        public static final int purple_200 = 2131100772;
        public static final int purple_500 = 2131100773;
        public static final int purple_700 = 2131100774;
        public static final int teal_200 = 2131100827;
        public static final int teal_700 = 2131100828;
        public static final int white = 2131100877;
    }

    /**
     * IDs of layout files to inflate.
     */
    public static final class layout {
        public static final int auth_layout = 2131558530;
        public static final int toolbar_layout = 2131559016;
    }

    /**
     * IDs of string resources.
     */
    public static final class string {
        public static final int go_back = 2131886789;
        public static final int internet_fail = 2131887058;
        public static final int logging_with_dream11 = 2131887137;
        public static final int login_facing_issues = 2131887244;
        public static final int login_try_again = 2131887245;
        public static final int login_with_dream11 = 2131887246;
        public static final int retry = 2131887582;
        public static final int snap = 2131887630;
    }

    /**
     * IDs of views within the layouts. toolbar_layout appears here and under layout with different
     * values, because view IDs and layout IDs are separate resources.
     */
    public static final class id {
        public static final int dreamErrorText = 2131362391;
        public static final int imageError = 2131362815;
        public static final int loaderText = 2131363202;
        public static final int progress_circular = 2131363442;
        public static final int toolbar = 2131363815;
        public static final int detail_container = 2131362362;
        public static final int genericErrorGroup = 2131362603;
        public static final int ivBack = 2131363039;
        public static final int loaderGroup = 2131363201;
        public static final int retryGeneric = 2131363484;
        public static final int toolbar_layout = 2131363818;
        public static final int tryAgainText = 2131363853;
        public static final int webView = 2131364131;
        public static final int webViewGroup = 2131364132;
    }
}
