package o;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Creates a new mutable instance of the given message.
 */
final class MutableInstanceCreator implements NotificationCompat$Action$Extender {
  @Override
  public Object apply(Object defaultValue) {
    // Throws ClassCastException if the argument is not a GeneratedMessageLite.
    return ((GeneratedMessageLite) defaultValue).newMutableInstance();
  }
}
