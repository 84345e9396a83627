package app.resources2;

/**
 * Holds only static nested classes of int constants and no state. Each group below keeps its
 * values in its own band that does not overlap the others: AnimIds tops out at 2130772020,
 * DrawableIds starts at 2130837504, and AttrIds starts at 2130903054. So a value found in one
 * group never equals a value in another, save 2130904866, which AttrIds and AttributeIds both
 * hold. A new value must stay inside its group's band to keep that true.
 */
public final class ResourceIds {
    /**
     * Spans 2130771968 to 2130772020, a width of 52. It is not a dense run: 2130771980 to
     * 2130771983 and 2130771996 to 2130771997 are absent. Code must not walk this range by adding
     * one and expect every step to be a member.
     */
    public static final class AnimIds {
        /**
         * Every field initialised with a literal like this one is a compile-time constant. Java
         * copies its value into each class that reads it when that class is compiled. Changing a
         * value here therefore takes effect elsewhere only after those callers are recompiled, and
         * reading it never triggers initialisation of the holder class.
         */
        public static final int ID_2130772000 = 2130772000;
        public static final int ID_2130772001 = 2130772001;
        public static final int ID_2130772018 = 2130772018;
        public static final int ID_2130772019 = 2130772019;
        public static final int ID_2130772020 = 2130772020;
        /**
         * Declaration order does not follow numeric order: the lowest value of this group sits
         * below 2130772020. No initializer refers to another field, so reordering lines changes
         * nothing.
         */
        public static final int ID_2130771968 = 2130771968;
        public static final int ID_2130771969 = 2130771969;
        public static final int ID_2130771970 = 2130771970;
        public static final int ID_2130771971 = 2130771971;
        public static final int ID_2130771972 = 2130771972;
        public static final int ID_2130771973 = 2130771973;
        public static final int ID_2130771974 = 2130771974;
        public static final int ID_2130771975 = 2130771975;
        public static final int ID_2130771976 = 2130771976;
        public static final int ID_2130771977 = 2130771977;
        public static final int ID_2130771978 = 2130771978;
        public static final int ID_2130771979 = 2130771979;
        public static final int ID_2130771984 = 2130771984;
        public static final int ID_2130771985 = 2130771985;
        public static final int ID_2130771986 = 2130771986;
        public static final int ID_2130771987 = 2130771987;
        public static final int ID_2130771988 = 2130771988;
        public static final int ID_2130771989 = 2130771989;
        public static final int ID_2130771990 = 2130771990;
        public static final int ID_2130771991 = 2130771991;
        public static final int ID_2130771992 = 2130771992;
        public static final int ID_2130771993 = 2130771993;
        public static final int ID_2130771994 = 2130771994;
        public static final int ID_2130771995 = 2130771995;
        public static final int ID_2130771998 = 2130771998;
        public static final int ID_2130771999 = 2130771999;

	
	/**
	 * This block starts at 2131361792 = 32522 × 65536, the block after MenuIds. The values are not
	 * contiguous: g = 2131361798 is followed by h = 2131361806.
	 */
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
     * Fourteen values from 2130837504 to 2130837537. There are gaps at 2130837507 through
     * 2130837524 (18 values) and at 2130837529 through 2130837530. The lowest is 65484 above the
     * top of AnimIds (2130837504 - 2130772020).
     */
    public static final class DrawableIds {
        public static final int ID_2130837504 = 2130837504;
        public static final int ID_2130837505 = 2130837505;
        public static final int ID_2130837506 = 2130837506;
        public static final int ID_2130837525 = 2130837525;
        public static final int ID_2130837526 = 2130837526;
        public static final int ID_2130837527 = 2130837527;
        public static final int ID_2130837528 = 2130837528;
        public static final int ID_2130837531 = 2130837531;
        public static final int ID_2130837532 = 2130837532;
        public static final int ID_2130837533 = 2130837533;
        public static final int ID_2130837534 = 2130837534;
        public static final int ID_2130837535 = 2130837535;
        public static final int ID_2130837536 = 2130837536;
        public static final int ID_2130837537 = 2130837537;
    }

    /**
     * Values run from 2130903054 to 2130904908. The lowest is 65517 above the top of DrawableIds
     * (2130903054 - 2130837537). The fields are laid out in rows of fifteen rather than sorted, so
     * a numeric neighbour may sit many lines away. Searching by the number in the name is the
     * dependable way to find one.
     */
    public static final class AttrIds {
        public static final int ID_2130903081 = 2130903081;
        public static final int ID_2130903237 = 2130903237;
        public static final int ID_2130903318 = 2130903318;
        public static final int ID_2130903408 = 2130903408;
        public static final int ID_2130903512 = 2130903512;
        public static final int ID_2130903657 = 2130903657;
        public static final int ID_2130903798 = 2130903798;
        public static final int ID_2130903907 = 2130903907;
        public static final int ID_2130904099 = 2130904099;
        public static final int ID_2130904295 = 2130904295;
        public static final int ID_2130904393 = 2130904393;
        public static final int ID_2130904593 = 2130904593;
        public static final int ID_2130904669 = 2130904669;
        public static final int ID_2130904771 = 2130904771;
        public static final int ID_2130904843 = 2130904843;
        public static final int ID_2130903082 = 2130903082;
        public static final int ID_2130903238 = 2130903238;
        public static final int ID_2130903320 = 2130903320;
        public static final int ID_2130903412 = 2130903412;
        public static final int ID_2130903513 = 2130903513;
        public static final int ID_2130903658 = 2130903658;
        public static final int ID_2130903800 = 2130903800;
        public static final int ID_2130903908 = 2130903908;
        public static final int ID_2130904100 = 2130904100;
        public static final int ID_2130904296 = 2130904296;
        public static final int ID_2130904394 = 2130904394;
        public static final int ID_2130904594 = 2130904594;
        public static final int ID_2130904670 = 2130904670;
        public static final int ID_2130904772 = 2130904772;
        public static final int ID_2130904848 = 2130904848;
        public static final int ID_2130903084 = 2130903084;
        public static final int ID_2130903240 = 2130903240;
        public static final int ID_2130903321 = 2130903321;
        public static final int ID_2130903421 = 2130903421;
        public static final int ID_2130903514 = 2130903514;
        public static final int ID_2130903660 = 2130903660;
        public static final int ID_2130903802 = 2130903802;
        public static final int ID_2130903915 = 2130903915;
        public static final int ID_2130904101 = 2130904101;
        public static final int ID_2130904297 = 2130904297;
        public static final int ID_2130904395 = 2130904395;
        public static final int ID_2130904601 = 2130904601;
        public static final int ID_2130904671 = 2130904671;
        public static final int ID_2130904775 = 2130904775;
        public static final int ID_2130904850 = 2130904850;
        public static final int ID_2130903085 = 2130903085;
        public static final int ID_2130903243 = 2130903243;
        public static final int ID_2130903324 = 2130903324;
        public static final int ID_2130903423 = 2130903423;
        public static final int ID_2130903515 = 2130903515;
        public static final int ID_2130903661 = 2130903661;
        public static final int ID_2130903803 = 2130903803;
        public static final int ID_2130903919 = 2130903919;
        public static final int ID_2130904102 = 2130904102;
        public static final int ID_2130904298 = 2130904298;
        public static final int ID_2130904396 = 2130904396;
        public static final int ID_2130904602 = 2130904602;
        public static final int ID_2130904672 = 2130904672;
        public static final int ID_2130904776 = 2130904776;
        public static final int ID_2130904851 = 2130904851;
        public static final int ID_2130903086 = 2130903086;
        public static final int ID_2130903244 = 2130903244;
        public static final int ID_2130903325 = 2130903325;
        public static final int ID_2130903427 = 2130903427;
        public static final int ID_2130903516 = 2130903516;
        public static final int ID_2130903665 = 2130903665;
        public static final int ID_2130903807 = 2130903807;
        public static final int ID_2130903921 = 2130903921;
        public static final int ID_2130904103 = 2130904103;
        public static final int ID_2130904299 = 2130904299;
        public static final int ID_2130904397 = 2130904397;
        public static final int ID_2130904605 = 2130904605;
        public static final int ID_2130904673 = 2130904673;
        public static final int ID_2130904777 = 2130904777;
        public static final int ID_2130904860 = 2130904860;
        public static final int ID_2130903087 = 2130903087;
        public static final int ID_2130903245 = 2130903245;
        public static final int ID_2130903329 = 2130903329;
        public static final int ID_2130903428 = 2130903428;
        public static final int ID_2130903517 = 2130903517;
        public static final int ID_2130903666 = 2130903666;
        public static final int ID_2130903808 = 2130903808;
        public static final int ID_2130903924 = 2130903924;
        public static final int ID_2130904104 = 2130904104;
        public static final int ID_2130904302 = 2130904302;
        public static final int ID_2130904398 = 2130904398;
        public static final int ID_2130904606 = 2130904606;
        public static final int ID_2130904674 = 2130904674;
        public static final int ID_2130904778 = 2130904778;
        public static final int ID_2130904865 = 2130904865;
        public static final int ID_2130903088 = 2130903088;
        public static final int ID_2130903247 = 2130903247;
        public static final int ID_2130903330 = 2130903330;
        public static final int ID_2130903430 = 2130903430;
        public static final int ID_2130903518 = 2130903518;
        public static final int ID_2130903668 = 2130903668;
        public static final int ID_2130903810 = 2130903810;
        public static final int ID_2130903926 = 2130903926;
        public static final int ID_2130904105 = 2130904105;
        public static final int ID_2130904303 = 2130904303;
        public static final int ID_2130904399 = 2130904399;
        public static final int ID_2130904607 = 2130904607;
        public static final int ID_2130904675 = 2130904675;
        public static final int ID_2130904779 = 2130904779;
        // assigned in the class's static initializer
        public static final int LATE_BOUND_ID;
        public static final int ID_2130903089 = 2130903089;
        public static final int ID_2130903248 = 2130903248;
        public static final int ID_2130903333 = 2130903333;
        public static final int ID_2130903434 = 2130903434;
        public static final int ID_2130903519 = 2130903519;
        public static final int ID_2130903669 = 2130903669;
        public static final int ID_2130903811 = 2130903811;
        public static final int ID_2130903927 = 2130903927;
        public static final int ID_2130904106 = 2130904106;
        public static final int ID_2130904304 = 2130904304;
        public static final int ID_2130904400 = 2130904400;
        public static final int ID_2130904610 = 2130904610;
        public static final int ID_2130904676 = 2130904676;
        public static final int ID_2130904780 = 2130904780;
        public static final int ID_2130904871 = 2130904871;
        public static final int ID_2130903090 = 2130903090;
        public static final int ID_2130903249 = 2130903249;
        public static final int ID_2130903334 = 2130903334;
        public static final int ID_2130903435 = 2130903435;
        public static final int ID_2130903534 = 2130903534;
        public static final int ID_2130903670 = 2130903670;
        public static final int ID_2130903812 = 2130903812;
        public static final int ID_2130903928 = 2130903928;
        public static final int ID_2130904107 = 2130904107;
        public static final int ID_2130904305 = 2130904305;
        public static final int ID_2130904401 = 2130904401;
        public static final int ID_2130904611 = 2130904611;
        public static final int ID_2130904677 = 2130904677;
        public static final int ID_2130904785 = 2130904785;
        public static final int ID_2130904873 = 2130904873;
        public static final int ID_2130903098 = 2130903098;
        public static final int ID_2130903250 = 2130903250;
        public static final int ID_2130903335 = 2130903335;
        public static final int ID_2130903445 = 2130903445;
        public static final int ID_2130903556 = 2130903556;
        public static final int ID_2130903671 = 2130903671;
        public static final int ID_2130903813 = 2130903813;
        public static final int ID_2130903929 = 2130903929;
        public static final int ID_2130904108 = 2130904108;
        public static final int ID_2130904306 = 2130904306;
        public static final int ID_2130904402 = 2130904402;
        public static final int ID_2130904612 = 2130904612;
        public static final int ID_2130904678 = 2130904678;
        public static final int ID_2130904786 = 2130904786;
        public static final int ID_2130904876 = 2130904876;
        public static final int ID_2130903099 = 2130903099;
        public static final int ID_2130903252 = 2130903252;
        public static final int ID_2130903336 = 2130903336;
        public static final int ID_2130903452 = 2130903452;
        public static final int ID_2130903557 = 2130903557;
        public static final int ID_2130903672 = 2130903672;
        public static final int ID_2130903814 = 2130903814;
        public static final int ID_2130903930 = 2130903930;
        public static final int ID_2130904109 = 2130904109;
        public static final int ID_2130904307 = 2130904307;
        public static final int ID_2130904403 = 2130904403;
        public static final int ID_2130904613 = 2130904613;
        public static final int ID_2130904679 = 2130904679;
        public static final int ID_2130904788 = 2130904788;
        public static final int ID_2130904877 = 2130904877;
        public static final int ID_2130903100 = 2130903100;
        public static final int ID_2130903254 = 2130903254;
        public static final int ID_2130903337 = 2130903337;
        public static final int ID_2130903463 = 2130903463;
        public static final int ID_2130903558 = 2130903558;
        public static final int ID_2130903673 = 2130903673;
        public static final int ID_2130903816 = 2130903816;
        public static final int ID_2130903977 = 2130903977;
        public static final int ID_2130904110 = 2130904110;
        public static final int ID_2130904308 = 2130904308;
        public static final int ID_2130904404 = 2130904404;
        public static final int ID_2130904614 = 2130904614;
        public static final int ID_2130904682 = 2130904682;
        public static final int ID_2130904791 = 2130904791;
        public static final int ID_2130904878 = 2130904878;
        public static final int ID_2130903101 = 2130903101;
        public static final int ID_2130903255 = 2130903255;
        public static final int ID_2130903338 = 2130903338;
        public static final int ID_2130903464 = 2130903464;
        public static final int ID_2130903559 = 2130903559;
        public static final int ID_2130903674 = 2130903674;
        public static final int ID_2130903817 = 2130903817;
        public static final int ID_2130903990 = 2130903990;
        public static final int ID_2130904111 = 2130904111;
        public static final int ID_2130904309 = 2130904309;
        public static final int ID_2130904405 = 2130904405;
        public static final int ID_2130904615 = 2130904615;
        public static final int ID_2130904683 = 2130904683;
        public static final int ID_2130904792 = 2130904792;
        public static final int ID_2130904880 = 2130904880;
        public static final int ID_2130903104 = 2130903104;
        public static final int ID_2130903256 = 2130903256;
        public static final int ID_2130903339 = 2130903339;
        public static final int ID_2130903465 = 2130903465;
        public static final int ID_2130903562 = 2130903562;
        public static final int ID_2130903676 = 2130903676;
        public static final int ID_2130903818 = 2130903818;
        public static final int ID_2130903991 = 2130903991;
        public static final int ID_2130904112 = 2130904112;
        public static final int ID_2130904322 = 2130904322;
        public static final int ID_2130904406 = 2130904406;
        public static final int ID_2130904618 = 2130904618;
        public static final int ID_2130904684 = 2130904684;
        public static final int ID_2130904793 = 2130904793;
        public static final int ID_2130904888 = 2130904888;
        public static final int ID_2130903105 = 2130903105;
        public static final int ID_2130903257 = 2130903257;
        public static final int ID_2130903340 = 2130903340;
        public static final int ID_2130903466 = 2130903466;
        public static final int ID_2130903570 = 2130903570;
        public static final int ID_2130903680 = 2130903680;
        public static final int ID_2130903819 = 2130903819;
        public static final int ID_2130904000 = 2130904000;
        public static final int ID_2130904141 = 2130904141;
        public static final int ID_2130904323 = 2130904323;
        public static final int ID_2130904407 = 2130904407;
        public static final int ID_2130904619 = 2130904619;
        public static final int ID_2130904685 = 2130904685;
        public static final int ID_2130904794 = 2130904794;
        public static final int ID_2130904896 = 2130904896;
        public static final int ID_2130903106 = 2130903106;
        public static final int ID_2130903258 = 2130903258;
        public static final int ID_2130903341 = 2130903341;
        public static final int ID_2130903467 = 2130903467;
        public static final int ID_2130903571 = 2130903571;
        public static final int ID_2130903684 = 2130903684;
        public static final int ID_2130903820 = 2130903820;
        public static final int ID_2130904001 = 2130904001;
        public static final int ID_2130904143 = 2130904143;
        public static final int ID_2130904324 = 2130904324;
        public static final int ID_2130904408 = 2130904408;
        public static final int ID_2130904621 = 2130904621;
        public static final int ID_2130904686 = 2130904686;
        public static final int ID_2130904795 = 2130904795;
        public static final int ID_2130904897 = 2130904897;
        public static final int ID_2130903113 = 2130903113;
        public static final int ID_2130903259 = 2130903259;
        public static final int ID_2130903342 = 2130903342;
        public static final int ID_2130903468 = 2130903468;
        public static final int ID_2130903572 = 2130903572;
        public static final int ID_2130903687 = 2130903687;
        public static final int ID_2130903821 = 2130903821;
        public static final int ID_2130904034 = 2130904034;
        public static final int ID_2130904144 = 2130904144;
        public static final int ID_2130904339 = 2130904339;
        public static final int ID_2130904409 = 2130904409;
        public static final int ID_2130904622 = 2130904622;
        public static final int ID_2130904694 = 2130904694;
        public static final int ID_2130904796 = 2130904796;
        public static final int ID_2130904898 = 2130904898;
        public static final int ID_2130903115 = 2130903115;
        public static final int ID_2130903260 = 2130903260;
        public static final int ID_2130903343 = 2130903343;
        public static final int ID_2130903469 = 2130903469;
        public static final int ID_2130903574 = 2130903574;
        public static final int ID_2130903688 = 2130903688;
        public static final int ID_2130903823 = 2130903823;
        public static final int ID_2130904036 = 2130904036;
        public static final int ID_2130904145 = 2130904145;
        public static final int ID_2130904340 = 2130904340;
        public static final int ID_2130904414 = 2130904414;
        public static final int ID_2130904623 = 2130904623;
        public static final int ID_2130904695 = 2130904695;
        public static final int ID_2130904797 = 2130904797;
        public static final int ID_2130904899 = 2130904899;
        public static final int ID_2130903118 = 2130903118;
        public static final int ID_2130903261 = 2130903261;
        public static final int ID_2130903344 = 2130903344;
        public static final int ID_2130903470 = 2130903470;
        public static final int ID_2130903575 = 2130903575;
        public static final int ID_2130903689 = 2130903689;
        public static final int ID_2130903824 = 2130903824;
        public static final int ID_2130904038 = 2130904038;
        public static final int ID_2130904146 = 2130904146;
        public static final int ID_2130904341 = 2130904341;
        public static final int ID_2130904415 = 2130904415;
        public static final int ID_2130904624 = 2130904624;
        public static final int ID_2130904696 = 2130904696;
        public static final int ID_2130904799 = 2130904799;
        public static final int ID_2130904900 = 2130904900;
        public static final int ID_2130903119 = 2130903119;
        public static final int ID_2130903262 = 2130903262;
        public static final int ID_2130903345 = 2130903345;
        public static final int ID_2130903471 = 2130903471;
        public static final int ID_2130903580 = 2130903580;
        public static final int ID_2130903690 = 2130903690;
        public static final int ID_2130903825 = 2130903825;
        public static final int ID_2130904039 = 2130904039;
        public static final int ID_2130904147 = 2130904147;
        public static final int ID_2130904342 = 2130904342;
        public static final int ID_2130904429 = 2130904429;
        public static final int ID_2130904628 = 2130904628;
        public static final int ID_2130904700 = 2130904700;
        public static final int ID_2130904800 = 2130904800;
        public static final int ID_2130904901 = 2130904901;
        public static final int ID_2130903123 = 2130903123;
        public static final int ID_2130903263 = 2130903263;
        public static final int ID_2130903346 = 2130903346;
        public static final int ID_2130903473 = 2130903473;
        public static final int ID_2130903583 = 2130903583;
        public static final int ID_2130903691 = 2130903691;
        public static final int ID_2130903828 = 2130903828;
        public static final int ID_2130904043 = 2130904043;
        public static final int ID_2130904148 = 2130904148;
        public static final int ID_2130904343 = 2130904343;
        public static final int ID_2130904431 = 2130904431;
        public static final int ID_2130904629 = 2130904629;
        public static final int ID_2130904701 = 2130904701;
        public static final int ID_2130904802 = 2130904802;
        public static final int ID_2130904902 = 2130904902;
        public static final int ID_2130903126 = 2130903126;
        public static final int ID_2130903264 = 2130903264;
        public static final int ID_2130903347 = 2130903347;
        public static final int ID_2130903474 = 2130903474;
        public static final int ID_2130903586 = 2130903586;
        public static final int ID_2130903692 = 2130903692;
        public static final int ID_2130903842 = 2130903842;
        public static final int ID_2130904044 = 2130904044;
        public static final int ID_2130904149 = 2130904149;
        public static final int ID_2130904344 = 2130904344;
        public static final int ID_2130904443 = 2130904443;
        public static final int ID_2130904634 = 2130904634;
        public static final int ID_2130904705 = 2130904705;
        public static final int ID_2130904805 = 2130904805;
        public static final int ID_2130904903 = 2130904903;
        public static final int ID_2130903127 = 2130903127;
        public static final int ID_2130903267 = 2130903267;
        public static final int ID_2130903348 = 2130903348;
        public static final int ID_2130903476 = 2130903476;
        public static final int ID_2130903606 = 2130903606;
        public static final int ID_2130903694 = 2130903694;
        public static final int ID_2130903850 = 2130903850;
        public static final int ID_2130904045 = 2130904045;
        public static final int ID_2130904150 = 2130904150;
        public static final int ID_2130904345 = 2130904345;
        public static final int ID_2130904444 = 2130904444;
        public static final int ID_2130904635 = 2130904635;
        public static final int ID_2130904706 = 2130904706;
        public static final int ID_2130904806 = 2130904806;
        public static final int ID_2130904904 = 2130904904;
        public static final int ID_2130903128 = 2130903128;
        public static final int ID_2130903268 = 2130903268;
        public static final int ID_2130903349 = 2130903349;
        public static final int ID_2130903477 = 2130903477;
        public static final int ID_2130903609 = 2130903609;
        public static final int ID_2130903695 = 2130903695;
        public static final int ID_2130903856 = 2130903856;
        public static final int ID_2130904046 = 2130904046;
        public static final int ID_2130904152 = 2130904152;
        public static final int ID_2130904346 = 2130904346;
        public static final int ID_2130904445 = 2130904445;
        public static final int ID_2130904637 = 2130904637;
        public static final int ID_2130904707 = 2130904707;
        public static final int ID_2130904807 = 2130904807;
        public static final int ID_2130904905 = 2130904905;
        public static final int ID_2130903129 = 2130903129;
        public static final int ID_2130903269 = 2130903269;
        public static final int ID_2130903350 = 2130903350;
        public static final int ID_2130903479 = 2130903479;
        public static final int ID_2130903612 = 2130903612;
        public static final int ID_2130903696 = 2130903696;
        public static final int ID_2130903859 = 2130903859;
        public static final int ID_2130904047 = 2130904047;
        public static final int ID_2130904154 = 2130904154;
        public static final int ID_2130904347 = 2130904347;
        public static final int ID_2130904451 = 2130904451;
        public static final int ID_2130904638 = 2130904638;
        public static final int ID_2130904708 = 2130904708;
        public static final int ID_2130904809 = 2130904809;
        public static final int ID_2130904906 = 2130904906;
        public static final int ID_2130903130 = 2130903130;
        public static final int ID_2130903270 = 2130903270;
        public static final int ID_2130903351 = 2130903351;
        public static final int ID_2130903481 = 2130903481;
        public static final int ID_2130903613 = 2130903613;
        public static final int ID_2130903697 = 2130903697;
        public static final int ID_2130903867 = 2130903867;
        public static final int ID_2130904048 = 2130904048;
        public static final int ID_2130904155 = 2130904155;
        public static final int ID_2130904348 = 2130904348;
        public static final int ID_2130904452 = 2130904452;
        public static final int ID_2130904639 = 2130904639;
        public static final int ID_2130904709 = 2130904709;
        public static final int ID_2130904810 = 2130904810;
        public static final int ID_2130904907 = 2130904907;
        /**
         * Although it appears near the end, this is the smallest value in AttrIds. It marks the
         * real lower edge of the band, 2130903054, not the first line of the class.
         */
        public static final int ID_2130903054 = 2130903054;
        public static final int ID_2130903150 = 2130903150;
        public static final int ID_2130903271 = 2130903271;
        public static final int ID_2130903352 = 2130903352;
        public static final int ID_2130903484 = 2130903484;
        public static final int ID_2130903614 = 2130903614;
        public static final int ID_2130903698 = 2130903698;
        public static final int ID_2130903870 = 2130903870;
        public static final int ID_2130904049 = 2130904049;
        public static final int ID_2130904156 = 2130904156;
        public static final int ID_2130904349 = 2130904349;
        public static final int ID_2130904454 = 2130904454;
        public static final int ID_2130904640 = 2130904640;
        public static final int ID_2130904710 = 2130904710;
        public static final int ID_2130904811 = 2130904811;
        /**
         * This is the largest value in AttrIds and in the whole file. The int ceiling 2147483647
         * leaves 16578739 above it (2147483647 - 2130904908). A literal beyond that ceiling would
         * not compile as an int field.
         */
        public static final int ID_2130904908 = 2130904908;
        public static final int ID_2130903055 = 2130903055;
        public static final int ID_2130903151 = 2130903151;
        public static final int ID_2130903272 = 2130903272;
        public static final int ID_2130903353 = 2130903353;
        public static final int ID_2130903485 = 2130903485;
        public static final int ID_2130903615 = 2130903615;
        public static final int ID_2130903700 = 2130903700;
        public static final int ID_2130903873 = 2130903873;
        public static final int ID_2130904050 = 2130904050;
        public static final int ID_2130904157 = 2130904157;
        public static final int ID_2130904360 = 2130904360;
        public static final int ID_2130904455 = 2130904455;
        public static final int ID_2130904641 = 2130904641;
        public static final int ID_2130904717 = 2130904717;
        public static final int ID_2130904812 = 2130904812;
        public static final int ID_2130903056 = 2130903056;
        public static final int ID_2130903152 = 2130903152;
        public static final int ID_2130903273 = 2130903273;
        public static final int ID_2130903369 = 2130903369;
        public static final int ID_2130903486 = 2130903486;
        public static final int ID_2130903618 = 2130903618;
        public static final int ID_2130903719 = 2130903719;
        public static final int ID_2130903874 = 2130903874;
        public static final int ID_2130904051 = 2130904051;
        public static final int ID_2130904158 = 2130904158;
        public static final int ID_2130904361 = 2130904361;
        public static final int ID_2130904456 = 2130904456;
        public static final int ID_2130904642 = 2130904642;
        public static final int ID_2130904718 = 2130904718;
        public static final int ID_2130904814 = 2130904814;
        public static final int ID_2130903057 = 2130903057;
        public static final int ID_2130903153 = 2130903153;
        public static final int ID_2130903275 = 2130903275;
        public static final int ID_2130903370 = 2130903370;
        public static final int ID_2130903487 = 2130903487;
        public static final int ID_2130903619 = 2130903619;
        public static final int ID_2130903741 = 2130903741;
        public static final int ID_2130903875 = 2130903875;
        public static final int ID_2130904052 = 2130904052;
        public static final int ID_2130904159 = 2130904159;
        public static final int ID_2130904362 = 2130904362;
        public static final int ID_2130904457 = 2130904457;
        public static final int ID_2130904643 = 2130904643;
        public static final int ID_2130904719 = 2130904719;
        public static final int ID_2130904815 = 2130904815;
        public static final int ID_2130903058 = 2130903058;
        public static final int ID_2130903154 = 2130903154;
        public static final int ID_2130903278 = 2130903278;
        public static final int ID_2130903371 = 2130903371;
        public static final int ID_2130903488 = 2130903488;
        public static final int ID_2130903620 = 2130903620;
        public static final int ID_2130903742 = 2130903742;
        public static final int ID_2130903876 = 2130903876;
        public static final int ID_2130904053 = 2130904053;
        public static final int ID_2130904162 = 2130904162;
        public static final int ID_2130904363 = 2130904363;
        public static final int ID_2130904465 = 2130904465;
        public static final int ID_2130904645 = 2130904645;
        public static final int ID_2130904720 = 2130904720;
        public static final int ID_2130904820 = 2130904820;
        public static final int ID_2130903059 = 2130903059;
        public static final int ID_2130903155 = 2130903155;
        public static final int ID_2130903280 = 2130903280;
        public static final int ID_2130903372 = 2130903372;
        public static final int ID_2130903489 = 2130903489;
        public static final int ID_2130903623 = 2130903623;
        public static final int ID_2130903743 = 2130903743;
        public static final int ID_2130903877 = 2130903877;
        public static final int ID_2130904054 = 2130904054;
        public static final int ID_2130904163 = 2130904163;
        public static final int ID_2130904364 = 2130904364;
        public static final int ID_2130904469 = 2130904469;
        public static final int ID_2130904646 = 2130904646;
        public static final int ID_2130904721 = 2130904721;
        public static final int ID_2130904821 = 2130904821;
        public static final int ID_2130903060 = 2130903060;
        public static final int ID_2130903156 = 2130903156;
        public static final int ID_2130903281 = 2130903281;
        public static final int ID_2130903373 = 2130903373;
        public static final int ID_2130903492 = 2130903492;
        public static final int ID_2130903626 = 2130903626;
        public static final int ID_2130903744 = 2130903744;

