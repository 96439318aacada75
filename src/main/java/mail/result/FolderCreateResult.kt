package mail.result

/** How a folder create or rename ended. */
enum class FolderCreateResult { Success, FailureFolderAlreadyExists, GenericFailure }
