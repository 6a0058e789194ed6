package com.instabug.library.map;

/**
 * Maps values both ways, e.g. a list of experiments to the stored bytes and back.
 */
public interface TwoWayMapper<From, To> {

    To mapForwards(From from);

    From mapBackwards(To to);
}
