/*
 * One static int method that returns b_2.a of its argument unchanged.
 */
package wr;

public final class a_2 extends c_2 {
    public static int a(int i) {
        return b_2.a(i);
    }
}
