/*
 * Overwrites a public field of the receiver, even a final one, by clearing FINAL in the Field
 * object's own modifier flags through reflection before setting the value.
 */
package app.ext

import java.lang.reflect.Field
import java.lang.reflect.Modifier

fun Any.setFinalFieldValue(fieldName: String, value: Any?) {
    val field = javaClass.getField(fieldName)
    val modifiersField = try {
        Field::class.java.getDeclaredField("accessFlags")
    } catch (e: NoSuchFieldException) {
        Field::class.java.getDeclaredField("modifiers")
    }
    modifiersField.isAccessible = true
    modifiersField.set(field, field.modifiers and Modifier.FINAL.inv())
    field.isAccessible = true
    field[this] = value
}
