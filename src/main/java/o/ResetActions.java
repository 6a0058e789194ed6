package o;

/** Reset actions shared by screens with a reset button. */
public final class ResetActions {
    private ResetActions() {
    }

    public static void onReset(ResettableScreen screen) {
        screen.reset();
    }
}
