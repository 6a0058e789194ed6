package o;

import java.util.List;

/** Receives the target elements that are visible on screen (ElementFinder.filterBindables). */
public interface BindablesCallback {
    void onResult(List<TargetElement> visible);
}
