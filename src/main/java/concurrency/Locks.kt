package concurrency

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Executes the given [action] while holding the read lock of this lock, and returns its result.
 *
 * @return the value returned by the action.
 */
public inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T {
    val readLock = readLock()
    readLock.lock()
    try {
        return action()
    } finally {
        readLock.unlock()
    }
}

/**
 * Executes the given [action] while holding this lock, and returns its result.
 *
 * @return the value returned by the action.
 */
public inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

/**
 * Executes the given [action] while holding the write lock of this lock, and returns its result.
 *
 * @return the value returned by the action.
 */
public inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
    val readLock = readLock()
    // from no-writeLock and with-(maybe re-entered)-readLock state, to write lock state
    val readCount = if (writeHoldCount == 0) readHoldCount else 0
    repeat(readCount) { readLock.unlock() } // unlock read, and re-lock write
    val writeLock = writeLock()
    writeLock.lock()
    try {
        return action()
    } finally {
        // Read holds are restored before the write lock is released, so no other writer can get in
        // between.
        repeat(readCount) { readLock.lock() } // re-lock read
        writeLock.unlock()
    }
}
