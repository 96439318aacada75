// Stand-in for AppCompat's merged wrapper of a platform LocaleList.
package locales

import android.os.LocaleList

class PlatformLocaleList(val locales: LocaleList)
