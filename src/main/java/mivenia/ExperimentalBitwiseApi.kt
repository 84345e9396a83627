package mivenia

/**
 * Opt-in marker for the experimental bitwise API; using marked declarations without opting in is an error.
 */

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.TYPEALIAS
)
/**
 * BINARY retention keeps the marker in class files, so callers in other modules must opt in as
 * well.
 */
@SinceKotlin("1.9")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
public annotation class ExperimentalBitwiseApi
