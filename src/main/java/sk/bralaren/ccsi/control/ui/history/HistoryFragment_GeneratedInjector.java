/*
 * Declares the single method through which a component injects HistoryFragment's fields.
 */
package sk.bralaren.ccsi.control.ui.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
