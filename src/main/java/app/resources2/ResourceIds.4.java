package app.resources2;

// Resource identifier constants, grouped by resource type.
public final class ResourceIds
{
	/**
	 * Every value here is a compile-time constant, so javac copies the number into each class that
	 * reads it. Changing a value without recompiling those readers leaves them using the old
	 * number. The constants in this group run from 2131230721 to 2131232818. All of them sit in
	 * the block of 65536 values that starts at 2131230720 (32520 × 65536) and ends before
	 * 2131296256, where MenuIds begins. New values belong in this block so that no two groups
	 * overlap.
	 */
	public static final class ItemIds
	{
		/**
		 * Value order does not follow name order. The upper-case series starts here at 2131230761,
		 * after the whole lower-case single-letter series, which runs from a = 2131230721 to z =
		 * 2131230760. Comparing two of these numbers says nothing about how their names sort.
		 */
		public static final int A = 2131230761;
		public static final int A0 = 2131231143;
		public static final int A1 = 2131231772;
		public static final int A2 = 2131232119;
		public static final int A3 = 2131232392;
		public static final int B = 2131230762;
		public static final int B0 = 2131231144;
		public static final int B1 = 2131231773;
		public static final int B2 = 2131232120;
		public static final int B3 = 2131232393;
		public static final int C = 2131230763;
		public static final int C0 = 2131231146;
		public static final int C1 = 2131231774;
		public static final int C2 = 2131232123;
		public static final int C3 = 2131232394;
		public static final int D = 2131230764;
		public static final int D0 = 2131231158;
		public static final int D1 = 2131231785;
		public static final int D2 = 2131232130;
		public static final int D3 = 2131232395;
		public static final int E = 2131230765;
		public static final int E0 = 2131231170;
		public static final int E1 = 2131231786;
		public static final int E2 = 2131232131;
		public static final int E3 = 2131232402;
		public static final int F = 2131230766;
		public static final int F0 = 2131231171;
		public static final int F1 = 2131231787;
		public static final int F2 = 2131232132;
		public static final int F3 = 2131232412;
		public static final int G = 2131230767;
		public static final int G0 = 2131231184;
		public static final int G1 = 2131231788;
		public static final int G2 = 2131232133;
		public static final int G3 = 2131232413;
		public static final int H = 2131230768;
		public static final int H0 = 2131231185;
		public static final int H1 = 2131231789;
		public static final int H2 = 2131232134;
		public static final int H3 = 2131232418;
		public static final int I = 2131230769;
		public static final int I0 = 2131231186;
		public static final int I1 = 2131231790;
		public static final int I2 = 2131232136;
		public static final int I3 = 2131232432;
		public static final int J = 2131230770;
		public static final int J0 = 2131231187;
		public static final int J1 = 2131231791;
		public static final int J2 = 2131232139;
		public static final int J3 = 2131232433;
		public static final int K = 2131230771;
		public static final int K0 = 2131231188;
		public static final int K1 = 2131231792;
		public static final int K2 = 2131232140;
		public static final int K3 = 2131232450;
		/**
		 * Values are not contiguous. K is 2131230771 but L is 2131230777, so one constant cannot
		 * be derived from another by adding a fixed offset.
		 */
		public static final int L = 2131230777;
		public static final int L0 = 2131231190;
		public static final int L1 = 2131231793;
		public static final int L2 = 2131232142;
		public static final int L3 = 2131232451;
		public static final int M = 2131230778;
		public static final int M0 = 2131231192;
		public static final int M1 = 2131231794;
		public static final int M2 = 2131232143;
		public static final int M3 = 2131232468;
		public static final int N = 2131230779;
		public static final int N0 = 2131231229;
		public static final int N1 = 2131231795;
		public static final int N2 = 2131232144;
		public static final int N3 = 2131232469;
		public static final int O = 2131230781;
		public static final int O0 = 2131231248;
		public static final int O1 = 2131231796;
		public static final int O2 = 2131232145;
		public static final int O3 = 2131232470;
		public static final int P = 2131230782;
		public static final int P0 = 2131231261;
		public static final int P1 = 2131231797;
		public static final int P2 = 2131232147;
		public static final int P3 = 2131232471;
		public static final int Q = 2131230783;
		public static final int Q0 = 2131231301;
		public static final int Q1 = 2131231798;
		public static final int Q2 = 2131232148;
		public static final int Q3 = 2131232472;
		public static final int R = 2131230784;
		public static final int R0 = 2131231304;
		public static final int R1 = 2131231799;
		public static final int R2 = 2131232149;
		public static final int R3 = 2131232729;
		public static final int S = 2131230785;
		public static final int S0 = 2131231313;
		public static final int S1 = 2131231800;
		public static final int S2 = 2131232163;
		public static final int S3 = 2131232730;
		public static final int T = 2131230786;
		public static final int T0 = 2131231331;
		public static final int T1 = 2131231801;
		public static final int T2 = 2131232168;
		public static final int T3 = 2131232734;
		public static final int U = 2131230788;
		public static final int U0 = 2131231338;
		public static final int U1 = 2131231802;
		public static final int U2 = 2131232171;
		public static final int U3 = 2131232735;
		public static final int V = 2131230789;
		public static final int V0 = 2131231351;
		public static final int V1 = 2131231803;
		public static final int V2 = 2131232235;
		public static final int V3 = 2131232736;
		public static final int W = 2131230790;
		public static final int W0 = 2131231365;
		public static final int W1 = 2131231804;
		public static final int W2 = 2131232245;
		public static final int W3 = 2131232777;
		public static final int X = 2131230791;
		public static final int X0 = 2131231367;
		public static final int X1 = 2131231805;
		public static final int X2 = 2131232251;
		public static final int X3 = 2131232788;
		public static final int Y = 2131230792;
		public static final int Y0 = 2131231381;
		public static final int Y1 = 2131231807;
		public static final int Y2 = 2131232252;
		public static final int Y3 = 2131232800;
		public static final int Z = 2131230793;
		public static final int Z0 = 2131231382;
		public static final int Z1 = 2131231821;
		public static final int Z2 = 2131232264;
		public static final int Z3 = 2131232812;
		/**
		 * The lower-case series has a suffix 4 that the other letters lack. a4 = 2131232818 is the
		 * largest value in this group and still lies below the MenuIds block at 2131296256.
		 */
		public static final int a = 2131230721;
		public static final int a0 = 2131230794;
		public static final int a1 = 2131231385;
		public static final int a2 = 2131231831;
		public static final int a3 = 2131232269;
		public static final int a4 = 2131232818;
		public static final int b = 2131230722;
		public static final int b0 = 2131230796;
		public static final int b1 = 2131231394;
		public static final int b2 = 2131231833;
		public static final int b3 = 2131232274;
		public static final int c = 2131230736;
		public static final int c0 = 2131230798;
		public static final int c1 = 2131231428;
		public static final int c2 = 2131231839;
		public static final int c3 = 2131232276;
		public static final int d = 2131230737;
		public static final int d0 = 2131230801;
		public static final int d1 = 2131231447;
		public static final int d2 = 2131231840;
		public static final int d3 = 2131232277;
		public static final int e = 2131230739;
		public static final int e0 = 2131230813;
		public static final int e1 = 2131231450;
		public static final int e2 = 2131231841;
		public static final int e3 = 2131232278;
		public static final int f = 2131230740;
		public static final int f0 = 2131230843;
		public static final int f1 = 2131231459;
		public static final int f2 = 2131231847;
		public static final int f3 = 2131232281;
		public static final int g = 2131230741;
		public static final int g0 = 2131230859;
		public static final int g1 = 2131231477;
		public static final int g2 = 2131231850;
		public static final int g3 = 2131232302;
		public static final int h = 2131230742;
		public static final int h0 = 2131230904;
		public static final int h1 = 2131231479;
		public static final int h2 = 2131231858;
		public static final int h3 = 2131232305;
		public static final int i = 2131230743;
		public static final int i0 = 2131230913;
		public static final int i1 = 2131231486;
		public static final int i2 = 2131231861;
		public static final int i3 = 2131232307;
		public static final int j = 2131230744;
		public static final int j0 = 2131230956;
		public static final int j1 = 2131231498;
		public static final int j2 = 2131231874;
		public static final int j3 = 2131232323;
		public static final int k = 2131230745;
		public static final int k0 = 2131230963;
		public static final int k1 = 2131231599;
		public static final int k2 = 2131231878;
		public static final int k3 = 2131232328;
		public static final int l = 2131230746;
		public static final int l0 = 2131230965;
		public static final int l1 = 2131231614;
		public static final int l2 = 2131231880;
		public static final int l3 = 2131232329;
		public static final int m = 2131230747;
		public static final int m0 = 2131230990;
		public static final int m1 = 2131231622;
		public static final int m2 = 2131231881;
		public static final int m3 = 2131232330;
		public static final int n = 2131230748;
		public static final int n0 = 2131230992;
		public static final int n1 = 2131231623;
		public static final int n2 = 2131231901;
		public static final int n3 = 2131232331;
		public static final int o = 2131230749;
		public static final int o0 = 2131230994;
		public static final int o1 = 2131231628;
		public static final int o2 = 2131231935;
		public static final int o3 = 2131232346;
		public static final int p = 2131230750;
		public static final int p0 = 2131231004;
		public static final int p1 = 2131231630;
		public static final int p2 = 2131231937;
		public static final int p3 = 2131232348;
		public static final int q = 2131230751;
		public static final int q0 = 2131231016;
		public static final int q1 = 2131231662;
		public static final int q2 = 2131231961;
		public static final int q3 = 2131232350;
		public static final int r = 2131230752;
		public static final int r0 = 2131231053;
		public static final int r1 = 2131231676;
		public static final int r2 = 2131231973;
		public static final int r3 = 2131232351;
		public static final int s = 2131230753;
		public static final int s0 = 2131231054;
		public static final int s1 = 2131231706;
		public static final int s2 = 2131232003;
		public static final int s3 = 2131232375;
		public static final int t = 2131230754;
		public static final int t0 = 2131231065;
		public static final int t1 = 2131231709;
		public static final int t2 = 2131232047;
		public static final int t3 = 2131232376;
		public static final int u = 2131230755;
		public static final int u0 = 2131231072;
		public static final int u1 = 2131231734;
		public static final int u2 = 2131232050;
		public static final int u3 = 2131232378;
		public static final int v = 2131230756;
		public static final int v0 = 2131231096;
		public static final int v1 = 2131231756;
		public static final int v2 = 2131232052;
		public static final int v3 = 2131232379;
		public static final int w = 2131230757;
		public static final int w0 = 2131231103;
		public static final int w1 = 2131231758;
		public static final int w2 = 2131232085;
		public static final int w3 = 2131232386;
		public static final int x = 2131230758;
		public static final int x0 = 2131231105;
		public static final int x1 = 2131231769;
		public static final int x2 = 2131232086;
		public static final int x3 = 2131232388;
		public static final int y = 2131230759;
		public static final int y0 = 2131231106;
		public static final int y1 = 2131231770;
		public static final int y2 = 2131232088;
		public static final int y3 = 2131232390;
		public static final int z = 2131230760;
		public static final int z0 = 2131231121;
		public static final int z1 = 2131231771;
		public static final int z2 = 2131232090;
		public static final int z3 = 2131232391;
	}
	
