package common;

import o.ReactHostHolder;

/**
 * Gives the React host the app's screens render from.
 */
public interface ReactHostProvider {
    ReactHostHolder getReactHost();
}
