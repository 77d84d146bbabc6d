package bits;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

/**
 * Private inline-only helpers applying &, |, ^ and bitwise complement to byte and short values;
 * Java widens the operands to int, so each result is cast back, keeping only the low 8 or 16 bits.
 */
public final class BitwiseKt {
    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte andByte(byte b, byte b2) {
        // Sign-extended high bits cancel or are cut by the cast, e.g. (byte)-1 & (byte)15 gives
        // 15.
        return (byte) (b & b2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short andShort(short s, short s2) {
        return (short) (s & s2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte invertByte(byte b) {
        // XOR with -1 flips every bit: 15 becomes -16 as an int, and the byte cast keeps -16.
        return (byte) (b ^ -1);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short invertShort(short s) {
        return (short) (s ^ -1);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte orByte(byte b, byte b2) {
        return (byte) (b | b2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short orShort(short s, short s2) {
        return (short) (s | s2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte xorByte(byte b, byte b2) {
        return (byte) (b ^ b2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short xorShort(short s, short s2) {
        return (short) (s ^ s2);
    }
}
