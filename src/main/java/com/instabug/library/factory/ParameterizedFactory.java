package com.instabug.library.factory;

/**
 * Creates an object from one parameter.
 */
public interface ParameterizedFactory<T, P> {
    T create(P param);
}
