package app.crashreporting

/** The crash-reporting log tree under the name the application plants it by. */
typealias CrashlyticsLogTree = CrashReportingTree
