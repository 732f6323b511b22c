/*
 * Test screen that inflates its layout and writes two log lines under tag index 1 when created.
 */
package com.draroza.driverclient

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.DebugConfig
import com.draroza.library.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AndroidTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_android_test)
        Logger.logWithTag(DebugConfig.allTagList[1], "onCreate: 开始执行了：：：：")


        Logger.logWithTag(DebugConfig.allTagList[1], "onCreate: 开始执行调用方法了：：：：")
        // The coroutine runs on the main dispatcher and only waits two seconds, with no work after
        // the delay.
        GlobalScope.launch(Dispatchers.Main) {
            delay(2000L)
        }
    }
}