        static {
            // LATE_BOUND_ID takes the last place of its row, between 2130904865 and 2130904871: the
            // same attribute as AttributeIds.Gd.
            LATE_BOUND_ID = 2130904866;
        }
    }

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

  /** Constant holder for generated resource identifiers. */
  public static final class IdValues {
    /**
     * Each field name spells its own value in uppercase hex, so ID_7F06000A holds 0x7f06000a. If a
     * value is changed without renaming the field, or a field is renamed without changing its
     * value, the name no longer tells the reader the number it carries.
     */
    public static final int ID_7F060000 = 0x7f060000;
    public static final int ID_7F060001 = 0x7f060001;
    public static final int ID_7F060002 = 0x7f060002;
    public static final int ID_7F060003 = 0x7f060003;
    public static final int ID_7F060004 = 0x7f060004;
    public static final int ID_7F060005 = 0x7f060005;
    public static final int ID_7F060006 = 0x7f060006;
    public static final int ID_7F060007 = 0x7f060007;
    public static final int ID_7F060008 = 0x7f060008;
    public static final int ID_7F060009 = 0x7f060009;
    public static final int ID_7F06000A = 0x7f06000a;
    public static final int ID_7F06000B = 0x7f06000b;
    public static final int ID_7F06000C = 0x7f06000c;
    public static final int ID_7F06000D = 0x7f06000d;
    public static final int ID_7F06000E = 0x7f06000e;
    public static final int ID_7F06000F = 0x7f06000f;
    public static final int ID_7F060010 = 0x7f060010;
    public static final int ID_7F060011 = 0x7f060011;
    public static final int ID_7F060012 = 0x7f060012;
    public static final int ID_7F060013 = 0x7f060013;
    public static final int ID_7F060014 = 0x7f060014;
    public static final int ID_7F060015 = 0x7f060015;
    public static final int ID_7F060016 = 0x7f060016;
    public static final int ID_7F060017 = 0x7f060017;
    public static final int ID_7F060018 = 0x7f060018;
    public static final int ID_7F060019 = 0x7f060019;
    public static final int ID_7F06001A = 0x7f06001a;
    public static final int ID_7F06001B = 0x7f06001b;
    public static final int ID_7F06001C = 0x7f06001c;
    public static final int ID_7F06001D = 0x7f06001d;
    public static final int ID_7F06001E = 0x7f06001e;
    public static final int ID_7F06001F = 0x7f06001f;
    public static final int ID_7F060020 = 0x7f060020;
    public static final int ID_7F060021 = 0x7f060021;
    public static final int ID_7F060022 = 0x7f060022;
    public static final int ID_7F060023 = 0x7f060023;
    public static final int ID_7F060024 = 0x7f060024;
    public static final int ID_7F060025 = 0x7f060025;
    public static final int ID_7F060026 = 0x7f060026;
    public static final int ID_7F060027 = 0x7f060027;
    public static final int ID_7F060028 = 0x7f060028;
    public static final int ID_7F060029 = 0x7f060029;
    public static final int ID_7F06002A = 0x7f06002a;
    public static final int ID_7F06002B = 0x7f06002b;
    public static final int ID_7F06002C = 0x7f06002c;
    public static final int ID_7F06002D = 0x7f06002d;
    public static final int ID_7F06002E = 0x7f06002e;
    public static final int ID_7F06002F = 0x7f06002f;
    public static final int ID_7F060030 = 0x7f060030;
    public static final int ID_7F060031 = 0x7f060031;
    public static final int ID_7F060032 = 0x7f060032;
    public static final int ID_7F060033 = 0x7f060033;
    public static final int ID_7F060034 = 0x7f060034;
    public static final int ID_7F060035 = 0x7f060035;
    public static final int ID_7F060036 = 0x7f060036;
    public static final int ID_7F060037 = 0x7f060037;
    public static final int ID_7F060038 = 0x7f060038;
    public static final int ID_7F060039 = 0x7f060039;
    public static final int ID_7F06003A = 0x7f06003a;
    /**
     * The listing steps from 0x7f06003a to 0x7f06003e. No field in this file holds 0x7f06003b
     * through 0x7f06003d, and the gaps further down are left open in the same way.
     */
    public static final int ID_7F06003E = 0x7f06003e;
    public static final int ID_7F06003F = 0x7f06003f;
    public static final int ID_7F060040 = 0x7f060040;
    public static final int ID_7F060041 = 0x7f060041;
    public static final int ID_7F060042 = 0x7f060042;
    public static final int ID_7F060043 = 0x7f060043;
    public static final int ID_7F060044 = 0x7f060044;
    public static final int ID_7F060045 = 0x7f060045;
    public static final int ID_7F060046 = 0x7f060046;
    public static final int ID_7F060047 = 0x7f060047;
    public static final int ID_7F060048 = 0x7f060048;
    public static final int ID_7F060049 = 0x7f060049;
    public static final int ID_7F06004A = 0x7f06004a;
    public static final int ID_7F06004B = 0x7f06004b;
    public static final int ID_7F06004C = 0x7f06004c;
    public static final int ID_7F06004D = 0x7f06004d;
    public static final int ID_7F06004E = 0x7f06004e;
    public static final int ID_7F06004F = 0x7f06004f;
    public static final int ID_7F060050 = 0x7f060050;
    public static final int ID_7F060054 = 0x7f060054;
    public static final int ID_7F06005C = 0x7f06005c;
    public static final int ID_7F06005D = 0x7f06005d;
    public static final int ID_7F06005E = 0x7f06005e;
    public static final int ID_7F060064 = 0x7f060064;
    public static final int ID_7F060065 = 0x7f060065;
    public static final int ID_7F060066 = 0x7f060066;
    public static final int ID_7F060067 = 0x7f060067;
    public static final int ID_7F060068 = 0x7f060068;
    public static final int ID_7F060069 = 0x7f060069;
    public static final int ID_7F06006A = 0x7f06006a;
    public static final int ID_7F06006C = 0x7f06006c;
    public static final int ID_7F06006D = 0x7f06006d;
    public static final int ID_7F06006E = 0x7f06006e;
    public static final int ID_7F06006F = 0x7f06006f;
    public static final int ID_7F060070 = 0x7f060070;
    public static final int ID_7F060071 = 0x7f060071;
    public static final int ID_7F060072 = 0x7f060072;
    public static final int ID_7F060073 = 0x7f060073;
    public static final int ID_7F060074 = 0x7f060074;
    public static final int ID_7F060076 = 0x7f060076;
    public static final int ID_7F060077 = 0x7f060077;
    public static final int ID_7F060078 = 0x7f060078;
    public static final int ID_7F060079 = 0x7f060079;
    public static final int ID_7F06007A = 0x7f06007a;
    public static final int ID_7F06007B = 0x7f06007b;
    public static final int ID_7F06007C = 0x7f06007c;
    public static final int ID_7F06007D = 0x7f06007d;
    public static final int ID_7F06007E = 0x7f06007e;
    public static final int ID_7F06007F = 0x7f06007f;
    public static final int ID_7F060080 = 0x7f060080;
    public static final int ID_7F060081 = 0x7f060081;
    public static final int ID_7F060082 = 0x7f060082;
    public static final int ID_7F060083 = 0x7f060083;
    public static final int ID_7F060084 = 0x7f060084;
    public static final int ID_7F060085 = 0x7f060085;
    public static final int ID_7F060086 = 0x7f060086;
    public static final int ID_7F060087 = 0x7f060087;
    public static final int ID_7F060089 = 0x7f060089;
    public static final int ID_7F06008A = 0x7f06008a;
    public static final int ID_7F06008B = 0x7f06008b;
    public static final int ID_7F06008C = 0x7f06008c;
    public static final int ID_7F06008D = 0x7f06008d;
    public static final int ID_7F06008E = 0x7f06008e;
    public static final int ID_7F06008F = 0x7f06008f;
    public static final int ID_7F060090 = 0x7f060090;
    public static final int ID_7F060091 = 0x7f060091;
    public static final int ID_7F060092 = 0x7f060092;
    public static final int ID_7F060093 = 0x7f060093;
    public static final int ID_7F060094 = 0x7f060094;
    public static final int ID_7F060095 = 0x7f060095;
    public static final int ID_7F060096 = 0x7f060096;
    public static final int ID_7F060097 = 0x7f060097;
    public static final int ID_7F060098 = 0x7f060098;
    public static final int ID_7F060099 = 0x7f060099;
    public static final int ID_7F06009A = 0x7f06009a;
    public static final int ID_7F06009B = 0x7f06009b;
    public static final int ID_7F06009D = 0x7f06009d;
    public static final int ID_7F06009E = 0x7f06009e;
    /**
     * The values jump from 0x7f06009e to 0x7f060267. Ascending order still holds across the jump,
     * so anything that relies on that order sees no break here.
     */
    public static final int ID_7F060267 = 0x7f060267;
    public static final int ID_7F060268 = 0x7f060268;
    public static final int ID_7F060269 = 0x7f060269;
    public static final int ID_7F06026A = 0x7f06026a;
    public static final int ID_7F06026B = 0x7f06026b;
    public static final int ID_7F06026C = 0x7f06026c;
    public static final int ID_7F06026D = 0x7f06026d;
    public static final int ID_7F06026E = 0x7f06026e;
    public static final int ID_7F06026F = 0x7f06026f;
    public static final int ID_7F060270 = 0x7f060270;
    public static final int ID_7F060278 = 0x7f060278;
    public static final int ID_7F060279 = 0x7f060279;
    public static final int ID_7F06027A = 0x7f06027a;
    /**
     * Within the 0x7f0603xx range only 0x7f0603fa, 0x7f0603fc and 0x7f0603fd appear. 0x7f0603fb is
     * not defined in this class.
     */
    public static final int ID_7F0603FA = 0x7f0603fa;
    public static final int ID_7F0603FC = 0x7f0603fc;
    public static final int ID_7F0603FD = 0x7f0603fd;
    public static final int ID_7F060415 = 0x7f060415;
    public static final int ID_7F060416 = 0x7f060416;
    public static final int ID_7F060417 = 0x7f060417;
    public static final int ID_7F060418 = 0x7f060418;
    public static final int ID_7F060419 = 0x7f060419;
    public static final int ID_7F06041A = 0x7f06041a;
    public static final int ID_7F06041B = 0x7f06041b;
    public static final int ID_7F06041D = 0x7f06041d;
    public static final int ID_7F06041E = 0x7f06041e;
    public static final int ID_7F060422 = 0x7f060422;
    public static final int ID_7F060423 = 0x7f060423;
    public static final int ID_7F060424 = 0x7f060424;
    public static final int ID_7F060425 = 0x7f060425;
    public static final int ID_7F060426 = 0x7f060426;
    public static final int ID_7F060427 = 0x7f060427;
    public static final int ID_7F060428 = 0x7f060428;
    public static final int ID_7F060429 = 0x7f060429;
    public static final int ID_7F06042A = 0x7f06042a;
    public static final int ID_7F06042B = 0x7f06042b;
    public static final int ID_7F06042C = 0x7f06042c;
    public static final int ID_7F06042D = 0x7f06042d;
    public static final int ID_7F06042E = 0x7f06042e;
    public static final int ID_7F06042F = 0x7f06042f;
    public static final int ID_7F060430 = 0x7f060430;
    public static final int ID_7F060431 = 0x7f060431;
    public static final int ID_7F060432 = 0x7f060432;
    public static final int ID_7F060434 = 0x7f060434;
    public static final int ID_7F060435 = 0x7f060435;
    public static final int ID_7F060436 = 0x7f060436;
    public static final int ID_7F060437 = 0x7f060437;
    public static final int ID_7F060438 = 0x7f060438;
    public static final int ID_7F06043A = 0x7f06043a;
    public static final int ID_7F06043B = 0x7f06043b;
    public static final int ID_7F06043C = 0x7f06043c;
    public static final int ID_7F06043D = 0x7f06043d;
    public static final int ID_7F06043E = 0x7f06043e;
    public static final int ID_7F06043F = 0x7f06043f;
    public static final int ID_7F060441 = 0x7f060441;
    public static final int ID_7F060442 = 0x7f060442;
    public static final int ID_7F060443 = 0x7f060443;
    public static final int ID_7F060444 = 0x7f060444;
    public static final int ID_7F060445 = 0x7f060445;
    public static final int ID_7F060446 = 0x7f060446;
    public static final int ID_7F060447 = 0x7f060447;
    public static final int ID_7F060448 = 0x7f060448;
    public static final int ID_7F060449 = 0x7f060449;
    public static final int ID_7F06044A = 0x7f06044a;
    public static final int ID_7F06044B = 0x7f06044b;
    public static final int ID_7F06044C = 0x7f06044c;
    public static final int ID_7F06044D = 0x7f06044d;
    public static final int ID_7F06044E = 0x7f06044e;
    public static final int ID_7F06044F = 0x7f06044f;
    public static final int ID_7F060450 = 0x7f060450;
    public static final int ID_7F060451 = 0x7f060451;
    public static final int ID_7F060452 = 0x7f060452;
    public static final int ID_7F060453 = 0x7f060453;
    public static final int ID_7F060454 = 0x7f060454;
    public static final int ID_7F060455 = 0x7f060455;
    public static final int ID_7F060456 = 0x7f060456;
    public static final int ID_7F060457 = 0x7f060457;
    public static final int ID_7F060458 = 0x7f060458;
    public static final int ID_7F060459 = 0x7f060459;
    public static final int ID_7F06045A = 0x7f06045a;
    public static final int ID_7F06045B = 0x7f06045b;
    public static final int ID_7F06045C = 0x7f06045c;
    public static final int ID_7F06045D = 0x7f06045d;
    public static final int ID_7F06045E = 0x7f06045e;
    public static final int ID_7F06045F = 0x7f06045f;
    public static final int ID_7F060460 = 0x7f060460;
    public static final int ID_7F060461 = 0x7f060461;
    public static final int ID_7F060462 = 0x7f060462;
    public static final int ID_7F060463 = 0x7f060463;
    public static final int ID_7F060464 = 0x7f060464;
    public static final int ID_7F060465 = 0x7f060465;
    public static final int ID_7F060466 = 0x7f060466;
    public static final int ID_7F060467 = 0x7f060467;
    public static final int ID_7F060468 = 0x7f060468;
    public static final int ID_7F060469 = 0x7f060469;
    public static final int ID_7F06046A = 0x7f06046a;
    public static final int ID_7F06046B = 0x7f06046b;
    public static final int ID_7F06046C = 0x7f06046c;
    public static final int ID_7F06046D = 0x7f06046d;
    public static final int ID_7F06046E = 0x7f06046e;
    public static final int ID_7F06046F = 0x7f06046f;
    public static final int ID_7F060470 = 0x7f060470;
    public static final int ID_7F060471 = 0x7f060471;
    public static final int ID_7F060472 = 0x7f060472;
    public static final int ID_7F060473 = 0x7f060473;
    public static final int ID_7F060474 = 0x7f060474;
    public static final int ID_7F060475 = 0x7f060475;
    public static final int ID_7F060476 = 0x7f060476;
    public static final int ID_7F060477 = 0x7f060477;
    public static final int ID_7F060478 = 0x7f060478;
    public static final int ID_7F060479 = 0x7f060479;
    public static final int ID_7F06047A = 0x7f06047a;
    public static final int ID_7F06047B = 0x7f06047b;
    public static final int ID_7F06047C = 0x7f06047c;
    public static final int ID_7F06047D = 0x7f06047d;
    public static final int ID_7F06047E = 0x7f06047e;
    public static final int ID_7F06047F = 0x7f06047f;
    public static final int ID_7F060480 = 0x7f060480;
    public static final int ID_7F060481 = 0x7f060481;
    public static final int ID_7F060482 = 0x7f060482;
    public static final int ID_7F060483 = 0x7f060483;
    public static final int ID_7F060484 = 0x7f060484;
    public static final int ID_7F060485 = 0x7f060485;
    public static final int ID_7F060486 = 0x7f060486;
    public static final int ID_7F060487 = 0x7f060487;
    public static final int ID_7F060488 = 0x7f060488;
    public static final int ID_7F060489 = 0x7f060489;
    public static final int ID_7F06048A = 0x7f06048a;
    public static final int ID_7F06048B = 0x7f06048b;
    public static final int ID_7F06048C = 0x7f06048c;
    public static final int ID_7F06048D = 0x7f06048d;
    public static final int ID_7F06048E = 0x7f06048e;
    public static final int ID_7F06048F = 0x7f06048f;
    public static final int ID_7F060490 = 0x7f060490;
    public static final int ID_7F060491 = 0x7f060491;
    public static final int ID_7F060494 = 0x7f060494;
    public static final int ID_7F060495 = 0x7f060495;
    public static final int ID_7F060496 = 0x7f060496;
    public static final int ID_7F060497 = 0x7f060497;
    public static final int ID_7F060498 = 0x7f060498;
    public static final int ID_7F060499 = 0x7f060499;
    public static final int ID_7F0604B1 = 0x7f0604b1;
    public static final int ID_7F0604B2 = 0x7f0604b2;
    public static final int ID_7F0604B3 = 0x7f0604b3;
    public static final int ID_7F0604B4 = 0x7f0604b4;
    public static final int ID_7F0604B5 = 0x7f0604b5;
    public static final int ID_7F0604B6 = 0x7f0604b6;
    public static final int ID_7F0604B7 = 0x7f0604b7;
    public static final int ID_7F0604B8 = 0x7f0604b8;
    public static final int ID_7F0604B9 = 0x7f0604b9;
    public static final int ID_7F0604BB = 0x7f0604bb;
    public static final int ID_7F0604BC = 0x7f0604bc;
    public static final int ID_7F0604BD = 0x7f0604bd;
    public static final int ID_7F0604BE = 0x7f0604be;
    public static final int ID_7F0604BF = 0x7f0604bf;
    public static final int ID_7F0604C0 = 0x7f0604c0;
    public static final int ID_7F0604C1 = 0x7f0604c1;
    public static final int ID_7F0604C5 = 0x7f0604c5;
    public static final int ID_7F0604C9 = 0x7f0604c9;
    public static final int ID_7F0604CA = 0x7f0604ca;
    public static final int ID_7F0604CB = 0x7f0604cb;
    public static final int ID_7F0604CC = 0x7f0604cc;
    public static final int ID_7F0604CD = 0x7f0604cd;
    public static final int ID_7F0604CE = 0x7f0604ce;
    public static final int ID_7F0604CF = 0x7f0604cf;
    public static final int ID_7F0604D0 = 0x7f0604d0;
    public static final int ID_7F0604D1 = 0x7f0604d1;
    public static final int ID_7F0604D2 = 0x7f0604d2;
    public static final int ID_7F0604D3 = 0x7f0604d3;
    public static final int ID_7F0604D4 = 0x7f0604d4;
    public static final int ID_7F0604D5 = 0x7f0604d5;
    public static final int ID_7F0604D6 = 0x7f0604d6;
    public static final int ID_7F0604D7 = 0x7f0604d7;
    public static final int ID_7F0604D8 = 0x7f0604d8;
    public static final int ID_7F0604DC = 0x7f0604dc;
    public static final int ID_7F0604DD = 0x7f0604dd;
    public static final int ID_7F0604DE = 0x7f0604de;
    public static final int ID_7F0604DF = 0x7f0604df;
    public static final int ID_7F0604E0 = 0x7f0604e0;
    public static final int ID_7F0604E1 = 0x7f0604e1;
    public static final int ID_7F0604E2 = 0x7f0604e2;
    public static final int ID_7F0604E3 = 0x7f0604e3;
    public static final int ID_7F0604E4 = 0x7f0604e4;
    public static final int ID_7F0604E5 = 0x7f0604e5;
    public static final int ID_7F0604E6 = 0x7f0604e6;
    public static final int ID_7F0604E7 = 0x7f0604e7;
    public static final int ID_7F0604E8 = 0x7f0604e8;
    public static final int ID_7F0604E9 = 0x7f0604e9;
    public static final int ID_7F0604EA = 0x7f0604ea;
    public static final int ID_7F06051C = 0x7f06051c;
    public static final int ID_7F06051D = 0x7f06051d;
    public static final int ID_7F06051E = 0x7f06051e;
    public static final int ID_7F06051F = 0x7f06051f;
    public static final int ID_7F060520 = 0x7f060520;
    public static final int ID_7F060521 = 0x7f060521;
    public static final int ID_7F060522 = 0x7f060522;
    /**
     * 0x7f060523 is the largest value in IdValues. Any new value must stay below 0x7f070000 to
     * keep this class apart from DimenIds.
     */
    public static final int ID_7F060523 = 0x7f060523;
  }

