/*
 * Holds fixed integer data and nothing else: a run of small int constants whose values lie between
 * 0x0000 and 0x0042, followed by int arrays whose entries lie either between 0x1010000 and
 * 0x1010647 or between 0x7f040001 and 0x7f0404f4. There are no methods and no non-final fields, so
 * no call order needs to be kept and callers read members directly by name. Within each array the
 * entries ascend, so any lower-range values come before the 0x7f04xxxx ones. Many values repeat
 * across constants and across arrays, so a value alone does not identify the member it came from.
 */
package unnamed;

/**
 * Declared final, so it cannot be extended, and every member is static, so nothing depends on an
 * instance. Because no constructor is declared, the compiler still supplies a public no-argument
 * one, but an object made from it carries no data. The int constants are compile-time constants,
 * so javac copies their values into each class that reads them; after one is changed, those
 * classes must be recompiled or they keep the old number. The arrays are not copied this way and
 * are read at run time.
 */
public final class ResourceIds {

    // Attribute index constants
    public static final int resId_A0 = 0x0003;
    /**
     * Values in this group are not unique: resId_A1 here and resId_B0 below both hold 0x0004, and
     * many names share 0x0000 or 0x0001. A comparison against these names can therefore match more
     * than one of them, and a switch that lists two equal names as separate case labels, such as
     * resId_A1 and resId_B0, fails to compile with a duplicate case label error.
     */
    public static final int resId_A1 = 0x0004;
    public static final int resId_A2 = 0x0008;
    public static final int resId_A3 = 0x0006;
    public static final int resId_A4 = 0x0002;
    public static final int resId_A5 = 0x0001;
    /**
     * Holds the same 0x0008 as resId_A2 above, so the two names give the same result wherever only
     * the number matters; editing one of them leaves the other unchanged.
     */
    public static final int resId_A6 = 0x0008;
    /**
     * Zero is an assigned value here and is shared with names such as resId_C7, resId_F, resId_I2
     * and resId_L4, so code that reads these constants cannot use 0 to mean that no value was
     * given.
     */
    public static final int resId_A7 = 0x0000;
    /**
     * 0x0032 is 50. The names ending in 8 from resId_A8 through resId_O8 hold the largest values
     * in the group, rising to resId_O8 at 0x0042, which is 66; no other constant here goes above
     * 0x0031.
     */
    public static final int resId_A8 = 0x0032;
    public static final int resId_B0 = 0x0004;
    public static final int resId_B1 = 0x0005;
    public static final int resId_B2 = 0x0009;
    public static final int resId_B3 = 0x0007;
    public static final int resId_B4 = 0x0003;
    public static final int resId_B5 = 0x0002;
    public static final int resId_B6 = 0x0009;
    public static final int resId_B8 = 0x0033;
    public static final int resId_C0 = 0x0005;
    public static final int resId_C1 = 0x0006;
    public static final int resId_C2 = 0x000a;
    public static final int resId_C3 = 0x0008;
    public static final int resId_C4 = 0x0004;
    public static final int resId_C5 = 0x0003;
    public static final int resId_C7 = 0x0000;
    public static final int resId_C8 = 0x0034;
    public static final int resId_D0 = 0x0006;
    public static final int resId_D1 = 0x0007;
    public static final int resId_D2 = 0x000b;
    public static final int resId_D3 = 0x0009;
    public static final int resId_D4 = 0x0006;
    public static final int resId_D5 = 0x0004;
    public static final int resId_D7 = 0x0001;
    public static final int resId_D8 = 0x0035;
    public static final int resId_E0 = 0x0007;
    public static final int resId_E1 = 0x0008;
    public static final int resId_E2 = 0x000c;
    public static final int resId_E3 = 0x000a;
    public static final int resId_E4 = 0x0007;
    public static final int resId_E5 = 0x0005;
    public static final int resId_E7 = 0x0002;
    public static final int resId_E8 = 0x0036;
    /**
     * Names with no digit suffix start again near zero: resId_F is 0x0000, resId_G is 0x0001 and
     * resId_H is 0x0002. Their values therefore overlap those of suffixed names such as resId_A7
     * or resId_A5.
     */
    public static final int resId_F = 0x0000;
    public static final int resId_F0 = 0x0008;
    public static final int resId_F1 = 0x0009;
    public static final int resId_F2 = 0x000f;
    public static final int resId_F3 = 0x000b;
    public static final int resId_F4 = 0x0008;
    public static final int resId_F5 = 0x0006;
    public static final int resId_F7 = 0x0003;
    public static final int resId_F8 = 0x0037;
    public static final int resId_G = 0x0001;
    public static final int resId_G0 = 0x0009;
    public static final int resId_G1 = 0x000a;
    public static final int resId_G2 = 0x0010;
    public static final int resId_G3 = 0x000c;
    public static final int resId_G4 = 0x0009;
    public static final int resId_G5 = 0x0007;
    public static final int resId_G7 = 0x0004;
    public static final int resId_G8 = 0x0038;
    public static final int resId_H = 0x0002;
    public static final int resId_H0 = 0x000a;
    public static final int resId_H1 = 0x000b;
    public static final int resId_H3 = 0x000d;
    public static final int resId_H4 = 0x000a;
    public static final int resId_H5 = 0x0008;
    public static final int resId_H7 = 0x0005;
    /**
     * This value jumps from resId_G8 at 0x0038 to 0x003b. No constant in this group holds 0x0039
     * or 0x003a, so the suffix-8 values do not form a gapless run, and one name's value cannot be
     * reached by adding a fixed step to another's.
     */
    public static final int resId_H8 = 0x003b;
    public static final int resId_I = 0x0003;
    public static final int resId_I0 = 0x000b;
    public static final int resId_I1 = 0x000c;
    public static final int resId_I2 = 0x0000;
    public static final int resId_I3 = 0x000e;
    public static final int resId_I5 = 0x0009;
    public static final int resId_I7 = 0x0006;
    public static final int resId_I8 = 0x003c;
    public static final int resId_J = 0x0004;
    public static final int resId_J0 = 0x000c;
    public static final int resId_J1 = 0x000d;
    public static final int resId_J3 = 0x000f;
    public static final int resId_J5 = 0x000a;
    public static final int resId_J7 = 0x0007;
    public static final int resId_J8 = 0x003d;
    public static final int resId_K = 0x0005;
    public static final int resId_K0 = 0x000d;
    public static final int resId_K1 = 0x000e;
    public static final int resId_K3 = 0x0010;
    public static final int resId_K5 = 0x000b;
    public static final int resId_K7 = 0x0008;
    public static final int resId_K8 = 0x003e;
    public static final int resId_L = 0x0006;
    public static final int resId_L0 = 0x000e;
    public static final int resId_L1 = 0x000f;
    public static final int resId_L3 = 0x0013;
    public static final int resId_L4 = 0x0000;
    public static final int resId_L5 = 0x000c;
    public static final int resId_L6 = 0x0000;
    public static final int resId_L7 = 0x0009;
    public static final int resId_L8 = 0x003f;
    public static final int resId_M = 0x0007;
    public static final int resId_M0 = 0x000f;
    public static final int resId_M1 = 0x0010;
    public static final int resId_M3 = 0x0014;
    public static final int resId_M4 = 0x0001;
    public static final int resId_M5 = 0x000d;
    public static final int resId_M6 = 0x0001;
    public static final int resId_M7 = 0x000a;
    public static final int resId_M8 = 0x0040;
    public static final int resId_N = 0x0008;
    public static final int resId_N0 = 0x0010;
    public static final int resId_N1 = 0x0011;
    public static final int resId_N2 = 0x0000;
    public static final int resId_N3 = 0x0015;
    public static final int resId_N6 = 0x0002;
    public static final int resId_N7 = 0x000b;
    public static final int resId_N8 = 0x0041;
    public static final int resId_O = 0x0009;
    public static final int resId_O0 = 0x0011;
    public static final int resId_O1 = 0x0012;
    public static final int resId_O2 = 0x0001;
    public static final int resId_O4 = 0x0000;
    public static final int resId_O6 = 0x0003;
    public static final int resId_O7 = 0x000c;
    public static final int resId_O8 = 0x0042;
    public static final int resId_P = 0x000a;
    public static final int resId_P0 = 0x0012;
    public static final int resId_P1 = 0x0013;
    public static final int resId_P2 = 0x0002;
    public static final int resId_P3 = 0x0000;
    public static final int resId_P4 = 0x0001;
    public static final int resId_P6 = 0x0004;
    public static final int resId_P7 = 0x000d;
    public static final int resId_Q = 0x000b;
    public static final int resId_Q0 = 0x0013;
    public static final int resId_Q1 = 0x0014;
    public static final int resId_Q3 = 0x0001;
    public static final int resId_Q6 = 0x0005;
    public static final int resId_Q7 = 0x000e;
    /**
     * Despite its suffix, resId_Q8 drops back to 0x0000, with resId_R8 and resId_S8 following at 1
     * and 2. resId_A8 through resId_O8 sit at 50 and above, so the shape of a name does not
     * predict its value.
     */
    public static final int resId_Q8 = 0x0000;
    public static final int resId_R0 = 0x0014;
    public static final int resId_R1 = 0x0015;
    public static final int resId_R3 = 0x0002;
    public static final int resId_R4 = 0x0000;
    public static final int resId_R6 = 0x0006;
    public static final int resId_R7 = 0x000f;
    public static final int resId_R8 = 0x0001;
    public static final int resId_S0 = 0x0015;
    public static final int resId_S1 = 0x0016;
    public static final int resId_S4 = 0x0001;
    public static final int resId_S6 = 0x0007;
    public static final int resId_S7 = 0x0010;
    public static final int resId_S8 = 0x0002;
    public static final int resId_T0 = 0x0016;
    public static final int resId_T1 = 0x0017;
    public static final int resId_T3 = 0x0001;
    public static final int resId_T4 = 0x0002;
    public static final int resId_T6 = 0x0008;
    public static final int resId_T7 = 0x0011;
    public static final int resId_U = 0x0000;
    public static final int resId_U0 = 0x0017;
    public static final int resId_U3 = 0x0002;
    public static final int resId_U4 = 0x0003;
    public static final int resId_U6 = 0x0009;
    public static final int resId_U7 = 0x0012;
    public static final int resId_V = 0x0001;
    public static final int resId_V0 = 0x0018;
    public static final int resId_V1 = 0x0000;
    public static final int resId_V3 = 0x0003;
    public static final int resId_V4 = 0x0004;
    public static final int resId_V5 = 0x0000;
    public static final int resId_V6 = 0x000a;
    public static final int resId_V7 = 0x0013;
    public static final int resId_W0 = 0x0019;
    public static final int resId_W1 = 0x0001;
    public static final int resId_W3 = 0x0004;
    public static final int resId_W4 = 0x0005;
    public static final int resId_W6 = 0x000b;
    public static final int resId_W7 = 0x0014;
    public static final int resId_X = 0x0000;
    public static final int resId_X0 = 0x001a;
    public static final int resId_X3 = 0x0006;
    public static final int resId_X6 = 0x000c;
    public static final int resId_X7 = 0x0015;
    public static final int resId_Y = 0x0001;
    public static final int resId_Y0 = 0x001b;
    public static final int resId_Y3 = 0x0007;
    public static final int resId_Y4 = 0x0000;
    public static final int resId_Y6 = 0x000d;
    public static final int resId_Y7 = 0x0016;
    public static final int resId_Z = 0x0002;
    public static final int resId_Z0 = 0x001c;
    public static final int resId_Z3 = 0x0008;
    public static final int resId_Z4 = 0x0001;
    public static final int resId_Z6 = 0x000e;
    public static final int resId_Z7 = 0x0017;
    /**
     * Java names are case-sensitive, so resId_a0 and resId_A0 are two separate fields even though
     * both hold 0x0003; changing one leaves the other as it is.
     */
    public static final int resId_a0 = 0x0003;
    public static final int resId_a1 = 0x001d;
    public static final int resId_a4 = 0x0009;
    public static final int resId_a5 = 0x0002;
    public static final int resId_a7 = 0x000f;
    public static final int resId_a8 = 0x0018;
    public static final int resId_b0 = 0x0004;
    public static final int resId_b1 = 0x001e;
    public static final int resId_b6 = 0x0000;
    public static final int resId_b7 = 0x0010;
    public static final int resId_b8 = 0x0019;
    public static final int resId_c0 = 0x0005;
    public static final int resId_c1 = 0x001f;
    public static final int resId_c4 = 0x0000;
    public static final int resId_c5 = 0x0000;
    public static final int resId_c7 = 0x0011;
    public static final int resId_c8 = 0x001a;
    public static final int resId_d0 = 0x0006;
    public static final int resId_d1 = 0x0020;
    public static final int resId_d4 = 0x0001;
    public static final int resId_d5 = 0x0001;
    public static final int resId_d7 = 0x0012;
    public static final int resId_d8 = 0x001b;
    public static final int resId_e0 = 0x0007;
    public static final int resId_e1 = 0x0021;
    public static final int resId_e4 = 0x0002;
    public static final int resId_e5 = 0x0002;
    public static final int resId_e6 = 0x0000;
    public static final int resId_e7 = 0x0013;
    public static final int resId_e8 = 0x001c;
    public static final int resId_f0 = 0x0008;
    public static final int resId_f1 = 0x0022;
    public static final int resId_f4 = 0x0003;
    public static final int resId_f6 = 0x0001;
    public static final int resId_f7 = 0x0014;
    public static final int resId_f8 = 0x001d;
    public static final int resId_g0 = 0x0009;
    public static final int resId_g1 = 0x0023;
    public static final int resId_g4 = 0x0004;
    public static final int resId_g5 = 0x0000;
    public static final int resId_g6 = 0x0002;
    public static final int resId_g7 = 0x0015;
    public static final int resId_g8 = 0x001e;
    public static final int resId_h0 = 0x000a;
    public static final int resId_h1 = 0x0024;
    public static final int resId_h3 = 0x0000;
    public static final int resId_h4 = 0x0005;
    public static final int resId_h5 = 0x0001;
    public static final int resId_h6 = 0x0003;
    public static final int resId_h7 = 0x0016;
    public static final int resId_h8 = 0x001f;
    public static final int resId_i0 = 0x000b;
    public static final int resId_i1 = 0x0025;
    public static final int resId_i3 = 0x0001;
    public static final int resId_i4 = 0x0006;
    public static final int resId_i6 = 0x0004;
    public static final int resId_i7 = 0x0017;
    public static final int resId_i8 = 0x0020;
    public static final int resId_j0 = 0x000c;
    /**
     * 0x0027 is 39. resId_i1 just above holds 0x0025, and 0x0026 is held by resId_o8 rather than
     * by a name in this run.
     */
    public static final int resId_j1 = 0x0027;
    public static final int resId_j2 = 0x0000;
    public static final int resId_j3 = 0x0002;
    public static final int resId_j4 = 0x0007;
    public static final int resId_j6 = 0x0005;
    public static final int resId_j7 = 0x0018;
    public static final int resId_j8 = 0x0021;
    public static final int resId_k0 = 0x000d;
    public static final int resId_k1 = 0x0028;
    public static final int resId_k2 = 0x0002;
    public static final int resId_k3 = 0x0003;
    public static final int resId_k4 = 0x0008;
    public static final int resId_k6 = 0x0006;
    public static final int resId_k7 = 0x0019;
    public static final int resId_k8 = 0x0022;
    public static final int resId_l = 0x0000;
    public static final int resId_l0 = 0x000e;
    public static final int resId_l1 = 0x0029;
    public static final int resId_l2 = 0x0003;
    public static final int resId_l4 = 0x0009;
    public static final int resId_l6 = 0x0007;
    public static final int resId_l8 = 0x0023;
    public static final int resId_m = 0x0001;
    public static final int resId_m0 = 0x000f;
    public static final int resId_m2 = 0x0004;
    public static final int resId_m6 = 0x0008;
    public static final int resId_m7 = 0x0000;
    public static final int resId_m8 = 0x0024;
    public static final int resId_n = 0x0002;
    public static final int resId_n0 = 0x0010;
    public static final int resId_n2 = 0x0005;
    public static final int resId_n3 = 0x0000;
    public static final int resId_n4 = 0x0000;
    public static final int resId_n6 = 0x0009;
    public static final int resId_n7 = 0x0001;
    public static final int resId_n8 = 0x0025;
    public static final int resId_o = 0x0003;
    public static final int resId_o0 = 0x0011;
    public static final int resId_o3 = 0x0001;
    public static final int resId_o4 = 0x0001;
    public static final int resId_o7 = 0x0002;
    public static final int resId_o8 = 0x0026;
    public static final int resId_p = 0x0004;
    public static final int resId_p0 = 0x0012;
    public static final int resId_p1 = 0x0000;
    public static final int resId_p2 = 0x0000;
    public static final int resId_p3 = 0x0002;
    public static final int resId_p4 = 0x0002;
    public static final int resId_p7 = 0x0003;
    public static final int resId_p8 = 0x0027;
    public static final int resId_q = 0x0005;
    public static final int resId_q0 = 0x0013;
    public static final int resId_q1 = 0x0001;
    public static final int resId_q2 = 0x0001;
    public static final int resId_q3 = 0x0003;
    public static final int resId_q4 = 0x0003;
    public static final int resId_q7 = 0x0004;
    public static final int resId_q8 = 0x0028;
    public static final int resId_r = 0x0006;
    public static final int resId_r0 = 0x0014;
    public static final int resId_r3 = 0x0004;
    public static final int resId_r4 = 0x0004;
    public static final int resId_r7 = 0x0005;
    public static final int resId_r8 = 0x0029;
    public static final int resId_s = 0x0007;
    public static final int resId_s1 = 0x0000;
    public static final int resId_s2 = 0x0000;
    public static final int resId_s3 = 0x0005;
    public static final int resId_s4 = 0x0005;
    public static final int resId_s6 = 0x0000;
    public static final int resId_s7 = 0x0006;
    public static final int resId_s8 = 0x002a;
    public static final int resId_t1 = 0x0001;
    public static final int resId_t2 = 0x0001;
    public static final int resId_t4 = 0x0006;
    public static final int resId_t5 = 0x0000;
    public static final int resId_t6 = 0x0001;
    public static final int resId_t7 = 0x0007;
    public static final int resId_t8 = 0x002b;
    public static final int resId_u1 = 0x0002;
    public static final int resId_u2 = 0x0002;
    public static final int resId_u3 = 0x0000;
    public static final int resId_u4 = 0x0007;
    public static final int resId_u5 = 0x0001;
    public static final int resId_u6 = 0x0002;
    public static final int resId_u7 = 0x0008;
    public static final int resId_u8 = 0x002c;
    public static final int resId_v = 0x0000;
    public static final int resId_v0 = 0x0003;
    public static final int resId_v2 = 0x0003;
    public static final int resId_v3 = 0x0001;
    public static final int resId_v4 = 0x000b;
    public static final int resId_v5 = 0x0002;
    public static final int resId_v6 = 0x0003;
    public static final int resId_v7 = 0x0009;
    public static final int resId_v8 = 0x002d;
    public static final int resId_w = 0x0001;
    public static final int resId_w1 = 0x0000;
    public static final int resId_w2 = 0x0004;
    public static final int resId_w3 = 0x0002;
    public static final int resId_w4 = 0x000c;
    public static final int resId_w5 = 0x0003;
    public static final int resId_w6 = 0x0004;
    public static final int resId_w7 = 0x000a;
    public static final int resId_w8 = 0x002e;
    public static final int resId_x = 0x0002;
    public static final int resId_x1 = 0x0001;
    public static final int resId_x2 = 0x0005;
    public static final int resId_x3 = 0x0003;
    public static final int resId_x5 = 0x0004;
    public static final int resId_x6 = 0x0005;
    public static final int resId_x7 = 0x000c;
    public static final int resId_x8 = 0x002f;
    public static final int resId_y0 = 0x0000;
    public static final int resId_y1 = 0x0002;
    public static final int resId_y2 = 0x0006;
    public static final int resId_y3 = 0x0004;
    public static final int resId_y4 = 0x0000;
    public static final int resId_y6 = 0x0006;
    public static final int resId_y7 = 0x000e;
    public static final int resId_y8 = 0x0030;
    public static final int resId_z0 = 0x0001;
    public static final int resId_z1 = 0x0003;
    public static final int resId_z2 = 0x0007;
    public static final int resId_z3 = 0x0005;
    public static final int resId_z4 = 0x0001;
    public static final int resId_z5 = 0x0000;
    public static final int resId_z6 = 0x0007;
    /**
     * 0x0031 is 49, one below resId_A8's 0x0032. The lower-case names ending in 8, from resId_a8
     * at 0x0018 up to this one, and the upper-case ones from resId_A8 to resId_O8 therefore form a
     * single rising run from 24 to 66, broken only by the two values skipped before resId_H8.
     */
    public static final int resId_z8 = 0x0031;

