/*
 * Declares int constants grouped by kind into nested holder classes with no methods, plus, in
 * StyleableRes, int arrays of such numbers and small positions into those arrays. Every int field
 * is a compile-time constant, so Java copies its value into each reading class when that class is
 * compiled, and an edit here reaches only readers that are recompiled. The arrays are the only
 * shared objects: each is created once when StyleableRes is initialized, and every reader gets
 * that same instance. In StyleableRes, each non-empty array is followed in name order by positions
 * counting from 0 to its length minus one.
 */
package app.resources;

/** This class contains all resource ids. */
public final class ResourceIds {

    /**
     * Twenty-four constants, anim_a to anim_x, whose values rise by one per letter in two blocks:
     * anim_a to anim_l cover 2130771968 to 2130771979, and anim_m to anim_x cover 2130771984 to
     * 2130771995. The twelve holder classes before StyleableRes use separate value ranges that
     * increase in declaration order, from this group's 2130771968 up to StringRes's 2131887014.
     * The range a number falls in therefore tells which group can hold it.
     */
    public static final class AnimRes {
        public static final int anim_a = 2130771968;
        public static final int anim_b = 2130771969;
        public static final int anim_c = 2130771970;
        public static final int anim_d = 2130771971;
        public static final int anim_e = 2130771972;
        public static final int anim_f = 2130771973;
        public static final int anim_g = 2130771974;
        public static final int anim_h = 2130771975;
        public static final int anim_i = 2130771976;
        public static final int anim_j = 2130771977;
        public static final int anim_k = 2130771978;
        public static final int anim_l = 2130771979;
        /**
         * anim_m opens the second block at 2130771984, five above anim_l rather than one. A value
         * here therefore cannot be worked out from a name's place in the list; it must be read
         * from its own declaration.
         */
        public static final int anim_m = 2130771984;
        public static final int anim_n = 2130771985;
        public static final int anim_o = 2130771986;
        public static final int anim_p = 2130771987;
        public static final int anim_q = 2130771988;
        public static final int anim_r = 2130771989;
        public static final int anim_s = 2130771990;
        public static final int anim_t = 2130771991;
        public static final int anim_u = 2130771992;
        public static final int anim_v = 2130771993;
        public static final int anim_w = 2130771994;
        public static final int anim_x = 2130771995;
    }

    /**
     * Declarations are clustered by letter (attr_A, attr_A0 to attr_A3, then attr_B and so on),
     * but values follow a different name sequence: a to z, A to Z, then a0 to z0, A0 to Z0, a1 to
     * z1, A1 to Z1, and on up to attr_m4. Along that sequence each value is larger than the one
     * before, from 2130903054 at attr_a to 2130904905 at attr_m4, so no two names here share a
     * value. The steps are uneven: attr_H is 2130903087 and attr_I is 2130903089.
     */
    public static final class AttrRes {
        /**
         * attr_a to attr_z run without gaps from 2130903054 to 2130903079, and attr_A and attr_B
         * continue at 2130903080 and 2130903081. Many of these numbers are written again as plain
         * literals in StyleableRes.styleable_S0, where attr_a to attr_m fill positions 2 to 14.
         * attr_n is not among them there; it appears in styleable_k4 instead.
         */
        public static final int attr_a = 2130903054;
        public static final int attr_b = 2130903055;
        public static final int attr_c = 2130903056;
        public static final int attr_d = 2130903057;
        public static final int attr_e = 2130903058;
        public static final int attr_f = 2130903059;
        public static final int attr_g = 2130903060;
        public static final int attr_h = 2130903061;
        public static final int attr_i = 2130903062;
        public static final int attr_j = 2130903063;
        public static final int attr_k = 2130903064;
        public static final int attr_l = 2130903065;
        public static final int attr_m = 2130903066;
        public static final int attr_n = 2130903067;
        public static final int attr_o = 2130903068;
        public static final int attr_p = 2130903069;
        public static final int attr_q = 2130903070;
        public static final int attr_r = 2130903071;
        public static final int attr_s = 2130903072;
        public static final int attr_t = 2130903073;
        public static final int attr_u = 2130903074;
        public static final int attr_v = 2130903075;
        public static final int attr_w = 2130903076;
        public static final int attr_x = 2130903077;
        public static final int attr_y = 2130903078;
        public static final int attr_z = 2130903079;
        /**
         * Neighbouring declarations are far apart in value: attr_A is 2130903080, while attr_A0,
         * attr_A1, attr_A2 and attr_A3 are 2130903378, 2130903770, 2130904341 and 2130904761. The
         * number of attr_A2 is also written out as a literal in styleable_a, styleable_D5 and
         * styleable_v6. Changing attr_A2 alone leaves those arrays holding the old number until
         * they are edited as well.
         */
        public static final int attr_A = 2130903080;
        public static final int attr_A0 = 2130903378;
        public static final int attr_A1 = 2130903770;
        public static final int attr_A2 = 2130904341;
        public static final int attr_A3 = 2130904761;
        public static final int attr_B = 2130903081;
        public static final int attr_B0 = 2130903388;
        public static final int attr_B1 = 2130903773;
        public static final int attr_B2 = 2130904342;
        public static final int attr_B3 = 2130904770;
        public static final int attr_C = 2130903082;
        public static final int attr_C0 = 2130903389;
        public static final int attr_C1 = 2130903794;
        public static final int attr_C2 = 2130904346;
        public static final int attr_C3 = 2130904771;
        public static final int attr_D = 2130903083;
        public static final int attr_D0 = 2130903390;
        public static final int attr_D1 = 2130903802;
        public static final int attr_D2 = 2130904348;
        public static final int attr_D3 = 2130904772;
        public static final int attr_E = 2130903084;
        public static final int attr_E0 = 2130903391;
        public static final int attr_E1 = 2130903812;
        public static final int attr_E2 = 2130904349;
        public static final int attr_E3 = 2130904778;
        public static final int attr_F = 2130903085;
        public static final int attr_F0 = 2130903393;
        public static final int attr_F1 = 2130903813;
        public static final int attr_F2 = 2130904369;
        public static final int attr_F3 = 2130904779;
        public static final int attr_G = 2130903086;
        public static final int attr_G0 = 2130903394;
        public static final int attr_G1 = 2130903817;
        public static final int attr_G2 = 2130904370;
        public static final int attr_G3 = 2130904780;
        public static final int attr_H = 2130903087;
        public static final int attr_H0 = 2130903395;
        public static final int attr_H1 = 2130903824;
        public static final int attr_H2 = 2130904374;
        public static final int attr_H3 = 2130904785;
        /**
         * attr_I sits two above attr_H. Both numbers reappear in StyleableRes.styleable_k4 at
         * positions 14 and 15, so styleable_k4[styleable_z4] yields 2130903087, the value of
         * attr_H.
         */
        public static final int attr_I = 2130903089;
        public static final int attr_I0 = 2130903396;
        public static final int attr_I1 = 2130903825;
        public static final int attr_I2 = 2130904377;
        public static final int attr_I3 = 2130904786;
        public static final int attr_J = 2130903090;
        public static final int attr_J0 = 2130903421;
        public static final int attr_J1 = 2130903828;
        public static final int attr_J2 = 2130904378;
        public static final int attr_J3 = 2130904788;
        public static final int attr_K = 2130903098;
        public static final int attr_K0 = 2130903423;
        public static final int attr_K1 = 2130903842;
        public static final int attr_K2 = 2130904379;
        public static final int attr_K3 = 2130904792;
        public static final int attr_L = 2130903099;
        public static final int attr_L0 = 2130903445;
        public static final int attr_L1 = 2130903850;
        public static final int attr_L2 = 2130904451;
        public static final int attr_L3 = 2130904793;
        public static final int attr_M = 2130903100;
        public static final int attr_M0 = 2130903452;
        public static final int attr_M1 = 2130903856;
        public static final int attr_M2 = 2130904452;
        public static final int attr_M3 = 2130904794;
        public static final int attr_N = 2130903101;
        public static final int attr_N0 = 2130903463;
        public static final int attr_N1 = 2130903867;
        public static final int attr_N2 = 2130904454;
        public static final int attr_N3 = 2130904795;
        public static final int attr_O = 2130903104;
        public static final int attr_O0 = 2130903464;
        public static final int attr_O1 = 2130903882;
        public static final int attr_O2 = 2130904455;
        public static final int attr_O3 = 2130904796;
        public static final int attr_P = 2130903106;
        public static final int attr_P0 = 2130903465;
        public static final int attr_P1 = 2130903919;
        public static final int attr_P2 = 2130904456;
        public static final int attr_P3 = 2130904797;
        public static final int attr_Q = 2130903118;
        public static final int attr_Q0 = 2130903466;
        public static final int attr_Q1 = 2130903921;
        public static final int attr_Q2 = 2130904457;
        public static final int attr_Q3 = 2130904799;
        public static final int attr_R = 2130903119;
        public static final int attr_R0 = 2130903467;
        public static final int attr_R1 = 2130904038;
        public static final int attr_R2 = 2130904551;
        public static final int attr_R3 = 2130904800;
        public static final int attr_S = 2130903123;
        public static final int attr_S0 = 2130903468;
        public static final int attr_S1 = 2130904043;
        public static final int attr_S2 = 2130904557;
        public static final int attr_S3 = 2130904802;
        public static final int attr_T = 2130903126;
        public static final int attr_T0 = 2130903469;
        public static final int attr_T1 = 2130904044;
        public static final int attr_T2 = 2130904562;
        public static final int attr_T3 = 2130904806;
        public static final int attr_U = 2130903127;
        public static final int attr_U0 = 2130903479;
        public static final int attr_U1 = 2130904045;
        public static final int attr_U2 = 2130904563;
        public static final int attr_U3 = 2130904807;
        public static final int attr_V = 2130903128;
        public static final int attr_V0 = 2130903534;
        public static final int attr_V1 = 2130904046;
        public static final int attr_V2 = 2130904579;
        public static final int attr_V3 = 2130904809;
        public static final int attr_W = 2130903129;
        public static final int attr_W0 = 2130903562;
        public static final int attr_W1 = 2130904047;
        public static final int attr_W2 = 2130904591;
        public static final int attr_W3 = 2130904810;
        public static final int attr_X = 2130903130;
        public static final int attr_X0 = 2130903570;
        public static final int attr_X1 = 2130904048;
        public static final int attr_X2 = 2130904592;
        public static final int attr_X3 = 2130904812;
        public static final int attr_Y = 2130903150;
        public static final int attr_Y0 = 2130903571;
        public static final int attr_Y1 = 2130904049;
        public static final int attr_Y2 = 2130904593;
        public static final int attr_Y3 = 2130904839;
        /**
         * attr_Y (2130903150) and attr_Z (2130903157) are the first two elements of both
         * styleable_a and styleable_J. As a result, styleable_a[styleable_b] and
         * styleable_J[styleable_K] both read 2130903150.
         */
        public static final int attr_Z = 2130903157;
        public static final int attr_Z0 = 2130903572;
        public static final int attr_Z1 = 2130904050;
        public static final int attr_Z2 = 2130904594;
        public static final int attr_Z3 = 2130904850;
        /**
         * attr_a0 at 2130903158 is the next value after attr_Z's 2130903157. From here the
         * lowercase clusters run up to a suffix-4 name through the attr_m cluster, and the
         * clusters from attr_n0 onward stop at suffix 3.
         */
        public static final int attr_a0 = 2130903158;
        public static final int attr_a1 = 2130903574;
        public static final int attr_a2 = 2130904051;
        public static final int attr_a3 = 2130904601;
        public static final int attr_a4 = 2130904851;
        public static final int attr_b0 = 2130903159;
        public static final int attr_b1 = 2130903575;
        public static final int attr_b2 = 2130904052;
        public static final int attr_b3 = 2130904612;
        public static final int attr_b4 = 2130904880;
        public static final int attr_c0 = 2130903160;
        public static final int attr_c1 = 2130903580;
        public static final int attr_c2 = 2130904053;
        public static final int attr_c3 = 2130904629;
        public static final int attr_c4 = 2130904888;
        public static final int attr_d0 = 2130903198;
        public static final int attr_d1 = 2130903583;
        public static final int attr_d2 = 2130904054;
        public static final int attr_d3 = 2130904634;
        public static final int attr_d4 = 2130904896;
        public static final int attr_e0 = 2130903244;
        public static final int attr_e1 = 2130903586;
        public static final int attr_e2 = 2130904055;
        public static final int attr_e3 = 2130904635;
        public static final int attr_e4 = 2130904897;
        public static final int attr_f0 = 2130903267;
        public static final int attr_f1 = 2130903606;
        public static final int attr_f2 = 2130904056;
        public static final int attr_f3 = 2130904637;
        public static final int attr_f4 = 2130904898;
        public static final int attr_g0 = 2130903268;
        public static final int attr_g1 = 2130903609;
        public static final int attr_g2 = 2130904057;
        public static final int attr_g3 = 2130904638;
        public static final int attr_g4 = 2130904899;
        public static final int attr_h0 = 2130903269;
        public static final int attr_h1 = 2130903612;
        public static final int attr_h2 = 2130904073;
        public static final int attr_h3 = 2130904639;
        public static final int attr_h4 = 2130904900;
        public static final int attr_i0 = 2130903270;
        public static final int attr_i1 = 2130903613;
        public static final int attr_i2 = 2130904075;
        public static final int attr_i3 = 2130904643;
        public static final int attr_i4 = 2130904901;
        public static final int attr_j0 = 2130903271;
        public static final int attr_j1 = 2130903614;
        public static final int attr_j2 = 2130904188;
        public static final int attr_j3 = 2130904654;
        public static final int attr_j4 = 2130904902;
        public static final int attr_k0 = 2130903272;
        public static final int attr_k1 = 2130903615;
        public static final int attr_k2 = 2130904200;
        public static final int attr_k3 = 2130904655;
        public static final int attr_k4 = 2130904903;
        public static final int attr_l0 = 2130903273;
        public static final int attr_l1 = 2130903618;
        public static final int attr_l2 = 2130904201;
        public static final int attr_l3 = 2130904656;
        public static final int attr_l4 = 2130904904;
        public static final int attr_m0 = 2130903275;
        public static final int attr_m1 = 2130903619;
        public static final int attr_m2 = 2130904267;
        public static final int attr_m3 = 2130904657;
        public static final int attr_m4 = 2130904905;
        /**
         * attr_n0 begins the clusters that have no suffix-4 name. The largest value in this group
         * therefore belongs to attr_m4 (2130904905), which is also the last element of
         * StyleableRes.styleable_S0.
         */
        public static final int attr_n0 = 2130903278;
        public static final int attr_n1 = 2130903620;
        public static final int attr_n2 = 2130904268;
        public static final int attr_n3 = 2130904694;
        public static final int attr_o0 = 2130903280;
        public static final int attr_o1 = 2130903623;
        public static final int attr_o2 = 2130904269;
        public static final int attr_o3 = 2130904717;
        public static final int attr_p0 = 2130903281;
        public static final int attr_p1 = 2130903626;
        public static final int attr_p2 = 2130904271;
        public static final int attr_p3 = 2130904719;
        public static final int attr_q0 = 2130903282;
        public static final int attr_q1 = 2130903627;
        public static final int attr_q2 = 2130904282;
        public static final int attr_q3 = 2130904720;
        public static final int attr_r0 = 2130903283;
        public static final int attr_r1 = 2130903630;
        public static final int attr_r2 = 2130904291;
        public static final int attr_r3 = 2130904721;
        public static final int attr_s0 = 2130903315;
        public static final int attr_s1 = 2130903631;
        public static final int attr_s2 = 2130904293;
        public static final int attr_s3 = 2130904723;
        public static final int attr_t0 = 2130903316;
        public static final int attr_t1 = 2130903632;
        public static final int attr_t2 = 2130904295;
        public static final int attr_t3 = 2130904724;
        public static final int attr_u0 = 2130903317;
        public static final int attr_u1 = 2130903633;
        public static final int attr_u2 = 2130904298;
        public static final int attr_u3 = 2130904725;
        public static final int attr_v0 = 2130903318;
        public static final int attr_v1 = 2130903637;
        public static final int attr_v2 = 2130904299;
        public static final int attr_v3 = 2130904726;
        public static final int attr_w0 = 2130903333;
        public static final int attr_w1 = 2130903665;
        public static final int attr_w2 = 2130904302;
        public static final int attr_w3 = 2130904737;
        public static final int attr_x0 = 2130903369;
        public static final int attr_x1 = 2130903700;
        public static final int attr_x2 = 2130904303;
        public static final int attr_x3 = 2130904738;
        public static final int attr_y0 = 2130903376;
        public static final int attr_y1 = 2130903742;
        public static final int attr_y2 = 2130904304;
        public static final int attr_y3 = 2130904749;
        public static final int attr_z0 = 2130903377;
        public static final int attr_z1 = 2130903752;
        public static final int attr_z2 = 2130904340;
        public static final int attr_z3 = 2130904760;
    }

