package json

import com.google.gson.Gson
import filestore.Storage

/** Reads the app's bundled JSON resources (through the storage's context) with the app's Gson. */
class JsonStore(val contextHolder: Storage, val gson: Gson)
