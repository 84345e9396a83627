/*
 * Documented, runtime-retained meta-annotation listing allowed targets; it is marked Experimental
 * and annotates itself.
 */
package app.annotations

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Experimental
@TargetTypes(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class TargetTypes(
    val allowedTargets: Array<AnnotationTarget>
)
