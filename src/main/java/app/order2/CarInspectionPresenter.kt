/*
 * Drives a car inspection screen: it checks a VIN against a plan and submits an inspection record
 * after uploading photos. submitInspection builds one Rx chain that uploads the front photo, then
 * the rear photo, then whichever of the picked inspection photos and the VIN photo exist, and
 * finally saves the record. Each step stores the ids returned by the previous upload in one of the
 * four id fields. buildInspectionParams reads all four when the save is built, so the save has to
 * come last in the chain. Loading is shown when the chain is subscribed and hidden when it ends.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DriverSessionStore
import com.draroza.library.AppPage
import com.draroza.library.bean.UploadCarImageEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.JsonRequestBodies
import com.draroza.library.utils.Logger
import com.draroza.library.utils.ToastManager
import contract.CarInspectionView
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class CarInspectionPresenter(val mOrderApi: DriverApi, val mView: CarInspectionView) :
    BasePresenter() {
    /**
     * 各类图片上传后返回的id
     */
    private var checkRecordImages = ""
    /**
     * All four start empty, and buildInspectionParams sends any field that no step has filled as
     * an empty string.
     */
    private var vinImages = ""
    private var headImages = ""
    private var tailImages = ""

    fun findCarByVin() {
        // Posts vinCode and planId as a JSON body and passes the response to onVinChecked, showing
        // the loading view while it runs.
        requestManager.add(
        mOrderApi.findCarByVin(
            JsonRequestBodies.toJsonBody(
                hashMapOf(
                    "vinCode" to mView.getVinCode(),
                    "planId" to mView.getPlanId()
                )
            )
        )
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }
            .subscribe { mView.onVinChecked(it) })

    }

    /**
     * 提交巡检
     */
    fun submitInspection() {
        // Front and rear photos are both required; a missing path shows a toast and returns before
        // any request or analytics event.
        if (mView.getFrontImagePath().isNullOrEmpty()) {
            ToastManager.getInstance().showToastText ("请上传车头照片")
            return
        }
        if (mView.getBehindImagePath().isNullOrEmpty()) {
            ToastManager.getInstance().showToastText ("请上传车尾照片")
            return
        }
        // Only the front photo goes in this upload. Its ids reach uploadHeadImagesThenTail, which
        // stores them as headImages and uploads the rear photo, so result emits the rear upload's
        // response.
        val result = mOrderApi.uploadCarImages (
            buildImageParts(mutableListOf(mView.getFrontImagePath()))
        )
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
        .flatMap { uploadHeadImagesThenTail (it) }
        // The branch is chosen by whether any picked inspection paths and a VIN photo path exist,
        // and every branch ends in saveCarCheckRecord.
        val submitResult = when {
            /**
             * 巡检 > 0，VIN码 > 0
             */
            mView.getPickedPaths().isNotEmpty() and mView.getVinImagePath().isNotEmpty() -> {
                // The rear ids go to tailImages. The picked photos are uploaded and stored as
                // checkRecordImages, then the VIN photo is uploaded and stored as vinImages before
                // the save.
                result.flatMap { uploadTailThenCheck (it) }
                    .flatMap { uploadCheckThenVin (it) }
                    .flatMap { uploadVinThenCheckOnly (it) }
            }
            /**
             * 巡检 > 0，VIN码 = 0
             */
            mView.getPickedPaths().isNotEmpty() and mView.getVinImagePath().isEmpty() -> {
                // The rear ids go to tailImages, then the picked photos are uploaded and stored as
                // checkRecordImages before the save; vinImages is not written on this path.
                result.flatMap { uploadTailOnlyThenCheck (it) }
                    .flatMap { uploadCheckOnly (it) }
            }
            /**
             * 巡检 = 0，VIN码 > 0
             */
            mView.getPickedPaths().isEmpty() and mView.getVinImagePath().isNotEmpty() -> {
                // The rear ids go to tailImages, then the VIN photo is uploaded and its ids are
                // stored as vinImages before the save.
                result.flatMap { uploadVinImagesThenCheck (it) }
                    .flatMap { uploadCheckImagesThenHead (it) }
            }
            /**
             * 巡检 = 0，VIN码 = 0
             */
            else -> {
                // With only the two required photos, the rear ids go to tailImages and the record
                // is saved straight away.
                result.flatMap { uploadTailImagesOnly (it) }
            }
        }
        // The event is logged as soon as validation passes, before any upload has finished.
        AnalyticsUtils.onEvent(AppPage.APP_INVENTORY.name)
        // Only submitResult is subscribed, so the front and rear uploads in result run once, as
        // part of the chosen branch; onUploadSuccess fires on the save response.
        requestManager.add (
            submitResult
            .doFinally { mView.hideLoadingView() }
            .subscribe {
                mView.onUploadSuccess()
            }
        )
    }

    private fun uploadTailImagesOnly (response: List<UploadCarImageEntity>): io.reactivex.Observable<*> {
        tailImages = joinImageIds(response)
        val checkParams = buildInspectionParams()
        return mOrderApi.saveCarCheckRecord (JsonRequestBodies.toJsonBody(checkParams))
            .compose(RxUtil.applySchedulers())
    }

    private fun uploadHeadImagesThenTail (response: List<UploadCarImageEntity>): io.reactivex.Observable<List<UploadCarImageEntity>> {
        headImages = joinImageIds(response)
        return mOrderApi.uploadCarImages (
            buildImageParts(mutableListOf(mView.getBehindImagePath()))
        )
            .compose(RxUtil.applySchedulers())
    }

    private fun uploadCheckImagesThenHead (response: List<UploadCarImageEntity>): io.reactivex.Observable<*> {
        vinImages = joinImageIds(response)
        val checkParams = buildInspectionParams()
        return mOrderApi.saveCarCheckRecord (JsonRequestBodies.toJsonBody(checkParams))
            .compose(RxUtil.applySchedulers())
    }

    private fun uploadVinImagesThenCheck (response: List<UploadCarImageEntity>): io.reactivex.Observable<List<UploadCarImageEntity>> {
        tailImages = joinImageIds(response)
        return mOrderApi.uploadCarImages (
            buildImageParts(mutableListOf(mView.getVinImagePath()))
        )
            .compose(RxUtil.applySchedulers())
    }

    private fun uploadCheckOnly (response: List<UploadCarImageEntity>): io.reactivex.Observable<*> {
        checkRecordImages = joinImageIds(response)
        val checkParams = buildInspectionParams()
        return mOrderApi.saveCarCheckRecord (JsonRequestBodies.toJsonBody(checkParams))
            .compose(RxUtil.applySchedulers())
    }

    private fun uploadVinThenCheckOnly (response: List<UploadCarImageEntity>): io.reactivex.Observable<*> {
        vinImages = joinImageIds(response)
        val checkParams = buildInspectionParams()
        return mOrderApi.saveCarCheckRecord (JsonRequestBodies.toJsonBody(checkParams))
            .compose(RxUtil.applySchedulers())
    }

    private fun uploadTailOnlyThenCheck (response: List<UploadCarImageEntity>): io.reactivex.Observable<List<UploadCarImageEntity>> {
        tailImages = joinImageIds(response)
        return mOrderApi.uploadCarImages (buildImageParts(mView.getPickedPaths()))
            .compose(RxUtil.applySchedulers())
    }

    private fun uploadTailThenCheck (response: List<UploadCarImageEntity>): io.reactivex.Observable<List<UploadCarImageEntity>> {
        tailImages = joinImageIds(response)
        return mOrderApi.uploadCarImages (buildImageParts(mView.getPickedPaths()))
            .compose(RxUtil.applySchedulers())
    }

    private fun uploadCheckThenVin (response: List<UploadCarImageEntity>): io.reactivex.Observable<List<UploadCarImageEntity>> {
        checkRecordImages = joinImageIds(response)
        return mOrderApi.uploadCarImages (
            buildImageParts(mutableListOf(mView.getVinImagePath()))
        )
            .compose(RxUtil.applySchedulers())
    }

    /**
     * 拼接上传的图片id 格式: 1000001,1000002,1000003,
     */
    private fun joinImageIds (response: List<UploadCarImageEntity>): String {
        // Each id is followed by a comma, so ids 7 and 9 give "7,9," and an empty list gives an
        // empty string.
        val sb = StringBuffer()
        for (index in response) {
            sb.append (index.id + ",")
        }
        return sb.toString()
    }


    /**
     * 格式化 camera file -> Multipart.Part
     */
    fun buildImageParts (paths: List<String?>): List<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()
        // Every path becomes one form part named "file" and typed image/jpg, kept in list order.
        // The file is read when the body is written, so the path must still point to the image
        // then.
        for (string in paths) {
            Logger.logDebug ("getPartFile: 当前要body的文件路径是=====$string")
            val file = File(string)
            val requestFile = RequestBody.create(MediaType.parse("image/jpg"), file)
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            parts.add (body)
        }
        return parts
    }

    /**
     * 某一项没有填写返回空
     */
    fun buildInspectionParams (): HashMap<String, String> {
        // Location and driver values call toString on a nullable chain, so a missing location or
        // missing driver info is sent as the text "null".
        val uploadMap = hashMapOf<String, String>()
        uploadMap["planId"] = mView.getPlanId()
        uploadMap["vinCode"] = mView.getVinCode()
        /**
         * 巡检时，经纬度和当前地址
         */
        uploadMap["checkLnt"] = DriverSessionStore.location?.longitude.toString()
        uploadMap["checkLat"] = DriverSessionStore.location?.latitude.toString()
        uploadMap["checkPlace"] = DriverSessionStore.address
        /**
         * 巡检时对接人和对接人电话
         */
        uploadMap["checkBy"] = DriverSessionStore.driverInfo?.name.toString()
        uploadMap["telephone"] = DriverSessionStore.driverInfo?.mobile.toString()

        /**
         * 巡检渠道
         */
        uploadMap["checkChannel"] = "02"
        /**
         * 巡检备注
         */
        uploadMap["remarks"] = mView.getDescription()
        // The id fields are read as they stand at call time, which is why the save request is
        // built only after the uploads that fill them.
        uploadMap["checkRecordEnclosures"] = checkRecordImages
        uploadMap["vinEnclosures"] = vinImages
        uploadMap["headEnclosures"] = headImages
        uploadMap["tailEnclosures"] = tailImages
        return uploadMap
    }
}
