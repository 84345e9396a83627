/*
 * Memberless marker, kept at runtime, usable only on annotation classes.
 */
package app.annotations

@TargetTypes(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class Experimental
