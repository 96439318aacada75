// Stand-in for the QR library's eye shapes (the finder patterns of a QR code).
package app.qr

sealed interface QrEyeShape {
    object Square : QrEyeShape
    object Circle : QrEyeShape
}