    // Attribute id arrays
    public static final int[] resIds_a =
    {
        0x7f040044, 0x7f04004b, 0x7f04004c, 0x7f04010e, 0x7f04010f, 0x7f040110, 0x7f040111, 0x7f040112,
        0x7f040113, 0x7f040139, 0x7f040154, 0x7f040155, 0x7f040176, 0x7f0401ef, 0x7f0401f6, 0x7f0401fc,
        0x7f0401fd, 0x7f040201, 0x7f04020f, 0x7f040228, 0x7f04029d, 0x7f04036a, 0x7f0403a3, 0x7f0403b9,
        0x7f0403ba, 0x7f040426, 0x7f04042a, 0x7f0404a6, 0x7f0404b4
    };

    /**
     * Holds one entry, so its length is 1 and 0 is its only valid index. The same value 0x10100b3
     * also opens resIds_e2, resIds_d3 and resIds_O5, but each is a separate array object. Final
     * fixes only the reference, so elements stay assignable, and a write to one array is not seen
     * through the others.
     */
    public static final int[] resIds_b =
    {
        0x10100b3
    };

    /**
     * The single entry 0x101013f also sits at index 0 of resIds_u0 and at index 4 of resIds_U8. In
     * resIds_U8 four smaller values, 0x1010034 to 0x10100f6, come before it in ascending order.
     */
    public static final int[] resIds_c =
    {
        0x101013f
    };

