// Host stand-in: FirebaseCrashlytics (shrunk name w8.e_2). Nothing is uploaded: log lines, non-fatal reports and the user id are kept in memory (see A8.CrashlyticsCore).
package w8

class e_2 {
    /** The core: start time (d) and controller (g) */
    @JvmField val a: A8.CrashlyticsCore = A8.CrashlyticsCore()
}
