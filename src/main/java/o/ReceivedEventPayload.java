/*
 * Marker subtype of Payload that adds no members.
 */
package o;

public interface ReceivedEventPayload extends Payload {
}
