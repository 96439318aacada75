package app.mailbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

object InboxScreen {
  @Composable
  fun Content() {
    Box {
      // The value is null until the raw resource loads; LottieAnimation accepts the nullable
      // composition meanwhile.
      val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lotus)).value
      // Bottom padding of 100 + 50 = 150 dp lifts the centred animation above the title.
      LottieAnimation(
        composition,
        modifier = Modifier
          .fillMaxSize()
          .align(Alignment.Center)
          .padding(bottom = 100.dp + 50.dp),
        iterations = LottieConstants.IterateForever
      )
      // A top padding of 100 dp puts the centred title below the animation.
      Text(
        stringResource(R.string.app_name),
        modifier = Modifier
          .align(Alignment.Center)
          .padding(top = 100.dp),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 22.sp,
      )
    }
  }
}
