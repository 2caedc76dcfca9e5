package com.loopj.android.http;

/**
 * Encoder or decoder that processes input data into its output buffer.
 */
abstract class c {
    /**
     * Returns the size of the output buffer needed to process the given number of input bytes.
     *
     * @param length the number of input bytes to process
     * @return the required output buffer size
     */
    public abstract int a(int length);

    /**
     * Output buffer.
     */
    public byte[] a;
    /**
     * Processes input data into the output buffer and finishes the stream if <code>finish</code> is <code>true</code>.
     *
     * @param input  the input data
     * @param offset the offset in <code>input</code> at which the data starts
     * @param length the number of bytes from the input which should be processed
     * @param finish <code>true</code> if this is the last input of the stream
     * @see #b
     */
    public abstract boolean a(final byte[] input, int offset, final int length, final boolean finish);

    /**
     * Number of valid bytes in the output buffer after processing.
     */
    public int b;
}
