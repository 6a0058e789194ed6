package o;

/**
 * Runs a piece of JavaScript in the screen's page.
 */
public interface JsEvaluator {
    void evaluate(String javaScript);
}
