package app.resources2;

/**
 * Everything shown in this class is static and lives in the nested AttrIndices.
 */
public final class ResourceIds {

    // Attribute id arrays (attrSetN) and attribute positions within them (attrSetN_K).
    public static final class AttrIndices {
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
