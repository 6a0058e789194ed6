package common;

/**
 * What the action dialog shows and whom it tells: the argument formatted into its message, the
 * arguments handed back with the primary and secondary clicks, and the listener of its buttons.
 */
public class ActionDialogState {
    public interface Listener {
        void onPrimaryClick(String argument);

        void onSecondaryClick(String argument);

        void onCloseClick();
    }

    private final String messageArgument;
    private final String primaryArgument;
    private final String secondaryArgument;
    private final Listener listener;

    public ActionDialogState(String messageArgument, String primaryArgument, String secondaryArgument, Listener listener) {
        this.messageArgument = messageArgument;
        this.primaryArgument = primaryArgument;
        this.secondaryArgument = secondaryArgument;
        this.listener = listener;
    }

    public String getMessageArgument() {
        return messageArgument;
    }

    public String getPrimaryArgument() {
        return primaryArgument;
    }

    public String getSecondaryArgument() {
        return secondaryArgument;
    }

    public Listener getListener() {
        return listener;
    }
}
