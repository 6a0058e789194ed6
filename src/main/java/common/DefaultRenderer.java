package common;

import o.Renderer;

/**
 * The renderer used unless another is set: draws nothing of its own.
 */
public class DefaultRenderer implements Renderer {
}
