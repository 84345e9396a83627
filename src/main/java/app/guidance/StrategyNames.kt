/*
 * Marks an activity with strategy names, retained at runtime so getAnnotation can read them.
 */
package app.guidance

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class StrategyNames(val names: Array<String>)
