package com.instabug.library.parse;

/**
 * Reads models back from a stored form such as a database cursor.
 */
public interface Parser<From, To> {
    To parse(From from);
}