    /**
     * Two constants, bool_a and bool_b, with the consecutive values 2130968576 and 2130968577.
     * Both lie above AttrRes's largest value and below ColorRes's smallest, so a number here can
     * be told apart from theirs by size alone.
     */
    public static final class BoolRes {
        public static final int bool_a = 2130968576;
        public static final int bool_b = 2130968577;
    }

    /**
     * Eighty-three constants whose values rise along the name sequence, from color_a at 2131034112
     * to color_E0 at 2131035080. color_a to color_z are consecutive, and after that the steps
     * become irregular. The declarations pair color_A with color_A0 through color_E with color_E0,
     * but those partners are not value neighbours: color_A0 (2131035048) comes right after
     * color_z0 (2131035047), not after color_A (2131034138).
     */
    public static final class ColorRes {
        public static final int color_a = 2131034112;
        public static final int color_b = 2131034113;
        public static final int color_c = 2131034114;
        public static final int color_d = 2131034115;
        public static final int color_e = 2131034116;
        public static final int color_f = 2131034117;
        public static final int color_g = 2131034118;
        public static final int color_h = 2131034119;
        public static final int color_i = 2131034120;
        public static final int color_j = 2131034121;
        public static final int color_k = 2131034122;
        public static final int color_l = 2131034123;
        public static final int color_m = 2131034124;
        public static final int color_n = 2131034125;
        public static final int color_o = 2131034126;
        public static final int color_p = 2131034127;
        public static final int color_q = 2131034128;
        public static final int color_r = 2131034129;
        public static final int color_s = 2131034130;
        public static final int color_t = 2131034131;
        public static final int color_u = 2131034132;
        public static final int color_v = 2131034133;
        public static final int color_w = 2131034134;
        public static final int color_x = 2131034135;
        public static final int color_y = 2131034136;
        public static final int color_z = 2131034137;
        public static final int color_A = 2131034138;
        /**
         * color_A0 is declared beside color_A, but by value it falls between color_z0 and
         * color_B0, which are one below and one above it.
         */
        public static final int color_A0 = 2131035048;
        /**
         * color_B at 2131034145 is seven above color_A, the first gap in this group. After it the
         * values come in short runs, such as color_F to color_M at 2131034194 to 2131034201.
         */
        public static final int color_B = 2131034145;
        public static final int color_B0 = 2131035049;
        public static final int color_C = 2131034146;
        public static final int color_C0 = 2131035050;
        public static final int color_D = 2131034147;
        public static final int color_D0 = 2131035079;
        public static final int color_E = 2131034148;
        public static final int color_E0 = 2131035080;
        public static final int color_F = 2131034194;
        public static final int color_G = 2131034195;
        public static final int color_H = 2131034196;
        public static final int color_I = 2131034197;
        public static final int color_J = 2131034198;
        public static final int color_K = 2131034199;
        public static final int color_L = 2131034200;
        public static final int color_M = 2131034201;
        public static final int color_N = 2131034270;
        public static final int color_O = 2131034271;
        public static final int color_P = 2131034272;
        public static final int color_Q = 2131034273;
        public static final int color_R = 2131034287;
        public static final int color_S = 2131034288;
        public static final int color_T = 2131034291;
        public static final int color_U = 2131034292;
        public static final int color_V = 2131034368;
        public static final int color_W = 2131034369;
        public static final int color_X = 2131034799;
        public static final int color_Y = 2131034800;
        public static final int color_Z = 2131034801;
        public static final int color_a0 = 2131034803;
        public static final int color_b0 = 2131034804;
        public static final int color_c0 = 2131034871;
        public static final int color_d0 = 2131034872;
        public static final int color_e0 = 2131034873;
        public static final int color_f0 = 2131034874;
        public static final int color_g0 = 2131034875;
        public static final int color_h0 = 2131034876;
        public static final int color_i0 = 2131034877;
        public static final int color_j0 = 2131035016;
        public static final int color_k0 = 2131035017;
        public static final int color_l0 = 2131035018;
        public static final int color_m0 = 2131035019;
        public static final int color_n0 = 2131035020;
        public static final int color_o0 = 2131035021;
        public static final int color_p0 = 2131035022;
        public static final int color_q0 = 2131035023;
        public static final int color_r0 = 2131035035;
        public static final int color_s0 = 2131035036;
        public static final int color_t0 = 2131035037;
        public static final int color_u0 = 2131035038;
        public static final int color_v0 = 2131035039;
        public static final int color_w0 = 2131035040;
        public static final int color_x0 = 2131035045;
        public static final int color_y0 = 2131035046;
        public static final int color_z0 = 2131035047;
    }