  /** Constant holder for generated resource identifiers. */
  public static final class DimenIds {
    /**
     * Names follow the same rule as in IdValues: ID_7F070028 holds 0x7f070028. These fields are
     * also compile-time constants, so a changed value reaches callers only once they are
     * recompiled.
     */
    public static final int ID_7F070028 = 0x7f070028;
    public static final int ID_7F070029 = 0x7f070029;
    public static final int ID_7F07002A = 0x7f07002a;
    public static final int ID_7F07002B = 0x7f07002b;
    public static final int ID_7F07002C = 0x7f07002c;
    public static final int ID_7F07002D = 0x7f07002d;
    public static final int ID_7F07002E = 0x7f07002e;
    public static final int ID_7F07002F = 0x7f07002f;
    public static final int ID_7F070030 = 0x7f070030;
    public static final int ID_7F070031 = 0x7f070031;
    public static final int ID_7F070032 = 0x7f070032;
    public static final int ID_7F070033 = 0x7f070033;
    public static final int ID_7F070034 = 0x7f070034;
    public static final int ID_7F070035 = 0x7f070035;
    public static final int ID_7F070036 = 0x7f070036;
    public static final int ID_7F070037 = 0x7f070037;
    public static final int ID_7F070038 = 0x7f070038;
    public static final int ID_7F070039 = 0x7f070039;
    public static final int ID_7F07003A = 0x7f07003a;
    public static final int ID_7F07003B = 0x7f07003b;
    public static final int ID_7F07003C = 0x7f07003c;
    public static final int ID_7F07003D = 0x7f07003d;
    public static final int ID_7F07003E = 0x7f07003e;
    public static final int ID_7F07003F = 0x7f07003f;
    public static final int ID_7F070040 = 0x7f070040;
    public static final int ID_7F070041 = 0x7f070041;
    public static final int ID_7F070042 = 0x7f070042;
    public static final int ID_7F070043 = 0x7f070043;
    public static final int ID_7F070044 = 0x7f070044;
    public static final int ID_7F070045 = 0x7f070045;
    public static final int ID_7F070046 = 0x7f070046;
    public static final int ID_7F070047 = 0x7f070047;
    public static final int ID_7F070048 = 0x7f070048;
    public static final int ID_7F070049 = 0x7f070049;
    public static final int ID_7F07004A = 0x7f07004a;
    public static final int ID_7F07004B = 0x7f07004b;
    public static final int ID_7F07004C = 0x7f07004c;
    public static final int ID_7F07004D = 0x7f07004d;
    public static final int ID_7F07004E = 0x7f07004e;
    public static final int ID_7F07004F = 0x7f07004f;
    public static final int ID_7F070050 = 0x7f070050;
    public static final int ID_7F070051 = 0x7f070051;
    public static final int ID_7F070052 = 0x7f070052;
    public static final int ID_7F070053 = 0x7f070053;
    public static final int ID_7F070054 = 0x7f070054;
    public static final int ID_7F070055 = 0x7f070055;
    public static final int ID_7F070056 = 0x7f070056;
    public static final int ID_7F070057 = 0x7f070057;
    public static final int ID_7F070058 = 0x7f070058;
    public static final int ID_7F070059 = 0x7f070059;
    public static final int ID_7F07005A = 0x7f07005a;
    public static final int ID_7F07005B = 0x7f07005b;
    public static final int ID_7F07005C = 0x7f07005c;
    public static final int ID_7F07005D = 0x7f07005d;
    public static final int ID_7F07005E = 0x7f07005e;
    public static final int ID_7F07005F = 0x7f07005f;
    public static final int ID_7F070060 = 0x7f070060;
    public static final int ID_7F070061 = 0x7f070061;
    public static final int ID_7F070062 = 0x7f070062;
    public static final int ID_7F070063 = 0x7f070063;
    public static final int ID_7F070064 = 0x7f070064;
    public static final int ID_7F070065 = 0x7f070065;
    public static final int ID_7F070066 = 0x7f070066;
    public static final int ID_7F070069 = 0x7f070069;
    public static final int ID_7F07006A = 0x7f07006a;
    public static final int ID_7F07006B = 0x7f07006b;
    public static final int ID_7F07006C = 0x7f07006c;
    public static final int ID_7F07006D = 0x7f07006d;
    public static final int ID_7F070071 = 0x7f070071;
    public static final int ID_7F070072 = 0x7f070072;
    public static final int ID_7F070073 = 0x7f070073;
    public static final int ID_7F070074 = 0x7f070074;
    public static final int ID_7F070075 = 0x7f070075;
    public static final int ID_7F070076 = 0x7f070076;
    /**
     * After 0x7f070076 the listing skips to 0x7f070083. Later runs such as 0x7f0700ab to
     * 0x7f0700b3 are short and leave their own gaps, for example 0x7f0700af.
     */
    public static final int ID_7F070083 = 0x7f070083;
    public static final int ID_7F070084 = 0x7f070084;
    public static final int ID_7F0700AB = 0x7f0700ab;
    public static final int ID_7F0700AC = 0x7f0700ac;
    public static final int ID_7F0700AD = 0x7f0700ad;
    public static final int ID_7F0700AE = 0x7f0700ae;
    public static final int ID_7F0700B0 = 0x7f0700b0;
    public static final int ID_7F0700B1 = 0x7f0700b1;
    public static final int ID_7F0700B2 = 0x7f0700b2;
    public static final int ID_7F0700B3 = 0x7f0700b3;
    public static final int ID_7F0700DF = 0x7f0700df;
    public static final int ID_7F0700E0 = 0x7f0700e0;
    public static final int ID_7F0700E1 = 0x7f0700e1;
    public static final int ID_7F0700E2 = 0x7f0700e2;
    public static final int ID_7F0700E3 = 0x7f0700e3;
    public static final int ID_7F07014C = 0x7f07014c;
    public static final int ID_7F07014D = 0x7f07014d;
    public static final int ID_7F07014E = 0x7f07014e;
    public static final int ID_7F07014F = 0x7f07014f;
    public static final int ID_7F070264 = 0x7f070264;
    public static final int ID_7F070265 = 0x7f070265;
    public static final int ID_7F070266 = 0x7f070266;
    public static final int ID_7F070267 = 0x7f070267;
    public static final int ID_7F07026A = 0x7f07026a;
    public static final int ID_7F07026B = 0x7f07026b;
    public static final int ID_7F07026C = 0x7f07026c;
    public static final int ID_7F070287 = 0x7f070287;
    public static final int ID_7F070288 = 0x7f070288;
    public static final int ID_7F070289 = 0x7f070289;
    public static final int ID_7F07028A = 0x7f07028a;
    public static final int ID_7F07028B = 0x7f07028b;
    public static final int ID_7F07028F = 0x7f07028f;
    public static final int ID_7F070292 = 0x7f070292;
    public static final int ID_7F0702A0 = 0x7f0702a0;
    public static final int ID_7F0702A1 = 0x7f0702a1;
    public static final int ID_7F0702A3 = 0x7f0702a3;
    public static final int ID_7F0702A4 = 0x7f0702a4;
    public static final int ID_7F0702A5 = 0x7f0702a5;
    public static final int ID_7F0702A6 = 0x7f0702a6;
    public static final int ID_7F0702A7 = 0x7f0702a7;
    public static final int ID_7F0702A8 = 0x7f0702a8;
    public static final int ID_7F0702A9 = 0x7f0702a9;
    public static final int ID_7F0702AA = 0x7f0702aa;
    public static final int ID_7F0702AB = 0x7f0702ab;
    public static final int ID_7F0702AC = 0x7f0702ac;
    public static final int ID_7F0702AD = 0x7f0702ad;
    public static final int ID_7F0702AE = 0x7f0702ae;
    /**
     * 0x7f07032f is the largest value in DimenIds, and 0x7f07032e and 0x7f07032f are the only
     * values above 0x7f0702ae.
     */
    public static final int ID_7F07032E = 0x7f07032e;
    public static final int ID_7F07032F = 0x7f07032f;
  }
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
		public static final int G4 = 2131886553;


