package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.draroza.driverclient.R

/**
 * One list adapter for every data-bound row layout (callers also name it app.adapter.CommonAdapter,
 * recycler.CommonAdapter and app.adapter.SimpleListAdapter): each row binds its item to the layout's "item"
 * variable. A tap on a row reports its position (select and click listeners); in rows that have them, the
 * edit button (item2) and the close icon (iv_close) report to the edit and remove listeners.
 */
open class CommonAdapter<T>(
    val context: Context?,
    val data: List<T>?,
    val layoutId: Int
) : RecyclerView.Adapter<CommonAdapter.BindingHolder>() {

    /** The binding variable id of "item" in the app's layouts. */
    private val itemVariableId = 7

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var clickListener: ((Int, View) -> Unit)? = null
    private var selectListener: ((Int) -> Unit)? = null
    private var editListener: ((Int) -> Unit)? = null
    private var removeListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = { position, _ -> listener.onItemClick(position) }
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        clickListener = { position, _ -> listener(position) }
    }

    fun setOnItemClickListener(listener: (Int, View) -> Unit) {
        clickListener = listener
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        selectListener = listener
    }

    fun setOnItemEditListener(listener: (Int) -> Unit) {
        editListener = listener
    }

    fun setOnItemRemoveListener(listener: (Int) -> Unit) {
        removeListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.setVariable(itemVariableId, data?.get(position))
        holder.binding.executePendingBindings()
        val root = holder.binding.root
        root.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            selectListener?.invoke(at)
            clickListener?.invoke(at, view)
        }
        root.findViewById<View>(R.id.item2)?.setOnClickListener { editListener?.invoke(holder.bindingAdapterPosition) }
        root.findViewById<View>(R.id.iv_close)?.setOnClickListener { removeListener?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = data?.size ?: 0
}