    /**
     * The seventy-eight names dimen_a to dimen_z0, taken in the order a to z, A to Z, a0 to z0,
     * hold consecutive values from 2131099648 to 2131099725. Each value is 2131099648 plus the
     * name's place counted from 0; dimen_C, for example, is place 28 and so holds 2131099676.
     * dimen_A0 to dimen_T0 come in runs: A0 to C0 at 2131099726 to 2131099728, D0 and E0 at
     * 2131099805 and 2131099806, F0 to L0 at 2131100266 to 2131100272, and M0 to T0 at 2131100956
     * to 2131100963.
     */
    public static final class DimenRes {
        public static final int dimen_a = 2131099648;
        public static final int dimen_b = 2131099649;
        public static final int dimen_c = 2131099650;
        public static final int dimen_d = 2131099651;
        public static final int dimen_e = 2131099652;
        public static final int dimen_f = 2131099653;
        public static final int dimen_g = 2131099654;
        public static final int dimen_h = 2131099655;
        public static final int dimen_i = 2131099656;
        public static final int dimen_j = 2131099657;
        public static final int dimen_k = 2131099658;
        public static final int dimen_l = 2131099659;
        public static final int dimen_m = 2131099660;
        public static final int dimen_n = 2131099661;
        public static final int dimen_o = 2131099662;
        public static final int dimen_p = 2131099663;
        public static final int dimen_q = 2131099664;
        public static final int dimen_r = 2131099665;
        public static final int dimen_s = 2131099666;
        public static final int dimen_t = 2131099667;
        public static final int dimen_u = 2131099668;
        public static final int dimen_v = 2131099669;
        public static final int dimen_w = 2131099670;
        public static final int dimen_x = 2131099671;
        public static final int dimen_y = 2131099672;
        public static final int dimen_z = 2131099673;
        public static final int dimen_A = 2131099674;
        /**
         * dimen_A0 is one above dimen_z0, although it is declared next to dimen_A. dimen_U to
         * dimen_Z have no 0-suffixed partner, so the interleaved pairs stop after dimen_T0.
         */
        public static final int dimen_A0 = 2131099726;
        public static final int dimen_B = 2131099675;
        public static final int dimen_B0 = 2131099727;
        public static final int dimen_C = 2131099676;
        public static final int dimen_C0 = 2131099728;
        public static final int dimen_D = 2131099677;
        public static final int dimen_D0 = 2131099805;
        public static final int dimen_E = 2131099678;
        public static final int dimen_E0 = 2131099806;
        public static final int dimen_F = 2131099679;
        public static final int dimen_F0 = 2131100266;
        public static final int dimen_G = 2131099680;
        public static final int dimen_G0 = 2131100267;
        public static final int dimen_H = 2131099681;
        public static final int dimen_H0 = 2131100268;
        public static final int dimen_I = 2131099682;
        public static final int dimen_I0 = 2131100269;
        public static final int dimen_J = 2131099683;
        public static final int dimen_J0 = 2131100270;
        public static final int dimen_K = 2131099684;
        public static final int dimen_K0 = 2131100271;
        public static final int dimen_L = 2131099685;
        public static final int dimen_L0 = 2131100272;
        public static final int dimen_M = 2131099686;
        public static final int dimen_M0 = 2131100956;
        public static final int dimen_N = 2131099687;
        public static final int dimen_N0 = 2131100957;
        public static final int dimen_O = 2131099688;
        public static final int dimen_O0 = 2131100958;
        public static final int dimen_P = 2131099689;
        public static final int dimen_P0 = 2131100959;
        public static final int dimen_Q = 2131099690;
        public static final int dimen_Q0 = 2131100960;
        public static final int dimen_R = 2131099691;
        public static final int dimen_R0 = 2131100961;
        public static final int dimen_S = 2131099692;
        public static final int dimen_S0 = 2131100962;
        public static final int dimen_T = 2131099693;
        public static final int dimen_T0 = 2131100963;
        public static final int dimen_U = 2131099694;
        public static final int dimen_V = 2131099695;
        public static final int dimen_W = 2131099696;
        public static final int dimen_X = 2131099697;
        public static final int dimen_Y = 2131099698;
        public static final int dimen_Z = 2131099699;
        public static final int dimen_a0 = 2131099700;
        public static final int dimen_b0 = 2131099701;
        public static final int dimen_c0 = 2131099702;
        public static final int dimen_d0 = 2131099703;
        public static final int dimen_e0 = 2131099704;
        public static final int dimen_f0 = 2131099705;
        public static final int dimen_g0 = 2131099706;
        public static final int dimen_h0 = 2131099707;
        public static final int dimen_i0 = 2131099708;
        public static final int dimen_j0 = 2131099709;
        public static final int dimen_k0 = 2131099710;
        public static final int dimen_l0 = 2131099711;
        public static final int dimen_m0 = 2131099712;
        public static final int dimen_n0 = 2131099713;
        public static final int dimen_o0 = 2131099714;
        public static final int dimen_p0 = 2131099715;
        public static final int dimen_q0 = 2131099716;
        public static final int dimen_r0 = 2131099717;
        public static final int dimen_s0 = 2131099718;
        public static final int dimen_t0 = 2131099719;
        public static final int dimen_u0 = 2131099720;
        public static final int dimen_v0 = 2131099721;
        public static final int dimen_w0 = 2131099722;
        public static final int dimen_x0 = 2131099723;
        public static final int dimen_y0 = 2131099724;
        public static final int dimen_z0 = 2131099725;
    }

    /**
     * Eighty-nine constants declared in the order a to z, A to Z, a0 to z0, then A0 to K0. The
     * first seventy-eight take consecutive values from 2131165224 to 2131165301. drawable_A0 to
     * drawable_H0 restart at 2131165355 with 2131165359 skipped before drawable_E0, and
     * drawable_I0, drawable_J0 and drawable_K0 stand apart at 2131165988, 2131165998 and
     * 2131165999.
     */
    public static final class DrawableRes {
        public static final int drawable_a = 2131165224;
        public static final int drawable_b = 2131165225;
        public static final int drawable_c = 2131165226;
        public static final int drawable_d = 2131165227;
        public static final int drawable_e = 2131165228;
        public static final int drawable_f = 2131165229;
        public static final int drawable_g = 2131165230;
        public static final int drawable_h = 2131165231;
        public static final int drawable_i = 2131165232;
        public static final int drawable_j = 2131165233;
        public static final int drawable_k = 2131165234;
        public static final int drawable_l = 2131165235;
        public static final int drawable_m = 2131165236;
        public static final int drawable_n = 2131165237;
        public static final int drawable_o = 2131165238;
        public static final int drawable_p = 2131165239;
        public static final int drawable_q = 2131165240;
        public static final int drawable_r = 2131165241;
        public static final int drawable_s = 2131165242;
        public static final int drawable_t = 2131165243;
        public static final int drawable_u = 2131165244;
        public static final int drawable_v = 2131165245;
        public static final int drawable_w = 2131165246;
        public static final int drawable_x = 2131165247;
        public static final int drawable_y = 2131165248;
        public static final int drawable_z = 2131165249;
        public static final int drawable_A = 2131165250;
        public static final int drawable_B = 2131165251;
        public static final int drawable_C = 2131165252;
        public static final int drawable_D = 2131165253;
        public static final int drawable_E = 2131165254;
        public static final int drawable_F = 2131165255;
        public static final int drawable_G = 2131165256;
        public static final int drawable_H = 2131165257;
        public static final int drawable_I = 2131165258;
        public static final int drawable_J = 2131165259;
        public static final int drawable_K = 2131165260;
        public static final int drawable_L = 2131165261;
        public static final int drawable_M = 2131165262;
        public static final int drawable_N = 2131165263;
        public static final int drawable_O = 2131165264;
        public static final int drawable_P = 2131165265;
        public static final int drawable_Q = 2131165266;
        public static final int drawable_R = 2131165267;
        public static final int drawable_S = 2131165268;
        public static final int drawable_T = 2131165269;
        public static final int drawable_U = 2131165270;
        public static final int drawable_V = 2131165271;
        public static final int drawable_W = 2131165272;
        public static final int drawable_X = 2131165273;
        public static final int drawable_Y = 2131165274;
        public static final int drawable_Z = 2131165275;
        public static final int drawable_a0 = 2131165276;
        public static final int drawable_b0 = 2131165277;
        public static final int drawable_c0 = 2131165278;
        public static final int drawable_d0 = 2131165279;
        public static final int drawable_e0 = 2131165280;
        public static final int drawable_f0 = 2131165281;
        public static final int drawable_g0 = 2131165282;
        public static final int drawable_h0 = 2131165283;
        public static final int drawable_i0 = 2131165284;
        public static final int drawable_j0 = 2131165285;
        public static final int drawable_k0 = 2131165286;
        public static final int drawable_l0 = 2131165287;
        public static final int drawable_m0 = 2131165288;
        public static final int drawable_n0 = 2131165289;
        public static final int drawable_o0 = 2131165290;
        public static final int drawable_p0 = 2131165291;
        public static final int drawable_q0 = 2131165292;
        public static final int drawable_r0 = 2131165293;
        public static final int drawable_s0 = 2131165294;
        public static final int drawable_t0 = 2131165295;
        public static final int drawable_u0 = 2131165296;
        public static final int drawable_v0 = 2131165297;
        public static final int drawable_w0 = 2131165298;
        public static final int drawable_x0 = 2131165299;
        public static final int drawable_y0 = 2131165300;
        public static final int drawable_z0 = 2131165301;
        public static final int drawable_A0 = 2131165355;
        public static final int drawable_B0 = 2131165356;
        public static final int drawable_C0 = 2131165357;
        public static final int drawable_D0 = 2131165358;
        /**
         * drawable_E0 is two above drawable_D0, so from here place and offset stop agreeing.
         * drawable_E0 is at place 82 in the list but at offset 136 from drawable_a (2131165360
         * minus 2131165224).
         */
        public static final int drawable_E0 = 2131165360;
        public static final int drawable_F0 = 2131165361;
        public static final int drawable_G0 = 2131165362;
        public static final int drawable_H0 = 2131165363;
        /**
         * drawable_I0 jumps 625 above drawable_H0. drawable_J0 and drawable_K0 are consecutive
         * with each other but ten above drawable_I0.
         */
        public static final int drawable_I0 = 2131165988;
        public static final int drawable_J0 = 2131165998;
        public static final int drawable_K0 = 2131165999;
    }

    /**
     * Seventy-eight constants whose values rise along the name order a to z, A to Z, a0 to z0,
     * from id_a at 2131230777 to id_z0 at 2131232818, with uneven gaps such as id_c 2131230779
     * then id_d 2131230781. The text order differs from that sequence in one place, described at
     * id_B, so the text order cannot be used as value order.
     */
    public static final class IdRes {
        public static final int id_a = 2131230777;
        /**
         * Declared second, yet by value it belongs between id_A (2131231301) and id_C
         * (2131231394).
         */
        public static final int id_B = 2131231304;
        public static final int id_b = 2131230778;
        public static final int id_c = 2131230779;
        public static final int id_d = 2131230781;
        public static final int id_e = 2131230782;
        public static final int id_f = 2131230783;
        public static final int id_g = 2131230784;
        public static final int id_h = 2131230786;
        public static final int id_i = 2131230790;
        public static final int id_j = 2131230791;
        public static final int id_k = 2131230792;
        public static final int id_l = 2131230793;
        public static final int id_m = 2131230794;
        public static final int id_n = 2131230801;
        public static final int id_o = 2131230813;
        public static final int id_p = 2131230859;
        public static final int id_q = 2131230994;
        public static final int id_r = 2131231053;
        public static final int id_s = 2131231054;
        public static final int id_t = 2131231105;
        public static final int id_u = 2131231106;
        public static final int id_v = 2131231143;
        public static final int id_w = 2131231144;
        public static final int id_x = 2131231170;
        public static final int id_y = 2131231171;
        public static final int id_z = 2131231248;
        public static final int id_A = 2131231301;
        public static final int id_C = 2131231394;
        public static final int id_D = 2131231428;
        public static final int id_E = 2131231447;
        public static final int id_F = 2131231459;
        public static final int id_G = 2131231628;
        public static final int id_H = 2131231630;
        public static final int id_I = 2131231734;
        public static final int id_J = 2131231807;
        public static final int id_K = 2131231831;
        public static final int id_L = 2131231833;
        public static final int id_M = 2131231847;
        public static final int id_N = 2131231850;
        public static final int id_O = 2131231878;
        public static final int id_P = 2131231935;
        public static final int id_Q = 2131231937;
        public static final int id_R = 2131231973;
        public static final int id_S = 2131232130;
        public static final int id_T = 2131232132;
        public static final int id_U = 2131232133;
        public static final int id_V = 2131232134;
        public static final int id_W = 2131232139;
        public static final int id_X = 2131232140;
        public static final int id_Y = 2131232142;
        public static final int id_Z = 2131232143;
        public static final int id_a0 = 2131232144;
        public static final int id_b0 = 2131232145;
        public static final int id_c0 = 2131232147;
        public static final int id_d0 = 2131232148;
        public static final int id_e0 = 2131232149;
        public static final int id_f0 = 2131232163;
        public static final int id_g0 = 2131232168;
        public static final int id_h0 = 2131232235;
        public static final int id_i0 = 2131232264;
        public static final int id_j0 = 2131232269;
        public static final int id_k0 = 2131232276;
        public static final int id_l0 = 2131232277;
        public static final int id_m0 = 2131232278;
        public static final int id_n0 = 2131232305;
        public static final int id_o0 = 2131232307;
        public static final int id_p0 = 2131232323;
        public static final int id_q0 = 2131232378;
        public static final int id_r0 = 2131232379;
        public static final int id_s0 = 2131232412;
        public static final int id_t0 = 2131232413;
        public static final int id_u0 = 2131232418;
        public static final int id_v0 = 2131232433;
        public static final int id_w0 = 2131232729;
        public static final int id_x0 = 2131232730;
        public static final int id_y0 = 2131232736;
        public static final int id_z0 = 2131232818;
    }