    /**
     * Holder for the int constants. Each field is static final and set from a literal, so it is a
     * compile-time constant. The Java compiler copies the number into every class that reads it,
     * rather than loading it from here at run time. A changed value therefore reaches only the
     * callers that are recompiled. A caller that is not rebuilt keeps the old number and gives no
     * error.
     */
        /**
         * Each name is res_ followed by its own value, for example res_2131886641 = 2131886641.
         * Nothing in the language ties the two together. If a value is edited and the name is not,
         * the name no longer tells the truth, and two names could end up carrying one value.
         */
        public static final int res_2131886641 = 2131886641;
        public static final int res_2131886905 = 2131886905;
        public static final int res_2131886743 = 2131886743;
        public static final int res_2131886944 = 2131886944;
        public static final int res_2131886996 = 2131886996;
        public static final int res_2131887216 = 2131887216;
        public static final int res_2131887287 = 2131887287;
        public static final int res_2131886118 = 2131886118;
        public static final int res_2131886162 = 2131886162;
        public static final int res_2131886251 = 2131886251;
        public static final int res_2131886307 = 2131886307;
        public static final int res_2131886424 = 2131886424;
        public static final int res_2131886554 = 2131886554;
        public static final int res_2131886644 = 2131886644;
        public static final int res_2131886906 = 2131886906;
        public static final int res_2131886744 = 2131886744;
        public static final int res_2131886945 = 2131886945;
        public static final int res_2131886997 = 2131886997;
        public static final int res_2131887217 = 2131887217;
        public static final int res_2131887288 = 2131887288;
        public static final int res_2131886119 = 2131886119;
        public static final int res_2131886159 = 2131886159;
        public static final int res_2131886252 = 2131886252;
        public static final int res_2131886308 = 2131886308;
        public static final int res_2131886425 = 2131886425;
        public static final int res_2131886590 = 2131886590;
        public static final int res_2131886646 = 2131886646;
        public static final int res_2131886907 = 2131886907;
        public static final int res_2131886745 = 2131886745;
        public static final int res_2131886946 = 2131886946;
        public static final int res_2131886998 = 2131886998;
        public static final int res_2131887218 = 2131887218;
        public static final int res_2131887289 = 2131887289;
        public static final int res_2131886120 = 2131886120;
        public static final int res_2131886160 = 2131886160;
        public static final int res_2131886253 = 2131886253;
        public static final int res_2131886309 = 2131886309;
        public static final int res_2131886426 = 2131886426;
        public static final int res_2131886591 = 2131886591;
        public static final int res_2131886648 = 2131886648;
        public static final int res_2131886908 = 2131886908;
        public static final int res_2131886775 = 2131886775;
        public static final int res_2131886947 = 2131886947;
        public static final int res_2131886999 = 2131886999;
        public static final int res_2131887219 = 2131887219;
        public static final int res_2131887290 = 2131887290;
        public static final int res_2131886121 = 2131886121;
        public static final int res_2131886161 = 2131886161;
        public static final int res_2131886258 = 2131886258;
        public static final int res_2131886310 = 2131886310;
        public static final int res_2131886427 = 2131886427;
        public static final int res_2131886592 = 2131886592;
        public static final int res_2131886649 = 2131886649;
        public static final int res_2131886909 = 2131886909;
        public static final int res_2131886776 = 2131886776;
        public static final int res_2131886948 = 2131886948;
        public static final int res_2131887000 = 2131887000;
        public static final int res_2131887220 = 2131887220;
        public static final int res_2131887291 = 2131887291;
        public static final int res_2131886122 = 2131886122;
        public static final int res_2131886163 = 2131886163;
        public static final int res_2131886259 = 2131886259;
        public static final int res_2131886311 = 2131886311;
        public static final int res_2131886428 = 2131886428;
        public static final int res_2131886593 = 2131886593;
        public static final int res_2131886650 = 2131886650;
        public static final int res_2131886910 = 2131886910;
        public static final int res_2131886777 = 2131886777;
        public static final int res_2131886949 = 2131886949;
        public static final int res_2131887001 = 2131887001;
        public static final int res_2131887221 = 2131887221;
        public static final int res_2131887292 = 2131887292;
        public static final int res_2131886123 = 2131886123;
        public static final int res_2131886164 = 2131886164;
        public static final int res_2131886260 = 2131886260;
        public static final int res_2131886312 = 2131886312;
        public static final int res_2131886429 = 2131886429;
        public static final int res_2131886594 = 2131886594;
        public static final int res_2131886651 = 2131886651;
        public static final int res_2131886911 = 2131886911;
        public static final int res_2131886778 = 2131886778;
        public static final int res_2131886950 = 2131886950;
        public static final int res_2131887002 = 2131887002;
        public static final int res_2131887222 = 2131887222;
        public static final int res_2131887293 = 2131887293;
        public static final int res_2131886124 = 2131886124;
        public static final int res_2131886165 = 2131886165;
        public static final int res_2131886261 = 2131886261;
        public static final int res_2131886313 = 2131886313;
        public static final int res_2131886430 = 2131886430;
        public static final int res_2131886595 = 2131886595;
        public static final int res_2131886652 = 2131886652;
        public static final int res_2131886912 = 2131886912;
        public static final int res_2131886779 = 2131886779;
        public static final int res_2131886951 = 2131886951;
        public static final int res_2131887003 = 2131887003;
        public static final int res_2131887223 = 2131887223;
        public static final int res_2131887294 = 2131887294;
        public static final int res_2131886125 = 2131886125;
        public static final int res_2131886169 = 2131886169;
        public static final int res_2131886262 = 2131886262;
        public static final int res_2131886314 = 2131886314;
        public static final int res_2131886431 = 2131886431;
        public static final int res_2131886596 = 2131886596;
        public static final int res_2131886653 = 2131886653;
        public static final int res_2131886913 = 2131886913;
        public static final int res_2131886780 = 2131886780;
        public static final int res_2131886952 = 2131886952;
        public static final int res_2131887004 = 2131887004;
        public static final int res_2131887224 = 2131887224;
        public static final int res_2131887295 = 2131887295;
        public static final int res_2131886126 = 2131886126;
        public static final int res_2131886166 = 2131886166;
        public static final int res_2131886267 = 2131886267;
        public static final int res_2131886315 = 2131886315;
        public static final int res_2131886432 = 2131886432;
        public static final int res_2131886597 = 2131886597;
        public static final int res_2131886654 = 2131886654;
        public static final int res_2131886914 = 2131886914;
        public static final int res_2131886781 = 2131886781;
        public static final int res_2131886953 = 2131886953;
        public static final int res_2131887005 = 2131887005;
        public static final int res_2131887225 = 2131887225;
        public static final int res_2131887296 = 2131887296;
        public static final int res_2131886127 = 2131886127;
        public static final int res_2131886167 = 2131886167;
        public static final int res_2131886263 = 2131886263;
        public static final int res_2131886316 = 2131886316;
        public static final int res_2131886462 = 2131886462;
        public static final int res_2131886598 = 2131886598;
        public static final int res_2131886655 = 2131886655;
        public static final int res_2131886915 = 2131886915;
        public static final int res_2131886782 = 2131886782;
        public static final int res_2131886959 = 2131886959;
        public static final int res_2131887006 = 2131887006;
        public static final int res_2131887226 = 2131887226;
        public static final int res_2131887297 = 2131887297;
        public static final int res_2131886128 = 2131886128;
        public static final int res_2131886168 = 2131886168;
        public static final int res_2131886264 = 2131886264;
        public static final int res_2131886317 = 2131886317;
        public static final int res_2131886463 = 2131886463;
        public static final int res_2131886599 = 2131886599;
        public static final int res_2131886656 = 2131886656;
        public static final int res_2131886916 = 2131886916;
        public static final int res_2131886783 = 2131886783;
        public static final int res_2131886960 = 2131886960;
        public static final int res_2131887007 = 2131887007;
        public static final int res_2131887227 = 2131887227;
        public static final int res_2131887298 = 2131887298;
        public static final int res_2131886129 = 2131886129;
        public static final int res_2131886178 = 2131886178;
        public static final int res_2131886265 = 2131886265;
        public static final int res_2131886318 = 2131886318;
        public static final int res_2131886464 = 2131886464;
        public static final int res_2131886600 = 2131886600;
        public static final int res_2131886657 = 2131886657;
        public static final int res_2131886917 = 2131886917;
        public static final int res_2131886784 = 2131886784;
        public static final int res_2131886954 = 2131886954;
        public static final int res_2131887008 = 2131887008;
        public static final int res_2131887228 = 2131887228;
        public static final int res_2131887299 = 2131887299;
        public static final int res_2131886130 = 2131886130;
        public static final int res_2131886179 = 2131886179;
        public static final int res_2131886266 = 2131886266;
        public static final int res_2131886319 = 2131886319;
        public static final int res_2131886465 = 2131886465;
        public static final int res_2131886601 = 2131886601;
        public static final int res_2131886658 = 2131886658;
        public static final int res_2131886918 = 2131886918;
        public static final int res_2131886792 = 2131886792;
        public static final int res_2131886955 = 2131886955;
        public static final int res_2131887009 = 2131887009;
        public static final int res_2131887229 = 2131887229;
        public static final int res_2131887300 = 2131887300;
        public static final int res_2131886131 = 2131886131;
        public static final int res_2131886180 = 2131886180;
        public static final int res_2131886268 = 2131886268;
        public static final int res_2131886320 = 2131886320;
        public static final int res_2131886466 = 2131886466;
        public static final int res_2131886602 = 2131886602;
        public static final int res_2131886697 = 2131886697;
        public static final int res_2131886919 = 2131886919;
        public static final int res_2131886785 = 2131886785;
        public static final int res_2131886956 = 2131886956;
        public static final int res_2131887010 = 2131887010;
        public static final int res_2131887234 = 2131887234;
        public static final int res_2131887301 = 2131887301;
        public static final int res_2131886132 = 2131886132;
        public static final int res_2131886181 = 2131886181;
        public static final int res_2131886269 = 2131886269;
        public static final int res_2131886321 = 2131886321;
        public static final int res_2131886467 = 2131886467;
        public static final int res_2131886603 = 2131886603;
        public static final int res_2131886698 = 2131886698;
        public static final int res_2131886920 = 2131886920;
        public static final int res_2131886786 = 2131886786;
        public static final int res_2131886957 = 2131886957;
        public static final int res_2131887011 = 2131887011;
        public static final int res_2131887230 = 2131887230;
        public static final int res_2131887302 = 2131887302;
        public static final int res_2131886133 = 2131886133;
        public static final int res_2131886186 = 2131886186;
        public static final int res_2131886270 = 2131886270;
        public static final int res_2131886322 = 2131886322;
        public static final int res_2131886468 = 2131886468;
        public static final int res_2131886604 = 2131886604;
        public static final int res_2131886699 = 2131886699;
        public static final int res_2131886921 = 2131886921;
        public static final int res_2131886787 = 2131886787;
        public static final int res_2131886958 = 2131886958;
        public static final int res_2131887012 = 2131887012;
        public static final int res_2131887231 = 2131887231;
        public static final int res_2131887303 = 2131887303;
        public static final int res_2131886134 = 2131886134;
        public static final int res_2131886182 = 2131886182;
        public static final int res_2131886271 = 2131886271;
        public static final int res_2131886323 = 2131886323;
        public static final int res_2131886469 = 2131886469;
        public static final int res_2131886605 = 2131886605;
        public static final int res_2131886700 = 2131886700;
        public static final int res_2131886922 = 2131886922;
        public static final int res_2131886788 = 2131886788;
        public static final int res_2131886961 = 2131886961;
        public static final int res_2131887013 = 2131887013;
        public static final int res_2131887232 = 2131887232;
        public static final int res_2131887304 = 2131887304;
        public static final int res_2131886135 = 2131886135;
        public static final int res_2131886183 = 2131886183;
        public static final int res_2131886272 = 2131886272;
        public static final int res_2131886324 = 2131886324;
        public static final int res_2131886470 = 2131886470;
        public static final int res_2131886606 = 2131886606;
        public static final int res_2131886701 = 2131886701;
        public static final int res_2131886923 = 2131886923;
        public static final int res_2131886789 = 2131886789;
        public static final int res_2131886962 = 2131886962;
        public static final int res_2131887014 = 2131887014;
        public static final int res_2131887233 = 2131887233;
        public static final int res_2131887305 = 2131887305;
        public static final int res_2131886136 = 2131886136;
        public static final int res_2131886184 = 2131886184;
        public static final int res_2131886273 = 2131886273;
        public static final int res_2131886325 = 2131886325;
        public static final int res_2131886471 = 2131886471;
        public static final int res_2131886607 = 2131886607;
        public static final int res_2131886702 = 2131886702;
        public static final int res_2131886924 = 2131886924;
        public static final int res_2131886790 = 2131886790;
        public static final int res_2131886963 = 2131886963;
        public static final int res_2131887016 = 2131887016;
        public static final int res_2131887240 = 2131887240;
        public static final int res_2131887316 = 2131887316;
        /**
         * This is the smallest value in the group. Not every number from here to the largest has a
         * constant: 2131886082 and 2131886085 are present, but 2131886083 and 2131886084 are not.
         * Code must not step through the range and assume each number in it is named here.
         */
        public static final int res_2131886081 = 2131886081;
        public static final int res_2131886137 = 2131886137;
        public static final int res_2131886185 = 2131886185;
        public static final int res_2131886274 = 2131886274;
        public static final int res_2131886326 = 2131886326;
        public static final int res_2131886472 = 2131886472;
        public static final int res_2131886608 = 2131886608;
        public static final int res_2131886703 = 2131886703;
        public static final int res_2131886925 = 2131886925;
        public static final int res_2131886791 = 2131886791;
        public static final int res_2131886964 = 2131886964;
        public static final int res_2131887017 = 2131887017;
        public static final int res_2131887241 = 2131887241;
        public static final int res_2131887317 = 2131887317;
        public static final int res_2131886082 = 2131886082;
        public static final int res_2131886138 = 2131886138;
        public static final int res_2131886187 = 2131886187;
        public static final int res_2131886275 = 2131886275;
        public static final int res_2131886327 = 2131886327;
        public static final int res_2131886473 = 2131886473;
        public static final int res_2131886609 = 2131886609;
        public static final int res_2131886704 = 2131886704;
        public static final int res_2131886926 = 2131886926;
        public static final int res_2131886793 = 2131886793;
        public static final int res_2131886965 = 2131886965;
        public static final int res_2131887019 = 2131887019;
        public static final int res_2131887242 = 2131887242;
        public static final int res_2131887318 = 2131887318;
        public static final int res_2131886085 = 2131886085;
        public static final int res_2131886139 = 2131886139;
        public static final int res_2131886188 = 2131886188;
        public static final int res_2131886276 = 2131886276;
        public static final int res_2131886328 = 2131886328;
        public static final int res_2131886474 = 2131886474;
        public static final int res_2131886610 = 2131886610;
        public static final int res_2131886705 = 2131886705;
        public static final int res_2131886927 = 2131886927;
        public static final int res_2131886794 = 2131886794;
        public static final int res_2131886966 = 2131886966;
        public static final int res_2131887020 = 2131887020;
        public static final int res_2131887243 = 2131887243;
        public static final int res_2131887319 = 2131887319;
        public static final int res_2131886086 = 2131886086;
        public static final int res_2131886140 = 2131886140;
        public static final int res_2131886189 = 2131886189;
        public static final int res_2131886277 = 2131886277;
        public static final int res_2131886329 = 2131886329;
        public static final int res_2131886475 = 2131886475;
        public static final int res_2131886611 = 2131886611;
        public static final int res_2131886706 = 2131886706;
        public static final int res_2131886928 = 2131886928;
        public static final int res_2131886795 = 2131886795;
        public static final int res_2131886967 = 2131886967;
        public static final int res_2131887021 = 2131887021;
        public static final int res_2131887244 = 2131887244;
        public static final int res_2131887320 = 2131887320;
        public static final int res_2131886087 = 2131886087;
        public static final int res_2131886141 = 2131886141;
        public static final int res_2131886190 = 2131886190;
        public static final int res_2131886278 = 2131886278;
        public static final int res_2131886350 = 2131886350;
        public static final int res_2131886495 = 2131886495;
        public static final int res_2131886612 = 2131886612;
        public static final int res_2131886707 = 2131886707;
        public static final int res_2131886929 = 2131886929;
        public static final int res_2131886803 = 2131886803;
        public static final int res_2131886968 = 2131886968;
        public static final int res_2131887022 = 2131887022;
        public static final int res_2131887245 = 2131887245;
        /**
         * This is the largest value in the group. The spread from the smallest, 2131886081, to
         * this one is 1240. It still fits in an int, with 2147483647 - 2131887321 = 15596326 to
         * spare, so adding small offsets to these values cannot overflow.
         */
        public static final int res_2131887321 = 2131887321;
        public static final int res_2131886088 = 2131886088;
        public static final int res_2131886142 = 2131886142;
        public static final int res_2131886191 = 2131886191;
        public static final int res_2131886279 = 2131886279;
        public static final int res_2131886351 = 2131886351;
        public static final int res_2131886496 = 2131886496;
        public static final int res_2131886613 = 2131886613;
        public static final int res_2131886708 = 2131886708;
        public static final int res_2131886934 = 2131886934;
        public static final int res_2131886796 = 2131886796;
        public static final int res_2131886969 = 2131886969;
        public static final int res_2131887023 = 2131887023;
        public static final int res_2131887246 = 2131887246;
        public static final int res_2131886091 = 2131886091;
        public static final int res_2131886143 = 2131886143;
        public static final int res_2131886196 = 2131886196;
        public static final int res_2131886280 = 2131886280;
        public static final int res_2131886352 = 2131886352;
        public static final int res_2131886497 = 2131886497;
        public static final int res_2131886614 = 2131886614;
        public static final int res_2131886709 = 2131886709;
        public static final int res_2131886935 = 2131886935;
        public static final int res_2131886797 = 2131886797;
        public static final int res_2131886970 = 2131886970;
        public static final int res_2131887024 = 2131887024;
        public static final int res_2131887248 = 2131887248;
        public static final int res_2131886092 = 2131886092;
        public static final int res_2131886144 = 2131886144;
        public static final int res_2131886192 = 2131886192;
        public static final int res_2131886281 = 2131886281;
        public static final int res_2131886355 = 2131886355;
        public static final int res_2131886498 = 2131886498;
        public static final int res_2131886615 = 2131886615;
        public static final int res_2131886710 = 2131886710;
        public static final int res_2131886718 = 2131886718;
        public static final int res_2131886798 = 2131886798;
        public static final int res_2131886971 = 2131886971;
        public static final int res_2131887025 = 2131887025;
        public static final int res_2131887249 = 2131887249;
        public static final int res_2131886093 = 2131886093;
        public static final int res_2131886145 = 2131886145;
        public static final int res_2131886193 = 2131886193;
        public static final int res_2131886282 = 2131886282;
        public static final int res_2131886356 = 2131886356;
        public static final int res_2131886499 = 2131886499;
        public static final int res_2131886616 = 2131886616;
        public static final int res_2131886711 = 2131886711;
        public static final int res_2131886719 = 2131886719;
        public static final int res_2131886799 = 2131886799;
        public static final int res_2131886972 = 2131886972;
        public static final int res_2131887026 = 2131887026;
        public static final int res_2131887250 = 2131887250;
        public static final int res_2131886094 = 2131886094;
        public static final int res_2131886146 = 2131886146;
        public static final int res_2131886194 = 2131886194;
        public static final int res_2131886288 = 2131886288;
        public static final int res_2131886357 = 2131886357;
        public static final int res_2131886500 = 2131886500;
        public static final int res_2131886617 = 2131886617;
        public static final int res_2131886713 = 2131886713;
        public static final int res_2131886720 = 2131886720;
        public static final int res_2131886800 = 2131886800;
        public static final int res_2131886973 = 2131886973;
        public static final int res_2131887027 = 2131887027;
        public static final int res_2131887255 = 2131887255;
        public static final int res_2131886095 = 2131886095;
        public static final int res_2131886147 = 2131886147;
        public static final int res_2131886195 = 2131886195;
        public static final int res_2131886289 = 2131886289;
        public static final int res_2131886358 = 2131886358;
        public static final int res_2131886501 = 2131886501;
        public static final int res_2131886618 = 2131886618;
        public static final int res_2131886715 = 2131886715;
        public static final int res_2131886721 = 2131886721;
        public static final int res_2131886801 = 2131886801;
        public static final int res_2131886974 = 2131886974;
        public static final int res_2131887028 = 2131887028;
        public static final int res_2131887251 = 2131887251;
        public static final int res_2131886096 = 2131886096;
        public static final int res_2131886149 = 2131886149;
        public static final int res_2131886234 = 2131886234;
        public static final int res_2131886283 = 2131886283;
        public static final int res_2131886359 = 2131886359;
        public static final int res_2131886502 = 2131886502;
        public static final int res_2131886619 = 2131886619;
        public static final int res_2131886716 = 2131886716;
        public static final int res_2131886722 = 2131886722;
        public static final int res_2131886802 = 2131886802;
        public static final int res_2131886975 = 2131886975;
        public static final int res_2131887029 = 2131887029;
        public static final int res_2131887252 = 2131887252;
        public static final int res_2131886097 = 2131886097;
        public static final int res_2131886150 = 2131886150;
        public static final int res_2131886235 = 2131886235;
        public static final int res_2131886284 = 2131886284;
        public static final int res_2131886361 = 2131886361;
        public static final int res_2131886503 = 2131886503;
        public static final int res_2131886620 = 2131886620;
        public static final int res_2131886717 = 2131886717;
        public static final int res_2131886725 = 2131886725;
        public static final int res_2131886804 = 2131886804;
        public static final int res_2131886976 = 2131886976;
        public static final int res_2131887195 = 2131887195;
        public static final int res_2131887253 = 2131887253;
        public static final int res_2131886099 = 2131886099;
        public static final int res_2131886151 = 2131886151;
        public static final int res_2131886236 = 2131886236;
        public static final int res_2131886285 = 2131886285;
        public static final int res_2131886362 = 2131886362;
        public static final int res_2131886509 = 2131886509;
        public static final int res_2131886621 = 2131886621;
        public static final int res_2131886825 = 2131886825;
        public static final int res_2131886723 = 2131886723;
        public static final int res_2131886805 = 2131886805;
        public static final int res_2131886977 = 2131886977;
        public static final int res_2131887196 = 2131887196;
        public static final int res_2131887256 = 2131887256;
        public static final int res_2131886098 = 2131886098;
        public static final int res_2131886152 = 2131886152;
        public static final int res_2131886222 = 2131886222;
        public static final int res_2131886286 = 2131886286;
        public static final int res_2131886363 = 2131886363;
        public static final int res_2131886504 = 2131886504;
        public static final int res_2131886622 = 2131886622;
        public static final int res_2131886826 = 2131886826;
        public static final int res_2131886724 = 2131886724;
        public static final int res_2131886806 = 2131886806;
        public static final int res_2131886978 = 2131886978;
        public static final int res_2131887197 = 2131887197;
        public static final int res_2131887258 = 2131887258;
        public static final int res_2131886100 = 2131886100;
        public static final int res_2131886153 = 2131886153;
        public static final int res_2131886223 = 2131886223;
        public static final int res_2131886287 = 2131886287;
        public static final int res_2131886369 = 2131886369;
        public static final int res_2131886505 = 2131886505;
        public static final int res_2131886623 = 2131886623;
        public static final int res_2131886827 = 2131886827;
        public static final int res_2131886726 = 2131886726;
        public static final int res_2131886807 = 2131886807;
        public static final int res_2131886979 = 2131886979;
        public static final int res_2131887198 = 2131887198;
        public static final int res_2131887259 = 2131887259;
        public static final int res_2131886101 = 2131886101;
        public static final int res_2131886154 = 2131886154;
        public static final int res_2131886224 = 2131886224;
        public static final int res_2131886290 = 2131886290;
        public static final int res_2131886370 = 2131886370;
        public static final int res_2131886506 = 2131886506;
        public static final int res_2131886624 = 2131886624;
        public static final int res_2131886828 = 2131886828;
        public static final int res_2131886727 = 2131886727;
        public static final int res_2131886808 = 2131886808;
        public static final int res_2131886980 = 2131886980;
        public static final int res_2131887200 = 2131887200;
        public static final int res_2131887260 = 2131887260;
        public static final int res_2131886102 = 2131886102;
        public static final int res_2131886155 = 2131886155;
        public static final int res_2131886225 = 2131886225;
        public static final int res_2131886291 = 2131886291;
        public static final int res_2131886371 = 2131886371;
        public static final int res_2131886507 = 2131886507;
        public static final int res_2131886625 = 2131886625;
        public static final int res_2131886829 = 2131886829;
        public static final int res_2131886730 = 2131886730;
        public static final int res_2131886809 = 2131886809;
        public static final int res_2131886981 = 2131886981;
        public static final int res_2131887201 = 2131887201;
        public static final int res_2131887262 = 2131887262;
        public static final int res_2131886103 = 2131886103;
        public static final int res_2131886197 = 2131886197;
        public static final int res_2131886226 = 2131886226;
        public static final int res_2131886292 = 2131886292;
        public static final int res_2131886419 = 2131886419;
        public static final int res_2131886508 = 2131886508;
        public static final int res_2131886626 = 2131886626;
        public static final int res_2131886830 = 2131886830;
        public static final int res_2131886728 = 2131886728;
        public static final int res_2131886817 = 2131886817;
        public static final int res_2131886982 = 2131886982;
        public static final int res_2131887202 = 2131887202;
        public static final int res_2131887263 = 2131887263;
        public static final int res_2131886104 = 2131886104;
        public static final int res_2131886198 = 2131886198;
        public static final int res_2131886227 = 2131886227;
        public static final int res_2131886293 = 2131886293;
        public static final int res_2131886443 = 2131886443;
        public static final int res_2131886510 = 2131886510;
        public static final int res_2131886627 = 2131886627;
        public static final int res_2131886831 = 2131886831;
        public static final int res_2131886729 = 2131886729;
        public static final int res_2131886810 = 2131886810;
        public static final int res_2131886983 = 2131886983;
        public static final int res_2131887203 = 2131887203;
        public static final int res_2131887264 = 2131887264;
        public static final int res_2131886105 = 2131886105;
        public static final int res_2131886199 = 2131886199;
        public static final int res_2131886228 = 2131886228;
        public static final int res_2131886294 = 2131886294;
        public static final int res_2131886444 = 2131886444;
        public static final int res_2131886511 = 2131886511;
        public static final int res_2131886628 = 2131886628;
        public static final int res_2131886832 = 2131886832;
        public static final int res_2131886731 = 2131886731;
        public static final int res_2131886811 = 2131886811;
        public static final int res_2131886984 = 2131886984;
        public static final int res_2131887204 = 2131887204;