    /**
     * Empty: its length is 0, a for-each loop over it runs zero times, and reading any index
     * throws ArrayIndexOutOfBoundsException. resIds_y below is also empty but is a different
     * object, so resIds_d == resIds_y is false while java.util.Arrays.equals on the two returns
     * true.
     */
    public static final int[] resIds_d =
    {
    };

    /**
     * Six entries that overlap resIds_a without being a prefix of it. Both start with 0x7f040044
     * and 0x7f04004b, but index 2 holds 0x7f0400d0 here and 0x7f04004c in resIds_a, so a position
     * valid in one array does not give the same value in the other.
     */
    public static final int[] resIds_e =
    {
        0x7f040044, 0x7f04004b, 0x7f0400d0, 0x7f0401ef, 0x7f04042a, 0x7f0404b4
    };

    public static final int[] resIds_f =
    {
        0x7f040194, 0x7f040215
    };

    /**
     * Eight entries. Because entries ascend, the one value below 0x7f040000, 0x10100f2, comes
     * first at index 0, and the seven 0x7f04xxxx values follow at indices 1 to 7.
     */
    public static final int[] resIds_g =
    {
        0x10100f2, 0x7f040080, 0x7f040083, 0x7f040292, 0x7f040293, 0x7f040365, 0x7f0403f5, 0x7f0403fb
    };

    /**
     * Six entries with the same values in the same order as resIds_E6. The two are separate
     * arrays, so == between them is false and java.util.Arrays.equals is true, and an element
     * assigned in one does not change the other.
     */
    public static final int[] resIds_h =
    {
        0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d
    };

    /**
     * Two entries. Its second value, 0x1010199, is also the first entry of resIds_j and the only
     * entry of resIds_F6, so the same value sits at index 1 here and at index 0 in those two.
     */
    public static final int[] resIds_i =
    {
        0x10100d0, 0x1010199
    };

