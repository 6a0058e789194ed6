/*
 * Receives a submitted rating's result, score, flag and selected tags.
 */
package o;

import java.util.List;

public interface RatingCallback {
    void onRatingSubmitted(String result, Integer rating, Boolean bool, List<String> selectedTags);
}
