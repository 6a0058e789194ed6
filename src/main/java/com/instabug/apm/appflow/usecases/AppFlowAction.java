/*
 * Single-method action that takes a typed parameter and returns an untyped result.
 */
package com.instabug.apm.appflow.usecases;

public interface AppFlowAction<T> {
    Object invoke(T param);
}
