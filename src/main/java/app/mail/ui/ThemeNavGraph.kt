package app.mail.ui