    /**
     * IdGroup values are large positive ints, all well below Integer.MAX_VALUE (2147483647), so
     * int holds them without overflow. Their order does not follow their names, so code must not
     * assume the values are sorted or contiguous.
     */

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


    /**
     * Static nested holder, so its members are reached as ResourceIds.AttrIndices.x without any
     * outer instance. Reading a field that has a literal initializer does not trigger
     * initialization of this class. Reading a field without one, or any of the arrays, does.
     */
        /**
         * A static final field with no initializer must be assigned exactly once before
         * initialization of this class completes. It is not a compile-time constant, so it is read
         * at run time, cannot serve as a switch case label or an annotation value, and first
         * access runs class initialization.
         */
        public static final int attr1;
        /**
         * A static final int with a literal initializer is a compile-time constant. The compiler
         * copies it into every class that reads it, so changing 34 here takes effect elsewhere
         * only after those classes are recompiled as well.
         */
        public static final int attr2 = 34;
        public static final int attr3;
        public static final int attr4 = 11;
        public static final int attr5;
        /**
         * Values repeat across fields: 0 is also held by attr57, attr58 and attr100, and 11 by
         * both attr4 and attr13. A value therefore does not identify a single field, and a map
         * keyed by these values would merge distinct fields.
         */
        public static final int attr6 = 0;
        public static final int attr7 = 7;
        public static final int attr8 = 6;
        public static final int attr9 = 27;
        /**
         * Values 79 through 103 each occur exactly once and rise by one in field order: attr10,
         * attr34, attr60 and so on up to attr586. The fields in between follow no single ordering,
         * so position in this list says nothing about a field's value.
         */
        public static final int attr10 = 79;
        public static final int attr11 = 3;
        public static final int attr12 = 10;
        public static final int attr13 = 11;
        /**
         * Blank final, like attr1: assigned once at class initialization, read at run time and not
         * inlined. Editing its value affects readers without recompiling them, unlike the
         * literal-valued fields beside it.
         */
        public static final int attr14;
        public static final int attr15 = 1;
        public static final int attr16 = 2;
        public static final int attr17;
        public static final int attr18 = 2;
        public static final int attr19 = 1;
        public static final int attr20 = 2;
        public static final int attr21 = 13;
        public static final int attr22 = 2;
        public static final int attr23;
        public static final int attr24 = 4;
        public static final int attr25 = 3;
        public static final int attr26 = 5;
        public static final int attr27;
        public static final int attr28 = 35;
        public static final int attr29;
        public static final int attr30 = 12;
        public static final int attr31;
        public static final int attr32 = 1;
        public static final int attr33 = 28;
        public static final int attr34 = 80;
        public static final int attr35 = 4;
        public static final int attr36 = 11;
        public static final int attr37 = 12;
        public static final int attr38;
        public static final int attr39 = 2;
        public static final int attr40 = 3;
        public static final int attr41;
        public static final int attr42 = 3;
        public static final int attr43 = 2;
        public static final int attr44 = 3;
        public static final int attr45 = 14;
        public static final int attr46 = 3;
        public static final int attr47;
        public static final int attr48 = 5;
        public static final int attr49 = 4;
        public static final int attr50 = 6;
        public static final int attr51;
        public static final int attr52 = 36;
        public static final int attr53;
        public static final int attr54 = 13;
        public static final int attr55;
        public static final int attr56 = 2;
        public static final int attr57 = 0;
        public static final int attr58 = 0;
        public static final int attr59 = 29;
        public static final int attr60 = 81;
        public static final int attr61 = 5;
        public static final int attr62 = 12;
        public static final int attr63 = 13;
        public static final int attr64;
        public static final int attr65 = 3;
        public static final int attr66 = 4;
        public static final int attr67;
        public static final int attr68 = 4;
        public static final int attr69 = 3;
        public static final int attr70 = 4;
        public static final int attr71 = 15;
        public static final int attr72 = 4;
        public static final int attr73;
        public static final int attr74 = 6;
        public static final int attr75 = 7;
        public static final int attr76;
        public static final int attr77 = 37;
        public static final int attr78;
        public static final int attr79 = 14;
        public static final int attr80;
        public static final int attr81 = 3;
        public static final int attr82 = 1;
        public static final int attr83 = 1;
        public static final int attr84 = 30;
        public static final int attr85 = 82;
        public static final int attr86 = 6;
        public static final int attr87 = 13;
        public static final int attr88 = 14;
        public static final int attr89;
        public static final int attr90 = 4;
        public static final int attr91 = 5;
        public static final int attr92;
        public static final int attr93 = 5;
        public static final int attr94 = 4;
        public static final int attr95 = 5;
        public static final int attr96 = 16;
        public static final int attr97 = 5;
        public static final int attr98;
        public static final int attr99 = 7;
        public static final int attr100 = 0;
        public static final int attr101 = 8;
        public static final int attr102;
        public static final int attr103 = 38;
        public static final int attr104;
        public static final int attr105 = 15;
        public static final int attr106;
        public static final int attr107 = 4;
        public static final int attr108 = 2;
        public static final int attr109 = 2;
        public static final int attr110 = 31;
        public static final int attr111 = 83;
        public static final int attr112 = 7;
        public static final int attr113 = 14;
        public static final int attr114 = 15;
        public static final int attr115;
        public static final int attr116 = 5;
        public static final int attr117 = 6;
        public static final int attr118;
        public static final int attr119 = 5;
        public static final int attr120 = 17;
        public static final int attr121 = 6;
        public static final int attr122 = 8;
        public static final int attr123 = 1;
        public static final int attr124 = 9;
        public static final int attr125;
        public static final int attr126 = 39;
        public static final int attr127;
        public static final int attr128 = 16;
        public static final int attr129 = 28;
        public static final int attr130 = 5;
        public static final int attr131 = 3;
        public static final int attr132 = 3;
        public static final int attr133 = 32;
        public static final int attr134 = 84;
        public static final int attr135 = 8;
        public static final int attr136 = 15;
        public static final int attr137 = 16;
        public static final int attr138;
        public static final int attr139 = 6;
        public static final int attr140;
        public static final int attr141 = 0;
        public static final int attr142 = 6;
        public static final int attr143 = 0;
        public static final int attr144 = 18;
        public static final int attr145 = 7;
        public static final int attr146 = 0;
        public static final int attr147 = 9;
        public static final int attr148 = 2;
        public static final int attr149 = 10;
        public static final int attr150;
        public static final int attr151 = 40;
        public static final int attr152;
        public static final int attr153 = 17;
        public static final int attr154 = 29;
        public static final int attr155 = 6;
        public static final int attr156 = 4;
        public static final int attr157 = 4;
        public static final int attr158 = 33;
        public static final int attr159 = 85;
        public static final int attr160 = 9;
        public static final int attr161 = 16;
        public static final int attr162 = 17;
        public static final int attr163;
        public static final int attr164 = 0;
        public static final int attr165;
        public static final int attr166 = 1;
        public static final int attr167 = 7;
        public static final int attr168 = 1;
        public static final int attr169 = 19;
        public static final int attr170 = 8;
        public static final int attr171 = 10;
        public static final int attr172 = 3;
        public static final int attr173 = 11;
        public static final int attr174;
        public static final int attr175 = 41;
        public static final int attr176;
        public static final int attr177 = 18;
        public static final int attr178 = 30;
        public static final int attr179 = 7;
        public static final int attr180 = 5;
        public static final int attr181 = 5;
        public static final int attr182 = 34;
        public static final int attr183 = 86;
        public static final int attr184 = 10;
        public static final int attr185 = 17;
        public static final int attr186 = 18;
        public static final int attr187;
        public static final int attr188 = 0;
        public static final int attr189 = 1;
        public static final int attr190;
        public static final int attr191 = 2;
        public static final int attr192 = 8;
        public static final int attr193 = 2;
        public static final int attr194 = 20;
        public static final int attr195 = 9;
        public static final int attr196 = 0;
        public static final int attr197 = 4;
        public static final int attr198 = 12;
        public static final int attr199;
        public static final int attr200 = 42;
        public static final int attr201;
        public static final int attr202 = 19;
        public static final int attr203 = 8;
        public static final int attr204 = 6;
        public static final int attr205 = 35;
        public static final int attr206 = 87;
        public static final int attr207 = 11;
        public static final int attr208 = 18;
        public static final int attr209 = 19;
        public static final int attr210 = 1;
        public static final int attr211 = 2;
        public static final int attr212 = 3;
        public static final int attr213 = 9;
        public static final int attr214 = 3;
        public static final int attr215 = 21;
        public static final int attr216 = 10;
        public static final int attr217 = 0;
        public static final int attr218 = 5;
        public static final int attr219 = 13;
        public static final int attr220 = 16;
        public static final int attr221 = 43;
        public static final int attr222;
        public static final int attr223 = 20;
        public static final int attr224 = 0;
        public static final int attr225 = 9;
        public static final int attr226 = 0;
        public static final int attr227 = 7;
        public static final int attr228 = 36;
        public static final int attr229 = 88;
        public static final int attr230 = 12;
        public static final int attr231 = 19;
        public static final int attr232 = 20;
        public static final int attr233 = 0;
        public static final int attr234 = 2;
        public static final int attr235 = 3;
        public static final int attr236 = 0;
        public static final int attr237 = 4;
        public static final int attr238 = 4;
        public static final int attr239 = 22;
        public static final int attr240 = 11;
        public static final int attr241 = 0;
        public static final int attr242 = 1;
        public static final int attr243 = 14;
        public static final int attr244 = 17;
        public static final int attr245 = 44;
        public static final int attr246 = 23;
        public static final int attr247 = 21;
        public static final int attr248 = 1;
        public static final int attr249 = 10;
        public static final int attr250 = 1;
        public static final int attr251 = 8;
        public static final int attr252 = 37;
        public static final int attr253 = 89;
        public static final int attr254 = 13;
        public static final int attr255 = 20;
        public static final int attr256 = 21;
        public static final int attr257 = 1;
        public static final int attr258 = 3;
        public static final int attr259 = 4;
        public static final int attr260 = 1;
        public static final int attr261 = 5;
        public static final int attr262 = 0;
        public static final int attr263 = 5;
        public static final int attr264 = 23;
        public static final int attr265 = 1;
        public static final int attr266 = 2;
        public static final int attr267 = 0;
        public static final int attr268 = 15;
        public static final int attr269 = 18;
        public static final int attr270 = 45;
        public static final int attr271;
        public static final int attr272 = 22;
        public static final int attr273 = 2;
        public static final int attr274 = 11;
        public static final int attr275 = 9;
        public static final int attr276 = 38;
        public static final int attr277 = 90;
        public static final int attr278 = 14;
        public static final int attr279 = 21;
        public static final int attr280 = 22;
        public static final int attr281 = 2;
        public static final int attr282 = 4;
        public static final int attr283 = 5;
        public static final int attr284 = 2;
        public static final int attr285 = 1;
        public static final int attr286 = 6;
        public static final int attr287 = 24;
        public static final int attr288;
        public static final int attr289 = 2;
        public static final int attr290 = 3;
        public static final int attr291 = 16;
        public static final int attr292 = 19;
        public static final int attr293 = 46;
        public static final int attr294 = 25;
        public static final int attr295 = 23;
        public static final int attr296 = 12;
        public static final int attr297 = 0;
        public static final int attr298 = 10;
        public static final int attr299 = 39;
        public static final int attr300 = 91;
        public static final int attr301 = 15;
        public static final int attr302 = 22;
        public static final int attr303 = 23;
        public static final int attr304 = 3;
        public static final int attr305 = 5;
        public static final int attr306 = 6;
        public static final int attr307 = 3;
        public static final int attr308 = 0;
        public static final int attr309 = 2;
        public static final int attr310 = 7;
        public static final int attr311 = 25;
        public static final int attr312;
        public static final int attr313 = 3;
        public static final int attr314 = 4;
        public static final int attr315;
        public static final int attr316 = 17;
        public static final int attr317 = 20;
        public static final int attr318 = 47;
        public static final int attr319;
        public static final int attr320 = 24;
        public static final int attr321 = 0;
        public static final int attr322 = 13;
        public static final int attr323 = 1;
        public static final int attr324 = 11;
        public static final int attr325 = 40;
        public static final int attr326 = 92;
        public static final int attr327 = 16;
        public static final int attr328 = 23;
        public static final int attr329 = 24;
        public static final int attr330 = 4;
        public static final int attr331 = 6;
        public static final int attr332 = 7;
        public static final int attr333 = 4;
        public static final int attr334 = 1;
        public static final int attr335 = 3;
        public static final int attr336 = 8;
        public static final int attr337 = 26;
        public static final int attr338;
        public static final int attr339 = 4;
        public static final int attr340 = 5;
        public static final int attr341;
        public static final int attr342 = 18;
        public static final int attr343;
        public static final int attr344 = 48;
        public static final int attr345;
        public static final int attr346 = 25;
        public static final int attr347 = 14;
        public static final int attr348 = 2;
        public static final int attr349 = 12;
        public static final int attr350 = 41;
        public static final int attr351 = 93;
        public static final int attr352 = 17;
        public static final int attr353 = 25;
        public static final int attr354 = 5;
        public static final int attr355 = 7;
        public static final int attr356 = 8;
        public static final int attr357 = 5;
        public static final int attr358 = 2;
        public static final int attr359 = 4;
        public static final int attr360 = 9;
        public static final int attr361 = 27;
        public static final int attr362;
        public static final int attr363 = 5;
        public static final int attr364 = 6;
        public static final int attr365;
        public static final int attr366 = 19;
        public static final int attr367 = 49;
        public static final int attr368;
        public static final int attr369 = 26;
        public static final int attr370 = 0;
        public static final int attr371 = 15;
        public static final int attr372 = 3;
        public static final int attr373 = 13;
        public static final int attr374 = 42;
        public static final int attr375 = 94;
        public static final int attr376 = 18;
        public static final int attr377 = 0;
        public static final int attr378 = 26;
        public static final int attr379 = 6;
        public static final int attr380 = 9;
        public static final int attr381 = 6;
        public static final int attr382 = 3;
        public static final int attr383 = 5;
        public static final int attr384 = 10;
        public static final int attr385 = 28;
        public static final int attr386;
        public static final int attr387 = 6;
        public static final int attr388 = 7;
        public static final int attr389;
        public static final int attr390 = 20;
        public static final int attr391 = 0;
        public static final int attr392 = 50;
        public static final int attr393;
        public static final int attr394 = 27;
        public static final int attr395 = 1;
        public static final int attr396 = 16;
        public static final int attr397 = 14;
        public static final int attr398 = 43;
        public static final int attr399 = 95;
        public static final int attr400 = 19;
        public static final int attr401 = 27;
        public static final int attr402 = 7;
        public static final int attr403 = 0;
        public static final int attr404 = 7;
        public static final int attr405 = 4;
        public static final int attr406 = 6;
        public static final int attr407 = 11;
        public static final int attr408 = 29;
        public static final int attr409;
        public static final int attr410 = 7;
        public static final int attr411 = 8;
        public static final int attr412;
        public static final int attr413 = 21;
        public static final int attr414 = 51;
        public static final int attr415;
        public static final int attr416 = 28;
        public static final int attr417 = 2;
        public static final int attr418 = 17;
        public static final int attr419 = 0;
        public static final int attr420 = 15;
        public static final int attr421 = 44;
        public static final int attr422 = 96;
        public static final int attr423 = 20;
        public static final int attr424 = 0;
        public static final int attr425 = 28;
        public static final int attr426 = 8;
        public static final int attr427 = 1;
        public static final int attr428 = 0;
        public static final int attr429 = 8;
        public static final int attr430 = 5;
        public static final int attr431 = 7;
        public static final int attr432 = 12;
        public static final int attr433 = 30;
        public static final int attr434;
        public static final int attr435 = 8;
        public static final int attr436 = 9;
        public static final int attr437;
        public static final int attr438 = 22;
        public static final int attr439 = 0;
        public static final int attr440 = 52;
        public static final int attr441;
        public static final int attr442 = 29;
        public static final int attr443 = 18;
        public static final int attr444 = 1;
        public static final int attr445 = 16;
        public static final int attr446 = 45;
        public static final int attr447 = 97;
        public static final int attr448 = 21;
        public static final int attr449 = 1;
        public static final int attr450 = 29;
        public static final int attr451 = 9;
        public static final int attr452 = 2;
        public static final int attr453 = 1;
        public static final int attr454 = 6;
        public static final int attr455 = 8;
        public static final int attr456 = 13;
        public static final int attr457 = 31;
        public static final int attr458;
        public static final int attr459 = 9;
        public static final int attr460 = 10;
        public static final int attr461;
        public static final int attr462 = 23;
        public static final int attr463 = 1;
        public static final int attr464 = 53;
        public static final int attr465;
        public static final int attr466 = 19;
        public static final int attr467 = 2;
        public static final int attr468 = 17;
        public static final int attr469 = 46;
        public static final int attr470 = 98;
        public static final int attr471 = 2;
        public static final int attr472 = 30;
        public static final int attr473 = 10;
        public static final int attr474 = 3;
        public static final int attr475 = 2;
        public static final int attr476 = 0;
        public static final int attr477 = 7;
        public static final int attr478 = 9;
        public static final int attr479 = 14;
        public static final int attr480 = 32;
        public static final int attr481;
        public static final int attr482 = 10;
        public static final int attr483 = 11;
        public static final int attr484;
        public static final int attr485 = 24;
        public static final int attr486 = 2;
        public static final int attr487 = 54;
        public static final int attr488;
        public static final int attr489 = 0;
        public static final int attr490 = 20;
        public static final int attr491 = 3;
        public static final int attr492 = 18;
        public static final int attr493 = 47;
        public static final int attr494 = 99;
        public static final int attr495 = 0;
        public static final int attr496 = 3;
        public static final int attr497 = 31;
        public static final int attr498 = 11;
        public static final int attr499 = 4;
        public static final int attr500 = 1;
        public static final int attr501 = 8;
        public static final int attr502 = 10;
        public static final int attr503 = 15;
        public static final int attr504 = 33;
        public static final int attr505;
        public static final int attr506 = 11;
        public static final int attr507 = 12;
        public static final int attr508;
        public static final int attr509 = 25;
        public static final int attr510 = 3;
        public static final int attr511 = 55;
        public static final int attr512;
        public static final int attr513 = 1;
        public static final int attr514 = 21;
        public static final int attr515 = 4;
        public static final int attr516 = 19;
        public static final int attr517 = 48;
        public static final int attr518 = 100;
        public static final int attr519 = 1;
        public static final int attr520 = 4;
        public static final int attr521 = 32;
        public static final int attr522 = 12;
        public static final int attr523 = 5;
        public static final int attr524 = 0;
        public static final int attr525 = 2;
        public static final int attr526 = 9;
        public static final int attr527 = 11;
        public static final int attr528 = 16;
        public static final int attr529 = 34;
        public static final int attr530;
        public static final int attr531 = 12;
        public static final int attr532 = 13;
        public static final int attr533;
        public static final int attr534 = 26;
        public static final int attr535 = 4;
        public static final int attr536 = 56;
        public static final int attr537 = 35;
        public static final int attr538 = 2;
        public static final int attr539 = 22;
        public static final int attr540 = 5;
        public static final int attr541 = 20;
        public static final int attr542 = 49;
        public static final int attr543 = 101;
        public static final int attr544 = 2;
        public static final int attr545 = 5;
        public static final int attr546 = 33;
        public static final int attr547 = 13;
        public static final int attr548 = 6;
        public static final int attr549 = 1;
        public static final int attr550 = 3;
        public static final int attr551 = 10;
        public static final int attr552 = 12;
        public static final int attr553 = 17;
        public static final int attr554;
        public static final int attr555 = 13;
        public static final int attr556 = 14;
        public static final int attr557 = 5;
        public static final int attr558 = 57;
        public static final int attr559 = 36;
        public static final int attr560 = 3;
        public static final int attr561 = 23;
        public static final int attr562 = 6;
        public static final int attr563 = 21;
        public static final int attr564 = 50;
        public static final int attr565 = 102;
        public static final int attr566 = 3;
        public static final int attr567 = 6;
        public static final int attr568 = 34;
        public static final int attr569 = 14;
        public static final int attr570 = 2;
        public static final int attr571 = 11;
        public static final int attr572 = 18;
        public static final int attr573 = 0;
        public static final int attr574;
        public static final int attr575 = 14;
        public static final int attr576 = 15;
        public static final int attr577;
        public static final int attr578;
        public static final int attr579 = 6;
        /**
         * 103 is the largest literal value in this class and 0 the smallest, so every
         * literal-valued field lies in 0..103 and none is negative. The blank finals are outside
         * this range rule because their values are set at class initialization.
         */
        public static final int attr580 = 58;
        public static final int attr581;
        public static final int attr582 = 4;
        public static final int attr583 = 24;
        public static final int attr584 = 7;
        public static final int attr585 = 51;
        public static final int attr586 = 103;
        public static final int attr587 = 4;
        public static final int attr588 = 7;
        public static final int attr589 = 35;
        public static final int attr590 = 15;
        public static final int attr591 = 0;
        public static final int attr592 = 3;
        public static final int attr593;
        public static final int attr594 = 12;
        public static final int attr595 = 0;
        public static final int attr596 = 19;
        public static final int attr597 = 1;
        public static final int attr598;
        public static final int attr599 = 15;
        public static final int attr600 = 16;
        public static final int attr601;
        public static final int attr602;
        public static final int attr603 = 7;
        public static final int attr604 = 59;
        public static final int attr605;
        public static final int attr606 = 5;
        /**
         * final fixes only the array reference, not its elements. Any code can overwrite an
         * element through this public field, and every reader sees that change, since all of them
         * share one array object. The length is fixed once the array is assigned. Like the blank
         * int fields, it must be assigned exactly once during class initialization, and first
         * access triggers that initialization.
         */
        public static final int[] styleable1;
        /**
         * Same rules as styleable1: a single shared array whose reference cannot change but whose
         * elements can be written by any caller.
         */
        public static final int[] styleable2;
        public static final int[] styleable3;
        public static final int[] styleable4;
        public static final int[] styleable5;
        public static final int[] styleable6;
        public static final int[] styleable7;
        public static final int[] styleable8;
        public static final int[] styleable9;
        public static final int[] styleable10;
        public static final int[] styleable11;
        public static final int[] styleable12;
        public static final int[] styleable13;
        public static final int[] styleable14;
        public static final int[] styleable15;
        public static final int[] styleable16;
        public static final int[] styleable17;
        public static final int[] styleable18;
        public static final int[] styleable19;
        public static final int[] styleable20;
        public static final int[] styleable21;
        public static final int[] styleable22;
        public static final int[] styleable23;
        public static final int[] styleable24;
        public static final int[] styleable25;
        public static final int[] styleable26;
        public static final int[] styleable27;
        public static final int[] styleable28;
        public static final int[] styleable29;
        public static final int[] styleable30;
        public static final int[] styleable31;
        public static final int[] styleable32;
        public static final int[] styleable33;
        public static final int[] styleable34;
        public static final int[] styleable35;
        public static final int[] styleable36;
        public static final int[] styleable37;
        public static final int[] styleable38;
        public static final int[] styleable39;
        public static final int[] styleable40;
        public static final int[] styleable41;
        public static final int[] styleable42;
        public static final int[] styleable43;
        public static final int[] styleable44;
        public static final int[] styleable45;
        public static final int[] styleable46;
        public static final int[] styleable47;
        public static final int[] styleable48;
        public static final int[] styleable49;
        public static final int[] styleable50;
        public static final int[] styleable51;
        public static final int[] styleable52;
        public static final int[] styleable53;
        public static final int[] styleable54;
        public static final int[] styleable55;
        public static final int[] styleable56;
        public static final int[] styleable57;
        public static final int[] styleable58;
        public static final int[] styleable59;
        public static final int[] styleable60;
        public static final int[] styleable61;
        public static final int[] styleable62;
        public static final int[] styleable63;
        public static final int[] styleable64;
        public static final int[] styleable65;
        public static final int[] styleable66;
        public static final int[] styleable67;
        public static final int[] styleable68;
        public static final int[] styleable69;
        public static final int[] styleable70;
        public static final int[] styleable71;
        public static final int[] styleable72;
        public static final int[] styleable73;
        public static final int[] styleable74;
        public static final int[] styleable75;
        public static final int[] styleable76;
        public static final int[] styleable77;
        public static final int[] styleable78;
        public static final int[] styleable79;
        public static final int[] styleable80;
        public static final int[] styleable81;
        public static final int[] styleable82;
        public static final int[] styleable83;
        public static final int[] styleable84;
        public static final int[] styleable85;
        public static final int[] styleable86;
        public static final int[] styleable87;
        public static final int[] styleable88;
        public static final int[] styleable89;
        public static final int[] styleable90;
        public static final int[] styleable91;
        public static final int[] styleable92;
        public static final int[] styleable93;
        public static final int[] styleable94;
        public static final int[] styleable95;
        public static final int[] styleable96;
        public static final int[] styleable97;
        public static final int[] styleable98;
        public static final int[] styleable99;
        public static final int[] styleable100;
        public static final int[] styleable101;
        public static final int[] styleable102;
        public static final int[] styleable103;
        public static final int[] styleable104;
        public static final int[] styleable105;
        public static final int[] styleable106;
        public static final int[] styleable107;
        public static final int[] styleable108;
        /**
         * Last of the int[] fields. All of them, styleable1 through styleable109, are blank
         * finals, so none is inlined into readers, and each is the same array object for every
         * caller.
         */
        public static final int[] styleable109;


