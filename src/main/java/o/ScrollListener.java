/*
 * Supplies a network retry policy together with a delay as a long.
 */
package o;

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;

public interface ScrollListener {

    NetworkRetrialPolicy policy();

    long delay();
}