    /**
     * Four constants in two consecutive pairs. integer_a and integer_b are 2131296256 and
     * 2131296257; integer_c and integer_d are 2131296260 and 2131296261, leaving a gap of two
     * between the pairs.
     */
    public static final class IntegerRes {
        public static final int integer_a = 2131296256;
        public static final int integer_b = 2131296257;
        public static final int integer_c = 2131296260;
        public static final int integer_d = 2131296261;
    }

    /**
     * Seven constants with consecutive values: layout_a is 2131361792 and each following letter
     * adds one, so layout_g is 2131361798.
     */
    public static final class LayoutRes {
        public static final int layout_a = 2131361792;
        public static final int layout_b = 2131361793;
        public static final int layout_c = 2131361794;
        public static final int layout_d = 2131361795;
        public static final int layout_e = 2131361796;
        public static final int layout_f = 2131361797;
        public static final int layout_g = 2131361798;
    }

    /**
     * Thirty-two constants. menu_a to menu_z, followed by menu_A and menu_B, form one run of 28
     * consecutive values from 2131427328 to 2131427355. menu_C to menu_E continue at 2131427923 to
     * 2131427925, and menu_F stands alone at 2131427932, so offsets after menu_B cannot be derived
     * from the letter.
     */
    public static final class MenuRes {
        public static final int menu_a = 2131427328;
        public static final int menu_b = 2131427329;
        public static final int menu_c = 2131427330;
        public static final int menu_d = 2131427331;
        public static final int menu_e = 2131427332;
        public static final int menu_f = 2131427333;
        public static final int menu_g = 2131427334;
        public static final int menu_h = 2131427335;
        public static final int menu_i = 2131427336;
        public static final int menu_j = 2131427337;
        public static final int menu_k = 2131427338;
        public static final int menu_l = 2131427339;
        public static final int menu_m = 2131427340;
        public static final int menu_n = 2131427341;
        public static final int menu_o = 2131427342;
        public static final int menu_p = 2131427343;
        public static final int menu_q = 2131427344;
        public static final int menu_r = 2131427345;
        public static final int menu_s = 2131427346;
        public static final int menu_t = 2131427347;
        public static final int menu_u = 2131427348;
        public static final int menu_v = 2131427349;
        public static final int menu_w = 2131427350;
        public static final int menu_x = 2131427351;
        public static final int menu_y = 2131427352;
        public static final int menu_z = 2131427353;
        public static final int menu_A = 2131427354;
        public static final int menu_B = 2131427355;
        public static final int menu_C = 2131427923;
        public static final int menu_D = 2131427924;
        public static final int menu_E = 2131427925;
        public static final int menu_F = 2131427932;
    }

    /**
     * Twenty-eight constants. mipmap_a to mipmap_z and mipmap_A hold 27 consecutive values from
     * 2131820547 to 2131820573; mipmap_e, for example, is 2131820547 plus 4, which is 2131820551.
     * mipmap_B alone jumps to 2131821318.
     */
    public static final class MipmapRes {
        public static final int mipmap_a = 2131820547;
        public static final int mipmap_b = 2131820548;
        public static final int mipmap_c = 2131820549;
        public static final int mipmap_d = 2131820550;
        public static final int mipmap_e = 2131820551;
        public static final int mipmap_f = 2131820552;
        public static final int mipmap_g = 2131820553;
        public static final int mipmap_h = 2131820554;
        public static final int mipmap_i = 2131820555;
        public static final int mipmap_j = 2131820556;
        public static final int mipmap_k = 2131820557;
        public static final int mipmap_l = 2131820558;
        public static final int mipmap_m = 2131820559;
        public static final int mipmap_n = 2131820560;
        public static final int mipmap_o = 2131820561;
        public static final int mipmap_p = 2131820562;
        public static final int mipmap_q = 2131820563;
        public static final int mipmap_r = 2131820564;
        public static final int mipmap_s = 2131820565;
        public static final int mipmap_t = 2131820566;
        public static final int mipmap_u = 2131820567;
        public static final int mipmap_v = 2131820568;
        public static final int mipmap_w = 2131820569;
        public static final int mipmap_x = 2131820570;
        public static final int mipmap_y = 2131820571;
        public static final int mipmap_z = 2131820572;
        public static final int mipmap_A = 2131820573;
        public static final int mipmap_B = 2131821318;
    }

