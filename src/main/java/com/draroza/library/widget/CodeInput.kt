/*
 * A row of six single-digit boxes that together hold one verification code. A TextWatcher on each
 * box moves focus forward when a digit is typed and back when a box is cleared. After each typed
 * digit it checks whether every box is filled and, if so, calls onCodeComplete on the listener.
 * getCode joins the boxes and setText fills them, which runs the same watcher path.
 */
package com.draroza.library.widget

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.draroza.library.utils.NumericUtils

import res.Layouts
import res.ViewIds

/**
 * 验证码输入控件：六个单字符输入框，全部填满时触发 onCodeComplete
 */
class CodeInput(
    context: Context,
    set: AttributeSet?
) : LinearLayout(context, set) {
    /**
     * onCodeComplete has an empty default, so an implementer must supply only onBackspace.
     */
    interface CodeInputListener {

        fun onCodeComplete() {}

        fun onBackspace()
    }
    private var listener: CodeInputListener? = null

    /**
     * Filled in box order by initViews, so an index here matches the CodeTextWatcher index and the
     * position in getCode.
     */
    private val editTexts = mutableListOf<MyEditText>()


    init {
        //  自定义布局
        initViews(context)
    }

    // 所有输入框都已填写时通知 onCodeComplete
    private fun notifyIfFull() {
        // The return inside forEach leaves notifyIfFull itself, so any empty box stops the
        // notification.
        editTexts.forEach {
            if (it.editableText.length < 1) {
                return
            }

        }
        listener?.onCodeComplete()
    }

    private fun initViews(context: Context) {
        // Inflated with attachToRoot false and then added, so the layout root becomes this row's
        // single child.
        val rootView = LayoutInflater.from(context).inflate(Layouts.codeInput, this, false)
        addView(rootView)
        // Cleared before refilling so the list holds exactly the six boxes of this inflation.
        editTexts.clear()
        val ids = intArrayOf(
            ViewIds.codeDigit1, ViewIds.codeDigit2, ViewIds.codeDigit3,
            ViewIds.codeDigit4, ViewIds.codeDigit5, ViewIds.codeDigit6
        )
        for (index in 0 until ids.size) {
            // The cast throws if a layout id does not resolve to a MyEditText.
            val editText = rootView.findViewById<View>(ids[index]) as MyEditText
            editTexts.add(editText)

            // Backspace notice
            editText.setNoticeListenerListener {
                // Ignored until setCodeInputListener supplies a listener.
                listener?.onBackspace()
            }

            // Move focus as digits are typed or deleted
            editText.addTextChangedListener(CodeTextWatcher(index))

            // Keep the cursor at the end on focus
            editText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                if (hasFocus) {
                    val editable = (v as MyEditText).editableText
                    Selection.setSelection(
                        editable,
                        editable.length
                    )
                }
            }
        }

    }

    fun getCode(): String {
        val sb = StringBuilder()
        // Each box is trimmed, so blank boxes add nothing and a partly filled row gives a shorter
        // string.
        for (index in 0 until editTexts.size) {
            sb.append(
                editTexts[index].text.toString().trim { it <= ' ' }
            )
        }
        return sb.toString()
    }

    fun setCodeInputListener(listener: CodeInputListener?) {
        this.listener = listener
    }

    fun setText(str: String) {
        // Rejects input unless it passes NumericUtils.isDigits and has exactly one character per
        // box.
        if (!NumericUtils.isDigits(str)) return
        if (str.length != editTexts.size) return
        val chars = str.toCharArray()
        for (index in chars.indices) {
            // Each setText runs the watcher. Filling box 5 of "123456" finds all boxes full and
            // calls onCodeComplete.
            editTexts[index].setText("${chars[index]}")
        }
    }

    private inner class CodeTextWatcher(private val index: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Clearing any box but the first moves focus back and returns, so a deletion never
            // triggers completion.
            if (index > 0 && s.isEmpty()) {
                // Move to previous
                editTexts[index - 1].requestFocus()
                return
            }
            // The last box keeps focus after its digit, and the notifyIfFull check below still
            // runs.
            if (index < editTexts.size - 1 && s.length == 1) {
                // move to next
                editTexts[index + 1].requestFocus()
            }
            notifyIfFull()

        }
    }

    private fun setInsertionDisabled(editText: EditText) {
        try {
            //TextView extends View
            val editorCursorField = TextView::class.java.getDeclaredField("mEditor")
            editorCursorField.isAccessible = true
            val editor = editorCursorField[editText]
            //Editor extends Object
            val editorClass = Class.forName("android.widget.Editor")
            val mInsertionControllerEnabled = editorClass.getDeclaredField("mInsertionControllerEnabled")
            mInsertionControllerEnabled.isAccessible = true
            mInsertionControllerEnabled[editor] = false
            val mSelectionControllerEnabled = editorClass.getDeclaredField("mSelectionControllerEnabled")
            mSelectionControllerEnabled.isAccessible = true
            mSelectionControllerEnabled[editor] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
