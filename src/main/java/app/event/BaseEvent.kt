package app.event

/** An event on the bus: a code saying what happened, and what came with it. */
open class BaseEvent {
    @JvmField var code: Int

    @JvmField var data: Any? = null

    constructor(code: Int) {
        this.code = code
    }

    constructor(code: Int, data: Any?) {
        this.code = code
        this.data = data
    }
}
