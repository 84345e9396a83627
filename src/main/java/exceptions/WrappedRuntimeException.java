/*
 * Unchecked twin of WrappedException, built from a message or a cause.
 */
package exceptions;

public class WrappedRuntimeException extends RuntimeException {

	public WrappedRuntimeException(String message) {
		super(message);
	}

	public WrappedRuntimeException(Throwable throwable) {
		super(throwable);
	}

}