    /**
     * The largest group here, ranging from string_a at 2131886081 to string_E5 at 2131887014.
     * Unlike the other groups, name order and value order disagree in several places, so a value
     * cannot be predicted from its name or from its neighbours in the text. Each must be read from
     * its own declaration.
     */
    public static final class StringRes {
        public static final int string_a = 2131886081;
        public static final int string_b = 2131886082;
        public static final int string_c = 2131886085;
        public static final int string_d = 2131886086;
        public static final int string_e = 2131886087;
        public static final int string_f = 2131886092;
        public static final int string_g = 2131886093;
        public static final int string_h = 2131886094;
        public static final int string_i = 2131886095;
        public static final int string_j = 2131886096;
        /**
         * string_k is 2131886099 and string_l is 2131886098, the reverse of their name order, and
         * no name here takes 2131886097.
         */
        public static final int string_k = 2131886099;
        public static final int string_l = 2131886098;
        public static final int string_m = 2131886103;
        public static final int string_n = 2131886104;
        public static final int string_o = 2131886105;
        public static final int string_p = 2131886106;
        public static final int string_q = 2131886107;
        public static final int string_r = 2131886108;
        public static final int string_s = 2131886109;
        public static final int string_t = 2131886110;
        public static final int string_u = 2131886111;
        public static final int string_v = 2131886112;
        public static final int string_w = 2131886113;
        public static final int string_x = 2131886114;
        public static final int string_y = 2131886115;
        public static final int string_z = 2131886116;
        public static final int string_A = 2131886117;
        public static final int string_B = 2131886118;
        public static final int string_C = 2131886119;
        public static final int string_D = 2131886120;
        public static final int string_E = 2131886121;
        public static final int string_F = 2131886122;
        public static final int string_G = 2131886123;
        public static final int string_H = 2131886124;
        public static final int string_I = 2131886125;
        public static final int string_J = 2131886126;
        public static final int string_K = 2131886127;
        public static final int string_L = 2131886128;
        public static final int string_M = 2131886129;
        public static final int string_N = 2131886130;
        public static final int string_O = 2131886131;
        public static final int string_P = 2131886132;
        public static final int string_Q = 2131886133;
        public static final int string_R = 2131886134;
        public static final int string_S = 2131886135;
        public static final int string_T = 2131886136;
        public static final int string_U = 2131886137;
        public static final int string_V = 2131886138;
        public static final int string_W = 2131886139;
        public static final int string_X = 2131886140;
        public static final int string_Y = 2131886141;
        public static final int string_Z = 2131886142;
        public static final int string_a0 = 2131886143;
        public static final int string_b0 = 2131886144;
        public static final int string_c0 = 2131886145;
        public static final int string_d0 = 2131886146;
        public static final int string_e0 = 2131886147;
        public static final int string_f0 = 2131886153;
        public static final int string_g0 = 2131886154;
        public static final int string_h0 = 2131886155;
        /**
         * string_i0 to string_o0 jump to 2131886197 to 2131886203. string_p0 then drops back to
         * 2131886156, continuing directly after string_h0's 2131886155.
         */
        public static final int string_i0 = 2131886197;
        public static final int string_j0 = 2131886198;
        public static final int string_k0 = 2131886199;
        public static final int string_l0 = 2131886200;
        public static final int string_m0 = 2131886201;
        public static final int string_n0 = 2131886202;
        public static final int string_o0 = 2131886203;
        public static final int string_p0 = 2131886156;
        public static final int string_q0 = 2131886157;
        public static final int string_r0 = 2131886158;
        /**
         * string_s0 (2131886162) is above string_t0, string_u0 and string_v0 (2131886159 to
         * 2131886161), although it precedes them by name.
         */
        public static final int string_s0 = 2131886162;
        public static final int string_t0 = 2131886159;
        public static final int string_u0 = 2131886160;
        public static final int string_v0 = 2131886161;
        public static final int string_w0 = 2131886163;
        public static final int string_x0 = 2131886164;
        public static final int string_y0 = 2131886165;
        public static final int string_z0 = 2131886169;
        public static final int string_A0 = 2131886166;
        public static final int string_B0 = 2131886167;
        public static final int string_C0 = 2131886168;
        /**
         * string_D0 at 2131886246 is above string_E0 to string_H0 (2131886238 to 2131886241), and
         * string_I0 continues at 2131886250.
         */
        public static final int string_D0 = 2131886246;
        public static final int string_E0 = 2131886238;
        public static final int string_F0 = 2131886239;
        public static final int string_G0 = 2131886240;
        public static final int string_H0 = 2131886241;
        public static final int string_I0 = 2131886250;
        public static final int string_J0 = 2131886251;
        public static final int string_K0 = 2131886252;
        public static final int string_L0 = 2131886253;
        public static final int string_M0 = 2131886258;
        public static final int string_N0 = 2131886259;
        public static final int string_O0 = 2131886260;
        public static final int string_P0 = 2131886261;
        public static final int string_Q0 = 2131886262;
        public static final int string_R0 = 2131886267;
        public static final int string_S0 = 2131886263;
        public static final int string_T0 = 2131886264;
        public static final int string_U0 = 2131886265;
        public static final int string_V0 = 2131886266;
        public static final int string_W0 = 2131886268;
        public static final int string_X0 = 2131886269;
        public static final int string_Y0 = 2131886270;
        public static final int string_Z0 = 2131886271;
        public static final int string_a1 = 2131886272;
        public static final int string_b1 = 2131886273;
        public static final int string_c1 = 2131886274;
        public static final int string_d1 = 2131886275;
        public static final int string_e1 = 2131886276;
        public static final int string_f1 = 2131886277;
        public static final int string_g1 = 2131886278;
        public static final int string_h1 = 2131886279;
        public static final int string_i1 = 2131886280;
        public static final int string_j1 = 2131886281;
        public static final int string_k1 = 2131886282;
        /**
         * string_l1 and string_m1 (2131886288 and 2131886289) are above string_n1 to string_r1
         * (2131886283 to 2131886287), and string_s1 resumes at 2131886290.
         */
        public static final int string_l1 = 2131886288;
        public static final int string_m1 = 2131886289;
        public static final int string_n1 = 2131886283;
        public static final int string_o1 = 2131886284;
        public static final int string_p1 = 2131886285;
        public static final int string_q1 = 2131886286;
        public static final int string_r1 = 2131886287;
        public static final int string_s1 = 2131886290;
        public static final int string_t1 = 2131886291;
        public static final int string_u1 = 2131886292;
        public static final int string_v1 = 2131886293;
        public static final int string_w1 = 2131886294;
        public static final int string_x1 = 2131886295;
        public static final int string_y1 = 2131886296;
        public static final int string_z1 = 2131886297;
        public static final int string_A1 = 2131886298;
        public static final int string_B1 = 2131886299;
        public static final int string_C1 = 2131886300;
        public static final int string_D1 = 2131886301;
        public static final int string_E1 = 2131886302;
        public static final int string_F1 = 2131886303;
        public static final int string_G1 = 2131886304;
        public static final int string_H1 = 2131886305;
        public static final int string_I1 = 2131886306;
        public static final int string_J1 = 2131886307;
        public static final int string_K1 = 2131886308;
        public static final int string_L1 = 2131886309;
        public static final int string_M1 = 2131886310;
        public static final int string_N1 = 2131886311;
        public static final int string_O1 = 2131886312;
        public static final int string_P1 = 2131886313;
        public static final int string_Q1 = 2131886314;
        public static final int string_R1 = 2131886315;
        public static final int string_S1 = 2131886316;
        public static final int string_T1 = 2131886317;
        public static final int string_U1 = 2131886318;
        public static final int string_V1 = 2131886319;
        public static final int string_W1 = 2131886320;
        public static final int string_X1 = 2131886321;
        public static final int string_Y1 = 2131886322;
        public static final int string_Z1 = 2131886323;
        public static final int string_a2 = 2131886324;
        public static final int string_b2 = 2131886325;
        public static final int string_c2 = 2131886326;
        public static final int string_d2 = 2131886327;
        public static final int string_e2 = 2131886328;
        public static final int string_f2 = 2131886462;
        public static final int string_g2 = 2131886463;
        public static final int string_h2 = 2131886468;
        public static final int string_i2 = 2131886469;
        public static final int string_j2 = 2131886470;
        public static final int string_k2 = 2131886471;
        public static final int string_l2 = 2131886472;
        public static final int string_m2 = 2131886473;
        public static final int string_n2 = 2131886474;
        public static final int string_o2 = 2131886475;
        public static final int string_p2 = 2131886495;
        public static final int string_q2 = 2131886496;
        public static final int string_r2 = 2131886497;
        public static final int string_s2 = 2131886498;
        public static final int string_t2 = 2131886499;
        public static final int string_u2 = 2131886500;
        public static final int string_v2 = 2131886501;
        public static final int string_w2 = 2131886502;
        public static final int string_x2 = 2131886503;
        /**
         * string_y2 at 2131886509 is above string_z2 to string_D2 (2131886504 to 2131886508), and
         * string_E2 follows at 2131886510.
         */
        public static final int string_y2 = 2131886509;
        public static final int string_z2 = 2131886504;
        public static final int string_A2 = 2131886505;
        public static final int string_B2 = 2131886506;
        public static final int string_C2 = 2131886507;
        public static final int string_D2 = 2131886508;
        public static final int string_E2 = 2131886510;
        public static final int string_F2 = 2131886511;
        public static final int string_G2 = 2131886590;
        public static final int string_H2 = 2131886591;
        public static final int string_I2 = 2131886592;
        public static final int string_J2 = 2131886593;
        public static final int string_K2 = 2131886594;
        public static final int string_L2 = 2131886595;
        public static final int string_M2 = 2131886596;
        public static final int string_N2 = 2131886597;
        public static final int string_O2 = 2131886598;
        public static final int string_P2 = 2131886599;
        public static final int string_Q2 = 2131886600;
        public static final int string_R2 = 2131886601;
        public static final int string_S2 = 2131886602;
        public static final int string_T2 = 2131886603;
        public static final int string_U2 = 2131886604;
        public static final int string_V2 = 2131886605;
        public static final int string_W2 = 2131886606;
        public static final int string_X2 = 2131886607;
        public static final int string_Y2 = 2131886608;
        public static final int string_Z2 = 2131886609;
        public static final int string_a3 = 2131886610;
        public static final int string_b3 = 2131886611;
        public static final int string_c3 = 2131886612;
        public static final int string_d3 = 2131886613;
        public static final int string_e3 = 2131886614;
        public static final int string_f3 = 2131886615;
        public static final int string_g3 = 2131886616;
        public static final int string_h3 = 2131886617;
        public static final int string_i3 = 2131886618;
        public static final int string_j3 = 2131886619;
        public static final int string_k3 = 2131886620;
        public static final int string_l3 = 2131886621;
        public static final int string_m3 = 2131886622;
        public static final int string_n3 = 2131886623;
        public static final int string_o3 = 2131886624;
        public static final int string_p3 = 2131886625;
        public static final int string_q3 = 2131886626;
        public static final int string_r3 = 2131886627;
        public static final int string_s3 = 2131886628;
        public static final int string_t3 = 2131886629;
        public static final int string_u3 = 2131886630;
        public static final int string_v3 = 2131886631;
        public static final int string_w3 = 2131886632;
        public static final int string_x3 = 2131886633;
        public static final int string_y3 = 2131886634;
        public static final int string_z3 = 2131886635;
        public static final int string_A3 = 2131886636;
        public static final int string_B3 = 2131886637;
        public static final int string_C3 = 2131886715;
        public static final int string_D3 = 2131886716;
        public static final int string_E3 = 2131886717;
        /**
         * string_F3 to string_N3 jump to 2131886825 to 2131886833. string_O3 then returns to
         * 2131886718, one above string_E3, so value order from string_E3 continues at string_O3,
         * not at string_F3.
         */
        public static final int string_F3 = 2131886825;
        public static final int string_G3 = 2131886826;
        public static final int string_H3 = 2131886827;
        public static final int string_I3 = 2131886828;
        public static final int string_J3 = 2131886829;
        public static final int string_K3 = 2131886830;
        public static final int string_L3 = 2131886831;
        public static final int string_M3 = 2131886832;
        public static final int string_N3 = 2131886833;
        public static final int string_O3 = 2131886718;
        public static final int string_P3 = 2131886719;
        public static final int string_Q3 = 2131886720;
        public static final int string_R3 = 2131886721;
        public static final int string_S3 = 2131886722;
        public static final int string_T3 = 2131886725;
        public static final int string_U3 = 2131886723;
        public static final int string_V3 = 2131886724;
        public static final int string_W3 = 2131886726;
        public static final int string_X3 = 2131886727;
        public static final int string_Y3 = 2131886730;
        public static final int string_Z3 = 2131886728;
        public static final int string_a4 = 2131886729;
        public static final int string_b4 = 2131886731;
        public static final int string_c4 = 2131886732;
        public static final int string_d4 = 2131886733;
        public static final int string_e4 = 2131886734;
        public static final int string_f4 = 2131886737;
        public static final int string_g4 = 2131886735;
        public static final int string_h4 = 2131886736;
        public static final int string_i4 = 2131886738;
        public static final int string_j4 = 2131886739;
        /**
         * string_k4 at 2131886942 is 203 above string_j4. From here through string_E5 the 73 names
         * take the 73 values 2131886942 to 2131887014, with string_w4 and string_x4 sitting above
         * string_y4 to string_C4.
         */
        public static final int string_k4 = 2131886942;
        public static final int string_l4 = 2131886943;
        public static final int string_m4 = 2131886944;
        public static final int string_n4 = 2131886945;
        public static final int string_o4 = 2131886946;
        public static final int string_p4 = 2131886947;
        public static final int string_q4 = 2131886948;
        public static final int string_r4 = 2131886949;
        public static final int string_s4 = 2131886950;
        public static final int string_t4 = 2131886951;
        public static final int string_u4 = 2131886952;
        public static final int string_v4 = 2131886953;
        public static final int string_w4 = 2131886959;
        public static final int string_x4 = 2131886960;
        public static final int string_y4 = 2131886954;
        public static final int string_z4 = 2131886955;
        public static final int string_A4 = 2131886956;
        public static final int string_B4 = 2131886957;
        public static final int string_C4 = 2131886958;
        public static final int string_D4 = 2131886961;
        public static final int string_E4 = 2131886962;
        public static final int string_F4 = 2131886963;
        public static final int string_G4 = 2131886964;
        public static final int string_H4 = 2131886965;
        public static final int string_I4 = 2131886966;
        public static final int string_J4 = 2131886967;
        public static final int string_K4 = 2131886968;
        public static final int string_L4 = 2131886969;
        public static final int string_M4 = 2131886970;
        public static final int string_N4 = 2131886971;
        public static final int string_O4 = 2131886972;
        public static final int string_P4 = 2131886973;
        public static final int string_Q4 = 2131886974;
        public static final int string_R4 = 2131886975;
        public static final int string_S4 = 2131886976;
        public static final int string_T4 = 2131886977;
        public static final int string_U4 = 2131886978;
        public static final int string_V4 = 2131886979;
        public static final int string_W4 = 2131886980;
        public static final int string_X4 = 2131886981;
        public static final int string_Y4 = 2131886982;
        public static final int string_Z4 = 2131886983;
        public static final int string_a5 = 2131886984;
        public static final int string_b5 = 2131886985;
        public static final int string_c5 = 2131886986;
        public static final int string_d5 = 2131886987;
        public static final int string_e5 = 2131886988;
        public static final int string_f5 = 2131886989;
        public static final int string_g5 = 2131886990;
        public static final int string_h5 = 2131886991;
        public static final int string_i5 = 2131886992;
        public static final int string_j5 = 2131886993;
        public static final int string_k5 = 2131886994;
        public static final int string_l5 = 2131886995;
        public static final int string_m5 = 2131886996;
        public static final int string_n5 = 2131886997;
        public static final int string_o5 = 2131886998;
        public static final int string_p5 = 2131886999;
        public static final int string_q5 = 2131887000;
        public static final int string_r5 = 2131887001;
        public static final int string_s5 = 2131887002;
        public static final int string_t5 = 2131887003;
        public static final int string_u5 = 2131887004;
        public static final int string_v5 = 2131887005;
        public static final int string_w5 = 2131887006;
        public static final int string_x5 = 2131887007;
        public static final int string_y5 = 2131887008;
        public static final int string_z5 = 2131887009;
        public static final int string_A5 = 2131887010;
        public static final int string_B5 = 2131887011;
        public static final int string_C5 = 2131887012;
        public static final int string_D5 = 2131887013;
        public static final int string_E5 = 2131887014;
    }

