package app.resources2;

/**
 * Holder of nested groups of int constants, with no state and no behaviour. A field's value
 * depends only on its own declaration, never on where it sits in the list.
 */
public final class ResourceIds {

    /**
     * Fields are declared in name order, not value order. h (2130903061) comes after g6
     * (2130903878), so code that scans these values must not assume they increase down the list.
     */
    public static final class AttributeIds {
        /**
         * This is a blank final that the static block assigns, so unlike every other field here it
         * is not a compile-time constant. It cannot be used as a switch case label or as an
         * annotation value. Referring classes read it at run time instead of copying the number
         * in. Reading it triggers initialization of AttributeIds, while reading any other field
         * here does not.
         */
        public static final int Gd;
        /**
         * This and every other field given its value inline is a constant variable. Javac copies
         * the number into each class that uses it. If the value changes, all those classes must be
         * recompiled, or they keep the old number.
         */
        public static final int g6 = 2130903878;
        public static final int g7 = 2130904055;
        public static final int g8 = 2130904168;
        public static final int g9 = 2130904365;
        public static final int ga = 2130904475;
        public static final int gb = 2130904647;
        public static final int gc = 2130904722;
        public static final int gd = 2130904822;
        /**
         * The single-letter fields are not evenly spaced. h through r run one apart (2130903061 to
         * 2130903071), but s is 2130903073, skipping 2130903072. So no id here can be computed
         * from a neighbour by adding an offset; each must be read from its own field.
         */
        public static final int h = 2130903061;
        public static final int h0 = 2130903157;
        public static final int h1 = 2130903282;
        public static final int h2 = 2130903374;
        public static final int h3 = 2130903493;
        public static final int h4 = 2130903627;
        public static final int h5 = 2130903745;
        public static final int h6 = 2130903879;
        public static final int h7 = 2130904056;
        public static final int h8 = 2130904182;
        public static final int h9 = 2130904369;
        public static final int ha = 2130904476;
        public static final int hb = 2130904648;
        public static final int hc = 2130904723;
        public static final int hd = 2130904823;
        public static final int i = 2130903062;
        public static final int i0 = 2130903158;
        public static final int i1 = 2130903283;
        public static final int i2 = 2130903375;
        public static final int i3 = 2130903494;
        public static final int i4 = 2130903630;
        public static final int i5 = 2130903746;
        public static final int i6 = 2130903880;
        public static final int i7 = 2130904057;
        public static final int i8 = 2130904187;
        public static final int i9 = 2130904370;
        public static final int ia = 2130904477;
        public static final int ib = 2130904649;
        public static final int ic = 2130904724;
        public static final int id = 2130904824;
        public static final int j = 2130903063;
        public static final int j0 = 2130903159;
        public static final int j1 = 2130903286;
        public static final int j2 = 2130903376;
        public static final int j3 = 2130903495;
        public static final int j4 = 2130903631;
        public static final int j5 = 2130903747;
        public static final int j6 = 2130903882;
        public static final int j7 = 2130904058;
        public static final int j8 = 2130904188;
        public static final int j9 = 2130904374;
        public static final int ja = 2130904478;
        public static final int jb = 2130904650;
        public static final int jc = 2130904725;
        public static final int jd = 2130904825;
        public static final int k = 2130903064;
        public static final int k0 = 2130903160;
        public static final int k1 = 2130903287;
        public static final int k2 = 2130903377;
        public static final int k3 = 2130903496;
        public static final int k4 = 2130903632;
        public static final int k5 = 2130903748;
        public static final int k6 = 2130903885;
        public static final int k7 = 2130904059;
        public static final int k8 = 2130904189;
        public static final int k9 = 2130904376;
        public static final int ka = 2130904551;
        public static final int kb = 2130904651;
        public static final int kc = 2130904726;
        public static final int kd = 2130904826;
        public static final int l = 2130903065;
        public static final int l0 = 2130903161;
        public static final int l1 = 2130903288;
        public static final int l2 = 2130903378;
        public static final int l3 = 2130903497;
        public static final int l4 = 2130903633;
        public static final int l5 = 2130903749;
        public static final int l6 = 2130903886;
        public static final int l7 = 2130904060;
        public static final int l8 = 2130904191;
        public static final int l9 = 2130904377;
        public static final int la = 2130904557;
        public static final int lb = 2130904652;
        public static final int lc = 2130904727;
        public static final int ld = 2130904827;
        public static final int m = 2130903066;
        public static final int m0 = 2130903166;
        public static final int m1 = 2130903289;
        public static final int m2 = 2130903380;
        public static final int m3 = 2130903498;
        public static final int m4 = 2130903635;
        public static final int m5 = 2130903751;
        public static final int m6 = 2130903887;
        public static final int m7 = 2130904061;
        public static final int m8 = 2130904193;
        public static final int m9 = 2130904378;
        public static final int ma = 2130904558;
        public static final int mb = 2130904654;
        public static final int mc = 2130904728;
        public static final int md = 2130904828;
        public static final int n = 2130903067;
        public static final int n0 = 2130903168;
        public static final int n1 = 2130903290;
        public static final int n2 = 2130903381;
        public static final int n3 = 2130903499;
        public static final int n4 = 2130903636;
        public static final int n5 = 2130903752;
        public static final int n6 = 2130903888;
        public static final int n7 = 2130904062;
        public static final int n8 = 2130904200;
        public static final int n9 = 2130904379;
        public static final int na = 2130904562;
        public static final int nb = 2130904655;
        public static final int nc = 2130904737;
        public static final int nd = 2130904829;
        public static final int o = 2130903068;
        public static final int o0 = 2130903198;
        public static final int o1 = 2130903291;
        public static final int o2 = 2130903388;
        public static final int o3 = 2130903500;
        public static final int o4 = 2130903641;
        public static final int o5 = 2130903753;
        public static final int o6 = 2130903889;
        public static final int o7 = 2130904063;
        public static final int o8 = 2130904201;
        public static final int o9 = 2130904381;
        public static final int oa = 2130904563;
        public static final int ob = 2130904656;
        public static final int oc = 2130904738;
        public static final int od = 2130904830;
        public static final int p = 2130903069;
        public static final int p0 = 2130903225;
        public static final int p1 = 2130903292;
        public static final int p2 = 2130903389;
        public static final int p3 = 2130903501;
        public static final int p4 = 2130903642;
        public static final int p5 = 2130903756;
        public static final int p6 = 2130903890;
        public static final int p7 = 2130904064;
        public static final int p8 = 2130904211;
        public static final int p9 = 2130904382;
        public static final int pa = 2130904568;
        public static final int pb = 2130904657;
        public static final int pc = 2130904739;
        public static final int pd = 2130904831;
        public static final int q = 2130903070;
        public static final int q0 = 2130903226;
        public static final int q1 = 2130903293;
        public static final int q2 = 2130903390;
        public static final int q3 = 2130903502;
        public static final int q4 = 2130903643;
        public static final int q5 = 2130903770;
        public static final int q6 = 2130903891;
        public static final int q7 = 2130904065;
        public static final int q8 = 2130904267;
        public static final int q9 = 2130904383;
        public static final int qa = 2130904579;
        public static final int qb = 2130904658;
        public static final int qc = 2130904744;
        public static final int qd = 2130904832;
        public static final int r = 2130903071;
        public static final int r0 = 2130903227;
        public static final int r1 = 2130903304;
        public static final int r2 = 2130903391;
        public static final int r3 = 2130903503;
        public static final int r4 = 2130903645;
        public static final int r5 = 2130903771;
        public static final int r6 = 2130903892;
        public static final int r7 = 2130904066;
        public static final int r8 = 2130904268;
        public static final int r9 = 2130904384;
        public static final int ra = 2130904580;
        public static final int rb = 2130904659;
        public static final int rc = 2130904748;
        public static final int rd = 2130904833;
        public static final int s = 2130903073;
        public static final int s0 = 2130903228;
        public static final int s1 = 2130903305;
        public static final int s2 = 2130903393;
        public static final int s3 = 2130903504;
        public static final int s4 = 2130903647;
        public static final int s5 = 2130903773;
        public static final int s6 = 2130903893;
        public static final int s7 = 2130904067;
        public static final int s8 = 2130904269;
        public static final int s9 = 2130904385;
        public static final int sa = 2130904581;
        public static final int sb = 2130904660;
        public static final int sc = 2130904749;
        public static final int sd = 2130904834;
        public static final int t = 2130903074;
        public static final int t0 = 2130903229;
        public static final int t1 = 2130903306;
        public static final int t2 = 2130903394;
        public static final int t3 = 2130903505;
        public static final int t4 = 2130903648;
        public static final int t5 = 2130903790;
        public static final int t6 = 2130903894;
        public static final int t7 = 2130904068;
        public static final int t8 = 2130904271;
        public static final int t9 = 2130904386;
        public static final int ta = 2130904584;
        public static final int tb = 2130904661;
        public static final int tc = 2130904754;
        public static final int td = 2130904835;
        public static final int u = 2130903075;
        public static final int u0 = 2130903230;
        public static final int u1 = 2130903307;
        public static final int u2 = 2130903395;
        public static final int u3 = 2130903506;
        public static final int u4 = 2130903649;
        public static final int u5 = 2130903791;
        public static final int u6 = 2130903895;
        public static final int u7 = 2130904069;
        public static final int u8 = 2130904273;
        public static final int u9 = 2130904387;
        public static final int ua = 2130904585;
        public static final int ub = 2130904662;
        public static final int uc = 2130904760;
        public static final int ud = 2130904836;
        public static final int v = 2130903076;
        public static final int v0 = 2130903231;
        public static final int v1 = 2130903308;
        public static final int v2 = 2130903396;
        public static final int v3 = 2130903507;
        public static final int v4 = 2130903650;
        public static final int v5 = 2130903793;
        public static final int v6 = 2130903896;
        public static final int v7 = 2130904070;
        public static final int v8 = 2130904280;
        public static final int v9 = 2130904388;
        public static final int va = 2130904586;
        public static final int vb = 2130904663;
        public static final int vc = 2130904761;
        public static final int vd = 2130904837;
        public static final int w = 2130903077;
        public static final int w0 = 2130903232;
        public static final int w1 = 2130903309;
        public static final int w2 = 2130903398;
        public static final int w3 = 2130903508;
        public static final int w4 = 2130903651;
        public static final int w5 = 2130903794;
        public static final int w6 = 2130903897;
        public static final int w7 = 2130904071;
        public static final int w8 = 2130904282;
        public static final int w9 = 2130904389;
        public static final int wa = 2130904587;
        public static final int wb = 2130904664;
        public static final int wc = 2130904762;
        public static final int wd = 2130904838;
        public static final int x = 2130903078;
        public static final int x0 = 2130903233;
        public static final int x1 = 2130903310;
        public static final int x2 = 2130903401;
        public static final int x3 = 2130903509;
        public static final int x4 = 2130903654;
        public static final int x5 = 2130903795;
        public static final int x6 = 2130903898;
        public static final int x7 = 2130904072;
        public static final int x8 = 2130904291;
        public static final int x9 = 2130904390;
        public static final int xa = 2130904590;
        public static final int xb = 2130904666;
        public static final int xc = 2130904763;
        public static final int xd = 2130904839;
        public static final int y = 2130903079;
        public static final int y0 = 2130903234;
        public static final int y1 = 2130903311;
        public static final int y2 = 2130903403;
        public static final int y3 = 2130903510;
        public static final int y4 = 2130903655;
        public static final int y5 = 2130903796;
        public static final int y6 = 2130903899;
        public static final int y7 = 2130904073;
        public static final int y8 = 2130904293;
        public static final int y9 = 2130904391;
        public static final int ya = 2130904591;
        public static final int yb = 2130904667;
        public static final int yc = 2130904767;
        public static final int yd = 2130904841;
        public static final int z = 2130903080;
        public static final int z0 = 2130903236;
        public static final int z1 = 2130903312;
        public static final int z2 = 2130903407;
        public static final int z3 = 2130903511;
        public static final int z4 = 2130903656;
        public static final int z5 = 2130903797;
        public static final int z6 = 2130903905;
        public static final int z7 = 2130904075;
        public static final int z8 = 2130904294;
        public static final int z9 = 2130904392;
        public static final int za = 2130904592;
        public static final int zb = 2130904668;
        public static final int zc = 2130904770;
        public static final int zd = 2130904842;

