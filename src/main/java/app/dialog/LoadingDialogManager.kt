/*
 * Shows and hides one non-cancelable loading dialog per manager. The dialog is built on the first
 * showDialog and reused after that to update its message. A null or empty message hides the text
 * view instead of showing blank text. The back key and a what-0 message sent to DismissHandler
 * both lead to dismissDialog, which also drops the dialog so the next showDialog builds a new one.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.res.Ids
import app.res.Layouts
import java.lang.ref.WeakReference

/*
   加载进度条对话框
* */

class LoadingDialogManager(private val context: Context) {
    private var dialog: Dialog? = null
    private var layoutRes: Int = Layouts.loadingDialog
    private var messageView: TextView? = null

    fun dismissDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }
    fun showDialog(msg: String?) {
        if (dialog != null) {
            if (TextUtils.isEmpty(msg)) {
                messageView!!.visibility = View.GONE
            } else {
                messageView!!.visibility = View.VISIBLE
                messageView!!.text = msg
            }
        } else {
            dialog = AlertDialog.Builder(context)
                .create()
            // show runs before setContentView so the AlertDialog has set up its own content first;
            // the custom layout then replaces it.
            dialog?.show()
            dialog?.setCancelable(false) // 用户不可取消对话框
            val window = dialog?.window
            window!!.setContentView(layoutRes)
            //去掉对话框默认的样式，例如白色的背景
            window.setBackgroundDrawable(BitmapDrawable())
            //去掉背景变暗
            window.setDimAmount(0f)
            messageView = (window.findViewById<View>(Ids.loadingMessage) as TextView)
            if (TextUtils.isEmpty(msg)) {
                messageView!!.visibility = View.GONE
            } else {
                messageView!!.visibility = View.VISIBLE
                messageView!!.text = msg
            }
            // The listener returns false, so the key is not consumed; with the dialog
            // non-cancelable, only dismissDialog closes it.
            dialog?.setOnKeyListener { di, i, event ->
                if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    dismissDialog()
                }
                false
            }
        }
    }
    /**
     * Holds the manager weakly so a queued message does not keep it alive; it runs on the looper
     * of the thread that constructs it.
     */
    internal class DismissHandler(progressDialogs: LoadingDialogManager) : Handler() {
        private var managerRef: WeakReference<LoadingDialogManager>

        init {
            managerRef = WeakReference(progressDialogs)
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == 0 && managerRef.get()!!.dialog != null && managerRef.get()!!.dialog!!.isShowing) {
                managerRef.get()!!.dismissDialog()
            }
        }
    }

    init {
        DismissHandler(this)
    }
}
