/*
 * Strategy for how a block of recorded bytes reaches the output stream; StreamByteWriter writes
 * the whole array as is.
 */
package recorder;

import java.io.IOException;
import java.io.OutputStream;

public interface ByteWriter {
    void write(byte[] data, OutputStream outputStream) throws IOException;

    final class StreamByteWriter implements ByteWriter {
        @Override
        public void write(byte[] data, OutputStream outputStream) throws IOException {
            outputStream.write(data);
        }
    }
}
