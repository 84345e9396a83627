package app.datastore

/**
 * Marks an object that holds the DataStore preference keys of one feature.
 */
interface StoreKey
