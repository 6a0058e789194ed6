package o;

/** A message sent over a SocketWrapper. */
public interface SocketPayload {
}
