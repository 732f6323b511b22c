/*
 * Displays one notice: start passes its title and content as Intent extras, and initData reads
 * them back with the same keys into the title bar and the content view.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.activity.BaseActivity
import com.draroza.driverclient.R
import com.draroza.library.utils.TitlebarView

class NoticeDetailsActivity : BaseActivity() {

    companion object Launcher {
        fun start(context: Context, content: String, title: String) {
            val  intent = Intent(context, NoticeDetailsActivity::class.java)
            intent.putExtra("content", content)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_notice_details)
    }

    override fun initData() {

        // A missing extra yields null for either key.
        findViewById<TitlebarView>(R.id.titlebar).setTitle(intent.getStringExtra("title"))
        findViewById<TextView>(R.id.tv_content).text = intent.getStringExtra("content")
    }

}