	/**
	 * This block starts at exactly 2131296256 = 32521 × 65536, one block above ItemIds. The values
	 * run to 2131296324 with gaps, for example h = 2131296263 to i = 2131296265 and i to j =
	 * 2131296301. Integer division by 65536 gives 32521 for every value here, different from every
	 * other group.
	 */
	public static final class MenuIds
	{
		public static final int a = 2131296256;
		public static final int b = 2131296257;
		public static final int c = 2131296258;
		public static final int d = 2131296259;
		public static final int e = 2131296260;
		public static final int f = 2131296261;
		public static final int g = 2131296262;
		public static final int h = 2131296263;
		public static final int i = 2131296265;
		public static final int j = 2131296301;
		public static final int k = 2131296302;
		public static final int l = 2131296303;
		public static final int m = 2131296304;
		public static final int n = 2131296305;
		public static final int o = 2131296306;
		public static final int p = 2131296307;
		public static final int q = 2131296308;
		public static final int r = 2131296309;
		public static final int s = 2131296318;
		public static final int t = 2131296323;
		public static final int u = 2131296324;
	}
	
	/**
	 * This block starts at 2131361792 = 32522 × 65536, the block after MenuIds. The values are not
	 * contiguous: g = 2131361798 is followed by h = 2131361806.
	 */
	public static final class AnimIds
	{
		public static final int a = 2131361792;
		public static final int b = 2131361793;
		public static final int c = 2131361794;
		public static final int d = 2131361795;
		public static final int e = 2131361796;
		public static final int f = 2131361797;
		public static final int g = 2131361798;
		public static final int h = 2131361806;
		public static final int i = 2131361807;
		public static final int j = 2131361808;
		public static final int k = 2131361809;
	}
	
