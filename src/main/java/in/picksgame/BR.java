package in.picksgame;

/**
 * Bindable ids as the code under this package name passes them to setVariable; each is the id the
 * binding class behind the call accepts.
 */
public class BR {
    public static final int _all = 0;

    /** Player preview rows: PreviewPlayerBindingImpl takes PreviewPlayerInfo under 53. */
    public static final int data = 53;

    /** Reaction "view all" sheet: ReactionViewAllBottomSheetBindingImpl takes its view model under 92. */
    public static final int viewState = 92;
}
