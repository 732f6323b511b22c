/*
 * Groups debug logging switches, an HTTP body log level and a tag list in one singleton;
 * allTagList and TAGS both return that same tags list.
 */
package app.common

import okhttp3.logging.HttpLoggingInterceptor.Level as LogLevel

object DebugConfig {
    /**
     * 强制设置所有log开关
     */
    val forceDebug = false

    private val bodyLevel = LogLevel.BODY

    /**
     * 默认大logger开关
     */
    val debugFlag = true

    /**
     * 全部标签
     */
    val allTagList get() = tags

    val TAGS get() = tags

    val tags = arrayListOf(
            "-----Debug------"
            ,"androidtest"
            , "backlog"
            , "neworder"
            , "导航"
            , "navi"
            ,"jiguang"
            , "ActivityonCreate"
            , "ActivityonPause"
            , "ActivityonDestroy"
            ,"X-LOG"
            ,"CrashHandler"
    )

    /**
     * Picks entries by index, so tags must keep at least twelve entries or initialising the object
     * throws IndexOutOfBoundsException.
     */
    private val selectedTags = arrayListOf(tags[0], tags[2], tags[3], tags[4], tags[6], tags[11])
}
