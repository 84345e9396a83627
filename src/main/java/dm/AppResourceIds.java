/*
 * Holds 486 integer constants for other code to read by qualified name; there are no methods, no
 * state that changes and no required call order. Each field is static final with a constant
 * initializer, so it is a compile-time constant: the Java compiler copies its value into every
 * class that reads it, and changing a value here means recompiling those readers as well. The
 * values fill two unbroken ranges, 2131099809 to 2131100258 and 2131100910 to 2131100945, and no
 * two fields share a value. Declaration order follows neither name nor value, so a field's
 * position says nothing about its number.
 */
package dm;

/**
 * The outer class is final, so it cannot be subclassed, and its only declared member is the nested
 * table. Because the table is a static nested class, a field is read as
 * AppResourceIds.ResourceIdTable plus the field name, with no instance of either class. Neither
 * class declares a constructor, so each gets the compiler's default one, and nothing here creates
 * an instance.
 */
public final class AppResourceIds {
	// Resource ids, each field named after its own id value.
	public static final class ResourceIdTable {

        /**
         * First run: 26 fields with consecutive values 2131099835 to 2131099860, suffixes bb to
         * d4. A worked check of the naming rule on this line: hex 7f0600bb is 127 × 16777216 + 6 ×
         * 65536 + 187, which is 2130706432 + 393216 + 187 = 2131099835. Redo this sum for any
         * field you add or edit so that its name and value agree.
         */
        public static final int resourceId7f0600bb = 2131099835;
        /**
         * These are constant variables, so each one can serve as a case label in a switch. Two
         * labels taken from this table never clash, because no value repeats across all 486
         * fields.
         */
        public static final int resourceId7f0600bc = 2131099836;
        public static final int resourceId7f0600bd = 2131099837;
        public static final int resourceId7f0600be = 2131099838;
        public static final int resourceId7f0600bf = 2131099839;
        public static final int resourceId7f0600c0 = 2131099840;
        public static final int resourceId7f0600c1 = 2131099841;
        public static final int resourceId7f0600c2 = 2131099842;
        public static final int resourceId7f0600c3 = 2131099843;
        public static final int resourceId7f0600c4 = 2131099844;
        public static final int resourceId7f0600c5 = 2131099845;
        public static final int resourceId7f0600c6 = 2131099846;
        public static final int resourceId7f0600c7 = 2131099847;
        public static final int resourceId7f0600c8 = 2131099848;
        public static final int resourceId7f0600c9 = 2131099849;
        public static final int resourceId7f0600ca = 2131099850;
        public static final int resourceId7f0600cb = 2131099851;
        public static final int resourceId7f0600cc = 2131099852;
        public static final int resourceId7f0600cd = 2131099853;
        public static final int resourceId7f0600ce = 2131099854;
        public static final int resourceId7f0600cf = 2131099855;
        public static final int resourceId7f0600d0 = 2131099856;
        public static final int resourceId7f0600d1 = 2131099857;
        public static final int resourceId7f0600d2 = 2131099858;
        public static final int resourceId7f0600d3 = 2131099859;
        public static final int resourceId7f0600d4 = 2131099860;
        /**
         * Second run: 26 consecutive values, 2131099809 (suffix a1) to 2131099834 (suffix ba). It
         * is declared after the first run even though its values are lower. Together the two runs
         * cover 2131099809 to 2131099860, which is 52 values with no gap. Nothing should rely on
         * declaration order to find the smallest or largest id.
         */
        public static final int resourceId7f0600a1 = 2131099809;
        public static final int resourceId7f0600a2 = 2131099810;
        public static final int resourceId7f0600a3 = 2131099811;
        public static final int resourceId7f0600a4 = 2131099812;
        public static final int resourceId7f0600a5 = 2131099813;
        public static final int resourceId7f0600a6 = 2131099814;
        public static final int resourceId7f0600a7 = 2131099815;
        public static final int resourceId7f0600a8 = 2131099816;
        public static final int resourceId7f0600a9 = 2131099817;
        public static final int resourceId7f0600aa = 2131099818;
        public static final int resourceId7f0600ab = 2131099819;
        public static final int resourceId7f0600ac = 2131099820;
        public static final int resourceId7f0600ad = 2131099821;
        public static final int resourceId7f0600ae = 2131099822;
        public static final int resourceId7f0600af = 2131099823;
        public static final int resourceId7f0600b0 = 2131099824;
        public static final int resourceId7f0600b1 = 2131099825;
        public static final int resourceId7f0600b2 = 2131099826;
        public static final int resourceId7f0600b3 = 2131099827;
        public static final int resourceId7f0600b4 = 2131099828;
        public static final int resourceId7f0600b5 = 2131099829;
        public static final int resourceId7f0600b6 = 2131099830;
        public static final int resourceId7f0600b7 = 2131099831;
        public static final int resourceId7f0600b8 = 2131099832;
        public static final int resourceId7f0600b9 = 2131099833;
        /**
         * 2131099834 is one below 2131099835, the value of the table's first field, so the two
         * runs meet with no gap and no overlap.
         */
        public static final int resourceId7f0600ba = 2131099834;
        /**
         * From here the fields come in groups of eight whose values step by 52, which is 34 in
         * hex. This group runs 2131099887, 2131099939, 2131099991 and on to 2131100251, with
         * suffixes ef, 123, 157, 18b, 1bf, 1f3, 227 and 25b. In hex, ef + 34 = 123, which is how
         * the names advance within a group.
         */
        public static final int resourceId7f0600ef = 2131099887;
        public static final int resourceId7f060123 = 2131099939;
        public static final int resourceId7f060157 = 2131099991;
        public static final int resourceId7f06018b = 2131100043;
        public static final int resourceId7f0601bf = 2131100095;
        public static final int resourceId7f0601f3 = 2131100147;
        public static final int resourceId7f060227 = 2131100199;
        public static final int resourceId7f06025b = 2131100251;
        /**
         * Each value in this group is its counterpart in the group above plus 1. For example,
         * 2131099887 + 1 = 2131099888 and 2131100251 + 1 = 2131100252. Every later group of eight
         * keeps this rule for its first seven fields.
         */
        public static final int resourceId7f0600f0 = 2131099888;
        public static final int resourceId7f060124 = 2131099940;
        public static final int resourceId7f060158 = 2131099992;
        public static final int resourceId7f06018c = 2131100044;
        public static final int resourceId7f0601c0 = 2131100096;
        public static final int resourceId7f0601f4 = 2131100148;
        public static final int resourceId7f060228 = 2131100200;
        public static final int resourceId7f06025c = 2131100252;
        public static final int resourceId7f0600f1 = 2131099889;
        public static final int resourceId7f060125 = 2131099941;
        public static final int resourceId7f060159 = 2131099993;
        public static final int resourceId7f06018d = 2131100045;
        public static final int resourceId7f0601c1 = 2131100097;
        public static final int resourceId7f0601f5 = 2131100149;
        public static final int resourceId7f060229 = 2131100201;
        public static final int resourceId7f06025d = 2131100253;
        public static final int resourceId7f0600f2 = 2131099890;
        public static final int resourceId7f060126 = 2131099942;
        public static final int resourceId7f06015a = 2131099994;
        public static final int resourceId7f06018e = 2131100046;
        public static final int resourceId7f0601c2 = 2131100098;
        public static final int resourceId7f0601f6 = 2131100150;
        public static final int resourceId7f06022a = 2131100202;
        public static final int resourceId7f06025e = 2131100254;
        public static final int resourceId7f0600f3 = 2131099891;
        public static final int resourceId7f060127 = 2131099943;
        public static final int resourceId7f06015b = 2131099995;
        public static final int resourceId7f06018f = 2131100047;
        public static final int resourceId7f0601c3 = 2131100099;
        public static final int resourceId7f0601f7 = 2131100151;
        public static final int resourceId7f06022b = 2131100203;
        public static final int resourceId7f06025f = 2131100255;
        /**
         * Mid-point sample: 2131099892 (suffix f4) plus 52 gives 2131099944 (suffix 128), and in
         * hex f4 + 34 = 128. The eighth field, 2131100256, is still 52 above the seventh,
         * 2131100204.
         */
        public static final int resourceId7f0600f4 = 2131099892;
        public static final int resourceId7f060128 = 2131099944;
        public static final int resourceId7f06015c = 2131099996;
        public static final int resourceId7f060190 = 2131100048;
        public static final int resourceId7f0601c4 = 2131100100;
        public static final int resourceId7f0601f8 = 2131100152;
        public static final int resourceId7f06022c = 2131100204;
        public static final int resourceId7f060260 = 2131100256;
        public static final int resourceId7f0600f5 = 2131099893;
        public static final int resourceId7f060129 = 2131099945;
        public static final int resourceId7f06015d = 2131099997;
        public static final int resourceId7f060191 = 2131100049;
        public static final int resourceId7f0601c5 = 2131100101;
        public static final int resourceId7f0601f9 = 2131100153;
        public static final int resourceId7f06022d = 2131100205;
        public static final int resourceId7f060261 = 2131100257;
        /**
         * This is the last group whose eighth field continues the step of 52: 2131100206 + 52 =
         * 2131100258, suffix 262. That is the largest value in the lower range.
         */
        public static final int resourceId7f0600f6 = 2131099894;
        public static final int resourceId7f06012a = 2131099946;
        public static final int resourceId7f06015e = 2131099998;
        public static final int resourceId7f060192 = 2131100050;
        public static final int resourceId7f0601c6 = 2131100102;
        public static final int resourceId7f0601fa = 2131100154;
        public static final int resourceId7f06022e = 2131100206;
        public static final int resourceId7f060262 = 2131100258;
        /**
         * The first seven fields still follow the step of 52, from 2131099895 up to 2131100207
         * (suffix 22f). The eighth field does not take the next step, 2131100259. It starts a
         * separate range instead.
         */
        public static final int resourceId7f0600f7 = 2131099895;
        public static final int resourceId7f06012b = 2131099947;
        public static final int resourceId7f06015f = 2131099999;
        public static final int resourceId7f060193 = 2131100051;
        public static final int resourceId7f0601c7 = 2131100103;
        public static final int resourceId7f0601fb = 2131100155;
        public static final int resourceId7f06022f = 2131100207;
        /**
         * This field opens the upper range at 2131100910 (suffix 4ee), which is 652 above
         * 2131100258, the largest lower-range value. No field in this table takes a value between
         * the two. Each later group's last field adds 1 to this one, reaching 2131100927 (suffix
         * 4ff) before the nine-field groups further down carry on.
         */
        public static final int resourceId7f0604ee = 2131100910;
        public static final int resourceId7f0600f8 = 2131099896;
        public static final int resourceId7f06012c = 2131099948;
        public static final int resourceId7f060160 = 2131100000;
        public static final int resourceId7f060194 = 2131100052;
        public static final int resourceId7f0601c8 = 2131100104;
        public static final int resourceId7f0601fc = 2131100156;
        public static final int resourceId7f060230 = 2131100208;
        public static final int resourceId7f0604ef = 2131100911;
        public static final int resourceId7f0600f9 = 2131099897;
        public static final int resourceId7f06012d = 2131099949;
        public static final int resourceId7f060161 = 2131100001;
        public static final int resourceId7f060195 = 2131100053;
        public static final int resourceId7f0601c9 = 2131100105;
        public static final int resourceId7f0601fd = 2131100157;
        public static final int resourceId7f060231 = 2131100209;
        public static final int resourceId7f0604f0 = 2131100912;
        public static final int resourceId7f0600fa = 2131099898;
        public static final int resourceId7f06012e = 2131099950;
        public static final int resourceId7f060162 = 2131100002;
        public static final int resourceId7f060196 = 2131100054;
        public static final int resourceId7f0601ca = 2131100106;
        public static final int resourceId7f0601fe = 2131100158;
        public static final int resourceId7f060232 = 2131100210;
        public static final int resourceId7f0604f1 = 2131100913;
        public static final int resourceId7f0600fb = 2131099899;
        public static final int resourceId7f06012f = 2131099951;
        public static final int resourceId7f060163 = 2131100003;
        public static final int resourceId7f060197 = 2131100055;
        public static final int resourceId7f0601cb = 2131100107;
        public static final int resourceId7f0601ff = 2131100159;
        public static final int resourceId7f060233 = 2131100211;
        public static final int resourceId7f0604f2 = 2131100914;
        /**
         * Sample group for checking the pattern: 2131099900, 2131099952, 2131100004, 2131100056,
         * 2131100108, 2131100160 and 2131100212 each differ by 52. The eighth field, 2131100915,
         * belongs to the sixth group in the upper range, so it equals 2131100910 + 5.
         */
        public static final int resourceId7f0600fc = 2131099900;
        public static final int resourceId7f060130 = 2131099952;
        public static final int resourceId7f060164 = 2131100004;
        public static final int resourceId7f060198 = 2131100056;
        public static final int resourceId7f0601cc = 2131100108;
        public static final int resourceId7f060200 = 2131100160;
        public static final int resourceId7f060234 = 2131100212;
        public static final int resourceId7f0604f3 = 2131100915;
        public static final int resourceId7f0600fd = 2131099901;
        public static final int resourceId7f060131 = 2131099953;
        public static final int resourceId7f060165 = 2131100005;
        public static final int resourceId7f060199 = 2131100057;
        public static final int resourceId7f0601cd = 2131100109;
        public static final int resourceId7f060201 = 2131100161;
        public static final int resourceId7f060235 = 2131100213;
        public static final int resourceId7f0604f4 = 2131100916;
        public static final int resourceId7f0600fe = 2131099902;
        public static final int resourceId7f060132 = 2131099954;
        public static final int resourceId7f060166 = 2131100006;
        public static final int resourceId7f06019a = 2131100058;
        public static final int resourceId7f0601ce = 2131100110;
        public static final int resourceId7f060202 = 2131100162;
        public static final int resourceId7f060236 = 2131100214;
        public static final int resourceId7f0604f5 = 2131100917;
        public static final int resourceId7f0600ff = 2131099903;
        public static final int resourceId7f060133 = 2131099955;
        public static final int resourceId7f060167 = 2131100007;
        public static final int resourceId7f06019b = 2131100059;
        public static final int resourceId7f0601cf = 2131100111;
        public static final int resourceId7f060203 = 2131100163;
        public static final int resourceId7f060237 = 2131100215;
        public static final int resourceId7f0604f6 = 2131100918;
        /**
         * The hex suffix carries a digit here, ff to 100, just as 1ff became 200 a few groups
         * earlier. The value still grows by exactly 1 from one group to the next, 2131099903 to
         * 2131099904. Carrying a hex digit changes how the name looks, not the step.
         */
        public static final int resourceId7f060100 = 2131099904;
        public static final int resourceId7f060134 = 2131099956;
        public static final int resourceId7f060168 = 2131100008;
        public static final int resourceId7f06019c = 2131100060;
        public static final int resourceId7f0601d0 = 2131100112;
        public static final int resourceId7f060204 = 2131100164;
        public static final int resourceId7f060238 = 2131100216;
        public static final int resourceId7f0604f7 = 2131100919;
        public static final int resourceId7f060101 = 2131099905;
        public static final int resourceId7f060135 = 2131099957;
        public static final int resourceId7f060169 = 2131100009;
        public static final int resourceId7f06019d = 2131100061;
        public static final int resourceId7f0601d1 = 2131100113;
        public static final int resourceId7f060205 = 2131100165;
        public static final int resourceId7f060239 = 2131100217;
        public static final int resourceId7f0604f8 = 2131100920;
        public static final int resourceId7f060102 = 2131099906;
        public static final int resourceId7f060136 = 2131099958;
        public static final int resourceId7f06016a = 2131100010;
        public static final int resourceId7f06019e = 2131100062;
        public static final int resourceId7f0601d2 = 2131100114;
        public static final int resourceId7f060206 = 2131100166;
        public static final int resourceId7f06023a = 2131100218;
        public static final int resourceId7f0604f9 = 2131100921;
        /**
         * The suffix 103 is 259 in decimal, and 7f060000 comes to 2131099648. Their sum,
         * 2131099648 + 259 = 2131099907, reproduces this field's value. Adding the same base to
         * the hex suffix gives the value of any field in the table.
         */
        public static final int resourceId7f060103 = 2131099907;
        public static final int resourceId7f060137 = 2131099959;
        public static final int resourceId7f06016b = 2131100011;
        public static final int resourceId7f06019f = 2131100063;
        public static final int resourceId7f0601d3 = 2131100115;
        public static final int resourceId7f060207 = 2131100167;
        public static final int resourceId7f06023b = 2131100219;
        public static final int resourceId7f0604fa = 2131100922;
        public static final int resourceId7f060104 = 2131099908;
        public static final int resourceId7f060138 = 2131099960;
        public static final int resourceId7f06016c = 2131100012;
        public static final int resourceId7f0601a0 = 2131100064;
        public static final int resourceId7f0601d4 = 2131100116;
        public static final int resourceId7f060208 = 2131100168;
        public static final int resourceId7f06023c = 2131100220;
        public static final int resourceId7f0604fb = 2131100923;
        public static final int resourceId7f060105 = 2131099909;
        public static final int resourceId7f060139 = 2131099961;
        public static final int resourceId7f06016d = 2131100013;
        public static final int resourceId7f0601a1 = 2131100065;
        public static final int resourceId7f0601d5 = 2131100117;
        public static final int resourceId7f060209 = 2131100169;
        public static final int resourceId7f06023d = 2131100221;
        public static final int resourceId7f0604fc = 2131100924;
        public static final int resourceId7f060106 = 2131099910;
        public static final int resourceId7f06013a = 2131099962;
        public static final int resourceId7f06016e = 2131100014;
        public static final int resourceId7f0601a2 = 2131100066;
        public static final int resourceId7f0601d6 = 2131100118;
        public static final int resourceId7f06020a = 2131100170;
        public static final int resourceId7f06023e = 2131100222;
        public static final int resourceId7f0604fd = 2131100925;
        public static final int resourceId7f060107 = 2131099911;
        public static final int resourceId7f06013b = 2131099963;
        public static final int resourceId7f06016f = 2131100015;
        public static final int resourceId7f0601a3 = 2131100067;
        public static final int resourceId7f0601d7 = 2131100119;
        public static final int resourceId7f06020b = 2131100171;
        public static final int resourceId7f06023f = 2131100223;
        public static final int resourceId7f0604fe = 2131100926;
        /**
         * Last group of eight in this stretch: 2131099912 (suffix 108) to 2131100224 (suffix 240),
         * plus 2131100927 (suffix 4ff). Its first value, 2131099912, tops the run 2131099887 to
         * 2131099912. The lower part of that same run, starting at 2131099861, begins on the next
         * line.
         */
        public static final int resourceId7f060108 = 2131099912;
        public static final int resourceId7f06013c = 2131099964;
        public static final int resourceId7f060170 = 2131100016;
        public static final int resourceId7f0601a4 = 2131100068;
        public static final int resourceId7f0601d8 = 2131100120;
        public static final int resourceId7f06020c = 2131100172;
        public static final int resourceId7f060240 = 2131100224;
        public static final int resourceId7f0604ff = 2131100927;
        /**
         * From here each group has nine fields. Eight of them step by 52 from 2131099861 (suffix
         * d5), which is 26 below 2131099887, where the first eight-field group began. The ninth
         * field carries on the upper range. Each group again adds 1 to every member of the group
         * before it.
         */
        public static final int resourceId7f0600d5 = 2131099861;
        public static final int resourceId7f060109 = 2131099913;
        public static final int resourceId7f06013d = 2131099965;
        public static final int resourceId7f060171 = 2131100017;
        public static final int resourceId7f0601a5 = 2131100069;
        public static final int resourceId7f0601d9 = 2131100121;
        public static final int resourceId7f06020d = 2131100173;
        public static final int resourceId7f060241 = 2131100225;
        /**
         * 2131100928 = 2131100927 + 1, so the upper range has no gap where the eight-field groups
         * give way to nine-field groups.
         */
        public static final int resourceId7f060500 = 2131100928;
        public static final int resourceId7f0600d6 = 2131099862;
        public static final int resourceId7f06010a = 2131099914;
        public static final int resourceId7f06013e = 2131099966;
        public static final int resourceId7f060172 = 2131100018;
        public static final int resourceId7f0601a6 = 2131100070;
        public static final int resourceId7f0601da = 2131100122;
        public static final int resourceId7f06020e = 2131100174;
        public static final int resourceId7f060242 = 2131100226;
        public static final int resourceId7f060501 = 2131100929;
        public static final int resourceId7f0600d7 = 2131099863;
        public static final int resourceId7f06010b = 2131099915;
        public static final int resourceId7f06013f = 2131099967;
        public static final int resourceId7f060173 = 2131100019;
        public static final int resourceId7f0601a7 = 2131100071;
        public static final int resourceId7f0601db = 2131100123;
        public static final int resourceId7f06020f = 2131100175;
        public static final int resourceId7f060243 = 2131100227;
        public static final int resourceId7f060502 = 2131100930;
        public static final int resourceId7f0600d8 = 2131099864;
        public static final int resourceId7f06010c = 2131099916;
        public static final int resourceId7f060140 = 2131099968;
        public static final int resourceId7f060174 = 2131100020;
        public static final int resourceId7f0601a8 = 2131100072;
        public static final int resourceId7f0601dc = 2131100124;
        public static final int resourceId7f060210 = 2131100176;
        public static final int resourceId7f060244 = 2131100228;
        public static final int resourceId7f060503 = 2131100931;
        public static final int resourceId7f0600d9 = 2131099865;
        public static final int resourceId7f06010d = 2131099917;
        public static final int resourceId7f060141 = 2131099969;
        public static final int resourceId7f060175 = 2131100021;
        public static final int resourceId7f0601a9 = 2131100073;
        public static final int resourceId7f0601dd = 2131100125;
        public static final int resourceId7f060211 = 2131100177;
        public static final int resourceId7f060245 = 2131100229;
        /**
         * Ninth field 2131100932 (suffix 504) belongs to the fifth nine-field group, so it equals
         * 2131100928 + 4.
         */
        public static final int resourceId7f060504 = 2131100932;
        public static final int resourceId7f0600da = 2131099866;
        public static final int resourceId7f06010e = 2131099918;
        public static final int resourceId7f060142 = 2131099970;
        public static final int resourceId7f060176 = 2131100022;
        public static final int resourceId7f0601aa = 2131100074;
        public static final int resourceId7f0601de = 2131100126;
        public static final int resourceId7f060212 = 2131100178;
        public static final int resourceId7f060246 = 2131100230;
        public static final int resourceId7f060505 = 2131100933;
        public static final int resourceId7f0600db = 2131099867;
        public static final int resourceId7f06010f = 2131099919;
        public static final int resourceId7f060143 = 2131099971;
        public static final int resourceId7f060177 = 2131100023;
        public static final int resourceId7f0601ab = 2131100075;
        public static final int resourceId7f0601df = 2131100127;
        public static final int resourceId7f060213 = 2131100179;
        public static final int resourceId7f060247 = 2131100231;
        public static final int resourceId7f060506 = 2131100934;
        public static final int resourceId7f0600dc = 2131099868;
        public static final int resourceId7f060110 = 2131099920;
        public static final int resourceId7f060144 = 2131099972;
        public static final int resourceId7f060178 = 2131100024;
        public static final int resourceId7f0601ac = 2131100076;
        public static final int resourceId7f0601e0 = 2131100128;
        public static final int resourceId7f060214 = 2131100180;
        public static final int resourceId7f060248 = 2131100232;
        public static final int resourceId7f060507 = 2131100935;
        public static final int resourceId7f0600dd = 2131099869;
        public static final int resourceId7f060111 = 2131099921;
        public static final int resourceId7f060145 = 2131099973;
        public static final int resourceId7f060179 = 2131100025;
        public static final int resourceId7f0601ad = 2131100077;
        public static final int resourceId7f0601e1 = 2131100129;
        public static final int resourceId7f060215 = 2131100181;
        public static final int resourceId7f060249 = 2131100233;
        public static final int resourceId7f060508 = 2131100936;
        /**
         * Worked check within the nine-field groups: 2131099870 + 52 = 2131099922 and 2131100182 +
         * 52 = 2131100234. The ninth field, 2131100937, is 2131100928 + 9, which matches this
         * being the tenth nine-field group.
         */
        public static final int resourceId7f0600de = 2131099870;
        public static final int resourceId7f060112 = 2131099922;
        public static final int resourceId7f060146 = 2131099974;
        public static final int resourceId7f06017a = 2131100026;
        public static final int resourceId7f0601ae = 2131100078;
        public static final int resourceId7f0601e2 = 2131100130;
        public static final int resourceId7f060216 = 2131100182;
        public static final int resourceId7f06024a = 2131100234;
        public static final int resourceId7f060509 = 2131100937;
        public static final int resourceId7f0600df = 2131099871;
        public static final int resourceId7f060113 = 2131099923;
        public static final int resourceId7f060147 = 2131099975;
        public static final int resourceId7f06017b = 2131100027;
        public static final int resourceId7f0601af = 2131100079;
        public static final int resourceId7f0601e3 = 2131100131;
        public static final int resourceId7f060217 = 2131100183;
        public static final int resourceId7f06024b = 2131100235;
        public static final int resourceId7f06050a = 2131100938;
        public static final int resourceId7f0600e0 = 2131099872;
        public static final int resourceId7f060114 = 2131099924;
        public static final int resourceId7f060148 = 2131099976;
        public static final int resourceId7f06017c = 2131100028;
        public static final int resourceId7f0601b0 = 2131100080;
        public static final int resourceId7f0601e4 = 2131100132;
        public static final int resourceId7f060218 = 2131100184;
        public static final int resourceId7f06024c = 2131100236;
        public static final int resourceId7f06050b = 2131100939;
        public static final int resourceId7f0600e1 = 2131099873;
        public static final int resourceId7f060115 = 2131099925;
        public static final int resourceId7f060149 = 2131099977;
        public static final int resourceId7f06017d = 2131100029;
        public static final int resourceId7f0601b1 = 2131100081;
        public static final int resourceId7f0601e5 = 2131100133;
        public static final int resourceId7f060219 = 2131100185;
        public static final int resourceId7f06024d = 2131100237;
        public static final int resourceId7f06050c = 2131100940;
        public static final int resourceId7f0600e2 = 2131099874;
        public static final int resourceId7f060116 = 2131099926;
        public static final int resourceId7f06014a = 2131099978;
        public static final int resourceId7f06017e = 2131100030;
        public static final int resourceId7f0601b2 = 2131100082;
        public static final int resourceId7f0601e6 = 2131100134;
        public static final int resourceId7f06021a = 2131100186;
        public static final int resourceId7f06024e = 2131100238;
        public static final int resourceId7f06050d = 2131100941;
        public static final int resourceId7f0600e3 = 2131099875;
        public static final int resourceId7f060117 = 2131099927;
        public static final int resourceId7f06014b = 2131099979;
        public static final int resourceId7f06017f = 2131100031;
        public static final int resourceId7f0601b3 = 2131100083;
        public static final int resourceId7f0601e7 = 2131100135;
        public static final int resourceId7f06021b = 2131100187;
        public static final int resourceId7f06024f = 2131100239;
        public static final int resourceId7f06050e = 2131100942;
        public static final int resourceId7f0600e4 = 2131099876;
        public static final int resourceId7f060118 = 2131099928;
        public static final int resourceId7f06014c = 2131099980;
        public static final int resourceId7f060180 = 2131100032;
        public static final int resourceId7f0601b4 = 2131100084;
        public static final int resourceId7f0601e8 = 2131100136;
        public static final int resourceId7f06021c = 2131100188;
        public static final int resourceId7f060250 = 2131100240;
        public static final int resourceId7f06050f = 2131100943;
        public static final int resourceId7f0600e5 = 2131099877;
        public static final int resourceId7f060119 = 2131099929;
        public static final int resourceId7f06014d = 2131099981;
        public static final int resourceId7f060181 = 2131100033;
        public static final int resourceId7f0601b5 = 2131100085;
        public static final int resourceId7f0601e9 = 2131100137;
        public static final int resourceId7f06021d = 2131100189;
        public static final int resourceId7f060251 = 2131100241;
        public static final int resourceId7f060510 = 2131100944;
        /**
         * Last nine-field group. Its ninth field, 2131100945 (suffix 511), is the largest value in
         * the table. The upper range therefore holds 36 values, 2131100910 to 2131100945.
         */
        public static final int resourceId7f0600e6 = 2131099878;
        public static final int resourceId7f06011a = 2131099930;
        public static final int resourceId7f06014e = 2131099982;
        public static final int resourceId7f060182 = 2131100034;
        public static final int resourceId7f0601b6 = 2131100086;
        public static final int resourceId7f0601ea = 2131100138;
        public static final int resourceId7f06021e = 2131100190;
        public static final int resourceId7f060252 = 2131100242;
        public static final int resourceId7f060511 = 2131100945;
        /**
         * Groups drop back to eight fields with no upper-range member. The values run 2131099879
         * (suffix e7) to 2131100243 (suffix 253) in steps of 52. As before, each later group adds
         * 1 to every member.
         */
        public static final int resourceId7f0600e7 = 2131099879;
        public static final int resourceId7f06011b = 2131099931;
        public static final int resourceId7f06014f = 2131099983;
        public static final int resourceId7f060183 = 2131100035;
        public static final int resourceId7f0601b7 = 2131100087;
        public static final int resourceId7f0601eb = 2131100139;
        public static final int resourceId7f06021f = 2131100191;
        public static final int resourceId7f060253 = 2131100243;
        public static final int resourceId7f0600e8 = 2131099880;
        public static final int resourceId7f06011c = 2131099932;
        public static final int resourceId7f060150 = 2131099984;
        public static final int resourceId7f060184 = 2131100036;
        public static final int resourceId7f0601b8 = 2131100088;
        public static final int resourceId7f0601ec = 2131100140;
        public static final int resourceId7f060220 = 2131100192;
        public static final int resourceId7f060254 = 2131100244;
        public static final int resourceId7f0600e9 = 2131099881;
        public static final int resourceId7f06011d = 2131099933;
        public static final int resourceId7f060151 = 2131099985;
        public static final int resourceId7f060185 = 2131100037;
        public static final int resourceId7f0601b9 = 2131100089;
        public static final int resourceId7f0601ed = 2131100141;
        public static final int resourceId7f060221 = 2131100193;
        public static final int resourceId7f060255 = 2131100245;
        /**
         * Sample check: 2131099882 + 7 × 52 = 2131099882 + 364 = 2131100246. That is the eighth
         * field of this group, suffix 256.
         */
        public static final int resourceId7f0600ea = 2131099882;
        public static final int resourceId7f06011e = 2131099934;
        public static final int resourceId7f060152 = 2131099986;
        public static final int resourceId7f060186 = 2131100038;
        public static final int resourceId7f0601ba = 2131100090;
        public static final int resourceId7f0601ee = 2131100142;
        public static final int resourceId7f060222 = 2131100194;
        public static final int resourceId7f060256 = 2131100246;
        public static final int resourceId7f0600eb = 2131099883;
        public static final int resourceId7f06011f = 2131099935;
        public static final int resourceId7f060153 = 2131099987;
        public static final int resourceId7f060187 = 2131100039;
        public static final int resourceId7f0601bb = 2131100091;
        public static final int resourceId7f0601ef = 2131100143;
        public static final int resourceId7f060223 = 2131100195;
        public static final int resourceId7f060257 = 2131100247;
        public static final int resourceId7f0600ec = 2131099884;
        public static final int resourceId7f060120 = 2131099936;
        public static final int resourceId7f060154 = 2131099988;
        public static final int resourceId7f060188 = 2131100040;
        public static final int resourceId7f0601bc = 2131100092;
        public static final int resourceId7f0601f0 = 2131100144;
        public static final int resourceId7f060224 = 2131100196;
        public static final int resourceId7f060258 = 2131100248;
        public static final int resourceId7f0600ed = 2131099885;
        public static final int resourceId7f060121 = 2131099937;
        public static final int resourceId7f060155 = 2131099989;
        public static final int resourceId7f060189 = 2131100041;
        public static final int resourceId7f0601bd = 2131100093;
        public static final int resourceId7f0601f1 = 2131100145;
        public static final int resourceId7f060225 = 2131100197;
        public static final int resourceId7f060259 = 2131100249;
        /**
         * Final group: 2131099886 (suffix ee) to 2131100250 (suffix 25a). 2131099886 is one below
         * 2131099887, the first value of the earliest eight-field group, and 2131100250 is one
         * below 2131100251 in that same group. So the two blocks of groups meet with no gap and no
         * overlap.
         */
        public static final int resourceId7f0600ee = 2131099886;
        public static final int resourceId7f060122 = 2131099938;
        public static final int resourceId7f060156 = 2131099990;
        public static final int resourceId7f06018a = 2131100042;
        public static final int resourceId7f0601be = 2131100094;
        public static final int resourceId7f0601f2 = 2131100146;
        public static final int resourceId7f060226 = 2131100198;
        /**
         * The lower range, 2131099809 to 2131100258, is 450 values, and each one belongs to
         * exactly one field. Adding the 36 upper-range values gives 450 + 36 = 486, the number of
         * fields. So no two fields share a value, and a lookup from value back to field name is
         * unambiguous.
         */
        public static final int resourceId7f06025a = 2131100250;
	}
}
