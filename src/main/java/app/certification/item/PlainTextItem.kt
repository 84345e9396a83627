package app.certification.item

/**
 * 纯文本
 */
object PlainTextItem : ItemType()
