package com.instabug.library.invocation;

/**
 * The invocation manager as seen by screen-capture callbacks: a detected capture asks it whether
 * an invocation was requested.
 */
public interface InvocationManagerContract {
    boolean getInvocationRequested();
}
