package app.email.ui2

/** What the attachment picker's buttons open: images and videos, or any file. */
enum class MediaType {
    MEDIA,
    FILE,
}
