/*
 * Enum of three payment outcome constants: SUCCESS, FAIL and CANCELLED.
 */
package com.alralin.analytics;

public enum PaymentStatus {
  SUCCESS,
  FAIL,
  CANCELLED;

}
