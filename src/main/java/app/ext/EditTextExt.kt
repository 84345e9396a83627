/*
 * Emits an EditText's text changes as a Flow, with a check that collection runs on the main
 * thread.
 */
package app.ext

import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * check throws IllegalStateException, naming the current thread, when the caller is not on the
 * main looper's thread.
 */
fun assertMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) {
    "Expected to be called on the main thread but was ${Thread.currentThread().name}"
}

/**
 * 以 Flow 形式发出输入框的文本变化，收集结束时移除监听
 */
fun EditText.textChangedFlow(): Flow<CharSequence?> = callbackFlow {
    // The check runs each time collection starts, so collecting from another thread fails before
    // any watcher is added.
    assertMainThread()

    val watcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // trySend does not suspend; a value is dropped if the channel buffer is full.
            trySend(s)
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }
    addTextChangedListener(watcher)
    awaitClose {
        removeTextChangedListener(watcher)
    }
}
