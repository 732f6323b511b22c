package app.view

import app.activity.BaseView
import com.draroza.library.bean.SystemMsgEntity

/** The system messages list, as SystemMsgPresenter drives it (one page at a time). */
interface SystemMsgView : BaseView<Any> {
    fun getPage(): Int

    fun onMsgLoaded(data: SystemMsgEntity?)
}
