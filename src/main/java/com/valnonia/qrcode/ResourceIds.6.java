package com.valnonia.qrcode;
import android.support.annotation.IdRes;

/**
 * Holder for the int constants the module uses as view IDs. The class has no members of its own;
 * all values sit in the nested Id class.
 */
public final class ResourceIds {

    /**
     * Each field is a static final int initialised with a literal, so it is a compile-time
     * constant. The Java compiler copies such values into every class that reads them. After any
     * value here changes, all users must be recompiled, or they keep the old number.
     */
    public static final class Id {
        @IdRes
        public static final int idRes2131492867 = 2131492867;
        @IdRes
        public static final int resId2131493022 = 2131493022;
        @IdRes
        public static final int resId2131493023 = 2131493023;
        @IdRes
        public static final int resId2131493024 = 2131493024;
        @IdRes
        public static final int resId2131493025 = 2131493025;
        @IdRes
        public static final int resId2131493026 = 2131493026;
        @IdRes
        public static final int resId2131493027 = 2131493027;
        @IdRes
        public static final int resId2131493028 = 2131493028;
        @IdRes
        public static final int resId2131493029 = 2131493029;
        @IdRes
        public static final int resId2131493030 = 2131493030;
        @IdRes
        public static final int resId2131493031 = 2131493031;
        @IdRes
        public static final int resId2131493032 = 2131493032;
        @IdRes
        public static final int resId2131493033 = 2131493033;
        @IdRes
        public static final int resId2131493034 = 2131493034;
        @IdRes
        public static final int resId2131493035 = 2131493035;
        @IdRes
        public static final int resId2131493036 = 2131493036;
        @IdRes
        public static final int resId2131493037 = 2131493037;
        @IdRes
        public static final int resId2131493038 = 2131493038;
        @IdRes
        public static final int resId2131493039 = 2131493039;
        @IdRes
        public static final int resId2131493040 = 2131493040;
        @IdRes
        public static final int resId2131493041 = 2131493041;
        @IdRes
        public static final int resId2131493042 = 2131493042;
        @IdRes
        public static final int resId2131493043 = 2131493043;
        @IdRes
        public static final int resId2131493044 = 2131493044;
        @IdRes
        public static final int resId2131493045 = 2131493045;
        @IdRes
        public static final int resId2131493046 = 2131493046;
        /**
         * The fields are not in numeric order. Each group of 26 consecutive values is preceded by
         * one value from the lower 2131492867..2131492875 run. Nothing here depends on declaration
         * order, because each constant is read by name. Regrouping the fields changes no value.
         */
        @IdRes
        public static final int resId2131492868 = 2131492868;
        @IdRes
        public static final int resId2131493099 = 2131493099;
        @IdRes
        public static final int resId2131493100 = 2131493100;
        @IdRes
        public static final int resId2131493101 = 2131493101;
        @IdRes
        public static final int resId2131493102 = 2131493102;
        @IdRes
        public static final int resId2131493103 = 2131493103;
        @IdRes
        public static final int resId2131493104 = 2131493104;
        @IdRes
        public static final int resId2131493105 = 2131493105;
        @IdRes
        public static final int resId2131493106 = 2131493106;
        @IdRes
        public static final int resId2131493107 = 2131493107;
        @IdRes
        public static final int resId2131493108 = 2131493108;
        @IdRes
        public static final int resId2131493109 = 2131493109;
        @IdRes
        public static final int resId2131493110 = 2131493110;
        @IdRes
        public static final int resId2131493111 = 2131493111;
        @IdRes
        public static final int resId2131493112 = 2131493112;
        @IdRes
        public static final int resId2131493113 = 2131493113;
        @IdRes
        public static final int resId2131493114 = 2131493114;
        @IdRes
        public static final int resId2131493115 = 2131493115;
        @IdRes
        public static final int resId2131493116 = 2131493116;
        @IdRes
        public static final int resId2131493117 = 2131493117;
        @IdRes
        public static final int resId2131493118 = 2131493118;
        @IdRes
        public static final int resId2131493119 = 2131493119;
        @IdRes
        public static final int resId2131493120 = 2131493120;
        @IdRes
        public static final int resId2131493121 = 2131493121;
        @IdRes
        public static final int resId2131493122 = 2131493122;
        @IdRes
        public static final int resId2131493123 = 2131493123;
        @IdRes
        public static final int resId2131493124 = 2131493124;
        /**
         * This group (2131493073..2131493098) follows the group 2131493099..2131493124 in the
         * file, though its numbers are lower. The two groups together cover 2131493073..2131493124
         * with no gap and no repeat.
         */
        @IdRes
        public static final int resId2131493073 = 2131493073;
        @IdRes
        public static final int resId2131493074 = 2131493074;
        @IdRes
        public static final int resId2131493075 = 2131493075;
        @IdRes
        public static final int resId2131493076 = 2131493076;
        @IdRes
        public static final int resId2131493077 = 2131493077;
        @IdRes
        public static final int resId2131493078 = 2131493078;
        @IdRes
        public static final int resId2131493079 = 2131493079;
        @IdRes
        public static final int resId2131493080 = 2131493080;
        @IdRes
        public static final int resId2131493081 = 2131493081;
        @IdRes
        public static final int resId2131493082 = 2131493082;
        @IdRes
        public static final int resId2131493083 = 2131493083;
        @IdRes
        public static final int resId2131493084 = 2131493084;
        @IdRes
        public static final int resId2131493085 = 2131493085;
        @IdRes
        public static final int resId2131493086 = 2131493086;
        @IdRes
        public static final int resId2131493087 = 2131493087;
        @IdRes
        public static final int resId2131493088 = 2131493088;
        @IdRes
        public static final int resId2131493089 = 2131493089;
        @IdRes
        public static final int resId2131493090 = 2131493090;
        @IdRes
        public static final int resId2131493091 = 2131493091;
        @IdRes
        public static final int resId2131493092 = 2131493092;
        @IdRes
        public static final int resId2131493093 = 2131493093;
        @IdRes
        public static final int resId2131493094 = 2131493094;
        @IdRes
        public static final int resId2131493095 = 2131493095;
        @IdRes
        public static final int resId2131493096 = 2131493096;
        @IdRes
        public static final int resId2131493097 = 2131493097;
        @IdRes
        public static final int resId2131493098 = 2131493098;
        /**
         * Values are unique across the whole class. A duplicate would make two names map to one
         * view. Because the values are compile-time constants, a switch over them would then fail
         * to compile with a duplicate case label.
         */
        @IdRes
        public static final int resId2131492869 = 2131492869;
        @IdRes
        public static final int resId2131493151 = 2131493151;
        @IdRes
        public static final int resId2131493152 = 2131493152;
        @IdRes
        public static final int resId2131493153 = 2131493153;
        @IdRes
        public static final int resId2131493154 = 2131493154;
        @IdRes
        public static final int resId2131493155 = 2131493155;
        @IdRes
        public static final int resId2131493156 = 2131493156;
        @IdRes
        public static final int resId2131493157 = 2131493157;
        @IdRes
        public static final int resId2131493158 = 2131493158;
        @IdRes
        public static final int resId2131493159 = 2131493159;
        @IdRes
        public static final int resId2131493160 = 2131493160;
        @IdRes
        public static final int resId2131493161 = 2131493161;
        @IdRes
        public static final int resId2131493162 = 2131493162;
        @IdRes
        public static final int resId2131493163 = 2131493163;
        @IdRes
        public static final int resId2131493164 = 2131493164;
        @IdRes
        public static final int resId2131493165 = 2131493165;
        @IdRes
        public static final int resId2131493166 = 2131493166;
        @IdRes
        public static final int resId2131493167 = 2131493167;
        @IdRes
        public static final int resId2131493168 = 2131493168;
        @IdRes
        public static final int resId2131493169 = 2131493169;
        @IdRes
        public static final int resId2131493170 = 2131493170;
        @IdRes
        public static final int resId2131493171 = 2131493171;
        @IdRes
        public static final int resId2131493172 = 2131493172;
        @IdRes
        public static final int resId2131493173 = 2131493173;
        @IdRes
        public static final int resId2131493174 = 2131493174;
        @IdRes
        public static final int resId2131493175 = 2131493175;
        @IdRes
        public static final int resId2131493176 = 2131493176;
        @IdRes
        public static final int resId2131493125 = 2131493125;
        @IdRes
        public static final int resId2131493126 = 2131493126;
        @IdRes
        public static final int resId2131493127 = 2131493127;
        @IdRes
        public static final int resId2131493128 = 2131493128;
        @IdRes
        public static final int resId2131493129 = 2131493129;
        @IdRes
        public static final int resId2131493130 = 2131493130;
        @IdRes
        public static final int resId2131493131 = 2131493131;
        @IdRes
        public static final int resId2131493132 = 2131493132;
        @IdRes
        public static final int resId2131493133 = 2131493133;
        @IdRes
        public static final int resId2131493134 = 2131493134;
        @IdRes
        public static final int resId2131493135 = 2131493135;
        @IdRes
        public static final int resId2131493136 = 2131493136;
        @IdRes
        public static final int resId2131493137 = 2131493137;
        @IdRes
        public static final int resId2131493138 = 2131493138;
        @IdRes
        public static final int resId2131493139 = 2131493139;
        @IdRes
        public static final int resId2131493140 = 2131493140;
        @IdRes
        public static final int resId2131493141 = 2131493141;
        @IdRes
        public static final int resId2131493142 = 2131493142;
        @IdRes
        public static final int resId2131493143 = 2131493143;
        @IdRes
        public static final int resId2131493144 = 2131493144;
        @IdRes
        public static final int resId2131493145 = 2131493145;
        @IdRes
        public static final int resId2131493146 = 2131493146;
        @IdRes
        public static final int resId2131493147 = 2131493147;
        @IdRes
        public static final int resId2131493148 = 2131493148;
        @IdRes
        public static final int resId2131493149 = 2131493149;
        @IdRes
        public static final int resId2131493150 = 2131493150;
        @IdRes
        public static final int resId2131492870 = 2131492870;
        @IdRes
        public static final int resId2131493203 = 2131493203;
        @IdRes
        public static final int resId2131493204 = 2131493204;
        @IdRes
        public static final int resId2131493205 = 2131493205;
        @IdRes
        public static final int resId2131493206 = 2131493206;
        @IdRes
        public static final int resId2131493207 = 2131493207;
        @IdRes
        public static final int resId2131493208 = 2131493208;
        @IdRes
        public static final int resId2131493209 = 2131493209;
        @IdRes
        public static final int resId2131493210 = 2131493210;
        @IdRes
        public static final int resId2131493211 = 2131493211;
        @IdRes
        public static final int resId2131493212 = 2131493212;
        @IdRes
        public static final int resId2131493213 = 2131493213;
        @IdRes
        public static final int resId2131493214 = 2131493214;
        @IdRes
        public static final int resId2131493215 = 2131493215;
        @IdRes
        public static final int resId2131493216 = 2131493216;
        @IdRes
        public static final int resId2131493217 = 2131493217;
        @IdRes
        public static final int resId2131493218 = 2131493218;
        @IdRes
        public static final int resId2131493219 = 2131493219;
        @IdRes
        public static final int resId2131493220 = 2131493220;
        @IdRes
        public static final int resId2131493221 = 2131493221;
        @IdRes
        public static final int resId2131493222 = 2131493222;
        @IdRes
        public static final int resId2131493223 = 2131493223;
        @IdRes
        public static final int resId2131493224 = 2131493224;
        @IdRes
        public static final int resId2131493225 = 2131493225;
        @IdRes
        public static final int resId2131493226 = 2131493226;
        @IdRes
        public static final int resId2131493227 = 2131493227;
        @IdRes
        public static final int resId2131493228 = 2131493228;
        @IdRes
        public static final int resId2131493177 = 2131493177;
        @IdRes
        public static final int resId2131493178 = 2131493178;
        @IdRes
        public static final int resId2131493179 = 2131493179;
        @IdRes
        public static final int resId2131493180 = 2131493180;
        @IdRes
        public static final int resId2131493181 = 2131493181;
        @IdRes
        public static final int resId2131493182 = 2131493182;
        @IdRes
        public static final int resId2131493183 = 2131493183;
        @IdRes
        public static final int resId2131493184 = 2131493184;
        @IdRes
        public static final int resId2131493185 = 2131493185;
        @IdRes
        public static final int resId2131493186 = 2131493186;
        @IdRes
        public static final int resId2131493187 = 2131493187;
        @IdRes
        public static final int resId2131493188 = 2131493188;
        @IdRes
        public static final int resId2131493189 = 2131493189;
        @IdRes
        public static final int resId2131493190 = 2131493190;
        @IdRes
        public static final int resId2131493191 = 2131493191;
        @IdRes
        public static final int resId2131493192 = 2131493192;
        @IdRes
        public static final int resId2131493193 = 2131493193;
        @IdRes
        public static final int resId2131493194 = 2131493194;
        @IdRes
        public static final int resId2131493195 = 2131493195;
        @IdRes
        public static final int resId2131493196 = 2131493196;
        @IdRes
        public static final int resId2131493197 = 2131493197;
        @IdRes
        public static final int resId2131493198 = 2131493198;
        @IdRes
        public static final int resId2131493199 = 2131493199;
        @IdRes
        public static final int resId2131493200 = 2131493200;
        @IdRes
        public static final int resId2131493201 = 2131493201;
        @IdRes
        public static final int resId2131493202 = 2131493202;
        /**
         * This field uses the prefix idRes instead of resId, like the first field in the class.
         * Its value still equals the number in its name. Callers must use the spelling exactly as
         * declared.
         */
        @IdRes
        public static final int idRes2131492871 = 2131492871;
        @IdRes
        public static final int resId2131493255 = 2131493255;
        @IdRes
        public static final int resId2131493256 = 2131493256;
        @IdRes
        public static final int resId2131493257 = 2131493257;
        @IdRes
        public static final int resId2131493258 = 2131493258;
        @IdRes
        public static final int resId2131493259 = 2131493259;
        @IdRes
        public static final int resId2131493260 = 2131493260;
        @IdRes
        public static final int resId2131493261 = 2131493261;
        @IdRes
        public static final int resId2131493262 = 2131493262;
        @IdRes
        public static final int resId2131493263 = 2131493263;
        @IdRes
        public static final int resId2131493264 = 2131493264;
        @IdRes
        public static final int resId2131493265 = 2131493265;
        @IdRes
        public static final int resId2131493266 = 2131493266;
        @IdRes
        public static final int resId2131493267 = 2131493267;
        @IdRes
        public static final int resId2131493268 = 2131493268;
        @IdRes
        public static final int resId2131493269 = 2131493269;
        @IdRes
        public static final int resId2131493270 = 2131493270;
        @IdRes
        public static final int resId2131493271 = 2131493271;
        @IdRes
        public static final int resId2131493272 = 2131493272;
        @IdRes
        public static final int resId2131493273 = 2131493273;
        @IdRes
        public static final int resId2131493274 = 2131493274;
        @IdRes
        public static final int resId2131493275 = 2131493275;
        @IdRes
        public static final int resId2131493276 = 2131493276;
        @IdRes
        public static final int resId2131493277 = 2131493277;
        @IdRes
        public static final int resId2131493278 = 2131493278;
        @IdRes
        public static final int resId2131493279 = 2131493279;
        @IdRes
        public static final int resId2131493280 = 2131493280;
        @IdRes
        public static final int resId2131493229 = 2131493229;
        @IdRes
        public static final int resId2131493230 = 2131493230;
        @IdRes
        public static final int resId2131493231 = 2131493231;
        @IdRes
        public static final int resId2131493232 = 2131493232;
        @IdRes
        public static final int resId2131493233 = 2131493233;
        @IdRes
        public static final int resId2131493234 = 2131493234;
        @IdRes
        public static final int resId2131493235 = 2131493235;
        @IdRes
        public static final int resId2131493236 = 2131493236;
        @IdRes
        public static final int resId2131493237 = 2131493237;
        @IdRes
        public static final int resId2131493238 = 2131493238;
        @IdRes
        public static final int resId2131493239 = 2131493239;
        @IdRes
        public static final int resId2131493240 = 2131493240;
        @IdRes
        public static final int resId2131493241 = 2131493241;
        @IdRes
        public static final int resId2131493242 = 2131493242;
        @IdRes
        public static final int resId2131493243 = 2131493243;
        @IdRes
        public static final int resId2131493244 = 2131493244;
        @IdRes
        public static final int resId2131493245 = 2131493245;
        @IdRes
        public static final int resId2131493246 = 2131493246;
        @IdRes
        public static final int resId2131493247 = 2131493247;
        @IdRes
        public static final int resId2131493248 = 2131493248;
        @IdRes
        public static final int resId2131493249 = 2131493249;
        @IdRes
        public static final int resId2131493250 = 2131493250;
        @IdRes
        public static final int resId2131493251 = 2131493251;
        @IdRes
        public static final int resId2131493252 = 2131493252;
        @IdRes
        public static final int resId2131493253 = 2131493253;
        @IdRes
        public static final int resId2131493254 = 2131493254;
        /**
         * Within each block of 26 consecutive values, the numbers rise by exactly 1 per field. For
         * example, 2131493307 through 2131493332 is 2131493332 - 2131493307 + 1 = 26 fields. A
         * missing or extra field breaks that count.
         */
        @IdRes
        public static final int resId2131492872 = 2131492872;
        @IdRes
        public static final int resId2131493307 = 2131493307;
        @IdRes
        public static final int resId2131493308 = 2131493308;
        @IdRes
        public static final int resId2131493309 = 2131493309;
        @IdRes
        public static final int resId2131493310 = 2131493310;
        @IdRes
        public static final int resId2131493311 = 2131493311;
        @IdRes
        public static final int resId2131493312 = 2131493312;
        @IdRes
        public static final int resId2131493313 = 2131493313;
        @IdRes
        public static final int resId2131493314 = 2131493314;
        @IdRes
        public static final int resId2131493315 = 2131493315;
        @IdRes
        public static final int resId2131493316 = 2131493316;
        @IdRes
        public static final int resId2131493317 = 2131493317;
        @IdRes
        public static final int resId2131493318 = 2131493318;
        @IdRes
        public static final int resId2131493319 = 2131493319;
        @IdRes
        public static final int resId2131493320 = 2131493320;
        @IdRes
        public static final int resId2131493321 = 2131493321;
        @IdRes
        public static final int resId2131493322 = 2131493322;
        @IdRes
        public static final int resId2131493323 = 2131493323;
        @IdRes
        public static final int resId2131493324 = 2131493324;
        @IdRes
        public static final int resId2131493325 = 2131493325;
        @IdRes
        public static final int resId2131493326 = 2131493326;
        @IdRes
        public static final int resId2131493327 = 2131493327;
        @IdRes
        public static final int resId2131493328 = 2131493328;
        @IdRes
        public static final int resId2131493329 = 2131493329;
        @IdRes
        public static final int resId2131493330 = 2131493330;
        @IdRes
        public static final int resId2131493331 = 2131493331;
        @IdRes
        public static final int resId2131493332 = 2131493332;
        @IdRes
        public static final int resId2131493281 = 2131493281;
        @IdRes
        public static final int resId2131493282 = 2131493282;
        @IdRes
        public static final int resId2131493283 = 2131493283;
        @IdRes
        public static final int resId2131493284 = 2131493284;
        @IdRes
        public static final int resId2131493285 = 2131493285;
        @IdRes
        public static final int resId2131493286 = 2131493286;
        @IdRes
        public static final int resId2131493287 = 2131493287;
        @IdRes
        public static final int resId2131493288 = 2131493288;
        @IdRes
        public static final int resId2131493289 = 2131493289;
        @IdRes
        public static final int resId2131493290 = 2131493290;
        @IdRes
        public static final int resId2131493291 = 2131493291;
        @IdRes
        public static final int resId2131493292 = 2131493292;
        @IdRes
        public static final int resId2131493293 = 2131493293;
        @IdRes
        public static final int resId2131493294 = 2131493294;
        @IdRes
        public static final int resId2131493295 = 2131493295;
        @IdRes
        public static final int resId2131493296 = 2131493296;
        @IdRes
        public static final int resId2131493297 = 2131493297;
        @IdRes
        public static final int resId2131493298 = 2131493298;
        @IdRes
        public static final int resId2131493299 = 2131493299;
        @IdRes
        public static final int resId2131493300 = 2131493300;
        @IdRes
        public static final int resId2131493301 = 2131493301;
        @IdRes
        public static final int resId2131493302 = 2131493302;
        @IdRes
        public static final int resId2131493303 = 2131493303;
        @IdRes
        public static final int resId2131493304 = 2131493304;
        @IdRes
        public static final int resId2131493305 = 2131493305;
        @IdRes
        public static final int resId2131493306 = 2131493306;
        @IdRes
        public static final int resId2131492873 = 2131492873;
        @IdRes
        public static final int resId2131493359 = 2131493359;
        @IdRes
        public static final int resId2131493360 = 2131493360;
        @IdRes
        public static final int resId2131493361 = 2131493361;
        @IdRes
        public static final int resId2131493362 = 2131493362;
        @IdRes
        public static final int resId2131493363 = 2131493363;
        @IdRes
        public static final int resId2131493364 = 2131493364;
        @IdRes
        public static final int resId2131493365 = 2131493365;
        @IdRes
        public static final int resId2131493366 = 2131493366;
        @IdRes
        public static final int resId2131493367 = 2131493367;
        @IdRes
        public static final int resId2131493368 = 2131493368;
        @IdRes
        public static final int resId2131493369 = 2131493369;
        @IdRes
        public static final int resId2131493370 = 2131493370;
        @IdRes
        public static final int resId2131493371 = 2131493371;
        @IdRes
        public static final int resId2131493372 = 2131493372;
        @IdRes
        public static final int resId2131493373 = 2131493373;
        @IdRes
        public static final int resId2131493374 = 2131493374;
        @IdRes
        public static final int resId2131493375 = 2131493375;
        @IdRes
        public static final int resId2131493376 = 2131493376;
        @IdRes
        public static final int resId2131493377 = 2131493377;
        @IdRes
        public static final int resId2131493378 = 2131493378;
        @IdRes
        public static final int resId2131493379 = 2131493379;
        @IdRes
        public static final int resId2131493380 = 2131493380;
        @IdRes
        public static final int resId2131493381 = 2131493381;
        @IdRes
        public static final int resId2131493382 = 2131493382;
        @IdRes
        public static final int resId2131493383 = 2131493383;
        @IdRes
        public static final int resId2131493384 = 2131493384;
        @IdRes
        public static final int resId2131493333 = 2131493333;
        @IdRes
        public static final int resId2131493334 = 2131493334;
        @IdRes
        public static final int resId2131493335 = 2131493335;
        @IdRes
        public static final int resId2131493336 = 2131493336;
        @IdRes
        public static final int resId2131493337 = 2131493337;
        @IdRes
        public static final int resId2131493338 = 2131493338;
        @IdRes
        public static final int resId2131493339 = 2131493339;
        @IdRes
        public static final int resId2131493340 = 2131493340;
        @IdRes
        public static final int resId2131493341 = 2131493341;
        @IdRes
        public static final int resId2131493342 = 2131493342;
        @IdRes
        public static final int resId2131493343 = 2131493343;
        @IdRes
        public static final int resId2131493344 = 2131493344;
        @IdRes
        public static final int resId2131493345 = 2131493345;
        @IdRes
        public static final int resId2131493346 = 2131493346;
        @IdRes
        public static final int resId2131493347 = 2131493347;
        @IdRes
        public static final int resId2131493348 = 2131493348;
        @IdRes
        public static final int resId2131493349 = 2131493349;
        @IdRes
        public static final int resId2131493350 = 2131493350;
        @IdRes
        public static final int resId2131493351 = 2131493351;
        @IdRes
        public static final int resId2131493352 = 2131493352;
        @IdRes
        public static final int resId2131493353 = 2131493353;
        @IdRes
        public static final int resId2131493354 = 2131493354;
        @IdRes
        public static final int resId2131493355 = 2131493355;
        @IdRes
        public static final int resId2131493356 = 2131493356;
        @IdRes
        public static final int resId2131493357 = 2131493357;
        @IdRes
        public static final int resId2131493358 = 2131493358;
        @IdRes
        public static final int resId2131492874 = 2131492874;
        @IdRes
        public static final int resId2131493411 = 2131493411;
        @IdRes
        public static final int resId2131493412 = 2131493412;
        @IdRes
        public static final int resId2131493413 = 2131493413;
        @IdRes
        public static final int resId2131493414 = 2131493414;
        @IdRes
        public static final int resId2131493415 = 2131493415;
        @IdRes
        public static final int resId2131493416 = 2131493416;
        @IdRes
        public static final int resId2131493417 = 2131493417;
        @IdRes
        public static final int resId2131493418 = 2131493418;
        @IdRes
        public static final int resId2131493419 = 2131493419;
        @IdRes
        public static final int resId2131493420 = 2131493420;
        @IdRes
        public static final int resId2131493421 = 2131493421;
        @IdRes
        public static final int resId2131493422 = 2131493422;
        @IdRes
        public static final int resId2131493423 = 2131493423;
        @IdRes
        public static final int resId2131493424 = 2131493424;
        @IdRes
        public static final int resId2131493425 = 2131493425;
        @IdRes
        public static final int resId2131493426 = 2131493426;
        @IdRes
        public static final int resId2131493427 = 2131493427;
        @IdRes
        public static final int resId2131493428 = 2131493428;
        @IdRes
        public static final int resId2131493429 = 2131493429;
        @IdRes
        public static final int resId2131493430 = 2131493430;
        @IdRes
        public static final int resId2131493431 = 2131493431;
        @IdRes
        public static final int resId2131493432 = 2131493432;
        @IdRes
        public static final int resId2131493433 = 2131493433;
        @IdRes
        public static final int resId2131493434 = 2131493434;
        @IdRes
        public static final int resId2131493435 = 2131493435;
        @IdRes
        public static final int resId2131493436 = 2131493436;
        @IdRes
        public static final int resId2131493385 = 2131493385;
        @IdRes
        public static final int resId2131493386 = 2131493386;
        @IdRes
        public static final int resId2131493387 = 2131493387;
        @IdRes
        public static final int resId2131493388 = 2131493388;
        @IdRes
        public static final int resId2131493389 = 2131493389;
        @IdRes
        public static final int resId2131493390 = 2131493390;
        @IdRes
        public static final int resId2131493391 = 2131493391;
        @IdRes
        public static final int resId2131493392 = 2131493392;
        @IdRes
        public static final int resId2131493393 = 2131493393;
        @IdRes
        public static final int resId2131493394 = 2131493394;
        @IdRes
        public static final int resId2131493395 = 2131493395;
        @IdRes
        public static final int resId2131493396 = 2131493396;
        @IdRes
        public static final int resId2131493397 = 2131493397;
        @IdRes
        public static final int resId2131493398 = 2131493398;
        @IdRes
        public static final int resId2131493399 = 2131493399;
        @IdRes
        public static final int resId2131493400 = 2131493400;
        @IdRes
        public static final int resId2131493401 = 2131493401;
        @IdRes
        public static final int resId2131493402 = 2131493402;
        @IdRes
        public static final int resId2131493403 = 2131493403;
        @IdRes
        public static final int resId2131493404 = 2131493404;
        @IdRes
        public static final int resId2131493405 = 2131493405;
        @IdRes
        public static final int resId2131493406 = 2131493406;
        @IdRes
        public static final int resId2131493407 = 2131493407;
        @IdRes
        public static final int resId2131493408 = 2131493408;
        @IdRes
        public static final int resId2131493409 = 2131493409;
        @IdRes
        public static final int resId2131493410 = 2131493410;
        @IdRes
        public static final int resId2131492875 = 2131492875;
        /**
         * This last run starts at 2131493463 and ends at 2131493472, which is 10 fields. Unlike
         * the earlier runs, it is not a full block of 26.
         */
        @IdRes
        public static final int resId2131493463 = 2131493463;
        @IdRes
        public static final int resId2131493464 = 2131493464;
        @IdRes
        public static final int resId2131493465 = 2131493465;
        @IdRes
        public static final int resId2131493466 = 2131493466;
        @IdRes
        public static final int resId2131493467 = 2131493467;
        @IdRes
        public static final int resId2131493468 = 2131493468;
        @IdRes
        public static final int resId2131493469 = 2131493469;
        @IdRes
        public static final int resId2131493470 = 2131493470;
        @IdRes
        public static final int resId2131493471 = 2131493471;
        @IdRes
        public static final int resId2131493472 = 2131493472;
    }
}
