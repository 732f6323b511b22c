/*
 * Forwards nextInt to whichever Random the subclass's getRandom returns.
 */
package app.random

import java.util.Random

abstract class BaseRandom : RandomProvider() {

    override fun nextInt(): Int {
        return getRandom().nextInt()
    }

    protected abstract fun getRandom(): Random
}
