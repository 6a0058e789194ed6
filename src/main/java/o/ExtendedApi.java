/*
 * Extends BaseApi without adding any members.
 */
package o;

public interface ExtendedApi extends BaseApi {
}
