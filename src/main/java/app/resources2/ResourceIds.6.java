package app.resources2;

/**
 * Every member here that is given a value is a compile-time int constant, so Java copies the
 * number into each class that reads it. A changed value reaches those classes only after they are
 * recompiled as well.
 */
public final class ResourceIds {
    /**
     * Indices are small non-negative ints, and one number recurs under many names (8 is A0, A5, Ak
     * and D4). A value cannot be mapped back to a single name, and two equal members need not mean
     * the same thing.
     */
    public final static class AttrIndices {

        //A
        public static final int A = 25;
        /**
         * The single-letter members do not form one run: A to D go 25 to 28, F, H, K, R and U are
         * 0, and L to P count 1 to 5.
         */
        public static final int A0 = 8;
        /**
         * The "1" column rises by one per letter, from A1 at 0 through Z1 at 25, and the count
         * carries on in a2 at 26.
         */
        public static final int A1 = 0;
        /**
         * The "2" column carries straight on from the "1" column's 52 slots: A2 is 52, each
         * following letter adds one, and Z2 at 77 is followed by a3 at 78.
         */
        public static final int A2 = 52;
        /**
         * The "3" column runs from A3 at 104 to W3 at 126. There is no X3, and the count starts
         * again at 0 with Y3, then Z3 is 1.
         */
        public static final int A3 = 104;
        /**
         * Some columns restart at 0 partway down the alphabet. For example, the "4" column reaches
         * K4 at 15, L4 at 16 and has no M4, then N4 is 0. A number therefore only makes sense
         * together with the column it sits in.
         */
        public static final int A4=5;
        public static final int A5=8;
        public static final int A6=36;
        public static final int A7=16;
        public static final int A8=1;
        public static final int A9=4;
        public static final int Aa;
        /**
         * The "b" column counts 13 to 21 from Ab to Ib, has no Jb, and starts again at 0 with Kb
         * before rising to Yb at 9.
         */
        public static final int Ab=13;
        public static final int Ac=1;
        /**
         * The "d" column has Ad 20 to Cd 22, then Ed at 0 up to Nd. It restarts at 0 again at Od,
         * and Zd ends at 11.
         */
        public static final int Ad=20;
        public static final int Ae=2;
        public static final int Af;
        /**
         * The "g" column runs Ag 16 to Kg 26, restarts at Mg 0 up to Vg 9, and restarts once more
         * at Xg 0.
         */
        public static final int Ag=16;
        public static final int Ah=17;
        public static final int Aj;
        /**
         * The "k" column is the one unbroken run: each letter adds one to Ak's 8, so Zk is 8 + 25
         * = 33.
         */
        public static final int Ak=8;
        /**
         * The "l" column counts Al 60 to Ll 71. There is no Ml, and the members from Nl on are
         * declared with no value written here.
         */
        public static final int Al=60;
        public static final int Am;
        public static final int An=6;
        //B
        public static final int B = 26;
        public static final int B1=1;
        public static final int B2=53;
        public static final int B3=105;
        public static final int B4=6;
        public static final int B5=9;
        public static final int B6=37;
        public static final int B7=17;
        /**
         * Not every letter has every column: there is no B8, F5, G6, Jb or X3. A name missing from
         * a letter's group is absent, not zero, and code that builds names from a letter and a
         * column must allow for the gaps.
         */
        public static final int B9=5;
        public static final int Ba;
        public static final int Bb=14;
        public static final int Bc=2;
        public static final int Bd=21;
        public static final int Bf;
        public static final int Bg=17;
        public static final int Bh=18;
        public static final int Bi=0;
        public static final int Bj;
        public static final int Bk=9;
        public static final int Bl=61;
        public static final int Bm;
        public static final int Bn=7;
        //C
        public static final int C = 27;
        public static final int C0=0;
        public static final int C1=2;
        public static final int C2=54;
        public static final int C3=106;
        public static final int C4=7;
        public static final int C5=10;
        public static final int C6=38;
        public static final int C7=18;
        public static final int C8=0;
        public static final int C9=6;
        public static final int Ca;
        public static final int Cb = 15;
        public static final int Cc=3;
        public static final int Cd=22;
        public static final int Ce = 0;
        public static final int Cf;
        public static final int Cg=18;
        public static final int Ch=19;
        public static final int Ci=1;
        public static final int Cj;
        public static final int Ck=10;
        public static final int Cl=62;
        public static final int Cm;
        //D
        public static final int D = 28;
        public static final int D0=1;
        public static final int D1=3;
        public static final int D2=55;
        public static final int D3=107;
        public static final int D4=8;
        public static final int D5=11;
        public static final int D6=39;
        public static final int D7=19;
        public static final int D8=1;
        public static final int D9=7;
        public static final int Da;
        public static final int Db=16;
        public static final int Dc=4;
        public static final int Df;
        public static final int Dg=19;
        public static final int Dh=20;
        public static final int Di=2;
        public static final int Dj;
        public static final int Dk=11;
        public static final int Dl=63;
        public static final int Dm;
        public static final int Dn=0;
        //E
        public static final int E0=2;
        public static final int E1=4;
        public static final int E2=56;
        public static final int E3=108;
        public static final int E4=9;
        public static final int E5=12;
        public static final int E6=40;
        public static final int E7=20;
        public static final int E8=2;
        public static final int E9=8;
        public static final int Ea;
        public static final int Eb=17;
        public static final int Ec=5;
        public static final int Ed = 0;
        public static final int Ee;
        public static final int Ef;
        public static final int Eg=20;
        public static final int Eh=21;
        public static final int Ei=3;
        public static final int Ej;
        public static final int Ek=12;
        public static final int El=64;
        public static final int Em;
        public static final int En;
        //F
        public static final int F = 0;
        public static final int F0=3;
        public static final int F1=5;
        public static final int F2=57;
        public static final int F3=109;
        public static final int F4=10;
        public static final int F6=41;
        public static final int F7=21;
        public static final int F8=3;
        public static final int F9=9;
        public static final int Fa;
        public static final int Fb=18;
        public static final int Fc=6;
        public static final int Fd = 1;
        public static final int Fe;
        public static final int Ff;
        public static final int Fg=21;
        public static final int Fh=22;
        public static final int Fi=4;
        public static final int Fj;
        public static final int Fk=13;
        public static final int Fl=65;
        public static final int Fm;
        public static final int Fn;
        //G
        public static final int G1=6;
        public static final int G2=58;
        public static final int G3=110;
        public static final int G4=11;
        public static final int G5;
        public static final int G7=22;
        public static final int G8=4;
        public static final int G9=10;
        public static final int Ga;
        public static final int Gb=19;
        public static final int Gc=7;
        public static final int Gd = 2;
        public static final int Ge;
        public static final int Gg=22;
        public static final int Gh=23;
        public static final int Gi=5;
        public static final int Gj;
        public static final int Gk=14;
        public static final int Gl=66;
        public static final int Gn;
        //H
        public static final int H = 0;
        public static final int H0=0;
        public static final int H1=7;
        public static final int H2=59;
        public static final int H3=111;
        public static final int H4=12;
        public static final int H5;
        public static final int H6=0;
        public static final int H7=23;
        public static final int H8=5;
        public static final int H9=11;
        public static final int Ha;
        public static final int Hb=20;
        public static final int Hc=8;
        public static final int Hd = 3;
        public static final int He;
        public static final int Hf;
        public static final int Hg=23;
        public static final int Hh=24;
        public static final int Hi=6;
        public static final int Hj;
        public static final int Hk=15;
        public static final int Hl=67;
        public static final int Hm;
        public static final int Hn;
        //I
        public static final int I0=1;
        public static final int I1=8;
        public static final int I2=60;
        public static final int I3=112;
        public static final int I4=13;
        public static final int I5;
        public static final int I6=1;
        public static final int I8=6;
        public static final int Ia;
        public static final int Ib=21;
        public static final int Ic=9;
        public static final int Id = 4;
        public static final int Ie;
        public static final int If;
        public static final int Ig=24;
        public static final int Ii=7;
        public static final int Ij;
        public static final int Ik=16;
        public static final int Il=68;
        public static final int In;
        //J
        public static final int J0=2;
        public static final int J1=9;
        public static final int J2=61;
        public static final int J3=113;
        public static final int J4=14;
        public static final int J5;
        public static final int J6=2;
        public static final int J7=0;
        public static final int J8=7;
        public static final int J9 = 0;
        public static final int Ja;
        public static final int Jc=10;
        public static final int Jd = 5;
        public static final int Je;
        public static final int Jg=25;
        public static final int Jh=0;
        public static final int Ji=8;
        public static final int Jj;
        public static final int Jk=17;
        public static final int Jl=69;
        public static final int Jm;
        public static final int Jn;
        //K
        public static final int K = 0;
        public static final int K1=10;
        public static final int K2=62;
        public static final int K3=114;
        public static final int K4=15;
        public static final int K5;
        public static final int K6=3;
        public static final int K7=1;
        public static final int K8=8;
        public static final int K9 = 1;
        public static final int Ka;
        public static final int Kb=0;
        public static final int Kd = 6;
        public static final int Kf;
        public static final int Kg=26;
        public static final int Kh=1;
        public static final int Ki=9;
        public static final int Kj;
        public static final int Kk=18;
        public static final int Kl=70;
        public static final int Kn;
        //L
        public static final int L = 1;
        public static final int L0=0;
        public static final int L1=11;
        public static final int L2=63;
        public static final int L3=115;
        public static final int L4=16;
        public static final int L5;
        public static final int L6=4;
        public static final int L8=9;
        public static final int La;
        public static final int Lb=1;
        public static final int Lc=0;
        public static final int Ld = 7;
        public static final int Le;
        public static final int Lf;
        public static final int Lh=2;
        public static final int Li=10;
        public static final int Lj;
        public static final int Lk=19;
        public static final int Ll=71;
        public static final int Lm = 0;
        public static final int Ln;
        //M
        public static final int M = 2;
        public static final int M0=1;
        public static final int M1=12;
        public static final int M2=64;
        public static final int M3=116;
        public static final int M5;
        public static final int M6=5;
        public static final int M7=0;
        public static final int M8=10;
        public static final int M9 = 0;
        public static final int Ma;
        public static final int Mb=2;
        public static final int Mc=1;
        public static final int Md = 8;
        public static final int Me;
        public static final int Mf;
        public static final int Mg=0;
        public static final int Mi=11;
        public static final int Mj;
        public static final int Mk=20;
        public static final int Mm = 1;
        public static final int Mn=9;
        //N
        public static final int N = 3;
        public static final int N0=2;
        public static final int N1=13;
        public static final int N2=65;
        public static final int N3=117;
        public static final int N4=0;
        public static final int N5;
        public static final int N6=6;
        public static final int N7=1;
        public static final int N8=11;
        public static final int N9 = 1;
        public static final int Na;
        public static final int Nb=3;
        public static final int Ne;
        public static final int Nf;
        public static final int Ng=1;
        public static final int Nh=0;
        public static final int Ni=12;
        public static final int Nj;
        public static final int Nk=21;
        public static final int Nl;
        public static final int Nm = 2;
        public static final int Nn;
        //O
        public static final int O = 4;
        public static final int O0=3;
        public static final int O1=14;
        public static final int O2=66;
        public static final int O3=118;
        public static final int O4=1;
        public static final int O5;
        public static final int O7=2;
        public static final int O8=12;
        public static final int O9 = 2;
        public static final int Oa;
        public static final int Oc= 0;
        public static final int Od=0;
        public static final int Oe;
        public static final int Of;
        public static final int Og=2;
        public static final int Oh=1;
        public static final int Oi=13;
        public static final int Oj;
        public static final int Ok=22;
        public static final int Ol;
        public static final int On;
        //P
        public static final int P = 5;
        public static final int P1=15;
        public static final int P2=67;
        public static final int P3=119;
        public static final int P4=2;
        public static final int P6;
        public static final int P7=3;
        public static final int P8=13;
        public static final int P9 = 3;
        public static final int Pa;
        public static final int Pb=0;
        public static final int Pc=1;
        public static final int Pd=1;
        public static final int Pe;
        public static final int Pf;
        public static final int Pg=3;
        public static final int Ph=2;
        public static final int Pj;
        public static final int Pk=23;
        public static final int Pl;
        public static final int Pm = 0;
        public static final int Pn;
        //Q
        public static final int Q0=0;
        public static final int Q1=16;
        public static final int Q2=68;
        public static final int Q3=120;
        public static final int Q5=0;
        public static final int Q6;
        public static final int Q7=4;
        public static final int Q8=14;
        public static final int Q9 = 4;
        public static final int Qb=1;
        public static final int Qd=2;
        public static final int Qe;
        public static final int Qf;
        public static final int Qg=4;
        public static final int Qh=3;
        public static final int Qi=0;
        public static final int Qj;
        public static final int Qk=24;
        public static final int Ql;
        public static final int Qm = 1;
        public static final int Qn;
        //R
        public static final int R = 0;
        public static final int R0=1;
        public static final int R1=17;
        public static final int R2=69;
        public static final int R3=121;
        public static final int R4=0;
        public static final int R5=1;
        public static final int R6;
        public static final int R8=15;
        public static final int R9 = 5;
        public static final int Ra = 0;
        public static final int Rb=2;
        public static final int Rc=0;
        public static final int Rd=3;
        public static final int Re;
        public static final int Rf;
        public static final int Rg=5;
        public static final int Rh=4;
        public static final int Rj;
        public static final int Rk=25;
        public static final int Rl;
        public static final int Rm = 2;
        public static final int Rn;
        //S
        public static final int S = 1;
        public static final int S0=2;
        public static final int S1=18;
        public static final int S2=70;
        public static final int S3=122;
        public static final int S4=1;
        public static final int S5=2;
        public static final int S6;
        public static final int S7=0;
        public static final int S8=16;
        public static final int S9 = 6;
        public static final int Sa = 1;
        public static final int Sb=3;
        public static final int Sc=1;
        public static final int Sd=4;
        public static final int Sf;
        public static final int Sg=6;
        public static final int Sh=5;
        public static final int Si=0;
        public static final int Sk=26;
        public static final int Sl;
        public static final int Sm = 3;
        public static final int Sn;
        //T
        public static final int T0=3;
        public static final int T1=19;
        public static final int T2=71;
        public static final int T3=123;
        public static final int T4=2;
        public static final int T5=3;
        public static final int T6;
        public static final int T7=1;
        public static final int Tb=4;
        public static final int Tc=2;
        public static final int Td=5;
        public static final int Te = 0;
        public static final int Tf;
        public static final int Tg=7;
        public static final int Th=6;
        public static final int Ti=1;
        public static final int Tj;
        public static final int Tk=27;
        public static final int Tl;
        public static final int Tm = 4;
        public static final int Tn;
        //U
        public static final int U = 0;
        public static final int U1=20;
        public static final int U2=72;
        public static final int U3=124;
        public static final int U4=3;
        public static final int U5=4;
        public static final int U6;
        public static final int U7=2;
        public static final int U8=0;
        public static final int U9;
        public static final int Ua = 0;
        public static final int Ub=5;
        public static final int Ud=6;
        public static final int Ue = 1;
        public static final int Uf;
        public static final int Ug=8;
        public static final int Uh=7;
        public static final int Ui=2;
        public static final int Uj;
        public static final int Uk=28;
        public static final int Ul;
        public static final int Um = 5;
        public static final int Un;
        //V
        public static final int V = 1;
        public static final int V0=0;
        public static final int V1=21;
        public static final int V2=73;
        public static final int V3=125;
        public static final int V4=4;
        public static final int V5=5;
        public static final int V6;
        public static final int V7=3;
        public static final int V9;
        public static final int Va = 1;
        public static final int Vb=6;
        public static final int Vc=0;
        public static final int Vd=7;
        public static final int Vf;
        public static final int Vg=9;
        public static final int Vh=8;
        public static final int Vj;
        public static final int Vk=29;
        public static final int Vl;
        public static final int Vm = 6;
        public static final int Vn;
        //W
        public static final int W = 2;
        public static final int W0=1;
        public static final int W1=22;
        public static final int W2=74;
        public static final int W3=126;
        public static final int W4=5;
        public static final int W5=6;
        public static final int W6;
        public static final int W8=0;
        public static final int W9;
        public static final int Wa = 2;
        public static final int Wb=7;
        public static final int Wc=1;
        public static final int Wd=8;
        public static final int We = 0;
        public static final int Wf;
        public static final int Wh=9;
        public static final int Wi=0;
        public static final int Wj;
        public static final int Wk=30;
        public static final int Wl;
        public static final int Wm = 7;
        public static final int Wn;
        //X
        public static final int X = 3;
        public static final int X0=2;
        public static final int X1=23;
        public static final int X2=75;
        public static final int X4=6;
        public static final int X5=7;
        public static final int X6;
        public static final int X7=0;
        public static final int X8=1;
        public static final int X9;
        public static final int Xa = 3;
        public static final int Xb=8;
        public static final int Xc=2;
        public static final int Xd=9;
        public static final int Xe = 1;
        public static final int Xf;
        public static final int Xg=0;
        public static final int Xi=1;
        public static final int Xj;
        public static final int Xk=31;
        public static final int Xl;
        public static final int Xm = 8;
        public static final int Xn;
        //Y
        public static final int Y = 4;
        public static final int Y0=3;
        public static final int Y1=24;
        public static final int Y2=76;
        public static final int Y3=0;
        public static final int Y4=7;
        public static final int Y5=8;
        public static final int Y6;
        public static final int Y7=1;
        public static final int Y9;
        public static final int Yb=9;
        public static final int Yd=10;
        public static final int Yf;
        public static final int Yg=1;
        public static final int Yh=0;
        public static final int Yi=2;
        public static final int Yj;
        public static final int Yk=32;
        public static final int Yl;
        public static final int Ym = 9;
        public static final int Yn;
        //Z
        public static final int Z = 5;
        public static final int Z0=4;
        public static final int Z1=25;
        public static final int Z2=77;
        public static final int Z3=1;
        public static final int Z4=8;
        public static final int Z5=9;
        public static final int Z6;
        public static final int Z8=0;
        public static final int Z9;
        public static final int Za = 0;
        public static final int Zc= 0;
        public static final int Zd=11;
        public static final int Ze = 0;
        public static final int Zf;
        public static final int Zg=2;
        public static final int Zh=1;
        public static final int Zi=3;
        public static final int Zj;
        public static final int Zk=33;
        public static final int Zl;
        public static final int Zm = 10;
        public static final int Zn;
        //a
        public static final int a0=6;
        public static final int a1=5;
        public static final int a2=26;
        public static final int a3=78;
        public static final int a4=2;
        public static final int a5=9;
        public static final int a6=10;
        public static final int a7;
        public static final int a8=0;
        public static final int a9 = 1;
        public static final int aa;
        public static final int ab=1;
        public static final int ac=0;
        public static final int ad=1;
        public static final int ae=12;
        public static final int af = 1;
        public static final int ag;
        public static final int ah=3;
        public static final int ai=2;
        public static final int aj=4;
    }
    /**
     * IdGroup values are large positive ints, all well below Integer.MAX_VALUE (2147483647), so
     * int holds them without overflow. Their order does not follow their names, so code must not
     * assume the values are sorted or contiguous.
     */
    public final static class IdGroup {

