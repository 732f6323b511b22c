/*
 * Overrides BaseFactory.create so that each call builds and returns a new ThreadLocalRandomSource
 * as the RandomProvider.
 */
package factory

import base.BaseFactory
import app.random2.ThreadLocalRandomSource
import app.random.RandomProvider

open class DefaultFactory : BaseFactory() {
    override fun create(): RandomProvider {
        return ThreadLocalRandomSource()
    }
}
