/*
 * Shows or hides the soft keyboard through InputMethodManager; the one-argument forms pass the
 * view's own context.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for a view. */
object KeyboardUtils {
    @JvmStatic
    fun showKeyboard(view: View) = showSoftInput(view, view.context)

    @JvmStatic
    fun hideKeyboard(view: View) = hideSoftInput(view, view.context)

    @JvmStatic
    fun showSoftInput(view: View, context: Context?) {
        // The view takes focus first, because showSoftInput acts on the view that holds input
        // focus.
        view.requestFocus()
        // A null context falls back to the view's own.
        val manager = (context ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftInput(view: View, context: Context?) {
        val manager = (context ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding goes through the view's window token, so the view has to be attached to a window.
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