    public static final int[] resIds_j =
    {
        0x1010199, 0x1010449, 0x101044a, 0x101044b
    };

    /**
     * Eight entries: three lower-range values at indices 0 to 2, then 0x7f040176 at index 3. That
     * value also appears in resIds_a, resIds_S, resIds_h2, resIds_i2, resIds_r2, resIds_t3,
     * resIds_y5, resIds_O5 and resIds_r6, at a different position in most of them.
     */
    public static final int[] resIds_k =
    {
        0x10100d4, 0x101048f, 0x1010540, 0x7f040176, 0x7f040195, 0x7f040288, 0x7f040289, 0x7f04041c
    };

    public static final int[] resIds_t =
    {
        0x7f040413, 0x7f040414, 0x7f040418, 0x7f040419
    };

    /**
     * Three consecutive values, 0x7f040285 to 0x7f040287, at indices 0 to 2.
     */
    public static final int[] resIds_u =
    {
        0x7f040285, 0x7f040286, 0x7f040287
    };

    /**
     * A second empty array, behaving as described for resIds_d. Its contents equal resIds_d's, but
     * it is its own object.
     */
    public static final int[] resIds_y =
    {
    };

    public static final int[] resIds_z =
    {
        0x1010119, 0x7f040409, 0x7f0404a4, 0x7f0404a5
    };

    /**
     * Four entries; 0x1010142 at index 0 also appears at index 2 of resIds_H6, after 0x1010124 and
     * 0x1010125.
     */
    public static final int[] resIds_A =
    {
        0x1010142, 0x7f0404a0, 0x7f0404a1, 0x7f0404a2
    };

    /**
     * All seven entries lie between 0x1010034 and 0x1010393, with no 0x7f04xxxx value, so valid
     * indices run 0 to 6.
     */
    public static final int[] resIds_B =
    {
        0x1010034, 0x101016d, 0x101016e, 0x101016f, 0x1010170, 0x1010392, 0x1010393
    };

    /**
     * 22 entries, at indices 0 to 21. It holds the four values that end resIds_l7 (0x7f0401d8,
     * 0x7f0401e2, 0x7f04045c, 0x7f04048d), but at indices 16, 17, 20 and 21, because 0x7f040243
     * and 0x7f04028b sort between them here.
     */
    public static final int[] resIds_C =
    {
        0x1010034, 0x7f04003e, 0x7f04003f, 0x7f040040, 0x7f040041, 0x7f040042, 0x7f040161, 0x7f040162,
        0x7f040163, 0x7f040164, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169, 0x7f04017a, 0x7f0401b4,
        0x7f0401d8, 0x7f0401e2, 0x7f040243, 0x7f04028b, 0x7f04045c, 0x7f04048d
    };

    /**
     * 127 entries, so indices run 0 to 126. Because the values ascend,
     * java.util.Arrays.binarySearch can find one. Searching for 0x7f04000f returns 15, since
     * 0x7f040001 through 0x7f04000d fill indices 2 to 14 after the two lower-range values.
     * Searching for the absent 0x7f04000e returns -16, which is minus the insertion point 15,
     * minus one. Moving entries out of order would make such searches give wrong results.
     */
    public static final int[] resIds_D =
    {
        0x1010057, 0x10100ae, 0x7f040001, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006,
        0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f04000f,
        0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017,
        0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f,
        0x7f040020, 0x7f040021, 0x7f040025, 0x7f040027, 0x7f040028, 0x7f040029, 0x7f04002a, 0x7f04003d,
        0x7f040065, 0x7f040078, 0x7f040079, 0x7f04007a, 0x7f04007b, 0x7f04007c, 0x7f040085, 0x7f040086,
        0x7f040098, 0x7f0400a3, 0x7f0400dd, 0x7f0400de, 0x7f0400df, 0x7f0400e1, 0x7f0400e2, 0x7f0400e3,
        0x7f0400e4, 0x7f0400f6, 0x7f0400f8, 0x7f040103, 0x7f04011d, 0x7f04014b, 0x7f040150, 0x7f040151,
        0x7f040157, 0x7f04015c, 0x7f04016d, 0x7f04016e, 0x7f040172, 0x7f040173, 0x7f040175, 0x7f0401fc,
        0x7f04020d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040294, 0x7f040295, 0x7f040296,
        0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f040387, 0x7f040388,
        0x7f040389, 0x7f0403a2, 0x7f0403a4, 0x7f0403be, 0x7f0403c0, 0x7f0403c1, 0x7f0403c2, 0x7f0403d7,
        0x7f0403da, 0x7f0403dc, 0x7f0403dd, 0x7f040406, 0x7f040407, 0x7f040436, 0x7f040473, 0x7f040475,
        0x7f040476, 0x7f040477, 0x7f040479, 0x7f04047a, 0x7f04047b, 0x7f04047c, 0x7f040482, 0x7f040483,
        0x7f0404b7, 0x7f0404b8, 0x7f0404ba, 0x7f0404bb, 0x7f0404de, 0x7f0404e8, 0x7f0404e9, 0x7f0404ea,
        0x7f0404eb, 0x7f0404ec, 0x7f0404ed, 0x7f0404ee, 0x7f0404ef, 0x7f0404f0, 0x7f0404f1
    };

    public static final int[] resIds_E =
    {
        0x7f040045, 0x7f04004f, 0x7f040050, 0x7f040052, 0x7f040053, 0x7f040054, 0x7f0401fe, 0x7f0401ff,
        0x7f0402e8, 0x7f040372, 0x7f0404dc, 0x7f0404dd
    };

    public static final int[] resIds_R =
    {
        0x1010139, 0x7f0401f4, 0x7f040210, 0x7f040327, 0x7f0403ed, 0x7f0403ef, 0x7f0404c3, 0x7f0404c6,
        0x7f0404cb
    };

    public static final int[] resIds_S =
    {
        0x7f04004d, 0x7f040176, 0x7f0401a6, 0x7f0401a7, 0x7f0401a8, 0x7f0401a9, 0x7f0401aa, 0x7f0401ab,
        0x7f0401ac, 0x7f0401f7, 0x7f040321, 0x7f040369, 0x7f040380, 0x7f040382, 0x7f040383, 0x7f0403c8
    };

    public static final int[] resIds_T =
    {
        0x1010140, 0x7f040222
    };

    /**
     * 22 entries. Indices 13 to 19 hold 0x7f0402b8, 0x7f0402b9, 0x7f0402ba, 0x7f040380,
     * 0x7f040382, 0x7f040383 and 0x7f040386, the same seven values that make up resIds_V2, so
     * resIds_V2[i] equals resIds_W[i + 13] for i from 0 to 6. The last two entries, 0x7f0403e0 and
     * 0x7f0403e8, are the whole of resIds_N4.
     */
    public static final int[] resIds_W =
    {
        0x101011f, 0x1010120, 0x1010440, 0x7f04004d, 0x7f04005b, 0x7f04005c, 0x7f04005d, 0x7f04005e,
        0x7f04005f, 0x7f040061, 0x7f040062, 0x7f040063, 0x7f0401e9, 0x7f0402b8, 0x7f0402b9, 0x7f0402ba,
        0x7f040380, 0x7f040382, 0x7f040383, 0x7f040386, 0x7f0403e0, 0x7f0403e8
    };

    public static final int[] resIds_s0 =
    {
        0x7f04002f
    };

    public static final int[] resIds_t0 =
    {
        0x7f0403bd, 0x7f0403eb
    };

    /**
     * 13 entries: two lower-range values, then 0x7f04008a onward. Indices 8 to 12 hold 0x7f040114,
     * 0x7f040115, 0x7f040117, 0x7f040118 and 0x7f04011a, five of the seven consecutive values that
     * open resIds_o6.
     */
    public static final int[] resIds_u0 =
    {
        0x101013f, 0x1010140, 0x7f04008a, 0x7f04008b, 0x7f04008c, 0x7f04008e, 0x7f04008f, 0x7f040090,
        0x7f040114, 0x7f040115, 0x7f040117, 0x7f040118, 0x7f04011a
    };

    public static final int[] resIds_w0 =
    {
        0x1010108, 0x7f040095, 0x7f040096, 0x7f040097
    };

