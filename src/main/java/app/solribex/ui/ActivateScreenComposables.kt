package app.solribex.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalnelia.zalnelia_android.R
import Q.*

object ActivateScreenComposables {
    // Centered texts shown below the animation of the activation screen
    val activateScreenComposable: @Composable ColumnScope.() -> Unit = {
        val title = stringResource(R.string.activateDescription)
        val param2 = Modifier
        Text(
            text = title,
            modifier = param2.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.o,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h
        )
        Spacer(param2.height(8.dp))
        val description = stringResource(R.string.activateTitle)
        Text(
            text = description,
            modifier = param2.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.o,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.k
        )
    }
}
