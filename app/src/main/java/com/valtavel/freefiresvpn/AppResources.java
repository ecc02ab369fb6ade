/*
 * Holds integer resource identifiers as static fields, grouped into one nested class per resource
 * kind, so that other code can name a resource by field rather than by a bare number. Each nested
 * class is its own static holder: reading any of its fields initializes only that class and
 * assigns all of its values once, and no method or shared state links the groups. Within a group
 * every value has the same upper 16 bits, and that upper half differs from group to group, so two
 * values from different groups are never equal. StyleableIds pairs a one-element array with an
 * index field that defaults to zero, and that element repeats the single attribute value.
 */
package com.valtavel.freefiresvpn;

/** Dataclass for generated resource constants in name space com.valtavel.freefiresvpn
 *
 */
public final class AppResources
{

    /** Dataclass for anim resources.
     *
     */
    public final static class AnimIds
    {
        /**
         * The fields are static but not final, so they are not compile-time constant expressions.
         * Other classes read them at run time, and Java does not accept them as case labels in a
         * switch, so code that branches on them needs if and else chains. As a worked value,
         * 0x7f01000c is 2130706432 plus 0x1000c (65548), which is 2130771980 in decimal.
         */
        public static int anim_7f01000c = 0x7f01000c;
        /**
         * Shares the upper half 0x7f01 with the field above. Its lower half, 0x0023, is 35 against
         * 12 there, so the two differ by 23 and are listed in ascending order. Every value in this
         * file starts with 0x7f, which is below 0x80000000, so each is a positive int and signed
         * comparisons order them the same way unsigned ones would.
         */
        public static int anim_7f010023 = 0x7f010023;
    }

    /** Dataclass for attribute resources.
     *
     */
    public final static class AttributeIds
    {
        /**
         * The only attribute value, 0x7f030478, which is 2130706432 + 196608 + 1144 = 2130904184
         * in decimal. StyleableIds.styleableAttrs holds this same value as its single element.
         * styleableIndex has no initializer and so starts at 0, which means
         * styleableAttrs[styleableIndex] yields 0x7f030478 as written. Any index other than 0 into
         * that one-element array throws ArrayIndexOutOfBoundsException.
         */
        public static int attr_7f030478 = 0x7f030478;
    }

