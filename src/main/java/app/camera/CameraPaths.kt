package app.camera

import android.annotation.SuppressLint
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat

/*
    拍照保存路径和时间格式
* */
object CameraPaths {
    //存储目录路径
    var photoDir: String =Environment.getExternalStorageDirectory().path+File.separator+"DCIM"+File.separator+"Camera"
    //时间格式对象
    @SuppressLint("SimpleDateFormat")
    val timeFormat= SimpleDateFormat("yyyyMMdd_HHmmss")
}
