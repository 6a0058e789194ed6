package app;

/**
 * An analytics event that is sent to the trackers as it is; its properties come from
 * {@link AnalyticsEvent#getProperties()}.
 */
public interface TrackableEvent extends AnalyticsEvent {
}
