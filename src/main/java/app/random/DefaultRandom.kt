/*
 * Gives each thread its own Random through a ThreadLocal. It is created on that thread's first
 * getRandom call.
 */
package app.random

import java.util.Random

class DefaultRandom : BaseRandom() {

    private val implStorage = PerThreadRandom()

    override fun getRandom(): Random {
        return implStorage.get()
    }

    class PerThreadRandom : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