    /** Dataclass for color resources.
     *
     */
    public final static class ColorIds
    {
        /**
         * ColorIds is the largest group at 343 fields, and its listing is not sorted by value. It
         * runs in rows of seven drawn from rising bands: this row holds 0x7f05002e, 0x7f050066,
         * 0x7f05009c, 0x7f050143, 0x7f050180, 0x7f050238 and 0x7f0502b1, and the next row adds one
         * to each. Finding a field by value therefore means searching the whole list rather than
         * stepping through it in order.
         */
        public static int color_7f05002e = 0x7f05002e;
        /**
         * In each int field from AnimIds through StyleIds, the part of the name after the
         * underscore spells the value in lower-case hex. Going from a value seen at run time back
         * to its field therefore only needs the value printed in hex. Changing the name or the
         * number without the other breaks that match.
         */
        public static int color_7f050066 = 0x7f050066;
        public static int color_7f05009c = 0x7f05009c;
        public static int color_7f050143 = 0x7f050143;
        public static int color_7f050180 = 0x7f050180;
        public static int color_7f050238 = 0x7f050238;
        public static int color_7f0502b1 = 0x7f0502b1;
        /**
         * Starts the second row of seven. Each entry here is one more than the entry in the same
         * column of the row above: 0x2e becomes 0x2f, 0x66 becomes 0x67, and so on through 0x2b1
         * becoming 0x2b2. This is how the bands advance until one of them reaches a gap.
         */
        public static int color_7f05002f = 0x7f05002f;
        public static int color_7f050067 = 0x7f050067;
        public static int color_7f05009d = 0x7f05009d;
        public static int color_7f050144 = 0x7f050144;
        public static int color_7f050181 = 0x7f050181;
        public static int color_7f050239 = 0x7f050239;
        public static int color_7f0502b2 = 0x7f0502b2;
        public static int color_7f050030 = 0x7f050030;
        public static int color_7f050068 = 0x7f050068;
        public static int color_7f05009e = 0x7f05009e;
        public static int color_7f050145 = 0x7f050145;
        public static int color_7f050182 = 0x7f050182;
        public static int color_7f05023a = 0x7f05023a;
        public static int color_7f0502b3 = 0x7f0502b3;
        public static int color_7f050031 = 0x7f050031;
        public static int color_7f050069 = 0x7f050069;
        public static int color_7f05009f = 0x7f05009f;
        public static int color_7f050146 = 0x7f050146;
        public static int color_7f050183 = 0x7f050183;
        public static int color_7f05023b = 0x7f05023b;
        public static int color_7f0502b4 = 0x7f0502b4;
        public static int color_7f050032 = 0x7f050032;
        public static int color_7f05006a = 0x7f05006a;
        public static int color_7f0500a0 = 0x7f0500a0;
        public static int color_7f050147 = 0x7f050147;
        public static int color_7f050184 = 0x7f050184;
        /**
         * The row pattern breaks here. The sixth column jumps from 0x7f05023b to 0x7f050251
         * instead of going on to 0x7f05023c, because the set of values is not contiguous. A name
         * predicted by adding one to the row above would refer to a field that does not exist, and
         * the build would fail on the unknown name.
         */
        public static int color_7f050251 = 0x7f050251;
        /**
         * 0x7f0502b5 is the largest color value. With the smallest, 0x7f050000, the values span
         * 0x2b5 + 1 = 694 possible lower halves, and 343 of them have a field, so about half the
         * range has none.
         */
        public static int color_7f0502b5 = 0x7f0502b5;
        public static int color_7f050033 = 0x7f050033;
        public static int color_7f05006b = 0x7f05006b;
        public static int color_7f0500a1 = 0x7f0500a1;
        public static int color_7f050148 = 0x7f050148;
        public static int color_7f050185 = 0x7f050185;
        /**
         * From this row on, rows hold six entries rather than seven, because the band that ran
         * from 0x7f0502b1 to 0x7f0502b5 ended in the row above. The sixth column now continues
         * with another 0x7f0502xx run, first 0x7f050257 and then 0x7f050259.
         */
        public static int color_7f050257 = 0x7f050257;
        public static int color_7f050034 = 0x7f050034;
        public static int color_7f05006c = 0x7f05006c;
        public static int color_7f0500a2 = 0x7f0500a2;
        public static int color_7f050149 = 0x7f050149;
        public static int color_7f050186 = 0x7f050186;
        public static int color_7f050259 = 0x7f050259;
        public static int color_7f050035 = 0x7f050035;
        public static int color_7f05006d = 0x7f05006d;
        public static int color_7f0500a3 = 0x7f0500a3;
        public static int color_7f05014a = 0x7f05014a;
        public static int color_7f050187 = 0x7f050187;
        public static int color_7f050279 = 0x7f050279;
        public static int color_7f050036 = 0x7f050036;
        public static int color_7f05006e = 0x7f05006e;
        public static int color_7f0500a4 = 0x7f0500a4;
        public static int color_7f05014b = 0x7f05014b;
        public static int color_7f050188 = 0x7f050188;
        public static int color_7f050283 = 0x7f050283;
        public static int color_7f050037 = 0x7f050037;
        public static int color_7f05006f = 0x7f05006f;
        public static int color_7f0500a5 = 0x7f0500a5;
        public static int color_7f05014c = 0x7f05014c;
        public static int color_7f050189 = 0x7f050189;
        public static int color_7f050284 = 0x7f050284;
        public static int color_7f050038 = 0x7f050038;
        public static int color_7f050070 = 0x7f050070;
        public static int color_7f0500a6 = 0x7f0500a6;
        public static int color_7f05014d = 0x7f05014d;
        public static int color_7f05018a = 0x7f05018a;
        public static int color_7f050285 = 0x7f050285;
        public static int color_7f050039 = 0x7f050039;
        public static int color_7f050071 = 0x7f050071;
        /**
         * 0x7f0500d9 sits where 0x7f0500a7 would have continued the third column, which marks
         * another gap. That column jumps from 0x7f0500a6 to 0x7f0500d9 and then to 0x7f05011b in
         * the next row.
         */
        public static int color_7f0500d9 = 0x7f0500d9;
        public static int color_7f05014e = 0x7f05014e;
        public static int color_7f05018b = 0x7f05018b;
        public static int color_7f050286 = 0x7f050286;
        public static int color_7f05003a = 0x7f05003a;
        public static int color_7f050072 = 0x7f050072;
        public static int color_7f05011b = 0x7f05011b;
        public static int color_7f05014f = 0x7f05014f;
        public static int color_7f05018c = 0x7f05018c;
        public static int color_7f050287 = 0x7f050287;
        public static int color_7f05003b = 0x7f05003b;
        public static int color_7f050073 = 0x7f050073;
        public static int color_7f05011c = 0x7f05011c;
        public static int color_7f050150 = 0x7f050150;
        /**
         * 0x7f0501b9 starts a new fifth-column run after 0x7f05018c. Its lower half, 0x01b9, is
         * 441, so in decimal the value is 2130706432 + 327680 + 441 = 2131034553.
         */
        public static int color_7f0501b9 = 0x7f0501b9;
        public static int color_7f050288 = 0x7f050288;
        public static int color_7f05003c = 0x7f05003c;
        public static int color_7f050074 = 0x7f050074;
        public static int color_7f05011d = 0x7f05011d;
        public static int color_7f050151 = 0x7f050151;
        public static int color_7f0501ba = 0x7f0501ba;
        public static int color_7f050289 = 0x7f050289;
        public static int color_7f05003d = 0x7f05003d;
        public static int color_7f050075 = 0x7f050075;
        public static int color_7f05011e = 0x7f05011e;
        public static int color_7f050152 = 0x7f050152;
        public static int color_7f0501bb = 0x7f0501bb;
        public static int color_7f05028a = 0x7f05028a;
        public static int color_7f05003e = 0x7f05003e;
        public static int color_7f050076 = 0x7f050076;
        public static int color_7f05011f = 0x7f05011f;
        public static int color_7f050153 = 0x7f050153;
        public static int color_7f0501bc = 0x7f0501bc;
        public static int color_7f05028b = 0x7f05028b;
        public static int color_7f05003f = 0x7f05003f;
        public static int color_7f050077 = 0x7f050077;
        public static int color_7f050120 = 0x7f050120;
        public static int color_7f050154 = 0x7f050154;
        public static int color_7f0501bd = 0x7f0501bd;
        public static int color_7f05028c = 0x7f05028c;
        public static int color_7f050040 = 0x7f050040;
        public static int color_7f050078 = 0x7f050078;
        public static int color_7f050121 = 0x7f050121;
        public static int color_7f050155 = 0x7f050155;
        public static int color_7f0501be = 0x7f0501be;
        public static int color_7f05028d = 0x7f05028d;
        public static int color_7f050041 = 0x7f050041;
        public static int color_7f05007a = 0x7f05007a;
        public static int color_7f050122 = 0x7f050122;
        public static int color_7f050156 = 0x7f050156;
        public static int color_7f0501bf = 0x7f0501bf;
        public static int color_7f05028e = 0x7f05028e;
        public static int color_7f050042 = 0x7f050042;
        public static int color_7f05007b = 0x7f05007b;
        public static int color_7f050123 = 0x7f050123;
        public static int color_7f050157 = 0x7f050157;
        public static int color_7f0501c0 = 0x7f0501c0;
        public static int color_7f05028f = 0x7f05028f;
        public static int color_7f050043 = 0x7f050043;
        public static int color_7f05007c = 0x7f05007c;
        public static int color_7f050124 = 0x7f050124;
        public static int color_7f050158 = 0x7f050158;
        public static int color_7f0501c1 = 0x7f0501c1;
        public static int color_7f050290 = 0x7f050290;
        public static int color_7f050044 = 0x7f050044;
        public static int color_7f05007d = 0x7f05007d;
        public static int color_7f050125 = 0x7f050125;
        public static int color_7f050159 = 0x7f050159;
        public static int color_7f0501c2 = 0x7f0501c2;
        public static int color_7f050291 = 0x7f050291;
        public static int color_7f050045 = 0x7f050045;
        public static int color_7f05007e = 0x7f05007e;
        public static int color_7f050126 = 0x7f050126;
        public static int color_7f05015a = 0x7f05015a;
        public static int color_7f0501c3 = 0x7f0501c3;
        public static int color_7f050292 = 0x7f050292;
        public static int color_7f050046 = 0x7f050046;
        public static int color_7f05007f = 0x7f05007f;
        public static int color_7f050127 = 0x7f050127;
        public static int color_7f05015b = 0x7f05015b;
        public static int color_7f0501c4 = 0x7f0501c4;
        public static int color_7f050293 = 0x7f050293;
        public static int color_7f050047 = 0x7f050047;
        public static int color_7f050080 = 0x7f050080;
        public static int color_7f050128 = 0x7f050128;
        public static int color_7f05015c = 0x7f05015c;
        public static int color_7f0501c5 = 0x7f0501c5;
        public static int color_7f050294 = 0x7f050294;
        /**
         * 0x7f050000 is the smallest color value, with a lower half of zero, yet it sits in the
         * middle of the list. From this row on the rows hold seven entries again, because a low
         * band (0x7f050000, 0x7f050006, 0x7f050007 and onward) joins them.
         */
        public static int color_7f050000 = 0x7f050000;
        public static int color_7f050048 = 0x7f050048;
        public static int color_7f050082 = 0x7f050082;
        public static int color_7f050129 = 0x7f050129;
        public static int color_7f05015d = 0x7f05015d;
        public static int color_7f0501c6 = 0x7f0501c6;
        public static int color_7f050295 = 0x7f050295;
        public static int color_7f050006 = 0x7f050006;
        public static int color_7f050049 = 0x7f050049;
        public static int color_7f050083 = 0x7f050083;
        public static int color_7f05012a = 0x7f05012a;
        public static int color_7f05015e = 0x7f05015e;
        public static int color_7f0501c7 = 0x7f0501c7;
        public static int color_7f050296 = 0x7f050296;
        public static int color_7f050007 = 0x7f050007;
        public static int color_7f05004a = 0x7f05004a;
        public static int color_7f050084 = 0x7f050084;
        public static int color_7f05012b = 0x7f05012b;
        public static int color_7f05015f = 0x7f05015f;
        public static int color_7f0501c8 = 0x7f0501c8;
        public static int color_7f050297 = 0x7f050297;
        /**
         * The first column skips from 0x7f050007 to 0x7f05000f, so the values 0x7f050008 through
         * 0x7f05000e have no field here. Using a name derived from any of them would not compile.
         */
        public static int color_7f05000f = 0x7f05000f;
        public static int color_7f05004b = 0x7f05004b;
        public static int color_7f050085 = 0x7f050085;
        public static int color_7f05012c = 0x7f05012c;
        public static int color_7f050160 = 0x7f050160;
        public static int color_7f0501c9 = 0x7f0501c9;
        public static int color_7f050298 = 0x7f050298;
        public static int color_7f050010 = 0x7f050010;
        public static int color_7f05004c = 0x7f05004c;
        public static int color_7f050086 = 0x7f050086;
        public static int color_7f05012d = 0x7f05012d;
        public static int color_7f050161 = 0x7f050161;
        public static int color_7f0501ca = 0x7f0501ca;
        public static int color_7f050299 = 0x7f050299;
        public static int color_7f050011 = 0x7f050011;
        public static int color_7f05004d = 0x7f05004d;
        public static int color_7f050087 = 0x7f050087;
        public static int color_7f05012e = 0x7f05012e;
        public static int color_7f050162 = 0x7f050162;
        public static int color_7f0501cb = 0x7f0501cb;
        public static int color_7f05029a = 0x7f05029a;
        /**
         * The first column jumps again, from 0x7f050011 to 0x7f05001a, and the second column steps
         * from 0x7f05004d to 0x7f05004f, skipping 0x7f05004e. Because of such skips, a band's
         * field count cannot be worked out from its first and last values.
         */
        public static int color_7f05001a = 0x7f05001a;
        public static int color_7f05004f = 0x7f05004f;
        public static int color_7f050088 = 0x7f050088;
        public static int color_7f05012f = 0x7f05012f;
        public static int color_7f050163 = 0x7f050163;
        public static int color_7f0501cc = 0x7f0501cc;
        public static int color_7f05029b = 0x7f05029b;
        public static int color_7f05001b = 0x7f05001b;
        public static int color_7f050050 = 0x7f050050;
        public static int color_7f050089 = 0x7f050089;
        public static int color_7f050130 = 0x7f050130;
        public static int color_7f050164 = 0x7f050164;
        public static int color_7f0501cd = 0x7f0501cd;
        public static int color_7f05029c = 0x7f05029c;
        public static int color_7f05001c = 0x7f05001c;
        public static int color_7f050051 = 0x7f050051;
        public static int color_7f05008a = 0x7f05008a;
        public static int color_7f050131 = 0x7f050131;
        public static int color_7f050165 = 0x7f050165;
        public static int color_7f0501ce = 0x7f0501ce;
        public static int color_7f05029d = 0x7f05029d;
        public static int color_7f05001d = 0x7f05001d;
        public static int color_7f050052 = 0x7f050052;
        public static int color_7f05008b = 0x7f05008b;
        public static int color_7f050132 = 0x7f050132;
        public static int color_7f050166 = 0x7f050166;
        public static int color_7f0501cf = 0x7f0501cf;
        public static int color_7f05029e = 0x7f05029e;
        public static int color_7f05001e = 0x7f05001e;
        public static int color_7f050054 = 0x7f050054;
        public static int color_7f05008c = 0x7f05008c;
        public static int color_7f050133 = 0x7f050133;
        public static int color_7f050167 = 0x7f050167;
        public static int color_7f0501d0 = 0x7f0501d0;
        public static int color_7f05029f = 0x7f05029f;
        public static int color_7f05001f = 0x7f05001f;
        public static int color_7f050055 = 0x7f050055;
        public static int color_7f05008d = 0x7f05008d;
        public static int color_7f050134 = 0x7f050134;
        public static int color_7f050168 = 0x7f050168;
        public static int color_7f0501d1 = 0x7f0501d1;
        public static int color_7f0502a0 = 0x7f0502a0;
        public static int color_7f050020 = 0x7f050020;
        public static int color_7f050056 = 0x7f050056;
        public static int color_7f05008e = 0x7f05008e;
        public static int color_7f050135 = 0x7f050135;
        public static int color_7f050169 = 0x7f050169;
        public static int color_7f0501d2 = 0x7f0501d2;
        public static int color_7f0502a1 = 0x7f0502a1;
        public static int color_7f050021 = 0x7f050021;
        public static int color_7f050057 = 0x7f050057;
        public static int color_7f05008f = 0x7f05008f;
        public static int color_7f050136 = 0x7f050136;
        public static int color_7f050173 = 0x7f050173;
        /**
         * 0x7f0501e8 follows 0x7f0501d2 in the fifth column, a jump of 0x16 (22). In the row
         * above, the fourth column jumps from 0x7f050169 to 0x7f050173.
         */
        public static int color_7f0501e8 = 0x7f0501e8;
        public static int color_7f0502a2 = 0x7f0502a2;
        public static int color_7f050022 = 0x7f050022;
        public static int color_7f050059 = 0x7f050059;
        public static int color_7f050090 = 0x7f050090;
        public static int color_7f050137 = 0x7f050137;
        public static int color_7f050174 = 0x7f050174;
        public static int color_7f0501e9 = 0x7f0501e9;
        public static int color_7f0502a3 = 0x7f0502a3;
        public static int color_7f050023 = 0x7f050023;
        public static int color_7f05005a = 0x7f05005a;
        public static int color_7f050091 = 0x7f050091;
        public static int color_7f050138 = 0x7f050138;
        public static int color_7f050175 = 0x7f050175;
        public static int color_7f0501ea = 0x7f0501ea;
        public static int color_7f0502a4 = 0x7f0502a4;
        public static int color_7f050024 = 0x7f050024;
        public static int color_7f05005b = 0x7f05005b;
        public static int color_7f050092 = 0x7f050092;
        public static int color_7f050139 = 0x7f050139;
        public static int color_7f050176 = 0x7f050176;
        public static int color_7f0501eb = 0x7f0501eb;
        public static int color_7f0502a7 = 0x7f0502a7;
        public static int color_7f050025 = 0x7f050025;
        public static int color_7f05005c = 0x7f05005c;
        public static int color_7f050093 = 0x7f050093;
        public static int color_7f05013a = 0x7f05013a;
        public static int color_7f050177 = 0x7f050177;
        public static int color_7f0501ed = 0x7f0501ed;
        public static int color_7f0502a8 = 0x7f0502a8;
        public static int color_7f050026 = 0x7f050026;
        public static int color_7f05005d = 0x7f05005d;
        public static int color_7f050094 = 0x7f050094;
        public static int color_7f05013b = 0x7f05013b;
        public static int color_7f050178 = 0x7f050178;
        public static int color_7f0501ee = 0x7f0501ee;
        public static int color_7f0502a9 = 0x7f0502a9;
        public static int color_7f050027 = 0x7f050027;
        public static int color_7f05005f = 0x7f05005f;
        public static int color_7f050095 = 0x7f050095;
        public static int color_7f05013c = 0x7f05013c;
        public static int color_7f050179 = 0x7f050179;
        /**
         * 0x7f050231 starts the run that continues through 0x7f050237 at the end of the group.
         * Together with the entries 0x7f050238 to 0x7f05023b in the top rows, it makes 0x7f050231
         * through 0x7f05023b one contiguous block of eleven values.
         */
        public static int color_7f050231 = 0x7f050231;
        public static int color_7f0502aa = 0x7f0502aa;
        public static int color_7f050028 = 0x7f050028;
        public static int color_7f050060 = 0x7f050060;
        public static int color_7f050096 = 0x7f050096;
        public static int color_7f05013d = 0x7f05013d;
        public static int color_7f05017a = 0x7f05017a;
        public static int color_7f050232 = 0x7f050232;
        public static int color_7f0502ab = 0x7f0502ab;
        public static int color_7f050029 = 0x7f050029;
        public static int color_7f050061 = 0x7f050061;
        public static int color_7f050097 = 0x7f050097;
        public static int color_7f05013e = 0x7f05013e;
        public static int color_7f05017b = 0x7f05017b;
        public static int color_7f050233 = 0x7f050233;
        public static int color_7f0502ac = 0x7f0502ac;
        public static int color_7f05002a = 0x7f05002a;
        public static int color_7f050062 = 0x7f050062;
        public static int color_7f050098 = 0x7f050098;
        public static int color_7f05013f = 0x7f05013f;
        public static int color_7f05017c = 0x7f05017c;
        public static int color_7f050234 = 0x7f050234;
        public static int color_7f0502ad = 0x7f0502ad;
        public static int color_7f05002b = 0x7f05002b;
        public static int color_7f050063 = 0x7f050063;
        public static int color_7f050099 = 0x7f050099;
        public static int color_7f050140 = 0x7f050140;
        public static int color_7f05017d = 0x7f05017d;
        public static int color_7f050235 = 0x7f050235;
        public static int color_7f0502ae = 0x7f0502ae;
        public static int color_7f05002c = 0x7f05002c;
        public static int color_7f050064 = 0x7f050064;
        public static int color_7f05009a = 0x7f05009a;
        public static int color_7f050141 = 0x7f050141;
        public static int color_7f05017e = 0x7f05017e;
        public static int color_7f050236 = 0x7f050236;
        public static int color_7f0502af = 0x7f0502af;
        public static int color_7f05002d = 0x7f05002d;
        public static int color_7f050065 = 0x7f050065;
        public static int color_7f05009b = 0x7f05009b;
        public static int color_7f050142 = 0x7f050142;
        public static int color_7f05017f = 0x7f05017f;
        public static int color_7f050237 = 0x7f050237;
        /**
         * The last color field, 0x7f0502b0. It joins 0x7f0502b1 to 0x7f0502b5 from the top rows,
         * so every value from 0x7f0502a7 through 0x7f0502b5 is present. 0x7f0502a5 and 0x7f0502a6
         * have no field, since 0x7f0502a4 is followed by 0x7f0502a7.
         */
        public static int color_7f0502b0 = 0x7f0502b0;
    }

