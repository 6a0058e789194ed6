/*
 * Three layouts for showing instruments: drill-down, vertical list, horizontal list.
 */
package com.alralin.commons.pay_instrument;

public enum InstrumentViewType {
    DRILL_DOWN, VERTICAL_LIST, HORIZONTAL_LIST
}
