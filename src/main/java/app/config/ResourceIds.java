/*
 * Gathers fixed int resource ids by kind: layouts, styleable attribute arrays with their index
 * constants, dimensions, view ids, strings, styles and attributes. Nothing is computed; each
 * nested class only holds constants. The styleable group ties its arrays, its index constants and
 * AttrRes together, so that an index constant read against its array yields one of the AttrRes
 * values.
 */
package app.config;

/**
 * Fixed resource ids, written as literals. Lookups use these values directly, so each one must
 * equal the id generated for its resource in the same build.
 */
public final class ResourceIds {

    /**
     * Five consecutive values, layoutA to layoutE, each one above the last.
     */
    public static final class LayoutRes {
        public static final int layoutA = 2131427825;

        public static final int layoutB = 2131427826;

        public static final int layoutC = 2131427827;

        public static final int layoutD = 2131427828;

        public static final int layoutE = 2131427829;
    }

    /**
     * The int constants run from 0 upward in groups of 1, 11, 4, 3 and 7, matching the lengths of
     * styleableA, C, O, T and X. Zero repeats across groups, and a group must change whenever its
     * array changes length or order.
     */
    public static final class StyleableRes {

        /**
         * Index 0 into styleableA, its only slot, so styleableA[styleableB] is 2130904008, the
         * value attrG also holds.
         */
        public static final int styleableB = 0;

        /**
         * styleableD to styleableN are indexes 0 to 10 into styleableC. For example,
         * styleableC[styleableN] is styleableC[10], which is 2130904019, equal to attrR.
         */
        public static final int styleableD = 0;

        public static final int styleableE = 1;

        public static final int styleableF = 2;

        public static final int styleableG = 3;

        public static final int styleableH = 4;

        public static final int styleableI = 5;

        public static final int styleableJ = 6;

        public static final int styleableK = 7;

        public static final int styleableL = 8;

        public static final int styleableM = 9;

        public static final int styleableN = 10;

        /**
         * styleableP to styleableS index styleableO, so styleableO[styleableS] is styleableO[3],
         * which is 2130904023, equal to attrV.
         */
        public static final int styleableP = 0;

        public static final int styleableQ = 1;

        public static final int styleableR = 2;

        public static final int styleableS = 3;

        /**
         * styleableU to styleableW index styleableT, so styleableT[styleableW] is 2130904026,
         * equal to attrY.
         */
        public static final int styleableU = 0;

        public static final int styleableV = 1;

        public static final int styleableW = 2;

        /**
         * styleableY to styleableUpperE index styleableX from 0 to 6, so
         * styleableX[styleableUpperE] is 2130904033, equal to attrUpperF.
         */
        public static final int styleableY = 0;

        public static final int styleableZ = 1;

        public static final int styleableUpperA = 2;

        public static final int styleableUpperB = 3;

        public static final int styleableUpperC = 4;

        public static final int styleableUpperD = 5;

        public static final int styleableUpperE = 6;

        /**
         * Each array holds attribute ids that also appear in AttrRes: attrG here, attrH to attrR
         * in styleableC, attrS to attrV in O, attrW to attrY in T, and attrZ to attrUpperF in X.
         * Both places must stay equal.
         */
        public static final int[] styleableA = { 2130904008 };

        /**
         * Eleven entries rising by one from 2130904009 to 2130904019, so entry i is 2130904009
         * plus i. For example, styleableC[5] is 2130904014, equal to attrM.
         */
        public static final int[] styleableC = { 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019 };

        /**
         * Continues where styleableC stops, from 2130904020 to 2130904023.
         */
        public static final int[] styleableO = { 2130904020, 2130904021, 2130904022, 2130904023 };

        public static final int[] styleableT = { 2130904024, 2130904025, 2130904026 };

        /**
         * Last array, from 2130904027 to 2130904033. The five arrays together cover 2130904008 to
         * 2130904033 with no gap or repeat: 1 + 11 + 4 + 3 + 7 = 26 values.
         */
        public static final int[] styleableX = { 2130904027, 2130904028, 2130904029, 2130904030, 2130904031, 2130904032, 2130904033 };
    }

    /**
     * Twenty-two dimension ids, dimenA to dimenV, rising by one from 2131165749 to 2131165770.
     */
    public static final class DimenRes {

        public static final int dimenA = 2131165749;

        public static final int dimenB = 2131165750;

        public static final int dimenC = 2131165751;

        public static final int dimenD = 2131165752;

        public static final int dimenE = 2131165753;

        public static final int dimenF = 2131165754;

        public static final int dimenG = 2131165755;

        public static final int dimenH = 2131165756;

        public static final int dimenI = 2131165757;

