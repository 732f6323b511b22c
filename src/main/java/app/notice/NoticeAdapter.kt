/*
 * Lists announcement entries in a RecyclerView, one inflated activity_notice_item row per entry
 * showing its time and title. The view holder looks up the three row views once per inflated view,
 * and each bind fills them for a position. Tapping a row opens NoticeDetailsActivity with that
 * entry's content and title.
 */
package app.notice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draroza.driverclient.R
import com.draroza.driverclient.activity.NoticeDetailsActivity
import com.draroza.library.bean.AnnouncementEntity
import app.views.ViewIds

/**
 * The context is kept to start the details screen; the items list is read directly on each call,
 * so changing it needs an adapter notification.
 */
class NoticeAdapter(
    private val context: Context,
    private val items: List<AnnouncementEntity>
) :
    RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>() {

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        val item = items[position]
        holder.timeView.text = item.createTime
        holder.titleView.text = item.title
        // The listener is replaced on every bind, so a recycled row opens the entry it currently
        // shows.
        holder.itemLayout.setOnClickListener {
            NoticeDetailsActivity.start(
                context,
                item.content,
                item.title
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NoticeAdapter.NoticeViewHolder {
        // Passing the parent supplies layout params; attachToRoot is false because RecyclerView
        // attaches rows itself.
        return NoticeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.activity_notice_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class NoticeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(ViewIds.noticeTime)
        val titleView: TextView = itemView.findViewById(ViewIds.noticeTitle)
        val itemLayout: RelativeLayout = itemView.findViewById(ViewIds.noticeItem)
    }
}
