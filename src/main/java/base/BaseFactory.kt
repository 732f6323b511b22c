package base

import app.random.RandomProvider

/**
 * Base of the factories that pick the random source behind RandomProvider; factory.DefaultFactory
 * is the one in use.
 */
abstract class BaseFactory {
    abstract fun create(): RandomProvider
}
