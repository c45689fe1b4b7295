/*
 * Implements MD5 in plain Java. Update feeds bytes through a 64-byte buffer into transformBlock,
 * which mixes each full block into four 32-bit state words. Final pads a copy of that state and
 * returns the 16-byte digest, caching it in finalContext until the next Update, so hashing can
 * continue afterwards. Static asHex and asLong turn a digest into text.
 */
package com.dorsatec.sdk.security.base.b;

class Md5Engine {
    /**
     * Running state for all bytes passed to Update so far.
     */
    Md5State context;
    /**
     * Padded state from the last Final, reused until an Update sets it back to null.
     */
    Md5State finalContext;

    /* ROTATE_LEFT rotates x left n bits.
     */
    private int rotateLeft(int x, int n) {
        // Unsigned shift brings zeros in; e.g. rotateLeft(0x80000001, 4) is 0x00000018.
        return (x << n) | (x >>> (32 - n));
    }

    /* FF, GG, HH, and II transformations for rounds 1, 2, 3, and 4.
     */
    private int addUnsigned(int x, int y) {
        // Adds as unsigned 32-bit values and keeps the low 32 bits, the same bits as wrapping int
        // addition; e.g. 0xffffffff + 1 gives 0.
        return (int) (((long) x & 0xffffffffL) +
                ((long) y & 0xffffffffL) & 0xffffffffL);
    }

    private int add3(int x, int y, int z) {
        return addUnsigned(addUnsigned(x, y), z);
    }

    private int add4(int x, int y, int z, int v) {
        return addUnsigned(add3(x, y, z), v);
    }

    private int roundF(int a, int b, int c, int d, int x, int s, int ac) {
        // Each step returns b + rotateLeft(a + f + x + ac, s); here f takes c where a bit of b is
        // 1 and d where it is 0.
        return addUnsigned(rotateLeft(add4(a, (b & c) | (~b & d), x, ac), s), b);
    }

    private int roundG(int a, int b, int c, int d, int x, int s, int ac) {
        // f takes b where a bit of d is 1 and c where it is 0.
        return addUnsigned(rotateLeft(add4(a, (b & d) | (c & ~d), x, ac), s), b);
    }

    private int roundH(int a, int b, int c, int d, int x, int s, int ac) {
        // f is the bitwise parity of b, c and d.
        return addUnsigned(rotateLeft(add4(a, b ^ c ^ d, x, ac), s), b);
    }

    private int roundI(int a, int b, int c, int d, int x, int s, int ac) {
        return addUnsigned(rotateLeft(add4(a, c ^ (b | ~d), x, ac), s), b);
    }

    /* Converts n bytes of the block into little-endian 32-bit words. */
    private int[] toWords(byte[] block, int n, int from) {
        // n must be a multiple of 4, at most 64, since x holds 16 words; e.g. bytes 61 62 63 80
        // (hex) become 0x80636261.
        int i = 0, j = 0;
        int[] x = new int[16];
        while (j < n) {
            x[i++] = block[j + from] & 0xff | (block[j + 1 + from] & 0xff) << 8 |
                    (block[j + 2 + from] & 0xff) << 16 | (block[j + 3 + from] & 0xff) << 24;
            j += 4;
        }
        return x;
    }

