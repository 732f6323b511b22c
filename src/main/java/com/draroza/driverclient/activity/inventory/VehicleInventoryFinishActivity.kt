/*
 * Shows a fixed completion screen whose back button closes it. start launches it without extras,
 * initData does nothing, and views are looked up once and cached by id.
 */
package com.draroza.driverclient.activity.inventory

import android.content.Context
import android.content.Intent
import android.view.View
import app.activity.BaseActivity
import com.draroza.driverclient.R
import com.ruffian.library.widget.RTextView
import ids.ViewIds

class VehicleInventoryFinishActivity : BaseActivity() {

    companion object Launcher {

        fun start(context: Context) {
            context.startActivity(Intent(context, VehicleInventoryFinishActivity::class.java))
        }

    }

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * A missing id returns null, is not cached, and would make the cast in initListener throw.
     */
    private fun getChildView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    override fun initView() {
        setContentView(R.layout.activity_vehicle_inventory_finish)
        setStatusBarStyle(true)
    }

    override fun initListener() {
        (getChildView(ViewIds.backButton) as RTextView).setOnClickListener { finish() }
    }

    override fun initData() {
    }

}
