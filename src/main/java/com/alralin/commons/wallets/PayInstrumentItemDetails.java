/*
 * Declares four String getters an implementer supplies for one payment item's display: icon URL,
 * title, subtitle and other info.
 */
package com.alralin.commons.wallets;

public abstract interface PayInstrumentItemDetails
{
  public abstract String getIconUrl();

  public abstract String getOtherInfo();

  public abstract String getSubtitle();

  public abstract String getTitle();
}
