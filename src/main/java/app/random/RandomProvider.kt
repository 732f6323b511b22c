/*
 * Declares nextInt. The companion is itself a provider that delegates to one instance built by
 * factory.DefaultFactory when the companion initializes.
 */
package app.random

import java.io.Serializable

abstract class RandomProvider {
    abstract fun nextInt(): Int

    companion object SerializableRandom : RandomProvider(), Serializable {
        private val provider: RandomProvider = factory.DefaultFactory().create()

        override fun nextInt(): Int {
            return provider.nextInt()
        }
    }
}
