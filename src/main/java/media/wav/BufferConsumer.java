/*
 * Sink that accepts size bytes of b starting at offset.
 */
package media.wav;

public interface BufferConsumer {

    void write(byte[] b, int offset, int size);
}
