/*
 * Contract supplying SelectionStrategy instances through newSelectStrategy.
 */
package o;

public interface SelectStrategyProvider {
	SelectionStrategy newSelectStrategy();
}
