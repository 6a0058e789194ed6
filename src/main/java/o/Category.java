/*
 * Marker interface that adds no members to those inherited from BaseCategory.
 */
package o;

public interface Category extends BaseCategory {
}
