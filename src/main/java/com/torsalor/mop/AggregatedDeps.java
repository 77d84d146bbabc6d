package com.torsalor.mop;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import app.di.a0_2;
import app.di.a1_2;
import app.di.a2_2;
import app.di.a3_2;
import app.di.b0_2;
import app.di.b1_2;
import app.di.b2_2;
import app.di.b3_2;
import app.di.b_2;
import app.di.c0_2;
import app.di.c1_2;
import app.di.c2_2;
import app.di.c3_2;
import app.di.c_2;
import app.di.d0_2;
import app.di.d1_2;
import app.di.d2_2;
import app.di.e0_2;
import app.di.e1_2;
import app.di.e2_2;
import app.di.f0_2;
import app.di.f1_2;
import app.di.f2_2;
import app.di.g0_2;
import app.di.g1_2;
import app.di.g2_2;
import app.di.h0_2;
import app.di.h1_2;
import app.di.h2_2;
import app.di.i0_2;
import app.di.i1_2;
import app.di.i2_2;
import app.di.j0_2;
import app.di.j1_2;
import app.di.j2_2;
import app.di.k0_2;
import app.di.k1_2;
import app.di.k2_2;
import app.di.l0_2;
import app.di.l1_2;
import app.di.l2_2;
import app.di.m0_2;
import app.di.m1_2;
import app.di.m2_2;
import app.di.n0_2;
import app.di.n1_2;
import app.di.n2_2;
import app.di.n_2;
import app.di.o0_2;
import app.di.o1_2;
import app.di.o2_2;
import app.di.o_2;
import app.di.p0_2;
import app.di.p1_2;
import app.di.p2_2;
import app.di.p_2;
import app.di.q0_2;
import app.di.q1_2;
import app.di.q2_2;
import app.di.q_2;
import app.di.r0_2;
import app.di.r1_2;
import app.di.r2_2;
import app.di.r_2;
import app.di.s0_2;
import app.di.s1_2;
import app.di.s2_2;
import app.di.s_2;
import app.di.t0_2;
import app.di.t1_2;
import app.di.t2_2;
import app.di.t_2;
import app.di.u0_2;
import app.di.u1_2;
import app.di.u2_2;
import app.di.u_2;
import app.di.v0_2;
import app.di.v1_2;
import app.di.v2_2;
import app.di.v_2;
import app.di.w0_2;
import app.di.w1_2;
import app.di.w2_2;
import app.di.w_2;
import app.di.x0_2;
import app.di.x1_2;
import app.di.x2_2;
import app.di.x_2;
import app.di.y0_2;
import app.di.y1_2;
import app.di.y2_2;
import app.di.y_2;
import app.di.z0_2;
import app.di.z1_2;
import app.di.z2_2;
import app.di.z_2;

// Hilt component tree of the application: aggregated modules and entry points, defined components and the root.
@ComponentTreeDeps(aggregatedDeps = {ja.a_2.class, b_2.class, c_2.class, ja.d_2.class, ja.e_2.class, ja.f_2.class, ja.g_2.class,
        ja.h_2.class, ja.i_2.class, ja.j_2.class, ja.k_2.class, ja.l_2.class, ja.m_2.class, n_2.class, o_2.class,
        p_2.class, q_2.class, r_2.class, s_2.class, t_2.class, u_2.class, v_2.class, w_2.class, x_2.class, y_2.class,
        z_2.class, a0_2.class, b0_2.class, c0_2.class, d0_2.class, e0_2.class, f0_2.class, g0_2.class, h0_2.class,
        i0_2.class, j0_2.class, k0_2.class, l0_2.class, m0_2.class, n0_2.class, o0_2.class, p0_2.class, q0_2.class,
        r0_2.class, s0_2.class, t0_2.class, u0_2.class, v0_2.class, w0_2.class, x0_2.class, y0_2.class, z0_2.class,
        a1_2.class, b1_2.class, c1_2.class, d1_2.class, e1_2.class, f1_2.class, g1_2.class, h1_2.class, i1_2.class,
        j1_2.class, k1_2.class, l1_2.class, m1_2.class, n1_2.class, o1_2.class, p1_2.class, q1_2.class, r1_2.class,
        s1_2.class, t1_2.class, u1_2.class, v1_2.class, w1_2.class, x1_2.class, y1_2.class, z1_2.class, a2_2.class,
        b2_2.class, c2_2.class, d2_2.class, e2_2.class, f2_2.class, g2_2.class, h2_2.class, i2_2.class, j2_2.class,
        k2_2.class, l2_2.class, m2_2.class, n2_2.class, o2_2.class, p2_2.class, q2_2.class, r2_2.class, s2_2.class,
        t2_2.class, u2_2.class, v2_2.class, w2_2.class, x2_2.class, y2_2.class, z2_2.class, a3_2.class, b3_2.class,
        c3_2.class}, defineComponentDeps = {ga.a_2.class, ga.b_2.class, ga.c_2.class, ga.d_2.class, ga.e_2.class,
        ga.f_2.class, ga.g_2.class, ga.h_2.class, ga.i_2.class, ga.j_2.class, ga.k_2.class, ga.l_2.class, ga.m_2.class,
        ga.n_2.class, ga.o_2.class}, rootDeps = x9.a_2.class)
public final class AggregatedDeps {
}
