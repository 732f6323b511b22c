/*
 * Takes a photo with the rear camera, crops the viewfinder area, sends it to the OCR SDK for VIN
 * recognition, posts the recognized VIN over LiveEventBus and then closes the screen. initData
 * asks for camera permission. When permission is granted, the camera provider is resolved on the
 * main executor, preview and capture are bound, and then an OCR access token is requested. Only a
 * successful token sets permissionGranted, and the capture button needs that flag. A capture is
 * saved to a file, rotated by its EXIF tag, cropped, written back to the same file and submitted
 * for recognition. imagePath carries that file's path from the capture step to the event that is
 * posted.
 */
package com.draroza.driverclient.activity.inventory

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.activity.BaseActivity
import com.draroza.library.event.VinCodeDataEvent as InventoryPhotoData
import com.google.common.util.concurrent.ListenableFuture
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.R
import com.draroza.library.bean.VinCodeResultEntity
import com.draroza.library.utils.JsonUtils
import com.draroza.library.utils.Logger
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import app.common.DebugConfig as AppConfig
import app.common.EventMessage
import app.camera.CameraPaths
import com.baidu.ocr.sdk.OnResultListener as b
import com.baidu.ocr.sdk.model.OcrRequestParams as c_2
import com.baidu.ocr.sdk.model.OcrResponseResult as d_2
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executor

class VehicleInventoryScanVinActivity : BaseActivity() {
    /**
     * Assigned only in the permission callback, so reading it before permission is granted throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Set in initData. Capture dereferences it with !!, so initData must have run first.
     */
    private var executor: Executor? = null
    /**
     * Null until bindCameraUseCases runs, and a null value makes the capture click do nothing
     * after the loading view is shown.
     */
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    /**
     * Kept locally and flipped on every torch click, so the camera's actual torch state is never
     * read back.
     */
    private var torchOn = false
    /**
     * Becomes true only when the OCR access token request succeeds. It then unlocks capturing,
     * despite the name.
     */
    private var permissionGranted = false
    /**
     * Written after the cropped image is saved and read by onVinRecognized when it builds the
     * event.
     */
    private var imagePath: String? = null

    override fun initView() {
        setContentView(R.layout.activity_vehicle_inventory_scan_vin)
        findViewById<RelativeLayout>(R.id.titlebar).apply {
            addStatusBarTopPadding()
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ic_back).setOnClickListener(::onBackClick)
        findViewById<TextView>(R.id.tv_camera_capture).setOnClickListener(::onCaptureClick)
        findViewById<TextView>(R.id.tv_torch).setOnClickListener(::onTorchClick)
    }

    override fun initData() {
        executor = ContextCompat.getMainExecutor(this)
        // The callback is a named class that holds the activity, so a denial simply finishes the
        // screen.
        requestCameraPermission(CameraPermissionCallback2(this))
    }

