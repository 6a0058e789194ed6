package com.instabug.library.map;

/**
 * Turns one model shape into another (model to JSON, to ContentValues, to cache rows ...).
 */
public interface Mapper<From, To> {
    To map(From from);
}
