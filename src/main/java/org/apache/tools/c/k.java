/*
 * Holds one int and converts it to and from two bytes, low byte first. Only the low 16 bits
 * survive the trip, and equals and hashCode both use the held int.
 */
package org.apache.tools.c;

public final class k implements Cloneable {
    private static final int a = 255;
    private static final int b = 65280;
    private static final int c = 8;
    private int d;
 
    public k(int value) {
        this.d = value;
    }
 
    public k(byte[] bytes) {
        this(bytes, 0);
    }
 
    public k(byte[] bytes, int offset) {
        this.d = a(bytes, offset);
    }
 
    public byte[] a() {
        byte[] result = new byte[2];
        result[0] = (byte) (d & k.a);
        // Bits above 16 are dropped, so new k(70000).a() decodes back to 4464.
        result[1] = (byte) ((d & k.b) >> k.c);
        return result;
    }
 
    public int b() {
        return d;
    }
 
    public static byte[] a(int value) {
        byte[] result = new byte[2];
        result[0] = (byte) (value & k.a);
        result[1] = (byte) ((value & k.b) >> k.c);
        return result;
    }
 
    public static int a(byte[] bytes, int offset) {
        // The shift sign-extends a negative byte, so masking with 65280 keeps only bits 8 to 15;
        // bytes {0x34, 0x12} give 0x1200 + 0x34 = 4660.
        return ((bytes[offset + 1] << k.c) & k.b)
                + (bytes[offset] & k.a);
    }
 
    public static int a(byte[] bytes) {
        return a(bytes, 0);
    }
 
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof k)) {
            return false;
        }
        return this.d == ((k) obj).b();
    }
 
    @Override
    public int hashCode() {
        return d;
    }
}
