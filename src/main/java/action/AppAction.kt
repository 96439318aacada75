package action

/** The same type under the name the root host uses. */
typealias AppAction = app.state2.ActionRequired
