package api

/** The same exception under the name the login view model imports. */
typealias ForbiddenException = errors.ForbiddenException
