/*
 * Runs the view model's refresh path with isLoading false and refresh true.
 */
package app.mailbox

class ShowMailBoxLambda(private val viewModel: MailBoxViewModel) {
    suspend operator fun invoke() {
        viewModel.performRefresh(isLoading = false, refresh = true)
    }
}
