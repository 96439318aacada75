/*
 * QR highlight settings: each shape defaults to the previous one, alpha to 0.75.
 */
package app.qr

data class QrHighlighting(
  val cornerEyes: QrEyeShape = QrEyeShape.Square,
  val versionEyes: QrEyeShape = cornerEyes,
  val timingLines: QrEyeShape = versionEyes,
  val alpha: Float = .75f
  )
