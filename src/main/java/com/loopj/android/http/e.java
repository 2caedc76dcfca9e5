package com.loopj.android.http;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Implements a {@link FilterOutputStream} which encodes the stream data with a {@link c} coder.
 */
public final class e extends FilterOutputStream {

    private final
    c a;

    public e(final OutputStream out) {
        // The dummy byte only selects the private constructor, which has the same single-stream
        // form.
        this(out, (byte) 0);
    }

    private e(
            final OutputStream out, byte rubbish) {
        super(out);
        // 18 is 0x12, and 0x12 & 0x10 is 0x10, so close() flushes the wrapped stream and leaves it
        // open.
        this.b = 18;
        a = new d();
    }

    /**
     * Stores the data until there is a sufficient amount to encode it.
     */
    private byte[] c = null;

    /**
     * the current buffer position.
     */
    private int d = 0;

    /**
     * empty buffer, used to finalise the encoder.
     */
    private static byte[] e = new byte[0];

    /**
     * Flushes encoded data up to the current buffer position to the underlying stream. After this method has
     * been called the current buffer position points to the beginning of the buffer again. This method invokes {@link
     * #a(byte[], int, int, boolean)} with <code>finish</code> set to <code>false</code>.
     *
     * @throws IOException if an I/O error occurs
     */
    private void a() throws IOException {
        // Bytes held from write(int) are encoded first, so they keep their order ahead of later
        // data.
        if (d > 0) {
            a(c, 0, d, false);
            d = 0;
        }
    }

    /**
     * allocates an internal buffer for the encoder if necessary and encodes the given buffer with the given length and
     * the given finish marker and writes the encoded data to the underlying output stream. This method invokes {@link
     * c#a(byte[], int, int, boolean)} on the internal coder instance.
     *
     * @param data   the buffer containing the data to encode
     * @param off    the offset of the data in the given buffer
     * @param len    the length of the data in the given buffer
     * @param finish if
     *               <code>true</code>, the encoder should finish the buffer and no other buffers should follow, otherwise
     *               <code>false</code>.
     * @throws IOException if an I/O error occurs
     */
    private void a(final byte[] data, final int off,
                   final int len, final boolean finish) throws IOException {
        final c coder = a;
        final byte[] b = coder.a;
        int size = coder.a(len);
        // The old output buffer is reused unless it is null or smaller than the size the coder
        // asks for.
        coder.a = ((b == null) || (b.length < size)) ? new byte[size] : b;
        coder.a(data, off, len, finish);
        // Only the first coder.b bytes are valid; the rest of the buffer may hold stale data.
        out.write(coder.a, 0, coder.b);
    }

    @Override
    public final void close() throws IOException {
        IOException toThrow = null;
        try {
            // Pending bytes must be encoded before the empty finishing call, or they would come
            // after the end of the stream.
            a();
            a(e, 0, 0, true);
        } catch (IOException e) {
            toThrow = e;
        }

        try {
            // Bit 0x10 keeps the wrapped stream open; with the flags set to 18 it is always only
            // flushed.
            if ((b & 0x10) == 0) {
                out.close();
            } else {
                out.flush();
            }
        } catch (IOException e) {
            // The first failure wins; a later close or flush error is dropped.
            if (toThrow == null) {
                toThrow = e;
            }
        }

        if (toThrow != null) {
            throw toThrow;
        }
    }

    /**
     * Flags; with bit 0x10 set, {@link #close()} flushes the underlying stream instead of closing it.
     */
    private final int b;

    @Override
    public final void write(final int b) throws IOException {
        // The 1024-byte holding buffer is created on the first single-byte write.
        if (c == null) {
            c = new byte[1024];
        }
        // A full buffer is encoded and reset before the new byte is stored.
        if (d >= c.length) {
            a(c, 0, d, false);
            d = 0;
        }
        c[d++] = (byte) b;
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        // A zero or negative length writes nothing and leaves held bytes in place.
        if (len > 0) {
            a();
            a(b, off, len, false);
        }
    }
}