	/**
	 * This block starts at 2131427328 = 32523 × 65536. The lower-case single letters a to z fill
	 * 2131427328 to 2131427353 without a gap, and A and B continue at 2131427354 and 2131427355. C
	 * then jumps to 2131427504, so the upper-case series cannot be computed from the lower-case
	 * one.
	 */
	public static final class LayoutIds
	{
		public static final int A = 2131427354;
		public static final int A0 = 2131427923;
		public static final int B = 2131427355;
		public static final int B0 = 2131427924;
		public static final int C = 2131427504;
		public static final int C0 = 2131427925;
		public static final int D = 2131427508;
		public static final int D0 = 2131427932;
		/**
		 * The upper-case single letters stop having a suffixed partner after D0, so E through Z
		 * have no E0 to Z0 counterparts in this group.
		 */
		public static final int E = 2131427509;
		public static final int F = 2131427510;
		public static final int G = 2131427511;
		public static final int H = 2131427512;
		public static final int I = 2131427513;
		public static final int J = 2131427514;
		public static final int K = 2131427515;
		public static final int L = 2131427516;
		public static final int M = 2131427517;
		public static final int N = 2131427518;
		public static final int O = 2131427519;
		public static final int P = 2131427520;
		public static final int Q = 2131427521;
		public static final int R = 2131427522;
		public static final int S = 2131427858;
		public static final int T = 2131427859;
		public static final int U = 2131427860;
		public static final int V = 2131427861;
		public static final int W = 2131427862;
		public static final int X = 2131427863;
		public static final int Y = 2131427865;
		public static final int Z = 2131427866;
		public static final int a = 2131427328;
		public static final int a0 = 2131427867;
		public static final int b = 2131427329;
		public static final int b0 = 2131427868;
		public static final int c = 2131427330;
		public static final int c0 = 2131427869;
		public static final int d = 2131427331;
		public static final int d0 = 2131427870;
		public static final int e = 2131427332;
		public static final int e0 = 2131427871;
		public static final int f = 2131427333;
		public static final int f0 = 2131427872;
		public static final int g = 2131427334;
		public static final int g0 = 2131427873;
		public static final int h = 2131427335;
		public static final int h0 = 2131427874;
		public static final int i = 2131427336;
		public static final int i0 = 2131427875;
		public static final int j = 2131427337;
		public static final int j0 = 2131427876;
		public static final int k = 2131427338;
		public static final int k0 = 2131427878;
		public static final int l = 2131427339;
		public static final int l0 = 2131427879;
		public static final int m = 2131427340;
		public static final int m0 = 2131427880;
		public static final int n = 2131427341;
		public static final int n0 = 2131427881;
		public static final int o = 2131427342;
		public static final int o0 = 2131427882;
		public static final int p = 2131427343;
		public static final int p0 = 2131427883;
		public static final int q = 2131427344;
		public static final int q0 = 2131427884;
		public static final int r = 2131427345;
		public static final int r0 = 2131427885;
		public static final int s = 2131427346;
		public static final int s0 = 2131427886;
		public static final int t = 2131427347;
		public static final int t0 = 2131427887;
		public static final int u = 2131427348;
		public static final int u0 = 2131427890;
		public static final int v = 2131427349;
		public static final int v0 = 2131427891;
		public static final int w = 2131427350;
		public static final int w0 = 2131427898;
		public static final int x = 2131427351;
		public static final int x0 = 2131427899;
		public static final int y = 2131427352;
		public static final int y0 = 2131427903;
		public static final int z = 2131427353;
		public static final int z0 = 2131427904;
	}
	
