/*
 * Builds 30 wrapped lambdas once, during class initialization, and hands them out through getters
 * on the singleton a_5. Each static field passes an integer key, false, and one stateless
 * nested-class instance to w_2.c, then casts the result to Function2 or to n_2. In every field,
 * that key equals the one the wrapped lambda passes to l0_2.A0. The fields are private and never
 * reassigned here, so every call to a getter returns the object built at initialization. Fields
 * are declared in ascending order of the source position named in each lambda's trace string.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.x5_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.internal.w_2;

import ib.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

// Shared instances of the app bar's composable lambdas; each lambda body only emits trace markers.
public final class p6_2 {
   /**
    * Callers reach the getters through this instance; it is created before the lambda fields,
    * which is harmless because the getters read the statics at call time, not when a_5 is built.
    */
   @NotNull
   public static final p6_2 a_5 = new p6_2();
   /**
    * The inner raw cast is checked during class initialization, so a w_2.c result that did not
    * implement Function2 would fail there; the outer cast to the parameterized type is unchecked,
    * so wrong argument types surface only later, in the lambda's own invoke casts.
    */
   @NotNull
   private static Function2<b0_2, Integer, Unit> b_5 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-944449303, false, p6_2$t.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> c_4 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(917296843, false, p6_2$d0.a);
   /**
    * All 30 fields pass false as the second argument; 18 wrap two-argument Function2 lambdas and
    * 12 wrap scoped n_2 lambdas.
    */
   @NotNull
   private static Function2<b0_2, Integer, Unit> d_4 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(657782987, false, p6_2$c0.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> e_4 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(-1270442071, false, p6_2$d.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> f_4 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(1866429650, false, p6_2$y.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> g_4 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(-541682128, false, p6_2$n.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> h_4 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(575301698, false, p6_2$b0.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> i_4 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(-643931612, false, p6_2$o.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> j_4 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-1168245838, false, p6_2$b.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> k_4 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(-1401945836, false, p6_2$f.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> l_4 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(1152131198, false, p6_2$v.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> m_4 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(-1707954976, false, p6_2$g.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> n_3 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-229000834, false, p6_2$l.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> o_3 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(-1276513184, false, p6_2$e.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> p_3 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-185842620, false, p6_2$i.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> q_3 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(1113419554, false, p6_2$u.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> r_3 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-790317886, false, p6_2$s.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> s_3 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-1926007989, false, p6_2$j.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> t_3 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-699106370, false, p6_2$q.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> u_3 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(1702484764, false, p6_2$w.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> v_3 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-1230986050, false, p6_2$c.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> w_3 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(1921811868, false, p6_2$z.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> x_3 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-780193532, false, p6_2$r.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> y_4 = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(-1846660506, false, p6_2$h.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> z_3 = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-661145402, false, p6_2$p.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> A = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-1113422563, false, p6_2$a.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> B = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(1767216677, false, p6_2$x.a);
   @NotNull
   private static n_2<x5_2, b0_2, Integer, Unit> C = (n_2<x5_2, b0_2, Integer, Unit>)(n_2)w_2.c(-470693625, false, p6_2$m.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> D = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(-2101264077, false, p6_2$k.a);
   @NotNull
   private static Function2<b0_2, Integer, Unit> E = (Function2<b0_2, Integer, Unit>)(Function2)w_2.c(37575796, false, p6_2$a0.a);

   /**
    * Each getter's name matches the suffix of the nested class its field wraps, not the field's
    * name: a() returns A, built from p6_2$a.a, while b() returns j_4, built from p6_2$b.a.
    */
   @NotNull
   public final Function2<b0_2, Integer, Unit> a() {
      return A;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> b() {
      return j_4;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> c() {
      return v_3;
   }

   /**
    * The getters typed n_2 (d, e, f, g, h, m, n, o, u, w, z and D) hand out scoped lambdas, whose
    * invoke needs an x5_2 argument before the composer and the flag.
    */
   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> d() {
      return e_4;
   }

   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> e() {
      return o_3;
   }

   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> f() {
      return k_4;
   }

   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> g() {
      return m_4;
   }

   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> h() {
      return y_4;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> i() {
      return p_3;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> j() {
      return s_3;
   }

   /**
    * k() and A() are the getters for the two UiComposable-annotated lambdas, D and E.
    */
   @NotNull
   public final Function2<b0_2, Integer, Unit> k() {
      return D;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> l() {
      return n_3;
   }

   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> m() {
      return C;
   }

   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> n() {
      return g_4;
   }

   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> o() {
      return i_4;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> p() {
      return z_3;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> q() {
      return t_3;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> r() {
      return x_3;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> s() {
      return r_3;
   }

   /**
    * t() returns b_5, the first field declared, so it is the lambda traced at the lowest source
    * line, 162.
    */
   @NotNull
   public final Function2<b0_2, Integer, Unit> t() {
      return b_5;
   }

   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> u() {
      return q_3;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> v() {
      return l_4;
   }

   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> w() {
      return u_3;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> x() {
      return B;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> y() {
      return f_4;
   }

   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> z() {
      return w_3;
   }

   /**
    * The upper-case getters cover the classes ending in 0: A() returns E, which wraps p6_2$a0.a,
    * and the getters run through D(), which returns c_4, which wraps p6_2$d0.a.
    */
   @NotNull
   public final Function2<b0_2, Integer, Unit> A() {
      return E;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> B() {
      return h_4;
   }

   @NotNull
   public final Function2<b0_2, Integer, Unit> C() {
      return d_4;
   }

   /**
    * D() returns c_4, the scoped partner of b_5, which t() returns.
    */
   @NotNull
   public final n_2<x5_2, b0_2, Integer, Unit> D() {
      return c_4;
   }
}