    /** Dataclass for dimen resources.
     *
     */
    public final static class DimenIds
    {
        /**
         * Unlike the colors, the 25 dimen fields are listed in ascending order from 0x7f060000 to
         * 0x7f060262, so a value can be found by stepping through them or by a binary search over
         * the values. The first six, 0x7f060000 to 0x7f060005, are consecutive. 0x7f060000 in
         * decimal is 2130706432 + 393216 = 2131099648.
         */
        public static int dimen_7f060000 = 0x7f060000;
        public static int dimen_7f060001 = 0x7f060001;
        public static int dimen_7f060002 = 0x7f060002;
        public static int dimen_7f060003 = 0x7f060003;
        public static int dimen_7f060004 = 0x7f060004;
        public static int dimen_7f060005 = 0x7f060005;
        /**
         * After 0x7f060005 the next value is 0x7f060057, a jump of 0x52 (82). The lower halves in
         * this group are sparse: 25 fields spread over a span of 0x262 + 1 = 611 values.
         */
        public static int dimen_7f060057 = 0x7f060057;
        public static int dimen_7f060058 = 0x7f060058;
        public static int dimen_7f060068 = 0x7f060068;
        public static int dimen_7f060069 = 0x7f060069;
        public static int dimen_7f06006a = 0x7f06006a;
        public static int dimen_7f06009d = 0x7f06009d;
        public static int dimen_7f06009e = 0x7f06009e;
        public static int dimen_7f06009f = 0x7f06009f;
        public static int dimen_7f0600aa = 0x7f0600aa;
        public static int dimen_7f0600ab = 0x7f0600ab;
        /**
         * 0x7f060163 stands alone between 0x7f0600ab and 0x7f06024c, with no value one above or
         * one below it in the group.
         */
        public static int dimen_7f060163 = 0x7f060163;
        public static int dimen_7f06024c = 0x7f06024c;
        /**
         * 0x7f06025c through 0x7f060262 are seven consecutive values that close the group.
         * 0x7f060262 minus 0x7f06025c is 6, which matches the seven fields.
         */
        public static int dimen_7f06025c = 0x7f06025c;
        public static int dimen_7f06025d = 0x7f06025d;
        public static int dimen_7f06025e = 0x7f06025e;
        public static int dimen_7f06025f = 0x7f06025f;
        public static int dimen_7f060260 = 0x7f060260;
        public static int dimen_7f060261 = 0x7f060261;
        public static int dimen_7f060262 = 0x7f060262;
    }

