/*
 * Plain checked exception built from a message or a cause.
 */
package exceptions;

public class WrappedException extends Exception {

	public WrappedException(String message) {
		super(message);
	}

	public WrappedException(Throwable throwable) {
		super(throwable);
	}

}
