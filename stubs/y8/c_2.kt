// Stand-in: Crashlytics' blocking analytics event logger under its shrunk name: the origin logger and the unit of its wait.
package y8

import java.util.concurrent.TimeUnit

class c_2(@JvmField val logger: Gg.a_2, @JvmField val unit: TimeUnit)
