package o;

/**
 * An analytics event payload: its property map (toMap), with the event's name under
 * "eventName".
 */
public interface EventPayload extends app.AnalyticsEvent {
}
