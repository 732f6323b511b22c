/*
 * Shows a full-screen landscape preview from the back camera, captures one photo to a JPEG named
 * by timestamp, and posts its path on LiveEventBus before closing. The caller's is_front extra
 * only chooses the type code sent with the path: 2 for true and 3 for false. Camera setup first
 * waits for permission and then for the provider future. bindCamera then fills imageCapture and
 * camera, which the capture and torch clicks rely on. Until binding finishes those fields are
 * null, so the clicks have no effect on the camera. The provider listener and the capture
 * callbacks run on the main-thread executor.
 */
package com.draroza.driverclient.activity.inventory

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.activity.BaseActivity
import com.google.common.util.concurrent.ListenableFuture
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.R
import com.draroza.library.utils.Logger
import app.common.DebugConfig as AppConfig
import app.common.EventMessage
import com.draroza.library.event.VinCodeDataEvent as PhotoInfo
import app.camera.CameraPaths
import java.io.File
import java.util.Date
import java.util.concurrent.Executor

private val VehicleInventoryCarImgActivity.flRoot get() = findViewById<android.widget.FrameLayout>(R.id.flRoot)
private val VehicleInventoryCarImgActivity.previewView get() = findViewById<androidx.camera.view.PreviewView>(R.id.previewView)
private val VehicleInventoryCarImgActivity.ivClose get() = findViewById<android.widget.ImageView>(R.id.ivClose)
private val VehicleInventoryCarImgActivity.ivCapture get() = findViewById<android.widget.ImageView>(R.id.ivCapture)
private val VehicleInventoryCarImgActivity.ivTorch get() = findViewById<android.widget.ImageView>(R.id.ivTorch)

class VehicleInventoryCarImgActivity : BaseActivity() {

    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    private var torchOn = false
    // This is true when the extra is missing. It decides only the code attached to the posted
    // photo, not which lens is used.
    private var isFront = true
    // The executor is set at the start of initData. takePhoto asserts that it is non-null, which
    // holds once initData has run.
    private var cameraExecutor: Executor? = null

    // This is assigned only after permission is granted, and it is read only inside that same
    // branch.
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    companion object Launcher {
        fun start(context: Context, isFront: Boolean) {
            val intent = Intent(context, VehicleInventoryCarImgActivity::class.java)
            intent.putExtra("is_front", isFront)
            context.startActivity(intent)
        }
    }

    override fun initParams() {
        isFront = intent.getBooleanExtra("is_front", true)
    }

    override fun initView() {
        setContentView(R.layout.activity_vehicle_inventory_car_img)
        // The orientation is fixed to landscape for the whole capture screen.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun initListener() {
        ivClose.setOnClickListener { onBackClick(it) }
        ivCapture.setOnClickListener { onCaptureClick(it) }
        ivTorch.setOnClickListener { onTorchClick(it) }
    }

    override fun initData() {
        cameraExecutor = ContextCompat.getMainExecutor(this)
        requestCameraPermission { granted ->
            if (granted) {
                // getInstance returns a future. The listener runs on the main executor after the
                // future completes, so get() does not block there.
                cameraProviderFuture  = ProcessCameraProvider.getInstance(this)
                cameraProviderFuture.addListener({
                    val cameraProvider = cameraProviderFuture.get()
                    bindCamera(cameraProvider)
                }, cameraExecutor)
            } else {
                // If permission is refused, the screen closes because it has nothing to show.
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hiding is posted to flRoot so that it runs after the current work on the main thread.
        // Because it runs on every resume, the bars are hidden again when the user returns to this
        // screen.
        flRoot.postDelayed({
            hideSystemBars()
        }, 0L)
    }

    fun hideSystemBars() {
        // Content draws behind the system bars, and a swipe shows the bars only for a short time.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, flRoot)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun bindCamera(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        // The back lens is required whatever isFront holds. Auto flash mode lets the camera decide
        // when to fire.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        imageCapture = ImageCapture.Builder().setFlashMode(ImageCapture.FLASH_MODE_AUTO).build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // Binding to this activity's lifecycle starts and stops the camera together with the
        // activity. The returned Camera provides torch control.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
    }


    fun takePhoto() {
        val photoFile = createImageFile()
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        Logger.logWithTag(AppConfig.allTagList[2] as String, "路径：：："+createImageFile().path)
        // If imageCapture is still null because binding has not happened, the call is skipped and
        // neither callback runs.
        imageCapture?.takePicture(outputOptions, cameraExecutor!!, object : ImageCapture.OnImageSavedCallback {
            override fun onError(error: ImageCaptureException) {
                // After a failure the activity stays open, so the user can press capture again.
                hideLoadingView()
                Logger.logWithTag(AppConfig.allTagList[2] as String, "拍摄失败"+error.message)
            }

            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                hideLoadingView()
                Logger.logWithTag(AppConfig.allTagList[2] as String, "拍摄成功"+photoFile.path)
                // Both branches post event code 2040 with an empty first field and the saved path.
                // Only the final code differs: 2 when isFront is true and 3 otherwise.
                if (isFront) {
                    LiveEventBus.get(EventMessage::class.java).post(
                        EventMessage(
                            2040,
                            PhotoInfo("", photoFile.path, 2)
                        )
                    )
                } else {
                    LiveEventBus.get(EventMessage::class.java).post(
                        EventMessage(
                            2040,
                            PhotoInfo("", photoFile.path, 3)
                        )
                    )
                }
                // The activity closes right after posting, and the caller gets the path through
                // the event bus.
                finish()

            }
        })
    }

    // The photo directory, including any missing parents, is created on demand. The file is only
    // named here, and CameraX writes it during takePicture.
    fun createImageFile(): File {
        val storageDir = File(CameraPaths.photoDir)
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val file =
            File(CameraPaths.photoDir, "IMG_" + CameraPaths.timeFormat.format(Date()) + ".jpg")
        return file
    }

    private fun onBackClick(view: android.view.View) = finish()

    private fun onCaptureClick(view: android.view.View) = takePhoto()

    private fun onTorchClick(view: android.view.View) {
        // The flag flips before it is applied. enableTorch is called only if a camera is already
        // bound.
        torchOn = !torchOn
        camera?.cameraControl?.enableTorch(torchOn)
    }
}
