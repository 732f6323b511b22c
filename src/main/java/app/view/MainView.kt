package app.view

import app.activity.BaseView
import com.draroza.library.bean.AnnouncementEntity
import com.draroza.library.bean.DriverInfoEntity
import com.draroza.library.bean.VersionUpdateEntity

/**
 * The main screen as OrderSocketPresenter sees it: driver info, notices, pushed orders, the health photo upload
 * and the version check.
 */
interface MainView : BaseView<Any> {
    var imagePath: String

    fun onDriverInfoLoaded(driverInfo: DriverInfoEntity?)

    fun onAnnouncements(announcementEntities: Collection<AnnouncementEntity>?)

    fun onOrderPop(orderId: Int?, isDistribute: Boolean, isRedistribute: Boolean, loops: Int?, loopCnt: Int?)

    fun onUploadSuccess()

    fun onVersionLoaded(entity: VersionUpdateEntity?)
}
