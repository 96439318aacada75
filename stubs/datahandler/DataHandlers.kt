// Stand-in: DataStore's corruption handling (androidx.datastore.core) under the names cache/enummap uses.
package datahandler

typealias DataFailure = androidx.datastore.core.CorruptionException

/** Produces replacement data when stored data is corrupt (ReplaceFileCorruptionHandler's producer). */
interface NewDataHandler {
    operator fun invoke(input: DataFailure): Any
}
