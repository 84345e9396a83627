/*
 * Lets an activity supply the IntentMatcher used to choose among its strategy names.
 */
package app.guidance

interface ArgumentProvider<T> {
    val extractor : IntentMatcher<T>
}
