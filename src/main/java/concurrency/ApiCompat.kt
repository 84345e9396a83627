package concurrency

/** Does nothing. */
@SinceKotlin("1.9")
fun noOp() {}
