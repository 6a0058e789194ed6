/*
 * Names three retry policies, LINEAR, INCREMENTAL and QUADRATIC, in that declared order.
 */
package com.dream.sports.pluggermodule.network.retry;

public enum NetworkRetrialPolicy {
    LINEAR,

    INCREMENTAL,

    QUADRATIC;
}
