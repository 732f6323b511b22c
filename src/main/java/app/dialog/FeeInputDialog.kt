/*
 * Shows a numeric fee-entry dialog whose input gains focus, moves its cursor to the end and raises
 * the soft keyboard shortly after being built. Text edits strip leading zeros, and tapping the
 * label hides the keyboard, passes the text (or "0" when empty) to the input listener and
 * dismisses. The companion keeps one shared instance plus the last context given, which the
 * keyboard helpers use. dismiss clears the instance, and obtain replaces it when its owner
 * activity is finishing or destroyed.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import app.res.Drawables
import app.res.Styles
import app.util.KeyboardUtils
import com.draroza.library.databinding.DialogFeeInputBinding
import com.draroza.library.network.RxUtil
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as o_2
import io.reactivex.disposables.Disposable as b

/**
 * Single shared fee-entry dialog. Get it through obtain, which keeps one instance until dismiss
 * clears it or its activity is gone.
 */
class FeeInputDialog private constructor(context: Context) : Dialog(context) {
    //跟dialogview绑定
    private val binding: DialogFeeInputBinding = DialogFeeInputBinding
        .inflate(layoutInflater)
    companion object Factory{
        //作为自身类实例
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: FeeInputDialog? = null
        //伴生对象中上下文必须使用静态变量
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        // The dialog is built with the first context passed. Later calls while it exists only
        // replace appContext, which the keyboard helpers use, unless its activity is gone.
        fun obtain(context: Context): FeeInputDialog? {
            // appContext is replaced on every call, even when the existing dialog is returned, so
            // keyboard calls use the most recent context.
            appContext = context
            val owner = instance?.ownerActivity
            // Only a dialog built from an Activity has an owner; one built from another context is
            // never dropped by this check.
            if (owner != null && (owner.isFinishing || owner.isDestroyed)) {
                instance = null
            }
            if (instance == null) {
                synchronized(FeeInputDialog::class.java) {
                    if (instance == null)
                        instance = FeeInputDialog(context)
                }
            }
            return instance
        }
    }
    //确定输入的时候的回调的callback
    private var inputListener: ((feeText: String) -> Unit)? = null
    //移动光标的延时任务
    private var selectionTask: b? = null
    //显示键盘的延迟任务
    private var showKeyboardTask: b? = null
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // Recording the owner activity is what lets obtain detect a finished activity and rebuild.
        if (context is Activity) setOwnerActivity(context)
        initViews()
    }
    //销毁对话框
    override fun dismiss() {
        super.dismiss()
        instance = null
    }
    //初始化输入框和按钮
    private fun initViews() {
        //仅允许输入数字
        binding.priceInput.inputType = EditorInfo.TYPE_CLASS_NUMBER
        //输入框获取焦点
        binding.priceInput.requestFocus()
        //一个移动光标的任务 立即执行
        selectionTask = o_2.timer(0,TimeUnit.MILLISECONDS)
            .compose(RxUtil.applySchedulers())
            .subscribe(::moveCursorToEnd)
        //一个弹出键盘的任务 延迟100ms执行
        showKeyboardTask = o_2.timer(100,TimeUnit.MILLISECONDS)
            .compose(RxUtil.applySchedulers())
            .subscribe(::showKeyboard)
        //跟按钮label_view绑定一个需要确认输入内容的监听器
        binding.labelView.setOnClickListener(::onConfirmClick)
        //输入多位时去掉开头的0
        binding.priceInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                //第一位为0时，自动将0去掉
                //将被输入文本文本更改
                if(s?.length!!>1&&s?.indexOf('0')==0)
                    {
                        // setText calls afterTextChanged again, so zeros are stripped one at a
                        // time until the text no longer starts with 0 or is one character long:
                        // "007" becomes "07", then "7", while a lone "0" stays.
                        binding.priceInput.setText(s?.subSequence(1,s.length)?.toString())
                        //保证显示在最右边
                        binding.priceInput.setSelection(binding.priceInput.length())
                    }
            }

        })
     }
    //弹出键盘
    private fun showKeyboard(l: Long) {
        // Runs once from the 100 ms timer, then disposes and clears its own subscription.
        KeyboardUtils.showSoftInput(binding.priceInput, appContext)
        showKeyboardTask?.dispose()
        showKeyboardTask = null
    }
    //移动光标到最右边的需要的编辑区域
    private fun moveCursorToEnd(l: Long) {
        // The 0 ms timer runs this once; afterwards it disposes and clears its own subscription.
        binding.priceInput.setSelection(binding.priceInput.length())
        selectionTask?.dispose()
        selectionTask = null
    }
    fun setOnInputListener(l : (feeText : String) ->Unit) = apply { inputListener = l }
    fun setTitleAndPrice(title : String,price: String) = apply {
        binding.setTitle(title)
        binding.setPrice(price)
    }
    private fun onConfirmClick(view:View){
        //获得输入文本
        val feeText: String = binding.priceInput.text.toString()
        //关闭键盘
        KeyboardUtils.hideSoftInput(binding.priceInput, appContext)
        // An empty field is reported as "0". The listener runs before dismiss, so it still sees
        // this dialog as the shared instance.
        if(feeText.isEmpty()){
            this.inputListener?.invoke("0")
            dismiss()
        } else{
                this.inputListener?.invoke(feeText)
                dismiss()
         }
     }
    fun showCentered(){
        //弹窗动画
        window!!.setWindowAnimations(Styles.dialogAnimation)
        //窗口背景颜色
        window!!.setBackgroundDrawableResource(Drawables.dialogBackground)
        //获取实例
        val lp: WindowManager.LayoutParams = window!!.attributes
        //宽度占满屏幕
        lp.width=WindowManager.LayoutParams.MATCH_PARENT
        // The window spans the full width and wraps its content in height.
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT
        //窗口居中
        lp.gravity = Gravity.CENTER
        //应用样式
        window!!.attributes=lp
        //弹出对话框
        show()
    }
}
