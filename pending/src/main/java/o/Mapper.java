/*
 * Declares one mapping from a Rating to a Rating, on top of BaseMapper.
 */
package o;

public interface Mapper extends BaseMapper {
   Rating apply(Rating rating);
}