    private void transformBlock(Md5State ctx, byte[] block, int position) {
        // Works on local copies of the state and adds them back only after all 64 steps; block
        // must hold 64 bytes from position.
        int a = ctx.state[0], b = ctx.state[1], c = ctx.state[2], d = ctx.state[3];
        /* Convert to 16x 32bit words */

        int x[] = toWords(block, 64, position);

        /* Round 1 */
        a = roundF(a, b, c, d, x[0], 7, 0xd76aa478); /* 1 */
        // Round 1 takes x[0] to x[15] in order, writing into a, d, c, b in turn with rotations 7,
        // 12, 17, 22.
        d = roundF(d, a, b, c, x[1], 12, 0xe8c7b756);        /* 2 */
        c = roundF(c, d, a, b, x[2], 17, 0x242070db);        /* 3 */
        b = roundF(b, c, d, a, x[3], 22, 0xc1bdceee);        /* 4 */
        a = roundF(a, b, c, d, x[4], 7, 0xf57c0faf); /* 5 */
        d = roundF(d, a, b, c, x[5], 12, 0x4787c62a);        /* 6 */
        c = roundF(c, d, a, b, x[6], 17, 0xa8304613);        /* 7 */
        b = roundF(b, c, d, a, x[7], 22, 0xfd469501);        /* 8 */
        a = roundF(a, b, c, d, x[8], 7, 0x698098d8); /* 9 */
        d = roundF(d, a, b, c, x[9], 12, 0x8b44f7af);        /* 10 */
        c = roundF(c, d, a, b, x[10], 17, 0xffff5bb1);        /* 11 */
        b = roundF(b, c, d, a, x[11], 22, 0x895cd7be);        /* 12 */
        a = roundF(a, b, c, d, x[12], 7, 0x6b901122);        /* 13 */
        d = roundF(d, a, b, c, x[13], 12, 0xfd987193);        /* 14 */
        c = roundF(c, d, a, b, x[14], 17, 0xa679438e);        /* 15 */
        b = roundF(b, c, d, a, x[15], 22, 0x49b40821);        /* 16 */

        /* Round 2 */
        a = roundG(a, b, c, d, x[1], 5, 0xf61e2562); /* 17 */
        // Round 2 steps the word index by 5 mod 16 (1, 6, 11, 0, ...), with rotations 5, 9, 14,
        // 20.
        d = roundG(d, a, b, c, x[6], 9, 0xc040b340); /* 18 */
        c = roundG(c, d, a, b, x[11], 14, 0x265e5a51);        /* 19 */
        b = roundG(b, c, d, a, x[0], 20, 0xe9b6c7aa); /* 20 */
        a = roundG(a, b, c, d, x[5], 5, 0xd62f105d); /* 21 */
        d = roundG(d, a, b, c, x[10], 9, 0x02441453);        /* 22 */
        c = roundG(c, d, a, b, x[15], 14, 0xd8a1e681);        /* 23 */
        b = roundG(b, c, d, a, x[4], 20, 0xe7d3fbc8); /* 24 */
        a = roundG(a, b, c, d, x[9], 5, 0x21e1cde6); /* 25 */
        d = roundG(d, a, b, c, x[14], 9, 0xc33707d6);        /* 26 */
        c = roundG(c, d, a, b, x[3], 14, 0xf4d50d87);        /* 27 */
        b = roundG(b, c, d, a, x[8], 20, 0x455a14ed); /* 28 */
        a = roundG(a, b, c, d, x[13], 5, 0xa9e3e905); /* 29 */
        d = roundG(d, a, b, c, x[2], 9, 0xfcefa3f8); /* 30 */
        c = roundG(c, d, a, b, x[7], 14, 0x676f02d9); /* 31 */
        b = roundG(b, c, d, a, x[12], 20, 0x8d2a4c8a);        /* 32 */

        /* Round 3 */
        a = roundH(a, b, c, d, x[5], 4, 0xfffa3942); /* 33 */
        // Round 3 steps by 3 mod 16 (5, 8, 11, 14, 1, ...), with rotations 4, 11, 16, 23.
        d = roundH(d, a, b, c, x[8], 11, 0x8771f681);        /* 34 */
        c = roundH(c, d, a, b, x[11], 16, 0x6d9d6122);        /* 35 */
        b = roundH(b, c, d, a, x[14], 23, 0xfde5380c);        /* 36 */
        a = roundH(a, b, c, d, x[1], 4, 0xa4beea44); /* 37 */
        d = roundH(d, a, b, c, x[4], 11, 0x4bdecfa9);        /* 38 */
        c = roundH(c, d, a, b, x[7], 16, 0xf6bb4b60);        /* 39 */
        b = roundH(b, c, d, a, x[10], 23, 0xbebfbc70);        /* 40 */
        a = roundH(a, b, c, d, x[13], 4, 0x289b7ec6); /* 41 */
        d = roundH(d, a, b, c, x[0], 11, 0xeaa127fa); /* 42 */
        c = roundH(c, d, a, b, x[3], 16, 0xd4ef3085); /* 43 */
        b = roundH(b, c, d, a, x[6], 23, 0x04881d05); /* 44 */
        a = roundH(a, b, c, d, x[9], 4, 0xd9d4d039); /* 45 */
        d = roundH(d, a, b, c, x[12], 11, 0xe6db99e5);        /* 46 */
        c = roundH(c, d, a, b, x[15], 16, 0x1fa27cf8);        /* 47 */
        b = roundH(b, c, d, a, x[2], 23, 0xc4ac5665); /* 48 */

        /* Round 4 */
        a = roundI(a, b, c, d, x[0], 6, 0xf4292244); /* 49 */
        // Round 4 steps by 7 mod 16 (0, 7, 14, 5, ...), with rotations 6, 10, 15, 21.
        d = roundI(d, a, b, c, x[7], 10, 0x432aff97);        /* 50 */
        c = roundI(c, d, a, b, x[14], 15, 0xab9423a7);        /* 51 */
        b = roundI(b, c, d, a, x[5], 21, 0xfc93a039); /* 52 */
        a = roundI(a, b, c, d, x[12], 6, 0x655b59c3); /* 53 */
        d = roundI(d, a, b, c, x[3], 10, 0x8f0ccc92); /* 54 */
        c = roundI(c, d, a, b, x[10], 15, 0xffeff47d);        /* 55 */
        b = roundI(b, c, d, a, x[1], 21, 0x85845dd1); /* 56 */
        a = roundI(a, b, c, d, x[8], 6, 0x6fa87e4f); /* 57 */
        d = roundI(d, a, b, c, x[15], 10, 0xfe2ce6e0);        /* 58 */
        c = roundI(c, d, a, b, x[6], 15, 0xa3014314); /* 59 */
        b = roundI(b, c, d, a, x[13], 21, 0x4e0811a1);        /* 60 */
        a = roundI(a, b, c, d, x[4], 6, 0xf7537e82); /* 61 */
        d = roundI(d, a, b, c, x[11], 10, 0xbd3af235);        /* 62 */
        c = roundI(c, d, a, b, x[2], 15, 0x2ad7d2bb); /* 63 */
        b = roundI(b, c, d, a, x[9], 21, 0xeb86d391); /* 64 */

        // Adding onto the saved words chains this block to all earlier ones; overflow wraps modulo
        // 2^32.
        ctx.state[0] += a;
        ctx.state[1] += b;
        ctx.state[2] += c;
        ctx.state[3] += d;

    }

