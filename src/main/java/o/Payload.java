package o;

/** The data part of an event that is sent or received. */
public interface Payload {
}
