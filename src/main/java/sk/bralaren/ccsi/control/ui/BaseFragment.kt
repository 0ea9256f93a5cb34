/*
 * Base class that gives fragments shared helpers: hiding and showing the soft keyboard,
 * one-at-a-time toast and snackbar messages, a digits-only check and an analytics event log. The
 * toast and snackbar fields keep the last message shown, so each new call first cancels or
 * dismisses it. firebaseAnalytics and progressDialog are lateinit, so a subclass must assign them
 * before firebaseLog runs or before the dialog is used. The photo, note and object-id fields start
 * as false, false and null for subclasses to set.
 */
package sk.bralaren.ccsi.control.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import sk.bralaren.ccsi.control.R

open class BaseFragment : Fragment() {

    protected lateinit var firebaseAnalytics: FirebaseAnalytics
    protected lateinit var progressDialog: ProgressDialog
    private var dialog: DialogFragment? = null
    protected var toast: Toast? = null
    protected var snackbar: Snackbar? = null

    protected var controlsPhotoEnabled: Boolean = false
    protected var controlsNoteEnabled: Boolean = false
    protected var objectId: Int? = null

    interface BaseFragmentListener {
        fun showProgressDialog(context: Context?)
        fun closeProgressDialog()
    }

    companion object {
        const val KEY_USER_NUMBER = "userNumber"
        const val KEY_CONTROL_NUMBER = "trolleyId"
        const val KEY_CONTROLS = "controls"
        const val KEY_CONTROLS_PHOTO_ENABLED = "controlsPhotoEnabled"
        const val KEY_CONTROLS_NOTE_ENABLED = "controlsNoteEnabled"
        const val KEY_OBJECT_ID = "objectId"
    }

    /**
     * Uses the window token of the given view; requireActivity throws if the fragment is not
     * attached.
     */
    open fun hideKeyboard(rootView: View) {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    /**
     * Works only when context is an Activity. It sets the window to keep the keyboard hidden, then
     * closes the keyboard for the focused view if that view has a window token. A null or
     * non-Activity context fails the cast, and the exception is caught and printed, so the call
     * then does nothing.
     */
    open fun hideKeyboard(context: Context?) {
        try {
            (context as Activity).window
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            if (context.getCurrentFocus() != null && context.getCurrentFocus()!!
                    .getWindowToken() != null
            ) {
                val inputManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    context.getCurrentFocus()!!.getWindowToken(),
                    0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showKeyboard(context: Context) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This toggles rather than shows, so if the keyboard is already up this call can hide it.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    protected open fun showToast(resourceId: Int) {
        // Cancelling the previous toast makes rapid calls replace the message instead of queueing
        // behind it.
        if (toast != null) toast!!.cancel()
        toast = Toast.makeText(context, resourceId, Toast.LENGTH_SHORT)
        toast!!.show()
    }

    protected open fun showSnackBar(resourceId: Int, textColor: Int) {

        if (snackbar != null)
            snackbar!!.dismiss()
        // requireView throws when the fragment has no view. textColor is a color resource id, not
        // a color value, because it is resolved through resources.getColor.
        snackbar = Snackbar.make(requireView(), resourceId, Snackbar.LENGTH_LONG)
        val view = snackbar!!.view
        val tv = view.findViewById<TextView>(R.id.snackbar_text)
        tv.setTextColor(resources.getColor(textColor))
        snackbar!!.show()
    }

    protected open fun showSnackBar(message: String, textColor: Int) {

        if (snackbar != null)
            snackbar!!.dismiss()
        snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
        val view = snackbar!!.view
        val tv = view.findViewById<TextView>(R.id.snackbar_text)
        tv.setTextColor(resources.getColor(textColor))
        snackbar!!.show()
    }

    fun isNumber(s: String?): Boolean {
        // True only for one or more ASCII digits: "042" passes, while null, "", "-5" and "1.5"
        // fail.
        return if (s.isNullOrEmpty()) false else s.matches("\\d+".toRegex())
    }

    /**
     * Sends a SELECT_ITEM event with the three strings as item id, item name and content type.
     * firebaseAnalytics must be initialised first or this throws.
     */
    open fun firebaseLog(eventId: String?, eventName: String?, eventResponse: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, eventId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, eventResponse)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }
}
