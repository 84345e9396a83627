/*
 * Holds a single string constant; unlike the sibling key objects it implements no StoreKey.
 */
package app.datastore

object PopularScienceKey {
    const val popularScience = "popular_science"
}