    /** Dataclass for drawable resources.
     *
     */
    public final static class DrawableIds
    {
        /**
         * DrawableIds lists 140 fields in rows of three, taken from a low, a middle and a high
         * band, for example 0x7f070084, 0x7f0700dd and 0x7f070149. Like ColorIds, it is not
         * sorted. Every value has the upper half 0x7f07, and 0x7f070084 in decimal is 2130706432 +
         * 458752 + 132 = 2131165316.
         */
        public static int drawable_7f070084 = 0x7f070084;
        public static int drawable_7f0700dd = 0x7f0700dd;
        public static int drawable_7f070149 = 0x7f070149;
        public static int drawable_7f070098 = 0x7f070098;
        public static int drawable_7f0700de = 0x7f0700de;
        public static int drawable_7f07014a = 0x7f07014a;
        public static int drawable_7f070099 = 0x7f070099;
        public static int drawable_7f0700df = 0x7f0700df;
        public static int drawable_7f07014b = 0x7f07014b;
        public static int drawable_7f07009a = 0x7f07009a;
        public static int drawable_7f0700e0 = 0x7f0700e0;
        public static int drawable_7f07014c = 0x7f07014c;
        public static int drawable_7f07009b = 0x7f07009b;
        public static int drawable_7f0700e1 = 0x7f0700e1;
        public static int drawable_7f07014d = 0x7f07014d;
        public static int drawable_7f07009c = 0x7f07009c;
        public static int drawable_7f0700e2 = 0x7f0700e2;
        public static int drawable_7f07014e = 0x7f07014e;
        public static int drawable_7f0700a2 = 0x7f0700a2;
        public static int drawable_7f0700e3 = 0x7f0700e3;
        public static int drawable_7f07014f = 0x7f07014f;
        public static int drawable_7f0700a3 = 0x7f0700a3;
        public static int drawable_7f0700e4 = 0x7f0700e4;
        public static int drawable_7f070150 = 0x7f070150;
        public static int drawable_7f0700a4 = 0x7f0700a4;
        public static int drawable_7f0700e5 = 0x7f0700e5;
        public static int drawable_7f070151 = 0x7f070151;
        public static int drawable_7f0700a5 = 0x7f0700a5;
        public static int drawable_7f0700e6 = 0x7f0700e6;
        /**
         * 0x7f070152 is the largest drawable value and ends the high band. From the next entry on,
         * rows hold only two values, the 0x7f0700ax band and the 0x7f0700ex band, until a new low
         * band starts at 0x7f07005d.
         */
        public static int drawable_7f070152 = 0x7f070152;
        public static int drawable_7f0700a6 = 0x7f0700a6;
        public static int drawable_7f0700e7 = 0x7f0700e7;
        public static int drawable_7f0700a7 = 0x7f0700a7;
        public static int drawable_7f0700e8 = 0x7f0700e8;
        public static int drawable_7f0700a8 = 0x7f0700a8;
        public static int drawable_7f0700e9 = 0x7f0700e9;
        public static int drawable_7f0700a9 = 0x7f0700a9;
        public static int drawable_7f0700ea = 0x7f0700ea;
        public static int drawable_7f0700aa = 0x7f0700aa;
        public static int drawable_7f0700eb = 0x7f0700eb;
        public static int drawable_7f0700ab = 0x7f0700ab;
        public static int drawable_7f0700ec = 0x7f0700ec;
        public static int drawable_7f0700ac = 0x7f0700ac;
        public static int drawable_7f0700ed = 0x7f0700ed;
        public static int drawable_7f0700ad = 0x7f0700ad;
        public static int drawable_7f0700f6 = 0x7f0700f6;
        public static int drawable_7f0700b0 = 0x7f0700b0;
        public static int drawable_7f070101 = 0x7f070101;
        public static int drawable_7f0700b1 = 0x7f0700b1;
        public static int drawable_7f070102 = 0x7f070102;
        public static int drawable_7f0700b2 = 0x7f0700b2;
        public static int drawable_7f070103 = 0x7f070103;
        public static int drawable_7f0700b3 = 0x7f0700b3;
        public static int drawable_7f070104 = 0x7f070104;
        public static int drawable_7f0700b4 = 0x7f0700b4;
        /**
         * The second column jumps here from 0x7f070104 to 0x7f07011b, leaving a gap of 0x17 (23)
         * values with no field.
         */
        public static int drawable_7f07011b = 0x7f07011b;
        public static int drawable_7f0700b5 = 0x7f0700b5;
        public static int drawable_7f07011c = 0x7f07011c;
        public static int drawable_7f0700b6 = 0x7f0700b6;
        public static int drawable_7f07011d = 0x7f07011d;
        public static int drawable_7f0700b7 = 0x7f0700b7;
        public static int drawable_7f07011f = 0x7f07011f;
        /**
         * 0x7f07005d is the smallest drawable value, and rows return to three entries here. They
         * now take a new low band (0x7f07005d, 0x7f070060 and onward), then the 0x7f0700bx band,
         * then a run from 0x7f070120 up to 0x7f070146. Drawable values span 0x152 - 0x5d + 1 = 246
         * lower halves, and 140 of them are used.
         */
        public static int drawable_7f07005d = 0x7f07005d;
        public static int drawable_7f0700b8 = 0x7f0700b8;
        public static int drawable_7f070120 = 0x7f070120;
        public static int drawable_7f070060 = 0x7f070060;
        public static int drawable_7f0700b9 = 0x7f0700b9;
        public static int drawable_7f070121 = 0x7f070121;
        public static int drawable_7f070061 = 0x7f070061;
        public static int drawable_7f0700ba = 0x7f0700ba;
        public static int drawable_7f07012e = 0x7f07012e;
        public static int drawable_7f070062 = 0x7f070062;
        public static int drawable_7f0700bc = 0x7f0700bc;
        public static int drawable_7f07012f = 0x7f07012f;
        public static int drawable_7f070063 = 0x7f070063;
        public static int drawable_7f0700be = 0x7f0700be;
        public static int drawable_7f070130 = 0x7f070130;
        public static int drawable_7f070064 = 0x7f070064;
        public static int drawable_7f0700c2 = 0x7f0700c2;
        public static int drawable_7f070131 = 0x7f070131;
        public static int drawable_7f070067 = 0x7f070067;
        public static int drawable_7f0700c3 = 0x7f0700c3;
        public static int drawable_7f070132 = 0x7f070132;
        public static int drawable_7f070068 = 0x7f070068;
        public static int drawable_7f0700c4 = 0x7f0700c4;
        public static int drawable_7f070133 = 0x7f070133;
        public static int drawable_7f07006a = 0x7f07006a;
        public static int drawable_7f0700c9 = 0x7f0700c9;
        public static int drawable_7f070134 = 0x7f070134;
        public static int drawable_7f07006b = 0x7f07006b;
        public static int drawable_7f0700ca = 0x7f0700ca;
        public static int drawable_7f070135 = 0x7f070135;
        public static int drawable_7f07006c = 0x7f07006c;
        public static int drawable_7f0700cc = 0x7f0700cc;
        public static int drawable_7f070136 = 0x7f070136;
        public static int drawable_7f07006d = 0x7f07006d;
        public static int drawable_7f0700cd = 0x7f0700cd;
        public static int drawable_7f070137 = 0x7f070137;
        public static int drawable_7f07006e = 0x7f07006e;
        public static int drawable_7f0700ce = 0x7f0700ce;
        public static int drawable_7f070138 = 0x7f070138;
        public static int drawable_7f07006f = 0x7f07006f;
        public static int drawable_7f0700cf = 0x7f0700cf;
        public static int drawable_7f070139 = 0x7f070139;
        public static int drawable_7f070070 = 0x7f070070;
        public static int drawable_7f0700d0 = 0x7f0700d0;
        public static int drawable_7f07013a = 0x7f07013a;
        public static int drawable_7f070071 = 0x7f070071;
        public static int drawable_7f0700d1 = 0x7f0700d1;
        public static int drawable_7f07013b = 0x7f07013b;
        public static int drawable_7f070072 = 0x7f070072;
        public static int drawable_7f0700d2 = 0x7f0700d2;
        public static int drawable_7f07013c = 0x7f07013c;
        public static int drawable_7f07007b = 0x7f07007b;
        public static int drawable_7f0700d3 = 0x7f0700d3;
        public static int drawable_7f07013d = 0x7f07013d;
        public static int drawable_7f07007c = 0x7f07007c;
        public static int drawable_7f0700d4 = 0x7f0700d4;
        public static int drawable_7f07013e = 0x7f07013e;
        public static int drawable_7f07007d = 0x7f07007d;
        public static int drawable_7f0700d5 = 0x7f0700d5;
        public static int drawable_7f07013f = 0x7f07013f;
        public static int drawable_7f07007e = 0x7f07007e;
        public static int drawable_7f0700d6 = 0x7f0700d6;
        public static int drawable_7f070140 = 0x7f070140;
        public static int drawable_7f07007f = 0x7f07007f;
        public static int drawable_7f0700d7 = 0x7f0700d7;
        public static int drawable_7f070141 = 0x7f070141;
        public static int drawable_7f070080 = 0x7f070080;
        public static int drawable_7f0700d8 = 0x7f0700d8;
        public static int drawable_7f070142 = 0x7f070142;
        public static int drawable_7f070081 = 0x7f070081;
        public static int drawable_7f0700d9 = 0x7f0700d9;
        public static int drawable_7f070143 = 0x7f070143;
        public static int drawable_7f070082 = 0x7f070082;
        public static int drawable_7f0700db = 0x7f0700db;
        public static int drawable_7f070144 = 0x7f070144;
        public static int drawable_7f070083 = 0x7f070083;
        public static int drawable_7f0700dc = 0x7f0700dc;
        /**
         * The last drawable field, 0x7f070146. 0x7f070145 has no field, because the entry before
         * it in this column is 0x7f070144. 0x7f070147 and 0x7f070148 are also absent, and
         * 0x7f070149 is the next value, listed at the top of the group.
         */
        public static int drawable_7f070146 = 0x7f070146;
    }