        static {
            // This is the only assignment to Gd. Java requires a blank static final to be assigned
            // exactly once before class initialization finishes. Removing this line fails
            // compilation, and assigning Gd anywhere else is rejected.
            Gd = 2130904866;
        }
    }

    /**
     * The three values are consecutive, a = 2130968576, b = 2130968577, c = 2130968578. Nothing
     * enforces this; each value is written out literally.
     */
    public static final class ColorIds {
        public static final int a = 2130968576;
        public static final int b = 2130968577;
        public static final int c = 2130968578;
    }

    /**
     * The lowercase single letters a to z occupy the 26 consecutive values 2131034112 to
     * 2131034137. A takes the next value, 2131034138, after which the spacing opens up: B is
     * 2131034142. The digit suffixes form separate, non-contiguous runs. A0 to I0 go from
     * 2131034265 to 2131034273, and J0 jumps to 2131034287. Declaration order is alphabetical, so
     * A2 (2131035040) is listed before B (2131034142) although it is larger.
     */
    public static final class StringIds {
        /**
         * The uppercase series A to Z, with suffixes 0 and 1, runs fully from A through Z. The
         * suffix 2 series stops at I2, so no J2 to Z2 fields exist to reference.
         */
        public static final int A = 2131034138;
        public static final int A0 = 2131034265;
        public static final int A1 = 2131034967;
        public static final int A2 = 2131035040;
        public static final int B = 2131034142;
        public static final int B0 = 2131034266;
        public static final int B1 = 2131034968;
        public static final int B2 = 2131035045;
        public static final int C = 2131034143;
        public static final int C0 = 2131034267;
        public static final int C1 = 2131034969;
        public static final int C2 = 2131035046;
        public static final int D = 2131034145;
        public static final int D0 = 2131034268;
        public static final int D1 = 2131034970;
        public static final int D2 = 2131035047;
        public static final int E = 2131034146;
        public static final int E0 = 2131034269;
        public static final int E1 = 2131034971;
        public static final int E2 = 2131035048;
        public static final int F = 2131034147;
        public static final int F0 = 2131034270;
        public static final int F1 = 2131034972;
        public static final int F2 = 2131035049;
        public static final int G = 2131034148;
        public static final int G0 = 2131034271;
        public static final int G1 = 2131034973;
        public static final int G2 = 2131035050;
        public static final int H = 2131034194;
        public static final int H0 = 2131034272;
        public static final int H1 = 2131034974;
        public static final int H2 = 2131035079;
        public static final int I = 2131034195;
        public static final int I0 = 2131034273;
        public static final int I1 = 2131034975;
        public static final int I2 = 2131035080;
        public static final int J = 2131034196;
        public static final int J0 = 2131034287;
        public static final int J1 = 2131034976;
        public static final int K = 2131034197;
        public static final int K0 = 2131034288;
        public static final int K1 = 2131034977;
        public static final int L = 2131034198;
        public static final int L0 = 2131034291;
        public static final int L1 = 2131034978;
        public static final int M = 2131034199;
        public static final int M0 = 2131034292;
        public static final int M1 = 2131034979;
        public static final int N = 2131034200;
        public static final int N0 = 2131034368;
        public static final int N1 = 2131034980;
        public static final int O = 2131034201;
        public static final int O0 = 2131034369;
        public static final int O1 = 2131034981;
        public static final int P = 2131034204;
        public static final int P0 = 2131034799;
        public static final int P1 = 2131034982;
        public static final int Q = 2131034205;
        public static final int Q0 = 2131034800;
        public static final int Q1 = 2131034983;
        public static final int R = 2131034206;
        public static final int R0 = 2131034801;
        public static final int R1 = 2131034984;
        public static final int S = 2131034207;
        public static final int S0 = 2131034803;
        public static final int S1 = 2131034989;
        public static final int T = 2131034232;
        public static final int T0 = 2131034804;
        public static final int T1 = 2131034990;
        public static final int U = 2131034233;
        public static final int U0 = 2131034871;
        public static final int U1 = 2131034991;
        public static final int V = 2131034234;
        public static final int V0 = 2131034872;
        public static final int V1 = 2131034992;
        public static final int W = 2131034235;
        public static final int W0 = 2131034873;
        public static final int W1 = 2131034994;
        public static final int X = 2131034236;
        public static final int X0 = 2131034874;
        public static final int X1 = 2131034995;
        public static final int Y = 2131034237;
        public static final int Y0 = 2131034875;
        public static final int Y1 = 2131034996;
        public static final int Z = 2131034238;
        public static final int Z0 = 2131034876;
        public static final int Z1 = 2131034997;
        /**
         * Being a compile-time constant, a is copied into every class that names it, as with the
         * other inline-valued fields. A changed value only reaches those classes when they are
         * recompiled.
         */
        public static final int a = 2131034112;
        public static final int a0 = 2131034239;
        public static final int a1 = 2131034877;
        public static final int a2 = 2131035002;
        public static final int b = 2131034113;
        public static final int b0 = 2131034240;
        public static final int b1 = 2131034882;
        public static final int b2 = 2131035003;
        public static final int c = 2131034114;
        public static final int c0 = 2131034241;
        public static final int c1 = 2131034883;
        public static final int c2 = 2131035004;
        public static final int d = 2131034115;
        public static final int d0 = 2131034242;
        public static final int d1 = 2131034884;
        public static final int d2 = 2131035005;
        public static final int e = 2131034116;
        public static final int e0 = 2131034243;
        public static final int e1 = 2131034885;
        public static final int e2 = 2131035006;
        public static final int f = 2131034117;
        public static final int f0 = 2131034244;
        public static final int f1 = 2131034886;
        public static final int f2 = 2131035007;
        public static final int g = 2131034118;
        public static final int g0 = 2131034245;
        public static final int g1 = 2131034887;
        public static final int g2 = 2131035008;
        public static final int h = 2131034119;
        public static final int h0 = 2131034246;
        public static final int h1 = 2131034888;
        public static final int h2 = 2131035009;
        public static final int i = 2131034120;
        public static final int i0 = 2131034247;
        public static final int i1 = 2131034889;
        public static final int i2 = 2131035010;
        public static final int j = 2131034121;
        public static final int j0 = 2131034248;
        public static final int j1 = 2131034890;
        public static final int j2 = 2131035011;
        public static final int k = 2131034122;
        public static final int k0 = 2131034249;
        public static final int k1 = 2131034891;
        public static final int k2 = 2131035012;
        public static final int l = 2131034123;
        public static final int l0 = 2131034250;
        public static final int l1 = 2131034944;
        public static final int l2 = 2131035013;
        public static final int m = 2131034124;
        public static final int m0 = 2131034251;
        public static final int m1 = 2131034945;
        public static final int m2 = 2131035014;
        public static final int n = 2131034125;
        public static final int n0 = 2131034252;
        public static final int n1 = 2131034946;
        public static final int n2 = 2131035016;
        public static final int o = 2131034126;
        public static final int o0 = 2131034253;
        public static final int o1 = 2131034947;
        public static final int o2 = 2131035017;
        public static final int p = 2131034127;
        public static final int p0 = 2131034254;
        public static final int p1 = 2131034948;
        public static final int p2 = 2131035018;
        public static final int q = 2131034128;
        public static final int q0 = 2131034255;
        public static final int q1 = 2131034949;
        public static final int q2 = 2131035019;
        public static final int r = 2131034129;
        public static final int r0 = 2131034256;
        public static final int r1 = 2131034958;
        public static final int r2 = 2131035020;
        public static final int s = 2131034130;
        public static final int s0 = 2131034257;
        public static final int s1 = 2131034959;
        public static final int s2 = 2131035021;
        public static final int t = 2131034131;
        public static final int t0 = 2131034258;
        public static final int t1 = 2131034960;
        public static final int t2 = 2131035022;
        public static final int u = 2131034132;
        public static final int u0 = 2131034259;
        public static final int u1 = 2131034961;
        public static final int u2 = 2131035023;
        public static final int v = 2131034133;
        public static final int v0 = 2131034260;
        public static final int v1 = 2131034962;
        public static final int v2 = 2131035035;
        public static final int w = 2131034134;
        public static final int w0 = 2131034261;
        public static final int w1 = 2131034963;
        public static final int w2 = 2131035036;
        public static final int x = 2131034135;
        public static final int x0 = 2131034262;
        public static final int x1 = 2131034964;
        public static final int x2 = 2131035037;
        public static final int y = 2131034136;
        public static final int y0 = 2131034263;
        public static final int y1 = 2131034965;
        public static final int y2 = 2131035038;
        public static final int z = 2131034137;
        public static final int z0 = 2131034264;
        public static final int z1 = 2131034966;
        public static final int z2 = 2131035039;
    }
}
