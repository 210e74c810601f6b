package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * LineReader's buffer for a line that spans several reads.
 */
public class LineByteStream extends ByteArrayOutputStream {
    final LineReader reader;

    public LineByteStream(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        // A CR-LF line end split across reads leaves the '\r' at the end here.
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        try {
            return new String(buf, 0, length, reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