    /**
     * Holds two kinds of members: small int positions, declared first, and int arrays of literal
     * numbers, declared after them. Many array elements equal AttrRes values, and smaller numbers
     * such as 16842804 lie outside every group's range above. Taken in the name order a to z, A to
     * Z, a0 to z0, A0 to Z0, a1 and onward, each non-empty array is followed by its positions. For
     * example, styleable_J (six elements) is followed by styleable_K = 0 through styleable_P = 5,
     * and then comes the next array, styleable_Q.
     */
    public static final class StyleableRes {
        /**
         * styleable_A and styleable_A7 both hold 25 but belong to different arrays: A follows z in
         * the run after styleable_a, and A7 is in the run after styleable_a7. Equal numbers under
         * different names are expected here. Tracing one: styleable_a[styleable_A] is element 25
         * of styleable_a, 2130904635, the value of attr_e3.
         */
        public static final int styleable_A = 25;
        /**
         * styleable_A0 is 4 because the run after styleable_v0 counts w0, x0, y0 and z0 as 0 to 3
         * before reaching A0. It is therefore a position in styleable_v0, whose element 4 is
         * 2130903129, attr_W.
         */
        public static final int styleable_A0 = 4;
        public static final int styleable_A1 = 33;
        public static final int styleable_A2 = 85;
        /**
         * styleable_A3 is 2 because it follows styleable_y3 = 0 and styleable_z3 = 1 in the run
         * for styleable_x3. styleable_x3[styleable_A3] is therefore 2130903282, attr_q0.
         */
        public static final int styleable_A3 = 2;
        public static final int styleable_A4 = 15;
        public static final int styleable_A5 = 24;
        public static final int styleable_A6 = 4;
        public static final int styleable_A7 = 25;
        public static final int styleable_B = 26;
        public static final int styleable_B0 = 5;
        public static final int styleable_B1 = 34;
        public static final int styleable_B2 = 86;
        public static final int styleable_B3 = 3;
        public static final int styleable_B4 = 16;
        public static final int styleable_B5 = 25;
        public static final int styleable_B6 = 5;
        public static final int styleable_B7 = 26;
        public static final int styleable_C = 27;
        public static final int styleable_C0 = 6;
        public static final int styleable_C1 = 35;
        public static final int styleable_C2 = 87;
        public static final int styleable_C4 = 17;
        public static final int styleable_C5 = 26;
        public static final int styleable_C6 = 6;
        public static final int styleable_C7 = 27;
        public static final int styleable_D = 28;
        public static final int styleable_D0 = 7;
        public static final int styleable_D1 = 36;
        public static final int styleable_D2 = 88;
        public static final int styleable_D3 = 0;
        public static final int styleable_D4 = 18;
        public static final int styleable_D6 = 7;
        public static final int styleable_D7 = 28;
        public static final int styleable_E0 = 8;
        public static final int styleable_E1 = 37;
        public static final int styleable_E2 = 89;
        public static final int styleable_E3 = 1;
        public static final int styleable_E4 = 19;
        public static final int styleable_E5 = 0;
        public static final int styleable_E6 = 8;
        public static final int styleable_E7 = 29;
        /**
         * Many names in this list hold 0, one per non-empty array, and this one is the only
         * position for styleable_E. A position is only meaningful with the array it follows in
         * name order. Used with another array it reads a different element, or throws
         * ArrayIndexOutOfBoundsException when it is past that array's end.
         */
        public static final int styleable_F = 0;
        public static final int styleable_F0 = 9;
        public static final int styleable_F1 = 38;
        public static final int styleable_F2 = 90;
        public static final int styleable_F3 = 2;
        public static final int styleable_F4 = 20;
        public static final int styleable_F5 = 1;
        public static final int styleable_F6 = 9;
        public static final int styleable_F7 = 30;
        public static final int styleable_G0 = 10;
        public static final int styleable_G1 = 39;
        public static final int styleable_G2 = 91;
        public static final int styleable_G3 = 3;
        public static final int styleable_G4 = 21;
        public static final int styleable_G5 = 2;
        public static final int styleable_G6 = 10;
        public static final int styleable_H = 0;
        public static final int styleable_H0 = 11;
        public static final int styleable_H1 = 40;
        public static final int styleable_H2 = 92;
        public static final int styleable_H3 = 4;
        public static final int styleable_H4 = 22;
        public static final int styleable_H5 = 3;
        public static final int styleable_H6 = 11;
        public static final int styleable_H7 = 0;
        public static final int styleable_I0 = 12;
        public static final int styleable_I1 = 41;
        public static final int styleable_I2 = 93;
        public static final int styleable_I3 = 5;
        public static final int styleable_I5 = 4;
        public static final int styleable_I6 = 12;
        public static final int styleable_I7 = 1;
        public static final int styleable_J0 = 13;
        public static final int styleable_J1 = 42;
        public static final int styleable_J2 = 94;
        public static final int styleable_J3 = 6;
        public static final int styleable_J4 = 0;
        public static final int styleable_J6 = 13;
        public static final int styleable_J7 = 2;
        public static final int styleable_K = 0;
        public static final int styleable_K0 = 14;
        public static final int styleable_K1 = 43;
        public static final int styleable_K2 = 95;
        public static final int styleable_K3 = 7;
        public static final int styleable_K4 = 1;
        public static final int styleable_K5 = 0;
        public static final int styleable_K6 = 14;
        public static final int styleable_L = 1;
        public static final int styleable_L0 = 15;
        public static final int styleable_L1 = 44;
        public static final int styleable_L2 = 96;
        public static final int styleable_L4 = 2;
        public static final int styleable_L5 = 1;
        public static final int styleable_L6 = 15;
        public static final int styleable_L7 = 0;
        public static final int styleable_M = 2;
        public static final int styleable_M0 = 16;
        public static final int styleable_M1 = 45;
        public static final int styleable_M2 = 97;
        public static final int styleable_M3 = 0;
        public static final int styleable_M4 = 3;
        public static final int styleable_M5 = 2;
        public static final int styleable_M6 = 16;
        public static final int styleable_M7 = 1;
        public static final int styleable_N = 3;
        public static final int styleable_N0 = 17;
        public static final int styleable_N1 = 46;
        public static final int styleable_N2 = 98;
        public static final int styleable_N3 = 1;
        public static final int styleable_N4 = 4;
        public static final int styleable_N5 = 3;
        public static final int styleable_N6 = 17;
        public static final int styleable_N7 = 2;
        public static final int styleable_O = 4;
        public static final int styleable_O0 = 18;
        public static final int styleable_O1 = 47;
        public static final int styleable_O2 = 99;
        public static final int styleable_O3 = 2;
        public static final int styleable_O4 = 5;
        public static final int styleable_O5 = 4;
        public static final int styleable_O6 = 18;
        public static final int styleable_P = 5;
        public static final int styleable_P0 = 19;
        public static final int styleable_P1 = 48;
        public static final int styleable_P2 = 100;
        public static final int styleable_P3 = 3;
        public static final int styleable_P4 = 6;
        public static final int styleable_P5 = 5;
        public static final int styleable_P6 = 19;
        public static final int styleable_Q0 = 20;
        public static final int styleable_Q1 = 49;
        public static final int styleable_Q2 = 101;
        public static final int styleable_Q3 = 4;
        public static final int styleable_Q4 = 7;
        public static final int styleable_Q5 = 6;
        public static final int styleable_Q6 = 20;
        public static final int styleable_R = 0;
        public static final int styleable_R0 = 21;
        public static final int styleable_R1 = 50;
        public static final int styleable_R2 = 102;
        public static final int styleable_R3 = 5;
        public static final int styleable_R4 = 8;
        public static final int styleable_R5 = 7;
        public static final int styleable_R6 = 21;
        public static final int styleable_S = 1;
        public static final int styleable_S1 = 51;
        public static final int styleable_S2 = 103;
        public static final int styleable_S3 = 6;
        public static final int styleable_S5 = 8;
        public static final int styleable_S6 = 22;
        /**
         * styleable_T0 starts the longest run of positions, which serves styleable_S0. T0 to Z0
         * are 0 to 6, a1 to z1 are 7 to 32, A1 to Z1 are 33 to 58, a2 to Z2 are 59 to 110, and a3
         * to p3 are 111 to 126. That gives 127 positions for its 127 elements.
         */
        public static final int styleable_T0 = 0;
        public static final int styleable_T1 = 52;
        public static final int styleable_T2 = 104;
        public static final int styleable_T3 = 7;
        public static final int styleable_T4 = 0;
        public static final int styleable_T5 = 9;
        public static final int styleable_T6 = 23;
        public static final int styleable_U = 0;
        public static final int styleable_U0 = 1;
        public static final int styleable_U1 = 53;
        public static final int styleable_U2 = 105;
        public static final int styleable_U3 = 8;
        public static final int styleable_U4 = 1;
        public static final int styleable_U5 = 10;
        public static final int styleable_U6 = 24;
        public static final int styleable_V = 1;
        public static final int styleable_V0 = 2;
        public static final int styleable_V1 = 54;
        public static final int styleable_V2 = 106;
        public static final int styleable_V4 = 2;
        public static final int styleable_V5 = 11;
        public static final int styleable_V6 = 25;
        public static final int styleable_W = 2;
        public static final int styleable_W0 = 3;
        public static final int styleable_W1 = 55;
        public static final int styleable_W2 = 107;
        public static final int styleable_W3 = 0;
        public static final int styleable_W5 = 12;
        public static final int styleable_W6 = 26;
        public static final int styleable_X = 3;
        public static final int styleable_X0 = 4;
        public static final int styleable_X1 = 56;
        public static final int styleable_X2 = 108;
        public static final int styleable_X3 = 1;
        public static final int styleable_X4 = 0;
        public static final int styleable_X5 = 13;
        public static final int styleable_X6 = 27;
        public static final int styleable_Y = 4;
        public static final int styleable_Y0 = 5;
        public static final int styleable_Y1 = 57;
        public static final int styleable_Y2 = 109;
        public static final int styleable_Y3 = 2;
        public static final int styleable_Y6 = 28;
        public static final int styleable_Z = 5;
        public static final int styleable_Z0 = 6;
        public static final int styleable_Z1 = 58;
        public static final int styleable_Z2 = 110;
        public static final int styleable_Z3 = 3;
        public static final int styleable_Z4 = 0;
        public static final int styleable_Z5 = 0;
        public static final int styleable_Z6 = 29;
        public static final int styleable_a0 = 6;
        public static final int styleable_a1 = 7;
        public static final int styleable_a2 = 59;
        public static final int styleable_a3 = 111;
        public static final int styleable_a5 = 1;
        public static final int styleable_a6 = 1;
        public static final int styleable_b = 0;
        public static final int styleable_b0 = 7;
        public static final int styleable_b1 = 8;
        public static final int styleable_b2 = 60;
        public static final int styleable_b3 = 112;
        public static final int styleable_b4 = 0;
        public static final int styleable_b6 = 2;
        public static final int styleable_b7 = 0;
        public static final int styleable_c = 1;
        public static final int styleable_c1 = 9;
        public static final int styleable_c2 = 61;
        public static final int styleable_c3 = 113;
        public static final int styleable_c4 = 1;
        public static final int styleable_c5 = 0;
        public static final int styleable_c6 = 3;
        public static final int styleable_c7 = 1;
        public static final int styleable_d = 2;
        public static final int styleable_d1 = 10;
        public static final int styleable_d2 = 62;
        public static final int styleable_d3 = 114;
        public static final int styleable_d5 = 1;
        public static final int styleable_d6 = 4;
        public static final int styleable_d7 = 2;
        public static final int styleable_e = 3;
        public static final int styleable_e0 = 0;
        public static final int styleable_e1 = 11;
        public static final int styleable_e2 = 63;
        public static final int styleable_e3 = 115;
        public static final int styleable_e4 = 0;
        public static final int styleable_e5 = 2;
        public static final int styleable_e6 = 5;
        public static final int styleable_e7 = 3;
        public static final int styleable_f = 4;
        public static final int styleable_f0 = 1;
        public static final int styleable_f1 = 12;
        public static final int styleable_f2 = 64;
        public static final int styleable_f3 = 116;
        public static final int styleable_f4 = 1;
        public static final int styleable_f5 = 3;
        public static final int styleable_f6 = 6;
        public static final int styleable_f7 = 4;
        public static final int styleable_g = 5;
        public static final int styleable_g0 = 2;
        public static final int styleable_g1 = 13;
        public static final int styleable_g2 = 65;
        public static final int styleable_g3 = 117;
        public static final int styleable_g4 = 2;
        public static final int styleable_g5 = 4;
        public static final int styleable_g6 = 7;
        public static final int styleable_g7 = 5;
        public static final int styleable_h = 6;
        public static final int styleable_h0 = 3;
        public static final int styleable_h1 = 14;
        public static final int styleable_h2 = 66;
        public static final int styleable_h3 = 118;
        public static final int styleable_h4 = 3;
        public static final int styleable_h5 = 5;
        public static final int styleable_h6 = 8;
        public static final int styleable_h7 = 6;
        public static final int styleable_i = 7;
        public static final int styleable_i1 = 15;
        public static final int styleable_i2 = 67;
        public static final int styleable_i3 = 119;
        public static final int styleable_i4 = 4;
        public static final int styleable_i5 = 6;
        public static final int styleable_i6 = 9;
        public static final int styleable_i7 = 7;
        public static final int styleable_j = 8;
        public static final int styleable_j0 = 0;
        public static final int styleable_j1 = 16;
        public static final int styleable_j2 = 68;
        public static final int styleable_j3 = 120;
        public static final int styleable_j4 = 5;
        public static final int styleable_j5 = 7;
        public static final int styleable_j6 = 10;
        public static final int styleable_j7 = 8;
        public static final int styleable_k = 9;
        public static final int styleable_k0 = 1;
        public static final int styleable_k1 = 17;
        public static final int styleable_k2 = 69;
        public static final int styleable_k3 = 121;
        public static final int styleable_k5 = 8;
        public static final int styleable_k6 = 11;
        public static final int styleable_k7 = 9;
        public static final int styleable_l = 10;
        public static final int styleable_l0 = 2;
        public static final int styleable_l1 = 18;
        public static final int styleable_l2 = 70;
        public static final int styleable_l3 = 122;
        public static final int styleable_l4 = 0;
        public static final int styleable_l5 = 9;
        public static final int styleable_l6 = 12;
        public static final int styleable_l7 = 10;
        public static final int styleable_m = 11;
        public static final int styleable_m0 = 3;
        public static final int styleable_m1 = 19;
        public static final int styleable_m2 = 71;
        public static final int styleable_m3 = 123;
        public static final int styleable_m4 = 1;
        public static final int styleable_m5 = 10;
        public static final int styleable_m6 = 13;
        public static final int styleable_m7 = 11;
        public static final int styleable_n = 12;
        public static final int styleable_n1 = 20;
        public static final int styleable_n2 = 72;
        public static final int styleable_n3 = 124;
        public static final int styleable_n4 = 2;
        public static final int styleable_n5 = 11;
        public static final int styleable_n6 = 14;
        public static final int styleable_n7 = 12;
        public static final int styleable_o = 13;
        public static final int styleable_o0 = 0;
        public static final int styleable_o1 = 21;
        public static final int styleable_o2 = 73;
        public static final int styleable_o3 = 125;
        public static final int styleable_o4 = 3;
        public static final int styleable_o5 = 12;
        public static final int styleable_o6 = 15;
        public static final int styleable_o7 = 13;
        public static final int styleable_p = 14;
        public static final int styleable_p0 = 1;
        public static final int styleable_p1 = 22;
        public static final int styleable_p2 = 74;
        /**
         * styleable_p3 = 126 is the highest position in this class and equals styleable_S0's
         * length minus one (127 minus 1). styleable_S0[styleable_p3] therefore reads its last
         * element, attr_m4's number.
         */
        public static final int styleable_p3 = 126;
        public static final int styleable_p4 = 4;
        public static final int styleable_p5 = 13;
        public static final int styleable_p6 = 16;
        public static final int styleable_p7 = 14;
        public static final int styleable_q = 15;
        public static final int styleable_q0 = 2;
        public static final int styleable_q1 = 23;
        public static final int styleable_q2 = 75;
        public static final int styleable_q4 = 5;
        public static final int styleable_q5 = 14;
        public static final int styleable_q6 = 17;
        public static final int styleable_q7 = 15;
        public static final int styleable_r = 16;
        public static final int styleable_r0 = 3;
        public static final int styleable_r1 = 24;
        public static final int styleable_r2 = 76;
        public static final int styleable_r3 = 0;
        public static final int styleable_r4 = 6;
        public static final int styleable_r5 = 15;
        public static final int styleable_r6 = 18;
        public static final int styleable_r7 = 16;
        public static final int styleable_s = 17;
        public static final int styleable_s0 = 4;
        public static final int styleable_s1 = 25;
        public static final int styleable_s2 = 77;
        public static final int styleable_s4 = 7;
        public static final int styleable_s5 = 16;
        public static final int styleable_s6 = 19;
        public static final int styleable_s7 = 17;
        public static final int styleable_t = 18;
        public static final int styleable_t0 = 5;
        public static final int styleable_t1 = 26;
        public static final int styleable_t2 = 78;
        public static final int styleable_t3 = 0;
        public static final int styleable_t4 = 8;
        public static final int styleable_t5 = 17;
        public static final int styleable_t6 = 20;
        public static final int styleable_t7 = 18;
        public static final int styleable_u = 19;
        public static final int styleable_u0 = 6;
        public static final int styleable_u1 = 27;
        public static final int styleable_u2 = 79;
        public static final int styleable_u3 = 1;
        public static final int styleable_u4 = 9;
        public static final int styleable_u5 = 18;
        public static final int styleable_u6 = 21;
        public static final int styleable_u7 = 19;
        public static final int styleable_v = 20;
        public static final int styleable_v1 = 28;
        public static final int styleable_v2 = 80;
        public static final int styleable_v3 = 2;
        public static final int styleable_v4 = 10;
        public static final int styleable_v5 = 19;
        public static final int styleable_v7 = 20;
        public static final int styleable_w = 21;
        public static final int styleable_w0 = 0;
        public static final int styleable_w1 = 29;
        public static final int styleable_w2 = 81;
        public static final int styleable_w3 = 3;
        public static final int styleable_w4 = 11;
        public static final int styleable_w5 = 20;
        public static final int styleable_w6 = 0;
        public static final int styleable_w7 = 21;
        public static final int styleable_x = 22;
        public static final int styleable_x0 = 1;
        public static final int styleable_x1 = 30;
        public static final int styleable_x2 = 82;
        public static final int styleable_x4 = 12;
        public static final int styleable_x5 = 21;
        public static final int styleable_x6 = 1;
        public static final int styleable_x7 = 22;
        public static final int styleable_y = 23;
        public static final int styleable_y0 = 2;
        public static final int styleable_y1 = 31;
        public static final int styleable_y2 = 83;
        public static final int styleable_y3 = 0;
        public static final int styleable_y4 = 13;
        public static final int styleable_y5 = 22;
        public static final int styleable_y6 = 2;
        public static final int styleable_y7 = 23;
        public static final int styleable_z = 24;
        public static final int styleable_z0 = 3;
        public static final int styleable_z1 = 32;
        public static final int styleable_z2 = 84;
        public static final int styleable_z3 = 1;
        public static final int styleable_z4 = 14;
        public static final int styleable_z5 = 23;
        public static final int styleable_z6 = 3;
        public static final int styleable_z7 = 24;

