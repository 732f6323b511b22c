/*
 * An edit box that calls a listener when a delete key event reaches onKeyDown;
 * setNoticeListenerListener sets that one listener, and a later call replaces it. The input
 * connection given to the keyboard wraps the default one and passes key events on to it. When
 * there is no default connection, it returns null.
 */
package com.draroza.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/** One box of the code input: tells its listener when backspace is pressed. */
class MyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private var noticeListener: (() -> Unit)? = null

    fun setNoticeListenerListener(listener: () -> Unit) {
        noticeListener = listener
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The listener runs before super handles the key, so the box still holds its text at that
        // moment.
        if (keyCode == KeyEvent.KEYCODE_DEL) noticeListener?.invoke()
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(connection, true) {
            override fun sendKeyEvent(event: KeyEvent): Boolean {
                return super.sendKeyEvent(event)
            }
        }
    }
}
