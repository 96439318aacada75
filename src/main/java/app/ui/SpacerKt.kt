/*
 * Provides fixed gaps: each function turns a Float into dp and sizes only one dimension of an
 * empty Spacer.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

@Composable
fun horizontalSpacer(width: Float) {
  Spacer(modifier = Modifier.width(width.dp))
}

@Composable
fun verticalSpacer(height: Float) {
  Spacer(modifier = Modifier.height(height.dp))
}
