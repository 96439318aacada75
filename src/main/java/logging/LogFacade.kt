package logging

import timber.log.Timber

/**
 * The app's logging names (logging.Logger, app.logging.Logger2, util.log.Logger2, ...) are one
 * facade over Timber: each call hands on to the planted trees.
 */
open class LogFacade {
    fun v(message: String?, vararg args: Any?) = Timber.v(message, *args)
    fun v(t: Throwable?, message: String?, vararg args: Any?) = Timber.v(t, message, *args)
    fun v(t: Throwable?) = Timber.v(t)
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = Timber.d(t, message, *args)
    fun d(t: Throwable?) = Timber.d(t)
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)
    fun i(t: Throwable?, message: String?, vararg args: Any?) = Timber.i(t, message, *args)
    fun i(t: Throwable?) = Timber.i(t)
    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)
    fun w(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    fun w(t: Throwable?) = Timber.w(t)
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun e(t: Throwable?) = Timber.e(t)

    fun verbose(message: String?, vararg args: Any?) = v(message, *args)
    fun debug(message: String?, vararg args: Any?) = d(message, *args)
    fun info(message: String?, vararg args: Any?) = i(message, *args)
    fun warn(message: String?, vararg args: Any?) = w(message, *args)
    fun error(message: String?, vararg args: Any?) = e(message, *args)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)
    fun error(t: Throwable?) = e(t)

    /** Some callers reach the same facade through a member: Logger.instance, Logger2.tree, Logger2.logger. */
    val instance: LogFacade get() = this
    val tree: LogFacade get() = this
    val logger: LogFacade get() = this
}

object Logger : LogFacade()

object Logger2 : LogFacade()

object AppLogger : LogFacade()