    /**
     * 42 entries, at indices 0 to 41: seven lower-range values at 0 to 6, then 35 values from
     * 0x7f04009b onward. The pair 0x7f0403e0 and 0x7f0403e8 sits at indices 37 and 38, and the
     * array ends with 0x7f040484 and 0x7f04048f.
     */
    public static final int[] resIds_x0 =
    {
        0x1010034, 0x1010095, 0x1010098, 0x10100ab, 0x101011f, 0x101014f, 0x10101e5, 0x7f04009b,
        0x7f04009c, 0x7f0400a0, 0x7f0400a1, 0x7f0400a4, 0x7f0400a5, 0x7f0400a6, 0x7f0400a8, 0x7f0400a9,
        0x7f0400aa, 0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400ae, 0x7f0400b3, 0x7f0400b4, 0x7f0400b5,
        0x7f0400b7, 0x7f0400c9, 0x7f0400ca, 0x7f0400cb, 0x7f0400cc, 0x7f0400cd, 0x7f0400ce, 0x7f0400cf,
        0x7f040186, 0x7f0401f5, 0x7f040202, 0x7f040207, 0x7f0403cc, 0x7f0403e0, 0x7f0403e8, 0x7f0403f1,
        0x7f040484, 0x7f04048f
    };

    public static final int[] resIds_m1 =
    {
        0x7f04009a, 0x7f0400af, 0x7f0400b0, 0x7f0400b1, 0x7f0403de, 0x7f0403fc, 0x7f0403fe
    };

    public static final int[] resIds_n1 =
    {
        0x7f040211, 0x7f040213, 0x7f040214
    };

    public static final int[] resIds_o1 =
    {
        0x7f0400c5, 0x7f0400c8
    };

    public static final int[] resIds_r1 =
    {
        0x7f0400c6, 0x7f0402d7, 0x7f0403df
    };

    /**
     * 24 entries, at indices 0 to 23, none of them in the lower range; the first three are the
     * consecutive values 0x7f0400d4 to 0x7f0400d6.
     */
    public static final int[] resIds_v1 =
    {
        0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f04011b, 0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a,
        0x7f04019b, 0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f0401a5, 0x7f0401e4, 0x7f0402ed, 0x7f0403d2,
        0x7f0403d4, 0x7f04041d, 0x7f0404a6, 0x7f0404a8, 0x7f0404a9, 0x7f0404b0, 0x7f0404b3, 0x7f0404b6
    };

    public static final int[] resIds_U1 =
    {
        0x7f04024d, 0x7f04024e
    };

    /**
     * Five entries. 0x10101a5 at index 0 is also index 0 of resIds_T2 and index 2 of resIds_s5,
     * and 0x101031f at index 1 also opens resIds_W2, resIds_X2 and resIds_Z2.
     */
    public static final int[] resIds_X1 =
    {
        0x10101a5, 0x101031f, 0x1010647, 0x7f040030, 0x7f04023f
    };

    /**
     * Four entries. Its first two, 0x1010107 and 0x7f04007d, are also the first two of resIds_x4,
     * but index 2 here is 0x7f040087 while resIds_x4[2] is 0x7f04007f.
     */
    public static final int[] resIds_Y1 =
    {
        0x1010107, 0x7f04007d, 0x7f040087, 0x7f040088
    };

    /**
     * 109 entries, at indices 0 to 108: 27 lower-range values at 0 to 26, then 82 values from
     * 0x7f040033 onward. resIds_c2 repeats much of this list but has 0x10101b5 and 0x10101b6 at
     * indices 13 and 14, which this array lacks, so 0x101031f is at index 13 here and at index 15
     * there.
     */
    public static final int[] resIds_Z1 =
    {
        0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9,
        0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x101031f, 0x1010320, 0x1010321,
        0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5,
        0x10103b6, 0x10103fa, 0x1010440, 0x7f040033, 0x7f040056, 0x7f040057, 0x7f040058, 0x7f040093,
        0x7f04010a, 0x7f040160, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9,
        0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d2,
        0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252,
        0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a,
        0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262,
        0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a,
        0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272,
        0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f04027a, 0x7f04027b,
        0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040352, 0x7f040353,
        0x7f04038f, 0x7f040397, 0x7f0404cf, 0x7f0404d1, 0x7f0404df
    };

    /**
     * 90 entries, at indices 0 to 89: 14 lower-range values at 0 to 13 and 76 from 0x7f040056
     * onward. Unlike resIds_Z1 and resIds_c2, it holds 0x7f040107 and 0x7f040247 and ends with
     * 0x7f040284.
     */
    public static final int[] resIds_a2 =
    {
        0x10100c4, 0x10100d5, 0x10100d6, 0x10100d7, 0x10100d8, 0x10100d9, 0x10100dc, 0x101011f,
        0x1010120, 0x101013f, 0x1010140, 0x10103b3, 0x10103b4, 0x1010440, 0x7f040056, 0x7f040057,
        0x7f040058, 0x7f040093, 0x7f040107, 0x7f04010a, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7,
        0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf,
        0x7f0401d0, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f040247, 0x7f04024f,
        0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257,
        0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f,
        0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267,
        0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f,
        0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277,
        0x7f040278, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280,
        0x7f040281, 0x7f040284
    };

    public static final int[] resIds_b2 =
    {
        0x7f04010c, 0x7f04039b
    };

    /**
     * 111 entries, at indices 0 to 110. Compared with resIds_Z1 it adds 0x10101b5, 0x10101b6 and
     * 0x7f040149 and lacks the final 0x7f0404df. Positions shared with resIds_Z1 drift apart from
     * index 13 on, so an index found in one of the two arrays does not give the same value in the
     * other.
     */
    public static final int[] resIds_c2 =
    {
        0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9,
        0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10101b5, 0x10101b6, 0x101031f,
        0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327,
        0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f040033, 0x7f040056, 0x7f040057,
        0x7f040058, 0x7f040093, 0x7f04010a, 0x7f040149, 0x7f040160, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6,
        0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce,
        0x7f0401cf, 0x7f0401d0, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f04024f,
        0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257,
        0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f,
        0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267,
        0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f,
        0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277,
        0x7f040278, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280,
        0x7f040281, 0x7f040352, 0x7f040353, 0x7f04038f, 0x7f040397, 0x7f0404cf, 0x7f0404d1
    };

    public static final int[] resIds_d2 =
    {
        0x7f04023e, 0x7f04041b
    };

    public static final int[] resIds_e2 =
    {
        0x10100b3, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f040279, 0x7f040282, 0x7f040283
    };

    public static final int[] resIds_f2 =
    {
        0x7f04003c, 0x7f040133, 0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137, 0x7f040138, 0x7f04013a,
        0x7f04013b
    };

    public static final int[] resIds_g2 =
    {
        0x7f04003a, 0x7f04003b, 0x7f040055, 0x7f0400dc, 0x7f040165, 0x7f0401e8, 0x7f040405, 0x7f040491
    };

    /**
     * A single entry, 0x7f040176, one of the values most widely repeated across the arrays here.
     */
    public static final int[] resIds_h2 =
    {
        0x7f040176
    };

    public static final int[] resIds_i2 =
    {
        0x7f0400d3, 0x7f040176, 0x7f04019f, 0x7f0401f5, 0x7f0403f1, 0x7f0403f6
    };

    public static final int[] resIds_o2 =
    {
        0x7f040059, 0x7f04005a
    };

    public static final int[] resIds_r2 =
    {
        0x101000e, 0x7f04004d, 0x7f04004e, 0x7f040064, 0x7f040176, 0x7f040186, 0x7f0401ad, 0x7f0401ae,
        0x7f0401f5, 0x7f040200, 0x7f0402eb, 0x7f0403b8, 0x7f0403cc, 0x7f0403e0, 0x7f0403e8, 0x7f0403f1,
        0x7f0404d8
    };

    public static final int[] resIds_H2 =
    {
        0x7f040059
    };

    public static final int[] resIds_J2 =
    {
        0x7f040233, 0x7f04028c
    };