    private class CameraPermissionCallback2(private val activity: VehicleInventoryScanVinActivity) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                activity.cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
                // The listener runs on the main executor once the future has completed, so get()
                // returns at once and binding happens on the main thread.
                activity.cameraProviderFuture.addListener({
                    val cameraProvider = activity.cameraProviderFuture.get()
                    activity.bindCameraUseCases(cameraProvider)
                    // The token is requested only after the use cases are bound. Capture therefore
                    // stays blocked until both steps have finished.
                    activity.requestAccessToken()
                }, activity.executor)
            } else {
                activity.finish()
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCaptureClick(view: View) {
        if (!permissionGranted) {
            toast("秘钥获取失败")
            return
        }
        showLoadingView()
        // The same file serves as the capture target and is later overwritten by the cropped
        // image.
        val file = createImageFile()
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        Logger.logWithTag(AppConfig.allTagList[2], "路径：：：" + createImageFile().path)

        imageCapture?.takePicture(outputFileOptions, executor!!, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                hideLoadingView()

                Logger.logWithTag(AppConfig.allTagList[2], "拍摄成功")

                // Rotation comes before cropping because the crop ratios refer to the upright
                // image.
                val bitmap: Bitmap = BitmapFactory.decodeFile(file.path)
                var degree = getExifRotation(file.path)
                val bitmap1 = rotateBitmap(bitmap, degree)
                // The crop keeps a fixed fraction of the frame. For a 4000x3000 image it starts at
                // (1040, 750) and is 2000x690, ending at 3040 across and 1440 down, so it always
                // stays inside the bitmap.
                val rectWidth = bitmap1.width
                val rectHeight = bitmap1.height
                // 按比例裁剪出取景框内的区域
                val bitmap3 = Bitmap.createBitmap(
                    bitmap1,
                    (rectWidth * 0.26).toInt(),
                    (rectHeight * 0.25).toInt(),
                    (rectWidth * 0.5).toInt(),
                    (rectHeight * 0.23).toInt()
                )

                try {
                    // The crop is written at JPEG quality 100 over the original capture. On
                    // IOException the method returns, the loading view has already been hidden and
                    // no recognition is started.
                    BufferedOutputStream(
                        FileOutputStream(file)
                    ).use { bos ->
                        bitmap3.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        bos.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }

                // The path is stored before recognition starts so that a later success can still
                // report it.
                imagePath = Uri.fromFile(file).path
                val request = c_2()
                request.setImageFile(File(imagePath))
                // The result arrives through VinRecognitionCallback, which calls back into this
                // activity.
                com.baidu.ocr.sdk.OCR.getInstance(getCurrentContext()).recognizeVinCode(request, VinRecognitionCallback(this@VehicleInventoryScanVinActivity))
            }

            override fun onError(error: ImageCaptureException) {
                // A failed capture only hides the loading view and logs the error. The screen
                // stays open so the user can try again.
                hideLoadingView()

                Logger.logWithTag(AppConfig.allTagList[2], "拍摄失败" + error.message)
            }
        })
    }

    private fun onTorchClick(view: View) {
        torchOn = !torchOn
        camera?.cameraControl?.enableTorch(torchOn)
    }


    override fun onResume() {
        super.onResume()
        val rootView = findViewById<RelativeLayout>(R.id.root_view)
        // Posting with zero delay runs hideSystemBars after the current message, once the window
        // is ready for inset changes.
        rootView.postDelayed(
            {
                hideSystemBars()
            }, 0
        )
    }

    /**
     * Binding to this activity's lifecycle starts and stops the camera along with it. The returned
     * Camera is kept so the torch can be controlled.
     */
    fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        imageCapture = ImageCapture.Builder().setFlashMode(ImageCapture.FLASH_MODE_AUTO).build()
        preview.setSurfaceProvider(findViewById<PreviewView>(R.id.preview_view).surfaceProvider)
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
    }

    /**
     * Only the three pure rotation tags map to angles. Every other value, including mirrored
     * orientations, and any IOException yield 0.
     */
    private fun getExifRotation(imagePath: String): Int {
        try {
            val exif = ExifInterface(imagePath)
            // 读取图片中相机方向信息
            val ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val degree = when (ori) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            return degree
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * The file name comes from the current time in CameraPaths.timeFormat, so two calls within the
     * same formatted time unit return the same path.
     */
    private fun createImageFile(): File {
        val directory = File(CameraPaths.photoDir)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val timeStamp = CameraPaths.timeFormat.format(Date())
        return File(CameraPaths.photoDir, "IMG_$timeStamp.jpg")
    }

    /**
     * 旋转图片，使图片保持正确的方向。
     *
     * @param bm 原始图片
     * @param degrees 原始图片的角度
     * @return Bitmap 旋转后的图片
     */
    fun rotateBitmap(bm: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        // A zero-degree rotation gives an identity matrix, and createBitmap may then hand back the
        // source itself.
        matrix.postRotate(degrees.toFloat())
        var bmp: Bitmap? = null
        try {
            bmp = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            // 内存不足时沿用原图
        }
        // If memory runs out, the source bitmap is returned unrotated.
        if (null == bmp) {
            bmp = bm
        }
        // The source is recycled only when a separate rotated copy exists, so a returned source is
        // never recycled.
        if (bm != bmp) {
            bm.recycle()
        }
        return bmp
    }

    private fun hideSystemBars() {
        // Drawing edge to edge and hiding both bars gives the preview the full screen. A swipe
        // brings the bars back only for a short time.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById<RelativeLayout>(R.id.root_view))
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    // 获取识别服务的访问令牌，成功后才允许拍摄
    private fun requestAccessToken() {
        // On failure the error is only printed, so permissionGranted stays false and every capture
        // click shows the failure toast.
        com.baidu.ocr.sdk.OCR.getInstance(this).initAccessTokenWithAkSk(object :
            b<com.baidu.ocr.sdk.model.AccessToken> {
            override fun onResult(result: com.baidu.ocr.sdk.model.AccessToken) {
                permissionGranted = true
            }

            override fun onError(error: com.baidu.ocr.sdk.exception.OCRError) {
                error.printStackTrace()
            }
        }, applicationContext, "YOUR_API_KEY", "YOUR_SECRET_KEY")
    }

    private fun onVinError(msg: String?) {
        hideLoadingView()
        toast(msg)
    }

    private fun onVinRecognized(vin: String?) {
        hideLoadingView()
        toast("扫描成功")
        // The VIN, the cropped image path and the value 1 are posted under code 2040 before the
        // screen finishes.
        LiveEventBus.get<EventMessage>(EventMessage::class.java).post(
            EventMessage(
                2040,
                InventoryPhotoData(vin, imagePath, 1)
            )
        )
        finish()
    }

    private class VinRecognitionCallback(private val activity: VehicleInventoryScanVinActivity) :
        b<d_2> {
        override fun onResult(result: d_2) {

            Logger.logWithTag(AppConfig.allTagList[2], "onResult: 当前的识别结果是：：：：" + result.jsonRes)

            // A non-empty error_msg wins over any words. Otherwise the first word is reported only
            // when the count is above zero and that word is non-empty. If neither holds, no method
            // on the activity is called.
            val resultEntity = JsonUtils.fromJson<VinCodeResultEntity>(result.jsonRes, VinCodeResultEntity::class.java)
            if (!TextUtils.isEmpty(resultEntity.getError_msg())) {
                activity.onVinError(resultEntity.getError_msg())
                return
            }
            if (resultEntity.getWords_result_num() > 0) {
                if (!TextUtils.isEmpty(resultEntity.getWords_result()?.get(0)?.getWords())) {
                    activity.onVinRecognized(resultEntity.getWords_result()?.get(0)?.getWords())
                }
            }
        }

        override fun onError(error: com.baidu.ocr.sdk.exception.OCRError) {

            Logger.logWithTag(AppConfig.allTagList[2], "onResult: 当前的识别错误是：：：：" + error.message)

            // SDK errors take the same path as service errors: the loading view is hidden and the
            // message is shown as a toast.
            activity.onVinError(error.message)
        }
    }

    companion object {
        fun start(context: Context) {
            // The screen needs no extras. Its result leaves only through the event bus, not
            // through an activity result.
            context.startActivity(Intent(context, VehicleInventoryScanVinActivity::class.java))
        }
    }
}