    /** Dataclass for font resources.
     *
     */
    public final static class FontIds
    {
        /**
         * The six font values are consecutive, 0x7f080000 through 0x7f080005, and listed in order.
         * A font field's value is therefore 0x7f080000 plus its zero-based position in this list.
         * 0x7f080000 in decimal is 2130706432 + 524288 = 2131230720.
         */
        public static int font_7f080000 = 0x7f080000;
        public static int font_7f080001 = 0x7f080001;
        public static int font_7f080002 = 0x7f080002;
        public static int font_7f080003 = 0x7f080003;
        public static int font_7f080004 = 0x7f080004;
        /**
         * As the last of the six, its value minus the first, 0x7f080005 - 0x7f080000 = 5, equals
         * its zero-based position. The same holds for each font field above it.
         */
        public static int font_7f080005 = 0x7f080005;
    }

    /** Dataclass for view id resources.
     *
     */
    public final static class ViewIds
    {
        /**
         * ViewIds lists 103 fields in alternating pairs from a lower and a higher band, starting
         * with 0x7f09009f and then 0x7f0901d6, so the order is not by value. The field prefix is
         * id_. 0x7f09009f in decimal is 2130706432 + 589824 + 159 = 2131296415.
         */
        public static int id_7f09009f = 0x7f09009f;
        public static int id_7f0901d6 = 0x7f0901d6;
        public static int id_7f0900a9 = 0x7f0900a9;
        public static int id_7f0901d7 = 0x7f0901d7;
        public static int id_7f0900c3 = 0x7f0900c3;
        public static int id_7f0901df = 0x7f0901df;
        public static int id_7f0900d9 = 0x7f0900d9;
        public static int id_7f0901e0 = 0x7f0901e0;
        public static int id_7f0900da = 0x7f0900da;
        public static int id_7f0901ec = 0x7f0901ec;
        public static int id_7f0900db = 0x7f0900db;
        public static int id_7f0901ed = 0x7f0901ed;
        public static int id_7f0900e3 = 0x7f0900e3;
        public static int id_7f0901f8 = 0x7f0901f8;
        public static int id_7f0900ea = 0x7f0900ea;
        public static int id_7f0901f9 = 0x7f0901f9;
        public static int id_7f0900f1 = 0x7f0900f1;
        public static int id_7f0901fa = 0x7f0901fa;
        public static int id_7f0900f4 = 0x7f0900f4;
        public static int id_7f0901fb = 0x7f0901fb;
        public static int id_7f090103 = 0x7f090103;
        public static int id_7f0901fc = 0x7f0901fc;
        public static int id_7f09010a = 0x7f09010a;
        public static int id_7f090203 = 0x7f090203;
        public static int id_7f09010b = 0x7f09010b;
        public static int id_7f090207 = 0x7f090207;
        public static int id_7f09010c = 0x7f09010c;
        public static int id_7f09020a = 0x7f09020a;
        public static int id_7f09010d = 0x7f09010d;
        public static int id_7f09020b = 0x7f09020b;
        public static int id_7f09010e = 0x7f09010e;
        public static int id_7f09020c = 0x7f09020c;
        public static int id_7f090127 = 0x7f090127;
        public static int id_7f09022c = 0x7f09022c;
        public static int id_7f090129 = 0x7f090129;
        public static int id_7f09022e = 0x7f09022e;
        public static int id_7f090164 = 0x7f090164;
        public static int id_7f090232 = 0x7f090232;
        public static int id_7f090165 = 0x7f090165;
        public static int id_7f090233 = 0x7f090233;
        public static int id_7f090166 = 0x7f090166;
        public static int id_7f09023f = 0x7f09023f;
        public static int id_7f090167 = 0x7f090167;
        public static int id_7f090240 = 0x7f090240;
        public static int id_7f090168 = 0x7f090168;
        public static int id_7f090245 = 0x7f090245;
        public static int id_7f090169 = 0x7f090169;
        public static int id_7f09024d = 0x7f09024d;
        public static int id_7f090174 = 0x7f090174;
        /**
         * 0x7f090250 is the largest view id value and ends the higher band that started with
         * 0x7f0901d6. After one more entry, the lower column restarts near the bottom of the
         * range.
         */
        public static int id_7f090250 = 0x7f090250;
        public static int id_7f090177 = 0x7f090177;
        /**
         * 0x7f090003 is the smallest view id value. From here the lower column climbs from
         * 0x7f090003 toward 0x7f09009e, while the other column continues from 0x7f090181 upward.
         * View id values span 0x250 - 0x3 + 1 = 590 lower halves, of which 103 are used.
         */
        public static int id_7f090003 = 0x7f090003;
        public static int id_7f090181 = 0x7f090181;
        public static int id_7f09000f = 0x7f09000f;
        public static int id_7f090182 = 0x7f090182;
        public static int id_7f090049 = 0x7f090049;
        public static int id_7f090183 = 0x7f090183;
        public static int id_7f09004a = 0x7f09004a;
        public static int id_7f090184 = 0x7f090184;
        public static int id_7f09004b = 0x7f09004b;
        public static int id_7f09018e = 0x7f09018e;
        public static int id_7f09004c = 0x7f09004c;
        public static int id_7f09019a = 0x7f09019a;
        public static int id_7f09004d = 0x7f09004d;
        public static int id_7f09019b = 0x7f09019b;
        public static int id_7f09004e = 0x7f09004e;
        public static int id_7f09019e = 0x7f09019e;
        public static int id_7f09004f = 0x7f09004f;
        public static int id_7f09019f = 0x7f09019f;
        public static int id_7f090050 = 0x7f090050;
        public static int id_7f0901a0 = 0x7f0901a0;
        public static int id_7f090051 = 0x7f090051;
        public static int id_7f0901a1 = 0x7f0901a1;
        public static int id_7f090052 = 0x7f090052;
        public static int id_7f0901a3 = 0x7f0901a3;
        public static int id_7f090053 = 0x7f090053;
        public static int id_7f0901a4 = 0x7f0901a4;
        public static int id_7f09005e = 0x7f09005e;
        public static int id_7f0901a5 = 0x7f0901a5;
        public static int id_7f090061 = 0x7f090061;
        public static int id_7f0901a9 = 0x7f0901a9;
        public static int id_7f090062 = 0x7f090062;
        public static int id_7f0901aa = 0x7f0901aa;
        public static int id_7f090063 = 0x7f090063;
        public static int id_7f0901ab = 0x7f0901ab;
        public static int id_7f090064 = 0x7f090064;
        public static int id_7f0901ae = 0x7f0901ae;
        public static int id_7f090065 = 0x7f090065;
        public static int id_7f0901af = 0x7f0901af;
        public static int id_7f090066 = 0x7f090066;
        public static int id_7f0901b0 = 0x7f0901b0;
        public static int id_7f090076 = 0x7f090076;
        public static int id_7f0901b1 = 0x7f0901b1;
        public static int id_7f090080 = 0x7f090080;
        public static int id_7f0901b2 = 0x7f0901b2;
        public static int id_7f090085 = 0x7f090085;
        public static int id_7f0901b3 = 0x7f0901b3;
        public static int id_7f090087 = 0x7f090087;
        public static int id_7f0901b4 = 0x7f0901b4;
        public static int id_7f090088 = 0x7f090088;
        public static int id_7f0901c6 = 0x7f0901c6;
        public static int id_7f09009e = 0x7f09009e;
        /**
         * The last view id, 0x7f0901d4. It sits just below 0x7f0901d6, the second field of the
         * group, and 0x7f0901d5 has no field.
         */
        public static int id_7f0901d4 = 0x7f0901d4;
    }

