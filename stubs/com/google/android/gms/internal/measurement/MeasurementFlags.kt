// Stand-in: Play Services measurement's flag suppliers (com.google.android.gms.internal.measurement),
// which no served package ships; each gives the flag's default (numbers 0, switches off).
package com.google.android.gms.internal.measurement

/**
 * Each supplier returns a fixed 0 or false, whatever is configured; the library's suppliers read
 * their current flag values.
 */
object zzna {
    @JvmStatic fun zzad(): Long = 0L
    @JvmStatic fun zzai(): Long = 0L
    @JvmStatic fun zzar(): Long = 0L
    @JvmStatic fun zzav(): Long = 0L
    @JvmStatic fun zzi(): Long = 0L
    @JvmStatic fun zzk(): Long = 0L
    @JvmStatic fun zzl(): Long = 0L
    @JvmStatic fun zzn(): Long = 0L
    @JvmStatic fun zzr(): Long = 0L
    @JvmStatic fun zzx(): Long = 0L
}

object zznb { @JvmStatic fun zzb(): Boolean = false }
object zznm { @JvmStatic fun zzb(): Boolean = false }
object zznn { @JvmStatic fun zzb(): Boolean = false }
object zznt { @JvmStatic fun zzc(): Boolean = false }
object zzof { @JvmStatic fun zzb(): Boolean = false }
object zzok { @JvmStatic fun zzb(): Boolean = false }
object zzow {
    @JvmStatic fun zzb(): Boolean = false
    @JvmStatic fun zzc(): Boolean = false
}
object zzox { @JvmStatic fun zzd(): Boolean = false }
object zzpi { @JvmStatic fun zzc(): Boolean = false }
object zzpo { @JvmStatic fun zzc(): Boolean = false }
