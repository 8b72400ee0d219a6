/*
 * Gives each thread a reusable char array, byte array and UTF-8 decoder. Arrays are held through
 * SoftReference, so the collector may reclaim them and the next request then allocates again. A
 * request is met by the cached array when that array is at least the asked length; otherwise a new
 * array sized by computeCapacity replaces the cache. The returned array is shared with later calls
 * on the same thread, can be longer than asked and may hold old contents.
 */
package app.util.cache;

import java.lang.ref.SoftReference;
import com.alibaba.fastjson.util.UTF8Decoder;

import java.nio.charset.CharsetDecoder;

public class ThreadBuffers {
    /**
     * Each EXP constant is the base-two exponent of its size: 2^10 is 1024 and 2^17 is 131072.
     */
    public static final int BYTE_MIN_SIZE = 1024;
    public static final int BYTE_MAX_SIZE = 131072;
    public static final int BYTE_MIN_EXP = 10;
    public static final int BYTE_MAX_EXP = 17;

    public static final int CHAR_MIN_SIZE = 1024;
    public static final int CHAR_MAX_SIZE = 131072;
    public static final int CHAR_MIN_EXP = 10;
    public static final int CHAR_MAX_EXP = 17;

    private static final ThreadLocal<SoftReference<char[]>> charRef = new ThreadLocal<>();
    private static final ThreadLocal<SoftReference<byte[]>> byteRef = new ThreadLocal<>();

    private static final ThreadLocal<CharsetDecoder> decoder;

    static {
        decoder = new ThreadLocal<>();
    }

    /**
     * Creates the fastjson UTF8Decoder on a thread's first call and returns that same one on its
     * later calls.
     */
    public static CharsetDecoder getDecoder() {
        CharsetDecoder charset = decoder.get();
        if (charset == null) {
            charset = new UTF8Decoder();
            decoder.set(charset);
        }
        return charset;
    }

    /**
     * Drops this thread's cached array so the next request allocates.
     */
    public static void clearCharBuffer() {
        charRef.set(null);
    }

    public static char[] getCharBuffer(int size) {
        SoftReference<char[]> ref = charRef.get();
        if (ref == null) {
            return allocateCharBuffer(size);
        }
        char[] buf = ref.get();
        if (buf == null) {
            return allocateCharBuffer(size);
        }
        if (buf.length < size) {
            return allocateCharBuffer(size);
        }
        return buf;
    }

    // Buffers above the maximum size are not cached for the thread.
    private static char[] allocateCharBuffer(int size) {
        if (size > CHAR_MAX_SIZE) {
            return new char[size];
        }
        int newSize = computeCapacity(CHAR_MIN_EXP, CHAR_MAX_EXP, size);
        char[] newBuf = new char[newSize];
        charRef.set(new SoftReference<>(newBuf));
        return newBuf;
    }

    // Rounds up to the next power of two, at least 2^min.
    private static int computeCapacity(int min, int max, int size) {
        // Sizes from 1024 up get the next power of two: 1500 gives 32 - numberOfLeadingZeros(1499)
        // = 32 - 21 = 11, so 2048, while 1024 stays 1024.
        if ((size >>> min) <= 0) {
            return 1 << min;
        }
        return 1 << (32 - Integer.numberOfLeadingZeros(size - 1));
    }

    /**
     * Drops this thread's cached byte array so the next request allocates.
     */
    public static void clearByteBuffer() {
        byteRef.set(null);
    }

    public static byte[] getByteBuffer(int len) {
        SoftReference<byte[]> ref = byteRef.get();
        if (ref == null) {
            return allocateByteBuffer(len);
        }
        byte[] buf = ref.get();
        if (buf == null) {
            return allocateByteBuffer(len);
        }
        if (buf.length < len) {
            return allocateByteBuffer(len);
        }
        return buf;
    }

    private static byte[] allocateByteBuffer(int size) {
        if (size > BYTE_MAX_SIZE) {
            return new byte[size];
        }
        int newSize = computeCapacity(BYTE_MIN_EXP, BYTE_MAX_EXP, size);
        byte[] newBuf = new byte[newSize];
        byteRef.set(new SoftReference<>(newBuf));
        return newBuf;
    }
}
