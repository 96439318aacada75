// Stand-in: the merged QR library's URL data (shrunk c6.b_2), the same class as app.qr.Url.
package c6

typealias b_2 = app.qr.Url