	/**
	 * The one value, 2131689472, is 32527 × 65536, four blocks above LayoutIds. The blocks for
	 * quotients 32524 to 32526 hold no constants in this class.
	 */
	public static final class XmlIds
	{
		public static final int a = 2131689472;
	}
	
	/**
	 * This block starts at 2131820544 = 32529 × 65536, and the first value, a = 2131820547, sits
	 * three above that start. The values reach F0 = 2131821385. The quotient by 65536 is 32529
	 * throughout, which keeps these separate from XmlIds below and IdGroup above.
	 */
	public static final class ColorIds2
	{
		/**
		 * As in the other groups, the upper-case series comes after the lower-case one in value: z
		 * = 2131820572 and A = 2131820573.
		 */
		public static final int A = 2131820573;
		public static final int A0 = 2131821186;
		public static final int B = 2131820621;
		public static final int B0 = 2131821187;
		public static final int C = 2131820647;
		public static final int C0 = 2131821188;
		public static final int D = 2131820700;
		public static final int D0 = 2131821189;
		public static final int E = 2131820701;
		public static final int E0 = 2131821318;
		public static final int F = 2131820702;
		public static final int F0 = 2131821385;
		/**
		 * The upper-case letters from G onward have no suffixed partner in this group, so the
		 * suffix-0 series stops at F0.
		 */
		public static final int G = 2131820716;
		public static final int H = 2131820838;
		public static final int I = 2131820883;
		public static final int J = 2131820884;
		public static final int K = 2131820885;
		public static final int L = 2131820907;
		public static final int M = 2131820937;
		public static final int N = 2131820957;
		public static final int O = 2131821026;
		public static final int P = 2131821027;
		public static final int Q = 2131821059;
		public static final int R = 2131821071;
		public static final int S = 2131821072;
		public static final int T = 2131821073;
		public static final int U = 2131821074;
		public static final int V = 2131821075;
		public static final int W = 2131821077;
		public static final int X = 2131821079;
		public static final int Y = 2131821080;
		public static final int Z = 2131821081;
		public static final int a = 2131820547;
		public static final int a0 = 2131821082;
		public static final int b = 2131820548;
		public static final int b0 = 2131821083;
		public static final int c = 2131820549;
		public static final int c0 = 2131821084;
		public static final int d = 2131820550;
		public static final int d0 = 2131821086;
		public static final int e = 2131820551;
		public static final int e0 = 2131821087;
		public static final int f = 2131820552;
		public static final int f0 = 2131821088;
		public static final int g = 2131820553;
		public static final int g0 = 2131821089;
		public static final int h = 2131820554;
		public static final int h0 = 2131821091;
		public static final int i = 2131820555;
		public static final int i0 = 2131821092;
		public static final int j = 2131820556;
		public static final int j0 = 2131821093;
		public static final int k = 2131820557;
		public static final int k0 = 2131821094;
		public static final int l = 2131820558;
		public static final int l0 = 2131821095;
		public static final int m = 2131820559;
		public static final int m0 = 2131821096;
		public static final int n = 2131820560;
		public static final int n0 = 2131821097;
		public static final int o = 2131820561;
		public static final int o0 = 2131821098;
		public static final int p = 2131820562;
		public static final int p0 = 2131821100;
		public static final int q = 2131820563;
		public static final int q0 = 2131821101;
		public static final int r = 2131820564;
		public static final int r0 = 2131821102;
		public static final int s = 2131820565;
		public static final int s0 = 2131821103;
		public static final int t = 2131820566;
		public static final int t0 = 2131821104;
		public static final int u = 2131820567;
		public static final int u0 = 2131821105;
		public static final int v = 2131820568;
		public static final int v0 = 2131821107;
		public static final int w = 2131820569;
		public static final int w0 = 2131821108;
		public static final int x = 2131820570;
		public static final int x0 = 2131821109;
		public static final int y = 2131820571;
		public static final int y0 = 2131821110;
		public static final int z = 2131820572;
		public static final int z0 = 2131821185;
	}
	
