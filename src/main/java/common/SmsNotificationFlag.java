/*
 * Wraps an int with value-based equality. The hash code is the int itself, so equal flags always
 * have equal hashes.
 */
package common;

public final class SmsNotificationFlag {
    private final int value;

    public SmsNotificationFlag(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmsNotificationFlag)) {
            return false;
        }
        if (this.value != ((SmsNotificationFlag) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Prints the wrapped int inside the label shown.
        return "_Allow_Sms_Notification_Int__(value=" + this.value + ')';
    }
}
