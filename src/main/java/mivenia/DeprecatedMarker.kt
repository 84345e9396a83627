package mivenia

/**
 * Opt-in marker for annotation classes; using a marked annotation class without opting in is an error.
 */
@MustBeDocumented
@SinceKotlin("1.3")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
public annotation class DeprecatedMarker
