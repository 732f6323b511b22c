/*
 * An abstract base that combines BaseTask with the Stoppable contract.
 */
package app.render

import app.failure.BaseTask
import app.failure.Stoppable

abstract class BaseRenderer : BaseTask(), Stoppable