        public static final int dimenJ = 2131165758;

        public static final int dimenK = 2131165759;

        public static final int dimenL = 2131165760;

        public static final int dimenM = 2131165761;

        public static final int dimenN = 2131165762;

        public static final int dimenO = 2131165763;

        public static final int dimenP = 2131165764;

        public static final int dimenQ = 2131165765;

        public static final int dimenR = 2131165766;

        public static final int dimenS = 2131165767;

        public static final int dimenT = 2131165768;

        public static final int dimenU = 2131165769;

        public static final int dimenV = 2131165770;
    }

    /**
     * Twenty-six view ids, idA to idZ, in ascending order but not evenly spaced. Some neighbours
     * are consecutive, such as idD to idG and idO to idS, while others are far apart.
     */
    public static final class IdRes {

        public static final int idA = 2131230862;

        public static final int idB = 2131231080;

        public static final int idC = 2131231091;

        public static final int idD = 2131231098;

        public static final int idE = 2131231099;

        public static final int idF = 2131231100;

        public static final int idG = 2131231101;

        public static final int idH = 2131231194;

        public static final int idI = 2131231408;

        public static final int idJ = 2131231409;

        public static final int idK = 2131231411;

        public static final int idL = 2131231963;

        public static final int idM = 2131231964;

        public static final int idN = 2131231969;

        public static final int idO = 2131231974;

        public static final int idP = 2131231975;

        public static final int idQ = 2131231976;

        public static final int idR = 2131231977;

        public static final int idS = 2131231978;

        public static final int idT = 2131232034;

        public static final int idU = 2131232135;

        public static final int idV = 2131232311;

        public static final int idW = 2131232375;

        public static final int idX = 2131232420;

        public static final int idY = 2131232826;

        public static final int idZ = 2131232827;
    }

    /**
     * Ten string ids, stringA to stringJ, rising by one from 2131034377 to 2131034386.
     */
    public static final class StringRes {

        public static final int stringA = 2131034377;

        public static final int stringB = 2131034378;

        public static final int stringC = 2131034379;

        public static final int stringD = 2131034380;

        public static final int stringE = 2131034381;

        public static final int stringF = 2131034382;

        public static final int stringG = 2131034383;

        public static final int stringH = 2131034384;

        public static final int stringI = 2131034385;

        public static final int stringJ = 2131034386;
    }

    /**
     * Seven style ids, styleA to styleG, consecutive from 2131886405 to 2131886411.
     */
    public static final class StyleRes {

        public static final int styleA = 2131886405;

        public static final int styleB = 2131886406;

        public static final int styleC = 2131886407;

        public static final int styleD = 2131886408;

        public static final int styleE = 2131886409;

        public static final int styleF = 2131886410;

        public static final int styleG = 2131886411;
    }

    /**
     * attrA to attrF run consecutively from 2130903040 to 2130903045 and appear in no styleable
     * array. attrG starts a separate run that the arrays share.
     */
    public static final class AttrRes {
        /**
         * The values attrG to attrUpperF repeat the styleable array entries one for one, in the
         * same order.
         */
        public static final int attrA = 2130903040;

        public static final int attrB = 2130903041;

        public static final int attrC = 2130903042;

        public static final int attrD = 2130903043;

        public static final int attrE = 2130903044;

        public static final int attrF = 2130903045;

        /**
         * From here to attrUpperF the values rise by one with no gap. Counting k from 0 at attrG,
         * attribute k is 2130904008 plus k. For example, attrS at k = 12 is 2130904020, the first
         * entry of styleableO.
         */
        public static final int attrG = 2130904008;

        public static final int attrH = 2130904009;

        public static final int attrI = 2130904010;

        public static final int attrJ = 2130904011;

        public static final int attrK = 2130904012;

        public static final int attrL = 2130904013;

        public static final int attrM = 2130904014;

        public static final int attrN = 2130904015;

        public static final int attrO = 2130904016;

        public static final int attrP = 2130904017;

        public static final int attrQ = 2130904018;

        public static final int attrR = 2130904019;

        public static final int attrS = 2130904020;

        public static final int attrT = 2130904021;

        public static final int attrU = 2130904022;

        public static final int attrV = 2130904023;

        public static final int attrW = 2130904024;

        public static final int attrX = 2130904025;

        public static final int attrY = 2130904026;

        public static final int attrZ = 2130904027;

        public static final int attrUpperA = 2130904028;

        public static final int attrUpperB = 2130904029;

        public static final int attrUpperC = 2130904030;

        public static final int attrUpperD = 2130904031;

        public static final int attrUpperE = 2130904032;

        public static final int attrUpperF = 2130904033;
    }
}
