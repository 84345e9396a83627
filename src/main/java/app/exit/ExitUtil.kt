/*
 * Exits the process; the throw satisfies the Nothing return if exit returns.
 */
package app.exit

import nw.f_2

internal object ExitUtil {
  @f_2
  @JvmStatic
  fun exit(exitCode: Int): Nothing {
    System.exit(exitCode)
    throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
  }
}