        /**
         * The first row is contiguous: v to z are 2131886106 to 2131886110, one apart.
         */
        public static final int v = 2131886106;
        public static final int w = 2131886107;
        public static final int x = 2131886108;
        public static final int y = 2131886109;
        public static final int z = 2131886110;
        public static final int v0 = 2131886200;
        public static final int w0 = 2131886201;
        public static final int x0 = 2131886202;
        public static final int y0 = 2131886203;
        /**
         * z0 does not follow y0 by one: 2131886203 jumps to 2131886209.
         */
        public static final int z0 = 2131886209;
        public static final int v1=2131886229;
        public static final int w1=2131886230;
        /**
         * Within this row the values are out of name order. x1 (2131886246) is larger than both y1
         * (2131886238) and z1 (2131886239).
         */
        public static final int x1=2131886246;
        public static final int y1=2131886238;
        public static final int z1=2131886239;
        public static final int v2=2131886295;
        public static final int w2=2131886296;
        public static final int x2=2131886297;
        public static final int y2=2131886298;
        public static final int z2=2131886299;
        public static final int v3=2131886445;
        public static final int w3=2131886446;
        public static final int x3=2131886447;
        public static final int y3=2131886448;
        public static final int z3=2131886449;
        public static final int v4=2131886566;
        public static final int w4=2131886567;
        public static final int x4=2131886568;
        public static final int y4=2131886569;
        public static final int z4=2131886570;
        public static final int v5=2131886629;
        public static final int w5=2131886630;
        public static final int x5=2131886631;
        public static final int y5=2131886632;
        public static final int z5=2131886633;
        /**
         * Rows are not ascending either. The 6 row starts at 2131886833, above the 7 row's
         * 2131886732, and x6 jumps 62 past w6, from 2131886834 to 2131886896.
         */
        public static final int v6=2131886833;
        public static final int w6=2131886834;
        public static final int x6=2131886896;
        public static final int y6=2131886897;
        public static final int z6=2131886898;
        public static final int v7=2131886732;
        public static final int w7=2131886733;
        public static final int x7=2131886734;
        /**
         * y7 (2131886737) is larger than z7 (2131886735), and 2131886736 belongs to no member of
         * this row.
         */
        public static final int y7=2131886737;
        public static final int z7=2131886735;
        public static final int v8=2131886812;
        public static final int w8=2131886813;
        public static final int x8=2131886814;
        public static final int y8=2131886815;
        public static final int z8=2131886816;
        public static final int v9=2131886985;
        public static final int w9=2131886986;
        public static final int x9=2131886987;
        public static final int y9=2131886988;
        public static final int z9=2131886989;
        public static final int va=2131887205;
        public static final int wa=2131887206;
        public static final int xa=2131887207;
        public static final int ya=2131887208;
        public static final int za=2131887209;
        /**
         * This row starts at ub rather than v. It skips two after vb (2131887266 to 2131887269)
         * and eight after yb (2131887271 to 2131887279).
         */
        public static final int ub=2131887265;
        public static final int vb=2131887266;
        public static final int wb=2131887269;
        public static final int xb=2131887270;
        public static final int yb=2131887271;
        public static final int zb=2131887279;
        /**
         * F3 and G3 also exist in AttrIndices, as 109 and 110, so an unqualified use after static
         * imports of both classes is ambiguous. Refer to them as IdGroup.F3 and IdGroup.G3.
         */
        public static final int F3=2131886422;
        public static final int G3=2131886423;
    }
}
