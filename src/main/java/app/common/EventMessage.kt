/*
 * Makes BaseEvent's code-and-message event postable as a LiveEvent.
 */
package app.common

import app.event.BaseEvent
import com.jeremyliao.liveeventbus.core.LiveEvent

class EventMessage: BaseEvent,LiveEvent {
    constructor(code:Int):super(code)
    constructor(code:Int,msg:Any?):super(code,msg)
    companion object
}
