/*
 * Declares the single method through which a component injects HomeFragment's fields.
 */
package sk.bralaren.ccsi.control.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
