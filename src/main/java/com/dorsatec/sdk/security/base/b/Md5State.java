/*
 * Holds MD5 progress: a 64-byte buffer of pending input, the bit length as two ints (low first),
 * and four chaining words at MD5's starting values; the copy constructor duplicates them for
 * Final.
 */
package com.dorsatec.sdk.security.base.b;

class Md5State {
    byte[] buffer;
    int[] count;
    int[] state;

    public Md5State() {
        buffer = new byte[64];
        count = new int[2];
        state = new int[4];
        state[0] = 0x67452301;
        state[1] = 0xefcdab89;
        state[2] = 0x98badcfe;
        state[3] = 0x10325476;
        count[0] = count[1] = 0;
    }

    public Md5State(Md5State from) {
        this();
        int i;
        for (i = 0; i < buffer.length; i++)
            buffer[i] = from.buffer[i];
        for (i = 0; i < state.length; i++)
            state[i] = from.state[i];
        for (i = 0; i < count.length; i++)
            count[i] = from.count[i];
    }
}