        /**
         * Twenty-nine ascending literals, each equal to an AttrRes value, starting with attr_Y,
         * attr_Z and attr_a0 and ending with attr_S3 (2130904802). Its positions are styleable_b =
         * 0 through styleable_z = 24, then styleable_A = 25 to styleable_D = 28. The literals are
         * copies, not references to AttrRes fields, so a changed AttrRes value must be written
         * here too or the two will differ.
         */
        public static final int[] styleable_a = new int[]{2130903150, 2130903157, 2130903158, 2130903464,
                2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903534, 2130903574, 2130903575,
                2130903633, 2130903794, 2130903802, 2130903812, 2130903813, 2130903817, 2130903850, 2130903882,
                2130904073, 2130904271, 2130904341, 2130904348, 2130904349, 2130904635, 2130904639, 2130904788,
                2130904802};
        /**
         * One element, 16842931, which is also the first element of styleable_V3. Its only
         * position is styleable_F = 0; reading any other index throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] styleable_E = new int[]{16842931};
        /**
         * One element, 16843071, which also sits at position styleable_o7 = 13 in styleable_a7.
         * Its only position is styleable_H = 0.
         */
        public static final int[] styleable_G = new int[]{16843071};
        /**
         * An empty array with length 0, so a loop over it runs no times and any indexed read
         * throws ArrayIndexOutOfBoundsException. No position follows it in name order, because the
         * next name, styleable_J, is itself an array. It is a separate object from the empty
         * styleable_c0, so the two compare unequal with ==.
         */
        public static final int[] styleable_I = new int[0];
        /**
         * Six ascending literals equal to attr_Y, attr_Z, attr_y0, attr_C1, attr_h3 and attr_S3,
         * read through styleable_K = 0 to styleable_P = 5. For example, styleable_M is 2, so
         * styleable_J[styleable_M] gives 2130903376, attr_y0. Five of the six numbers also appear
         * in styleable_a, so one AttrRes edit can require matching edits in several arrays.
         */
        public static final int[] styleable_J = new int[]{2130903150, 2130903157, 2130903376, 2130903794,
                2130904639, 2130904802};
        /**
         * Two literals, attr_w1 (2130903665) then attr_M1 (2130903856), at positions styleable_R =
         * 0 and styleable_S = 1.
         */
        public static final int[] styleable_Q = new int[]{2130903665, 2130903856};
        /**
         * Eight ascending elements. The first, 16842994, is outside the AttrRes range; it is
         * followed by attr_m0, attr_n0, attr_W1, attr_X1, attr_m2, attr_U2 and attr_V2. Positions
         * run from styleable_U = 0 to styleable_Z = 5 and continue as styleable_a0 = 6 and
         * styleable_b0 = 7, so styleable_T[styleable_b0] is 2130904579, attr_V2. Because the
         * smaller literal sorts first, the AttrRes values start at position 1.
         */
        public static final int[] styleable_T = new int[]{16842994, 2130903275, 2130903278, 2130904047,
                2130904048, 2130904267, 2130904563, 2130904579};
        /**
         * Empty, like styleable_I. The name after it, styleable_d0, is an array, so no position
         * belongs to it, and any indexed read throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] styleable_c0 = new int[0];
        /**
         * Four elements: 16843033, then attr_a3, attr_H3 and attr_I3, at positions styleable_e0 =
         * 0 to styleable_h0 = 3. styleable_d0[styleable_g0], for example, is 2130904785, attr_H3.
         * 16843033 also sits at position 12 of styleable_a7.
         */
        public static final int[] styleable_d0 = new int[]{16843033, 2130904601, 2130904785, 2130904786};
        /**
         * Same shape as styleable_d0: one smaller literal, 16843074, then the consecutive attr_E3,
         * attr_F3 and attr_G3 (2130904778 to 2130904780). Positions are styleable_j0 = 0 to
         * styleable_m0 = 3. 16843074 also appears in styleable_J5 at position styleable_M5 = 2.
         */
        public static final int[] styleable_i0 = new int[]{16843074, 2130904778, 2130904779, 2130904780};
        /**
         * Seven ascending literals, all below the AttrRes range and none equal to a constant
         * declared in this class, read through styleable_o0 = 0 to styleable_u0 = 6. Four of them,
         * 16843117 to 16843120, are consecutive. The first, 16842804, is also the first element of
         * styleable_v0 and styleable_b5.
         */
        public static final int[] styleable_n0 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120,
                16843666, 16843667};
        /**
         * Twenty-two ascending literals: 16842804, then twenty-one AttrRes values from attr_T
         * (2130903126) to attr_y3 (2130904749), opening with the consecutive attr_T to attr_X.
         * Positions start at styleable_w0 = 0 and pass through styleable_z0 = 3 to styleable_A0 =
         * 4 and on to styleable_R0 = 21. attr_y1, attr_z1, attr_n3 and attr_y3 also appear, in the
         * same relative order, in styleable_Y5.
         */
        public static final int[] styleable_v0 = new int[]{16842804, 2130903126, 2130903127, 2130903128,
                2130903129, 2130903130, 2130903606, 2130903609, 2130903612, 2130903613, 2130903615, 2130903618,
                2130903619, 2130903620, 2130903637, 2130903700, 2130903742, 2130903752, 2130903919, 2130904038,
                2130904694, 2130904749};
        /**
         * The largest array, with 127 ascending elements: 16842839 and 16842926 first, then 125
         * numbers that each equal an AttrRes value, from attr_a (2130903054) to attr_m4
         * (2130904905). Its positions are the run that begins at styleable_T0. For example,
         * styleable_S0[styleable_V0] is element 2, attr_a, and styleable_S0[styleable_U0] is
         * 16842926, which also opens styleable_I4.
         */
        public static final int[] styleable_S0 = new int[]{16842839, 16842926, 2130903054, 2130903055,
                2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063,
                2130903064, 2130903065, 2130903066, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
                2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080,
                2130903081, 2130903082, 2130903083, 2130903084, 2130903085, 2130903086, 2130903090, 2130903098,
                2130903099, 2130903100, 2130903101, 2130903123, 2130903244, 2130903267, 2130903268, 2130903269,
                2130903270, 2130903271, 2130903280, 2130903281, 2130903318, 2130903333, 2130903389, 2130903390,
                2130903391, 2130903393, 2130903394, 2130903395, 2130903396, 2130903421, 2130903423, 2130903445,
                2130903479, 2130903570, 2130903571, 2130903572, 2130903580, 2130903586, 2130903626, 2130903627,
                2130903630, 2130903631, 2130903632, 2130903812, 2130903842, 2130904043, 2130904044, 2130904045,
                2130904046, 2130904049, 2130904050, 2130904051, 2130904052, 2130904053, 2130904054, 2130904055,
                2130904056, 2130904057, 2130904302, 2130904303, 2130904304, 2130904340, 2130904342, 2130904374,
                2130904377, 2130904378, 2130904379, 2130904454, 2130904455, 2130904456, 2130904457, 2130904592,
                2130904593, 2130904656, 2130904717, 2130904719, 2130904720, 2130904721, 2130904723, 2130904724,
                2130904725, 2130904726, 2130904737, 2130904738, 2130904806, 2130904807, 2130904809, 2130904810,
                2130904880, 2130904896, 2130904897, 2130904898, 2130904899, 2130904900, 2130904901, 2130904902,
                2130904903, 2130904904, 2130904905};
        /**
         * One element, attr_O (2130903104), read at position styleable_r3 = 0. styleable_r3 is a
         * position in this class, while AttrRes.attr_r3 is a separate constant holding 2130904721;
         * only the enclosing class tells the two apart.
         */
        public static final int[] styleable_q3 = new int[]{2130903104};
        /**
         * Four elements: 16843016, then the consecutive attr_s0, attr_t0 and attr_u0 (2130903315
         * to 2130903317). Positions are styleable_t3 = 0 to styleable_w3 = 3, so
         * styleable_s3[styleable_v3] is 2130903316, attr_t0.
         */
        public static final int[] styleable_s3 = new int[]{16843016, 2130903315, 2130903316, 2130903317};
        /**
         * Four elements: 16843015, one below styleable_s3's first, then attr_k0, attr_q0 and
         * attr_r0. Positions are styleable_y3 = 0 and styleable_z3 = 1, then cross to uppercase
         * with styleable_A3 = 2 and styleable_B3 = 3.
         */
        public static final int[] styleable_x3 = new int[]{16843015, 2130903272, 2130903282, 2130903283};
        /**
         * Eight ascending literals, all AttrRes values: attr_Q, attr_R, attr_d0, attr_B0, attr_j1,
         * attr_A1, attr_W2 and attr_A3. Positions are styleable_D3 = 0 to styleable_K3 = 7, and
         * styleable_C3[styleable_K3] is the last, attr_A3. Unlike most arrays here it has no
         * literal below the AttrRes range, so position 0 already holds an AttrRes value.
         */
        public static final int[] styleable_C3 = new int[]{2130903118, 2130903119, 2130903198, 2130903388,
                2130903614, 2130903770, 2130904591, 2130904761};
        /**
         * Nine elements. Five smaller literals (16842927, 16842948 and the consecutive 16843046 to
         * 16843048) sit at styleable_M3 = 0 to styleable_Q3 = 4. attr_b1, attr_d1, attr_k2 and
         * attr_S2 follow at styleable_R3 = 5 to styleable_U3 = 8. 16842927 also opens
         * styleable_v6.
         */
        public static final int[] styleable_L3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048,
                2130903575, 2130903583, 2130904200, 2130904557};
        /**
         * Four literals, none in the AttrRes range, at positions styleable_W3 = 0 to styleable_Z3
         * = 3. Its first element is the same number as the only element of styleable_E.
         */
        public static final int[] styleable_V3 = new int[]{16842931, 16842996, 16842997, 16843137};
        /**
         * Two consecutive literals, 16843436 and 16843437, read through styleable_b4 = 0 and
         * styleable_c4 = 1.
         */
        public static final int[] styleable_a4 = new int[]{16843436, 16843437};
        /**
         * Six literals below the AttrRes range, read through styleable_e4 = 0 to styleable_j4 = 5.
         * Five of them also appear in styleable_k4 at other positions. For example, 16843156 is
         * styleable_g4 = 2 here but styleable_p4 = 4 there, so positions cannot be shared between
         * the two arrays.
         */
        public static final int[] styleable_d4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231,
                16843232};
        /**
         * Twenty-three ascending elements. Thirteen smaller literals sit at styleable_l4 = 0 to
         * styleable_x4 = 12. Ten AttrRes values follow (attr_n, attr_H, attr_I, attr_P, attr_N0,
         * attr_H1, attr_I1, attr_q2, attr_R2, attr_X3) at styleable_y4 = 13 through styleable_z4 =
         * 14 and styleable_A4 = 15 to styleable_H4 = 22. Worked example:
         * styleable_k4[styleable_H4] is element 22, 2130904812, attr_X3.
         */
        public static final int[] styleable_k4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156,
                16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903067,
                2130903087, 2130903089, 2130903106, 2130903463, 2130903824, 2130903825, 2130904282, 2130904551,
                2130904812};
        /**
         * Nine elements. 16842926 and the consecutive 16843052 to 16843057 sit at styleable_J4 = 0
         * to styleable_P4 = 6, followed by attr_C2 and attr_c3 at styleable_Q4 = 7 and
         * styleable_R4 = 8.
         */
        public static final int[] styleable_I4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055,
                16843056, 16843057, 2130904346, 2130904629};
        /**
         * Three elements: 16843126, 16843465 and attr_r2 (2130904291), read through styleable_T4 =
         * 0 to styleable_V4 = 2. 16843126 is also element 1 of styleable_D5.
         */
        public static final int[] styleable_S4 = new int[]{16843126, 16843465, 2130904291};
        /**
         * A single AttrRes value, attr_b3 (2130904612), read through styleable_X4 = 0.
         */
        public static final int[] styleable_W4 = new int[]{2130904612};
        /**
         * Two AttrRes values, attr_s2 then attr_v2 (2130904293 and 2130904299), at styleable_Z4 =
         * 0 and styleable_a5 = 1. The positions cross from suffix-4 names into suffix-5 names.
         */
        public static final int[] styleable_Y4 = new int[]{2130904293, 2130904299};
        /**
         * Twenty-seven ascending literals. Seven below the AttrRes range sit at styleable_c5 = 0
         * to styleable_i5 = 6, and twenty larger ones sit at styleable_j5 = 7 through styleable_z5
         * = 23 and styleable_A5 = 24 to styleable_C5 = 26. Among the larger ones are attr_x0,
         * attr_M0, attr_W0 and attr_B1. Element 26, read with styleable_C5, is 2130904888,
         * attr_c4.
         */
        public static final int[] styleable_b5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088,
                16843296, 16843364, 2130903110, 2130903111, 2130903124, 2130903369, 2130903452, 2130903562,
                2130903773, 2130903793, 2130903801, 2130903828, 2130903921, 2130904369, 2130904370, 2130904451,
                2130904452, 2130904453, 2130904634, 2130904643, 2130904872, 2130904888};
        /**
         * Five elements: four smaller literals at styleable_E5 = 0 to styleable_H5 = 3, then
         * attr_A2 (2130904341) at styleable_I5 = 4. This is one of three arrays holding attr_A2's
         * number, alongside styleable_a and styleable_v6.
         */
        public static final int[] styleable_D5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904341};
        /**
         * Fourteen ascending elements. 16843044, 16843045 and 16843074 sit at styleable_K5 = 0 to
         * styleable_M5 = 2, and eleven AttrRes values from attr_T2 to attr_a4 sit at styleable_N5
         * = 3 to styleable_X5 = 13. The consecutive attr_B3, attr_C3 and attr_D3 occupy positions
         * 8 to 10, so styleable_J5[styleable_T5] gives 2130904771.
         */
        public static final int[] styleable_J5 = new int[]{16843044, 16843045, 16843074, 2130904562, 2130904594,
                2130904654, 2130904655, 2130904657, 2130904770, 2130904771, 2130904772, 2130904839, 2130904850,
                2130904851};
        /**
         * Twenty-two ascending elements. Seventeen below the AttrRes range sit at styleable_Z5 = 0
         * and styleable_a6 = 1 to styleable_p6 = 16, with the first seven, 16842901 to 16842907,
         * consecutive. Five larger ones sit at styleable_q6 = 17 to styleable_u6 = 21.
         * styleable_Y5[styleable_q6] is 2130903742, attr_y1.
         */
        public static final int[] styleable_Y5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842905,
                16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16843869,
                16843958, 16843959, 16844165, 2130903742, 2130903752, 2130904694, 2130904749, 2130904866};
        /**
         * Thirty ascending elements. 16842927 and 16843072 sit at styleable_w6 = 0 and
         * styleable_x6 = 1, and twenty-eight AttrRes values run from styleable_y6 = 2 through
         * styleable_Z6 = 29. attr_O0 to attr_T0 fill positions 5 to 10 here, the same six numbers
         * found at positions 3 to 8 of styleable_a. The last element, styleable_v6[styleable_Z6],
         * is attr_R3.
         */
        public static final int[] styleable_v6 = new int[]{16842927, 16843072, 2130903273, 2130903377,
                2130903378, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130904073,
                2130904075, 2130904188, 2130904201, 2130904268, 2130904269, 2130904341, 2130904635, 2130904637,
                2130904638, 2130904788, 2130904792, 2130904793, 2130904794, 2130904795, 2130904796, 2130904797,
                2130904799, 2130904800};
        /**
         * Thirty-one ascending elements. Twenty-eight below the AttrRes range sit at styleable_b7
         * = 0 to styleable_C7 = 27, then attr_t2, attr_u2 and attr_z3 at styleable_D7 = 28 to
         * styleable_F7 = 30. Several smaller literals repeat ones used elsewhere, such as 16843033
         * at styleable_n7 = 12, also in styleable_d0, and 16843071 at styleable_o7 = 13, the only
         * element of styleable_G.
         */
        public static final int[] styleable_a7 = new int[]{16842752, 16842851, 16842879, 16842964, 16842965,
                16842966, 16842967, 16842968, 16842969, 16842970, 16842972, 16842976, 16843033, 16843071,
                16843072, 16843285, 16843432, 16843433, 16843434, 16843685, 16843696, 16843697, 16843698,
                16843699, 16843700, 16843840, 16843883, 16843884, 2130904295, 2130904298, 2130904760};
        /**
         * Three elements: 16842964, then the consecutive attr_b0 and attr_c0 (2130903159 and
         * 2130903160), at styleable_H7 = 0 to styleable_J7 = 2. 16842964 is also element 3 of
         * styleable_a7.
         */
        public static final int[] styleable_G7 = new int[]{16842964, 2130903159, 2130903160};
        /**
         * The last array: three literals, none in the AttrRes range, at styleable_L7 = 0 to
         * styleable_N7 = 2. 16842994 matches the first element of styleable_T, and 16842960 also
         * appears in styleable_d4 and styleable_k4.
         */
        public static final int[] styleable_K7 = new int[]{16842960, 16842994, 16842995};
    }

}// end of ResourceIds