	/**
	 * This block starts at 2131886080 = 32530 × 65536, and its values run from A = 2131886111 to
	 * Ab = 2131887280. The names take suffixes 0 to 9 and then a and b. Suffix order does not
	 * imply value order: A6 = 2131886899 is above both A7 = 2131886736 and A8 = 2131886818.
	 * Likewise E0 = 2131886156 is below D0 = 2131886213.
	 */
	public static final class IdGroup
	{
		public static final int A = 2131886111;
		public static final int A0 = 2131886210;
		public static final int A1 = 2131886240;
		public static final int A2 = 2131886300;
		public static final int A3 = 2131886450;
		public static final int A4 = 2131886571;
		public static final int A5 = 2131886634;
		public static final int A6 = 2131886899;
		public static final int A7 = 2131886736;
		public static final int A8 = 2131886818;
		public static final int A9 = 2131886990;
		public static final int Aa = 2131887210;
		public static final int Ab = 2131887280;
		public static final int B = 2131886112;
		public static final int B0 = 2131886211;
		public static final int B1 = 2131886241;
		public static final int B2 = 2131886301;
		public static final int B3 = 2131886451;
		public static final int B4 = 2131886572;
		public static final int B5 = 2131886635;
		public static final int B6 = 2131886900;
		public static final int B7 = 2131886738;
		public static final int B8 = 2131886819;
		public static final int B9 = 2131886991;
		public static final int Ba = 2131887211;
		public static final int Bb = 2131887281;
		public static final int C = 2131886113;
		public static final int C0 = 2131886212;
		public static final int C1 = 2131886242;
		public static final int C2 = 2131886302;
		public static final int C3 = 2131886452;
		public static final int C4 = 2131886573;
		public static final int C5 = 2131886636;
		public static final int C6 = 2131886901;
		public static final int C7 = 2131886739;
		public static final int C8 = 2131886820;
		public static final int C9 = 2131886992;
		public static final int Ca = 2131887212;
		public static final int Cb = 2131887282;
		public static final int D = 2131886114;
		public static final int D0 = 2131886213;
		public static final int D1 = 2131886243;
		public static final int D2 = 2131886303;
		/**
		 * Within one suffix, the letter order does not guarantee value order either: D3 =
		 * 2131886420 is lower than C3 = 2131886452, and E3 continues from D3 rather than from C3.
		 */
		public static final int D3 = 2131886420;
		public static final int D4 = 2131886549;
		public static final int D5 = 2131886637;
		public static final int D6 = 2131886902;
		public static final int D7 = 2131886740;
		public static final int D8 = 2131886821;
		public static final int D9 = 2131886993;
		public static final int Da = 2131887213;
		public static final int Db = 2131887283;
		public static final int E = 2131886115;
		public static final int E0 = 2131886156;
		public static final int E1 = 2131886244;
		public static final int E2 = 2131886304;
		public static final int E3 = 2131886421;
		public static final int E4 = 2131886551;
		public static final int E5 = 2131886638;
		public static final int E6 = 2131886903;
		public static final int E7 = 2131886741;
		/**
		 * E8 = 2131886942 breaks from the run that D8 = 2131886821 starts, so the suffix-8 values
		 * are not a simple sequence.
		 */
		public static final int E8 = 2131886942;
		public static final int E9 = 2131886994;
		public static final int Ea = 2131887214;
		public static final int Eb = 2131887285;
		public static final int F = 2131886116;
		public static final int F0 = 2131886157;
		public static final int F1 = 2131886245;
		public static final int F2 = 2131886305;
		public static final int F3;
		public static final int F4 = 2131886552;
		public static final int F5 = 2131886639;
		public static final int F6 = 2131886904;
		public static final int F7 = 2131886742;
		public static final int F8 = 2131886943;
		public static final int F9 = 2131886995;
		public static final int Fa = 2131887215;
		public static final int Fb = 2131887286;
		public static final int G = 2131886117;
		public static final int G0 = 2131886158;
		public static final int G1 = 2131886250;
		public static final int G2 = 2131886306;
		public static final int G3;
		public static final int G4 = 2131886553;
	}
	
}