    /**
     * Eight consecutive values, 0x7f0401d9 to 0x7f0401e0, so entry i equals 0x7f0401d9 + i; for i
     * = 7 that is 0x7f0401e0.
     */
    public static final int[] resIds_K2 =
    {
        0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f0401e0
    };

    public static final int[] resIds_L2 =
    {
        0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f0401d7, 0x7f0401e1, 0x7f0401e2,
        0x7f0401e3, 0x7f0404d6
    };

    public static final int[] resIds_M2 =
    {
        0x1010109, 0x1010200, 0x7f0401e5
    };

    /**
     * Three entries. resIds_R2 below is this array with the middle value 0x10100d0 removed, so
     * 0x10100d1 is at index 2 here and at index 1 there.
     */
    public static final int[] resIds_Q2 =
    {
        0x1010003, 0x10100d0, 0x10100d1
    };

    public static final int[] resIds_R2 =
    {
        0x1010003, 0x10100d1
    };

    public static final int[] resIds_S2 =
    {
        0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b,
        0x1010510, 0x1010511, 0x1010512, 0x1010513
    };

    public static final int[] resIds_T2 =
    {
        0x10101a5, 0x1010514
    };

    public static final int[] resIds_U2 =
    {
        0x7f040032, 0x7f040077, 0x7f04011c, 0x7f040130, 0x7f04037e, 0x7f0403cd, 0x7f0403ce, 0x7f0403d0,
        0x7f0404e1
    };

    /**
     * Seven entries, equal in order to resIds_W at indices 13 to 19.
     */
    public static final int[] resIds_V2 =
    {
        0x7f0402b8, 0x7f0402b9, 0x7f0402ba, 0x7f040380, 0x7f040382, 0x7f040383, 0x7f040386
    };

    /**
     * 18 entries. resIds_V8 is this array without its first value and without the last six
     * 0x7f04xxxx values, so resIds_V8[i] equals resIds_W2[i + 1] for i from 0 to 10.
     */
    public static final int[] resIds_W2 =
    {
        0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326,
        0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f040132, 0x7f0401e7, 0x7f040352, 0x7f040354,
        0x7f0404cf, 0x7f0404d1
    };

    /**
     * 20 entries. Its first 16 match resIds_Z2 position by position, but index 16 holds 0x7f0404e3
     * here and 0x7f0404e2 there. The tails are 0x7f0404e3 to 0x7f0404e6 here and 0x7f0404e2 to
     * 0x7f0404e5 there, so matching values sit one index apart in the last four slots.
     */
    public static final int[] resIds_X2 =
    {
        0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328,
        0x10103fa, 0x1010440, 0x7f040132, 0x7f0401e7, 0x7f040352, 0x7f040354, 0x7f0404cf, 0x7f0404d1,
        0x7f0404e3, 0x7f0404e4, 0x7f0404e5, 0x7f0404e6
    };

    public static final int[] resIds_Y2 =
    {
        0x7f040132, 0x7f040160, 0x7f0401e7, 0x7f04023c, 0x7f040354, 0x7f04038f, 0x7f040391, 0x7f040392,
        0x7f040393, 0x7f040394, 0x7f0403ff, 0x7f0404cf
    };

    public static final int[] resIds_Z2 =
    {
        0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328,
        0x10103fa, 0x1010440, 0x7f040132, 0x7f0401e7, 0x7f040352, 0x7f040354, 0x7f0404cf, 0x7f0404d1,
        0x7f0404e2, 0x7f0404e3, 0x7f0404e4, 0x7f0404e5
    };

    public static final int[] resIds_a3 =
    {
        0x7f0401e7, 0x7f040354, 0x7f040355, 0x7f040356, 0x7f040375, 0x7f040377, 0x7f040378, 0x7f0404d3,
        0x7f0404d4, 0x7f0404d5
    };

    /**
     * 67 entries: nine lower-range values at indices 0 to 8, then 58 from 0x7f040056 onward. The
     * run 0x7f04024f to 0x7f040281 skips 0x7f04026e, which resIds_Z1, resIds_a2 and resIds_c2
     * include, so later entries sit one place earlier than a gapless run would put them.
     */
    public static final int[] resIds_b3 =
    {
        0x10100c4, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x10103b5,
        0x10103b6, 0x7f040056, 0x7f040057, 0x7f040058, 0x7f040093, 0x7f04010a, 0x7f04024f, 0x7f040250,
        0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258,
        0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260,
        0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268,
        0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026f, 0x7f040270, 0x7f040271,
        0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f04027a,
        0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f0402ea,
        0x7f0402ef, 0x7f040326, 0x7f04032a
    };

    public static final int[] resIds_c3 =
    {
        0x10100af, 0x10100c4, 0x1010126, 0x1010127, 0x1010128, 0x7f040155, 0x7f04015a, 0x7f04031f,
        0x7f0403f0
    };

    public static final int[] resIds_d3 =
    {
        0x10100b3, 0x10100f4, 0x10100f5, 0x1010181
    };

    public static final int[] resIds_e3 =
    {
        0x7f04020e, 0x7f040212
    };

    public static final int[] resIds_f3 =
    {
        0x10102ac, 0x10102ad
    };

    /**
     * Four consecutive values, 0x7f040046 to 0x7f040049, at indices 0 to 3.
     */
    public static final int[] resIds_g3 =
    {
        0x7f040046, 0x7f040047, 0x7f040048, 0x7f040049
    };

    public static final int[] resIds_l3 =
    {
        0x7f0402bb, 0x7f0402bc, 0x7f0402bd, 0x7f0402be, 0x7f0402bf, 0x7f0402c0
    };

    public static final int[] resIds_m3 =
    {
        0x1010220, 0x101048c, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa
    };

    /**
     * 22 entries. 0x10100d4, 0x7f04004d and 0x7f04004e, the whole of resIds_Z8, sit at indices 0,
     * 6 and 7 here. 0x7f040124, which resIds_d6 skips, is at index 8.
     */
    public static final int[] resIds_t3 =
    {
        0x10100d4, 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x10101e5, 0x7f04004d, 0x7f04004e,
        0x7f040124, 0x7f040176, 0x7f040201, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040208, 0x7f040209,
        0x7f0403cc, 0x7f0403e0, 0x7f0403e8, 0x7f04041e, 0x7f04041f, 0x7f0404b5
    };

    public static final int[] resIds_O3 =
    {
        0x7f040099, 0x7f0403de, 0x7f0403fe
    };

    public static final int[] resIds_S3 =
    {
        0x101020d, 0x7f04013e, 0x7f04013f, 0x7f040140, 0x7f040141, 0x7f040370, 0x7f0403bf, 0x7f0404f2,
        0x7f0404f3, 0x7f0404f4
    };

    /**
     * Ten entries. 0x10101b7 to 0x10101ba fill indices 0 to 3 here, while resIds_t3 holds the same
     * four at indices 1 to 4 after 0x10100d4.
     */
    public static final int[] resIds_b4 =
    {
        0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x7f040220, 0x7f04022c, 0x7f04022d, 0x7f040234,
        0x7f040235, 0x7f040239
    };

    public static final int[] resIds_m4 =
    {
        0x10101e5, 0x7f04008d, 0x7f04009b, 0x7f04009d, 0x7f04009e, 0x7f04009f, 0x7f0400a0, 0x7f0403cc,
        0x7f0403e0, 0x7f0403e8, 0x7f040415, 0x7f04041e, 0x7f04041f
    };

    /**
     * Eleven entries. 0x7f040087 and 0x7f0404d9, the whole of resIds_K4, sit at indices 5 and 10.
     */
    public static final int[] resIds_x4 =
    {
        0x1010107, 0x7f04007d, 0x7f04007f, 0x7f040081, 0x7f040082, 0x7f040087, 0x7f040092, 0x7f0400a2,
        0x7f04018a, 0x7f040190, 0x7f0404d9
    };

    public static final int[] resIds_I4 =
    {
        0x7f040416, 0x7f040417
    };

    public static final int[] resIds_J4 =
    {
        0x7f040156, 0x7f040158, 0x7f040159, 0x7f04015b, 0x7f040244
    };

    /**
     * Two entries. resIds_K4[1] is the same 0x7f0404d9 that is the only entry of resIds_I6.
     */
    public static final int[] resIds_K4 =
    {
        0x7f040087, 0x7f0404d9
    };