    /** Dataclass for layout resources.
     *
     */
    public final static class LayoutIds
    {
        /**
         * The 14 layout values are in ascending order, from 0x7f0c001c through 0x7f0c007f. The
         * first five are consecutive, and then 0x7f0c0021 is skipped before 0x7f0c0022. 0x7f0c001c
         * in decimal is 2130706432 + 786432 + 28 = 2131492892.
         */
        public static int layout_7f0c001c = 0x7f0c001c;
        public static int layout_7f0c001d = 0x7f0c001d;
        public static int layout_7f0c001e = 0x7f0c001e;
        public static int layout_7f0c001f = 0x7f0c001f;
        public static int layout_7f0c0020 = 0x7f0c0020;
        public static int layout_7f0c0022 = 0x7f0c0022;
        /**
         * 0x7f0c0035 and 0x7f0c0036 form a pair 0x13 (19) above 0x7f0c0022. The next pair,
         * 0x7f0c0067 and 0x7f0c0068, is 0x31 (49) above this one.
         */
        public static int layout_7f0c0035 = 0x7f0c0035;
        public static int layout_7f0c0036 = 0x7f0c0036;
        public static int layout_7f0c0067 = 0x7f0c0067;
        public static int layout_7f0c0068 = 0x7f0c0068;
        /**
         * 0x7f0c0079 to 0x7f0c007b are consecutive. 0x7f0c007c to 0x7f0c007e have no field, so the
         * last field, 0x7f0c007f, is four above 0x7f0c007b.
         */
        public static int layout_7f0c0079 = 0x7f0c0079;
        public static int layout_7f0c007a = 0x7f0c007a;
        public static int layout_7f0c007b = 0x7f0c007b;
        public static int layout_7f0c007f = 0x7f0c007f;
    }

