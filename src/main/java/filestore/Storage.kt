package filestore

import android.content.Context

/** The context the app's file and resource reads go through. */
class Storage(val context: Context)
