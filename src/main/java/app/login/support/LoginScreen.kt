/*
 * Compose login screen driven by the view model's state. The top-level screen stacks
 * PasswordSetState under the login options and passes the current loading flag down. LoginOptions
 * draws the buttons and, while loading, a centered indicator over them. LoginButtons lays out the
 * logo, a title and two sign-in buttons that are disabled while loading. The two sign-in callbacks
 * reach the buttons unchanged.
 */
package app.login.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.login.LoginViewModel
import ui.actions.LoadingIndicator
import ui.buttons.LoginButton

@Composable
fun LoginScreen(
  signInWithGoogle: () -> Unit,
  signInWithWalletConnect: () -> Unit,
  viewModel: LoginViewModel
) {
  // A Box draws its children in order, so the login options are drawn over whatever
  // PasswordSetState emits.
  Box {
    PasswordSetState(viewModel = viewModel)
    // collectAsState subscribes to the state flow, so each new isLoading value recomposes this
    // screen.
    LoginOptions(
      signInWithGoogle = signInWithGoogle,
      signInWithWalletConnect = signInWithWalletConnect,
      isLoading = viewModel.state.collectAsState().value.isLoading
    )
  }
}

@Composable
internal fun LoginOptions(
  signInWithGoogle: () -> Unit,
  signInWithWalletConnect: () -> Unit,
  isLoading: Boolean
) {
  Box {
    LoginButtons(
      signInWithGoogle = signInWithGoogle,
      signInWithWalletConnect = signInWithWalletConnect,
      isLoading = isLoading
    )
    // The indicator comes after the buttons in the same Box, so it is drawn on top of them,
    // centered.
    if (isLoading) {
      LoadingIndicator.drawLoadingIndicator(Modifier.align(Alignment.Center))
    }
  }
}

@Composable
internal fun LoginButtons(
  signInWithGoogle: () -> Unit,
  signInWithWalletConnect: () -> Unit,
  isLoading: Boolean
) {
  // Both buttons share this flag, so no sign-in can be started while loading.
  val enabled = !isLoading

  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The image is measured first, then the leftover height is split by weight 1:3:1 between this
    // spacer, the button column and the bottom spacer, plus the middle spacer's 1, six parts in
    // all. With 1000 px, the image takes 300 and each spacer gets about 117 of the remaining 700.
    Spacer(modifier = Modifier.weight(1f))
    Image(
      painter = painterResource(id = R.drawable.ic_zalnelia_wordmark),
      contentDescription = stringResource(id = R.string.login_logo),
      modifier = Modifier
        .fillMaxWidth(0.5f)
        .fillMaxHeight(0.3f)
    )
    Spacer(modifier = Modifier.weight(1f))
    Column(
      modifier = Modifier
        .weight(3f)
        .padding(horizontal = 24.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(
        text = stringResource(id = R.string.key_quest),
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 24.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge,
      )
      Spacer(modifier = Modifier.height(38.dp))
      LoginButton(
        iconRes = R.drawable.ic_walletconnect,
        textRes = R.string.login_via_wallet,
        onClick = signInWithWalletConnect,
        enabled = enabled
      )
      Spacer(modifier = Modifier.height(8.dp))
      // The button labelled for email calls signInWithGoogle.
      LoginButton(
        iconRes = R.drawable.ic_zalnelia_logo,
        textRes = R.string.login_via_email,
        onClick = signInWithGoogle,
        enabled = enabled
      )
    }
    Spacer(modifier = Modifier.weight(1f))
  }
}
