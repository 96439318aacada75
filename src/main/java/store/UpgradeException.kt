package store

/** A stored preferences version could not be migrated. */
class UpgradeException(version: Int) : Exception("Failed to upgrade SecurePreferencesDataStore from version $version")