    /**
     * The pair 0x7f0403e0 and 0x7f0403e8 also appears, adjacent and in this order, in resIds_W,
     * resIds_x0, resIds_r2, resIds_t3, resIds_m4, resIds_O5, resIds_o6, resIds_r6 and resIds_B7.
     */
    public static final int[] resIds_N4 =
    {
        0x7f0403e0, 0x7f0403e8
    };

    public static final int[] resIds_Q4 =
    {
        0x7f040494, 0x7f040495, 0x7f040496, 0x7f0404c7, 0x7f0404c8, 0x7f0404c9
    };

    /**
     * Three entries that differ from resIds_b5 only at index 0, 0x10104b6 here against 0x1010034
     * there; indices 1 and 2 hold 0x101057f and 0x7f04028b in both.
     */
    public static final int[] resIds_X4 =
    {
        0x10104b6, 0x101057f, 0x7f04028b
    };

    public static final int[] resIds_b5 =
    {
        0x1010034, 0x101057f, 0x7f04028b
    };

    public static final int[] resIds_f5 =
    {
        0x7f0400c7, 0x7f04023d
    };

    public static final int[] resIds_i5 =
    {
        0x7f04029e, 0x7f0402a0, 0x7f040369, 0x7f040427, 0x7f0404a7
    };

    /**
     * Six entries, all lower-range. Five of them also appear in resIds_k5, but 0x10101e0 does not,
     * since resIds_k5 goes from 0x10101df straight to 0x10101e1.
     */
    public static final int[] resIds_j5 =
    {
        0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0
    };

    /**
     * 23 entries: 13 lower-range values at indices 0 to 12, then ten from 0x7f04000e onward.
     */
    public static final int[] resIds_k5 =
    {
        0x1010002, 0x101000e, 0x10100d0, 0x1010106, 0x1010194, 0x10101de, 0x10101df, 0x10101e1,
        0x10101e2, 0x10101e3, 0x10101e4, 0x10101e5, 0x101026f, 0x7f04000e, 0x7f040022, 0x7f040024,
        0x7f040031, 0x7f04010d, 0x7f040208, 0x7f040209, 0x7f040374, 0x7f0403ee, 0x7f0404bd
    };

    public static final int[] resIds_l5 =
    {
        0x10100ae, 0x101012c, 0x101012d, 0x101012e, 0x101012f, 0x1010130, 0x1010131, 0x7f0403b7,
        0x7f040420
    };

    /**
     * Six consecutive values, 0x7f04032c to 0x7f040331, so entry i equals 0x7f04032c + i.
     */
    public static final int[] resIds_m5 =
    {
        0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040331
    };

    public static final int[] resIds_n5 =
    {
        0x7f040033, 0x7f040160, 0x7f040351, 0x7f040353, 0x7f04038f, 0x7f0404cf
    };

    public static final int[] resIds_o5 =
    {
        0x7f040376, 0x7f040379
    };

    public static final int[] resIds_p5 =
    {
        0x7f040037, 0x7f040131, 0x7f040247, 0x7f040332, 0x7f040352, 0x7f0403f2
    };

    public static final int[] resIds_q5 =
    {
        0x7f040142, 0x7f040248
    };

    public static final int[] resIds_r5 =
    {
        0x7f040458, 0x7f040459, 0x7f04045a
    };

    public static final int[] resIds_s5 =
    {
        0x1010155, 0x1010159, 0x10101a5, 0x7f0402b7, 0x7f0403e0
    };

    public static final int[] resIds_y5 =
    {
        0x7f04004d, 0x7f040176, 0x7f04021e, 0x7f04021f, 0x7f040224, 0x7f040225, 0x7f040229, 0x7f04022a,
        0x7f04022b, 0x7f040237, 0x7f040238, 0x7f040239, 0x7f040242, 0x7f040320
    };

    public static final int[] resIds_N5 =
    {
        0x7f0401ee, 0x7f040227, 0x7f040322, 0x7f040380, 0x7f040386
    };

    /**
     * 35 entries, at indices 0 to 34. Four lower-range values come first, and 0x7f040176 lands at
     * index 8.
     */
    public static final int[] resIds_O5 =
    {
        0x10100b3, 0x10100d4, 0x10100dd, 0x101011f, 0x7f040067, 0x7f040158, 0x7f040159, 0x7f04016b,
        0x7f040176, 0x7f0401ee, 0x7f04021f, 0x7f040221, 0x7f040223, 0x7f040224, 0x7f040225, 0x7f040226,
        0x7f04022b, 0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f04022f, 0x7f040230, 0x7f040231, 0x7f040232,
        0x7f040236, 0x7f040239, 0x7f04023a, 0x7f040320, 0x7f0403e0, 0x7f0403e8, 0x7f040421, 0x7f040422,
        0x7f040423, 0x7f040424, 0x7f0404be
    };

    public static final int[] resIds_P5 =
    {
        0x7f0400c4, 0x7f040456
    };

    public static final int[] resIds_Q5 =
    {
        0x7f04015d, 0x7f04015e, 0x7f04015f, 0x7f04028a, 0x7f0402e5, 0x7f0402ee, 0x7f040357, 0x7f04036e,
        0x7f04037a, 0x7f0404bf, 0x7f0404c0, 0x7f0404c1
    };

    public static final int[] resIds_R5 =
    {
        0x1010176, 0x10102c9, 0x7f04037d
    };

    public static final int[] resIds_S5 =
    {
        0x7f040412
    };

    public static final int[] resIds_T5 =
    {
        0x10100dc, 0x101031f, 0x7f04026e, 0x7f040352, 0x7f0404df
    };

    /**
     * A single entry, 0x7f0402d7, which is also index 1 of resIds_r1.
     */
    public static final int[] resIds_U5 =
    {
        0x7f0402d7
    };

    public static final int[] resIds_W5 =
    {
        0x7f040328, 0x7f0404db
    };

    public static final int[] resIds_X5 =
    {
        0x7f04037f, 0x7f040385
    };

    public static final int[] resIds_Y5 =
    {
        0x10100c4, 0x10100eb, 0x10100f1, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3,
        0x7f040249, 0x7f0403ca, 0x7f040404, 0x7f04040a
    };

    public static final int[] resIds_Z5 =
    {
        0x7f040217
    };

    public static final int[] resIds_a6 =
    {
        0x7f040060
    };

    public static final int[] resIds_c6 =
    {
        0x10100da, 0x101011f, 0x1010220, 0x1010264, 0x7f0400c9, 0x7f040106, 0x7f040143, 0x7f0401ea,
        0x7f04020a, 0x7f040246, 0x7f0403bb, 0x7f0403bc, 0x7f0403d5, 0x7f0403d6, 0x7f040425, 0x7f04042e,
        0x7f0404e0
    };

    /**
     * Ten entries running 0x7f04011f to 0x7f040129 with 0x7f040124 left out, so values from
     * 0x7f040125 on sit one index earlier than a gapless run would put them.
     */
    public static final int[] resIds_d6 =
    {
        0x7f04011f, 0x7f040120, 0x7f040121, 0x7f040122, 0x7f040123, 0x7f040125, 0x7f040126, 0x7f040127,
        0x7f040128, 0x7f040129
    };

    /**
     * Eleven entries; the seven consecutive values 0x7f040114 to 0x7f04011a fill indices 0 to 6,
     * followed by 0x7f0403e0, 0x7f0403e8, 0x7f04041e and 0x7f04041f.
     */
    public static final int[] resIds_o6 =
    {
        0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118, 0x7f040119, 0x7f04011a, 0x7f0403e0,
        0x7f0403e8, 0x7f04041e, 0x7f04041f
    };

    /**
     * 22 entries: five lower-range values, starting with 0x101000e, then 17 from 0x7f0401ec
     * onward.
     */
    public static final int[] resIds_p6 =
    {
        0x101000e, 0x1010024, 0x1010146, 0x10102de, 0x10102df, 0x7f0401ec, 0x7f0401ed, 0x7f040240,
        0x7f040241, 0x7f040492, 0x7f040493, 0x7f040497, 0x7f040498, 0x7f040499, 0x7f04049d, 0x7f04049e,
        0x7f04049f, 0x7f0404a3, 0x7f0404c3, 0x7f0404c4, 0x7f0404c5, 0x7f0404ca
    };

