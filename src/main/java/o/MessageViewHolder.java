package o;

import android.widget.TextView;

/**
 * Holds the view a payment screen shows its error message in (null when the screen has none).
 */
public final class MessageViewHolder {
    public final TextView messageText;

    public MessageViewHolder(TextView messageText) {
        this.messageText = messageText;
    }
}
