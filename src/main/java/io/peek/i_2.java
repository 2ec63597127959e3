/*
 * Adds to G_2 and WritableByteChannel writes of bytes, a ByteString, a String and fixed-size
 * numbers, each returning i_2 so calls chain, plus an okio Buffer, an OutputStream view and u,
 * which takes an H_2.
 */
package io.peek;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public abstract interface i_2
        extends G_2, WritableByteChannel {
    public abstract okio.Buffer d();

    public abstract OutputStream X();

    @Override
    public abstract void flush();

    public abstract long u(H_2 source);

    public abstract i_2 write(byte[] source);

    public abstract i_2 T(int offset, int byteCount, byte[] source);

    public abstract i_2 R(okio.ByteString byteString);

    public abstract i_2 writeByte(int value);

    public abstract i_2 writeInt(int value);

    public abstract i_2 F(long value);

    public abstract i_2 writeShort(int value);

    public abstract i_2 z(String string);
}