    // Attribute id arrays (attrSetN) and attribute positions within them (attrSetN_K).
        /**
         * Each attrSetN_K equals K and names position K in the array attrSetN. It is only valid
         * while attrSetN has more than K entries. For example, attrSet25 holds nine ids, so
         * attrSet25_0 through attrSet25_8 cover it exactly, and attrSet25_3 picks 2130903307.
         */
        public static final int attrSet25_0 = 0;
        public static final int attrSet25_1 = 1;
        public static final int attrSet25_2 = 2;
        public static final int attrSet25_3 = 3;
        public static final int attrSet25_4 = 4;
        public static final int attrSet25_5 = 5;
        public static final int attrSet25_6 = 6;
        public static final int attrSet25_7 = 7;
        public static final int attrSet25_8 = 8;
        /**
         * attrSet28 has 20 ids, so positions 0-19 cover it exactly.
         */
        public static final int attrSet28_0 = 0;
        public static final int attrSet28_1 = 1;
        public static final int attrSet28_2 = 2;
        public static final int attrSet28_3 = 3;
        public static final int attrSet28_4 = 4;
        public static final int attrSet28_5 = 5;
        public static final int attrSet28_6 = 6;
        public static final int attrSet28_7 = 7;
        public static final int attrSet28_8 = 8;
        public static final int attrSet28_9 = 9;
        public static final int attrSet28_10 = 10;
        public static final int attrSet28_11 = 11;
        public static final int attrSet28_12 = 12;
        public static final int attrSet28_13 = 13;
        public static final int attrSet28_14 = 14;
        public static final int attrSet28_15 = 15;
        public static final int attrSet28_16 = 16;
        /**
         * The same id can sit at a different position in each array. 2130904362 is attrSet28_17,
         * attrSet50_14 and attrSet71_2, so a position constant is only meaningful with the array
         * named in its prefix.
         */
        public static final int attrSet28_17 = 17;
        public static final int attrSet28_18 = 18;
        public static final int attrSet28_19 = 19;
        /**
         * attrSet47 has 15 ids, so positions 0-14 cover it exactly.
         */
        public static final int attrSet47_0 = 0;
        public static final int attrSet47_1 = 1;
        public static final int attrSet47_2 = 2;
        public static final int attrSet47_3 = 3;
        public static final int attrSet47_4 = 4;
        public static final int attrSet47_5 = 5;
        public static final int attrSet47_6 = 6;
        public static final int attrSet47_7 = 7;
        public static final int attrSet47_8 = 8;
        public static final int attrSet47_9 = 9;
        public static final int attrSet47_10 = 10;
        public static final int attrSet47_11 = 11;
        public static final int attrSet47_12 = 12;
        public static final int attrSet47_13 = 13;
        public static final int attrSet47_14 = 14;
        /**
         * attrSet50_0 is assigned in the static block below, while positions 1 to 16 are
         * compile-time constants here. Classes compiled against these constants copy the values
         * into their own code, but they read attrSet50_0 at run time. So a renumbered constant
         * here only takes effect in its users after they are recompiled. The same split applies to
         * attrSet76, attrSet90, attrSet96 and attrSet100.
         */
        public static final int attrSet50_1 = 1;
        public static final int attrSet50_2 = 2;
        public static final int attrSet50_3 = 3;
        public static final int attrSet50_4 = 4;
        public static final int attrSet50_5 = 5;
        public static final int attrSet50_6 = 6;
        public static final int attrSet50_7 = 7;
        public static final int attrSet50_8 = 8;
        public static final int attrSet50_9 = 9;
        public static final int attrSet50_10 = 10;
        public static final int attrSet50_11 = 11;
        public static final int attrSet50_12 = 12;
        public static final int attrSet50_13 = 13;
        public static final int attrSet50_14 = 14;
        public static final int attrSet50_15 = 15;
        public static final int attrSet50_16 = 16;
        /**
         * attrSet71 has six ids (positions 0-5) and attrSet72 has seven (positions 0-6).
         */
        public static final int attrSet71_0 = 0;
        public static final int attrSet71_1 = 1;
        public static final int attrSet71_2 = 2;
        public static final int attrSet71_3 = 3;
        public static final int attrSet71_4 = 4;
        public static final int attrSet71_5 = 5;
        public static final int attrSet72_0 = 0;
        public static final int attrSet72_1 = 1;
        public static final int attrSet72_2 = 2;
        public static final int attrSet72_3 = 3;
        public static final int attrSet72_4 = 4;
        public static final int attrSet72_5 = 5;
        public static final int attrSet72_6 = 6;
        /**
         * attrSet76 has 20 ids. Positions 0-5 and 14-19 are declared here, and 6-13 are assigned
         * in the static block. Position and id do not rise together: attrSet76_6 picks 2130904394,
         * but attrSet76_7 picks 2130904396, because 2130904395 sits in attrSet77 instead.
         */
        public static final int attrSet76_0 = 0;
        public static final int attrSet76_1 = 1;
        public static final int attrSet76_2 = 2;
        public static final int attrSet76_3 = 3;
        public static final int attrSet76_4 = 4;
        public static final int attrSet76_5 = 5;
        public static final int attrSet76_14 = 14;
        public static final int attrSet76_15 = 15;
        public static final int attrSet76_16 = 16;
        public static final int attrSet76_17 = 17;
        public static final int attrSet76_18 = 18;
        public static final int attrSet76_19 = 19;
        public static final int attrSet77_0 = 0;
        public static final int attrSet77_1 = 1;
        /**
         * attrSet78 has 21 ids, so positions 0-20 cover it exactly.
         */
        public static final int attrSet78_0 = 0;
        public static final int attrSet78_1 = 1;
        public static final int attrSet78_2 = 2;
        public static final int attrSet78_3 = 3;
        public static final int attrSet78_4 = 4;
        public static final int attrSet78_5 = 5;
        public static final int attrSet78_6 = 6;
        public static final int attrSet78_7 = 7;
        public static final int attrSet78_8 = 8;
        public static final int attrSet78_9 = 9;
        public static final int attrSet78_10 = 10;
        public static final int attrSet78_11 = 11;
        public static final int attrSet78_12 = 12;
        public static final int attrSet78_13 = 13;
        public static final int attrSet78_14 = 14;
        public static final int attrSet78_15 = 15;
        public static final int attrSet78_16 = 16;
        public static final int attrSet78_17 = 17;
        public static final int attrSet78_18 = 18;
        public static final int attrSet78_19 = 19;
        public static final int attrSet78_20 = 20;
        /**
         * attrSet90 has 10 ids. Positions 0-4 are declared here and 5-9 are assigned in the static
         * block.
         */
        public static final int attrSet90_0 = 0;
        public static final int attrSet90_1 = 1;
        public static final int attrSet90_2 = 2;
        public static final int attrSet90_3 = 3;
        public static final int attrSet90_4 = 4;
        /**
         * attrSet96 has 20 ids. Positions 2-19 are declared here, while 0 and 1 are assigned in
         * the static block. Position 0 is the single 16842804 entry ahead of the run starting at
         * 2130904820.
         */
        public static final int attrSet96_2 = 2;
        public static final int attrSet96_3 = 3;
        public static final int attrSet96_4 = 4;
        public static final int attrSet96_5 = 5;
        public static final int attrSet96_6 = 6;
        public static final int attrSet96_7 = 7;
        public static final int attrSet96_8 = 8;
        public static final int attrSet96_9 = 9;
        public static final int attrSet96_10 = 10;
        public static final int attrSet96_11 = 11;
        public static final int attrSet96_12 = 12;
        public static final int attrSet96_13 = 13;
        public static final int attrSet96_14 = 14;
        public static final int attrSet96_15 = 15;
        public static final int attrSet96_16 = 16;
        public static final int attrSet96_17 = 17;
        public static final int attrSet96_18 = 18;
        public static final int attrSet96_19 = 19;
        /**
         * attrSet97 has 22 ids. Its named positions are 0-15 and 21, so attrSet97_15 picks
         * 16843959 and attrSet97_21 picks the last entry, 2130904866.
         */
        public static final int attrSet97_0 = 0;
        public static final int attrSet97_1 = 1;
        public static final int attrSet97_2 = 2;
        public static final int attrSet97_3 = 3;
        public static final int attrSet97_4 = 4;
        public static final int attrSet97_5 = 5;
        public static final int attrSet97_6 = 6;
        public static final int attrSet97_7 = 7;
        public static final int attrSet97_8 = 8;
        public static final int attrSet97_9 = 9;
        public static final int attrSet97_10 = 10;
        public static final int attrSet97_11 = 11;
        public static final int attrSet97_12 = 12;
        public static final int attrSet97_13 = 13;
        public static final int attrSet97_14 = 14;
        public static final int attrSet97_15 = 15;
        public static final int attrSet97_21 = 21;
        /**
         * attrSet100 has 45 ids. Its named positions, counting those assigned in the static block,
         * are 0-22, 24, 26-34 and 37-44. Position 44 is the last entry, 2130904866.
         */
        public static final int attrSet100_0 = 0;
        public static final int attrSet100_1 = 1;
        public static final int attrSet100_2 = 2;
        public static final int attrSet100_3 = 3;
        public static final int attrSet100_4 = 4;
        public static final int attrSet100_5 = 5;
        public static final int attrSet100_6 = 6;
        public static final int attrSet100_7 = 7;
        public static final int attrSet100_8 = 8;
        public static final int attrSet100_9 = 9;
        public static final int attrSet100_10 = 10;
        public static final int attrSet100_11 = 11;
        public static final int attrSet100_12 = 12;
        public static final int attrSet100_13 = 13;
        public static final int attrSet100_14 = 14;
        public static final int attrSet100_15 = 15;
        public static final int attrSet100_16 = 16;
        public static final int attrSet100_17 = 17;
        public static final int attrSet100_18 = 18;
        public static final int attrSet100_19 = 19;
        public static final int attrSet100_20 = 20;
        public static final int attrSet100_21 = 21;
        public static final int attrSet100_22 = 22;
        public static final int attrSet100_24 = 24;
        public static final int attrSet100_26 = 26;
        public static final int attrSet100_27 = 27;
        public static final int attrSet100_28 = 28;
        public static final int attrSet100_29 = 29;
        public static final int attrSet100_30 = 30;
        public static final int attrSet100_39 = 39;
        public static final int attrSet100_40 = 40;
        public static final int attrSet100_41 = 41;
        public static final int attrSet100_42 = 42;
        public static final int attrSet100_43 = 43;
        public static final int attrSet100_44 = 44;
        /**
         * attrSet101 and attrSet102 each hold one id, so 0 is the only valid position in either.
         */
        public static final int attrSet101_0 = 0;
        public static final int attrSet102_0 = 0;
        /**
         * attrSet106 has 31 ids. Its named positions run 1-8 and 10-27, so the highest is 27,
         * which picks 16843884. The array continues to position 30.
         */
        public static final int attrSet106_1 = 1;
        public static final int attrSet106_2 = 2;
        public static final int attrSet106_3 = 3;
        public static final int attrSet106_4 = 4;
        public static final int attrSet106_5 = 5;
        public static final int attrSet106_6 = 6;
        public static final int attrSet106_7 = 7;
        public static final int attrSet106_8 = 8;
        public static final int attrSet106_10 = 10;
        public static final int attrSet106_11 = 11;
        public static final int attrSet106_12 = 12;
        public static final int attrSet106_13 = 13;
        public static final int attrSet106_14 = 14;
        public static final int attrSet106_15 = 15;
        public static final int attrSet106_16 = 16;
        public static final int attrSet106_17 = 17;
        public static final int attrSet106_18 = 18;
        public static final int attrSet106_19 = 19;
        public static final int attrSet106_20 = 20;
        public static final int attrSet106_21 = 21;
        public static final int attrSet106_22 = 22;
        public static final int attrSet106_23 = 23;
        public static final int attrSet106_24 = 24;
        public static final int attrSet106_25 = 25;
        public static final int attrSet106_26 = 26;
        public static final int attrSet106_27 = 27;
        public static final int attrSet50_0, attrSet76_6, attrSet76_7, attrSet76_8, attrSet76_9, attrSet76_10,
                attrSet76_11, attrSet76_12, attrSet76_13, attrSet90_5, attrSet90_6, attrSet90_7, attrSet90_8,
                attrSet90_9, attrSet91_0, attrSet91_1, attrSet96_0, attrSet96_1, attrSet100_31, attrSet100_32,
                attrSet100_33, attrSet100_34, attrSet100_37, attrSet100_38;
        public static final int[] attrSet1, attrSet2, attrSet3, attrSet4, attrSet5, attrSet6, attrSet7, attrSet8,
                attrSet9, attrSet10, attrSet11, attrSet12, attrSet13, attrSet14, attrSet15, attrSet16, attrSet17,
                attrSet18, attrSet19, attrSet20, attrSet21, attrSet22, attrSet23, attrSet24, attrSet25, attrSet26,
                attrSet27, attrSet28, attrSet29, attrSet30, attrSet31, attrSet32, attrSet33, attrSet34, attrSet35,
                attrSet36, attrSet37, attrSet38, attrSet39, attrSet40, attrSet41, attrSet42, attrSet43, attrSet44,
                attrSet45, attrSet46, attrSet47, attrSet48, attrSet49, attrSet50, attrSet51, attrSet52, attrSet53,
                attrSet54, attrSet55, attrSet56, attrSet57, attrSet58, attrSet59, attrSet60, attrSet61, attrSet62,
                attrSet63, attrSet64, attrSet65, attrSet66, attrSet67, attrSet68, attrSet69, attrSet70, attrSet71,
                attrSet72, attrSet73, attrSet74, attrSet75, attrSet76, attrSet77, attrSet78, attrSet79, attrSet80,
                attrSet81, attrSet82, attrSet83, attrSet84, attrSet85, attrSet86, attrSet87, attrSet88, attrSet89,
                attrSet90, attrSet91, attrSet92, attrSet93, attrSet94, attrSet95, attrSet96, attrSet97, attrSet98,
                attrSet99, attrSet100, attrSet101, attrSet102, attrSet103, attrSet104, attrSet105, attrSet106,
                attrSet107, attrSet108, attrSet109;

