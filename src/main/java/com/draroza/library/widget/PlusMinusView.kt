/*
 * A minus, value and plus control that shows a whole-yuan amount. The buttons change the value by
 * one within 0 to 999, refresh the text and selected states, then report the value through
 * mChangeListener.
 */
package com.draroza.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import databinding.PlusMinusBinding

class PlusMinusView(context: Context?, set: AttributeSet?) :
    LinearLayout(context, set) {
    private lateinit var mBinding: PlusMinusBinding
    /**
     * The buttons keep this within 0..999, but setCurrentValue stores any value unchecked.
     */
    private var value = 0
    var mChangeListener: ((Int) -> Unit)? = null

    init {
        //  自定义布局
        initViews(context)
    }


    fun setCenterListener(listener: View.OnClickListener?) {
        mBinding.tvValue.setOnClickListener(listener)
    }

    fun setChangeListener(listener: ((Int) -> Unit)?) {
        this.mChangeListener = listener
    }

    /**
     * Notifies the listener even when the value is unchanged.
     */
    fun setCurrentValue(value: Int) {
        this.value = value
        refreshDisplay()
        notifyChange()
    }

    private fun initViews(context: Context?) {
        // Inflates with the view's own getContext(), not the nullable constructor parameter.
        val bind = PlusMinusBinding.inflate(LayoutInflater.from(getContext()), this, false)
        this.mBinding = bind
        addView(bind.root)
        refreshDisplay()
        bindClickListeners()
    }

     fun notifyChange() {
         mChangeListener?.invoke(value)
    }

    private fun bindClickListeners() {
        mBinding.btnMinus.setOnClickListener { view ->
            // -1
            decrement()
            // Also runs at a bound, so pressing minus at 0 reports 0 again.
            notifyChange()
        }
        mBinding.btnPlus.setOnClickListener { view ->
            // +1
            increment()
            notifyChange()
        }
    }

    private fun decrement() {
        // At or below 0 the value is forced to 0, which also lifts a negative value set through
        // setCurrentValue.
        if (value <= 0) value = 0 else value--
        refreshDisplay()
    }

    private fun increment() {
        // At or above 999 the value is forced to 999, which also caps a larger value set through
        // setCurrentValue.
        if (value >= 999) value = 999 else value++
        refreshDisplay()
    }

     fun refreshDisplay() {
        mBinding.tvValue.text = "${value}元"
        // At 0 the text and minus button are unselected and plus is selected. At 999 plus becomes
        // unselected.
        mBinding.tvValue.isSelected = value>0
        mBinding.btnMinus.isSelected = value>0
        mBinding.btnPlus.isSelected = value < 999
    }


    companion object {

    }
}
