/*
 * Control outcome, passed back unchanged in the dialogs' fragment results.
 */
package sk.bralaren.ccsi.control.ui.control

enum class ControlType {
    OK,
    NOK
}
