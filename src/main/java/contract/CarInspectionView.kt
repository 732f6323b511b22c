/*
 * Contract through which the inspection presenter reads the form's inputs (VIN, description, photo
 * paths, plan) and reports back the VIN lookup result and a finished upload.
 */
package contract

import app.activity.BaseView
import com.draroza.library.bean.FindCarByVinEntity

/** The vehicle inspection form, as CarInspectionPresenter drives it. */
interface CarInspectionView : BaseView<Any> {
    fun getVinCode(): String

    fun getDescription(): String

    fun getFrontImagePath(): String

    fun getBehindImagePath(): String

    fun getVinImagePath(): String

    fun getPlanId(): String

    fun getPickedPaths(): List<String>

    fun onVinChecked(car: FindCarByVinEntity?)

    fun onUploadSuccess()
}
