/*
 * Supplies BaseRandom with the calling thread's ThreadLocalRandom, so each thread draws from its
 * own generator.
 */
package app.random2

import app.random.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** 基于ThreadLocalRandom的随机源 */
internal class ThreadLocalRandomSource : BaseRandom() {
    final override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
