package com.draroza.library.event

/**
 * A new order announced through the push service (event bus code 2041): the order and its dispatch round.
 */
class OrderJPushEvent(val orderId: String, val loops: String, val loopCnt: String)
