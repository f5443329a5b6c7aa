/*
 * Static facade over string and character helpers. Each of its 49 methods passes its arguments, in
 * the same order, to the same-named static method of one other class and returns that result
 * untouched: 23 go to w_2, 17 to v_2, 3 to y_2, 2 each to o_2 and u_2, and 1 each to t_2 and n_2.
 * No state is kept and nothing is checked here, so behaviour on null or out-of-range input is
 * whatever the target does. Callers can use m_2 as one entry point instead of knowing which class
 * holds a given method.
 */
package wr;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

import mr.l_2;
import nr.d0_2;

/**
 * Extending y_2 keeps y_2's static methods reachable through m_2, except the three redeclared
 * below, which hide them.
 */
public final class m_2 extends y_2 {
    /**
     * The plain capitals A through G all go to v_2, while the 0-suffixed names around them go to
     * w_2.
     */
    public static String A(String str, char c, char c2, boolean z, int i, Object obj) {
        return v_2.A(str, c, c2, z, i, obj);
    }

    public static String B(String str, String str2, String str3, boolean z, int i, Object obj) {
        return v_2.B(str, str2, str3, z, i, obj);
    }

    public static String C(String str, String str2, String str3, boolean z) {
        return v_2.C(str, str2, str3, z);
    }

    public static boolean D(String str, String str2, int i, boolean z) {
        return v_2.D(str, str2, i, z);
    }

    public static boolean E(String str, String str2, boolean z) {
        return v_2.E(str, str2, z);
    }

    /**
     * E0 takes a char where F0 takes a String in the same position; G0 drops the trailing int and
     * Object pair that E0 carries.
     */
    public static String E0(String str, char c, String str2, int i, Object obj) {
        return w_2.E0(str, c, str2, i, obj);
    }

    public static boolean F(String str, String str2, int i, boolean z, int i2, Object obj) {
        return v_2.F(str, str2, i, z, i2, obj);
    }

    public static String F0(String str, String str2, String str3, int i, Object obj) {
        return w_2.F0(str, str2, str3, i, obj);
    }

    public static boolean G(String str, String str2, boolean z, int i, Object obj) {
        return v_2.G(str, str2, z, i, obj);
    }

    public static String G0(String str, char c, String str2) {
        return w_2.G0(str, c, str2);
    }

    public static String H0(String str, char c, String str2, int i, Object obj) {
        return w_2.H0(str, c, str2, i, obj);
    }

    /**
     * J, K and L accept any CharSequence, not only String, and hand it on without conversion.
     */
    public static boolean J(CharSequence charSequence, CharSequence charSequence2, boolean z) {
        return w_2.J(charSequence, charSequence2, z);
    }

    public static boolean K(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return w_2.K(charSequence, c, z, i, obj);
    }

    public static String K0(String str, char c, String str2, int i, Object obj) {
        return w_2.K0(str, c, str2, i, obj);
    }

    public static boolean L(CharSequence charSequence, CharSequence charSequence2, boolean z, int i, Object obj) {
        return w_2.L(charSequence, charSequence2, z, i, obj);
    }

    public static String L0(String str, String str2, String str3, int i, Object obj) {
        return w_2.L0(str, str2, str3, i, obj);
    }

    public static String N0(String str, char c, String str2, int i, Object obj) {
        return w_2.N0(str, c, str2, i, obj);
    }

    public static CharSequence O0(CharSequence charSequence) {
        return w_2.O0(charSequence);
    }

    public static CharSequence P0(CharSequence charSequence) {
        return w_2.P0(charSequence);
    }

    /**
     * Q0, R0 and S0 name y_2 explicitly; an unqualified call here would bind to this class's own
     * method with the same signature and recurse until the stack overflows.
     */
    public static String Q0(String str, int i) {
        return y_2.Q0(str, i);
    }

    public static char R0(CharSequence charSequence) {
        return y_2.R0(charSequence);
    }

    public static int S(CharSequence charSequence, String str, int i, boolean z) {
        return w_2.S(charSequence, str, i, z);
    }

    public static String S0(String str, int i) {
        return y_2.S0(str, i);
    }

    public static int V(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        return w_2.V(charSequence, c, i, z, i2, obj);
    }

    public static int W(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return w_2.W(charSequence, str, i, z, i2, obj);
    }

    /**
     * Any IOException from n_2.a reaches the caller unchanged; nothing is caught or wrapped here.
     */
    public static void a(Appendable appendable, Object obj, l_2 function1) throws IOException {
        n_2.a(appendable, obj, function1);
    }

    public static int a0(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        return w_2.a0(charSequence, c, i, z, i2, obj);
    }

    public static int b0(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return w_2.b0(charSequence, str, i, z, i2, obj);
    }

    public static String f(String str) {
        return o_2.f(str);
    }

    public static String g0(String str, int i, char c) {
        return w_2.g0(str, i, c);
    }

    public static String h(String str, String str2, int i, Object obj) {
        return o_2.h(str, str2, i, obj);
    }

    /**
     * i, j and l return boxed Float, Integer and Long; assigning a null result to a primitive
     * throws NullPointerException during unboxing.
     */
    public static Float i(String str) {
        return t_2.i(str);
    }

    public static Integer j(String str) {
        return u_2.j(str);
    }

    public static Long l(String str) {
        return u_2.l(str);
    }

    public static String m0(String str, CharSequence charSequence) {
        return w_2.m0(str, charSequence);
    }

    public static String n(char[] cArr) {
        return v_2.n(cArr);
    }

    public static String n0(String str, CharSequence charSequence) {
        return w_2.n0(str, charSequence);
    }

    public static String o(char[] cArr, int i, int i2) {
        return v_2.o(cArr, i, i2);
    }

    public static String o0(String str, CharSequence charSequence) {
        return w_2.o0(str, charSequence);
    }

    public static boolean p(String str, String str2, boolean z) {
        return v_2.p(str, str2, z);
    }

    public static boolean q(String str, String str2, boolean z, int i, Object obj) {
        return v_2.q(str, str2, z, i, obj);
    }

    public static boolean r(String str, String str2, boolean z) {
        return v_2.r(str, str2, z);
    }

    public static boolean s(String str, String str2, boolean z, int i, Object obj) {
        return v_2.s(str, str2, z, i, obj);
    }

    /**
     * Returns a raw Comparator, so assigning it to a typed Comparator is an unchecked conversion.
     */
    public static Comparator t(d0_2 stringCompanionObject) {
        return v_2.t(stringCompanionObject);
    }

    public static boolean u(CharSequence charSequence) {
        return v_2.u(charSequence);
    }

    /**
     * v0 takes a char array and w0 a String array in the same position; both return raw Lists.
     */
    public static List v0(CharSequence charSequence, char[] cArr, boolean z, int i, int i2, Object obj) {
        return w_2.v0(charSequence, cArr, z, i, i2, obj);
    }

    /**
     * All eight arguments pass through in their original order; swapping any of the int parameters
     * here would still compile and silently change the call.
     */
    public static boolean w(String str, int i, String str2, int i2, int i3, boolean z, int i4, Object obj) {
        return v_2.w(str, i, str2, i2, i3, z, i4, obj);
    }

    public static List w0(CharSequence charSequence, String[] strArr, boolean z, int i, int i2, Object obj) {
        return w_2.w0(charSequence, strArr, z, i, i2, obj);
    }

    /**
     * Like n and o, x returns a String from non-String input, here a CharSequence and an int.
     */
    public static String x(CharSequence charSequence, int i) {
        return v_2.x(charSequence, i);
    }
}
