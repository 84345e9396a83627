/*
 * Small helpers: one finds a Context from a LifecycleOwner, one reads a content Uri fully into
 * memory, and one checks the type of a list's first element.
 */
package app.contextutils

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.activity.ComponentDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.io.ByteArrayOutputStream

/**
 * 获取当前 LifecycleOwner 对应的 Context
 */
fun LifecycleOwner.getContext3(): Context? {
    // Any other owner type gives null. A Fragment that is not attached also gives null, because
    // its context is null.
    return when (this) {
        is Fragment -> this.context
        is View -> this.context
        is ComponentDialog -> this.context
        is AppCompatActivity -> this
        else -> null
    }
}


/**
 * The whole stream is buffered in memory. If openInputStream returns null, the result is an empty
 * array and no error is raised, and use closes the stream after copying.
 */
fun readAllBytes(context: Context, uri: Uri): ByteArray {
    // 创建一个ByteArrayOutputStream用于存储文件内容
    val outputStream = ByteArrayOutputStream()

    // 使用contentResolver打开Uri的InputStream
    context.applicationContext.contentResolver.openInputStream(uri)?.use { inputStream ->
        // 将文件内容复制到ByteArrayOutputStream中
        inputStream.copyTo(outputStream)
    }

    // 将内容转换为ByteArray并返回
    return outputStream.toByteArray()
}

/**
 * 判断列表是否非空且第一个元素为 [R] 类型
 */
inline fun <reified R> List<*>.isNonEmpty() = isNotEmpty() && first() is R
