/*
 * Sealed base for the row kinds that bindValue switches on.
 */
package app.certification.item

sealed class ItemType
