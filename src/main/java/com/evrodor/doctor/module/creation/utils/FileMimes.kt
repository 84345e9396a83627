package com.evrodor.doctor.module.creation.utils

/**
 * Document types a course chapter can be made from (the server converts them to slide images).
 */
enum class FileMimes(val mimeType: String) {
    PDF("application/pdf"),
    PPT("application/vnd.ms-powerpoint"),
    PPTX("application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    DOC("application/msword"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
}
