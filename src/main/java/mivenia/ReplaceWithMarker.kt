package mivenia

/**
 * Opt-in marker for annotation classes; using a marked annotation class without opting in gives a warning.
 */
@MustBeDocumented
@SinceKotlin("1.8")
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
public annotation class ReplaceWithMarker
