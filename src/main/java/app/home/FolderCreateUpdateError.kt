package app.home

/** The folder errors under the name the create, rename and delete blocks use. */
typealias FolderCreateUpdateError = FolderError
