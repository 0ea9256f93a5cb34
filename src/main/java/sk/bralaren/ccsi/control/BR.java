/*
 * Holds data binding variable ids: 0 for _all, 1 for view.
 */
package sk.bralaren.ccsi.control;

public class BR {
    public static final int _all = 0;
    public static final int view = 1;
}
