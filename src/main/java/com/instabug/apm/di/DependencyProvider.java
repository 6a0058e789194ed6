package com.instabug.apm.di;

/**
 * Supplies one dependency of the APM service locators on demand.
 */
public interface DependencyProvider<T> {
    T invoke();
}