        static {
            // This block runs once, the first time AttrIndices is actively used. Reading one of
            // the compile-time constants declared above does not start it, but reading any value
            // assigned here does. Each statement stores a literal or a new array and none reads
            // another, so their order carries no dependency. Values assigned here are not
            // compile-time constants, so they cannot be used as switch case labels.
            attrSet76_6 = 6;
            attrSet90_5 = 5;
            attrSet100_31 = 31;
            attrSet76_7 = 7;
            attrSet90_6 = 6;
            attrSet100_32 = 32;
            attrSet76_8 = 8;
            attrSet90_7 = 7;
            attrSet100_33 = 33;
            attrSet76_9 = 9;
            attrSet90_8 = 8;
            attrSet100_34 = 34;
            attrSet76_10 = 10;
            attrSet90_9 = 9;
            attrSet76_11 = 11;
            attrSet76_12 = 12;
            attrSet91_0 = 0;
            attrSet96_0 = 0;
            attrSet100_37 = 37;
            attrSet50_0 = 0;
            attrSet76_13 = 13;
            attrSet91_1 = 1;
            attrSet96_1 = 1;
            attrSet100_38 = 38;
            // Every array here lists its ids in ascending order. A new id placed at its sorted
            // position pushes each later entry up by one. Every attrSetN_K at or after that
            // position then has to be raised by one to keep naming the same id.
            attrSet1 = new int[]{2130903150, 2130903157, 2130903158, 2130903464, 2130903465, 2130903466, 2130903467,
                    2130903468, 2130903469, 2130903534, 2130903574, 2130903575, 2130903633, 2130903794, 2130903802,
                    2130903812, 2130903813, 2130903817, 2130903850, 2130903882, 2130904073, 2130904271, 2130904341,
                    2130904348, 2130904349, 2130904635, 2130904639, 2130904788, 2130904802};
            attrSet2 = new int[]{16842931};
            attrSet3 = new int[]{16843071};
            // attrSet4 has length 0, so any index into it throws ArrayIndexOutOfBoundsException.
            attrSet4 = new int[0];
            attrSet5 = new int[]{2130903150, 2130903157, 2130903376, 2130903794, 2130904639, 2130904802};
            attrSet6 = new int[]{2130903665, 2130903856};
            attrSet7 = new int[]{16842994, 2130903275, 2130903278, 2130904047, 2130904048, 2130904267, 2130904563, 2130904579};
            attrSet8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrSet9 = new int[]{16842960, 16843161};
            attrSet10 = new int[]{16843161, 16843849, 16843850, 16843851};
            attrSet11 = new int[]{16842964, 16843919, 16844096, 2130903633, 2130903666, 2130904034, 2130904035, 2130904036,
                    2130904622};
            attrSet12 = new int[]{2130904613, 2130904614, 2130904618, 2130904619};
            attrSet13 = new int[]{2130903999, 2130904000, 2130904001};
            attrSet14 = new int[]{16843033, 2130904601, 2130904785, 2130904786};
            attrSet15 = new int[]{16843074, 2130904778, 2130904779, 2130904780};
            attrSet16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            attrSet17 = new int[]{16842804, 2130903126, 2130903127, 2130903128, 2130903129, 2130903130, 2130903606, 2130903609,
                    2130903612, 2130903613, 2130903615, 2130903618, 2130903619, 2130903620, 2130903637, 2130903700,
                    2130903742, 2130903752, 2130903919, 2130904038, 2130904694, 2130904749};
            attrSet18 = new int[]{16842839, 16842926, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059,
                    2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903068,
                    2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903076,
                    2130903077, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903084,
                    2130903085, 2130903086, 2130903090, 2130903098, 2130903099, 2130903100, 2130903101, 2130903123,
                    2130903244, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903280, 2130903281,
                    2130903318, 2130903333, 2130903389, 2130903390, 2130903391, 2130903393, 2130903394, 2130903395,
                    2130903396, 2130903421, 2130903423, 2130903445, 2130903479, 2130903570, 2130903571, 2130903572,
                    2130903580, 2130903586, 2130903626, 2130903627, 2130903630, 2130903631, 2130903632, 2130903812,
                    2130903842, 2130904043, 2130904044, 2130904045, 2130904046, 2130904049, 2130904050, 2130904051,
                    2130904052, 2130904053, 2130904054, 2130904055, 2130904056, 2130904057, 2130904302, 2130904303,
                    2130904304, 2130904340, 2130904342, 2130904374, 2130904377, 2130904378, 2130904379, 2130904454,
                    2130904455, 2130904456, 2130904457, 2130904592, 2130904593, 2130904656, 2130904717, 2130904719,
                    2130904720, 2130904721, 2130904723, 2130904724, 2130904725, 2130904726, 2130904737, 2130904738,
                    2130904806, 2130904807, 2130904809, 2130904810, 2130904880, 2130904896, 2130904897, 2130904898,
                    2130904899, 2130904900, 2130904901, 2130904902, 2130904903, 2130904904, 2130904905};
            attrSet19 = new int[]{2130903151, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903167,
                    2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175,
                    2130903814, 2130903815, 2130904189, 2130904280, 2130904283, 2130904878, 2130904879};
            attrSet20 = new int[]{2130903093, 2130903159, 2130903633, 2130903684, 2130903685, 2130903686, 2130903687,
                    2130903688, 2130903689, 2130903690, 2130903803, 2130904202, 2130904270, 2130904294, 2130904296,
                    2130904297, 2130904422};
            attrSet21 = new int[]{16843072, 2130903453, 2130903876};
            attrSet22 = new int[]{16843039, 16843040, 16843840, 2130903159, 2130903227, 2130903228, 2130903229, 2130903230,
                    2130903231, 2130903233, 2130903234, 2130903235, 2130903236, 2130903771, 2130904135, 2130904136,
                    2130904137, 2130904294, 2130904296, 2130904297, 2130904300, 2130904469, 2130904477, 2130904549};
            attrSet23 = new int[]{2130903104};
            attrSet24 = new int[]{16843071, 16843072, 2130903286, 2130903287, 2130903288, 2130903290, 2130903291, 2130903292,
                    2130903470, 2130903471, 2130903473, 2130903474, 2130903476};
            attrSet25 = new int[]{2130903304, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310,
                    2130903311, 2130903312};
            attrSet26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903324, 2130903325,
                    2130903329, 2130903330, 2130903334, 2130903335, 2130903336, 2130903338, 2130903339, 2130903340,
                    2130903341, 2130903342, 2130903343, 2130903344, 2130903349, 2130903350, 2130903351, 2130903353,
                    2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903651,
                    2130903800, 2130903818, 2130903823, 2130904431, 2130904469, 2130904477, 2130904558, 2130904739,
                    2130904754};
            attrSet27 = new int[]{2130903321, 2130903345, 2130903346, 2130903347, 2130904465, 2130904580, 2130904581};
            attrSet28 = new int[]{2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509,
                    2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517,
                    2130903518, 2130903519, 2130904362, 2130904363, 2130904365};
            attrSet29 = new int[]{2130903380, 2130903381, 2130903382, 2130903477, 2130903668, 2130903669, 2130903670,
                    2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903683, 2130903754, 2130904193,
                    2130904443, 2130904445, 2130904623, 2130904788, 2130904790, 2130904791, 2130904798, 2130904801,
                    2130904805};
            attrSet30 = new int[]{2130903929, 2130903930};
            attrSet31 = new int[]{16843173, 16843551, 16844359, 2130903105, 2130903906};
            attrSet32 = new int[]{16843015, 2130903272, 2130903282, 2130903283};
            attrSet33 = new int[]{2130903905, 2130904621};
            attrSet34 = new int[]{16842931, 2130903926, 2130903927, 2130903928, 2130903977, 2130903990, 2130903991};
            attrSet35 = new int[]{2130903118, 2130903119, 2130903198, 2130903388, 2130903614, 2130903770, 2130904591,
                    2130904761};
            attrSet36 = new int[]{2130903379, 2130903633, 2130903676, 2130903677, 2130903800, 2130904558, 2130904568};
            attrSet37 = new int[]{2130903225, 2130903226};
            attrSet38 = new int[]{16842766, 2130903159, 2130903160, 2130903243, 2130903633, 2130903651, 2130903691, 2130903692,
                    2130903800, 2130903816, 2130904191, 2130904347, 2130904431, 2130904469, 2130904477, 2130904558,
                    2130904871};
            attrSet39 = new int[]{2130903225};
            attrSet40 = new int[]{2130903893, 2130904039};
            attrSet41 = new int[]{2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750};
            attrSet42 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903741, 2130903751, 2130903752,
                    2130903753, 2130904865};
            attrSet43 = new int[]{16843017, 16843264, 2130903756};
            attrSet44 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            attrSet45 = new int[]{16843173, 16844052};
            attrSet46 = new int[]{2130904135, 2130904136, 2130904137, 2130904294, 2130904296, 2130904297, 2130904300};
            attrSet47 = new int[]{2130904058, 2130904059, 2130904060, 2130904061, 2130904062, 2130904063, 2130904064,
                    2130904065, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070, 2130904071, 2130904072};
            attrSet48 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903575, 2130903583, 2130904200,
                    2130904557};
            attrSet49 = new int[]{16842931, 16842996, 16842997, 16843137};
            attrSet50 = new int[]{2130904099, 2130904100, 2130904101, 2130904102, 2130904103, 2130904104, 2130904105,
                    2130904106, 2130904107, 2130904108, 2130904109, 2130904110, 2130904111, 2130904112, 2130904362,
                    2130904363, 2130904365};
            attrSet51 = new int[]{16843436, 16843437};
            attrSet52 = new int[]{2130903152, 2130903153, 2130903154, 2130903155};
            attrSet53 = new int[]{2130904141, 2130904142, 2130904143, 2130904144, 2130904145, 2130904146};
            attrSet54 = new int[]{16843296, 16843916, 2130904575, 2130904576, 2130904577, 2130904578};
            attrSet55 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903159, 2130903160,
                    2130903489, 2130903633, 2130903817, 2130903819, 2130903820, 2130903821, 2130903824, 2130903825,
                    2130904431, 2130904469, 2130904477, 2130904624, 2130904628, 2130904804};
            attrSet56 = new int[]{16842766, 2130903320, 2130904465, 2130904581};
            attrSet57 = new int[]{16843277, 2130903556, 2130903557, 2130903558, 2130903559, 2130904278, 2130904376, 2130904906,
                    2130904907, 2130904908};
            attrSet58 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903874, 2130903886, 2130903887, 2130903894,
                    2130903895, 2130903899};
            attrSet59 = new int[]{16843237, 2130903289, 2130903324, 2130903326, 2130903327, 2130903328, 2130903329, 2130904431,
                    2130904469, 2130904477, 2130904615, 2130904624, 2130904628};
            attrSet60 = new int[]{16843015, 2130903272, 2130903274, 2130903276, 2130903277, 2130903282, 2130903313, 2130903331,
                    2130903652, 2130903659, 2130904873};
            attrSet61 = new int[]{2130903282, 2130904873};
            attrSet62 = new int[]{2130904469, 2130904477};
            attrSet63 = new int[]{16843958, 16844159, 2130904038};
            attrSet64 = new int[]{16842804, 16844159, 2130904038};
            attrSet65 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            attrSet66 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130903067, 2130903087, 2130903089, 2130903106, 2130903463,
                    2130903824, 2130903825, 2130904282, 2130904551, 2130904812};
            attrSet67 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904346, 2130904629};
            attrSet68 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903246, 2130903581, 2130903582, 2130903624,
                    2130903633, 2130903793, 2130903873, 2130903875, 2130903877, 2130903878, 2130903879, 2130903880,
                    2130903885, 2130903886, 2130903887, 2130903888, 2130903889, 2130903890, 2130903891, 2130903892,
                    2130903896, 2130903899, 2130903900, 2130904201, 2130904469, 2130904477, 2130904630, 2130904631,
                    2130904632, 2130904633, 2130904813};
            attrSet69 = new int[]{16843126, 16843465, 2130904291};
            attrSet70 = new int[]{2130904612};
            // attrSet71 shares 2130904362, 2130904363 and 2130904365 with the tails of attrSet28
            // and attrSet50, at positions 2, 3 and 5 here.
            attrSet71 = new int[]{2130904360, 2130904361, 2130904362, 2130904363, 2130904364, 2130904365};
            attrSet72 = new int[]{2130904381, 2130904382, 2130904383, 2130904384, 2130904385, 2130904386, 2130904387};
            attrSet73 = new int[]{2130904210, 2130904877};
            attrSet74 = new int[]{2130904293, 2130904299};
            attrSet75 = new int[]{16842948, 16842987, 16842993, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698,
                    2130903924, 2130904429, 2130904590, 2130904602};
            attrSet76 = new int[]{2130904388, 2130904389, 2130904390, 2130904391, 2130904392, 2130904393, 2130904394,
                    2130904396, 2130904397, 2130904398, 2130904399, 2130904400, 2130904401, 2130904402, 2130904403,
                    2130904404, 2130904405, 2130904407, 2130904408, 2130904409};
            // attrSet77 holds 2130904395 and 2130904406, exactly the two ids that the ascending
            // run in attrSet76 skips. Adding either of them to attrSet76 would shift every
            // attrSet76 position after it.
            attrSet77 = new int[]{2130904395, 2130904406};
            attrSet78 = new int[]{16842927, 16843165, 16843166, 16843168, 16843169, 16843170, 16843171, 16843176, 16843177,
                    16843178, 16843179, 16843180, 16843275, 2130903240, 2130903243, 2130903247, 2130903249, 2130903743,
                    2130904414, 2130904814, 2130904815};
            attrSet79 = new int[]{2130903859};
            attrSet80 = new int[]{2130903232};
            attrSet81 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903110, 2130903111,
                    2130903124, 2130903369, 2130903452, 2130903562, 2130903773, 2130903793, 2130903801, 2130903828,
                    2130903921, 2130904369, 2130904370, 2130904451, 2130904452, 2130904453, 2130904634, 2130904643,
                    2130904872, 2130904888};
            attrSet82 = new int[]{2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903492, 2130903493,
                    2130903494, 2130903495, 2130903496};
            attrSet83 = new int[]{2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476,
                    2130904469, 2130904477, 2130904624, 2130904628};
            attrSet84 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903790, 2130903791, 2130903907,
                    2130903908, 2130904211, 2130904762, 2130904763, 2130904767, 2130904768, 2130904769, 2130904775,
                    2130904776, 2130904777, 2130904781, 2130904782, 2130904783, 2130904841, 2130904842, 2130904843,
                    2130904848};
            attrSet85 = new int[]{2130904585, 2130904586, 2130904587};
            attrSet86 = new int[]{16843039, 2130903088, 2130903113, 2130903156, 2130903159, 2130903160, 2130903633, 2130904187,
                    2130904469, 2130904477};
            attrSet87 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904341};
            // attrSet88 holds the same six ids in the same order as attrSet8, but it is a separate
            // array object. == tells the two apart while Arrays.equals does not, and writing into
            // one leaves the other unchanged.
            attrSet88 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrSet89 = new int[]{16843161};
            attrSet90 = new int[]{16842927, 16843014, 2130904645, 2130904646, 2130904647, 2130904648, 2130904649, 2130904650,
                    2130904651, 2130904652};
            attrSet91 = new int[]{2130903237, 2130903238};
            attrSet92 = new int[]{16843044, 16843045, 16843074, 2130904562, 2130904594, 2130904654, 2130904655, 2130904657,
                    2130904770, 2130904771, 2130904772, 2130904839, 2130904850, 2130904851};
            attrSet93 = new int[]{2130904873};
            attrSet94 = new int[]{16842754, 16842994, 16843087};
            attrSet95 = new int[]{2130904658, 2130904659, 2130904660, 2130904661, 2130904662, 2130904663, 2130904664,
                    2130904665, 2130904666, 2130904667, 2130904668, 2130904669, 2130904670, 2130904671, 2130904672,
                    2130904673, 2130904674, 2130904675, 2130904676, 2130904677, 2130904678, 2130904679, 2130904681,
                    2130904682, 2130904684, 2130904685, 2130904686};
            attrSet96 = new int[]{16842804, 2130904820, 2130904821, 2130904822, 2130904823, 2130904824, 2130904825, 2130904826,
                    2130904827, 2130904828, 2130904829, 2130904830, 2130904831, 2130904832, 2130904833, 2130904834,
                    2130904835, 2130904836, 2130904837, 2130904838};
            attrSet97 = new int[]{16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130903742,
                    2130903752, 2130904694, 2130904749, 2130904866};
            attrSet98 = new int[]{2130904744};
            attrSet99 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903254, 2130903255,
                    2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263,
                    2130903264, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903641,
                    2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903653,
                    2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903660, 2130903661, 2130903667,
                    2130903795, 2130903796, 2130903797, 2130903798, 2130903807, 2130903808, 2130903810, 2130903811,
                    2130904305, 2130904306, 2130904307, 2130904308, 2130904309, 2130904322, 2130904323, 2130904324,
                    2130904343, 2130904344, 2130904345, 2130904469, 2130904477, 2130904605, 2130904606, 2130904607,
                    2130904608, 2130904609, 2130904610, 2130904611, 2130904640, 2130904641, 2130904642};
            attrSet100 = new int[]{16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16842927, 16843039,
                    16843040, 16843071, 16843072, 16843089, 16843090, 16843091, 16843092, 16843093, 16843094, 16843095,
                    16843096, 16843097, 16843098, 16843099, 16843101, 16843103, 16843104, 16843105, 16843106, 16843107,
                    16843108, 16843117, 16843118, 16843119, 16843120, 16843121, 16843287, 16843288, 16843660, 16843666,
                    16843667, 16843692, 16843869, 16843958, 16843959, 2130904866};
            attrSet101 = new int[]{16842804};
            attrSet102 = new int[]{2130904876};
            attrSet103 = new int[]{16842804, 2130903649, 2130903650};
            attrSet104 = new int[]{16842927, 16843072, 2130903273, 2130903377, 2130903378, 2130903464, 2130903465, 2130903466,
                    2130903467, 2130903468, 2130903469, 2130904073, 2130904075, 2130904188, 2130904201, 2130904268,
                    2130904269, 2130904341, 2130904635, 2130904637, 2130904638, 2130904788, 2130904792, 2130904793,
                    2130904794, 2130904795, 2130904796, 2130904797, 2130904799, 2130904800};
            attrSet105 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903159};
            attrSet106 = new int[]{16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968, 16842969,
                    16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433, 16843434,
                    16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884,
                    2130904295, 2130904298, 2130904760};
            attrSet107 = new int[]{16842964, 2130903159, 2130903160};
            attrSet108 = new int[]{16842948};
            attrSet109 = new int[]{16842960, 16842994, 16842995};
        }
    }
}