    /** Dataclass for mipmap resources.
     *
     */
    public final static class MipmapIds
    {
        /**
         * MipmapIds has one field with a lower half of zero: 0x7f0e0000, or 2130706432 + 917504 =
         * 2131623936 in decimal. The groups' upper halves run 0x7f01, 0x7f03, 0x7f05 through
         * 0x7f09, 0x7f0c, 0x7f0e, 0x7f10, 0x7f11 and 0x7f12. No group here uses 0x7f02, 0x7f04,
         * 0x7f0a, 0x7f0b, 0x7f0d or 0x7f0f.
         */
        public static int mipmap_7f0e0000 = 0x7f0e0000;
    }

    /** Dataclass for raw resources.
     *
     */
    public final static class RawIds
    {
        /**
         * RawIds also holds a single field. 0x7f100003 is 2130706432 + 1048576 + 3 = 2131755011 in
         * decimal. For this value, value >>> 16 gives 0x7f10 and value & 0xFFFF gives 3, which is
         * the split by which the groups in this file differ.
         */
        public static int raw_7f100003 = 0x7f100003;
    }

    /** Dataclass for string resources.
     *
     */
    public final static class StringIds
    {
        /**
         * StringIds lists 118 fields, starting in alternating pairs of a lower and a higher value
         * (0x7f110050, then 0x7f1100f9), so it is not sorted either. 0x7f110050 in decimal is
         * 2130706432 + 1114112 + 80 = 2131820624.
         */
        public static int string_7f110050 = 0x7f110050;
        public static int string_7f1100f9 = 0x7f1100f9;
        public static int string_7f110058 = 0x7f110058;
        public static int string_7f1100fa = 0x7f1100fa;
        public static int string_7f110059 = 0x7f110059;
        public static int string_7f1100fb = 0x7f1100fb;
        public static int string_7f11005a = 0x7f11005a;
        public static int string_7f1100fc = 0x7f1100fc;
        public static int string_7f11005b = 0x7f11005b;
        public static int string_7f110104 = 0x7f110104;
        public static int string_7f11005c = 0x7f11005c;
        public static int string_7f110106 = 0x7f110106;
        public static int string_7f11005d = 0x7f11005d;
        public static int string_7f110107 = 0x7f110107;
        public static int string_7f11005e = 0x7f11005e;
        public static int string_7f110108 = 0x7f110108;
        public static int string_7f11005f = 0x7f11005f;
        public static int string_7f110109 = 0x7f110109;
        public static int string_7f110060 = 0x7f110060;
        public static int string_7f11010a = 0x7f11010a;
        public static int string_7f110068 = 0x7f110068;
        public static int string_7f11010b = 0x7f11010b;
        public static int string_7f11006a = 0x7f11006a;
        public static int string_7f11010c = 0x7f11010c;
        public static int string_7f11006b = 0x7f11006b;
        public static int string_7f11010d = 0x7f11010d;
        public static int string_7f11006c = 0x7f11006c;
        public static int string_7f11010e = 0x7f11010e;
        public static int string_7f11006d = 0x7f11006d;
        public static int string_7f110110 = 0x7f110110;
        public static int string_7f11006e = 0x7f11006e;
        public static int string_7f110111 = 0x7f110111;
        public static int string_7f11006f = 0x7f11006f;
        public static int string_7f110112 = 0x7f110112;
        public static int string_7f110070 = 0x7f110070;
        public static int string_7f110113 = 0x7f110113;
        public static int string_7f110072 = 0x7f110072;
        public static int string_7f110114 = 0x7f110114;
        public static int string_7f110074 = 0x7f110074;
        public static int string_7f110115 = 0x7f110115;
        public static int string_7f110075 = 0x7f110075;
        public static int string_7f110116 = 0x7f110116;
        public static int string_7f110076 = 0x7f110076;
        public static int string_7f110117 = 0x7f110117;
        public static int string_7f110077 = 0x7f110077;
        public static int string_7f110118 = 0x7f110118;
        public static int string_7f110079 = 0x7f110079;
        public static int string_7f110119 = 0x7f110119;
        public static int string_7f11007a = 0x7f11007a;
        public static int string_7f11011a = 0x7f11011a;
        public static int string_7f11007f = 0x7f11007f;
        public static int string_7f11011b = 0x7f11011b;
        /**
         * 0x7f110000 is the smallest string value. From here rows hold three entries: a low column
         * that starts at 0x7f110000, a middle column from 0x7f110080, and a high column from
         * 0x7f11011c. Pairs resume once the high column runs out.
         */
        public static int string_7f110000 = 0x7f110000;
        public static int string_7f110080 = 0x7f110080;
        public static int string_7f11011c = 0x7f11011c;
        public static int string_7f110001 = 0x7f110001;
        public static int string_7f110081 = 0x7f110081;
        public static int string_7f11011d = 0x7f11011d;
        public static int string_7f110002 = 0x7f110002;
        public static int string_7f110082 = 0x7f110082;
        public static int string_7f11011e = 0x7f11011e;
        public static int string_7f110003 = 0x7f110003;
        public static int string_7f1100a3 = 0x7f1100a3;
        public static int string_7f11011f = 0x7f11011f;
        public static int string_7f110004 = 0x7f110004;
        public static int string_7f1100d4 = 0x7f1100d4;
        public static int string_7f110120 = 0x7f110120;
        public static int string_7f110005 = 0x7f110005;
        public static int string_7f1100d5 = 0x7f1100d5;
        public static int string_7f110121 = 0x7f110121;
        public static int string_7f110006 = 0x7f110006;
        public static int string_7f1100d6 = 0x7f1100d6;
        public static int string_7f110122 = 0x7f110122;
        public static int string_7f110022 = 0x7f110022;
        public static int string_7f1100d7 = 0x7f1100d7;
        public static int string_7f110123 = 0x7f110123;
        public static int string_7f110023 = 0x7f110023;
        public static int string_7f1100d8 = 0x7f1100d8;
        public static int string_7f110124 = 0x7f110124;
        public static int string_7f110024 = 0x7f110024;
        public static int string_7f1100d9 = 0x7f1100d9;
        public static int string_7f110125 = 0x7f110125;
        public static int string_7f110025 = 0x7f110025;
        public static int string_7f1100da = 0x7f1100da;
        public static int string_7f110126 = 0x7f110126;
        public static int string_7f110026 = 0x7f110026;
        public static int string_7f1100db = 0x7f1100db;
        public static int string_7f110127 = 0x7f110127;
        public static int string_7f110028 = 0x7f110028;
        public static int string_7f1100dc = 0x7f1100dc;
        public static int string_7f110129 = 0x7f110129;
        public static int string_7f110029 = 0x7f110029;
        public static int string_7f1100dd = 0x7f1100dd;
        /**
         * 0x7f11012a is the largest string value, and the high column stops here, so the entries
         * that follow return to pairs. String values span 0x12a + 1 = 299 possible lower halves,
         * and 118 of them have a field.
         */
        public static int string_7f11012a = 0x7f11012a;
        public static int string_7f11002b = 0x7f11002b;
        public static int string_7f1100de = 0x7f1100de;
        public static int string_7f11002c = 0x7f11002c;
        public static int string_7f1100e2 = 0x7f1100e2;
        public static int string_7f11002d = 0x7f11002d;
        public static int string_7f1100ea = 0x7f1100ea;
        public static int string_7f110030 = 0x7f110030;
        public static int string_7f1100eb = 0x7f1100eb;
        public static int string_7f110031 = 0x7f110031;
        public static int string_7f1100ec = 0x7f1100ec;
        public static int string_7f110032 = 0x7f110032;
        public static int string_7f1100ed = 0x7f1100ed;
        public static int string_7f110037 = 0x7f110037;
        public static int string_7f1100ee = 0x7f1100ee;
        public static int string_7f11004a = 0x7f11004a;
        public static int string_7f1100f4 = 0x7f1100f4;
        public static int string_7f11004b = 0x7f11004b;
        public static int string_7f1100f5 = 0x7f1100f5;
        public static int string_7f11004c = 0x7f11004c;
        public static int string_7f1100f6 = 0x7f1100f6;
        public static int string_7f11004d = 0x7f11004d;
        public static int string_7f1100f7 = 0x7f1100f7;
        public static int string_7f11004f = 0x7f11004f;
        /**
         * The last string field, 0x7f1100f8. It is one below 0x7f1100f9, the second field at the
         * top of the group, so the higher column runs unbroken from 0x7f1100f4 through 0x7f1100fc
         * across the two ends of the list.
         */
        public static int string_7f1100f8 = 0x7f1100f8;
    }