    /**
     * One 0x80 byte then zeros; Final takes its first 1 to 64 bytes as padding.
     */
    static byte[] padding = { //
            (byte) 0x80, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,            //
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,            //
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,            //
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,            //
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,            //
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,            //
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,            //
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00             //
    };

    public synchronized void Init() {
        context = new Md5State();
        finalContext = null;
    }

    public Md5Engine() {
        Init();
    }

    /**
     * Hashes pass.toString() at once; a null pass throws NullPointerException.
     */
    public Md5Engine(Object pass) {
        this();
        Update(pass.toString());
    }

    /**
     * Takes the state as a parameter so Final can pad a copy without touching context.
     */
    public void Update(Md5State context, byte[] input, int offset, int len) {
        finalContext = null;
        if (len - offset > input.length)
            len = input.length - offset;

        /* Compute number of bytes mod 64 */
        int index = context.count[0] >>> 3 & 0x3F;

        /* Update number of bits */
        if ((context.count[0] += len << 3) < (len << 3)) {
            // count holds the length in bits, low word in count[0]; when the sum compares below
            // len << 3 it is treated as a carry into count[1].
            ++(context.count[1]);
        }
        // len >>> 29 is the part of len * 8 that does not fit in 32 bits.
        context.count[1] += len >>> 29;

        // calculate how much we can add to the buffer
        int partLen = 64 - index;

        // transform as many times as possible.
        int i = 0;
        // index is the bytes already buffered and partLen the room left; e.g. with index 36 and
        // len 100, 28 bytes fill the buffer, input 28 to 91 is transformed directly, and 92 to 99
        // go to buffer[0..7]. When len is below partLen, i stays 0 and everything is appended at
        // index.
        if (len >= partLen) {
            // fill the rest of the buffer and transform
            for (int j = 0; j < partLen; j++)
                context.buffer[j + index] = input[j + offset];
            transformBlock(context, context.buffer, 0);
            // transform each 64 bytes
            for (i = partLen; i + 63 < len; i += 64) {
                transformBlock(context, input, i);
            }
            index = 0;
        }
        // buffer remaining input
        if (i < len)
            for (int j = i; j < len; j++)
                context.buffer[j + index - i] = input[j + offset];
    }

