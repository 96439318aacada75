// Stand-in: Crashlytics' report with its session id (CrashlyticsReportWithSessionId) under the name the
// merged callback holder in this package uses: identifier() the session, file() the report on disk.
package app.core

import java.io.File

class CrashReport(private val sessionId: String, private val reportFile: File) {
    fun identifier(): String = sessionId
    fun file(): File = reportFile
}
