/*
 * Flattening joins a list of lists into one list, keeping element order.
 */
package com.dream.sports.pluggermodule.base

fun <T> List<List<T>>.flattenToList() = this.flatten()