    public static final int[] resIds_q6 =
    {
        0x7f040401, 0x7f040402, 0x7f040403
    };

    public static final int[] resIds_r6 =
    {
        0x101011f, 0x7f040023, 0x7f040035, 0x7f04004a, 0x7f04004d, 0x7f04004e, 0x7f040176, 0x7f0402e6,
        0x7f0403e0, 0x7f0403e8
    };

    public static final int[] resIds_C6 =
    {
        0x10100b2, 0x1010176, 0x101017b, 0x1010262, 0x7f0403a3
    };

    /**
     * Two entries; 0x7f04010b at index 1 also opens resIds_X8.
     */
    public static final int[] resIds_D6 =
    {
        0x10100d0, 0x7f04010b
    };

    /**
     * Same contents as resIds_h, held in a separate array object.
     */
    public static final int[] resIds_E6 =
    {
        0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d
    };

    /**
     * A single entry, 0x1010199, also found in resIds_i and resIds_j.
     */
    public static final int[] resIds_F6 =
    {
        0x1010199
    };

    public static final int[] resIds_G6 =
    {
        0x7f040144
    };

    public static final int[] resIds_H6 =
    {
        0x1010124, 0x1010125, 0x1010142, 0x7f0403f4, 0x7f040408, 0x7f040432, 0x7f040433, 0x7f040437,
        0x7f04049a, 0x7f04049b, 0x7f04049c, 0x7f0404c2, 0x7f0404cc, 0x7f0404cd
    };

    /**
     * A single entry, 0x7f0404d9, also the last entry of resIds_K4 and of resIds_x4.
     */
    public static final int[] resIds_I6 =
    {
        0x7f0404d9
    };

    public static final int[] resIds_J6 =
    {
        0x1010002, 0x10100f2, 0x101014f
    };

    /**
     * 26 entries running 0x7f04043a to 0x7f040455 without 0x7f040450 and 0x7f040452, so 0x7f040451
     * is at index 22 and 0x7f040455 at index 25.
     */
    public static final int[] resIds_K6 =
    {
        0x7f04043a, 0x7f04043b, 0x7f04043c, 0x7f04043d, 0x7f04043e, 0x7f04043f, 0x7f040440, 0x7f040441,
        0x7f040442, 0x7f040443, 0x7f040444, 0x7f040445, 0x7f040446, 0x7f040447, 0x7f040448, 0x7f040449,
        0x7f04044a, 0x7f04044b, 0x7f04044c, 0x7f04044d, 0x7f04044e, 0x7f04044f, 0x7f040451, 0x7f040453,
        0x7f040454, 0x7f040455
    };

    /**
     * 16 entries: twelve lower-range values at indices 0 to 11, then four 0x7f04xxxx values at 12
     * to 15.
     */
    public static final int[] resIds_l7 =
    {
        0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009a, 0x101009b, 0x1010161, 0x1010162,
        0x1010163, 0x1010164, 0x10103ac, 0x1010585, 0x7f0401d8, 0x7f0401e2, 0x7f04045c, 0x7f04048d
    };

    public static final int[] resIds_z7 =
    {
        0x7f040488
    };

    /**
     * 67 entries, at indices 0 to 66: seven lower-range values, then 60 from 0x7f04006c onward,
     * with 0x7f0403e0 and 0x7f0403e8 at indices 57 and 58.
     */
    public static final int[] resIds_B7 =
    {
        0x101000e, 0x101009a, 0x101011f, 0x101013f, 0x1010150, 0x1010157, 0x101015a, 0x7f04006c,
        0x7f04006d, 0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f040071, 0x7f040072, 0x7f040073, 0x7f040074,
        0x7f040075, 0x7f040076, 0x7f04012a, 0x7f04012b, 0x7f04012c, 0x7f04012d, 0x7f04012e, 0x7f04012f,
        0x7f04017e, 0x7f04017f, 0x7f040180, 0x7f040181, 0x7f040182, 0x7f040183, 0x7f04018b, 0x7f04018c,
        0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f040191, 0x7f040192, 0x7f040196, 0x7f0401f0, 0x7f0401f1,
        0x7f0401f2, 0x7f0401f3, 0x7f0401f8, 0x7f0401f9, 0x7f0401fa, 0x7f0401fb, 0x7f04038a, 0x7f04038b,
        0x7f04038c, 0x7f04038d, 0x7f04038e, 0x7f040398, 0x7f040399, 0x7f04039a, 0x7f0403b4, 0x7f0403b5,
        0x7f0403b6, 0x7f0403e0, 0x7f0403e8, 0x7f04040d, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040411,
        0x7f04042b, 0x7f04042c, 0x7f04042d
    };

    public static final int[] resIds_P8 =
    {
        0x1010034, 0x7f040184, 0x7f040185
    };

    /**
     * 30 entries. The six consecutive values 0x7f04010e to 0x7f040113 sit at indices 5 to 10 here
     * but at 3 to 8 in resIds_a, because two lower-range values and three smaller 0x7f04xxxx
     * values come before them here.
     */
    public static final int[] resIds_T8 =
    {
        0x10100af, 0x1010140, 0x7f04007e, 0x7f0400d1, 0x7f0400d2, 0x7f04010e, 0x7f04010f, 0x7f040110,
        0x7f040111, 0x7f040112, 0x7f040113, 0x7f04029d, 0x7f04029f, 0x7f0402e7, 0x7f040320, 0x7f040367,
        0x7f040368, 0x7f0403a3, 0x7f040426, 0x7f040428, 0x7f040429, 0x7f0404a6, 0x7f0404aa, 0x7f0404ab,
        0x7f0404ac, 0x7f0404ad, 0x7f0404ae, 0x7f0404af, 0x7f0404b1, 0x7f0404b2
    };

    /**
     * Eight entries: seven lower-range values, then 0x7f04004d at index 7.
     */
    public static final int[] resIds_U8 =
    {
        0x1010034, 0x1010098, 0x10100d5, 0x10100f6, 0x101013f, 0x1010140, 0x101014f, 0x7f04004d
    };

    /**
     * Eleven entries, all lower-range: 0x1010320 to 0x1010328, then 0x10103fa and 0x1010440. They
     * match resIds_W2 shifted by one index.
     */
    public static final int[] resIds_V8 =
    {
        0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327,
        0x1010328, 0x10103fa, 0x1010440
    };

    public static final int[] resIds_W8 =
    {
        0x10100d0, 0x7f040043, 0x7f040108, 0x7f040109, 0x7f040170, 0x7f040248, 0x7f04034f, 0x7f04038f,
        0x7f04040b, 0x7f0404ce, 0x7f0404d0
    };

    public static final int[] resIds_X8 =
    {
        0x7f04010b, 0x7f0403c4, 0x7f0403c5, 0x7f0403c6, 0x7f0403c7
    };

    /**
     * Five entries. 0x1010000 at index 0 is the smallest lower-range value used in these arrays.
     */
    public static final int[] resIds_Y8 =
    {
        0x1010000, 0x10100da, 0x7f040381, 0x7f040384, 0x7f040490
    };

    /**
     * Three entries that also appear in resIds_t3 at indices 0, 6 and 7, so the same value has
     * different positions in the two arrays.
     */
    public static final int[] resIds_Z8 =
    {
        0x10100d4, 0x7f04004d, 0x7f04004e
    };

    /**
     * A single entry, 0x10100c4, which is also index 0 of resIds_Z1, resIds_a2, resIds_c2,
     * resIds_b3 and resIds_Y5, and index 1 of resIds_c3.
     */
    public static final int[] resIds_a9 =
    {
        0x10100c4
    };

    /**
     * Three lower-range entries. 0x10100f2 at index 1 is also index 1 of resIds_J6 and index 0 of
     * resIds_g, and the array ends at index 2 with 0x10100f3.
     */
    public static final int[] resIds_b9 =
    {
        0x10100d0, 0x10100f2, 0x10100f3
    };

}
