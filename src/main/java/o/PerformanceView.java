package o;

/**
 * A view whose draws are reported for performance tracking under a description label.
 */
public interface PerformanceView {
    void setPerformanceDescriptionLabel(String desc);
}
