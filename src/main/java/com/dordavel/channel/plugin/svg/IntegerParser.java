/*
 * Parses a hexadecimal or decimal integer from a slice of a string and stops at the first
 * character that is not a digit. It returns the value together with the index just past the last
 * digit. It returns null when no digit was read or the value overflows.
 */
package com.dordavel.channel.plugin.svg;

class IntegerParser {

    static IntegerParser parseHex(String value, int start, int end) {
        long result = 0;
        if (start >= end) {
            return null;
        }

        int pos = start;
        // The loop parses a prefix. For "1aZ" over 0..3 it reads 1, then 1*16+10=26, breaks at 'Z'
        // and ends at pos 2.
        for (pos = start; pos < end; pos++) {
            final int ci = value.charAt(pos);
            if (ci >= '0' && ci <= '9') {
                result = result * 16 + (ci - '0');
            } else if (ci >= 'A' && ci <= 'F') {
                result = result * 16 + (ci - 'A') + 10;
            } else if (ci >= 'a' && ci <= 'f') {
                result = result * 16 + (ci - 'a') + 10;
            } else {
                break;
            }

            // overflow 감지
            if (result > 0xFFFFFFFFL) {
                return null;
            }
        }
        if (pos == start) {
            return null;
        }
        // Hex results up to 0xFFFFFFFF are kept, and value() casts to int, so "FFFFFFFF" yields
        // -1.
        return new IntegerParser(result, pos);
    }

    static IntegerParser parseInt(String value, int start, int end, boolean allowSign) {
        long result = 0;
        if (start >= end) {
            return null;
        }
        boolean sign = false;
        if (allowSign) {
            final int signChar = value.charAt(start);
            if (signChar == '-') {
                sign = true;
                // A sign with no digits after it returns null below, because pos stays at the
                // advanced start.
                start++;
            } else if (signChar == '+') {
                sign = false;
                start++;
            }
        }
        int pos = start;
        for (pos = start; pos < end; pos++) {
            final int ci = value.charAt(pos);
            if (ci >= '0' && ci <= '9') {
                if (sign) {
                    // Negative numbers accumulate downward so that Integer.MIN_VALUE fits. For
                    // "-12", 0*10-1 gives -1, then -1*10-2 gives -12.
                    result = result * 10 - (ci - '0');
                    if (result < Integer.MIN_VALUE) {
                        return null;
                    }
                } else {
                    result = result * 10 + (ci - '0');
                    if (result > Integer.MAX_VALUE) {
                        return null;
                    }
                }
            } else {
                break;
            }
        }
        if (pos == start) {
            return null;
        }
        return new IntegerParser(result, pos);
    }

    private long value;

    private int pos;

    IntegerParser(long value, int pos) {
        this.value = value;
        this.pos = pos;
    }

    public int value() {
        return (int) value;
    }

    int getEndPos() {
        return pos;
    }
}
