/*
 * Runtime-retained meta-annotation for annotation classes, holding one retention value that
 * defaults to RUNTIME.
 */
package app.annotations

@TargetTypes(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class RetentionLevel(
    val value: AnnotationRetention = AnnotationRetention.RUNTIME
)
