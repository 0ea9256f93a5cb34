/*
 * Declares an empty public class with no fields or methods.
 */
package sk.bralaren.ccsi.control;

public class DataBindingTriggerClass {
}
