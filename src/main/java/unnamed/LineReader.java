package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/*
 * Buffered reader that splits an input stream into '\n'-terminated lines.
 */
public class LineReader implements Closeable {

    private final InputStream stream;
    private byte[] buf;

    /**
     * Next unread byte in buf. Bytes from pos up to end are buffered but not yet returned.
     */
    private int pos;

    /**
     * One past the last valid byte. It becomes -1 once a refill in readLine's multi-buffer path
     * hits end of stream.
     */
    private int end;

    final Charset charset;

    /**
     * Constructs a new {@code LineReader} on the {@link InputStream}
     * {@code in} with an internal buffer size of 8KB.
     *
     * @param in the input stream from which to read characters.
     * @param charset the only supported charset; any other is rejected.
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Constructs a new {@code LineReader} on the input stream {@code in}. The
     * size of the internal byte buffer is specified by the parameter {@code size}.
     *
     * @param in       the source input stream.
     * @param size     the size of the byte buffer.
     * @param charset
     *       which {@code Charset} to use.
     * @throws NullPointerException if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException if {@code size} is negative or the charset is not supported.
     */
    public LineReader(InputStream in, int size, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (size < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }

        // Only Charsets.SUPPORTED is accepted; any other charset fails here.
        if (!charset.equals(Charsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = in;
        this.charset = charset;
        buf = new byte[size];
    }

    public void close() throws IOException {
        synchronized (stream) {
            // buf doubles as the open flag: null means closed, so a second close does nothing and
            // readLine then throws.
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }

    /**
     * Reads a single line terminated by {@code '\n'}. The string does not include the newline sequence.
     *
     * @return the contents of the line.
     * @throws EOFException if the end of the stream is reached before a line end.
     * @throws IOException if the reader is closed or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            // Refill when no buffered bytes are left
            if (pos >= end) {
                fillBuffer();
            }

            for (int charPos = pos; charPos != end; charPos++) {
                byte ch = buf[charPos];
                if (ch == '\n' ) {

                    String res;
                    int lineEnd = charPos;
                    // Account for CR-LF
                    if (charPos != pos && buf[charPos - 1] == '\r') {
                        lineEnd--;
                    }
                    res = new String(buf, pos, lineEnd - pos, charset.name());

                    pos = charPos + 1;
                    return res;
                }
            }

            // The line spans buffers, so this starts with the leftover bytes plus 80 spare.
            ByteArrayOutputStream result = new LineByteStream(this, (end - pos + 80)) ;

            while (true) {
                result.write(buf, pos, end - pos);
                // Set before the refill so that, if the refill throws EOFException, hasReachedEnd
                // reports true and the partial line is dropped.
                end = -1;

                fillBuffer();

                for (int charPos = pos; charPos != end; charPos++) {
                    if (buf[charPos] == '\n') {
                        if (charPos != pos) {
                            result.write(buf, pos, charPos - pos);
                        }

                        pos = charPos + 1;
                        return result.toString();
                    }
                }
            }
        }
    }


    /**
     * Tells whether the end of the stream was reached.
     *
     * @return true once a read hit the end of the stream.
     */
    public boolean hasReachedEnd() {
        return end == -1;
    }

    /**
     * Fills the buffer from the stream; throws {@link EOFException} at the end of the stream.
     */
    private void fillBuffer() throws IOException {
        // read may return fewer bytes than buf.length; end records how many are valid.
        int read = stream.read(buf, 0, buf.length);
        if (read == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = read;
    }
}
