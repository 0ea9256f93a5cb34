/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package sk.bralaren.ccsi.control;

public final class ControlApplication_ComponentTreeDeps {
}
