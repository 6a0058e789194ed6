/*
 * Marker interface that adds no members to the raw Map type.
 */
package o;

import java.util.Map;

public interface ViewTransitionController extends Map {

}
