package o;

import com.facebook.GraphRequest;

/**
 * Applies changes to a {@link GraphRequest}.
 */
public interface RequestModifier {
    /**
     * Nothing is returned, so changes must be made on the passed request.
     */
    void applyTo(GraphRequest graphRequest);
}