    /** Dataclass for style resources.
     *
     */
    public final static class StyleIds
    {
        /**
         * The 16 style values are listed in ascending order. The first six, 0x7f120007 through
         * 0x7f12000c, are consecutive, and 0x7f120007 in decimal is 2130706432 + 1179648 + 7 =
         * 2131886087.
         */
        public static int style_7f120007 = 0x7f120007;
        public static int style_7f120008 = 0x7f120008;
        public static int style_7f120009 = 0x7f120009;
        public static int style_7f12000a = 0x7f12000a;
        public static int style_7f12000b = 0x7f12000b;
        public static int style_7f12000c = 0x7f12000c;
        /**
         * 0x7f120117 follows 0x7f12000c after a jump of 0x10b (267). Apart from this one, the
         * values from here come in pairs of neighbors: 0x7f120139 with 0x7f12013a, 0x7f120178 with
         * 0x7f120179, and 0x7f1201f4 with 0x7f1201f5.
         */
        public static int style_7f120117 = 0x7f120117;
        public static int style_7f120139 = 0x7f120139;
        public static int style_7f12013a = 0x7f12013a;
        public static int style_7f120178 = 0x7f120178;
        public static int style_7f120179 = 0x7f120179;
        public static int style_7f1201f4 = 0x7f1201f4;
        public static int style_7f1201f5 = 0x7f1201f5;
        /**
         * The group ends with three consecutive values, 0x7f120421 to 0x7f120423, and the largest
         * is the highest value of any field in the file. It stays below 0x7f130000, so every style
         * value keeps the upper half 0x7f12.
         */
        public static int style_7f120421 = 0x7f120421;
        public static int style_7f120422 = 0x7f120422;
        public static int style_7f120423 = 0x7f120423;
    }

    /** Dataclass for styleable resources.
     *
     */
    public final static class StyleableIds
    {
        /** Index of the attribute within styleableAttrs.
         *
         */
        public static int styleableIndex;
        /** Stylable values container.
         *
         */
        public static int[] styleableAttrs = {0x7f030478};
    }

}