    public void Update(byte input[], int offset, int len) {
        Update(context, input, offset, len);
    }

    public void Update(byte input[], int len) {
        Update(context, input, 0, len);
    }

    public void Update(byte[] b) {
        Update(b, 0, b.length);
    }

    public void Update(byte b) {
        byte[] temp = new byte[1];
        temp[0] = b;
        Update(temp, temp.length);
    }

    public void Update(String s) {
        byte[] chars = new byte[s.length()];
        // Bytes come from the platform default charset, so non-ASCII text can hash differently
        // where the default differs.
        chars = s.getBytes();
        Update(chars, chars.length);
    }

    public void Update(int i) {
        // Only the low 8 bits count; e.g. Update(0x1234) equals Update((byte) 0x34).
        Update((byte) (i & 0xFF));
    }

    private byte[] wordsToBytes(int[] words, int len) {
        // Inverse of toWords; len must be a multiple of 4 within the array: 8 for the bit count,
        // 16 for the digest.
        int i = 0, j = 0;
        byte[] bytes = new byte[len];

        while (j < len) {
            bytes[j] = (byte) (words[i] & 0xff);
            bytes[j + 1] = (byte) (words[i] >>> 8 & 0xff);
            bytes[j + 2] = (byte) (words[i] >>> 16 & 0xff);
            bytes[j + 3] = (byte) (words[i] >>> 24 & 0xff);
            i++;
            j += 4;
        }
        return bytes;
    }

    public synchronized byte[] Final() {
        if (finalContext == null) {
            Md5State tempContext = new Md5State(context);
            // The length is read before padding, because the padding Updates also add to count.
            byte[] bits = wordsToBytes(tempContext.count, 8);
            // Pad out to 56 mod 64.
            int index = tempContext.count[0] >>> 3 & 0x3f;
            // Brings the byte count to 56 mod 64 so the 8 length bytes end a block; e.g. "abc" has
            // index 3, padLen 53, and 3 + 53 + 8 = 64, while index 60 gets 60 bytes, then 8 more
            // for 128.
            int padLen = (index < 56) ? (56 - index) : (120 - index);
            Update(tempContext, padding, 0, padLen);
            // Append length (before padding)
            Update(tempContext, bits, 0, 8);

            // Set only after both Updates, since each clears finalContext.
            finalContext = tempContext;
        }
        return wordsToBytes(finalContext.state, 16);
    }

    public static String asHex(byte[] hashValue) {
        StringBuffer buff = new StringBuffer(hashValue.length * 2);
        for (int i = 0; i < hashValue.length; i++) {
            // Keeps two characters per byte; e.g. 0x0a gives "0a", not "a".
            if ((hashValue[i] & 0xff) < 0x10) {
                buff.append("0");
            }

            buff.append(Long.toString(hashValue[i] & 0xff, 16));
        }
        return buff.toString();
    }

    public static String asLong(byte[] hashValue) {
        long lo = 0;
        for (int i = 0; i < hashValue.length; i++) {
            // For a 16-byte digest the shift reaches 64 and more, which Java takes mod 64, so
            // bytes 8 to 15 add onto the same positions as bytes 0 to 7.
            lo = lo + ((long) (hashValue[i] & 0xFF) << (8 * i));
        }
        // Math.abs leaves only Long.MIN_VALUE negative.
        return String.valueOf(Math.abs(lo));
    }

}
