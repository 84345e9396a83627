/*
 * Joins ValueSource and ValueMarker, and adds provideValue() to obtain a ValueResult.
 */
package contracts

import marker.ValueMarker
import source.ValueResult
import source.ValueSource

interface ValueProvider :
    ValueSource, ValueMarker {

    fun provideValue(): ValueResult

}
