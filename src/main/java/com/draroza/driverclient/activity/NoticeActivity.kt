/*
 * Shows a list of announcements handed over in the launching Intent under the key "list", in a
 * vertical RecyclerView filled by NoticeAdapter.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import com.draroza.driverclient.R
import com.draroza.library.bean.AnnouncementEntity
import app.notice.NoticeAdapter
import java.io.Serializable

class NoticeActivity : BaseActivity() {

   companion object Launcher {
        fun start(context: Context, list: List<AnnouncementEntity>?) {
            val  intent = Intent(context, NoticeActivity::class.java)
            // A null list is replaced by an empty ArrayList, so the extra is always present and
            // the screen opens with an empty list.
            intent.putExtra("list", (list ?: ArrayList<AnnouncementEntity>()) as Serializable)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_notice)
    }

    override fun initData() {

        // Reads back the extra written by start, using the same key.
        val model = intent.getSerializableExtra("list") as MutableList<AnnouncementEntity>
        findViewById<RecyclerView>(R.id.recycler_view).adapter = NoticeAdapter(this,model)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)

    }

}
