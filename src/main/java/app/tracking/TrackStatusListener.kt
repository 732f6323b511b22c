package app.tracking

/**
 * Gives b an empty default, so implementers need not override it.
 */
interface TrackStatusListener : t.c_2 {

    override fun b(tag: Int, msg: String?) {
    }
}
