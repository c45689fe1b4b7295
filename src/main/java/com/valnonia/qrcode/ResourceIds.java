package com.valnonia.qrcode;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

//这个是项目所有资源的id头文件
public final class ResourceIds {
    /**
     * Holds the string resource ids as compile-time int constants. Every value follows one rule:
     * 2132082688 plus the number in the field name. For example, stringRes001 = 2132082688 + 1 =
     * 2132082689, and stringRes453 = 2132082688 + 453 = 2132083141. In hex the base is 0x7F150000,
     * which matches the Android resource id layout of 0xPPTTEEEE: package 0x7F (the app's own
     * package), type 0x15, and the entry index in the low 16 bits. So the name suffix is the entry
     * index. Any value added or edited here must keep that rule, or the name will point at a
     * different string than its number suggests.
     */
    public static final class StringResources {
        @StringRes
        public static final int stringRes009 = 2132082697;
        @StringRes
        public static final int stringRes027 = 2132082715;
        @StringRes
        public static final int stringRes028 = 2132082716;
        @StringRes
        public static final int stringRes029 = 2132082717;
        @StringRes
        public static final int stringRes030 = 2132082718;
        @StringRes
        public static final int stringRes031 = 2132082719;
        @StringRes
        public static final int stringRes032 = 2132082720;
        @StringRes
        public static final int stringRes033 = 2132082721;
        @StringRes
        public static final int stringRes034 = 2132082722;
        @StringRes
        public static final int stringRes035 = 2132082723;
        @StringRes
        public static final int stringRes036 = 2132082724;
        @StringRes
        public static final int stringRes037 = 2132082725;
        @StringRes
        public static final int stringRes038 = 2132082726;
        @StringRes
        public static final int stringRes039 = 2132082727;
        @StringRes
        public static final int stringRes040 = 2132082728;
        @StringRes
        public static final int stringRes041 = 2132082729;
        @StringRes
        public static final int stringRes042 = 2132082730;
        @StringRes
        public static final int stringRes043 = 2132082731;
        @StringRes
        public static final int stringRes044 = 2132082732;
        @StringRes
        public static final int stringRes045 = 2132082733;
        @StringRes
        public static final int stringRes046 = 2132082734;
        @StringRes
        public static final int stringRes047 = 2132082735;
        @StringRes
        public static final int stringRes048 = 2132082736;
        @StringRes
        public static final int stringRes049 = 2132082737;
        @StringRes
        public static final int stringRes050 = 2132082738;
        @StringRes
        public static final int stringRes051 = 2132082739;
        @StringRes
        public static final int stringRes052 = 2132082740;
        /**
         * This is entry 1, the lowest id here: 2132082688 + 1. Entries 001 to 009 show up one at a
         * time between the 26-id runs, not as a single block.
         */
        @StringRes
        public static final int stringRes001 = 2132082689;
        @StringRes
        public static final int stringRes079 = 2132082767;
        @StringRes
        public static final int stringRes080 = 2132082768;
        @StringRes
        public static final int stringRes081 = 2132082769;
        @StringRes
        public static final int stringRes082 = 2132082770;
        @StringRes
        public static final int stringRes083 = 2132082771;
        @StringRes
        public static final int stringRes084 = 2132082772;
        @StringRes
        public static final int stringRes085 = 2132082773;
        @StringRes
        public static final int stringRes086 = 2132082774;
        @StringRes
        public static final int stringRes087 = 2132082775;
        @StringRes
        public static final int stringRes088 = 2132082776;
        @StringRes
        public static final int stringRes089 = 2132082777;
        @StringRes
        public static final int stringRes090 = 2132082778;
        @StringRes
        public static final int stringRes091 = 2132082779;
        @StringRes
        public static final int stringRes092 = 2132082780;
        @StringRes
        public static final int stringRes093 = 2132082781;
        @StringRes
        public static final int stringRes094 = 2132082782;
        @StringRes
        public static final int stringRes095 = 2132082783;
        @StringRes
        public static final int stringRes096 = 2132082784;
        @StringRes
        public static final int stringRes097 = 2132082785;
        @StringRes
        public static final int stringRes098 = 2132082786;
        @StringRes
        public static final int stringRes099 = 2132082787;
        @StringRes
        public static final int stringRes100 = 2132082788;
        @StringRes
        public static final int stringRes101 = 2132082789;
        @StringRes
        public static final int stringRes102 = 2132082790;
        @StringRes
        public static final int stringRes103 = 2132082791;
        @StringRes
        public static final int stringRes104 = 2132082792;
        /**
         * This is where the run 053 to 078 starts. It comes after the run 079 to 104, so the value
         * drops back from 2132082792 to 2132082741.
         */
        @StringRes
        public static final int stringRes053 = 2132082741;
        @StringRes
        public static final int stringRes054 = 2132082742;
        @StringRes
        public static final int stringRes055 = 2132082743;
        @StringRes
        public static final int stringRes056 = 2132082744;
        @StringRes
        public static final int stringRes057 = 2132082745;
        @StringRes
        public static final int stringRes058 = 2132082746;
        @StringRes
        public static final int stringRes059 = 2132082747;
        @StringRes
        public static final int stringRes060 = 2132082748;
        @StringRes
        public static final int stringRes061 = 2132082749;
        @StringRes
        public static final int stringRes062 = 2132082750;
        @StringRes
        public static final int stringRes063 = 2132082751;
        @StringRes
        public static final int stringRes064 = 2132082752;
        @StringRes
        public static final int stringRes065 = 2132082753;
        @StringRes
        public static final int stringRes066 = 2132082754;
        @StringRes
        public static final int stringRes067 = 2132082755;
        @StringRes
        public static final int stringRes068 = 2132082756;
        @StringRes
        public static final int stringRes069 = 2132082757;
        @StringRes
        public static final int stringRes070 = 2132082758;
        @StringRes
        public static final int stringRes071 = 2132082759;
        @StringRes
        public static final int stringRes072 = 2132082760;
        @StringRes
        public static final int stringRes073 = 2132082761;
        @StringRes
        public static final int stringRes074 = 2132082762;
        @StringRes
        public static final int stringRes075 = 2132082763;
        @StringRes
        public static final int stringRes076 = 2132082764;
        @StringRes
        public static final int stringRes077 = 2132082765;
        @StringRes
        public static final int stringRes078 = 2132082766;
        /**
         * This is entry 2: 2132082688 + 2 = 2132082690. Like stringRes001, it sits on its own
         * ahead of the next pair of runs.
         */
        @StringRes
        public static final int stringRes002 = 2132082690;
        @StringRes
        public static final int stringRes131 = 2132082819;
        @StringRes
        public static final int stringRes132 = 2132082820;
        @StringRes
        public static final int stringRes133 = 2132082821;
        @StringRes
        public static final int stringRes134 = 2132082822;
        @StringRes
        public static final int stringRes135 = 2132082823;
        @StringRes
        public static final int stringRes136 = 2132082824;
        @StringRes
        public static final int stringRes137 = 2132082825;
        @StringRes
        public static final int stringRes138 = 2132082826;
        @StringRes
        public static final int stringRes139 = 2132082827;
        @StringRes
        public static final int stringRes140 = 2132082828;
        @StringRes
        public static final int stringRes141 = 2132082829;
        @StringRes
        public static final int stringRes142 = 2132082830;
        @StringRes
        public static final int stringRes143 = 2132082831;
        @StringRes
        public static final int stringRes144 = 2132082832;
        @StringRes
        public static final int stringRes145 = 2132082833;
        @StringRes
        public static final int stringRes146 = 2132082834;
        @StringRes
        public static final int stringRes147 = 2132082835;
        @StringRes
        public static final int stringRes148 = 2132082836;
        @StringRes
        public static final int stringRes149 = 2132082837;
        @StringRes
        public static final int stringRes150 = 2132082838;
        @StringRes
        public static final int stringRes151 = 2132082839;
        @StringRes
        public static final int stringRes152 = 2132082840;
        @StringRes
        public static final int stringRes153 = 2132082841;
        @StringRes
        public static final int stringRes154 = 2132082842;
        @StringRes
        public static final int stringRes155 = 2132082843;
        @StringRes
        public static final int stringRes156 = 2132082844;
        @StringRes
        public static final int stringRes105 = 2132082793;
        @StringRes
        public static final int stringRes106 = 2132082794;
        @StringRes
        public static final int stringRes107 = 2132082795;
        @StringRes
        public static final int stringRes108 = 2132082796;
        @StringRes
        public static final int stringRes109 = 2132082797;
        @StringRes
        public static final int stringRes110 = 2132082798;
        @StringRes
        public static final int stringRes111 = 2132082799;
        @StringRes
        public static final int stringRes112 = 2132082800;
        @StringRes
        public static final int stringRes113 = 2132082801;
        @StringRes
        public static final int stringRes114 = 2132082802;
        @StringRes
        public static final int stringRes115 = 2132082803;
        @StringRes
        public static final int stringRes116 = 2132082804;
        @StringRes
        public static final int stringRes117 = 2132082805;
        @StringRes
        public static final int stringRes118 = 2132082806;
        @StringRes
        public static final int stringRes119 = 2132082807;
        @StringRes
        public static final int stringRes120 = 2132082808;
        @StringRes
        public static final int stringRes121 = 2132082809;
        @StringRes
        public static final int stringRes122 = 2132082810;
        @StringRes
        public static final int stringRes123 = 2132082811;
        @StringRes
        public static final int stringRes124 = 2132082812;
        @StringRes
        public static final int stringRes125 = 2132082813;
        @StringRes
        public static final int stringRes126 = 2132082814;
        @StringRes
        public static final int stringRes127 = 2132082815;
        @StringRes
        public static final int stringRes128 = 2132082816;
        @StringRes
        public static final int stringRes129 = 2132082817;
        @StringRes
        public static final int stringRes130 = 2132082818;
        @StringRes
        public static final int stringRes003 = 2132082691;
        @StringRes
        public static final int stringRes183 = 2132082871;
        @StringRes
        public static final int stringRes184 = 2132082872;
        @StringRes
        public static final int stringRes185 = 2132082873;
        @StringRes
        public static final int stringRes186 = 2132082874;
        @StringRes
        public static final int stringRes187 = 2132082875;
        @StringRes
        public static final int stringRes188 = 2132082876;
        @StringRes
        public static final int stringRes189 = 2132082877;
        @StringRes
        public static final int stringRes190 = 2132082878;
        @StringRes
        public static final int stringRes191 = 2132082879;
        @StringRes
        public static final int stringRes192 = 2132082880;
        @StringRes
        public static final int stringRes193 = 2132082881;
        @StringRes
        public static final int stringRes194 = 2132082882;
        @StringRes
        public static final int stringRes195 = 2132082883;
        @StringRes
        public static final int stringRes196 = 2132082884;
        @StringRes
        public static final int stringRes197 = 2132082885;
        @StringRes
        public static final int stringRes198 = 2132082886;
        @StringRes
        public static final int stringRes199 = 2132082887;
        @StringRes
        public static final int stringRes200 = 2132082888;
        @StringRes
        public static final int stringRes201 = 2132082889;
        @StringRes
        public static final int stringRes202 = 2132082890;
        @StringRes
        public static final int stringRes203 = 2132082891;
        @StringRes
        public static final int stringRes204 = 2132082892;
        @StringRes
        public static final int stringRes205 = 2132082893;
        @StringRes
        public static final int stringRes206 = 2132082894;
        @StringRes
        public static final int stringRes207 = 2132082895;
        @StringRes
        public static final int stringRes208 = 2132082896;
        @StringRes
        public static final int stringRes157 = 2132082845;
        @StringRes
        public static final int stringRes158 = 2132082846;
        @StringRes
        public static final int stringRes159 = 2132082847;
        @StringRes
        public static final int stringRes160 = 2132082848;
        @StringRes
        public static final int stringRes161 = 2132082849;
        @StringRes
        public static final int stringRes162 = 2132082850;
        @StringRes
        public static final int stringRes163 = 2132082851;
        @StringRes
        public static final int stringRes164 = 2132082852;
        @StringRes
        public static final int stringRes165 = 2132082853;
        @StringRes
        public static final int stringRes166 = 2132082854;
        @StringRes
        public static final int stringRes167 = 2132082855;
        @StringRes
        public static final int stringRes168 = 2132082856;
        @StringRes
        public static final int stringRes169 = 2132082857;
        @StringRes
        public static final int stringRes170 = 2132082858;
        @StringRes
        public static final int stringRes171 = 2132082859;
        @StringRes
        public static final int stringRes172 = 2132082860;
        @StringRes
        public static final int stringRes173 = 2132082861;
        @StringRes
        public static final int stringRes174 = 2132082862;
        @StringRes
        public static final int stringRes175 = 2132082863;
        @StringRes
        public static final int stringRes176 = 2132082864;
        @StringRes
        public static final int stringRes177 = 2132082865;
        @StringRes
        public static final int stringRes178 = 2132082866;
        @StringRes
        public static final int stringRes179 = 2132082867;
        @StringRes
        public static final int stringRes180 = 2132082868;
        @StringRes
        public static final int stringRes181 = 2132082869;
        @StringRes
        public static final int stringRes182 = 2132082870;
        @StringRes
        public static final int stringRes004 = 2132082692;
        @StringRes
        public static final int stringRes235 = 2132082923;
        @StringRes
        public static final int stringRes236 = 2132082924;
        @StringRes
        public static final int stringRes237 = 2132082925;
        @StringRes
        public static final int stringRes238 = 2132082926;
        @StringRes
        public static final int stringRes239 = 2132082927;
        @StringRes
        public static final int stringRes240 = 2132082928;
        @StringRes
        public static final int stringRes241 = 2132082929;
        @StringRes
        public static final int stringRes242 = 2132082930;
        @StringRes
        public static final int stringRes243 = 2132082931;
        @StringRes
        public static final int stringRes244 = 2132082932;
        @StringRes
        public static final int stringRes245 = 2132082933;
        @StringRes
        public static final int stringRes246 = 2132082934;
        @StringRes
        public static final int stringRes247 = 2132082935;
        @StringRes
        public static final int stringRes248 = 2132082936;
        @StringRes
        public static final int stringRes249 = 2132082937;
        @StringRes
        public static final int stringRes250 = 2132082938;
        @StringRes
        public static final int stringRes251 = 2132082939;
        @StringRes
        public static final int stringRes252 = 2132082940;
        @StringRes
        public static final int stringRes253 = 2132082941;
        @StringRes
        public static final int stringRes254 = 2132082942;
        @StringRes
        public static final int stringRes255 = 2132082943;
        @StringRes
        public static final int stringRes256 = 2132082944;
        @StringRes
        public static final int stringRes257 = 2132082945;
        @StringRes
        public static final int stringRes258 = 2132082946;
        @StringRes
        public static final int stringRes259 = 2132082947;
        @StringRes
        public static final int stringRes260 = 2132082948;
        /**
         * The run 209 to 234 starts here, below the 235 to 260 run that comes before it.
         * 2132082688 + 209 = 2132082897.
         */
        @StringRes
        public static final int stringRes209 = 2132082897;
        @StringRes
        public static final int stringRes210 = 2132082898;
        @StringRes
        public static final int stringRes211 = 2132082899;
        @StringRes
        public static final int stringRes212 = 2132082900;
        @StringRes
        public static final int stringRes213 = 2132082901;
        @StringRes
        public static final int stringRes214 = 2132082902;
        @StringRes
        public static final int stringRes215 = 2132082903;
        @StringRes
        public static final int stringRes216 = 2132082904;
        @StringRes
        public static final int stringRes217 = 2132082905;
        @StringRes
        public static final int stringRes218 = 2132082906;
        @StringRes
        public static final int stringRes219 = 2132082907;
        @StringRes
        public static final int stringRes220 = 2132082908;
        @StringRes
        public static final int stringRes221 = 2132082909;
        @StringRes
        public static final int stringRes222 = 2132082910;
        @StringRes
        public static final int stringRes223 = 2132082911;
        @StringRes
        public static final int stringRes224 = 2132082912;
        @StringRes
        public static final int stringRes225 = 2132082913;
        @StringRes
        public static final int stringRes226 = 2132082914;
        @StringRes
        public static final int stringRes227 = 2132082915;
        @StringRes
        public static final int stringRes228 = 2132082916;
        @StringRes
        public static final int stringRes229 = 2132082917;
        @StringRes
        public static final int stringRes230 = 2132082918;
        @StringRes
        public static final int stringRes231 = 2132082919;
        @StringRes
        public static final int stringRes232 = 2132082920;
        @StringRes
        public static final int stringRes233 = 2132082921;
        @StringRes
        public static final int stringRes234 = 2132082922;
        @StringRes
        public static final int stringRes005 = 2132082693;
        @StringRes
        public static final int stringRes287 = 2132082975;
        @StringRes
        public static final int stringRes288 = 2132082976;
        @StringRes
        public static final int stringRes289 = 2132082977;
        @StringRes
        public static final int stringRes290 = 2132082978;
        @StringRes
        public static final int stringRes291 = 2132082979;
        @StringRes
        public static final int stringRes292 = 2132082980;
        @StringRes
        public static final int stringRes293 = 2132082981;
        @StringRes
        public static final int stringRes294 = 2132082982;
        @StringRes
        public static final int stringRes295 = 2132082983;
        @StringRes
        public static final int stringRes296 = 2132082984;
        @StringRes
        public static final int stringRes297 = 2132082985;
        @StringRes
        public static final int stringRes298 = 2132082986;
        @StringRes
        public static final int stringRes299 = 2132082987;
        @StringRes
        public static final int stringRes300 = 2132082988;
        @StringRes
        public static final int stringRes301 = 2132082989;
        @StringRes
        public static final int stringRes302 = 2132082990;
        @StringRes
        public static final int stringRes303 = 2132082991;
        @StringRes
        public static final int stringRes304 = 2132082992;
        @StringRes
        public static final int stringRes305 = 2132082993;
        @StringRes
        public static final int stringRes306 = 2132082994;
        @StringRes
        public static final int stringRes307 = 2132082995;
        @StringRes
        public static final int stringRes308 = 2132082996;
        @StringRes
        public static final int stringRes309 = 2132082997;
        @StringRes
        public static final int stringRes310 = 2132082998;
        @StringRes
        public static final int stringRes311 = 2132082999;
        /**
         * 2132082688 + 312 = 2132083000. The ids keep the same base and step past this round
         * number with no gap.
         */
        @StringRes
        public static final int stringRes312 = 2132083000;
        @StringRes
        public static final int stringRes261 = 2132082949;
        @StringRes
        public static final int stringRes262 = 2132082950;
        @StringRes
        public static final int stringRes263 = 2132082951;
        @StringRes
        public static final int stringRes264 = 2132082952;
        @StringRes
        public static final int stringRes265 = 2132082953;
        @StringRes
        public static final int stringRes266 = 2132082954;
        @StringRes
        public static final int stringRes267 = 2132082955;
        @StringRes
        public static final int stringRes268 = 2132082956;
        @StringRes
        public static final int stringRes269 = 2132082957;
        @StringRes
        public static final int stringRes270 = 2132082958;
        @StringRes
        public static final int stringRes271 = 2132082959;
        @StringRes
        public static final int stringRes272 = 2132082960;
        @StringRes
        public static final int stringRes273 = 2132082961;
        @StringRes
        public static final int stringRes274 = 2132082962;
        @StringRes
        public static final int stringRes275 = 2132082963;
        @StringRes
        public static final int stringRes276 = 2132082964;
        @StringRes
        public static final int stringRes277 = 2132082965;
        @StringRes
        public static final int stringRes278 = 2132082966;
        @StringRes
        public static final int stringRes279 = 2132082967;
        @StringRes
        public static final int stringRes280 = 2132082968;
        @StringRes
        public static final int stringRes281 = 2132082969;
        @StringRes
        public static final int stringRes282 = 2132082970;
        @StringRes
        public static final int stringRes283 = 2132082971;
        @StringRes
        public static final int stringRes284 = 2132082972;
        @StringRes
        public static final int stringRes285 = 2132082973;
        @StringRes
        public static final int stringRes286 = 2132082974;
        @StringRes
        public static final int stringRes006 = 2132082694;
        @StringRes
        public static final int stringRes339 = 2132083027;
        @StringRes
        public static final int stringRes340 = 2132083028;
        @StringRes
        public static final int stringRes341 = 2132083029;
        @StringRes
        public static final int stringRes342 = 2132083030;
        @StringRes
        public static final int stringRes343 = 2132083031;
        @StringRes
        public static final int stringRes344 = 2132083032;
        @StringRes
        public static final int stringRes345 = 2132083033;
        @StringRes
        public static final int stringRes346 = 2132083034;
        @StringRes
        public static final int stringRes347 = 2132083035;
        @StringRes
        public static final int stringRes348 = 2132083036;
        @StringRes
        public static final int stringRes349 = 2132083037;
        @StringRes
        public static final int stringRes350 = 2132083038;
        @StringRes
        public static final int stringRes351 = 2132083039;
        @StringRes
        public static final int stringRes352 = 2132083040;
        @StringRes
        public static final int stringRes353 = 2132083041;
        @StringRes
        public static final int stringRes354 = 2132083042;
        @StringRes
        public static final int stringRes355 = 2132083043;
        @StringRes
        public static final int stringRes356 = 2132083044;
        @StringRes
        public static final int stringRes357 = 2132083045;
        @StringRes
        public static final int stringRes358 = 2132083046;
        @StringRes
        public static final int stringRes359 = 2132083047;
        @StringRes
        public static final int stringRes360 = 2132083048;
        @StringRes
        public static final int stringRes361 = 2132083049;
        @StringRes
        public static final int stringRes362 = 2132083050;
        @StringRes
        public static final int stringRes363 = 2132083051;
        @StringRes
        public static final int stringRes364 = 2132083052;
        @StringRes
        public static final int stringRes313 = 2132083001;
        @StringRes
        public static final int stringRes314 = 2132083002;
        @StringRes
        public static final int stringRes315 = 2132083003;
        @StringRes
        public static final int stringRes316 = 2132083004;
        @StringRes
        public static final int stringRes317 = 2132083005;
        @StringRes
        public static final int stringRes318 = 2132083006;
        @StringRes
        public static final int stringRes319 = 2132083007;
        @StringRes
        public static final int stringRes320 = 2132083008;
        @StringRes
        public static final int stringRes321 = 2132083009;
        @StringRes
        public static final int stringRes322 = 2132083010;
        @StringRes
        public static final int stringRes323 = 2132083011;
        @StringRes
        public static final int stringRes324 = 2132083012;
        @StringRes
        public static final int stringRes325 = 2132083013;
        @StringRes
        public static final int stringRes326 = 2132083014;
        @StringRes
        public static final int stringRes327 = 2132083015;
        @StringRes
        public static final int stringRes328 = 2132083016;
        @StringRes
        public static final int stringRes329 = 2132083017;
        @StringRes
        public static final int stringRes330 = 2132083018;
        @StringRes
        public static final int stringRes331 = 2132083019;
        @StringRes
        public static final int stringRes332 = 2132083020;
        @StringRes
        public static final int stringRes333 = 2132083021;
        @StringRes
        public static final int stringRes334 = 2132083022;
        @StringRes
        public static final int stringRes335 = 2132083023;
        @StringRes
        public static final int stringRes336 = 2132083024;
        @StringRes
        public static final int stringRes337 = 2132083025;
        @StringRes
        public static final int stringRes338 = 2132083026;
        @StringRes
        public static final int stringRes007 = 2132082695;
        @StringRes
        public static final int stringRes391 = 2132083079;
        @StringRes
        public static final int stringRes392 = 2132083080;
        @StringRes
        public static final int stringRes393 = 2132083081;
        @StringRes
        public static final int stringRes394 = 2132083082;
        @StringRes
        public static final int stringRes395 = 2132083083;
        @StringRes
        public static final int stringRes396 = 2132083084;
        @StringRes
        public static final int stringRes397 = 2132083085;
        @StringRes
        public static final int stringRes398 = 2132083086;
        @StringRes
        public static final int stringRes399 = 2132083087;
        @StringRes
        public static final int stringRes400 = 2132083088;
        @StringRes
        public static final int stringRes401 = 2132083089;
        @StringRes
        public static final int stringRes402 = 2132083090;
        @StringRes
        public static final int stringRes403 = 2132083091;
        @StringRes
        public static final int stringRes404 = 2132083092;
        @StringRes
        public static final int stringRes405 = 2132083093;
        @StringRes
        public static final int stringRes406 = 2132083094;
        @StringRes
        public static final int stringRes407 = 2132083095;
        @StringRes
        public static final int stringRes408 = 2132083096;
        @StringRes
        public static final int stringRes409 = 2132083097;
        @StringRes
        public static final int stringRes410 = 2132083098;
        @StringRes
        public static final int stringRes411 = 2132083099;
        @StringRes
        public static final int stringRes412 = 2132083100;
        @StringRes
        public static final int stringRes413 = 2132083101;
        @StringRes
        public static final int stringRes414 = 2132083102;
        @StringRes
        public static final int stringRes415 = 2132083103;
        @StringRes
        public static final int stringRes416 = 2132083104;
        @StringRes
        public static final int stringRes365 = 2132083053;
        @StringRes
        public static final int stringRes366 = 2132083054;
        @StringRes
        public static final int stringRes367 = 2132083055;
        @StringRes
        public static final int stringRes368 = 2132083056;
        @StringRes
        public static final int stringRes369 = 2132083057;
        @StringRes
        public static final int stringRes370 = 2132083058;
        @StringRes
        public static final int stringRes371 = 2132083059;
        @StringRes
        public static final int stringRes372 = 2132083060;
        @StringRes
        public static final int stringRes373 = 2132083061;
        @StringRes
        public static final int stringRes374 = 2132083062;
        @StringRes
        public static final int stringRes375 = 2132083063;
        @StringRes
        public static final int stringRes376 = 2132083064;
        @StringRes
        public static final int stringRes377 = 2132083065;
        @StringRes
        public static final int stringRes378 = 2132083066;
        @StringRes
        public static final int stringRes379 = 2132083067;
        @StringRes
        public static final int stringRes380 = 2132083068;
        @StringRes
        public static final int stringRes381 = 2132083069;
        @StringRes
        public static final int stringRes382 = 2132083070;
        @StringRes
        public static final int stringRes383 = 2132083071;
        @StringRes
        public static final int stringRes384 = 2132083072;
        @StringRes
        public static final int stringRes385 = 2132083073;
        @StringRes
        public static final int stringRes386 = 2132083074;
        @StringRes
        public static final int stringRes387 = 2132083075;
        @StringRes
        public static final int stringRes388 = 2132083076;
        @StringRes
        public static final int stringRes389 = 2132083077;
        @StringRes
        public static final int stringRes390 = 2132083078;
        /**
         * This is entry 8: 2132082688 + 8 = 2132082696. Entry 9 is the first field in the class,
         * so the single low entries 001 to 009 are all present.
         */
        @StringRes
        public static final int stringRes008 = 2132082696;
        @StringRes
        public static final int stringRes443 = 2132083131;
        @StringRes
        public static final int stringRes444 = 2132083132;
        @StringRes
        public static final int stringRes445 = 2132083133;
        @StringRes
        public static final int stringRes446 = 2132083134;
        @StringRes
        public static final int stringRes447 = 2132083135;
        @StringRes
        public static final int stringRes448 = 2132083136;
        @StringRes
        public static final int stringRes449 = 2132083137;
        @StringRes
        public static final int stringRes450 = 2132083138;
        @StringRes
        public static final int stringRes451 = 2132083139;
        @StringRes
        public static final int stringRes452 = 2132083140;
        /**
         * This is the highest entry listed: 2132082688 + 453 = 2132083141. A new id past this one,
         * following the rule, would be 2132083142 for stringRes454. It has to be the id the build
         * actually assigned, since a value with no string behind it would only fail when the
         * resource is looked up.
         */
        @StringRes
        public static final int stringRes453 = 2132083141;
    /**
     * Every field here is a static final int set from a literal, so Java inlines its value into
     * each class that reads it. If a value changes, every caller must be recompiled, or it keeps
     * the old number.
     */


        @StringRes
        public static final int stringId2132082691 = 2132082691;


        /**
         * The IDs are not in numeric order. This run covers 2132083142 to 2132083156, which is 15
         * values (156 - 142 + 1). The next run starts lower, at 2132083105, so scanning for the
         * largest or smallest ID means reading the whole class.
         */
        @StringRes
        public static final int stringId2132083142 = 2132083142;


        @StringRes
        public static final int stringId2132083143 = 2132083143;


        @StringRes
        public static final int stringId2132083144 = 2132083144;


        @StringRes
        public static final int stringId2132083145 = 2132083145;


        @StringRes
        public static final int stringId2132083146 = 2132083146;


        @StringRes
        public static final int stringId2132083147 = 2132083147;


        @StringRes
        public static final int stringId2132083148 = 2132083148;


        @StringRes
        public static final int stringId2132083149 = 2132083149;


        @StringRes
        public static final int stringId2132083150 = 2132083150;


        @StringRes
        public static final int stringId2132083151 = 2132083151;


        @StringRes
        public static final int stringId2132083152 = 2132083152;


        @StringRes
        public static final int stringId2132083153 = 2132083153;


        @StringRes
        public static final int stringId2132083154 = 2132083154;


        @StringRes
        public static final int stringId2132083155 = 2132083155;


        @StringRes
        public static final int stringId2132083156 = 2132083156;


        /**
         * This run covers 2132083105 to 2132083130, which is 26 values (130 - 105 + 1). The run
         * above and this one together fill 2132083105 to 2132083156 with no gap.
         */
        @StringRes
        public static final int stringId2132083105 = 2132083105;


        @StringRes
        public static final int stringId2132083106 = 2132083106;


        @StringRes
        public static final int stringId2132083107 = 2132083107;


        @StringRes
        public static final int stringId2132083108 = 2132083108;


        @StringRes
        public static final int stringId2132083109 = 2132083109;


        @StringRes
        public static final int stringId2132083110 = 2132083110;


        @StringRes
        public static final int stringId2132083111 = 2132083111;


        @StringRes
        public static final int stringId2132083112 = 2132083112;


        @StringRes
        public static final int stringId2132083113 = 2132083113;


        @StringRes
        public static final int stringId2132083114 = 2132083114;


        @StringRes
        public static final int stringId2132083115 = 2132083115;


        @StringRes
        public static final int stringId2132083116 = 2132083116;


        @StringRes
        public static final int stringId2132083117 = 2132083117;


        @StringRes
        public static final int stringId2132083118 = 2132083118;


        @StringRes
        public static final int stringId2132083119 = 2132083119;


        @StringRes
        public static final int stringId2132083120 = 2132083120;


        @StringRes
        public static final int stringId2132083121 = 2132083121;


        @StringRes
        public static final int stringId2132083122 = 2132083122;


        @StringRes
        public static final int stringId2132083123 = 2132083123;


        @StringRes
        public static final int stringId2132083124 = 2132083124;


        @StringRes
        public static final int stringId2132083125 = 2132083125;


        @StringRes
        public static final int stringId2132083126 = 2132083126;


        @StringRes
        public static final int stringId2132083127 = 2132083127;


        @StringRes
        public static final int stringId2132083128 = 2132083128;


        @StringRes
        public static final int stringId2132083129 = 2132083129;


        @StringRes
        public static final int stringId2132083130 = 2132083130;


        /**
         * This lone ID sits well below the runs around it. 2132082697 is 486 below 2132083183, the
         * start of the next run. A lookup that assumes the IDs here form one contiguous range
         * would miss it.
         */
        @StringRes
        public static final int stringId2132082697 = 2132082697;


        /**
         * This run covers 2132083183 to 2132083208, which is 26 values (208 - 183 + 1). From here
         * on, the file repeats a pattern: one low ID, a run of 26, then the 26 IDs just below that
         * run.
         */
        @StringRes
        public static final int stringId2132083183 = 2132083183;


        @StringRes
        public static final int stringId2132083184 = 2132083184;


        @StringRes
        public static final int stringId2132083185 = 2132083185;


        @StringRes
        public static final int stringId2132083186 = 2132083186;


        @StringRes
        public static final int stringId2132083187 = 2132083187;


        @StringRes
        public static final int stringId2132083188 = 2132083188;


        @StringRes
        public static final int stringId2132083189 = 2132083189;


        @StringRes
        public static final int stringId2132083190 = 2132083190;


        @StringRes
        public static final int stringId2132083191 = 2132083191;


        @StringRes
        public static final int stringId2132083192 = 2132083192;


        @StringRes
        public static final int stringId2132083193 = 2132083193;


        @StringRes
        public static final int stringId2132083194 = 2132083194;


        @StringRes
        public static final int stringId2132083195 = 2132083195;


        @StringRes
        public static final int stringId2132083196 = 2132083196;


        @StringRes
        public static final int stringId2132083197 = 2132083197;


        @StringRes
        public static final int stringId2132083198 = 2132083198;


        @StringRes
        public static final int stringId2132083199 = 2132083199;


        @StringRes
        public static final int stringId2132083200 = 2132083200;


        @StringRes
        public static final int stringId2132083201 = 2132083201;


        @StringRes
        public static final int stringId2132083202 = 2132083202;


        @StringRes
        public static final int stringId2132083203 = 2132083203;


        @StringRes
        public static final int stringId2132083204 = 2132083204;


        @StringRes
        public static final int stringId2132083205 = 2132083205;


        @StringRes
        public static final int stringId2132083206 = 2132083206;


        @StringRes
        public static final int stringId2132083207 = 2132083207;


        @StringRes
        public static final int stringId2132083208 = 2132083208;


        /**
         * This run covers 2132083157 to 2132083182, which is 26 values (182 - 157 + 1). It closes
         * the gap between 2132083156 in the first runs and 2132083183 above.
         */
        @StringRes
        public static final int stringId2132083157 = 2132083157;


        @StringRes
        public static final int stringId2132083158 = 2132083158;


        @StringRes
        public static final int stringId2132083159 = 2132083159;


        @StringRes
        public static final int stringId2132083160 = 2132083160;


        @StringRes
        public static final int stringId2132083161 = 2132083161;


        @StringRes
        public static final int stringId2132083162 = 2132083162;


        @StringRes
        public static final int stringId2132083163 = 2132083163;


        @StringRes
        public static final int stringId2132083164 = 2132083164;


        @StringRes
        public static final int stringId2132083165 = 2132083165;


        @StringRes
        public static final int stringId2132083166 = 2132083166;


        @StringRes
        public static final int stringId2132083167 = 2132083167;


        @StringRes
        public static final int stringId2132083168 = 2132083168;


        @StringRes
        public static final int stringId2132083169 = 2132083169;


        @StringRes
        public static final int stringId2132083170 = 2132083170;


        @StringRes
        public static final int stringId2132083171 = 2132083171;


        @StringRes
        public static final int stringId2132083172 = 2132083172;


        @StringRes
        public static final int stringId2132083173 = 2132083173;


        @StringRes
        public static final int stringId2132083174 = 2132083174;


        @StringRes
        public static final int stringId2132083175 = 2132083175;


        @StringRes
        public static final int stringId2132083176 = 2132083176;


        @StringRes
        public static final int stringId2132083177 = 2132083177;


        @StringRes
        public static final int stringId2132083178 = 2132083178;


        @StringRes
        public static final int stringId2132083179 = 2132083179;


        @StringRes
        public static final int stringId2132083180 = 2132083180;


        @StringRes
        public static final int stringId2132083181 = 2132083181;


        @StringRes
        public static final int stringId2132083182 = 2132083182;


        /**
         * This lone low ID is one more than 2132082697. Each lone ID in the file is one above the
         * previous one: 2132082697, 2132082698, 2132082699, and so on.
         */
        @StringRes
        public static final int stringId2132082698 = 2132082698;


        /**
         * This run covers 2132083235 to 2132083260, which is 26 values. It starts 52 above the
         * previous high run (2132083183 + 52 = 2132083235), because each high run plus the run
         * that follows it spans 52 IDs.
         */
        @StringRes
        public static final int stringId2132083235 = 2132083235;


        @StringRes
        public static final int stringId2132083236 = 2132083236;


        @StringRes
        public static final int stringId2132083237 = 2132083237;


        @StringRes
        public static final int stringId2132083238 = 2132083238;


        @StringRes
        public static final int stringId2132083239 = 2132083239;


        @StringRes
        public static final int stringId2132083240 = 2132083240;


        @StringRes
        public static final int stringId2132083241 = 2132083241;


        @StringRes
        public static final int stringId2132083242 = 2132083242;


        @StringRes
        public static final int stringId2132083243 = 2132083243;


        @StringRes
        public static final int stringId2132083244 = 2132083244;


        @StringRes
        public static final int stringId2132083245 = 2132083245;


        @StringRes
        public static final int stringId2132083246 = 2132083246;


        @StringRes
        public static final int stringId2132083247 = 2132083247;


        @StringRes
        public static final int stringId2132083248 = 2132083248;


        @StringRes
        public static final int stringId2132083249 = 2132083249;


        @StringRes
        public static final int stringId2132083250 = 2132083250;


        @StringRes
        public static final int stringId2132083251 = 2132083251;


        @StringRes
        public static final int stringId2132083252 = 2132083252;


        @StringRes
        public static final int stringId2132083253 = 2132083253;


        @StringRes
        public static final int stringId2132083254 = 2132083254;


        @StringRes
        public static final int stringId2132083255 = 2132083255;


        @StringRes
        public static final int stringId2132083256 = 2132083256;


        @StringRes
        public static final int stringId2132083257 = 2132083257;


        @StringRes
        public static final int stringId2132083258 = 2132083258;


        @StringRes
        public static final int stringId2132083259 = 2132083259;


        @StringRes
        public static final int stringId2132083260 = 2132083260;


        /**
         * This run covers 2132083209 to 2132083234, which is 26 values. It connects the run above
         * to 2132083208, so 2132083157 through 2132083260 has no gap.
         */
        @StringRes
        public static final int stringId2132083209 = 2132083209;


        @StringRes
        public static final int stringId2132083210 = 2132083210;


        @StringRes
        public static final int stringId2132083211 = 2132083211;


        @StringRes
        public static final int stringId2132083212 = 2132083212;


        @StringRes
        public static final int stringId2132083213 = 2132083213;


        @StringRes
        public static final int stringId2132083214 = 2132083214;


        @StringRes
        public static final int stringId2132083215 = 2132083215;


        @StringRes
        public static final int stringId2132083216 = 2132083216;


        @StringRes
        public static final int stringId2132083217 = 2132083217;


        @StringRes
        public static final int stringId2132083218 = 2132083218;


        @StringRes
        public static final int stringId2132083219 = 2132083219;


        @StringRes
        public static final int stringId2132083220 = 2132083220;


        @StringRes
        public static final int stringId2132083221 = 2132083221;


        @StringRes
        public static final int stringId2132083222 = 2132083222;


        @StringRes
        public static final int stringId2132083223 = 2132083223;


        @StringRes
        public static final int stringId2132083224 = 2132083224;


        @StringRes
        public static final int stringId2132083225 = 2132083225;


        @StringRes
        public static final int stringId2132083226 = 2132083226;


        @StringRes
        public static final int stringId2132083227 = 2132083227;


        @StringRes
        public static final int stringId2132083228 = 2132083228;


        @StringRes
        public static final int stringId2132083229 = 2132083229;


        @StringRes
        public static final int stringId2132083230 = 2132083230;


        @StringRes
        public static final int stringId2132083231 = 2132083231;


        @StringRes
        public static final int stringId2132083232 = 2132083232;


        @StringRes
        public static final int stringId2132083233 = 2132083233;


        @StringRes
        public static final int stringId2132083234 = 2132083234;


        /**
         * This is the next lone low ID, 2132082699. The block after it follows the same 26-plus-26
         * layout, starting at 2132083287 (2132083235 + 52).
         */
        @StringRes
        public static final int stringId2132082699 = 2132082699;


        @StringRes
        public static final int stringId2132083287 = 2132083287;


        @StringRes
        public static final int stringId2132083288 = 2132083288;


        @StringRes
        public static final int stringId2132083289 = 2132083289;


        @StringRes
        public static final int stringId2132083290 = 2132083290;


        @StringRes
        public static final int stringId2132083291 = 2132083291;


        @StringRes
        public static final int stringId2132083292 = 2132083292;


        @StringRes
        public static final int stringId2132083293 = 2132083293;


        @StringRes
        public static final int stringId2132083294 = 2132083294;


        @StringRes
        public static final int stringId2132083295 = 2132083295;


        @StringRes
        public static final int stringId2132083296 = 2132083296;


        @StringRes
        public static final int stringId2132083297 = 2132083297;


        @StringRes
        public static final int stringId2132083298 = 2132083298;


        @StringRes
        public static final int stringId2132083299 = 2132083299;


        @StringRes
        public static final int stringId2132083300 = 2132083300;


        @StringRes
        public static final int stringId2132083301 = 2132083301;


        @StringRes
        public static final int stringId2132083302 = 2132083302;


        @StringRes
        public static final int stringId2132083303 = 2132083303;


        @StringRes
        public static final int stringId2132083304 = 2132083304;


        @StringRes
        public static final int stringId2132083305 = 2132083305;


        @StringRes
        public static final int stringId2132083306 = 2132083306;


        @StringRes
        public static final int stringId2132083307 = 2132083307;


        @StringRes
        public static final int stringId2132083308 = 2132083308;


        @StringRes
        public static final int stringId2132083309 = 2132083309;


        @StringRes
        public static final int stringId2132083310 = 2132083310;


        @StringRes
        public static final int stringId2132083311 = 2132083311;


        @StringRes
        public static final int stringId2132083312 = 2132083312;


        /**
         * This run covers 2132083261 to 2132083286, which is 26 values. It is the lower half of
         * the 52-ID block that starts at 2132083287 just above.
         */
        @StringRes
        public static final int stringId2132083261 = 2132083261;


        @StringRes
        public static final int stringId2132083262 = 2132083262;


        @StringRes
        public static final int stringId2132083263 = 2132083263;


        @StringRes
        public static final int stringId2132083264 = 2132083264;


        @StringRes
        public static final int stringId2132083265 = 2132083265;


        @StringRes
        public static final int stringId2132083266 = 2132083266;


        @StringRes
        public static final int stringId2132083267 = 2132083267;


        @StringRes
        public static final int stringId2132083268 = 2132083268;


        @StringRes
        public static final int stringId2132083269 = 2132083269;


        @StringRes
        public static final int stringId2132083270 = 2132083270;


        @StringRes
        public static final int stringId2132083271 = 2132083271;


        @StringRes
        public static final int stringId2132083272 = 2132083272;


        @StringRes
        public static final int stringId2132083273 = 2132083273;


        @StringRes
        public static final int stringId2132083274 = 2132083274;


        @StringRes
        public static final int stringId2132083275 = 2132083275;


        @StringRes
        public static final int stringId2132083276 = 2132083276;


        @StringRes
        public static final int stringId2132083277 = 2132083277;


        @StringRes
        public static final int stringId2132083278 = 2132083278;


        @StringRes
        public static final int stringId2132083279 = 2132083279;


        @StringRes
        public static final int stringId2132083280 = 2132083280;


        @StringRes
        public static final int stringId2132083281 = 2132083281;


        @StringRes
        public static final int stringId2132083282 = 2132083282;


        @StringRes
        public static final int stringId2132083283 = 2132083283;


        @StringRes
        public static final int stringId2132083284 = 2132083284;


        @StringRes
        public static final int stringId2132083285 = 2132083285;


        @StringRes
        public static final int stringId2132083286 = 2132083286;


        /**
         * This lone ID, 2132082700, comes before the block of 2132083313 to 2132083364, which is
         * 52 values (364 - 313 + 1).
         */
        @StringRes
        public static final int stringId2132082700 = 2132082700;


        @StringRes
        public static final int stringId2132083339 = 2132083339;


        @StringRes
        public static final int stringId2132083340 = 2132083340;


        @StringRes
        public static final int stringId2132083341 = 2132083341;


        @StringRes
        public static final int stringId2132083342 = 2132083342;


        @StringRes
        public static final int stringId2132083343 = 2132083343;


        @StringRes
        public static final int stringId2132083344 = 2132083344;


        @StringRes
        public static final int stringId2132083345 = 2132083345;


        @StringRes
        public static final int stringId2132083346 = 2132083346;


        @StringRes
        public static final int stringId2132083347 = 2132083347;


        @StringRes
        public static final int stringId2132083348 = 2132083348;


        @StringRes
        public static final int stringId2132083349 = 2132083349;


        @StringRes
        public static final int stringId2132083350 = 2132083350;


        @StringRes
        public static final int stringId2132083351 = 2132083351;


        @StringRes
        public static final int stringId2132083352 = 2132083352;


        @StringRes
        public static final int stringId2132083353 = 2132083353;


        @StringRes
        public static final int stringId2132083354 = 2132083354;


        @StringRes
        public static final int stringId2132083355 = 2132083355;


        @StringRes
        public static final int stringId2132083356 = 2132083356;


        @StringRes
        public static final int stringId2132083357 = 2132083357;


        @StringRes
        public static final int stringId2132083358 = 2132083358;


        @StringRes
        public static final int stringId2132083359 = 2132083359;


        @StringRes
        public static final int stringId2132083360 = 2132083360;


        @StringRes
        public static final int stringId2132083361 = 2132083361;


        @StringRes
        public static final int stringId2132083362 = 2132083362;


        @StringRes
        public static final int stringId2132083363 = 2132083363;


        @StringRes
        public static final int stringId2132083364 = 2132083364;


        @StringRes
        public static final int stringId2132083313 = 2132083313;


        @StringRes
        public static final int stringId2132083314 = 2132083314;


        @StringRes
        public static final int stringId2132083315 = 2132083315;


        @StringRes
        public static final int stringId2132083316 = 2132083316;


        @StringRes
        public static final int stringId2132083317 = 2132083317;


        @StringRes
        public static final int stringId2132083318 = 2132083318;


        @StringRes
        public static final int stringId2132083319 = 2132083319;


        @StringRes
        public static final int stringId2132083320 = 2132083320;


        @StringRes
        public static final int stringId2132083321 = 2132083321;


        @StringRes
        public static final int stringId2132083322 = 2132083322;


        @StringRes
        public static final int stringId2132083323 = 2132083323;


        @StringRes
        public static final int stringId2132083324 = 2132083324;


        @StringRes
        public static final int stringId2132083325 = 2132083325;


        @StringRes
        public static final int stringId2132083326 = 2132083326;


        @StringRes
        public static final int stringId2132083327 = 2132083327;


        @StringRes
        public static final int stringId2132083328 = 2132083328;


        @StringRes
        public static final int stringId2132083329 = 2132083329;


        @StringRes
        public static final int stringId2132083330 = 2132083330;


        @StringRes
        public static final int stringId2132083331 = 2132083331;


        @StringRes
        public static final int stringId2132083332 = 2132083332;


        @StringRes
        public static final int stringId2132083333 = 2132083333;


        @StringRes
        public static final int stringId2132083334 = 2132083334;


        @StringRes
        public static final int stringId2132083335 = 2132083335;


        @StringRes
        public static final int stringId2132083336 = 2132083336;


        @StringRes
        public static final int stringId2132083337 = 2132083337;


        @StringRes
        public static final int stringId2132083338 = 2132083338;


        /**
         * This lone ID, 2132082701, comes before the block of 2132083365 to 2132083416. That block
         * is again 52 values, listed upper 26 first and lower 26 second.
         */
        @StringRes
        public static final int stringId2132082701 = 2132082701;


        @StringRes
        public static final int stringId2132083391 = 2132083391;


        @StringRes
        public static final int stringId2132083392 = 2132083392;


        @StringRes
        public static final int stringId2132083393 = 2132083393;


        @StringRes
        public static final int stringId2132083394 = 2132083394;


        @StringRes
        public static final int stringId2132083395 = 2132083395;


        @StringRes
        public static final int stringId2132083396 = 2132083396;


        @StringRes
        public static final int stringId2132083397 = 2132083397;


        @StringRes
        public static final int stringId2132083398 = 2132083398;


        @StringRes
        public static final int stringId2132083399 = 2132083399;


        @StringRes
        public static final int stringId2132083400 = 2132083400;


        @StringRes
        public static final int stringId2132083401 = 2132083401;


        @StringRes
        public static final int stringId2132083402 = 2132083402;


        @StringRes
        public static final int stringId2132083403 = 2132083403;


        @StringRes
        public static final int stringId2132083404 = 2132083404;


        @StringRes
        public static final int stringId2132083405 = 2132083405;


        @StringRes
        public static final int stringId2132083406 = 2132083406;


        @StringRes
        public static final int stringId2132083407 = 2132083407;


        @StringRes
        public static final int stringId2132083408 = 2132083408;


        @StringRes
        public static final int stringId2132083409 = 2132083409;


        @StringRes
        public static final int stringId2132083410 = 2132083410;


        @StringRes
        public static final int stringId2132083411 = 2132083411;


        @StringRes
        public static final int stringId2132083412 = 2132083412;


        @StringRes
        public static final int stringId2132083413 = 2132083413;


        @StringRes
        public static final int stringId2132083414 = 2132083414;


        @StringRes
        public static final int stringId2132083415 = 2132083415;


        @StringRes
        public static final int stringId2132083416 = 2132083416;


        @StringRes
        public static final int stringId2132083365 = 2132083365;


        @StringRes
        public static final int stringId2132083366 = 2132083366;


        @StringRes
        public static final int stringId2132083367 = 2132083367;


        @StringRes
        public static final int stringId2132083368 = 2132083368;


        @StringRes
        public static final int stringId2132083369 = 2132083369;


        @StringRes
        public static final int stringId2132083370 = 2132083370;


        @StringRes
        public static final int stringId2132083371 = 2132083371;


        @StringRes
        public static final int stringId2132083372 = 2132083372;


        @StringRes
        public static final int stringId2132083373 = 2132083373;


        @StringRes
        public static final int stringId2132083374 = 2132083374;


        @StringRes
        public static final int stringId2132083375 = 2132083375;


        @StringRes
        public static final int stringId2132083376 = 2132083376;


        @StringRes
        public static final int stringId2132083377 = 2132083377;


        @StringRes
        public static final int stringId2132083378 = 2132083378;


        @StringRes
        public static final int stringId2132083379 = 2132083379;


        @StringRes
        public static final int stringId2132083380 = 2132083380;


        @StringRes
        public static final int stringId2132083381 = 2132083381;


        @StringRes
        public static final int stringId2132083382 = 2132083382;


        @StringRes
        public static final int stringId2132083383 = 2132083383;


        @StringRes
        public static final int stringId2132083384 = 2132083384;


        @StringRes
        public static final int stringId2132083385 = 2132083385;


        @StringRes
        public static final int stringId2132083386 = 2132083386;


        @StringRes
        public static final int stringId2132083387 = 2132083387;


        @StringRes
        public static final int stringId2132083388 = 2132083388;


        @StringRes
        public static final int stringId2132083389 = 2132083389;


        @StringRes
        public static final int stringId2132083390 = 2132083390;


        /**
         * This lone ID, 2132082702, comes before the block of 2132083417 to 2132083468. That block
         * is 52 values, listed upper half first and lower half second.
         */
        @StringRes
        public static final int stringId2132082702 = 2132082702;


        @StringRes
        public static final int stringId2132083443 = 2132083443;


        @StringRes
        public static final int stringId2132083444 = 2132083444;


        @StringRes
        public static final int stringId2132083445 = 2132083445;


        @StringRes
        public static final int stringId2132083446 = 2132083446;


        @StringRes
        public static final int stringId2132083447 = 2132083447;


        @StringRes
        public static final int stringId2132083448 = 2132083448;


        @StringRes
        public static final int stringId2132083449 = 2132083449;


        @StringRes
        public static final int stringId2132083450 = 2132083450;


        @StringRes
        public static final int stringId2132083451 = 2132083451;


        @StringRes
        public static final int stringId2132083452 = 2132083452;


        @StringRes
        public static final int stringId2132083453 = 2132083453;


        @StringRes
        public static final int stringId2132083454 = 2132083454;


        @StringRes
        public static final int stringId2132083455 = 2132083455;


        @StringRes
        public static final int stringId2132083456 = 2132083456;


        @StringRes
        public static final int stringId2132083457 = 2132083457;


        @StringRes
        public static final int stringId2132083458 = 2132083458;


        @StringRes
        public static final int stringId2132083459 = 2132083459;


        @StringRes
        public static final int stringId2132083460 = 2132083460;


        @StringRes
        public static final int stringId2132083461 = 2132083461;


        @StringRes
        public static final int stringId2132083462 = 2132083462;


        @StringRes
        public static final int stringId2132083463 = 2132083463;


        @StringRes
        public static final int stringId2132083464 = 2132083464;


        @StringRes
        public static final int stringId2132083465 = 2132083465;


        @StringRes
        public static final int stringId2132083466 = 2132083466;


        @StringRes
        public static final int stringId2132083467 = 2132083467;


        @StringRes
        public static final int stringId2132083468 = 2132083468;


        @StringRes
        public static final int stringId2132083417 = 2132083417;


        @StringRes
        public static final int stringId2132083418 = 2132083418;


        @StringRes
        public static final int stringId2132083419 = 2132083419;


        @StringRes
        public static final int stringId2132083420 = 2132083420;


        @StringRes
        public static final int stringId2132083421 = 2132083421;


        @StringRes
        public static final int stringId2132083422 = 2132083422;


        @StringRes
        public static final int stringId2132083423 = 2132083423;


        @StringRes
        public static final int stringId2132083424 = 2132083424;


        @StringRes
        public static final int stringId2132083425 = 2132083425;


        @StringRes
        public static final int stringId2132083426 = 2132083426;


        @StringRes
        public static final int stringId2132083427 = 2132083427;


        @StringRes
        public static final int stringId2132083428 = 2132083428;


        @StringRes
        public static final int stringId2132083429 = 2132083429;


        @StringRes
        public static final int stringId2132083430 = 2132083430;


        @StringRes
        public static final int stringId2132083431 = 2132083431;


        @StringRes
        public static final int stringId2132083432 = 2132083432;


        @StringRes
        public static final int stringId2132083433 = 2132083433;


        @StringRes
        public static final int stringId2132083434 = 2132083434;


        @StringRes
        public static final int stringId2132083435 = 2132083435;


        @StringRes
        public static final int stringId2132083436 = 2132083436;


        @StringRes
        public static final int stringId2132083437 = 2132083437;


        @StringRes
        public static final int stringId2132083438 = 2132083438;


        @StringRes
        public static final int stringId2132083439 = 2132083439;


        @StringRes
        public static final int stringId2132083440 = 2132083440;


        @StringRes
        public static final int stringId2132083441 = 2132083441;


        @StringRes
        public static final int stringId2132083442 = 2132083442;


        /**
         * This lone ID, 2132082703, comes before the last block. Its upper run, 2132083495 to
         * 2132083520, is a full 26.
         */
        @StringRes
        public static final int stringId2132082703 = 2132082703;


        @StringRes
        public static final int stringId2132083495 = 2132083495;


        @StringRes
        public static final int stringId2132083496 = 2132083496;


        @StringRes
        public static final int stringId2132083497 = 2132083497;


        @StringRes
        public static final int stringId2132083498 = 2132083498;


        @StringRes
        public static final int stringId2132083499 = 2132083499;


        @StringRes
        public static final int stringId2132083500 = 2132083500;


        @StringRes
        public static final int stringId2132083501 = 2132083501;


        @StringRes
        public static final int stringId2132083502 = 2132083502;


        @StringRes
        public static final int stringId2132083503 = 2132083503;


        @StringRes
        public static final int stringId2132083504 = 2132083504;


        @StringRes
        public static final int stringId2132083505 = 2132083505;


        @StringRes
        public static final int stringId2132083506 = 2132083506;


        @StringRes
        public static final int stringId2132083507 = 2132083507;


        @StringRes
        public static final int stringId2132083508 = 2132083508;


        @StringRes
        public static final int stringId2132083509 = 2132083509;


        @StringRes
        public static final int stringId2132083510 = 2132083510;


        @StringRes
        public static final int stringId2132083511 = 2132083511;


        @StringRes
        public static final int stringId2132083512 = 2132083512;


        @StringRes
        public static final int stringId2132083513 = 2132083513;


        @StringRes
        public static final int stringId2132083514 = 2132083514;


        @StringRes
        public static final int stringId2132083515 = 2132083515;


        @StringRes
        public static final int stringId2132083516 = 2132083516;


        @StringRes
        public static final int stringId2132083517 = 2132083517;


        @StringRes
        public static final int stringId2132083518 = 2132083518;


        @StringRes
        public static final int stringId2132083519 = 2132083519;


        @StringRes
        public static final int stringId2132083520 = 2132083520;


        /**
         * This final run covers 2132083469 to 2132083490, which is 22 values (490 - 469 + 1). It
         * is shorter than the 26-value runs above, so 2132083491 to 2132083494 have no constant
         * here. Code that steps through IDs by offset from 2132083469 must not assume that
         * 2132083491 to 2132083494 exist in this class.
         */
        @StringRes
        public static final int stringId2132083469 = 2132083469;


        @StringRes
        public static final int stringId2132083470 = 2132083470;


        @StringRes
        public static final int stringId2132083471 = 2132083471;


        @StringRes
        public static final int stringId2132083472 = 2132083472;


        @StringRes
        public static final int stringId2132083473 = 2132083473;


        @StringRes
        public static final int stringId2132083474 = 2132083474;


        @StringRes
        public static final int stringId2132083475 = 2132083475;


        @StringRes
        public static final int stringId2132083476 = 2132083476;


        @StringRes
        public static final int stringId2132083477 = 2132083477;


        @StringRes
        public static final int stringId2132083478 = 2132083478;


        @StringRes
        public static final int stringId2132083479 = 2132083479;


        @StringRes
        public static final int stringId2132083480 = 2132083480;


        @StringRes
        public static final int stringId2132083481 = 2132083481;


        @StringRes
        public static final int stringId2132083482 = 2132083482;


        @StringRes
        public static final int stringId2132083483 = 2132083483;


        @StringRes
        public static final int stringId2132083484 = 2132083484;


        @StringRes
        public static final int stringId2132083485 = 2132083485;


        @StringRes
        public static final int stringId2132083486 = 2132083486;


        @StringRes
        public static final int stringId2132083487 = 2132083487;


        @StringRes
        public static final int stringId2132083488 = 2132083488;


        @StringRes
        public static final int stringId2132083489 = 2132083489;


        /**
         * Reflection over this class or a loop over the
         * declared fields sees them in declaration order, not sorted by value, so anything that
         * needs ordered IDs has to sort them itself.
         */
        @StringRes
        public static final int stringId2132083490 = 2132083490;

	/**
	 * String resource identifiers. Each value has to equal the identifier the resource build
	 * assigned to that string. A number with no matching entry makes Resources.getString fail at
	 * runtime with Resources.NotFoundException instead of failing at compile time.
	 */

		@StringRes
		public static final int stringId2132083491 = 2132083491;
		@StringRes
		public static final int stringId2132083492 = 2132083492;
		@StringRes
		public static final int stringId2132083493 = 2132083493;
		@StringRes
		public static final int stringId2132083494 = 2132083494;
		@StringRes
		public static final int stringId2132082704 = 2132082704;
		@StringRes
		public static final int stringId2132083547 = 2132083547;
		@StringRes
		public static final int stringId2132083548 = 2132083548;
		@StringRes
		public static final int stringId2132083549 = 2132083549;
		@StringRes
		public static final int stringId2132083550 = 2132083550;
		@StringRes
		public static final int stringId2132083551 = 2132083551;
		@StringRes
		public static final int stringId2132083552 = 2132083552;
		@StringRes
		public static final int stringId2132083553 = 2132083553;
		@StringRes
		public static final int stringId2132083554 = 2132083554;
		@StringRes
		public static final int stringId2132083555 = 2132083555;
		@StringRes
		public static final int stringId2132083556 = 2132083556;
		@StringRes
		public static final int stringId2132083557 = 2132083557;
		@StringRes
		public static final int stringId2132083558 = 2132083558;
		@StringRes
		public static final int stringId2132083559 = 2132083559;
		@StringRes
		public static final int stringId2132083560 = 2132083560;
		@StringRes
		public static final int stringId2132083561 = 2132083561;
		@StringRes
		public static final int stringId2132083562 = 2132083562;
		@StringRes
		public static final int stringId2132083563 = 2132083563;
		@StringRes
		public static final int stringId2132083564 = 2132083564;
		@StringRes
		public static final int stringId2132083565 = 2132083565;
		@StringRes
		public static final int stringId2132083566 = 2132083566;
		@StringRes
		public static final int stringId2132083567 = 2132083567;
		@StringRes
		public static final int stringId2132083568 = 2132083568;
		@StringRes
		public static final int stringId2132083569 = 2132083569;
		@StringRes
		public static final int stringId2132083570 = 2132083570;
		@StringRes
		public static final int stringId2132083571 = 2132083571;
		@StringRes
		public static final int stringId2132083572 = 2132083572;
		@StringRes
		public static final int stringId2132083521 = 2132083521;
		@StringRes
		public static final int stringId2132083522 = 2132083522;
		@StringRes
		public static final int stringId2132083523 = 2132083523;
		@StringRes
		public static final int stringId2132083524 = 2132083524;
		@StringRes
		public static final int stringId2132083525 = 2132083525;
		@StringRes
		public static final int stringId2132083526 = 2132083526;
		@StringRes
		public static final int stringId2132083527 = 2132083527;
		@StringRes
		public static final int stringId2132083528 = 2132083528;
		@StringRes
		public static final int stringId2132083529 = 2132083529;
		@StringRes
		public static final int stringId2132083530 = 2132083530;
		@StringRes
		public static final int stringId2132083531 = 2132083531;
		@StringRes
		public static final int stringId2132083532 = 2132083532;
		@StringRes
		public static final int stringId2132083533 = 2132083533;
		@StringRes
		public static final int stringId2132083534 = 2132083534;
		@StringRes
		public static final int stringId2132083535 = 2132083535;
		@StringRes
		public static final int stringId2132083536 = 2132083536;
		@StringRes
		public static final int stringId2132083537 = 2132083537;
		@StringRes
		public static final int stringId2132083538 = 2132083538;
		@StringRes
		public static final int stringId2132083539 = 2132083539;
		@StringRes
		public static final int stringId2132083540 = 2132083540;
		@StringRes
		public static final int stringId2132083541 = 2132083541;
		@StringRes
		public static final int stringId2132083542 = 2132083542;
		@StringRes
		public static final int stringId2132083543 = 2132083543;
		@StringRes
		public static final int stringId2132083544 = 2132083544;
		@StringRes
		public static final int stringId2132083545 = 2132083545;
		@StringRes
		public static final int stringId2132083546 = 2132083546;
		/**
		 * The fields are not in numeric order, and order carries no meaning here. Lookups go only
		 * by value, so sorting or regrouping the fields changes nothing, as long as no two fields
		 * that should differ share a value.
		 */
		@StringRes
		public static final int stringId2132082705 = 2132082705;
		@StringRes
		public static final int stringId2132083599 = 2132083599;
		@StringRes
		public static final int stringId2132083600 = 2132083600;
		@StringRes
		public static final int stringId2132083601 = 2132083601;
		@StringRes
		public static final int stringId2132083602 = 2132083602;
		@StringRes
		public static final int stringId2132083603 = 2132083603;
		@StringRes
		public static final int stringId2132083604 = 2132083604;
		@StringRes
		public static final int stringId2132083605 = 2132083605;
		@StringRes
		public static final int stringId2132083606 = 2132083606;
		@StringRes
		public static final int stringId2132083607 = 2132083607;
		@StringRes
		public static final int stringId2132083608 = 2132083608;
		@StringRes
		public static final int stringId2132083609 = 2132083609;
		@StringRes
		public static final int stringId2132083610 = 2132083610;
		@StringRes
		public static final int stringId2132083611 = 2132083611;
		@StringRes
		public static final int stringId2132083612 = 2132083612;
		@StringRes
		public static final int stringId2132083613 = 2132083613;
		@StringRes
		public static final int stringId2132083614 = 2132083614;
		@StringRes
		public static final int stringId2132083615 = 2132083615;
		@StringRes
		public static final int stringId2132083616 = 2132083616;
		@StringRes
		public static final int stringId2132083617 = 2132083617;
		@StringRes
		public static final int stringId2132083618 = 2132083618;
		@StringRes
		public static final int stringId2132083619 = 2132083619;
		@StringRes
		public static final int stringId2132083620 = 2132083620;
		@StringRes
		public static final int stringId2132083621 = 2132083621;
		@StringRes
		public static final int stringId2132083622 = 2132083622;
		@StringRes
		public static final int stringId2132083623 = 2132083623;
		@StringRes
		public static final int stringId2132083624 = 2132083624;
		@StringRes
		public static final int stringId2132083573 = 2132083573;
		@StringRes
		public static final int stringId2132083574 = 2132083574;
		@StringRes
		public static final int stringId2132083575 = 2132083575;
		@StringRes
		public static final int stringId2132083576 = 2132083576;
		@StringRes
		public static final int stringId2132083577 = 2132083577;
		@StringRes
		public static final int stringId2132083578 = 2132083578;
		@StringRes
		public static final int stringId2132083579 = 2132083579;
		@StringRes
		public static final int stringId2132083580 = 2132083580;
		@StringRes
		public static final int stringId2132083581 = 2132083581;
		@StringRes
		public static final int stringId2132083582 = 2132083582;
		@StringRes
		public static final int stringId2132083583 = 2132083583;
		@StringRes
		public static final int stringId2132083584 = 2132083584;
		@StringRes
		public static final int stringId2132083585 = 2132083585;
		@StringRes
		public static final int stringId2132083586 = 2132083586;
		@StringRes
		public static final int stringId2132083587 = 2132083587;
		@StringRes
		public static final int stringId2132083588 = 2132083588;
		@StringRes
		public static final int stringId2132083589 = 2132083589;
		@StringRes
		public static final int stringId2132083590 = 2132083590;
		@StringRes
		public static final int stringId2132083591 = 2132083591;
		@StringRes
		public static final int stringId2132083592 = 2132083592;
		@StringRes
		public static final int stringId2132083593 = 2132083593;
		@StringRes
		public static final int stringId2132083594 = 2132083594;
		@StringRes
		public static final int stringId2132083595 = 2132083595;
		@StringRes
		public static final int stringId2132083596 = 2132083596;
		@StringRes
		public static final int stringId2132083597 = 2132083597;
		@StringRes
		public static final int stringId2132083598 = 2132083598;
		@StringRes
		public static final int stringId2132082706 = 2132082706;
		@StringRes
		public static final int stringId2132083651 = 2132083651;
		@StringRes
		public static final int stringId2132083652 = 2132083652;
		@StringRes
		public static final int stringId2132083653 = 2132083653;
		@StringRes
		public static final int stringId2132083654 = 2132083654;
		@StringRes
		public static final int stringId2132083655 = 2132083655;
		@StringRes
		public static final int stringId2132083656 = 2132083656;
		@StringRes
		public static final int stringId2132083657 = 2132083657;
		@StringRes
		public static final int stringId2132083658 = 2132083658;
		@StringRes
		public static final int stringId2132083659 = 2132083659;
		@StringRes
		public static final int stringId2132083660 = 2132083660;
		@StringRes
		public static final int stringId2132083661 = 2132083661;
		@StringRes
		public static final int stringId2132083662 = 2132083662;
		@StringRes
		public static final int stringId2132083663 = 2132083663;
		@StringRes
		public static final int stringId2132083664 = 2132083664;
		@StringRes
		public static final int stringId2132083665 = 2132083665;
		@StringRes
		public static final int stringId2132083666 = 2132083666;
		@StringRes
		public static final int stringId2132083667 = 2132083667;
		@StringRes
		public static final int stringId2132083668 = 2132083668;
		@StringRes
		public static final int stringId2132083669 = 2132083669;
		@StringRes
		public static final int stringId2132083670 = 2132083670;
		@StringRes
		public static final int stringId2132083671 = 2132083671;
		@StringRes
		public static final int stringId2132083672 = 2132083672;
		@StringRes
		public static final int stringId2132083673 = 2132083673;
		@StringRes
		public static final int stringId2132083674 = 2132083674;
		@StringRes
		public static final int stringId2132083675 = 2132083675;
		@StringRes
		public static final int stringId2132083676 = 2132083676;
		@StringRes
		public static final int stringId2132083625 = 2132083625;
		@StringRes
		public static final int stringId2132083626 = 2132083626;
		@StringRes
		public static final int stringId2132083627 = 2132083627;
		@StringRes
		public static final int stringId2132083628 = 2132083628;
		@StringRes
		public static final int stringId2132083629 = 2132083629;
		@StringRes
		public static final int stringId2132083630 = 2132083630;
		@StringRes
		public static final int stringId2132083631 = 2132083631;
		@StringRes
		public static final int stringId2132083632 = 2132083632;
		@StringRes
		public static final int stringId2132083633 = 2132083633;
		@StringRes
		public static final int stringId2132083634 = 2132083634;
		@StringRes
		public static final int stringId2132083635 = 2132083635;
		@StringRes
		public static final int stringId2132083636 = 2132083636;
		@StringRes
		public static final int stringId2132083637 = 2132083637;
		@StringRes
		public static final int stringId2132083638 = 2132083638;
		@StringRes
		public static final int stringId2132083639 = 2132083639;
		@StringRes
		public static final int stringId2132083640 = 2132083640;
		@StringRes
		public static final int stringId2132083641 = 2132083641;
		@StringRes
		public static final int stringId2132083642 = 2132083642;
		@StringRes
		public static final int stringId2132083643 = 2132083643;
		@StringRes
		public static final int stringId2132083644 = 2132083644;
		@StringRes
		public static final int stringId2132083645 = 2132083645;
		@StringRes
		public static final int stringId2132083646 = 2132083646;
		@StringRes
		public static final int stringId2132083647 = 2132083647;
		@StringRes
		public static final int stringId2132083648 = 2132083648;
		@StringRes
		public static final int stringId2132083649 = 2132083649;
		@StringRes
		public static final int stringId2132083650 = 2132083650;
		@StringRes
		public static final int stringId2132082707 = 2132082707;
		@StringRes
		public static final int stringId2132083703 = 2132083703;
		@StringRes
		public static final int stringId2132083704 = 2132083704;
		@StringRes
		public static final int stringId2132083705 = 2132083705;
		@StringRes
		public static final int stringId2132083706 = 2132083706;
		@StringRes
		public static final int stringId2132083707 = 2132083707;
		@StringRes
		public static final int stringId2132083708 = 2132083708;
		@StringRes
		public static final int stringId2132083709 = 2132083709;
		@StringRes
		public static final int stringId2132083710 = 2132083710;
		@StringRes
		public static final int stringId2132083711 = 2132083711;
		@StringRes
		public static final int stringId2132083712 = 2132083712;
		@StringRes
		public static final int stringId2132083713 = 2132083713;
		@StringRes
		public static final int stringId2132083714 = 2132083714;
		@StringRes
		public static final int stringId2132083715 = 2132083715;
		@StringRes
		public static final int stringId2132083716 = 2132083716;
		@StringRes
		public static final int stringId2132083717 = 2132083717;
		@StringRes
		public static final int stringId2132083718 = 2132083718;
		@StringRes
		public static final int stringId2132083719 = 2132083719;
		@StringRes
		public static final int stringId2132083720 = 2132083720;
		@StringRes
		public static final int stringId2132083721 = 2132083721;
		@StringRes
		public static final int stringId2132083722 = 2132083722;
		@StringRes
		public static final int stringId2132083723 = 2132083723;
		@StringRes
		public static final int stringId2132083724 = 2132083724;
		@StringRes
		public static final int stringId2132083725 = 2132083725;
		@StringRes
		public static final int stringId2132083726 = 2132083726;
		@StringRes
		public static final int stringId2132083727 = 2132083727;
		@StringRes
		public static final int stringId2132083728 = 2132083728;
		@StringRes
		public static final int stringId2132083677 = 2132083677;
		@StringRes
		public static final int stringId2132083678 = 2132083678;
		@StringRes
		public static final int stringId2132083679 = 2132083679;
		@StringRes
		public static final int stringId2132083680 = 2132083680;
		@StringRes
		public static final int stringId2132083681 = 2132083681;
		@StringRes
		public static final int stringId2132083682 = 2132083682;
		@StringRes
		public static final int stringId2132083683 = 2132083683;
		@StringRes
		public static final int stringId2132083684 = 2132083684;
		@StringRes
		public static final int stringId2132083685 = 2132083685;
		@StringRes
		public static final int stringId2132083686 = 2132083686;
		@StringRes
		public static final int stringId2132083687 = 2132083687;
		@StringRes
		public static final int stringId2132083688 = 2132083688;
		@StringRes
		public static final int stringId2132083689 = 2132083689;
		@StringRes
		public static final int stringId2132083690 = 2132083690;
		@StringRes
		public static final int stringId2132083691 = 2132083691;
		@StringRes
		public static final int stringId2132083692 = 2132083692;
		@StringRes
		public static final int stringId2132083693 = 2132083693;
		@StringRes
		public static final int stringId2132083694 = 2132083694;
		@StringRes
		public static final int stringId2132083695 = 2132083695;
		@StringRes
		public static final int stringId2132083696 = 2132083696;
		@StringRes
		public static final int stringId2132083697 = 2132083697;
		@StringRes
		public static final int stringId2132083698 = 2132083698;
		@StringRes
		public static final int stringId2132083699 = 2132083699;
		@StringRes
		public static final int stringId2132083700 = 2132083700;
		@StringRes
		public static final int stringId2132083701 = 2132083701;
		@StringRes
		public static final int stringId2132083702 = 2132083702;
		@StringRes
		public static final int stringId2132082708 = 2132082708;
		@StringRes
		public static final int stringId2132083755 = 2132083755;
		@StringRes
		public static final int stringId2132083756 = 2132083756;
		@StringRes
		public static final int stringId2132083757 = 2132083757;
		@StringRes
		public static final int stringId2132083758 = 2132083758;
		@StringRes
		public static final int stringId2132083759 = 2132083759;
		@StringRes
		public static final int stringId2132083760 = 2132083760;
		@StringRes
		public static final int stringId2132083761 = 2132083761;
		@StringRes
		public static final int stringId2132083762 = 2132083762;
		@StringRes
		public static final int stringId2132083763 = 2132083763;
		@StringRes
		public static final int stringId2132083764 = 2132083764;
		@StringRes
		public static final int stringId2132083765 = 2132083765;
		@StringRes
		public static final int stringId2132083766 = 2132083766;
		@StringRes
		public static final int stringId2132083767 = 2132083767;
		@StringRes
		public static final int stringId2132083768 = 2132083768;
		@StringRes
		public static final int stringId2132083769 = 2132083769;
		@StringRes
		public static final int stringId2132083770 = 2132083770;
		@StringRes
		public static final int stringId2132083771 = 2132083771;
		@StringRes
		public static final int stringId2132083772 = 2132083772;
		@StringRes
		public static final int stringId2132083773 = 2132083773;
		@StringRes
		public static final int stringId2132083774 = 2132083774;
		@StringRes
		public static final int stringId2132083775 = 2132083775;
		@StringRes
		public static final int stringId2132083776 = 2132083776;
		@StringRes
		public static final int stringId2132083777 = 2132083777;
		@StringRes
		public static final int stringId2132083778 = 2132083778;
		@StringRes
		public static final int stringId2132083779 = 2132083779;
		@StringRes
		public static final int stringId2132083780 = 2132083780;
		@StringRes
		public static final int stringId2132083729 = 2132083729;
		@StringRes
		public static final int stringId2132083730 = 2132083730;
		@StringRes
		public static final int stringId2132083731 = 2132083731;
		@StringRes
		public static final int stringId2132083732 = 2132083732;
		@StringRes
		public static final int stringId2132083733 = 2132083733;
		@StringRes
		public static final int stringId2132083734 = 2132083734;
		@StringRes
		public static final int stringId2132083735 = 2132083735;
		@StringRes
		public static final int stringId2132083736 = 2132083736;
		@StringRes
		public static final int stringId2132083737 = 2132083737;
		@StringRes
		public static final int stringId2132083738 = 2132083738;
		@StringRes
		public static final int stringId2132083739 = 2132083739;
		@StringRes
		public static final int stringId2132083740 = 2132083740;
		@StringRes
		public static final int stringId2132083741 = 2132083741;
		@StringRes
		public static final int stringId2132083742 = 2132083742;
		@StringRes
		public static final int stringId2132083743 = 2132083743;
		@StringRes
		public static final int stringId2132083744 = 2132083744;
		@StringRes
		public static final int stringId2132083745 = 2132083745;
		@StringRes
		public static final int stringId2132083746 = 2132083746;
		@StringRes
		public static final int stringId2132083747 = 2132083747;
		@StringRes
		public static final int stringId2132083748 = 2132083748;
		@StringRes
		public static final int stringId2132083749 = 2132083749;
		@StringRes
		public static final int stringId2132083750 = 2132083750;
		@StringRes
		public static final int stringId2132083751 = 2132083751;
		@StringRes
		public static final int stringId2132083752 = 2132083752;
		@StringRes
		public static final int stringId2132083753 = 2132083753;
		@StringRes
		public static final int stringId2132083754 = 2132083754;
		@StringRes
		public static final int stringId2132082709 = 2132082709;
		@StringRes
		public static final int stringId2132083781 = 2132083781;
		@StringRes
		public static final int stringId2132083782 = 2132083782;
		@StringRes
		public static final int stringId2132083783 = 2132083783;
		@StringRes
		public static final int stringId2132083784 = 2132083784;
		@StringRes
		public static final int stringId2132083785 = 2132083785;
		@StringRes
		public static final int stringId2132083786 = 2132083786;
		/**
		 * This last run of values sits apart from the larger block above. Like the others, each is
		 * only a key into the app's resource table, so it should be checked against the generated
		 * resources, not inferred from its neighbours.
		 */
		@StringRes
		public static final int stringId2132082710 = 2132082710;
		@StringRes
		public static final int stringId2132082711 = 2132082711;
		@StringRes
		public static final int stringId2132082712 = 2132082712;
		@StringRes
		public static final int stringId2132082713 = 2132082713;
		@StringRes
		public static final int stringId2132082714 = 2132082714;
    }

	/**
	 * Integer resource identifiers, read through Resources.getInteger. The int held here is the
	 * key, not the integer the resource contains. Using the field itself as a number yields the
	 * identifier instead of the configured value.
	 */
	public static final class IntegerResources {

		@IntegerRes
		public static final int integerRes2131558401 = 2131558401;
		@IntegerRes
		public static final int integerRes2131558402 = 2131558402;
		@IntegerRes
		public static final int integerRes2131558403 = 2131558403;
		@IntegerRes
		public static final int integerRes2131558404 = 2131558404;
		@IntegerRes
		public static final int integerRes2131558405 = 2131558405;
		@IntegerRes
		public static final int integerRes2131558406 = 2131558406;
		@IntegerRes
		public static final int integerRes2131558407 = 2131558407;
		@IntegerRes
		public static final int integerRes2131558408 = 2131558408;
	}

	/**
	 * View and item identifiers, used with calls such as findViewById. A lookup with an id that is
	 * not present in the current view hierarchy returns null, not an error, so callers have to
	 * handle null when a layout does not declare the id.
	 */
	public static final class Id {

		@IdRes
		public static final int idRes2131492871 = 2131492871;
		@IdRes
		public static final int idRes2131492891 = 2131492891;
		@IdRes
		public static final int idRes2131492892 = 2131492892;
		@IdRes
		public static final int idRes2131492893 = 2131492893;
		@IdRes
		public static final int idRes2131494269 = 2131494269;
		@IdRes
		public static final int idRes2131494270 = 2131494270;
		@IdRes
		public static final int idRes2131494271 = 2131494271;
		@IdRes
		public static final int idRes2131494272 = 2131494272;
		@IdRes
		public static final int idRes2131494273 = 2131494273;
		@IdRes
		public static final int idRes2131494274 = 2131494274;
		@IdRes
		public static final int idRes2131494275 = 2131494275;
		@IdRes
		public static final int idRes2131494276 = 2131494276;
		@IdRes
		public static final int idRes2131494277 = 2131494277;
		@IdRes
		public static final int idRes2131494278 = 2131494278;
		@IdRes
		public static final int idRes2131494279 = 2131494279;
		@IdRes
		public static final int idRes2131494280 = 2131494280;
		@IdRes
		public static final int idRes2131494281 = 2131494281;
		@IdRes
		public static final int idRes2131494282 = 2131494282;
		@IdRes
		public static final int idRes2131494283 = 2131494283;
		@IdRes
		public static final int idRes2131494284 = 2131494284;
		@IdRes
		public static final int idRes2131494285 = 2131494285;
		@IdRes
		public static final int idRes2131494286 = 2131494286;
		@IdRes
		public static final int idRes2131494287 = 2131494287;
		@IdRes
		public static final int idRes2131494288 = 2131494288;
		@IdRes
		public static final int idRes2131494289 = 2131494289;
		@IdRes
		public static final int idRes2131494290 = 2131494290;
		@IdRes
		public static final int idRes2131494291 = 2131494291;
		@IdRes
		public static final int idRes2131494292 = 2131494292;
		@IdRes
		public static final int idRes2131494293 = 2131494293;
		@IdRes
		public static final int idRes2131494294 = 2131494294;
		@IdRes
		public static final int idRes2131494295 = 2131494295;
		@IdRes
		public static final int idRes2131494296 = 2131494296;
		@IdRes
		public static final int idRes2131494297 = 2131494297;
		@IdRes
		public static final int idRes2131494298 = 2131494298;
		@IdRes
		public static final int idRes2131494299 = 2131494299;
		@IdRes
		public static final int idRes2131494300 = 2131494300;
		@IdRes
		public static final int idRes2131494301 = 2131494301;
		@IdRes
		public static final int idRes2131494302 = 2131494302;
		@IdRes
		public static final int idRes2131494303 = 2131494303;
		@IdRes
		public static final int idRes2131494304 = 2131494304;
		@IdRes
		public static final int idRes2131494305 = 2131494305;
		@IdRes
		public static final int idRes2131494306 = 2131494306;
		@IdRes
		public static final int idRes2131494307 = 2131494307;
		@IdRes
		public static final int idRes2131494308 = 2131494308;
		@IdRes
		public static final int idRes2131494309 = 2131494309;
		@IdRes
		public static final int idRes2131494310 = 2131494310;
		@IdRes
		public static final int idRes2131494311 = 2131494311;
		@IdRes
		public static final int idRes2131494312 = 2131494312;
		@IdRes
		public static final int idRes2131494313 = 2131494313;
		@IdRes
		public static final int idRes2131494314 = 2131494314;
		@IdRes
		public static final int idRes2131494315 = 2131494315;
		@IdRes
		public static final int idRes2131494316 = 2131494316;
		@IdRes
		public static final int idRes2131494317 = 2131494317;
		@IdRes
		public static final int idRes2131494318 = 2131494318;
		@IdRes
		public static final int idRes2131494319 = 2131494319;
		@IdRes
		public static final int idRes2131494320 = 2131494320;
		@IdRes
		public static final int idRes2131494321 = 2131494321;
		@IdRes
		public static final int idRes2131494322 = 2131494322;
		@IdRes
		public static final int idRes2131494323 = 2131494323;
		@IdRes
		public static final int idRes2131494324 = 2131494324;
		@IdRes
		public static final int idRes2131494325 = 2131494325;
		@IdRes
		public static final int idRes2131494326 = 2131494326;
		@IdRes
		public static final int idRes2131494327 = 2131494327;
		@IdRes
		public static final int idRes2131494328 = 2131494328;
		@IdRes
		public static final int idRes2131494329 = 2131494329;
		@IdRes
		public static final int idRes2131494330 = 2131494330;
		@IdRes
		public static final int idRes2131494331 = 2131494331;
		@IdRes
		public static final int idRes2131494332 = 2131494332;
		@IdRes
		public static final int idRes2131494333 = 2131494333;
		@IdRes
		public static final int idRes2131494334 = 2131494334;
		@IdRes
		public static final int idRes2131494335 = 2131494335;
		@IdRes
		public static final int idRes2131494336 = 2131494336;
		@IdRes
		public static final int idRes2131494337 = 2131494337;
		@IdRes
		public static final int idRes2131494338 = 2131494338;
		@IdRes
		public static final int idRes2131494339 = 2131494339;
		@IdRes
		public static final int idRes2131494340 = 2131494340;
		@IdRes
		public static final int idRes2131494341 = 2131494341;
		@IdRes
		public static final int idRes2131494342 = 2131494342;
		@IdRes
		public static final int idRes2131494343 = 2131494343;
		@IdRes
		public static final int idRes2131494344 = 2131494344;
		@IdRes
		public static final int idRes2131494345 = 2131494345;
		@IdRes
		public static final int idRes2131494346 = 2131494346;
		@IdRes
		public static final int idRes2131494347 = 2131494347;
		@IdRes
		public static final int idRes2131494348 = 2131494348;
		@IdRes
		public static final int idRes2131494349 = 2131494349;
		@IdRes
		public static final int idRes2131494350 = 2131494350;
		@IdRes
		public static final int idRes2131494351 = 2131494351;
		@IdRes
		public static final int idRes2131494352 = 2131494352;
		@IdRes
		public static final int idRes2131494353 = 2131494353;
		@IdRes
		public static final int idRes2131494354 = 2131494354;
		@IdRes
		public static final int idRes2131494355 = 2131494355;
		@IdRes
		public static final int idRes2131494356 = 2131494356;
		@IdRes
		public static final int idRes2131494357 = 2131494357;
		@IdRes
		public static final int idRes2131494358 = 2131494358;
		@IdRes
		public static final int idRes2131494359 = 2131494359;
		@IdRes
		public static final int idRes2131494360 = 2131494360;
		@IdRes
		public static final int idRes2131494361 = 2131494361;
		@IdRes
		public static final int idRes2131494362 = 2131494362;
		@IdRes
		public static final int idRes2131494363 = 2131494363;
		@IdRes
		public static final int idRes2131494364 = 2131494364;
		@IdRes
		public static final int idRes2131494365 = 2131494365;
		@IdRes
		public static final int idRes2131494366 = 2131494366;
		@IdRes
		public static final int idRes2131494367 = 2131494367;
		@IdRes
		public static final int idRes2131494368 = 2131494368;
		@IdRes
		public static final int idRes2131494369 = 2131494369;
		@IdRes
		public static final int idRes2131494370 = 2131494370;
		@IdRes
		public static final int idRes2131494371 = 2131494371;
		@IdRes
		public static final int idRes2131494372 = 2131494372;
		/**
		 * The ids jump here instead of continuing one by one. Nothing in this class relies on the
		 * values being contiguous, so code must not compute an id by adding an offset to another;
		 * each one has to be referenced by its own field.
		 */
		@IdRes
		public static final int idRes2131494399 = 2131494399;
		@IdRes
		public static final int idRes2131494400 = 2131494400;
		@IdRes
		public static final int idRes2131494401 = 2131494401;
		@IdRes
		public static final int idRes2131494402 = 2131494402;
		@IdRes
		public static final int idRes2131494403 = 2131494403;
    /**
     * Every field in this nested class is a static final int set from a literal, which makes each
     * one a compile-time constant. Java copies such values into any class that reads them, so
     * changing a value here has no effect on callers until they are recompiled too.
     */

        /**
         * The IdRes annotation tells Android lint to treat these ints as view id resources.
         * Passing one where another resource type is expected raises a lint warning, and passing
         * an arbitrary int to an IdRes parameter does too.
         */
        @IdRes
        public static final int idRes2131492867 = 2131492867;


        /**
         * The run of entries from here is consecutive by value, 2131494404 through 2131494424. The
         * next run starts lower, at 2131494373, so the fields are not sorted by value. Code must
         * look them up by name, never by position or by an assumed order.
         */
        @IdRes
        public static final int resourceId2131494404 = 2131494404;

        @IdRes
        public static final int resourceId2131494405 = 2131494405;

        @IdRes
        public static final int resourceId2131494406 = 2131494406;

        @IdRes
        public static final int resourceId2131494407 = 2131494407;

        @IdRes
        public static final int resourceId2131494408 = 2131494408;

        @IdRes
        public static final int resourceId2131494409 = 2131494409;

        @IdRes
        public static final int resourceId2131494410 = 2131494410;

        @IdRes
        public static final int resourceId2131494411 = 2131494411;

        @IdRes
        public static final int resourceId2131494412 = 2131494412;

        @IdRes
        public static final int resourceId2131494413 = 2131494413;

        @IdRes
        public static final int resourceId2131494414 = 2131494414;

        @IdRes
        public static final int resourceId2131494415 = 2131494415;

        @IdRes
        public static final int resourceId2131494416 = 2131494416;

        @IdRes
        public static final int resourceId2131494417 = 2131494417;

        @IdRes
        public static final int resourceId2131494418 = 2131494418;

        @IdRes
        public static final int resourceId2131494419 = 2131494419;

        @IdRes
        public static final int resourceId2131494420 = 2131494420;

        @IdRes
        public static final int resourceId2131494421 = 2131494421;

        @IdRes
        public static final int resourceId2131494422 = 2131494422;

        @IdRes
        public static final int resourceId2131494423 = 2131494423;

        @IdRes
        public static final int resourceId2131494424 = 2131494424;

        /**
         * This run counts up one at a time from 2131494373 to 2131494398. Together with the run
         * above, it covers 2131494373 through 2131494424 with no gaps and no repeats.
         */
        @IdRes
        public static final int resourceId2131494373 = 2131494373;

        @IdRes
        public static final int resourceId2131494374 = 2131494374;

        @IdRes
        public static final int resourceId2131494375 = 2131494375;

        @IdRes
        public static final int resourceId2131494376 = 2131494376;

        @IdRes
        public static final int resourceId2131494377 = 2131494377;

        @IdRes
        public static final int resourceId2131494378 = 2131494378;

        @IdRes
        public static final int resourceId2131494379 = 2131494379;

        @IdRes
        public static final int resourceId2131494380 = 2131494380;

        @IdRes
        public static final int resourceId2131494381 = 2131494381;

        @IdRes
        public static final int resourceId2131494382 = 2131494382;

        @IdRes
        public static final int resourceId2131494383 = 2131494383;

        @IdRes
        public static final int resourceId2131494384 = 2131494384;

        @IdRes
        public static final int resourceId2131494385 = 2131494385;

        @IdRes
        public static final int resourceId2131494386 = 2131494386;

        @IdRes
        public static final int resourceId2131494387 = 2131494387;

        @IdRes
        public static final int resourceId2131494388 = 2131494388;

        @IdRes
        public static final int resourceId2131494389 = 2131494389;

        @IdRes
        public static final int resourceId2131494390 = 2131494390;

        @IdRes
        public static final int resourceId2131494391 = 2131494391;

        @IdRes
        public static final int resourceId2131494392 = 2131494392;

        @IdRes
        public static final int resourceId2131494393 = 2131494393;

        @IdRes
        public static final int resourceId2131494394 = 2131494394;

        @IdRes
        public static final int resourceId2131494395 = 2131494395;

        @IdRes
        public static final int resourceId2131494396 = 2131494396;

        @IdRes
        public static final int resourceId2131494397 = 2131494397;

        @IdRes
        public static final int resourceId2131494398 = 2131494398;

        /**
         * A single entry from the lower 21314928xx range sits between each block of higher values.
         * The lone entries shown so far are 2131492894, 2131492895, 2131492896, and so on, each
         * one higher than the last.
         */
        @IdRes
        public static final int resourceId2131492894 = 2131492894;

        /**
         * Each block after a lone entry follows the same layout. It holds 26 values starting 52
         * above the previous block's start, then 26 values starting at that same block's start
         * minus 26. For example, 2131494451 to 2131494476 is followed by 2131494425 to 2131494450.
         */
        @IdRes
        public static final int resourceId2131494451 = 2131494451;

        @IdRes
        public static final int resourceId2131494452 = 2131494452;

        @IdRes
        public static final int resourceId2131494453 = 2131494453;

        @IdRes
        public static final int resourceId2131494454 = 2131494454;

        @IdRes
        public static final int resourceId2131494455 = 2131494455;

        @IdRes
        public static final int resourceId2131494456 = 2131494456;

        @IdRes
        public static final int resourceId2131494457 = 2131494457;

        @IdRes
        public static final int resourceId2131494458 = 2131494458;

        @IdRes
        public static final int resourceId2131494459 = 2131494459;

        @IdRes
        public static final int resourceId2131494460 = 2131494460;

        @IdRes
        public static final int resourceId2131494461 = 2131494461;

        @IdRes
        public static final int resourceId2131494462 = 2131494462;

        @IdRes
        public static final int resourceId2131494463 = 2131494463;

        @IdRes
        public static final int resourceId2131494464 = 2131494464;

        @IdRes
        public static final int resourceId2131494465 = 2131494465;

        @IdRes
        public static final int resourceId2131494466 = 2131494466;

        @IdRes
        public static final int resourceId2131494467 = 2131494467;

        @IdRes
        public static final int resourceId2131494468 = 2131494468;

        @IdRes
        public static final int resourceId2131494469 = 2131494469;

        @IdRes
        public static final int resourceId2131494470 = 2131494470;

        @IdRes
        public static final int resourceId2131494471 = 2131494471;

        @IdRes
        public static final int resourceId2131494472 = 2131494472;

        @IdRes
        public static final int resourceId2131494473 = 2131494473;

        @IdRes
        public static final int resourceId2131494474 = 2131494474;

        @IdRes
        public static final int resourceId2131494475 = 2131494475;

        @IdRes
        public static final int resourceId2131494476 = 2131494476;

        /**
         * This run fills the gap just below the run above it, so the two together cover 2131494425
         * through 2131494476 without overlap.
         */
        @IdRes
        public static final int resourceId2131494425 = 2131494425;

        @IdRes
        public static final int resourceId2131494426 = 2131494426;

        @IdRes
        public static final int resourceId2131494427 = 2131494427;

        @IdRes
        public static final int resourceId2131494428 = 2131494428;

        @IdRes
        public static final int resourceId2131494429 = 2131494429;

        @IdRes
        public static final int resourceId2131494430 = 2131494430;

        @IdRes
        public static final int resourceId2131494431 = 2131494431;

        @IdRes
        public static final int resourceId2131494432 = 2131494432;

        @IdRes
        public static final int resourceId2131494433 = 2131494433;

        @IdRes
        public static final int resourceId2131494434 = 2131494434;

        @IdRes
        public static final int resourceId2131494435 = 2131494435;

        @IdRes
        public static final int resourceId2131494436 = 2131494436;

        @IdRes
        public static final int resourceId2131494437 = 2131494437;

        @IdRes
        public static final int resourceId2131494438 = 2131494438;

        @IdRes
        public static final int resourceId2131494439 = 2131494439;

        @IdRes
        public static final int resourceId2131494440 = 2131494440;

        @IdRes
        public static final int resourceId2131494441 = 2131494441;

        @IdRes
        public static final int resourceId2131494442 = 2131494442;

        @IdRes
        public static final int resourceId2131494443 = 2131494443;

        @IdRes
        public static final int resourceId2131494444 = 2131494444;

        @IdRes
        public static final int resourceId2131494445 = 2131494445;

        @IdRes
        public static final int resourceId2131494446 = 2131494446;

        @IdRes
        public static final int resourceId2131494447 = 2131494447;

        @IdRes
        public static final int resourceId2131494448 = 2131494448;

        @IdRes
        public static final int resourceId2131494449 = 2131494449;

        @IdRes
        public static final int resourceId2131494450 = 2131494450;

        /**
         * This is the next lone entry from the lower range. It is one higher than the lone entry
         * before it.
         */
        @IdRes
        public static final int resourceId2131492895 = 2131492895;

        /**
         * This block starts at 2131494503, which is 52 above 2131494451. That keeps the 52-value
         * stride between blocks.
         */
        @IdRes
        public static final int resourceId2131494503 = 2131494503;

        @IdRes
        public static final int resourceId2131494504 = 2131494504;

        @IdRes
        public static final int resourceId2131494505 = 2131494505;

        @IdRes
        public static final int resourceId2131494506 = 2131494506;

        @IdRes
        public static final int resourceId2131494507 = 2131494507;

        @IdRes
        public static final int resourceId2131494508 = 2131494508;

        @IdRes
        public static final int resourceId2131494509 = 2131494509;

        @IdRes
        public static final int resourceId2131494510 = 2131494510;

        @IdRes
        public static final int resourceId2131494511 = 2131494511;

        @IdRes
        public static final int resourceId2131494512 = 2131494512;

        @IdRes
        public static final int resourceId2131494513 = 2131494513;

        @IdRes
        public static final int resourceId2131494514 = 2131494514;

        @IdRes
        public static final int resourceId2131494515 = 2131494515;

        @IdRes
        public static final int resourceId2131494516 = 2131494516;

        @IdRes
        public static final int resourceId2131494517 = 2131494517;

        @IdRes
        public static final int resourceId2131494518 = 2131494518;

        @IdRes
        public static final int resourceId2131494519 = 2131494519;

        @IdRes
        public static final int resourceId2131494520 = 2131494520;

        @IdRes
        public static final int resourceId2131494521 = 2131494521;

        @IdRes
        public static final int resourceId2131494522 = 2131494522;

        @IdRes
        public static final int resourceId2131494523 = 2131494523;

        @IdRes
        public static final int resourceId2131494524 = 2131494524;

        @IdRes
        public static final int resourceId2131494525 = 2131494525;

        @IdRes
        public static final int resourceId2131494526 = 2131494526;

        @IdRes
        public static final int resourceId2131494527 = 2131494527;

        @IdRes
        public static final int resourceId2131494528 = 2131494528;

        @IdRes
        public static final int resourceId2131494477 = 2131494477;

        @IdRes
        public static final int resourceId2131494478 = 2131494478;

        @IdRes
        public static final int resourceId2131494479 = 2131494479;

        @IdRes
        public static final int resourceId2131494480 = 2131494480;

        @IdRes
        public static final int resourceId2131494481 = 2131494481;

        @IdRes
        public static final int resourceId2131494482 = 2131494482;

        @IdRes
        public static final int resourceId2131494483 = 2131494483;

        @IdRes
        public static final int resourceId2131494484 = 2131494484;

        @IdRes
        public static final int resourceId2131494485 = 2131494485;

        @IdRes
        public static final int resourceId2131494486 = 2131494486;

        @IdRes
        public static final int resourceId2131494487 = 2131494487;

        @IdRes
        public static final int resourceId2131494488 = 2131494488;

        @IdRes
        public static final int resourceId2131494489 = 2131494489;

        @IdRes
        public static final int resourceId2131494490 = 2131494490;

        @IdRes
        public static final int resourceId2131494491 = 2131494491;

        @IdRes
        public static final int resourceId2131494492 = 2131494492;

        @IdRes
        public static final int resourceId2131494493 = 2131494493;

        @IdRes
        public static final int resourceId2131494494 = 2131494494;

        @IdRes
        public static final int resourceId2131494495 = 2131494495;

        @IdRes
        public static final int resourceId2131494496 = 2131494496;

        @IdRes
        public static final int resourceId2131494497 = 2131494497;

        @IdRes
        public static final int resourceId2131494498 = 2131494498;

        @IdRes
        public static final int resourceId2131494499 = 2131494499;

        @IdRes
        public static final int resourceId2131494500 = 2131494500;

        @IdRes
        public static final int resourceId2131494501 = 2131494501;

        @IdRes
        public static final int resourceId2131494502 = 2131494502;

        /**
         * This is the next lone lower-range entry, 2131492896. It is again one above the previous
         * lone entry.
         */
        @IdRes
        public static final int resourceId2131492896 = 2131492896;

        @IdRes
        public static final int resourceId2131494555 = 2131494555;

        @IdRes
        public static final int resourceId2131494556 = 2131494556;

        @IdRes
        public static final int resourceId2131494557 = 2131494557;

        @IdRes
        public static final int resourceId2131494558 = 2131494558;

        @IdRes
        public static final int resourceId2131494559 = 2131494559;

        @IdRes
        public static final int resourceId2131494560 = 2131494560;

        @IdRes
        public static final int resourceId2131494561 = 2131494561;

        @IdRes
        public static final int resourceId2131494562 = 2131494562;

        @IdRes
        public static final int resourceId2131494563 = 2131494563;

        @IdRes
        public static final int resourceId2131494564 = 2131494564;

        @IdRes
        public static final int resourceId2131494565 = 2131494565;

        @IdRes
        public static final int resourceId2131494566 = 2131494566;

        @IdRes
        public static final int resourceId2131494567 = 2131494567;

        @IdRes
        public static final int resourceId2131494568 = 2131494568;

        @IdRes
        public static final int resourceId2131494569 = 2131494569;

        @IdRes
        public static final int resourceId2131494570 = 2131494570;

        @IdRes
        public static final int resourceId2131494571 = 2131494571;

        @IdRes
        public static final int resourceId2131494572 = 2131494572;

        @IdRes
        public static final int resourceId2131494573 = 2131494573;

        @IdRes
        public static final int resourceId2131494574 = 2131494574;

        @IdRes
        public static final int resourceId2131494575 = 2131494575;

        @IdRes
        public static final int resourceId2131494576 = 2131494576;

        @IdRes
        public static final int resourceId2131494577 = 2131494577;

        @IdRes
        public static final int resourceId2131494578 = 2131494578;

        @IdRes
        public static final int resourceId2131494579 = 2131494579;

        @IdRes
        public static final int resourceId2131494580 = 2131494580;

        @IdRes
        public static final int resourceId2131494529 = 2131494529;

        @IdRes
        public static final int resourceId2131494530 = 2131494530;

        @IdRes
        public static final int resourceId2131494531 = 2131494531;

        @IdRes
        public static final int resourceId2131494532 = 2131494532;

        @IdRes
        public static final int resourceId2131494533 = 2131494533;

        @IdRes
        public static final int resourceId2131494534 = 2131494534;

        @IdRes
        public static final int resourceId2131494535 = 2131494535;

        @IdRes
        public static final int resourceId2131494536 = 2131494536;

        @IdRes
        public static final int resourceId2131494537 = 2131494537;

        @IdRes
        public static final int resourceId2131494538 = 2131494538;

        @IdRes
        public static final int resourceId2131494539 = 2131494539;

        @IdRes
        public static final int resourceId2131494540 = 2131494540;

        @IdRes
        public static final int resourceId2131494541 = 2131494541;

        @IdRes
        public static final int resourceId2131494542 = 2131494542;

        @IdRes
        public static final int resourceId2131494543 = 2131494543;

        @IdRes
        public static final int resourceId2131494544 = 2131494544;

        @IdRes
        public static final int resourceId2131494545 = 2131494545;

        @IdRes
        public static final int resourceId2131494546 = 2131494546;

        @IdRes
        public static final int resourceId2131494547 = 2131494547;

        @IdRes
        public static final int resourceId2131494548 = 2131494548;

        @IdRes
        public static final int resourceId2131494549 = 2131494549;

        @IdRes
        public static final int resourceId2131494550 = 2131494550;

        @IdRes
        public static final int resourceId2131494551 = 2131494551;

        @IdRes
        public static final int resourceId2131494552 = 2131494552;

        @IdRes
        public static final int resourceId2131494553 = 2131494553;

        @IdRes
        public static final int resourceId2131494554 = 2131494554;

        /**
         * This is the next lone lower-range entry, 2131492897.
         */
        @IdRes
        public static final int resourceId2131492897 = 2131492897;

        @IdRes
        public static final int resourceId2131494607 = 2131494607;

        @IdRes
        public static final int resourceId2131494608 = 2131494608;

        @IdRes
        public static final int resourceId2131494609 = 2131494609;

        @IdRes
        public static final int resourceId2131494610 = 2131494610;

        @IdRes
        public static final int resourceId2131494611 = 2131494611;

        @IdRes
        public static final int resourceId2131494612 = 2131494612;

        @IdRes
        public static final int resourceId2131494613 = 2131494613;

        @IdRes
        public static final int resourceId2131494614 = 2131494614;

        @IdRes
        public static final int resourceId2131494615 = 2131494615;

        @IdRes
        public static final int resourceId2131494616 = 2131494616;

        @IdRes
        public static final int resourceId2131494617 = 2131494617;

        @IdRes
        public static final int resourceId2131494618 = 2131494618;

        @IdRes
        public static final int resourceId2131494619 = 2131494619;

        @IdRes
        public static final int resourceId2131494620 = 2131494620;

        @IdRes
        public static final int resourceId2131494621 = 2131494621;

        @IdRes
        public static final int resourceId2131494622 = 2131494622;

        @IdRes
        public static final int resourceId2131494623 = 2131494623;

        @IdRes
        public static final int resourceId2131494624 = 2131494624;

        @IdRes
        public static final int resourceId2131494625 = 2131494625;

        @IdRes
        public static final int resourceId2131494626 = 2131494626;

        @IdRes
        public static final int resourceId2131494627 = 2131494627;

        @IdRes
        public static final int resourceId2131494628 = 2131494628;

        @IdRes
        public static final int resourceId2131494629 = 2131494629;

        @IdRes
        public static final int resourceId2131494630 = 2131494630;

        @IdRes
        public static final int resourceId2131494631 = 2131494631;

        @IdRes
        public static final int resourceId2131494632 = 2131494632;

        @IdRes
        public static final int resourceId2131494581 = 2131494581;

        @IdRes
        public static final int resourceId2131494582 = 2131494582;

        @IdRes
        public static final int resourceId2131494583 = 2131494583;

        @IdRes
        public static final int resourceId2131494584 = 2131494584;

        @IdRes
        public static final int resourceId2131494585 = 2131494585;

        @IdRes
        public static final int resourceId2131494586 = 2131494586;

        @IdRes
        public static final int resourceId2131494587 = 2131494587;

        @IdRes
        public static final int resourceId2131494588 = 2131494588;

        @IdRes
        public static final int resourceId2131494589 = 2131494589;

        @IdRes
        public static final int resourceId2131494590 = 2131494590;

        @IdRes
        public static final int resourceId2131494591 = 2131494591;

        @IdRes
        public static final int resourceId2131494592 = 2131494592;

        @IdRes
        public static final int resourceId2131494593 = 2131494593;

        @IdRes
        public static final int resourceId2131494594 = 2131494594;

        @IdRes
        public static final int resourceId2131494595 = 2131494595;

        @IdRes
        public static final int resourceId2131494596 = 2131494596;

        @IdRes
        public static final int resourceId2131494597 = 2131494597;

        @IdRes
        public static final int resourceId2131494598 = 2131494598;

        @IdRes
        public static final int resourceId2131494599 = 2131494599;

        @IdRes
        public static final int resourceId2131494600 = 2131494600;

        @IdRes
        public static final int resourceId2131494601 = 2131494601;

        @IdRes
        public static final int resourceId2131494602 = 2131494602;

        @IdRes
        public static final int resourceId2131494603 = 2131494603;

        @IdRes
        public static final int resourceId2131494604 = 2131494604;

        @IdRes
        public static final int resourceId2131494605 = 2131494605;

        @IdRes
        public static final int resourceId2131494606 = 2131494606;

        /**
         * This is the next lone lower-range entry, 2131492898.
         */
        @IdRes
        public static final int resourceId2131492898 = 2131492898;

        @IdRes
        public static final int resourceId2131494659 = 2131494659;

        @IdRes
        public static final int resourceId2131494660 = 2131494660;

        @IdRes
        public static final int resourceId2131494661 = 2131494661;

        @IdRes
        public static final int resourceId2131494662 = 2131494662;

        @IdRes
        public static final int resourceId2131494663 = 2131494663;

        @IdRes
        public static final int resourceId2131494664 = 2131494664;

        @IdRes
        public static final int resourceId2131494665 = 2131494665;

        @IdRes
        public static final int resourceId2131494666 = 2131494666;

        @IdRes
        public static final int resourceId2131494667 = 2131494667;

        @IdRes
        public static final int resourceId2131494668 = 2131494668;

        @IdRes
        public static final int resourceId2131494669 = 2131494669;

        @IdRes
        public static final int resourceId2131494670 = 2131494670;

        @IdRes
        public static final int resourceId2131494671 = 2131494671;

        @IdRes
        public static final int resourceId2131494672 = 2131494672;

        @IdRes
        public static final int resourceId2131494673 = 2131494673;

        @IdRes
        public static final int resourceId2131494674 = 2131494674;

        @IdRes
        public static final int resourceId2131494675 = 2131494675;

        @IdRes
        public static final int resourceId2131494676 = 2131494676;

        @IdRes
        public static final int resourceId2131494677 = 2131494677;

        @IdRes
        public static final int resourceId2131494678 = 2131494678;

        @IdRes
        public static final int resourceId2131494679 = 2131494679;

        @IdRes
        public static final int resourceId2131494680 = 2131494680;

        @IdRes
        public static final int resourceId2131494681 = 2131494681;

        @IdRes
        public static final int resourceId2131494682 = 2131494682;

        @IdRes
        public static final int resourceId2131494683 = 2131494683;

        @IdRes
        public static final int resourceId2131494684 = 2131494684;

        @IdRes
        public static final int resourceId2131494633 = 2131494633;

        @IdRes
        public static final int resourceId2131494634 = 2131494634;

        @IdRes
        public static final int resourceId2131494635 = 2131494635;

        @IdRes
        public static final int resourceId2131494636 = 2131494636;

        @IdRes
        public static final int resourceId2131494637 = 2131494637;

        @IdRes
        public static final int resourceId2131494638 = 2131494638;

        @IdRes
        public static final int resourceId2131494639 = 2131494639;

        @IdRes
        public static final int resourceId2131494640 = 2131494640;

        @IdRes
        public static final int resourceId2131494641 = 2131494641;

        @IdRes
        public static final int resourceId2131494642 = 2131494642;

        @IdRes
        public static final int resourceId2131494643 = 2131494643;

        @IdRes
        public static final int resourceId2131494644 = 2131494644;

        @IdRes
        public static final int resourceId2131494645 = 2131494645;

        @IdRes
        public static final int resourceId2131494646 = 2131494646;

        @IdRes
        public static final int resourceId2131494647 = 2131494647;

        @IdRes
        public static final int resourceId2131494648 = 2131494648;

        @IdRes
        public static final int resourceId2131494649 = 2131494649;

        @IdRes
        public static final int resourceId2131494650 = 2131494650;

        @IdRes
        public static final int resourceId2131494651 = 2131494651;

        @IdRes
        public static final int resourceId2131494652 = 2131494652;

        @IdRes
        public static final int resourceId2131494653 = 2131494653;

        @IdRes
        public static final int resourceId2131494654 = 2131494654;

        @IdRes
        public static final int resourceId2131494655 = 2131494655;

        @IdRes
        public static final int resourceId2131494656 = 2131494656;

        @IdRes
        public static final int resourceId2131494657 = 2131494657;

        @IdRes
        public static final int resourceId2131494658 = 2131494658;

        /**
         * This is the next lone lower-range entry, 2131492899.
         */
        @IdRes
        public static final int resourceId2131492899 = 2131492899;

        @IdRes
        public static final int resourceId2131494711 = 2131494711;

        @IdRes
        public static final int resourceId2131494712 = 2131494712;

        @IdRes
        public static final int resourceId2131494713 = 2131494713;

        @IdRes
        public static final int resourceId2131494714 = 2131494714;

        @IdRes
        public static final int resourceId2131494715 = 2131494715;

        @IdRes
        public static final int resourceId2131494716 = 2131494716;

        @IdRes
        public static final int resourceId2131494717 = 2131494717;

        @IdRes
        public static final int resourceId2131494718 = 2131494718;

        @IdRes
        public static final int resourceId2131494719 = 2131494719;

        @IdRes
        public static final int resourceId2131494720 = 2131494720;

        @IdRes
        public static final int resourceId2131494721 = 2131494721;

        @IdRes
        public static final int resourceId2131494722 = 2131494722;

        @IdRes
        public static final int resourceId2131494723 = 2131494723;

        @IdRes
        public static final int resourceId2131494724 = 2131494724;

        @IdRes
        public static final int resourceId2131494725 = 2131494725;

        @IdRes
        public static final int resourceId2131494726 = 2131494726;

        @IdRes
        public static final int resourceId2131494727 = 2131494727;

        @IdRes
        public static final int resourceId2131494728 = 2131494728;

        @IdRes
        public static final int resourceId2131494729 = 2131494729;

        @IdRes
        public static final int resourceId2131494730 = 2131494730;

        @IdRes
        public static final int resourceId2131494731 = 2131494731;

        @IdRes
        public static final int resourceId2131494732 = 2131494732;

        @IdRes
        public static final int resourceId2131494733 = 2131494733;

        @IdRes
        public static final int resourceId2131494734 = 2131494734;

        @IdRes
        public static final int resourceId2131494735 = 2131494735;

        @IdRes
        public static final int resourceId2131494736 = 2131494736;

        @IdRes
        public static final int resourceId2131494685 = 2131494685;

        @IdRes
        public static final int resourceId2131494686 = 2131494686;

        @IdRes
        public static final int resourceId2131494687 = 2131494687;

        @IdRes
        public static final int resourceId2131494688 = 2131494688;

        @IdRes
        public static final int resourceId2131494689 = 2131494689;

        @IdRes
        public static final int resourceId2131494690 = 2131494690;

        @IdRes
        public static final int resourceId2131494691 = 2131494691;

        @IdRes
        public static final int resourceId2131494692 = 2131494692;

        @IdRes
        public static final int resourceId2131494693 = 2131494693;

        @IdRes
        public static final int resourceId2131494694 = 2131494694;

        @IdRes
        public static final int resourceId2131494695 = 2131494695;

        @IdRes
        public static final int resourceId2131494696 = 2131494696;

        @IdRes
        public static final int resourceId2131494697 = 2131494697;

        @IdRes
        public static final int resourceId2131494698 = 2131494698;

        @IdRes
        public static final int resourceId2131494699 = 2131494699;

        @IdRes
        public static final int resourceId2131494700 = 2131494700;

        @IdRes
        public static final int resourceId2131494701 = 2131494701;

        @IdRes
        public static final int resourceId2131494702 = 2131494702;

        @IdRes
        public static final int resourceId2131494703 = 2131494703;

        @IdRes
        public static final int resourceId2131494704 = 2131494704;

        @IdRes
        public static final int resourceId2131494705 = 2131494705;

        @IdRes
        public static final int resourceId2131494706 = 2131494706;

        @IdRes
        public static final int resourceId2131494707 = 2131494707;

        @IdRes
        public static final int resourceId2131494708 = 2131494708;

        @IdRes
        public static final int resourceId2131494709 = 2131494709;

        @IdRes
        public static final int resourceId2131494710 = 2131494710;

        /**
         * This is the last lone lower-range entry, 2131492900.
         */
        @IdRes
        public static final int resourceId2131492900 = 2131492900;

        /**
         * This block follows the same 52-value stride and covers 2131494763 through 2131494788.
         */
        @IdRes
        public static final int resourceId2131494763 = 2131494763;

        @IdRes
        public static final int resourceId2131494764 = 2131494764;

        @IdRes
        public static final int resourceId2131494765 = 2131494765;

        @IdRes
        public static final int resourceId2131494766 = 2131494766;

        @IdRes
        public static final int resourceId2131494767 = 2131494767;

        @IdRes
        public static final int resourceId2131494768 = 2131494768;

        @IdRes
        public static final int resourceId2131494769 = 2131494769;

        @IdRes
        public static final int resourceId2131494770 = 2131494770;

        @IdRes
        public static final int resourceId2131494771 = 2131494771;

        @IdRes
        public static final int resourceId2131494772 = 2131494772;

        @IdRes
        public static final int resourceId2131494773 = 2131494773;

        @IdRes
        public static final int resourceId2131494774 = 2131494774;

        @IdRes
        public static final int resourceId2131494775 = 2131494775;

        @IdRes
        public static final int resourceId2131494776 = 2131494776;

        @IdRes
        public static final int resourceId2131494777 = 2131494777;

        @IdRes
        public static final int resourceId2131494778 = 2131494778;

        @IdRes
        public static final int resourceId2131494779 = 2131494779;

        @IdRes
        public static final int resourceId2131494780 = 2131494780;

        @IdRes
        public static final int resourceId2131494781 = 2131494781;

        @IdRes
        public static final int resourceId2131494782 = 2131494782;

        @IdRes
        public static final int resourceId2131494783 = 2131494783;

        @IdRes
        public static final int resourceId2131494784 = 2131494784;

        @IdRes
        public static final int resourceId2131494785 = 2131494785;

        @IdRes
        public static final int resourceId2131494786 = 2131494786;

        @IdRes
        public static final int resourceId2131494787 = 2131494787;

        @IdRes
        public static final int resourceId2131494788 = 2131494788;

        /**
         * This closing run starts at 2131494737 but stops at 2131494742 after six values. The
         * range 2131494743 to 2131494762 has no field in this class, so none of those numbers can
         * be referred to by name here.
         */
        @IdRes
        public static final int resourceId2131494737 = 2131494737;

        @IdRes
        public static final int resourceId2131494738 = 2131494738;

        @IdRes
        public static final int resourceId2131494739 = 2131494739;

        @IdRes
        public static final int resourceId2131494740 = 2131494740;

        @IdRes
        public static final int resourceId2131494741 = 2131494741;

        /**
         * No two fields share a value, so a value read back at run time maps to at most one name
         * in this class.
         */
        @IdRes
        public static final int resourceId2131494742 = 2131494742;
    @IdRes
    public static final int viewId2131494743 = 2131494743;
    @IdRes
    public static final int viewId2131494744 = 2131494744;
    @IdRes
    public static final int viewId2131494745 = 2131494745;
    @IdRes
    public static final int viewId2131494746 = 2131494746;
    @IdRes
    public static final int viewId2131494747 = 2131494747;
    @IdRes
    public static final int viewId2131494748 = 2131494748;
    @IdRes
    public static final int viewId2131494749 = 2131494749;
    @IdRes
    public static final int viewId2131494750 = 2131494750;
    @IdRes
    public static final int viewId2131494751 = 2131494751;
    @IdRes
    public static final int viewId2131494752 = 2131494752;
    @IdRes
    public static final int viewId2131494753 = 2131494753;
    @IdRes
    public static final int viewId2131494754 = 2131494754;
    @IdRes
    public static final int viewId2131494755 = 2131494755;
    @IdRes
    public static final int viewId2131494756 = 2131494756;
    @IdRes
    public static final int viewId2131494757 = 2131494757;
    @IdRes
    public static final int viewId2131494758 = 2131494758;
    @IdRes
    public static final int viewId2131494759 = 2131494759;
    @IdRes
    public static final int viewId2131494760 = 2131494760;
    @IdRes
    public static final int viewId2131494761 = 2131494761;
    @IdRes
    public static final int viewId2131494762 = 2131494762;
    @IdRes
    public static final int viewId2131492901 = 2131492901;
    @IdRes
    public static final int viewId2131494815 = 2131494815;
    @IdRes
    public static final int viewId2131494816 = 2131494816;
    @IdRes
    public static final int viewId2131494817 = 2131494817;
    @IdRes
    public static final int viewId2131494818 = 2131494818;
    @IdRes
    public static final int viewId2131494819 = 2131494819;
    @IdRes
    public static final int viewId2131494820 = 2131494820;
    @IdRes
    public static final int viewId2131494821 = 2131494821;
    @IdRes
    public static final int viewId2131494822 = 2131494822;
    @IdRes
    public static final int viewId2131494823 = 2131494823;
    @IdRes
    public static final int viewId2131494824 = 2131494824;
    @IdRes
    public static final int viewId2131494825 = 2131494825;
    @IdRes
    public static final int viewId2131494826 = 2131494826;
    @IdRes
    public static final int viewId2131494827 = 2131494827;
    @IdRes
    public static final int viewId2131494828 = 2131494828;
    @IdRes
    public static final int viewId2131494829 = 2131494829;
    @IdRes
    public static final int viewId2131494830 = 2131494830;
    @IdRes
    public static final int viewId2131494831 = 2131494831;
    @IdRes
    public static final int viewId2131494832 = 2131494832;
    @IdRes
    public static final int viewId2131494833 = 2131494833;
    @IdRes
    public static final int viewId2131494834 = 2131494834;
    @IdRes
    public static final int viewId2131494835 = 2131494835;
    @IdRes
    public static final int viewId2131494836 = 2131494836;
    @IdRes
    public static final int viewId2131494837 = 2131494837;
    @IdRes
    public static final int viewId2131494838 = 2131494838;
    @IdRes
    public static final int viewId2131494839 = 2131494839;
    @IdRes
    public static final int viewId2131494840 = 2131494840;
    @IdRes
    public static final int viewId2131494789 = 2131494789;
    @IdRes
    public static final int viewId2131494790 = 2131494790;
    @IdRes
    public static final int viewId2131494791 = 2131494791;
    @IdRes
    public static final int viewId2131494792 = 2131494792;
    @IdRes
    public static final int viewId2131494793 = 2131494793;
    @IdRes
    public static final int viewId2131494794 = 2131494794;
    @IdRes
    public static final int viewId2131494795 = 2131494795;
    @IdRes
    public static final int viewId2131494796 = 2131494796;
    @IdRes
    public static final int viewId2131494797 = 2131494797;
    @IdRes
    public static final int viewId2131494798 = 2131494798;
    @IdRes
    public static final int viewId2131494799 = 2131494799;
    @IdRes
    public static final int viewId2131494800 = 2131494800;
    @IdRes
    public static final int viewId2131494801 = 2131494801;
    @IdRes
    public static final int viewId2131494802 = 2131494802;
    @IdRes
    public static final int viewId2131494803 = 2131494803;
    @IdRes
    public static final int viewId2131494804 = 2131494804;
    @IdRes
    public static final int viewId2131494805 = 2131494805;
    @IdRes
    public static final int viewId2131494806 = 2131494806;
    @IdRes
    public static final int viewId2131494807 = 2131494807;
    @IdRes
    public static final int viewId2131494808 = 2131494808;
    @IdRes
    public static final int viewId2131494809 = 2131494809;
    @IdRes
    public static final int viewId2131494810 = 2131494810;
    @IdRes
    public static final int viewId2131494811 = 2131494811;
    @IdRes
    public static final int viewId2131494812 = 2131494812;
    @IdRes
    public static final int viewId2131494813 = 2131494813;
    @IdRes
    public static final int viewId2131494814 = 2131494814;
    @IdRes
    public static final int viewId2131492902 = 2131492902;
    @IdRes
    public static final int viewId2131494867 = 2131494867;
    @IdRes
    public static final int viewId2131494868 = 2131494868;
    @IdRes
    public static final int viewId2131494869 = 2131494869;
    @IdRes
    public static final int viewId2131494870 = 2131494870;
    @IdRes
    public static final int viewId2131494871 = 2131494871;
    @IdRes
    public static final int viewId2131494872 = 2131494872;
    @IdRes
    public static final int viewId2131494873 = 2131494873;
    @IdRes
    public static final int viewId2131494874 = 2131494874;
    @IdRes
    public static final int viewId2131494875 = 2131494875;
    @IdRes
    public static final int viewId2131494876 = 2131494876;
    @IdRes
    public static final int viewId2131494877 = 2131494877;
    @IdRes
    public static final int viewId2131494878 = 2131494878;
    @IdRes
    public static final int viewId2131494879 = 2131494879;
    @IdRes
    public static final int viewId2131494880 = 2131494880;
    @IdRes
    public static final int viewId2131494881 = 2131494881;
    @IdRes
    public static final int viewId2131494882 = 2131494882;
    @IdRes
    public static final int viewId2131494883 = 2131494883;
    @IdRes
    public static final int viewId2131494884 = 2131494884;
    @IdRes
    public static final int viewId2131494885 = 2131494885;
    @IdRes
    public static final int viewId2131494886 = 2131494886;
    @IdRes
    public static final int viewId2131494887 = 2131494887;
    @IdRes
    public static final int viewId2131494888 = 2131494888;
    @IdRes
    public static final int viewId2131494889 = 2131494889;
    @IdRes
    public static final int viewId2131494890 = 2131494890;
    @IdRes
    public static final int viewId2131494891 = 2131494891;
    @IdRes
    public static final int viewId2131494892 = 2131494892;
    @IdRes
    public static final int viewId2131494841 = 2131494841;
    @IdRes
    public static final int viewId2131494842 = 2131494842;
    @IdRes
    public static final int viewId2131494843 = 2131494843;
    @IdRes
    public static final int viewId2131494844 = 2131494844;
    @IdRes
    public static final int viewId2131494845 = 2131494845;
    @IdRes
    public static final int viewId2131494846 = 2131494846;
    @IdRes
    public static final int viewId2131494847 = 2131494847;
    @IdRes
    public static final int viewId2131494848 = 2131494848;
    @IdRes
    public static final int viewId2131494849 = 2131494849;
    @IdRes
    public static final int viewId2131494850 = 2131494850;
    @IdRes
    public static final int viewId2131494851 = 2131494851;
    @IdRes
    public static final int viewId2131494852 = 2131494852;
    @IdRes
    public static final int viewId2131494853 = 2131494853;
    @IdRes
    public static final int viewId2131494854 = 2131494854;
    @IdRes
    public static final int viewId2131494855 = 2131494855;
    @IdRes
    public static final int viewId2131494856 = 2131494856;
    @IdRes
    public static final int viewId2131494857 = 2131494857;
    @IdRes
    public static final int viewId2131494858 = 2131494858;
    @IdRes
    public static final int viewId2131494859 = 2131494859;
    @IdRes
    public static final int viewId2131494860 = 2131494860;
    @IdRes
    public static final int viewId2131494861 = 2131494861;
    @IdRes
    public static final int viewId2131494862 = 2131494862;
    @IdRes
    public static final int viewId2131494863 = 2131494863;
    @IdRes
    public static final int viewId2131494864 = 2131494864;
    @IdRes
    public static final int viewId2131494865 = 2131494865;
    @IdRes
    public static final int viewId2131494866 = 2131494866;
    @IdRes
    public static final int viewId2131492903 = 2131492903;
    @IdRes
    public static final int viewId2131494919 = 2131494919;
    @IdRes
    public static final int viewId2131494920 = 2131494920;
    @IdRes
    public static final int viewId2131494921 = 2131494921;
    @IdRes
    public static final int viewId2131494922 = 2131494922;
    @IdRes
    public static final int viewId2131494923 = 2131494923;
    @IdRes
    public static final int viewId2131494924 = 2131494924;
    @IdRes
    public static final int viewId2131494925 = 2131494925;
    @IdRes
    public static final int viewId2131494926 = 2131494926;
    @IdRes
    public static final int viewId2131494927 = 2131494927;
    @IdRes
    public static final int viewId2131494928 = 2131494928;
    @IdRes
    public static final int viewId2131494929 = 2131494929;
    @IdRes
    public static final int viewId2131494930 = 2131494930;
    @IdRes
    public static final int viewId2131494931 = 2131494931;
    @IdRes
    public static final int viewId2131494932 = 2131494932;
    @IdRes
    public static final int viewId2131494933 = 2131494933;
    @IdRes
    public static final int viewId2131494934 = 2131494934;
    @IdRes
    public static final int viewId2131494935 = 2131494935;
    @IdRes
    public static final int viewId2131494936 = 2131494936;
    @IdRes
    public static final int viewId2131494937 = 2131494937;
    @IdRes
    public static final int viewId2131494938 = 2131494938;
    @IdRes
    public static final int viewId2131494939 = 2131494939;
    @IdRes
    public static final int viewId2131494940 = 2131494940;
    @IdRes
    public static final int viewId2131494941 = 2131494941;
    @IdRes
    public static final int viewId2131494942 = 2131494942;
    @IdRes
    public static final int viewId2131494943 = 2131494943;
    @IdRes
    public static final int viewId2131494944 = 2131494944;
    @IdRes
    public static final int viewId2131494893 = 2131494893;
    @IdRes
    public static final int viewId2131494894 = 2131494894;
    @IdRes
    public static final int viewId2131494895 = 2131494895;
    @IdRes
    public static final int viewId2131494896 = 2131494896;
    @IdRes
    public static final int viewId2131494897 = 2131494897;
    @IdRes
    public static final int viewId2131494898 = 2131494898;
    @IdRes
    public static final int viewId2131494899 = 2131494899;
    @IdRes
    public static final int viewId2131494900 = 2131494900;
    @IdRes
    public static final int viewId2131494901 = 2131494901;
    @IdRes
    public static final int viewId2131494902 = 2131494902;
    @IdRes
    public static final int viewId2131494903 = 2131494903;
    @IdRes
    public static final int viewId2131494904 = 2131494904;
    @IdRes
    public static final int viewId2131494905 = 2131494905;
    @IdRes
    public static final int viewId2131494906 = 2131494906;
    @IdRes
    public static final int viewId2131494907 = 2131494907;
    @IdRes
    public static final int viewId2131494908 = 2131494908;
    @IdRes
    public static final int viewId2131494909 = 2131494909;
    @IdRes
    public static final int viewId2131494910 = 2131494910;
    @IdRes
    public static final int viewId2131494911 = 2131494911;
    @IdRes
    public static final int viewId2131494912 = 2131494912;
    @IdRes
    public static final int viewId2131494913 = 2131494913;
    @IdRes
    public static final int viewId2131494914 = 2131494914;
    @IdRes
    public static final int viewId2131494915 = 2131494915;
    @IdRes
    public static final int viewId2131494916 = 2131494916;
    @IdRes
    public static final int viewId2131494917 = 2131494917;
    @IdRes
    public static final int viewId2131494918 = 2131494918;
    @IdRes
    public static final int viewId2131492904 = 2131492904;
    @IdRes
    public static final int viewId2131494971 = 2131494971;
    @IdRes
    public static final int viewId2131494972 = 2131494972;
    @IdRes
    public static final int viewId2131494973 = 2131494973;
    @IdRes
    public static final int viewId2131494974 = 2131494974;
    @IdRes
    public static final int viewId2131494975 = 2131494975;
    @IdRes
    public static final int viewId2131494976 = 2131494976;
    @IdRes
    public static final int viewId2131494977 = 2131494977;
    @IdRes
    public static final int viewId2131494978 = 2131494978;
    @IdRes
    public static final int viewId2131494979 = 2131494979;
    @IdRes
    public static final int viewId2131494980 = 2131494980;
    @IdRes
    public static final int viewId2131494981 = 2131494981;
    @IdRes
    public static final int viewId2131494982 = 2131494982;
    @IdRes
    public static final int viewId2131494983 = 2131494983;
    @IdRes
    public static final int viewId2131494984 = 2131494984;
    @IdRes
    public static final int viewId2131494985 = 2131494985;
    @IdRes
    public static final int viewId2131494986 = 2131494986;
    @IdRes
    public static final int viewId2131494987 = 2131494987;
    @IdRes
    public static final int viewId2131494988 = 2131494988;
    @IdRes
    public static final int viewId2131494989 = 2131494989;
    @IdRes
    public static final int viewId2131494990 = 2131494990;
    @IdRes
    public static final int viewId2131494991 = 2131494991;
    @IdRes
    public static final int viewId2131494992 = 2131494992;
    @IdRes
    public static final int viewId2131494993 = 2131494993;
    @IdRes
    public static final int viewId2131494994 = 2131494994;
    @IdRes
    public static final int viewId2131494995 = 2131494995;
    @IdRes
    public static final int viewId2131494996 = 2131494996;
    @IdRes
    public static final int viewId2131494945 = 2131494945;
    @IdRes
    public static final int viewId2131494946 = 2131494946;
    @IdRes
    public static final int viewId2131494947 = 2131494947;
    @IdRes
    public static final int viewId2131494948 = 2131494948;
    @IdRes
    public static final int viewId2131494949 = 2131494949;
    @IdRes
    public static final int viewId2131494950 = 2131494950;
    @IdRes
    public static final int viewId2131494951 = 2131494951;
    @IdRes
    public static final int viewId2131494952 = 2131494952;
    @IdRes
    public static final int viewId2131494953 = 2131494953;
    @IdRes
    public static final int viewId2131494954 = 2131494954;
    @IdRes
    public static final int viewId2131494955 = 2131494955;
    @IdRes
    public static final int viewId2131494956 = 2131494956;
    @IdRes
    public static final int viewId2131494957 = 2131494957;
    @IdRes
    public static final int viewId2131494958 = 2131494958;
    @IdRes
    public static final int viewId2131494959 = 2131494959;
    @IdRes
    public static final int viewId2131494960 = 2131494960;
    @IdRes
    public static final int viewId2131494961 = 2131494961;
    @IdRes
    public static final int viewId2131494962 = 2131494962;
    @IdRes
    public static final int viewId2131494963 = 2131494963;
    @IdRes
    public static final int viewId2131494964 = 2131494964;
    @IdRes
    public static final int viewId2131494965 = 2131494965;
    @IdRes
    public static final int viewId2131494966 = 2131494966;
    @IdRes
    public static final int viewId2131494967 = 2131494967;
    @IdRes
    public static final int viewId2131494968 = 2131494968;
    @IdRes
    public static final int viewId2131494969 = 2131494969;
    @IdRes
    public static final int viewId2131494970 = 2131494970;
    @IdRes
    public static final int viewId2131492905 = 2131492905;
    @IdRes
    public static final int viewId2131494997 = 2131494997;
    @IdRes
    public static final int viewId2131494998 = 2131494998;
    @IdRes
    public static final int viewId2131494999 = 2131494999;
    @IdRes
    public static final int viewId2131495000 = 2131495000;
    @IdRes
    public static final int viewId2131495001 = 2131495001;
    @IdRes
    public static final int viewId2131495002 = 2131495002;
    @IdRes
    public static final int viewId2131495003 = 2131495003;
    @IdRes
    public static final int viewId2131495004 = 2131495004;
    @IdRes
    public static final int viewId2131495005 = 2131495005;
    @IdRes
    public static final int viewId2131495006 = 2131495006;
    @IdRes
    public static final int viewId2131495007 = 2131495007;
    @IdRes
    public static final int viewId2131495008 = 2131495008;
    @IdRes
    public static final int viewId2131495009 = 2131495009;
    @IdRes
    public static final int viewId2131495010 = 2131495010;
    @IdRes
    public static final int viewId2131495011 = 2131495011;
    @IdRes
    public static final int viewId2131495012 = 2131495012;
    @IdRes
    public static final int viewId2131495013 = 2131495013;
    @IdRes
    public static final int viewId2131495014 = 2131495014;
    @IdRes
    public static final int viewId2131495015 = 2131495015;
    @IdRes
    public static final int viewId2131495016 = 2131495016;
    @IdRes
    public static final int viewId2131495017 = 2131495017;
    @IdRes
    public static final int viewId2131495018 = 2131495018;
    @IdRes
    public static final int viewId2131495019 = 2131495019;
    @IdRes
    public static final int viewId2131495020 = 2131495020;
    @IdRes
    public static final int viewId2131492906 = 2131492906;
    @IdRes
    public static final int viewId2131492907 = 2131492907;
    @IdRes
    public static final int viewId2131492908 = 2131492908;
    @IdRes
    public static final int viewId2131492909 = 2131492909;
    @IdRes
    public static final int viewId2131492910 = 2131492910;
    @IdRes
    public static final int viewId2131492911 = 2131492911;
    @IdRes
    public static final int viewId2131492912 = 2131492912;
    @IdRes
    public static final int viewId2131492913 = 2131492913;
    @IdRes
    public static final int viewId2131492914 = 2131492914;
    @IdRes
    public static final int viewId2131492915 = 2131492915;
    @IdRes
    public static final int viewId2131492916 = 2131492916;
    @IdRes
    public static final int viewId2131492865 = 2131492865;
    @IdRes
    public static final int viewId2131492943 = 2131492943;
    @IdRes
    public static final int viewId2131492944 = 2131492944;
    @IdRes
    public static final int viewId2131492945 = 2131492945;
    @IdRes
    public static final int viewId2131492946 = 2131492946;
    @IdRes
    public static final int viewId2131492947 = 2131492947;
    @IdRes
    public static final int viewId2131492948 = 2131492948;
    @IdRes
    public static final int viewId2131492949 = 2131492949;
    @IdRes
    public static final int viewId2131492950 = 2131492950;
    @IdRes
    public static final int viewId2131492951 = 2131492951;
    @IdRes
    public static final int viewId2131492952 = 2131492952;
    @IdRes
    public static final int viewId2131492953 = 2131492953;
    @IdRes
    public static final int viewId2131492954 = 2131492954;
    @IdRes
    public static final int viewId2131492955 = 2131492955;
    @IdRes
    public static final int viewId2131492956 = 2131492956;
    @IdRes
    public static final int viewId2131492957 = 2131492957;
    @IdRes
    public static final int viewId2131492958 = 2131492958;
    @IdRes
    public static final int viewId2131492959 = 2131492959;
    @IdRes
    public static final int viewId2131492960 = 2131492960;
    @IdRes
    public static final int viewId2131492961 = 2131492961;
    @IdRes
    public static final int viewId2131492962 = 2131492962;
    @IdRes
    public static final int viewId2131492963 = 2131492963;
    @IdRes
    public static final int viewId2131492964 = 2131492964;
    @IdRes
    public static final int viewId2131492965 = 2131492965;
    @IdRes
    public static final int viewId2131492966 = 2131492966;
    @IdRes
    public static final int viewId2131492967 = 2131492967;
    @IdRes
    public static final int viewId2131492968 = 2131492968;
    @IdRes
    public static final int viewId2131492917 = 2131492917;
    @IdRes
    public static final int viewId2131492918 = 2131492918;
    @IdRes
    public static final int viewId2131492919 = 2131492919;
    @IdRes
    public static final int viewId2131492920 = 2131492920;
    @IdRes
    public static final int viewId2131492921 = 2131492921;
    @IdRes
    public static final int viewId2131492922 = 2131492922;
    @IdRes
    public static final int viewId2131492923 = 2131492923;
    @IdRes
    public static final int viewId2131492924 = 2131492924;
    @IdRes
    public static final int viewId2131492925 = 2131492925;
    @IdRes
    public static final int viewId2131492926 = 2131492926;
    @IdRes
    public static final int viewId2131492927 = 2131492927;
    @IdRes
    public static final int viewId2131492928 = 2131492928;
    @IdRes
    public static final int viewId2131492929 = 2131492929;
    @IdRes
    public static final int viewId2131492930 = 2131492930;
    @IdRes
    public static final int viewId2131492931 = 2131492931;
    @IdRes
    public static final int viewId2131492932 = 2131492932;
    @IdRes
    public static final int viewId2131492933 = 2131492933;
    @IdRes
    public static final int viewId2131492934 = 2131492934;
    @IdRes
    public static final int viewId2131492935 = 2131492935;
    @IdRes
    public static final int viewId2131492936 = 2131492936;
    @IdRes
    public static final int viewId2131492937 = 2131492937;
    @IdRes
    public static final int viewId2131492938 = 2131492938;
    @IdRes
    public static final int viewId2131492939 = 2131492939;
    @IdRes
    public static final int viewId2131492940 = 2131492940;
    @IdRes
    public static final int viewId2131492941 = 2131492941;
    @IdRes
    public static final int viewId2131492942 = 2131492942;
    @IdRes
    public static final int viewId2131492866 = 2131492866;
    @IdRes
    public static final int viewId2131492995 = 2131492995;
    @IdRes
    public static final int viewId2131492996 = 2131492996;
    @IdRes
    public static final int viewId2131492997 = 2131492997;
    @IdRes
    public static final int viewId2131492998 = 2131492998;
    @IdRes
    public static final int viewId2131492999 = 2131492999;
    @IdRes
    public static final int viewId2131493000 = 2131493000;
    @IdRes
    public static final int viewId2131493001 = 2131493001;
    @IdRes
    public static final int viewId2131493002 = 2131493002;
    @IdRes
    public static final int viewId2131493003 = 2131493003;
    @IdRes
    public static final int viewId2131493004 = 2131493004;
    @IdRes
    public static final int viewId2131493005 = 2131493005;
    @IdRes
    public static final int viewId2131493006 = 2131493006;
    @IdRes
    public static final int viewId2131493007 = 2131493007;
    @IdRes
    public static final int viewId2131493008 = 2131493008;
    @IdRes
    public static final int viewId2131493009 = 2131493009;
    @IdRes
    public static final int viewId2131493010 = 2131493010;
    @IdRes
    public static final int viewId2131493011 = 2131493011;
    @IdRes
    public static final int viewId2131493012 = 2131493012;
    @IdRes
    public static final int viewId2131493013 = 2131493013;
    @IdRes
    public static final int viewId2131493014 = 2131493014;
    @IdRes
    public static final int viewId2131493015 = 2131493015;
    @IdRes
    public static final int viewId2131493016 = 2131493016;
    @IdRes
    public static final int viewId2131493017 = 2131493017;
    @IdRes
    public static final int viewId2131493018 = 2131493018;
    @IdRes
    public static final int viewId2131493019 = 2131493019;
    @IdRes
    public static final int viewId2131493020 = 2131493020;
    @IdRes
    public static final int viewId2131492969 = 2131492969;
    @IdRes
    public static final int viewId2131492970 = 2131492970;
    @IdRes
    public static final int viewId2131492971 = 2131492971;
    @IdRes
    public static final int viewId2131492972 = 2131492972;
    @IdRes
    public static final int viewId2131492973 = 2131492973;
    @IdRes
    public static final int viewId2131492974 = 2131492974;
    @IdRes
    public static final int viewId2131492975 = 2131492975;
    @IdRes
    public static final int viewId2131492976 = 2131492976;
    @IdRes
    public static final int viewId2131492977 = 2131492977;
    @IdRes
    public static final int viewId2131492978 = 2131492978;
    @IdRes
    public static final int viewId2131492979 = 2131492979;
    @IdRes
    public static final int viewId2131492980 = 2131492980;
    @IdRes
    public static final int viewId2131492981 = 2131492981;
    @IdRes
    public static final int viewId2131492982 = 2131492982;
    @IdRes
    public static final int viewId2131492983 = 2131492983;
    @IdRes
    public static final int viewId2131492984 = 2131492984;
    @IdRes
    public static final int viewId2131492985 = 2131492985;
    @IdRes
    public static final int viewId2131492986 = 2131492986;
    @IdRes
    public static final int viewId2131492987 = 2131492987;
    @IdRes
    public static final int viewId2131492988 = 2131492988;
    @IdRes
    public static final int viewId2131492989 = 2131492989;
    @IdRes
    public static final int viewId2131492990 = 2131492990;
    @IdRes
    public static final int viewId2131492991 = 2131492991;
    @IdRes
    public static final int viewId2131492992 = 2131492992;
    @IdRes
    public static final int viewId2131492993 = 2131492993;
    @IdRes
    public static final int viewId2131492994 = 2131492994;
    @IdRes
    public static final int viewId2131493047 = 2131493047;
    @IdRes
    public static final int viewId2131493048 = 2131493048;
    @IdRes
    public static final int viewId2131493049 = 2131493049;
    @IdRes
    public static final int viewId2131493050 = 2131493050;
    @IdRes
    public static final int viewId2131493051 = 2131493051;
    @IdRes
    public static final int viewId2131493052 = 2131493052;
    @IdRes
    public static final int viewId2131493053 = 2131493053;
    @IdRes
    public static final int viewId2131493054 = 2131493054;
    @IdRes
    public static final int viewId2131493055 = 2131493055;
    @IdRes
    public static final int viewId2131493056 = 2131493056;
    @IdRes
    public static final int viewId2131493057 = 2131493057;
    @IdRes
    public static final int viewId2131493058 = 2131493058;
    @IdRes
    public static final int viewId2131493059 = 2131493059;
    @IdRes
    public static final int viewId2131493060 = 2131493060;
    @IdRes
    public static final int viewId2131493061 = 2131493061;
    @IdRes
    public static final int viewId2131493062 = 2131493062;
    @IdRes
    public static final int viewId2131493063 = 2131493063;
    @IdRes
    public static final int viewId2131493064 = 2131493064;
    @IdRes
    public static final int viewId2131493065 = 2131493065;
    @IdRes
    public static final int viewId2131493066 = 2131493066;
    @IdRes
    public static final int viewId2131493067 = 2131493067;
    @IdRes
    public static final int viewId2131493068 = 2131493068;
    @IdRes
    public static final int viewId2131493069 = 2131493069;
    @IdRes
    public static final int viewId2131493070 = 2131493070;
    @IdRes
    public static final int viewId2131493071 = 2131493071;
    @IdRes
    public static final int viewId2131493072 = 2131493072;
    @IdRes
    public static final int viewId2131493021 = 2131493021;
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
    // View id resource constants


        /**
         * Starts a run of 16 consecutive ids, 2131493473 through 2131493488 (2131493488 -
         * 2131493473 + 1 = 16). This run ends just before the block that begins at 2131493489
         * further down.
         */
        @IdRes
        public static final int idRes2131493473 = 2131493473;
		@IdRes
        public static final int idRes2131493474 = 2131493474;
		@IdRes
        public static final int idRes2131493475 = 2131493475;
		@IdRes
        public static final int idRes2131493476 = 2131493476;
		@IdRes
        public static final int idRes2131493477 = 2131493477;
		@IdRes
        public static final int idRes2131493478 = 2131493478;
		@IdRes
        public static final int idRes2131493479 = 2131493479;
		@IdRes
        public static final int idRes2131493480 = 2131493480;
		@IdRes
        public static final int idRes2131493481 = 2131493481;
		@IdRes
        public static final int idRes2131493482 = 2131493482;
		@IdRes
        public static final int idRes2131493483 = 2131493483;
		@IdRes
        public static final int idRes2131493484 = 2131493484;
		@IdRes
        public static final int idRes2131493485 = 2131493485;
		@IdRes
        public static final int idRes2131493486 = 2131493486;
		@IdRes
        public static final int idRes2131493487 = 2131493487;
		@IdRes
        public static final int idRes2131493488 = 2131493488;

        /**
         * Starts a run of 26 consecutive ids, 2131493437 through 2131493462. Its values are lower
         * than the previous run's, so the declaration order here does not follow numeric order.
         * Look constants up by value, not by position.
         */
        @IdRes
        public static final int idRes2131493437 = 2131493437;
		@IdRes
        public static final int idRes2131493438 = 2131493438;
		@IdRes
        public static final int idRes2131493439 = 2131493439;
		@IdRes
        public static final int idRes2131493440 = 2131493440;
		@IdRes
        public static final int idRes2131493441 = 2131493441;
		@IdRes
        public static final int idRes2131493442 = 2131493442;
		@IdRes
        public static final int idRes2131493443 = 2131493443;
		@IdRes
        public static final int idRes2131493444 = 2131493444;
		@IdRes
        public static final int idRes2131493445 = 2131493445;
		@IdRes
        public static final int idRes2131493446 = 2131493446;
		@IdRes
        public static final int idRes2131493447 = 2131493447;
		@IdRes
        public static final int idRes2131493448 = 2131493448;
		@IdRes
        public static final int idRes2131493449 = 2131493449;
		@IdRes
        public static final int idRes2131493450 = 2131493450;
		@IdRes
        public static final int idRes2131493451 = 2131493451;
		@IdRes
        public static final int idRes2131493452 = 2131493452;
		@IdRes
        public static final int idRes2131493453 = 2131493453;
		@IdRes
        public static final int idRes2131493454 = 2131493454;
		@IdRes
        public static final int idRes2131493455 = 2131493455;
		@IdRes
        public static final int idRes2131493456 = 2131493456;
		@IdRes
        public static final int idRes2131493457 = 2131493457;
		@IdRes
        public static final int idRes2131493458 = 2131493458;
		@IdRes
        public static final int idRes2131493459 = 2131493459;
		@IdRes
        public static final int idRes2131493460 = 2131493460;
		@IdRes
        public static final int idRes2131493461 = 2131493461;
		@IdRes
        public static final int idRes2131493462 = 2131493462;

        /**
         * A lone id that sits between two groups of runs. The singles 2131492876 through
         * 2131492882 each rise by one and appear in that order further down, each one ahead of a
         * pair of 26-id runs.
         */
        @IdRes
        public static final int idRes2131492876 = 2131492876;

        /**
         * Starts a run of 26 ids, 2131493515 through 2131493540. The run declared right after it
         * covers the 26 values just below, 2131493489 through 2131493514, so each pair together
         * spans 52 consecutive ids.
         */
        @IdRes
        public static final int idRes2131493515 = 2131493515;
		@IdRes
        public static final int idRes2131493516 = 2131493516;
		@IdRes
        public static final int idRes2131493517 = 2131493517;
		@IdRes
        public static final int idRes2131493518 = 2131493518;
		@IdRes
        public static final int idRes2131493519 = 2131493519;
		@IdRes
        public static final int idRes2131493520 = 2131493520;
		@IdRes
        public static final int idRes2131493521 = 2131493521;
		@IdRes
        public static final int idRes2131493522 = 2131493522;
		@IdRes
        public static final int idRes2131493523 = 2131493523;
		@IdRes
        public static final int idRes2131493524 = 2131493524;
		@IdRes
        public static final int idRes2131493525 = 2131493525;
		@IdRes
        public static final int idRes2131493526 = 2131493526;
		@IdRes
        public static final int idRes2131493527 = 2131493527;
		@IdRes
        public static final int idRes2131493528 = 2131493528;
		@IdRes
        public static final int idRes2131493529 = 2131493529;
		@IdRes
        public static final int idRes2131493530 = 2131493530;
		@IdRes
        public static final int idRes2131493531 = 2131493531;
		@IdRes
        public static final int idRes2131493532 = 2131493532;
		@IdRes
        public static final int idRes2131493533 = 2131493533;
		@IdRes
        public static final int idRes2131493534 = 2131493534;
		@IdRes
        public static final int idRes2131493535 = 2131493535;
		@IdRes
        public static final int idRes2131493536 = 2131493536;
		@IdRes
        public static final int idRes2131493537 = 2131493537;
		@IdRes
        public static final int idRes2131493538 = 2131493538;
		@IdRes
        public static final int idRes2131493539 = 2131493539;
		@IdRes
        public static final int idRes2131493540 = 2131493540;

        /**
         * Covers 2131493489 through 2131493514. These are the 26 values just below the previous
         * run, and together the two runs fill 2131493489 through 2131493540 with no gap.
         */
        @IdRes
        public static final int idRes2131493489 = 2131493489;
		@IdRes
        public static final int idRes2131493490 = 2131493490;
		@IdRes
        public static final int idRes2131493491 = 2131493491;
		@IdRes
        public static final int idRes2131493492 = 2131493492;
		@IdRes
        public static final int idRes2131493493 = 2131493493;
		@IdRes
        public static final int idRes2131493494 = 2131493494;
		@IdRes
        public static final int idRes2131493495 = 2131493495;
		@IdRes
        public static final int idRes2131493496 = 2131493496;
		@IdRes
        public static final int idRes2131493497 = 2131493497;
		@IdRes
        public static final int idRes2131493498 = 2131493498;
		@IdRes
        public static final int idRes2131493499 = 2131493499;
		@IdRes
        public static final int idRes2131493500 = 2131493500;
		@IdRes
        public static final int idRes2131493501 = 2131493501;
		@IdRes
        public static final int idRes2131493502 = 2131493502;
		@IdRes
        public static final int idRes2131493503 = 2131493503;
		@IdRes
        public static final int idRes2131493504 = 2131493504;
		@IdRes
        public static final int idRes2131493505 = 2131493505;
		@IdRes
        public static final int idRes2131493506 = 2131493506;
		@IdRes
        public static final int idRes2131493507 = 2131493507;
		@IdRes
        public static final int idRes2131493508 = 2131493508;
		@IdRes
        public static final int idRes2131493509 = 2131493509;
		@IdRes
        public static final int idRes2131493510 = 2131493510;
		@IdRes
        public static final int idRes2131493511 = 2131493511;
		@IdRes
        public static final int idRes2131493512 = 2131493512;
		@IdRes
        public static final int idRes2131493513 = 2131493513;
		@IdRes
        public static final int idRes2131493514 = 2131493514;

        /**
         * The next single id, one above 2131492876. It comes before the pair of runs covering
         * 2131493541 through 2131493592.
         */
        @IdRes
        public static final int idRes2131492877 = 2131492877;

        /**
         * Upper half of a pair, 2131493567 through 2131493592 (26 ids). It is declared before the
         * lower half at 2131493541, following the same pattern as the pair above.
         */
        @IdRes
        public static final int idRes2131493567 = 2131493567;
		@IdRes
        public static final int idRes2131493568 = 2131493568;
		@IdRes
        public static final int idRes2131493569 = 2131493569;
		@IdRes
        public static final int idRes2131493570 = 2131493570;
		@IdRes
        public static final int idRes2131493571 = 2131493571;
		@IdRes
        public static final int idRes2131493572 = 2131493572;
		@IdRes
        public static final int idRes2131493573 = 2131493573;
		@IdRes
        public static final int idRes2131493574 = 2131493574;
		@IdRes
        public static final int idRes2131493575 = 2131493575;
		@IdRes
        public static final int idRes2131493576 = 2131493576;
		@IdRes
        public static final int idRes2131493577 = 2131493577;
		@IdRes
        public static final int idRes2131493578 = 2131493578;
		@IdRes
        public static final int idRes2131493579 = 2131493579;
		@IdRes
        public static final int idRes2131493580 = 2131493580;
		@IdRes
        public static final int idRes2131493581 = 2131493581;
		@IdRes
        public static final int idRes2131493582 = 2131493582;
		@IdRes
        public static final int idRes2131493583 = 2131493583;
		@IdRes
        public static final int idRes2131493584 = 2131493584;
		@IdRes
        public static final int idRes2131493585 = 2131493585;
		@IdRes
        public static final int idRes2131493586 = 2131493586;
		@IdRes
        public static final int idRes2131493587 = 2131493587;
		@IdRes
        public static final int idRes2131493588 = 2131493588;
		@IdRes
        public static final int idRes2131493589 = 2131493589;
		@IdRes
        public static final int idRes2131493590 = 2131493590;
		@IdRes
        public static final int idRes2131493591 = 2131493591;
		@IdRes
        public static final int idRes2131493592 = 2131493592;

        /**
         * Lower half, 2131493541 through 2131493566. This run begins one past the end of the
         * 2131493489 run pair, so the pairs advance by 52 each time: 2131493489 + 52 = 2131493541.
         */
        @IdRes
        public static final int idRes2131493541 = 2131493541;
		@IdRes
        public static final int idRes2131493542 = 2131493542;
		@IdRes
        public static final int idRes2131493543 = 2131493543;
		@IdRes
        public static final int idRes2131493544 = 2131493544;
		@IdRes
        public static final int idRes2131493545 = 2131493545;
		@IdRes
        public static final int idRes2131493546 = 2131493546;
		@IdRes
        public static final int idRes2131493547 = 2131493547;
		@IdRes
        public static final int idRes2131493548 = 2131493548;
		@IdRes
        public static final int idRes2131493549 = 2131493549;
		@IdRes
        public static final int idRes2131493550 = 2131493550;
		@IdRes
        public static final int idRes2131493551 = 2131493551;
		@IdRes
        public static final int idRes2131493552 = 2131493552;
		@IdRes
        public static final int idRes2131493553 = 2131493553;
		@IdRes
        public static final int idRes2131493554 = 2131493554;
		@IdRes
        public static final int idRes2131493555 = 2131493555;
		@IdRes
        public static final int idRes2131493556 = 2131493556;
		@IdRes
        public static final int idRes2131493557 = 2131493557;
		@IdRes
        public static final int idRes2131493558 = 2131493558;
		@IdRes
        public static final int idRes2131493559 = 2131493559;
		@IdRes
        public static final int idRes2131493560 = 2131493560;
		@IdRes
        public static final int idRes2131493561 = 2131493561;
		@IdRes
        public static final int idRes2131493562 = 2131493562;
		@IdRes
        public static final int idRes2131493563 = 2131493563;
		@IdRes
        public static final int idRes2131493564 = 2131493564;
		@IdRes
        public static final int idRes2131493565 = 2131493565;
		@IdRes
        public static final int idRes2131493566 = 2131493566;

        /**
         * The next single id, 2131492878. It comes before the pair covering 2131493593 through
         * 2131493644.
         */
        @IdRes
        public static final int idRes2131492878 = 2131492878;

        /**
         * Upper half, 2131493619 through 2131493644 (26 ids). Here 2131493644 = 2131493593 + 52 -
         * 1, which closes this pair.
         */
        @IdRes
        public static final int idRes2131493619 = 2131493619;
		@IdRes
        public static final int idRes2131493620 = 2131493620;
		@IdRes
        public static final int idRes2131493621 = 2131493621;
		@IdRes
        public static final int idRes2131493622 = 2131493622;
		@IdRes
        public static final int idRes2131493623 = 2131493623;
		@IdRes
        public static final int idRes2131493624 = 2131493624;
		@IdRes
        public static final int idRes2131493625 = 2131493625;
		@IdRes
        public static final int idRes2131493626 = 2131493626;
		@IdRes
        public static final int idRes2131493627 = 2131493627;
		@IdRes
        public static final int idRes2131493628 = 2131493628;
		@IdRes
        public static final int idRes2131493629 = 2131493629;
		@IdRes
        public static final int idRes2131493630 = 2131493630;
		@IdRes
        public static final int idRes2131493631 = 2131493631;
		@IdRes
        public static final int idRes2131493632 = 2131493632;
		@IdRes
        public static final int idRes2131493633 = 2131493633;
		@IdRes
        public static final int idRes2131493634 = 2131493634;
		@IdRes
        public static final int idRes2131493635 = 2131493635;
		@IdRes
        public static final int idRes2131493636 = 2131493636;
		@IdRes
        public static final int idRes2131493637 = 2131493637;
		@IdRes
        public static final int idRes2131493638 = 2131493638;
		@IdRes
        public static final int idRes2131493639 = 2131493639;
		@IdRes
        public static final int idRes2131493640 = 2131493640;
		@IdRes
        public static final int idRes2131493641 = 2131493641;
		@IdRes
        public static final int idRes2131493642 = 2131493642;
		@IdRes
        public static final int idRes2131493643 = 2131493643;
		@IdRes
        public static final int idRes2131493644 = 2131493644;

        /**
         * Lower half, 2131493593 through 2131493618. This is 52 above the previous lower half,
         * since 2131493541 + 52 = 2131493593.
         */
        @IdRes
        public static final int idRes2131493593 = 2131493593;
		@IdRes
        public static final int idRes2131493594 = 2131493594;
		@IdRes
        public static final int idRes2131493595 = 2131493595;
		@IdRes
        public static final int idRes2131493596 = 2131493596;
		@IdRes
        public static final int idRes2131493597 = 2131493597;
		@IdRes
        public static final int idRes2131493598 = 2131493598;
		@IdRes
        public static final int idRes2131493599 = 2131493599;
		@IdRes
        public static final int idRes2131493600 = 2131493600;
		@IdRes
        public static final int idRes2131493601 = 2131493601;
		@IdRes
        public static final int idRes2131493602 = 2131493602;
		@IdRes
        public static final int idRes2131493603 = 2131493603;
		@IdRes
        public static final int idRes2131493604 = 2131493604;
		@IdRes
        public static final int idRes2131493605 = 2131493605;
		@IdRes
        public static final int idRes2131493606 = 2131493606;
		@IdRes
        public static final int idRes2131493607 = 2131493607;
		@IdRes
        public static final int idRes2131493608 = 2131493608;
		@IdRes
        public static final int idRes2131493609 = 2131493609;
		@IdRes
        public static final int idRes2131493610 = 2131493610;
		@IdRes
        public static final int idRes2131493611 = 2131493611;
		@IdRes
        public static final int idRes2131493612 = 2131493612;
		@IdRes
        public static final int idRes2131493613 = 2131493613;
		@IdRes
        public static final int idRes2131493614 = 2131493614;
		@IdRes
        public static final int idRes2131493615 = 2131493615;
		@IdRes
        public static final int idRes2131493616 = 2131493616;
		@IdRes
        public static final int idRes2131493617 = 2131493617;
		@IdRes
        public static final int idRes2131493618 = 2131493618;

        /**
         * The next single id, 2131492879. It comes before the pair covering 2131493645 through
         * 2131493696.
         */
        @IdRes
        public static final int idRes2131492879 = 2131492879;

        /**
         * Upper half, 2131493671 through 2131493696. That is 26 ids, the same width as every other
         * upper half.
         */
        @IdRes
        public static final int idRes2131493671 = 2131493671;
		@IdRes
        public static final int idRes2131493672 = 2131493672;
		@IdRes
        public static final int idRes2131493673 = 2131493673;
		@IdRes
        public static final int idRes2131493674 = 2131493674;
		@IdRes
        public static final int idRes2131493675 = 2131493675;
		@IdRes
        public static final int idRes2131493676 = 2131493676;
		@IdRes
        public static final int idRes2131493677 = 2131493677;
		@IdRes
        public static final int idRes2131493678 = 2131493678;
		@IdRes
        public static final int idRes2131493679 = 2131493679;
		@IdRes
        public static final int idRes2131493680 = 2131493680;
		@IdRes
        public static final int idRes2131493681 = 2131493681;
		@IdRes
        public static final int idRes2131493682 = 2131493682;
		@IdRes
        public static final int idRes2131493683 = 2131493683;
		@IdRes
        public static final int idRes2131493684 = 2131493684;
		@IdRes
        public static final int idRes2131493685 = 2131493685;
		@IdRes
        public static final int idRes2131493686 = 2131493686;
		@IdRes
        public static final int idRes2131493687 = 2131493687;
		@IdRes
        public static final int idRes2131493688 = 2131493688;
		@IdRes
        public static final int idRes2131493689 = 2131493689;
		@IdRes
        public static final int idRes2131493690 = 2131493690;
		@IdRes
        public static final int idRes2131493691 = 2131493691;
		@IdRes
        public static final int idRes2131493692 = 2131493692;
		@IdRes
        public static final int idRes2131493693 = 2131493693;
		@IdRes
        public static final int idRes2131493694 = 2131493694;
		@IdRes
        public static final int idRes2131493695 = 2131493695;
		@IdRes
        public static final int idRes2131493696 = 2131493696;

        /**
         * Lower half, 2131493645 through 2131493670. Here 2131493593 + 52 = 2131493645, which
         * keeps the 52-id stride.
         */
        @IdRes
        public static final int idRes2131493645 = 2131493645;
		@IdRes
        public static final int idRes2131493646 = 2131493646;
		@IdRes
        public static final int idRes2131493647 = 2131493647;
		@IdRes
        public static final int idRes2131493648 = 2131493648;
		@IdRes
        public static final int idRes2131493649 = 2131493649;
		@IdRes
        public static final int idRes2131493650 = 2131493650;
		@IdRes
        public static final int idRes2131493651 = 2131493651;
		@IdRes
        public static final int idRes2131493652 = 2131493652;
		@IdRes
        public static final int idRes2131493653 = 2131493653;
		@IdRes
        public static final int idRes2131493654 = 2131493654;
		@IdRes
        public static final int idRes2131493655 = 2131493655;
		@IdRes
        public static final int idRes2131493656 = 2131493656;
		@IdRes
        public static final int idRes2131493657 = 2131493657;
		@IdRes
        public static final int idRes2131493658 = 2131493658;
		@IdRes
        public static final int idRes2131493659 = 2131493659;
		@IdRes
        public static final int idRes2131493660 = 2131493660;
		@IdRes
        public static final int idRes2131493661 = 2131493661;
		@IdRes
        public static final int idRes2131493662 = 2131493662;
		@IdRes
        public static final int idRes2131493663 = 2131493663;
		@IdRes
        public static final int idRes2131493664 = 2131493664;
		@IdRes
        public static final int idRes2131493665 = 2131493665;
		@IdRes
        public static final int idRes2131493666 = 2131493666;
		@IdRes
        public static final int idRes2131493667 = 2131493667;
		@IdRes
        public static final int idRes2131493668 = 2131493668;
		@IdRes
        public static final int idRes2131493669 = 2131493669;
		@IdRes
        public static final int idRes2131493670 = 2131493670;

        /**
         * The next single id, 2131492880. It comes before the pair covering 2131493697 through
         * 2131493748.
         */
        @IdRes
        public static final int idRes2131492880 = 2131492880;

        /**
         * Upper half, 2131493723 through 2131493748. The order is again upper first, then lower.
         */
        @IdRes
        public static final int idRes2131493723 = 2131493723;
		@IdRes
        public static final int idRes2131493724 = 2131493724;
		@IdRes
        public static final int idRes2131493725 = 2131493725;
		@IdRes
        public static final int idRes2131493726 = 2131493726;
		@IdRes
        public static final int idRes2131493727 = 2131493727;
		@IdRes
        public static final int idRes2131493728 = 2131493728;
		@IdRes
        public static final int idRes2131493729 = 2131493729;
		@IdRes
        public static final int idRes2131493730 = 2131493730;
		@IdRes
        public static final int idRes2131493731 = 2131493731;
		@IdRes
        public static final int idRes2131493732 = 2131493732;
		@IdRes
        public static final int idRes2131493733 = 2131493733;
		@IdRes
        public static final int idRes2131493734 = 2131493734;
		@IdRes
        public static final int idRes2131493735 = 2131493735;
		@IdRes
        public static final int idRes2131493736 = 2131493736;
		@IdRes
        public static final int idRes2131493737 = 2131493737;
		@IdRes
        public static final int idRes2131493738 = 2131493738;
		@IdRes
        public static final int idRes2131493739 = 2131493739;
		@IdRes
        public static final int idRes2131493740 = 2131493740;
		@IdRes
        public static final int idRes2131493741 = 2131493741;
		@IdRes
        public static final int idRes2131493742 = 2131493742;
		@IdRes
        public static final int idRes2131493743 = 2131493743;
		@IdRes
        public static final int idRes2131493744 = 2131493744;
		@IdRes
        public static final int idRes2131493745 = 2131493745;
		@IdRes
        public static final int idRes2131493746 = 2131493746;
		@IdRes
        public static final int idRes2131493747 = 2131493747;
		@IdRes
        public static final int idRes2131493748 = 2131493748;

        /**
         * Lower half, 2131493697 through 2131493722. This is 52 above 2131493645.
         */
        @IdRes
        public static final int idRes2131493697 = 2131493697;
		@IdRes
        public static final int idRes2131493698 = 2131493698;
		@IdRes
        public static final int idRes2131493699 = 2131493699;
		@IdRes
        public static final int idRes2131493700 = 2131493700;
		@IdRes
        public static final int idRes2131493701 = 2131493701;
		@IdRes
        public static final int idRes2131493702 = 2131493702;
		@IdRes
        public static final int idRes2131493703 = 2131493703;
		@IdRes
        public static final int idRes2131493704 = 2131493704;
		@IdRes
        public static final int idRes2131493705 = 2131493705;
		@IdRes
        public static final int idRes2131493706 = 2131493706;
		@IdRes
        public static final int idRes2131493707 = 2131493707;
		@IdRes
        public static final int idRes2131493708 = 2131493708;
		@IdRes
        public static final int idRes2131493709 = 2131493709;
		@IdRes
        public static final int idRes2131493710 = 2131493710;
		@IdRes
        public static final int idRes2131493711 = 2131493711;
		@IdRes
        public static final int idRes2131493712 = 2131493712;
		@IdRes
        public static final int idRes2131493713 = 2131493713;
		@IdRes
        public static final int idRes2131493714 = 2131493714;
		@IdRes
        public static final int idRes2131493715 = 2131493715;
		@IdRes
        public static final int idRes2131493716 = 2131493716;
		@IdRes
        public static final int idRes2131493717 = 2131493717;
		@IdRes
        public static final int idRes2131493718 = 2131493718;
		@IdRes
        public static final int idRes2131493719 = 2131493719;
		@IdRes
        public static final int idRes2131493720 = 2131493720;
		@IdRes
        public static final int idRes2131493721 = 2131493721;
		@IdRes
        public static final int idRes2131493722 = 2131493722;

        /**
         * The next single id, 2131492881. It comes before the pair covering 2131493749 through
         * 2131493800.
         */
        @IdRes
        public static final int idRes2131492881 = 2131492881;

        /**
         * Upper half, 2131493775 through 2131493800, 26 ids.
         */
        @IdRes
        public static final int idRes2131493775 = 2131493775;
		@IdRes
        public static final int idRes2131493776 = 2131493776;
		@IdRes
        public static final int idRes2131493777 = 2131493777;
		@IdRes
        public static final int idRes2131493778 = 2131493778;
		@IdRes
        public static final int idRes2131493779 = 2131493779;
		@IdRes
        public static final int idRes2131493780 = 2131493780;
		@IdRes
        public static final int idRes2131493781 = 2131493781;
		@IdRes
        public static final int idRes2131493782 = 2131493782;
		@IdRes
        public static final int idRes2131493783 = 2131493783;
		@IdRes
        public static final int idRes2131493784 = 2131493784;
		@IdRes
        public static final int idRes2131493785 = 2131493785;
		@IdRes
        public static final int idRes2131493786 = 2131493786;
		@IdRes
        public static final int idRes2131493787 = 2131493787;
		@IdRes
        public static final int idRes2131493788 = 2131493788;
		@IdRes
        public static final int idRes2131493789 = 2131493789;
		@IdRes
        public static final int idRes2131493790 = 2131493790;
		@IdRes
        public static final int idRes2131493791 = 2131493791;
		@IdRes
        public static final int idRes2131493792 = 2131493792;
		@IdRes
        public static final int idRes2131493793 = 2131493793;
		@IdRes
        public static final int idRes2131493794 = 2131493794;
		@IdRes
        public static final int idRes2131493795 = 2131493795;
		@IdRes
        public static final int idRes2131493796 = 2131493796;
		@IdRes
        public static final int idRes2131493797 = 2131493797;
		@IdRes
        public static final int idRes2131493798 = 2131493798;
		@IdRes
        public static final int idRes2131493799 = 2131493799;
		@IdRes
        public static final int idRes2131493800 = 2131493800;

        /**
         * Lower half, 2131493749 through 2131493774. This is 52 above 2131493697.
         */
        @IdRes
        public static final int idRes2131493749 = 2131493749;
		@IdRes
        public static final int idRes2131493750 = 2131493750;
		@IdRes
        public static final int idRes2131493751 = 2131493751;
		@IdRes
        public static final int idRes2131493752 = 2131493752;
		@IdRes
        public static final int idRes2131493753 = 2131493753;
		@IdRes
        public static final int idRes2131493754 = 2131493754;
		@IdRes
        public static final int idRes2131493755 = 2131493755;
		@IdRes
        public static final int idRes2131493756 = 2131493756;
		@IdRes
        public static final int idRes2131493757 = 2131493757;
		@IdRes
        public static final int idRes2131493758 = 2131493758;
		@IdRes
        public static final int idRes2131493759 = 2131493759;
		@IdRes
        public static final int idRes2131493760 = 2131493760;
		@IdRes
        public static final int idRes2131493761 = 2131493761;
		@IdRes
        public static final int idRes2131493762 = 2131493762;
		@IdRes
        public static final int idRes2131493763 = 2131493763;
		@IdRes
        public static final int idRes2131493764 = 2131493764;
		@IdRes
        public static final int idRes2131493765 = 2131493765;
		@IdRes
        public static final int idRes2131493766 = 2131493766;
		@IdRes
        public static final int idRes2131493767 = 2131493767;
		@IdRes
        public static final int idRes2131493768 = 2131493768;
		@IdRes
        public static final int idRes2131493769 = 2131493769;
		@IdRes
        public static final int idRes2131493770 = 2131493770;
		@IdRes
        public static final int idRes2131493771 = 2131493771;
		@IdRes
        public static final int idRes2131493772 = 2131493772;
		@IdRes
        public static final int idRes2131493773 = 2131493773;
		@IdRes
        public static final int idRes2131493774 = 2131493774;

        /**
         * The last single id, 2131492882. It comes before the final pair starting at 2131493801.
         */
        @IdRes
        public static final int idRes2131492882 = 2131492882;

        /**
         * Upper half, 2131493827 through 2131493852. That is 26 ids, like the earlier upper
         * halves.
         */
        @IdRes
        public static final int idRes2131493827 = 2131493827;
		@IdRes
        public static final int idRes2131493828 = 2131493828;
		@IdRes
        public static final int idRes2131493829 = 2131493829;
		@IdRes
        public static final int idRes2131493830 = 2131493830;
		@IdRes
        public static final int idRes2131493831 = 2131493831;
		@IdRes
        public static final int idRes2131493832 = 2131493832;
		@IdRes
        public static final int idRes2131493833 = 2131493833;
		@IdRes
        public static final int idRes2131493834 = 2131493834;
		@IdRes
        public static final int idRes2131493835 = 2131493835;
		@IdRes
        public static final int idRes2131493836 = 2131493836;
		@IdRes
        public static final int idRes2131493837 = 2131493837;
		@IdRes
        public static final int idRes2131493838 = 2131493838;
		@IdRes
        public static final int idRes2131493839 = 2131493839;
		@IdRes
        public static final int idRes2131493840 = 2131493840;
		@IdRes
        public static final int idRes2131493841 = 2131493841;
		@IdRes
        public static final int idRes2131493842 = 2131493842;
		@IdRes
        public static final int idRes2131493843 = 2131493843;
		@IdRes
        public static final int idRes2131493844 = 2131493844;
		@IdRes
        public static final int idRes2131493845 = 2131493845;
		@IdRes
        public static final int idRes2131493846 = 2131493846;
		@IdRes
        public static final int idRes2131493847 = 2131493847;
		@IdRes
        public static final int idRes2131493848 = 2131493848;
		@IdRes
        public static final int idRes2131493849 = 2131493849;
		@IdRes
        public static final int idRes2131493850 = 2131493850;
		@IdRes
        public static final int idRes2131493851 = 2131493851;
		@IdRes
        public static final int idRes2131493852 = 2131493852;

        /**
         * The last run holds only 19 ids, 2131493801 through 2131493819 (2131493819 - 2131493801 +
         * 1 = 19). Unlike the other lower halves it does not reach 2131493826, so code that loops
         * over a full 26-id block from 2131493801 would step onto values not declared here.
         */
        @IdRes
        public static final int idRes2131493801 = 2131493801;
		@IdRes
        public static final int idRes2131493802 = 2131493802;
		@IdRes
        public static final int idRes2131493803 = 2131493803;
		@IdRes
        public static final int idRes2131493804 = 2131493804;
		@IdRes
        public static final int idRes2131493805 = 2131493805;
		@IdRes
        public static final int idRes2131493806 = 2131493806;
		@IdRes
        public static final int idRes2131493807 = 2131493807;
		@IdRes
        public static final int idRes2131493808 = 2131493808;
		@IdRes
        public static final int idRes2131493809 = 2131493809;
		@IdRes
        public static final int idRes2131493810 = 2131493810;
		@IdRes
        public static final int idRes2131493811 = 2131493811;
		@IdRes
        public static final int idRes2131493812 = 2131493812;
		@IdRes
        public static final int idRes2131493813 = 2131493813;
		@IdRes
        public static final int idRes2131493814 = 2131493814;
		@IdRes
        public static final int idRes2131493815 = 2131493815;
		@IdRes
        public static final int idRes2131493816 = 2131493816;
		@IdRes
        public static final int idRes2131493817 = 2131493817;
		@IdRes
        public static final int idRes2131493818 = 2131493818;
		@IdRes
        public static final int idRes2131493819 = 2131493819;
		//@formatter:off
		
		/**
		 * The low 16 bits go on from 0x03bb to 0x03bc here. Entry indices do not need to be
		 * contiguous, so other IDs may occupy the values in between runs.
		 */
		@IdRes public static final int idRes2131493820 = 0x7f0c03bc;
		@IdRes public static final int idRes2131493821 = 0x7f0c03bd;
		@IdRes public static final int idRes2131493822 = 0x7f0c03be;
		@IdRes public static final int idRes2131493823 = 0x7f0c03bf;
		@IdRes public static final int idRes2131493824 = 0x7f0c03c0;
		@IdRes public static final int idRes2131493825 = 0x7f0c03c1;
		@IdRes public static final int idRes2131493826 = 0x7f0c03c2;
		/**
		 * Fields are not kept in numeric order. Here 0x0013 follows 0x03c2, so a new constant
		 * cannot be placed by assuming the values are sorted.
		 */
		@IdRes public static final int idRes2131492883 = 0x7f0c0013;
		@IdRes public static final int idRes2131493879 = 0x7f0c03f7;
		@IdRes public static final int idRes2131493880 = 0x7f0c03f8;
		@IdRes public static final int idRes2131493881 = 0x7f0c03f9;
		@IdRes public static final int idRes2131493882 = 0x7f0c03fa;
		@IdRes public static final int idRes2131493883 = 0x7f0c03fb;
		@IdRes public static final int idRes2131493884 = 0x7f0c03fc;
		@IdRes public static final int idRes2131493885 = 0x7f0c03fd;
		@IdRes public static final int idRes2131493886 = 0x7f0c03fe;
		@IdRes public static final int idRes2131493887 = 0x7f0c03ff;
		@IdRes public static final int idRes2131493888 = 0x7f0c0400;
		@IdRes public static final int idRes2131493889 = 0x7f0c0401;
		@IdRes public static final int idRes2131493890 = 0x7f0c0402;
		@IdRes public static final int idRes2131493891 = 0x7f0c0403;
		@IdRes public static final int idRes2131493892 = 0x7f0c0404;
		@IdRes public static final int idRes2131493893 = 0x7f0c0405;
		@IdRes public static final int idRes2131493894 = 0x7f0c0406;
		@IdRes public static final int idRes2131493895 = 0x7f0c0407;
		@IdRes public static final int idRes2131493896 = 0x7f0c0408;
		@IdRes public static final int idRes2131493897 = 0x7f0c0409;
		@IdRes public static final int idRes2131493898 = 0x7f0c040a;
		@IdRes public static final int idRes2131493899 = 0x7f0c040b;
		@IdRes public static final int idRes2131493900 = 0x7f0c040c;
		@IdRes public static final int idRes2131493901 = 0x7f0c040d;
		@IdRes public static final int idRes2131493902 = 0x7f0c040e;
		@IdRes public static final int idRes2131493903 = 0x7f0c040f;
		@IdRes public static final int idRes2131493904 = 0x7f0c0410;
		/**
		 * The values return to 0x03dd here after running up to 0x0410 above. Runs of about 26
		 * entries alternate between higher and lower ranges, so a duplicate value is easy to miss
		 * when scanning by position.
		 */
		@IdRes public static final int idRes2131493853 = 0x7f0c03dd;
		@IdRes public static final int idRes2131493854 = 0x7f0c03de;
		@IdRes public static final int idRes2131493855 = 0x7f0c03df;
		@IdRes public static final int idRes2131493856 = 0x7f0c03e0;
		@IdRes public static final int idRes2131493857 = 0x7f0c03e1;
		@IdRes public static final int idRes2131493858 = 0x7f0c03e2;
		@IdRes public static final int idRes2131493859 = 0x7f0c03e3;
		@IdRes public static final int idRes2131493860 = 0x7f0c03e4;
		@IdRes public static final int idRes2131493861 = 0x7f0c03e5;
		@IdRes public static final int idRes2131493862 = 0x7f0c03e6;
		@IdRes public static final int idRes2131493863 = 0x7f0c03e7;
		@IdRes public static final int idRes2131493864 = 0x7f0c03e8;
		@IdRes public static final int idRes2131493865 = 0x7f0c03e9;
		@IdRes public static final int idRes2131493866 = 0x7f0c03ea;
		@IdRes public static final int idRes2131493867 = 0x7f0c03eb;
		@IdRes public static final int idRes2131493868 = 0x7f0c03ec;
		@IdRes public static final int idRes2131493869 = 0x7f0c03ed;
		@IdRes public static final int idRes2131493870 = 0x7f0c03ee;
		@IdRes public static final int idRes2131493871 = 0x7f0c03ef;
		@IdRes public static final int idRes2131493872 = 0x7f0c03f0;
		@IdRes public static final int idRes2131493873 = 0x7f0c03f1;
		@IdRes public static final int idRes2131493874 = 0x7f0c03f2;
		@IdRes public static final int idRes2131493875 = 0x7f0c03f3;
		@IdRes public static final int idRes2131493876 = 0x7f0c03f4;
		@IdRes public static final int idRes2131493877 = 0x7f0c03f5;
		@IdRes public static final int idRes2131493878 = 0x7f0c03f6;
		/**
		 * Single low-range values such as 0x0014, 0x0015, 0x0016 and so on up to 0x001a each start
		 * a new group of higher entries. Keep this interleaving in mind when adding or removing
		 * fields so that two fields never end up with the same value.
		 */
		@IdRes public static final int idRes2131492884 = 0x7f0c0014;
		@IdRes public static final int idRes2131493931 = 0x7f0c042b;
		@IdRes public static final int idRes2131493932 = 0x7f0c042c;
		@IdRes public static final int idRes2131493933 = 0x7f0c042d;
		@IdRes public static final int idRes2131493934 = 0x7f0c042e;
		@IdRes public static final int idRes2131493935 = 0x7f0c042f;
		@IdRes public static final int idRes2131493936 = 0x7f0c0430;
		@IdRes public static final int idRes2131493937 = 0x7f0c0431;
		@IdRes public static final int idRes2131493938 = 0x7f0c0432;
		@IdRes public static final int idRes2131493939 = 0x7f0c0433;
		@IdRes public static final int idRes2131493940 = 0x7f0c0434;
		@IdRes public static final int idRes2131493941 = 0x7f0c0435;
		@IdRes public static final int idRes2131493942 = 0x7f0c0436;
		@IdRes public static final int idRes2131493943 = 0x7f0c0437;
		@IdRes public static final int idRes2131493944 = 0x7f0c0438;
		@IdRes public static final int idRes2131493945 = 0x7f0c0439;
		@IdRes public static final int idRes2131493946 = 0x7f0c043a;
		@IdRes public static final int idRes2131493947 = 0x7f0c043b;
		@IdRes public static final int idRes2131493948 = 0x7f0c043c;
		@IdRes public static final int idRes2131493949 = 0x7f0c043d;
		@IdRes public static final int idRes2131493950 = 0x7f0c043e;
		@IdRes public static final int idRes2131493951 = 0x7f0c043f;
		@IdRes public static final int idRes2131493952 = 0x7f0c0440;
		@IdRes public static final int idRes2131493953 = 0x7f0c0441;
		@IdRes public static final int idRes2131493954 = 0x7f0c0442;
		@IdRes public static final int idRes2131493955 = 0x7f0c0443;
		@IdRes public static final int idRes2131493956 = 0x7f0c0444;
		@IdRes public static final int idRes2131493905 = 0x7f0c0411;
		@IdRes public static final int idRes2131493906 = 0x7f0c0412;
		@IdRes public static final int idRes2131493907 = 0x7f0c0413;
		@IdRes public static final int idRes2131493908 = 0x7f0c0414;
		@IdRes public static final int idRes2131493909 = 0x7f0c0415;
		@IdRes public static final int idRes2131493910 = 0x7f0c0416;
		@IdRes public static final int idRes2131493911 = 0x7f0c0417;
		@IdRes public static final int idRes2131493912 = 0x7f0c0418;
		@IdRes public static final int idRes2131493913 = 0x7f0c0419;
		@IdRes public static final int idRes2131493914 = 0x7f0c041a;
		@IdRes public static final int idRes2131493915 = 0x7f0c041b;
		@IdRes public static final int idRes2131493916 = 0x7f0c041c;
		@IdRes public static final int idRes2131493917 = 0x7f0c041d;
		@IdRes public static final int idRes2131493918 = 0x7f0c041e;
		@IdRes public static final int idRes2131493919 = 0x7f0c041f;
		@IdRes public static final int idRes2131493920 = 0x7f0c0420;
		@IdRes public static final int idRes2131493921 = 0x7f0c0421;
		@IdRes public static final int idRes2131493922 = 0x7f0c0422;
		@IdRes public static final int idRes2131493923 = 0x7f0c0423;
		@IdRes public static final int idRes2131493924 = 0x7f0c0424;
		@IdRes public static final int idRes2131493925 = 0x7f0c0425;
		@IdRes public static final int idRes2131493926 = 0x7f0c0426;
		@IdRes public static final int idRes2131493927 = 0x7f0c0427;
		@IdRes public static final int idRes2131493928 = 0x7f0c0428;
		@IdRes public static final int idRes2131493929 = 0x7f0c0429;
		@IdRes public static final int idRes2131493930 = 0x7f0c042a;
		@IdRes public static final int idRes2131492885 = 0x7f0c0015;
		@IdRes public static final int idRes2131493983 = 0x7f0c045f;
		@IdRes public static final int idRes2131493984 = 0x7f0c0460;
		@IdRes public static final int idRes2131493985 = 0x7f0c0461;
		@IdRes public static final int idRes2131493986 = 0x7f0c0462;
		@IdRes public static final int idRes2131493987 = 0x7f0c0463;
		@IdRes public static final int idRes2131493988 = 0x7f0c0464;
		@IdRes public static final int idRes2131493989 = 0x7f0c0465;
		@IdRes public static final int idRes2131493990 = 0x7f0c0466;
		@IdRes public static final int idRes2131493991 = 0x7f0c0467;
		@IdRes public static final int idRes2131493992 = 0x7f0c0468;
		@IdRes public static final int idRes2131493993 = 0x7f0c0469;
		@IdRes public static final int idRes2131493994 = 0x7f0c046a;
		@IdRes public static final int idRes2131493995 = 0x7f0c046b;
		@IdRes public static final int idRes2131493996 = 0x7f0c046c;
		@IdRes public static final int idRes2131493997 = 0x7f0c046d;
		@IdRes public static final int idRes2131493998 = 0x7f0c046e;
		@IdRes public static final int idRes2131493999 = 0x7f0c046f;
		@IdRes public static final int idRes2131494000 = 0x7f0c0470;
		@IdRes public static final int idRes2131494001 = 0x7f0c0471;
		@IdRes public static final int idRes2131494002 = 0x7f0c0472;
		@IdRes public static final int idRes2131494003 = 0x7f0c0473;
		@IdRes public static final int idRes2131494004 = 0x7f0c0474;
		@IdRes public static final int idRes2131494005 = 0x7f0c0475;
		@IdRes public static final int idRes2131494006 = 0x7f0c0476;
		@IdRes public static final int idRes2131494007 = 0x7f0c0477;
		@IdRes public static final int idRes2131494008 = 0x7f0c0478;
		@IdRes public static final int idRes2131493957 = 0x7f0c0445;
		@IdRes public static final int idRes2131493958 = 0x7f0c0446;
		@IdRes public static final int idRes2131493959 = 0x7f0c0447;
		@IdRes public static final int idRes2131493960 = 0x7f0c0448;
		@IdRes public static final int idRes2131493961 = 0x7f0c0449;
		@IdRes public static final int idRes2131493962 = 0x7f0c044a;
		@IdRes public static final int idRes2131493963 = 0x7f0c044b;
		@IdRes public static final int idRes2131493964 = 0x7f0c044c;
		@IdRes public static final int idRes2131493965 = 0x7f0c044d;
		@IdRes public static final int idRes2131493966 = 0x7f0c044e;
		@IdRes public static final int idRes2131493967 = 0x7f0c044f;
		@IdRes public static final int idRes2131493968 = 0x7f0c0450;
		@IdRes public static final int idRes2131493969 = 0x7f0c0451;
		@IdRes public static final int idRes2131493970 = 0x7f0c0452;
		@IdRes public static final int idRes2131493971 = 0x7f0c0453;
		@IdRes public static final int idRes2131493972 = 0x7f0c0454;
		@IdRes public static final int idRes2131493973 = 0x7f0c0455;
		@IdRes public static final int idRes2131493974 = 0x7f0c0456;
		@IdRes public static final int idRes2131493975 = 0x7f0c0457;
		@IdRes public static final int idRes2131493976 = 0x7f0c0458;
		@IdRes public static final int idRes2131493977 = 0x7f0c0459;
		@IdRes public static final int idRes2131493978 = 0x7f0c045a;
		@IdRes public static final int idRes2131493979 = 0x7f0c045b;
		@IdRes public static final int idRes2131493980 = 0x7f0c045c;
		@IdRes public static final int idRes2131493981 = 0x7f0c045d;
		@IdRes public static final int idRes2131493982 = 0x7f0c045e;
		@IdRes public static final int idRes2131492886 = 0x7f0c0016;
		@IdRes public static final int idRes2131494035 = 0x7f0c0493;
		@IdRes public static final int idRes2131494036 = 0x7f0c0494;
		@IdRes public static final int idRes2131494037 = 0x7f0c0495;
		@IdRes public static final int idRes2131494038 = 0x7f0c0496;
		@IdRes public static final int idRes2131494039 = 0x7f0c0497;
		@IdRes public static final int idRes2131494040 = 0x7f0c0498;
		@IdRes public static final int idRes2131494041 = 0x7f0c0499;
		@IdRes public static final int idRes2131494042 = 0x7f0c049a;
		@IdRes public static final int idRes2131494043 = 0x7f0c049b;
		@IdRes public static final int idRes2131494044 = 0x7f0c049c;
		@IdRes public static final int idRes2131494045 = 0x7f0c049d;
		@IdRes public static final int idRes2131494046 = 0x7f0c049e;
		@IdRes public static final int idRes2131494047 = 0x7f0c049f;
		@IdRes public static final int idRes2131494048 = 0x7f0c04a0;
		@IdRes public static final int idRes2131494049 = 0x7f0c04a1;
		@IdRes public static final int idRes2131494050 = 0x7f0c04a2;
		@IdRes public static final int idRes2131494051 = 0x7f0c04a3;
		@IdRes public static final int idRes2131494052 = 0x7f0c04a4;
		@IdRes public static final int idRes2131494053 = 0x7f0c04a5;
		@IdRes public static final int idRes2131494054 = 0x7f0c04a6;
		@IdRes public static final int idRes2131494055 = 0x7f0c04a7;
		@IdRes public static final int idRes2131494056 = 0x7f0c04a8;
		@IdRes public static final int idRes2131494057 = 0x7f0c04a9;
		@IdRes public static final int idRes2131494058 = 0x7f0c04aa;
		@IdRes public static final int idRes2131494059 = 0x7f0c04ab;
		@IdRes public static final int idRes2131494060 = 0x7f0c04ac;
		@IdRes public static final int idRes2131494009 = 0x7f0c0479;
		@IdRes public static final int idRes2131494010 = 0x7f0c047a;
		@IdRes public static final int idRes2131494011 = 0x7f0c047b;
		@IdRes public static final int idRes2131494012 = 0x7f0c047c;
		@IdRes public static final int idRes2131494013 = 0x7f0c047d;
		@IdRes public static final int idRes2131494014 = 0x7f0c047e;
		@IdRes public static final int idRes2131494015 = 0x7f0c047f;
		@IdRes public static final int idRes2131494016 = 0x7f0c0480;
		@IdRes public static final int idRes2131494017 = 0x7f0c0481;
		@IdRes public static final int idRes2131494018 = 0x7f0c0482;
		@IdRes public static final int idRes2131494019 = 0x7f0c0483;
		@IdRes public static final int idRes2131494020 = 0x7f0c0484;
		@IdRes public static final int idRes2131494021 = 0x7f0c0485;
		@IdRes public static final int idRes2131494022 = 0x7f0c0486;
		@IdRes public static final int idRes2131494023 = 0x7f0c0487;
		@IdRes public static final int idRes2131494024 = 0x7f0c0488;
		@IdRes public static final int idRes2131494025 = 0x7f0c0489;
		@IdRes public static final int idRes2131494026 = 0x7f0c048a;
		@IdRes public static final int idRes2131494027 = 0x7f0c048b;
		@IdRes public static final int idRes2131494028 = 0x7f0c048c;
		@IdRes public static final int idRes2131494029 = 0x7f0c048d;
		@IdRes public static final int idRes2131494030 = 0x7f0c048e;
		@IdRes public static final int idRes2131494031 = 0x7f0c048f;
		@IdRes public static final int idRes2131494032 = 0x7f0c0490;
		@IdRes public static final int idRes2131494033 = 0x7f0c0491;
		@IdRes public static final int idRes2131494034 = 0x7f0c0492;
		@IdRes public static final int idRes2131492887 = 0x7f0c0017;
		@IdRes public static final int idRes2131494087 = 0x7f0c04c7;
		@IdRes public static final int idRes2131494088 = 0x7f0c04c8;
		@IdRes public static final int idRes2131494089 = 0x7f0c04c9;
		@IdRes public static final int idRes2131494090 = 0x7f0c04ca;
		@IdRes public static final int idRes2131494091 = 0x7f0c04cb;
		@IdRes public static final int idRes2131494092 = 0x7f0c04cc;
		@IdRes public static final int idRes2131494093 = 0x7f0c04cd;
		@IdRes public static final int idRes2131494094 = 0x7f0c04ce;
		@IdRes public static final int idRes2131494095 = 0x7f0c04cf;
		@IdRes public static final int idRes2131494096 = 0x7f0c04d0;
		@IdRes public static final int idRes2131494097 = 0x7f0c04d1;
		@IdRes public static final int idRes2131494098 = 0x7f0c04d2;
		@IdRes public static final int idRes2131494099 = 0x7f0c04d3;
		@IdRes public static final int idRes2131494100 = 0x7f0c04d4;
		@IdRes public static final int idRes2131494101 = 0x7f0c04d5;
		@IdRes public static final int idRes2131494102 = 0x7f0c04d6;
		@IdRes public static final int idRes2131494103 = 0x7f0c04d7;
		@IdRes public static final int idRes2131494104 = 0x7f0c04d8;
		@IdRes public static final int idRes2131494105 = 0x7f0c04d9;
		@IdRes public static final int idRes2131494106 = 0x7f0c04da;
		@IdRes public static final int idRes2131494107 = 0x7f0c04db;
		@IdRes public static final int idRes2131494108 = 0x7f0c04dc;
		@IdRes public static final int idRes2131494109 = 0x7f0c04dd;
		@IdRes public static final int idRes2131494110 = 0x7f0c04de;
		@IdRes public static final int idRes2131494111 = 0x7f0c04df;
		@IdRes public static final int idRes2131494112 = 0x7f0c04e0;
		@IdRes public static final int idRes2131494061 = 0x7f0c04ad;
		@IdRes public static final int idRes2131494062 = 0x7f0c04ae;
		@IdRes public static final int idRes2131494063 = 0x7f0c04af;
		@IdRes public static final int idRes2131494064 = 0x7f0c04b0;
		@IdRes public static final int idRes2131494065 = 0x7f0c04b1;
		@IdRes public static final int idRes2131494066 = 0x7f0c04b2;
		@IdRes public static final int idRes2131494067 = 0x7f0c04b3;
		@IdRes public static final int idRes2131494068 = 0x7f0c04b4;
		@IdRes public static final int idRes2131494069 = 0x7f0c04b5;
		@IdRes public static final int idRes2131494070 = 0x7f0c04b6;
		@IdRes public static final int idRes2131494071 = 0x7f0c04b7;
		@IdRes public static final int idRes2131494072 = 0x7f0c04b8;
		@IdRes public static final int idRes2131494073 = 0x7f0c04b9;
		@IdRes public static final int idRes2131494074 = 0x7f0c04ba;
		@IdRes public static final int idRes2131494075 = 0x7f0c04bb;
		@IdRes public static final int idRes2131494076 = 0x7f0c04bc;
		@IdRes public static final int idRes2131494077 = 0x7f0c04bd;
		@IdRes public static final int idRes2131494078 = 0x7f0c04be;
		@IdRes public static final int idRes2131494079 = 0x7f0c04bf;
		@IdRes public static final int idRes2131494080 = 0x7f0c04c0;
		@IdRes public static final int idRes2131494081 = 0x7f0c04c1;
		@IdRes public static final int idRes2131494082 = 0x7f0c04c2;
		@IdRes public static final int idRes2131494083 = 0x7f0c04c3;
		@IdRes public static final int idRes2131494084 = 0x7f0c04c4;
		@IdRes public static final int idRes2131494085 = 0x7f0c04c5;
		@IdRes public static final int idRes2131494086 = 0x7f0c04c6;
		@IdRes public static final int idRes2131492888 = 0x7f0c0018;
		@IdRes public static final int idRes2131494139 = 0x7f0c04fb;
		@IdRes public static final int idRes2131494140 = 0x7f0c04fc;
		@IdRes public static final int idRes2131494141 = 0x7f0c04fd;
		@IdRes public static final int idRes2131494142 = 0x7f0c04fe;
		@IdRes public static final int idRes2131494143 = 0x7f0c04ff;
		@IdRes public static final int idRes2131494144 = 0x7f0c0500;
		@IdRes public static final int idRes2131494145 = 0x7f0c0501;
		@IdRes public static final int idRes2131494146 = 0x7f0c0502;
		@IdRes public static final int idRes2131494147 = 0x7f0c0503;
		@IdRes public static final int idRes2131494148 = 0x7f0c0504;
		@IdRes public static final int idRes2131494149 = 0x7f0c0505;
		@IdRes public static final int idRes2131494150 = 0x7f0c0506;
		@IdRes public static final int idRes2131494151 = 0x7f0c0507;
		@IdRes public static final int idRes2131494152 = 0x7f0c0508;
		@IdRes public static final int idRes2131494153 = 0x7f0c0509;
		@IdRes public static final int idRes2131494154 = 0x7f0c050a;
		@IdRes public static final int idRes2131494155 = 0x7f0c050b;
		@IdRes public static final int idRes2131494156 = 0x7f0c050c;
		@IdRes public static final int idRes2131494157 = 0x7f0c050d;
		@IdRes public static final int idRes2131494158 = 0x7f0c050e;
		@IdRes public static final int idRes2131494159 = 0x7f0c050f;
		@IdRes public static final int idRes2131494160 = 0x7f0c0510;
		@IdRes public static final int idRes2131494161 = 0x7f0c0511;
		@IdRes public static final int idRes2131494162 = 0x7f0c0512;
		@IdRes public static final int idRes2131494163 = 0x7f0c0513;
		@IdRes public static final int idRes2131494164 = 0x7f0c0514;
		@IdRes public static final int idRes2131494113 = 0x7f0c04e1;
		@IdRes public static final int idRes2131494114 = 0x7f0c04e2;
		@IdRes public static final int idRes2131494115 = 0x7f0c04e3;
		@IdRes public static final int idRes2131494116 = 0x7f0c04e4;
		@IdRes public static final int idRes2131494117 = 0x7f0c04e5;
		@IdRes public static final int idRes2131494118 = 0x7f0c04e6;
		@IdRes public static final int idRes2131494119 = 0x7f0c04e7;
		@IdRes public static final int idRes2131494120 = 0x7f0c04e8;
		@IdRes public static final int idRes2131494121 = 0x7f0c04e9;
		@IdRes public static final int idRes2131494122 = 0x7f0c04ea;
		@IdRes public static final int idRes2131494123 = 0x7f0c04eb;
		@IdRes public static final int idRes2131494124 = 0x7f0c04ec;
		@IdRes public static final int idRes2131494125 = 0x7f0c04ed;
		@IdRes public static final int idRes2131494126 = 0x7f0c04ee;
		@IdRes public static final int idRes2131494127 = 0x7f0c04ef;
		@IdRes public static final int idRes2131494128 = 0x7f0c04f0;
		@IdRes public static final int idRes2131494129 = 0x7f0c04f1;
		@IdRes public static final int idRes2131494130 = 0x7f0c04f2;
		@IdRes public static final int idRes2131494131 = 0x7f0c04f3;
		@IdRes public static final int idRes2131494132 = 0x7f0c04f4;
		@IdRes public static final int idRes2131494133 = 0x7f0c04f5;
		@IdRes public static final int idRes2131494134 = 0x7f0c04f6;
		@IdRes public static final int idRes2131494135 = 0x7f0c04f7;
		@IdRes public static final int idRes2131494136 = 0x7f0c04f8;
		@IdRes public static final int idRes2131494137 = 0x7f0c04f9;
		@IdRes public static final int idRes2131494138 = 0x7f0c04fa;
		@IdRes public static final int idRes2131492889 = 0x7f0c0019;
		@IdRes public static final int idRes2131494191 = 0x7f0c052f;
		@IdRes public static final int idRes2131494192 = 0x7f0c0530;
		@IdRes public static final int idRes2131494193 = 0x7f0c0531;
		@IdRes public static final int idRes2131494194 = 0x7f0c0532;
		@IdRes public static final int idRes2131494195 = 0x7f0c0533;
		@IdRes public static final int idRes2131494196 = 0x7f0c0534;
		@IdRes public static final int idRes2131494197 = 0x7f0c0535;
		@IdRes public static final int idRes2131494198 = 0x7f0c0536;
		@IdRes public static final int idRes2131494199 = 0x7f0c0537;
		@IdRes public static final int idRes2131494200 = 0x7f0c0538;
		@IdRes public static final int idRes2131494201 = 0x7f0c0539;
		@IdRes public static final int idRes2131494202 = 0x7f0c053a;
		@IdRes public static final int idRes2131494203 = 0x7f0c053b;
		@IdRes public static final int idRes2131494204 = 0x7f0c053c;
		@IdRes public static final int idRes2131494205 = 0x7f0c053d;
		@IdRes public static final int idRes2131494206 = 0x7f0c053e;
		@IdRes public static final int idRes2131494207 = 0x7f0c053f;
		@IdRes public static final int idRes2131494208 = 0x7f0c0540;
		@IdRes public static final int idRes2131494209 = 0x7f0c0541;
		@IdRes public static final int idRes2131494210 = 0x7f0c0542;
		@IdRes public static final int idRes2131494211 = 0x7f0c0543;
		@IdRes public static final int idRes2131494212 = 0x7f0c0544;
		@IdRes public static final int idRes2131494213 = 0x7f0c0545;
		@IdRes public static final int idRes2131494214 = 0x7f0c0546;
		@IdRes public static final int idRes2131494215 = 0x7f0c0547;
		@IdRes public static final int idRes2131494216 = 0x7f0c0548;
		@IdRes public static final int idRes2131494165 = 0x7f0c0515;
		@IdRes public static final int idRes2131494166 = 0x7f0c0516;
		@IdRes public static final int idRes2131494167 = 0x7f0c0517;
		@IdRes public static final int idRes2131494168 = 0x7f0c0518;
		@IdRes public static final int idRes2131494169 = 0x7f0c0519;
		@IdRes public static final int idRes2131494170 = 0x7f0c051a;
		@IdRes public static final int idRes2131494171 = 0x7f0c051b;
		@IdRes public static final int idRes2131494172 = 0x7f0c051c;
		@IdRes public static final int idRes2131494173 = 0x7f0c051d;
		@IdRes public static final int idRes2131494174 = 0x7f0c051e;
		@IdRes public static final int idRes2131494175 = 0x7f0c051f;
		@IdRes public static final int idRes2131494176 = 0x7f0c0520;
		@IdRes public static final int idRes2131494177 = 0x7f0c0521;
		@IdRes public static final int idRes2131494178 = 0x7f0c0522;
		@IdRes public static final int idRes2131494179 = 0x7f0c0523;
		@IdRes public static final int idRes2131494180 = 0x7f0c0524;
		@IdRes public static final int idRes2131494181 = 0x7f0c0525;
		@IdRes public static final int idRes2131494182 = 0x7f0c0526;
		@IdRes public static final int idRes2131494183 = 0x7f0c0527;
		@IdRes public static final int idRes2131494184 = 0x7f0c0528;
		@IdRes public static final int idRes2131494185 = 0x7f0c0529;
		@IdRes public static final int idRes2131494186 = 0x7f0c052a;
		@IdRes public static final int idRes2131494187 = 0x7f0c052b;
		@IdRes public static final int idRes2131494188 = 0x7f0c052c;
		@IdRes public static final int idRes2131494189 = 0x7f0c052d;
		@IdRes public static final int idRes2131494190 = 0x7f0c052e;
		@IdRes public static final int idRes2131492890 = 0x7f0c001a;
		@IdRes public static final int idRes2131494243 = 0x7f0c0563;
		@IdRes public static final int idRes2131494244 = 0x7f0c0564;
		@IdRes public static final int idRes2131494245 = 0x7f0c0565;
		@IdRes public static final int idRes2131494246 = 0x7f0c0566;
		@IdRes public static final int idRes2131494247 = 0x7f0c0567;
		@IdRes public static final int idRes2131494248 = 0x7f0c0568;
		@IdRes public static final int idRes2131494249 = 0x7f0c0569;
		@IdRes public static final int idRes2131494250 = 0x7f0c056a;
		@IdRes public static final int idRes2131494251 = 0x7f0c056b;
		@IdRes public static final int idRes2131494252 = 0x7f0c056c;
		@IdRes public static final int idRes2131494253 = 0x7f0c056d;
		@IdRes public static final int idRes2131494254 = 0x7f0c056e;
		@IdRes public static final int idRes2131494255 = 0x7f0c056f;
		@IdRes public static final int idRes2131494256 = 0x7f0c0570;
		@IdRes public static final int idRes2131494257 = 0x7f0c0571;
		@IdRes public static final int idRes2131494258 = 0x7f0c0572;
		@IdRes public static final int idRes2131494259 = 0x7f0c0573;
		@IdRes public static final int idRes2131494260 = 0x7f0c0574;
		@IdRes public static final int idRes2131494261 = 0x7f0c0575;
		@IdRes public static final int idRes2131494262 = 0x7f0c0576;
		@IdRes public static final int idRes2131494263 = 0x7f0c0577;
		@IdRes public static final int idRes2131494264 = 0x7f0c0578;
		@IdRes public static final int idRes2131494265 = 0x7f0c0579;
		@IdRes public static final int idRes2131494266 = 0x7f0c057a;
		@IdRes public static final int idRes2131494267 = 0x7f0c057b;
		@IdRes public static final int idRes2131494268 = 0x7f0c057c;
		/**
		 * Since Java does not reject two static final ints with equal
		 * values, any new ID added here must be checked by hand against the existing values for
		 * uniqueness.
		 */
		@IdRes public static final int idRes2131494217 = 0x7f0c0549;
		
        /**
         * Zb through Zz form one unbroken run: 2131494218 plus 24 gives 2131494242 for Zz, with
         * one step per letter. A field added to this run must not reuse a value already taken, or
         * two names would point at the same view.
         */
        @IdRes public static final int idResZb = 2131494218;
        @IdRes public static final int idResZc = 2131494219;
        @IdRes public static final int idResZd = 2131494220;
        @IdRes public static final int idResZe = 2131494221;
        @IdRes public static final int idResZf = 2131494222;
        @IdRes public static final int idResZg = 2131494223;
        @IdRes public static final int idResZh = 2131494224;
        @IdRes public static final int idResZi = 2131494225;
        @IdRes public static final int idResZj = 2131494226;
        @IdRes public static final int idResZk = 2131494227;
        @IdRes public static final int idResZl = 2131494228;
        @IdRes public static final int idResZm = 2131494229;
        @IdRes public static final int idResZn = 2131494230;
        @IdRes public static final int idResZo = 2131494231;
        @IdRes public static final int idResZp = 2131494232;
        @IdRes public static final int idResZq = 2131494233;
        @IdRes public static final int idResZr = 2131494234;
        @IdRes public static final int idResZs = 2131494235;
        @IdRes public static final int idResZt = 2131494236;
        @IdRes public static final int idResZu = 2131494237;
        @IdRes public static final int idResZv = 2131494238;
        @IdRes public static final int idResZw = 2131494239;
        @IdRes public static final int idResZx = 2131494240;
        @IdRes public static final int idResZy = 2131494241;
        @IdRes public static final int idResZz = 2131494242;
	}

    /**
     * Drawable identifiers. Fields are sorted by name, not by value, so neighbouring lines can lie
     * far apart numerically. Look up a value by its number, not by where it sits in the list.
     */
    public static final class Drawable2 {
        /**
         * This value falls between drawableRese (2131296261) and drawableResA (2131296283). Its
         * name only repeats the number.
         */
        @DrawableRes public static final int drawable2131296262 = 2131296262;
        /**
         * The single capital letters A through Z run without a gap from 2131296283 to 2131296308,
         * one step per letter. After that, aa continues at 2131296309.
         */
        @DrawableRes public static final int drawableResA = 2131296283;
        /**
         * The AA through AZ block follows straight on from the Aa through Az block: Az is
         * 2131297686 and AA is 2131297687. Uppercase second letters therefore come after lowercase
         * ones in value, even though they sort first by name.
         */
        @DrawableRes public static final int drawableResAA = 2131297687;
        @DrawableRes public static final int drawableResAB = 2131297688;
        @DrawableRes public static final int drawableResAC = 2131297689;
        @DrawableRes public static final int drawableResAD = 2131297690;
        @DrawableRes public static final int drawableResAE = 2131297691;
        @DrawableRes public static final int drawableResAF = 2131297692;
        @DrawableRes public static final int drawableResAG = 2131297693;
        @DrawableRes public static final int drawableResAH = 2131297694;
        @DrawableRes public static final int drawableResAI = 2131297695;
        @DrawableRes public static final int drawableResAJ = 2131297696;
        @DrawableRes public static final int drawableResAK = 2131297697;
        @DrawableRes public static final int drawableResAL = 2131297698;
        @DrawableRes public static final int drawableResAM = 2131297699;
        @DrawableRes public static final int drawableResAN = 2131297700;
        @DrawableRes public static final int drawableResAO = 2131297701;
        @DrawableRes public static final int drawableResAP = 2131297702;
        @DrawableRes public static final int drawableResAQ = 2131297703;
        @DrawableRes public static final int drawableResAR = 2131297704;
        @DrawableRes public static final int drawableResAS = 2131297705;
        @DrawableRes public static final int drawableResAT = 2131297706;
        @DrawableRes public static final int drawableResAU = 2131297707;
        @DrawableRes public static final int drawableResAV = 2131297708;
        @DrawableRes public static final int drawableResAW = 2131297709;
        @DrawableRes public static final int drawableResAX = 2131297710;
        @DrawableRes public static final int drawableResAY = 2131297711;
        @DrawableRes public static final int drawableResAZ = 2131297712;
        /**
         * Aa through Az cover 2131297661 to 2131297686, which is 26 consecutive values. This run
         * is separate from the single-letter ids that end at 2131296308.
         */
        @DrawableRes public static final int drawableResAa = 2131297661;
        @DrawableRes public static final int drawableResAb = 2131297662;
        @DrawableRes public static final int drawableResAc = 2131297663;
        @DrawableRes public static final int drawableResAd = 2131297664;
        @DrawableRes public static final int drawableResAe = 2131297665;
        @DrawableRes public static final int drawableResAf = 2131297666;
        @DrawableRes public static final int drawableResAg = 2131297667;
        @DrawableRes public static final int drawableResAh = 2131297668;
        @DrawableRes public static final int drawableResAi = 2131297669;
        @DrawableRes public static final int drawableResAj = 2131297670;
        @DrawableRes public static final int drawableResAk = 2131297671;
        @DrawableRes public static final int drawableResAl = 2131297672;
        @DrawableRes public static final int drawableResAm = 2131297673;
        @DrawableRes public static final int drawableResAn = 2131297674;
        @DrawableRes public static final int drawableResAo = 2131297675;
        @DrawableRes public static final int drawableResAp = 2131297676;
        @DrawableRes public static final int drawableResAq = 2131297677;
        @DrawableRes public static final int drawableResAr = 2131297678;
        @DrawableRes public static final int drawableResAs = 2131297679;
        @DrawableRes public static final int drawableResAt = 2131297680;
        @DrawableRes public static final int drawableResAu = 2131297681;
        @DrawableRes public static final int drawableResAv = 2131297682;
        @DrawableRes public static final int drawableResAw = 2131297683;
        @DrawableRes public static final int drawableResAx = 2131297684;
        @DrawableRes public static final int drawableResAy = 2131297685;
        @DrawableRes public static final int drawableResAz = 2131297686;
        /**
         * B sits one above A (2131296284). It belongs to the single-letter run, not to the
         * two-letter B blocks below.
         */
        @DrawableRes public static final int drawableResB = 2131296284;
        /**
         * BA through BX run from 2131297739 to 2131297762. The run stops at X, so BY and BZ have
         * no value here.
         */
        @DrawableRes public static final int drawableResBA = 2131297739;
        @DrawableRes public static final int drawableResBB = 2131297740;
        @DrawableRes public static final int drawableResBC = 2131297741;
        @DrawableRes public static final int drawableResBD = 2131297742;
        @DrawableRes public static final int drawableResBE = 2131297743;
        @DrawableRes public static final int drawableResBF = 2131297744;
        @DrawableRes public static final int drawableResBG = 2131297745;
        @DrawableRes public static final int drawableResBH = 2131297746;
        @DrawableRes public static final int drawableResBI = 2131297747;
        @DrawableRes public static final int drawableResBJ = 2131297748;
        @DrawableRes public static final int drawableResBK = 2131297749;
        @DrawableRes public static final int drawableResBL = 2131297750;
        @DrawableRes public static final int drawableResBM = 2131297751;
        @DrawableRes public static final int drawableResBN = 2131297752;
        @DrawableRes public static final int drawableResBO = 2131297753;
        @DrawableRes public static final int drawableResBP = 2131297754;
        @DrawableRes public static final int drawableResBQ = 2131297755;
        @DrawableRes public static final int drawableResBR = 2131297756;
        @DrawableRes public static final int drawableResBS = 2131297757;
        @DrawableRes public static final int drawableResBT = 2131297758;
        @DrawableRes public static final int drawableResBU = 2131297759;
        @DrawableRes public static final int drawableResBV = 2131297760;
        @DrawableRes public static final int drawableResBW = 2131297761;
        @DrawableRes public static final int drawableResBX = 2131297762;
        /**
         * Ba picks up right after AZ: 2131297712 plus 1 gives 2131297713. Moving or removing a
         * field in the A blocks breaks this continuity for anything that counts on it.
         */
        @DrawableRes public static final int drawableResBa = 2131297713;
        @DrawableRes public static final int drawableResBb = 2131297714;
        @DrawableRes public static final int drawableResBc = 2131297715;
        @DrawableRes public static final int drawableResBd = 2131297716;
        @DrawableRes public static final int drawableResBe = 2131297717;
        @DrawableRes public static final int drawableResBf = 2131297718;
        @DrawableRes public static final int drawableResBg = 2131297719;
        @DrawableRes public static final int drawableResBh = 2131297720;
        @DrawableRes public static final int drawableResBi = 2131297721;
        @DrawableRes public static final int drawableResBj = 2131297722;
        @DrawableRes public static final int drawableResBk = 2131297723;
        @DrawableRes public static final int drawableResBl = 2131297724;
        @DrawableRes public static final int drawableResBm = 2131297725;
        @DrawableRes public static final int drawableResBn = 2131297726;
        @DrawableRes public static final int drawableResBo = 2131297727;
        @DrawableRes public static final int drawableResBp = 2131297728;
        @DrawableRes public static final int drawableResBq = 2131297729;
        @DrawableRes public static final int drawableResBr = 2131297730;
        @DrawableRes public static final int drawableResBs = 2131297731;
        @DrawableRes public static final int drawableResBt = 2131297732;
        @DrawableRes public static final int drawableResBu = 2131297733;
        @DrawableRes public static final int drawableResBv = 2131297734;
        @DrawableRes public static final int drawableResBw = 2131297735;
        @DrawableRes public static final int drawableResBx = 2131297736;
        @DrawableRes public static final int drawableResBy = 2131297737;
        @DrawableRes public static final int drawableResBz = 2131297738;
        @DrawableRes public static final int drawableResC = 2131296285;
        @DrawableRes public static final int drawableResD = 2131296286;
        @DrawableRes public static final int drawableResE = 2131296287;
        @DrawableRes public static final int drawableResF = 2131296288;
        @DrawableRes public static final int drawableResG = 2131296289;
        @DrawableRes public static final int drawableResH = 2131296290;
        @DrawableRes public static final int drawableResI = 2131296291;
        @DrawableRes public static final int drawableResJ = 2131296292;
        @DrawableRes public static final int drawableResK = 2131296293;
        @DrawableRes public static final int drawableResL = 2131296294;
        @DrawableRes public static final int drawableResM = 2131296295;
        @DrawableRes public static final int drawableResN = 2131296296;
        @DrawableRes public static final int drawableResO = 2131296297;
        @DrawableRes public static final int drawableResP = 2131296298;
        @DrawableRes public static final int drawableResQ = 2131296299;
        @DrawableRes public static final int drawableResR = 2131296300;
        @DrawableRes public static final int drawableResS = 2131296301;
        @DrawableRes public static final int drawableResT = 2131296302;
        @DrawableRes public static final int drawableResU = 2131296303;
        @DrawableRes public static final int drawableResV = 2131296304;
        @DrawableRes public static final int drawableResW = 2131296305;
        @DrawableRes public static final int drawableResX = 2131296306;
        @DrawableRes public static final int drawableResY = 2131296307;
        @DrawableRes public static final int drawableResZ = 2131296308;
        /**
         * The single lowercase letters a, b, d and e take 2131296257, 2131296258, 2131296260 and
         * 2131296261. The value 2131296259, which would belong to c, is held by the numerically
         * named field further down.
         */
        @DrawableRes public static final int drawableResa = 2131296257;
        /**
         * aA through aZ run from 2131296335 to 2131296360. They sit right after az (2131296334),
         * so within each prefix the lowercase block comes before the uppercase block in value.
         */
        @DrawableRes public static final int drawableResaA = 2131296335;
        @DrawableRes public static final int drawableResaB = 2131296336;
        @DrawableRes public static final int drawableResaC = 2131296337;
        @DrawableRes public static final int drawableResaD = 2131296338;
        @DrawableRes public static final int drawableResaE = 2131296339;
        @DrawableRes public static final int drawableResaF = 2131296340;
        @DrawableRes public static final int drawableResaG = 2131296341;
        @DrawableRes public static final int drawableResaH = 2131296342;
        @DrawableRes public static final int drawableResaI = 2131296343;
        @DrawableRes public static final int drawableResaJ = 2131296344;
        @DrawableRes public static final int drawableResaK = 2131296345;
        @DrawableRes public static final int drawableResaL = 2131296346;
        @DrawableRes public static final int drawableResaM = 2131296347;
        @DrawableRes public static final int drawableResaN = 2131296348;
        @DrawableRes public static final int drawableResaO = 2131296349;
        @DrawableRes public static final int drawableResaP = 2131296350;
        @DrawableRes public static final int drawableResaQ = 2131296351;
        @DrawableRes public static final int drawableResaR = 2131296352;
        @DrawableRes public static final int drawableResaS = 2131296353;
        @DrawableRes public static final int drawableResaT = 2131296354;
        @DrawableRes public static final int drawableResaU = 2131296355;
        @DrawableRes public static final int drawableResaV = 2131296356;
        @DrawableRes public static final int drawableResaW = 2131296357;
        @DrawableRes public static final int drawableResaX = 2131296358;
        @DrawableRes public static final int drawableResaY = 2131296359;
        @DrawableRes public static final int drawableResaZ = 2131296360;
        /**
         * aa through az start at 2131296309, one above Z (2131296308), and end at 2131296334.
         */
        @DrawableRes public static final int drawableResaa = 2131296309;
        @DrawableRes public static final int drawableResab = 2131296310;
        @DrawableRes public static final int drawableResac = 2131296311;
        @DrawableRes public static final int drawableResad = 2131296312;
        @DrawableRes public static final int drawableResae = 2131296313;
        @DrawableRes public static final int drawableResaf = 2131296314;
        @DrawableRes public static final int drawableResag = 2131296315;
        @DrawableRes public static final int drawableResah = 2131296316;
        @DrawableRes public static final int drawableResai = 2131296317;
        @DrawableRes public static final int drawableResaj = 2131296318;
        @DrawableRes public static final int drawableResak = 2131296319;
        @DrawableRes public static final int drawableResal = 2131296320;
        @DrawableRes public static final int drawableResam = 2131296321;
        @DrawableRes public static final int drawableResan = 2131296322;
        @DrawableRes public static final int drawableResao = 2131296323;
        @DrawableRes public static final int drawableResap = 2131296324;
        @DrawableRes public static final int drawableResaq = 2131296325;
        @DrawableRes public static final int drawableResar = 2131296326;
        @DrawableRes public static final int drawableResas = 2131296327;
        @DrawableRes public static final int drawableResat = 2131296328;
        @DrawableRes public static final int drawableResau = 2131296329;
        @DrawableRes public static final int drawableResav = 2131296330;
        @DrawableRes public static final int drawableResaw = 2131296331;
        @DrawableRes public static final int drawableResax = 2131296332;
        @DrawableRes public static final int drawableResay = 2131296333;
        @DrawableRes public static final int drawableResaz = 2131296334;
        /**
         * b is the second value of the single-lowercase run, 2131296258.
         */
        @DrawableRes public static final int drawableResb = 2131296258;
        /**
         * bA through bZ run from 2131296387 to 2131296412, following bz at 2131296386.
         */
        @DrawableRes public static final int drawableResbA = 2131296387;
        @DrawableRes public static final int drawableResbB = 2131296388;
        @DrawableRes public static final int drawableResbC = 2131296389;
        @DrawableRes public static final int drawableResbD = 2131296390;
        @DrawableRes public static final int drawableResbE = 2131296391;
        @DrawableRes public static final int drawableResbF = 2131296392;
        @DrawableRes public static final int drawableResbG = 2131296393;
        @DrawableRes public static final int drawableResbH = 2131296394;
        @DrawableRes public static final int drawableResbI = 2131296395;
        @DrawableRes public static final int drawableResbJ = 2131296396;
        @DrawableRes public static final int drawableResbK = 2131296397;
        @DrawableRes public static final int drawableResbL = 2131296398;
        @DrawableRes public static final int drawableResbM = 2131296399;
        @DrawableRes public static final int drawableResbN = 2131296400;
        @DrawableRes public static final int drawableResbO = 2131296401;
        @DrawableRes public static final int drawableResbP = 2131296402;
        @DrawableRes public static final int drawableResbQ = 2131296403;
        @DrawableRes public static final int drawableResbR = 2131296404;
        @DrawableRes public static final int drawableResbS = 2131296405;
        @DrawableRes public static final int drawableResbT = 2131296406;
        @DrawableRes public static final int drawableResbU = 2131296407;
        @DrawableRes public static final int drawableResbV = 2131296408;
        @DrawableRes public static final int drawableResbW = 2131296409;
        @DrawableRes public static final int drawableResbX = 2131296410;
        @DrawableRes public static final int drawableResbY = 2131296411;
        @DrawableRes public static final int drawableResbZ = 2131296412;
        /**
         * ba follows aZ: 2131296360 plus 1 gives 2131296361.
         */
        @DrawableRes public static final int drawableResba = 2131296361;
        @DrawableRes public static final int drawableResbb = 2131296362;
        @DrawableRes public static final int drawableResbc = 2131296363;
        @DrawableRes public static final int drawableResbd = 2131296364;
        @DrawableRes public static final int drawableResbe = 2131296365;
        @DrawableRes public static final int drawableResbf = 2131296366;
        @DrawableRes public static final int drawableResbg = 2131296367;
        @DrawableRes public static final int drawableResbh = 2131296368;
        @DrawableRes public static final int drawableResbi = 2131296369;
        @DrawableRes public static final int drawableResbj = 2131296370;
        @DrawableRes public static final int drawableResbk = 2131296371;
        @DrawableRes public static final int drawableResbl = 2131296372;
        @DrawableRes public static final int drawableResbm = 2131296373;
        @DrawableRes public static final int drawableResbn = 2131296374;
        @DrawableRes public static final int drawableResbo = 2131296375;
        @DrawableRes public static final int drawableResbp = 2131296376;
        @DrawableRes public static final int drawableResbq = 2131296377;
        @DrawableRes public static final int drawableResbr = 2131296378;
        @DrawableRes public static final int drawableResbs = 2131296379;
        @DrawableRes public static final int drawableResbt = 2131296380;
        @DrawableRes public static final int drawableResbu = 2131296381;
        @DrawableRes public static final int drawableResbv = 2131296382;
        @DrawableRes public static final int drawableResbw = 2131296383;
        @DrawableRes public static final int drawableResbx = 2131296384;
        @DrawableRes public static final int drawableResby = 2131296385;
        @DrawableRes public static final int drawableResbz = 2131296386;
        /**
         * This field holds the value between b and d, 2131296259. Its name repeats that number
         * rather than following the letter pattern.
         */
        @DrawableRes public static final int drawable2131296259 = 2131296259;
        /**
         * cA through cZ run from 2131296439 to 2131296464.
         */
        @DrawableRes public static final int drawableRescA = 2131296439;
        @DrawableRes public static final int drawableRescB = 2131296440;
        @DrawableRes public static final int drawableRescC = 2131296441;
        @DrawableRes public static final int drawableRescD = 2131296442;
        @DrawableRes public static final int drawableRescE = 2131296443;
        @DrawableRes public static final int drawableRescF = 2131296444;
        @DrawableRes public static final int drawableRescG = 2131296445;
        @DrawableRes public static final int drawableRescH = 2131296446;
        @DrawableRes public static final int drawableRescI = 2131296447;
        @DrawableRes public static final int drawableRescJ = 2131296448;
        @DrawableRes public static final int drawableRescK = 2131296449;
        @DrawableRes public static final int drawableRescL = 2131296450;
        @DrawableRes public static final int drawableRescM = 2131296451;
        @DrawableRes public static final int drawableRescN = 2131296452;
        @DrawableRes public static final int drawableRescO = 2131296453;
        @DrawableRes public static final int drawableRescP = 2131296454;
        @DrawableRes public static final int drawableRescQ = 2131296455;
        @DrawableRes public static final int drawableRescR = 2131296456;
        @DrawableRes public static final int drawableRescS = 2131296457;
        @DrawableRes public static final int drawableRescT = 2131296458;
        @DrawableRes public static final int drawableRescU = 2131296459;
        @DrawableRes public static final int drawableRescV = 2131296460;
        @DrawableRes public static final int drawableRescW = 2131296461;
        @DrawableRes public static final int drawableRescX = 2131296462;
        @DrawableRes public static final int drawableRescY = 2131296463;
        @DrawableRes public static final int drawableRescZ = 2131296464;
        /**
         * ca follows bZ: 2131296412 plus 1 gives 2131296413.
         */
        @DrawableRes public static final int drawableResca = 2131296413;
        @DrawableRes public static final int drawableRescb = 2131296414;
        @DrawableRes public static final int drawableRescc = 2131296415;
        @DrawableRes public static final int drawableRescd = 2131296416;
        @DrawableRes public static final int drawableResce = 2131296417;
        @DrawableRes public static final int drawableRescf = 2131296418;
        @DrawableRes public static final int drawableRescg = 2131296419;
        @DrawableRes public static final int drawableResch = 2131296420;
        @DrawableRes public static final int drawableResci = 2131296421;
        @DrawableRes public static final int drawableRescj = 2131296422;
        @DrawableRes public static final int drawableResck = 2131296423;
        @DrawableRes public static final int drawableRescl = 2131296424;
        @DrawableRes public static final int drawableRescm = 2131296425;
        @DrawableRes public static final int drawableRescn = 2131296426;
        @DrawableRes public static final int drawableResco = 2131296427;
        @DrawableRes public static final int drawableRescp = 2131296428;
        @DrawableRes public static final int drawableRescq = 2131296429;
        @DrawableRes public static final int drawableRescr = 2131296430;
        @DrawableRes public static final int drawableRescs = 2131296431;
        @DrawableRes public static final int drawableResct = 2131296432;
        @DrawableRes public static final int drawableRescu = 2131296433;
        @DrawableRes public static final int drawableRescv = 2131296434;
        @DrawableRes public static final int drawableRescw = 2131296435;
        @DrawableRes public static final int drawableRescx = 2131296436;
        @DrawableRes public static final int drawableRescy = 2131296437;
        @DrawableRes public static final int drawableRescz = 2131296438;
        /**
         * d is 2131296260, directly after the numerically named 2131296259.
         */
        @DrawableRes public static final int drawableResd = 2131296260;
        /**
         * dA through dZ run from 2131296491 to 2131296516.
         */
        @DrawableRes public static final int drawableResdA = 2131296491;
        @DrawableRes public static final int drawableResdB = 2131296492;
        @DrawableRes public static final int drawableResdC = 2131296493;
        @DrawableRes public static final int drawableResdD = 2131296494;
        @DrawableRes public static final int drawableResdE = 2131296495;
        @DrawableRes public static final int drawableResdF = 2131296496;
        @DrawableRes public static final int drawableResdG = 2131296497;
        @DrawableRes public static final int drawableResdH = 2131296498;
        @DrawableRes public static final int drawableResdI = 2131296499;
        @DrawableRes public static final int drawableResdJ = 2131296500;
        @DrawableRes public static final int drawableResdK = 2131296501;
        @DrawableRes public static final int drawableResdL = 2131296502;
        @DrawableRes public static final int drawableResdM = 2131296503;
        @DrawableRes public static final int drawableResdN = 2131296504;
        @DrawableRes public static final int drawableResdO = 2131296505;
        @DrawableRes public static final int drawableResdP = 2131296506;
        @DrawableRes public static final int drawableResdQ = 2131296507;
        @DrawableRes public static final int drawableResdR = 2131296508;
        @DrawableRes public static final int drawableResdS = 2131296509;
        @DrawableRes public static final int drawableResdT = 2131296510;
        @DrawableRes public static final int drawableResdU = 2131296511;
        @DrawableRes public static final int drawableResdV = 2131296512;
        @DrawableRes public static final int drawableResdW = 2131296513;
        @DrawableRes public static final int drawableResdX = 2131296514;
        @DrawableRes public static final int drawableResdY = 2131296515;
        @DrawableRes public static final int drawableResdZ = 2131296516;
        /**
         * da follows cZ: 2131296464 plus 1 gives 2131296465.
         */
        @DrawableRes public static final int drawableResda = 2131296465;
        @DrawableRes public static final int drawableResdb = 2131296466;
        @DrawableRes public static final int drawableResdc = 2131296467;
        @DrawableRes public static final int drawableResdd = 2131296468;
        @DrawableRes public static final int drawableResde = 2131296469;
        @DrawableRes public static final int drawableResdf = 2131296470;
        @DrawableRes public static final int drawableResdg = 2131296471;
        @DrawableRes public static final int drawableResdh = 2131296472;
        @DrawableRes public static final int drawableResdi = 2131296473;
        @DrawableRes public static final int drawableResdj = 2131296474;
        @DrawableRes public static final int drawableResdk = 2131296475;
        @DrawableRes public static final int drawableResdl = 2131296476;
        @DrawableRes public static final int drawableResdm = 2131296477;
        @DrawableRes public static final int drawableResdn = 2131296478;
        @DrawableRes public static final int drawableResdo = 2131296479;
        @DrawableRes public static final int drawableResdp = 2131296480;
        @DrawableRes public static final int drawableResdq = 2131296481;
        @DrawableRes public static final int drawableResdr = 2131296482;
        @DrawableRes public static final int drawableResds = 2131296483;
        @DrawableRes public static final int drawableResdt = 2131296484;
        @DrawableRes public static final int drawableResdu = 2131296485;
        @DrawableRes public static final int drawableResdv = 2131296486;
        @DrawableRes public static final int drawableResdw = 2131296487;
        @DrawableRes public static final int drawableResdx = 2131296488;
        @DrawableRes public static final int drawableResdy = 2131296489;
        @DrawableRes public static final int drawableResdz = 2131296490;
        /**
         * e is 2131296261, the last of the single-lowercase values shown. The next value,
         * 2131296262, belongs to the numerically named field at the top of this class.
         */
        @DrawableRes public static final int drawableRese = 2131296261;
        /**
         * eA through eF take 2131296543 to 2131296548. The value 2131296517, one above dZ, is
         * where an ea field would fall by this pattern, but no such field exists here.
         */
        @DrawableRes public static final int drawableReseA = 2131296543;
        @DrawableRes public static final int drawableReseB = 2131296544;
        @DrawableRes public static final int drawableReseC = 2131296545;
        @DrawableRes public static final int drawableReseD = 2131296546;
        @DrawableRes public static final int drawableReseE = 2131296547;
        @DrawableRes public static final int drawableReseF = 2131296548;
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        @DrawableRes
        public static final int drawable2131296264 = 2131296264;
        @DrawableRes
        public static final int drawable2131296265 = 2131296265;
        @DrawableRes
        public static final int drawable2131296266 = 2131296266;
        @DrawableRes
        public static final int drawable2131296267 = 2131296267;
        @DrawableRes
        public static final int drawable2131296268 = 2131296268;
        /**
         * The values jump from 2131296268 to 2131296517 here, so the constants are not one
         * contiguous run. Code must not reach a field by adding an offset to another one or by
         * looping over a numeric range; it should name each constant directly.
         */
        @DrawableRes
        public static final int drawable2131296517 = 2131296517;
        @DrawableRes
        public static final int drawable2131296518 = 2131296518;
        @DrawableRes
        public static final int drawable2131296519 = 2131296519;
        @DrawableRes
        public static final int drawable2131296520 = 2131296520;
        @DrawableRes
        public static final int drawable2131296521 = 2131296521;
        @DrawableRes
        public static final int drawable2131296522 = 2131296522;
        @DrawableRes
        public static final int drawable2131296523 = 2131296523;
        @DrawableRes
        public static final int drawable2131296524 = 2131296524;
        @DrawableRes
        public static final int drawable2131296525 = 2131296525;
        @DrawableRes
        public static final int drawable2131296526 = 2131296526;
        @DrawableRes
        public static final int drawable2131296527 = 2131296527;
        @DrawableRes
        public static final int drawable2131296528 = 2131296528;
        @DrawableRes
        public static final int drawable2131296529 = 2131296529;
        @DrawableRes
        public static final int drawable2131296530 = 2131296530;
        @DrawableRes
        public static final int drawable2131296531 = 2131296531;
        @DrawableRes
        public static final int drawable2131296532 = 2131296532;
        @DrawableRes
        public static final int drawable2131296533 = 2131296533;
        @DrawableRes
        public static final int drawable2131296534 = 2131296534;
        @DrawableRes
        public static final int drawable2131296535 = 2131296535;
        @DrawableRes
        public static final int drawable2131296536 = 2131296536;
        @DrawableRes
        public static final int drawable2131296537 = 2131296537;
        @DrawableRes
        public static final int drawable2131296538 = 2131296538;
        @DrawableRes
        public static final int drawable2131296539 = 2131296539;
        @DrawableRes
        public static final int drawable2131296540 = 2131296540;
        @DrawableRes
        public static final int drawable2131296541 = 2131296541;
        @DrawableRes
        public static final int drawable2131296542 = 2131296542;
        /**
         * The values skip again, from 2131296542 to 2131296549. Any new constant placed in such a
         * gap needs a value that no other field already uses, because two fields sharing a value
         * could not be told apart by anything that receives the int.
         */
        @DrawableRes
        public static final int drawable2131296549 = 2131296549;
        @DrawableRes
        public static final int drawable2131296550 = 2131296550;
        @DrawableRes
        public static final int drawable2131296551 = 2131296551;
        @DrawableRes
        public static final int drawable2131296552 = 2131296552;
        @DrawableRes
        public static final int drawable2131296553 = 2131296553;
        @DrawableRes
        public static final int drawable2131296554 = 2131296554;
        @DrawableRes
        public static final int drawable2131296555 = 2131296555;
        @DrawableRes
        public static final int drawable2131296556 = 2131296556;
        @DrawableRes
        public static final int drawable2131296557 = 2131296557;
        @DrawableRes
        public static final int drawable2131296558 = 2131296558;
        @DrawableRes
        public static final int drawable2131296559 = 2131296559;
        @DrawableRes
        public static final int drawable2131296560 = 2131296560;
        @DrawableRes
        public static final int drawable2131296561 = 2131296561;
        @DrawableRes
        public static final int drawable2131296562 = 2131296562;
        @DrawableRes
        public static final int drawable2131296563 = 2131296563;
        @DrawableRes
        public static final int drawable2131296564 = 2131296564;
        @DrawableRes
        public static final int drawable2131296565 = 2131296565;
        @DrawableRes
        public static final int drawable2131296566 = 2131296566;
        @DrawableRes
        public static final int drawable2131296567 = 2131296567;
        @DrawableRes
        public static final int drawable2131296568 = 2131296568;
        @DrawableRes
        public static final int drawable2131296569 = 2131296569;
        @DrawableRes
        public static final int drawable2131296570 = 2131296570;
        @DrawableRes
        public static final int drawable2131296571 = 2131296571;
        @DrawableRes
        public static final int drawable2131296572 = 2131296572;
        @DrawableRes
        public static final int drawable2131296573 = 2131296573;
        @DrawableRes
        public static final int drawable2131296574 = 2131296574;
        @DrawableRes
        public static final int drawable2131296575 = 2131296575;
        @DrawableRes
        public static final int drawable2131296576 = 2131296576;
        @DrawableRes
        public static final int drawable2131296577 = 2131296577;
        @DrawableRes
        public static final int drawable2131296578 = 2131296578;
        @DrawableRes
        public static final int drawable2131296579 = 2131296579;
        @DrawableRes
        public static final int drawable2131296580 = 2131296580;
        @DrawableRes
        public static final int drawable2131296581 = 2131296581;
        @DrawableRes
        public static final int drawable2131296582 = 2131296582;
        @DrawableRes
        public static final int drawable2131296583 = 2131296583;
        @DrawableRes
        public static final int drawable2131296584 = 2131296584;
        @DrawableRes
        public static final int drawable2131296585 = 2131296585;
        @DrawableRes
        public static final int drawable2131296586 = 2131296586;
        @DrawableRes
        public static final int drawable2131296587 = 2131296587;
        @DrawableRes
        public static final int drawable2131296588 = 2131296588;
        @DrawableRes
        public static final int drawable2131296589 = 2131296589;
        @DrawableRes
        public static final int drawable2131296590 = 2131296590;
        @DrawableRes
        public static final int drawable2131296591 = 2131296591;
        @DrawableRes
        public static final int drawable2131296592 = 2131296592;
        @DrawableRes
        public static final int drawable2131296593 = 2131296593;
        @DrawableRes
        public static final int drawable2131296594 = 2131296594;
        @DrawableRes
        public static final int drawable2131296595 = 2131296595;
        @DrawableRes
        public static final int drawable2131296596 = 2131296596;
        @DrawableRes
        public static final int drawable2131296597 = 2131296597;
        @DrawableRes
        public static final int drawable2131296598 = 2131296598;
        @DrawableRes
        public static final int drawable2131296599 = 2131296599;
        @DrawableRes
        public static final int drawable2131296600 = 2131296600;
        @DrawableRes
        public static final int drawable2131296601 = 2131296601;
        @DrawableRes
        public static final int drawable2131296602 = 2131296602;
        @DrawableRes
        public static final int drawable2131296603 = 2131296603;
        @DrawableRes
        public static final int drawable2131296604 = 2131296604;
        @DrawableRes
        public static final int drawable2131296605 = 2131296605;
        @DrawableRes
        public static final int drawable2131296606 = 2131296606;
        @DrawableRes
        public static final int drawable2131296607 = 2131296607;
        @DrawableRes
        public static final int drawable2131296608 = 2131296608;
        @DrawableRes
        public static final int drawable2131296609 = 2131296609;
        @DrawableRes
        public static final int drawable2131296610 = 2131296610;
        @DrawableRes
        public static final int drawable2131296611 = 2131296611;
        @DrawableRes
        public static final int drawable2131296612 = 2131296612;
        @DrawableRes
        public static final int drawable2131296613 = 2131296613;
        @DrawableRes
        public static final int drawable2131296614 = 2131296614;
        @DrawableRes
        public static final int drawable2131296615 = 2131296615;
        @DrawableRes
        public static final int drawable2131296616 = 2131296616;
        @DrawableRes
        public static final int drawable2131296617 = 2131296617;
        @DrawableRes
        public static final int drawable2131296618 = 2131296618;
        @DrawableRes
        public static final int drawable2131296619 = 2131296619;
        @DrawableRes
        public static final int drawable2131296620 = 2131296620;
        @DrawableRes
        public static final int drawable2131296621 = 2131296621;
        @DrawableRes
        public static final int drawable2131296622 = 2131296622;
        @DrawableRes
        public static final int drawable2131296623 = 2131296623;
        @DrawableRes
        public static final int drawable2131296624 = 2131296624;
        @DrawableRes
        public static final int drawable2131296625 = 2131296625;
        @DrawableRes
        public static final int drawable2131296626 = 2131296626;
        @DrawableRes
        public static final int drawable2131296627 = 2131296627;
        @DrawableRes
        public static final int drawable2131296628 = 2131296628;
        @DrawableRes
        public static final int drawable2131296629 = 2131296629;
        @DrawableRes
        public static final int drawable2131296630 = 2131296630;
        @DrawableRes
        public static final int drawable2131296631 = 2131296631;
        @DrawableRes
        public static final int drawable2131296632 = 2131296632;
        @DrawableRes
        public static final int drawable2131296633 = 2131296633;
        @DrawableRes
        public static final int drawable2131296634 = 2131296634;
        @DrawableRes
        public static final int drawable2131296635 = 2131296635;
        @DrawableRes
        public static final int drawable2131296636 = 2131296636;
        @DrawableRes
        public static final int drawable2131296637 = 2131296637;
        @DrawableRes
        public static final int drawable2131296638 = 2131296638;
        @DrawableRes
        public static final int drawable2131296639 = 2131296639;
        @DrawableRes
        public static final int drawable2131296640 = 2131296640;
        @DrawableRes
        public static final int drawable2131296641 = 2131296641;
        @DrawableRes
        public static final int drawable2131296642 = 2131296642;
        @DrawableRes
        public static final int drawable2131296643 = 2131296643;
        @DrawableRes
        public static final int drawable2131296644 = 2131296644;
        @DrawableRes
        public static final int drawable2131296645 = 2131296645;
        @DrawableRes
        public static final int drawable2131296646 = 2131296646;
        @DrawableRes
        public static final int drawable2131296647 = 2131296647;
        @DrawableRes
        public static final int drawable2131296648 = 2131296648;
        @DrawableRes
        public static final int drawable2131296649 = 2131296649;
        @DrawableRes
        public static final int drawable2131296650 = 2131296650;
        @DrawableRes
        public static final int drawable2131296651 = 2131296651;
        @DrawableRes
        public static final int drawable2131296652 = 2131296652;
        @DrawableRes
        public static final int drawable2131296653 = 2131296653;
        @DrawableRes
        public static final int drawable2131296654 = 2131296654;
        @DrawableRes
        public static final int drawable2131296655 = 2131296655;
        @DrawableRes
        public static final int drawable2131296656 = 2131296656;
        @DrawableRes
        public static final int drawable2131296657 = 2131296657;
        @DrawableRes
        public static final int drawable2131296658 = 2131296658;
        @DrawableRes
        public static final int drawable2131296659 = 2131296659;
        @DrawableRes
        public static final int drawable2131296660 = 2131296660;
        @DrawableRes
        public static final int drawable2131296661 = 2131296661;
        @DrawableRes
        public static final int drawable2131296662 = 2131296662;
        @DrawableRes
        public static final int drawable2131296663 = 2131296663;
        @DrawableRes
        public static final int drawable2131296664 = 2131296664;
        @DrawableRes
        public static final int drawable2131296665 = 2131296665;
        @DrawableRes
        public static final int drawable2131296666 = 2131296666;
        @DrawableRes
        public static final int drawable2131296667 = 2131296667;
        @DrawableRes
        public static final int drawable2131296668 = 2131296668;
        @DrawableRes
        public static final int drawable2131296669 = 2131296669;
        @DrawableRes
        public static final int drawable2131296670 = 2131296670;
        @DrawableRes
        public static final int drawable2131296671 = 2131296671;
        @DrawableRes
        public static final int drawable2131296672 = 2131296672;
        @DrawableRes
        public static final int drawable2131296673 = 2131296673;
        @DrawableRes
        public static final int drawable2131296674 = 2131296674;
        @DrawableRes
        public static final int drawable2131296675 = 2131296675;
        @DrawableRes
        public static final int drawable2131296676 = 2131296676;
        @DrawableRes
        public static final int drawable2131296677 = 2131296677;
        @DrawableRes
        public static final int drawable2131296678 = 2131296678;
        @DrawableRes
        public static final int drawable2131296679 = 2131296679;
        @DrawableRes
        public static final int drawable2131296680 = 2131296680;
        @DrawableRes
        public static final int drawable2131296681 = 2131296681;
        @DrawableRes
        public static final int drawable2131296682 = 2131296682;
        @DrawableRes
        public static final int drawable2131296683 = 2131296683;
        @DrawableRes
        public static final int drawable2131296684 = 2131296684;
        @DrawableRes
        public static final int drawable2131296685 = 2131296685;
        @DrawableRes
        public static final int drawable2131296686 = 2131296686;
        @DrawableRes
        public static final int drawable2131296687 = 2131296687;
        @DrawableRes
        public static final int drawable2131296688 = 2131296688;
        @DrawableRes
        public static final int drawable2131296689 = 2131296689;
        @DrawableRes
        public static final int drawable2131296690 = 2131296690;
        @DrawableRes
        public static final int drawable2131296691 = 2131296691;
        @DrawableRes
        public static final int drawable2131296692 = 2131296692;
        @DrawableRes
        public static final int drawable2131296693 = 2131296693;
        @DrawableRes
        public static final int drawable2131296694 = 2131296694;
        @DrawableRes
        public static final int drawable2131296695 = 2131296695;
        @DrawableRes
        public static final int drawable2131296696 = 2131296696;
        @DrawableRes
        public static final int drawable2131296697 = 2131296697;
        @DrawableRes
        public static final int drawable2131296698 = 2131296698;
        @DrawableRes
        public static final int drawable2131296699 = 2131296699;
        @DrawableRes
        public static final int drawable2131296700 = 2131296700;
        @DrawableRes
        public static final int drawable2131296701 = 2131296701;
        @DrawableRes
        public static final int drawable2131296702 = 2131296702;
        @DrawableRes
        public static final int drawable2131296703 = 2131296703;
        @DrawableRes
        public static final int drawable2131296704 = 2131296704;
        @DrawableRes
        public static final int drawable2131296705 = 2131296705;
        @DrawableRes
        public static final int drawable2131296706 = 2131296706;
        @DrawableRes
        public static final int drawable2131296707 = 2131296707;
        @DrawableRes
        public static final int drawable2131296708 = 2131296708;
        @DrawableRes
        public static final int drawable2131296709 = 2131296709;
        @DrawableRes
        public static final int drawable2131296710 = 2131296710;
        @DrawableRes
        public static final int drawable2131296711 = 2131296711;
        @DrawableRes
        public static final int drawable2131296712 = 2131296712;
        @DrawableRes
        public static final int drawable2131296713 = 2131296713;
        @DrawableRes
        public static final int drawable2131296714 = 2131296714;
        @DrawableRes
        public static final int drawable2131296715 = 2131296715;
        @DrawableRes
        public static final int drawable2131296716 = 2131296716;
        @DrawableRes
        public static final int drawable2131296717 = 2131296717;
        @DrawableRes
        public static final int drawable2131296718 = 2131296718;
        @DrawableRes
        public static final int drawable2131296719 = 2131296719;
        @DrawableRes
        public static final int drawable2131296720 = 2131296720;
        @DrawableRes
        public static final int drawable2131296721 = 2131296721;
        @DrawableRes
        public static final int drawable2131296722 = 2131296722;
        @DrawableRes
        public static final int drawable2131296723 = 2131296723;
        @DrawableRes
        public static final int drawable2131296724 = 2131296724;
        @DrawableRes
        public static final int drawable2131296725 = 2131296725;
        @DrawableRes
        public static final int drawable2131296726 = 2131296726;
        @DrawableRes
        public static final int drawable2131296727 = 2131296727;
        @DrawableRes
        public static final int drawable2131296728 = 2131296728;
        @DrawableRes
        public static final int drawable2131296729 = 2131296729;
        @DrawableRes
        public static final int drawable2131296730 = 2131296730;
        @DrawableRes
        public static final int drawable2131296731 = 2131296731;
        @DrawableRes
        public static final int drawable2131296732 = 2131296732;
        @DrawableRes
        public static final int drawable2131296733 = 2131296733;
        @DrawableRes
        public static final int drawable2131296734 = 2131296734;
        @DrawableRes
        public static final int drawable2131296735 = 2131296735;
        @DrawableRes
        public static final int drawable2131296736 = 2131296736;
        @DrawableRes
        public static final int drawable2131296737 = 2131296737;
        @DrawableRes
        public static final int drawable2131296738 = 2131296738;
        @DrawableRes
        public static final int drawable2131296739 = 2131296739;
        @DrawableRes
        public static final int drawable2131296740 = 2131296740;
        @DrawableRes
        public static final int drawable2131296741 = 2131296741;
        @DrawableRes
        public static final int drawable2131296742 = 2131296742;
        @DrawableRes
        public static final int drawable2131296743 = 2131296743;
        @DrawableRes
        public static final int drawable2131296744 = 2131296744;
        @DrawableRes
        public static final int drawable2131296745 = 2131296745;
        @DrawableRes
        public static final int drawable2131296746 = 2131296746;
        @DrawableRes
        public static final int drawable2131296747 = 2131296747;
        @DrawableRes
        public static final int drawable2131296748 = 2131296748;
        @DrawableRes
        public static final int drawable2131296749 = 2131296749;
        @DrawableRes
        public static final int drawable2131296750 = 2131296750;
        @DrawableRes
        public static final int drawable2131296751 = 2131296751;
        @DrawableRes
        public static final int drawable2131296752 = 2131296752;
        @DrawableRes
        public static final int drawable2131296753 = 2131296753;
        @DrawableRes
        public static final int drawable2131296754 = 2131296754;
        @DrawableRes
        public static final int drawable2131296755 = 2131296755;
        @DrawableRes
        public static final int drawable2131296756 = 2131296756;
        @DrawableRes
        public static final int drawable2131296757 = 2131296757;
        @DrawableRes
        public static final int drawable2131296758 = 2131296758;
        @DrawableRes
        public static final int drawable2131296759 = 2131296759;
        @DrawableRes
        public static final int drawable2131296760 = 2131296760;
        @DrawableRes
        public static final int drawable2131296761 = 2131296761;
        @DrawableRes
        public static final int drawable2131296762 = 2131296762;
        @DrawableRes
        public static final int drawable2131296763 = 2131296763;
        @DrawableRes
        public static final int drawable2131296764 = 2131296764;
        @DrawableRes
        public static final int drawable2131296765 = 2131296765;
        @DrawableRes
        public static final int drawable2131296766 = 2131296766;
        @DrawableRes
        public static final int drawable2131296767 = 2131296767;
        @DrawableRes
        public static final int drawable2131296768 = 2131296768;
        @DrawableRes
        public static final int drawable2131296769 = 2131296769;
        @DrawableRes
        public static final int drawable2131296770 = 2131296770;
        @DrawableRes
        public static final int drawable2131296771 = 2131296771;
        @DrawableRes
        public static final int drawable2131296772 = 2131296772;
        @DrawableRes
        public static final int drawable2131296773 = 2131296773;
        @DrawableRes
        public static final int drawable2131296774 = 2131296774;
        @DrawableRes
        public static final int drawable2131296775 = 2131296775;
        @DrawableRes
        public static final int drawable2131296776 = 2131296776;
        @DrawableRes
        public static final int drawable2131296777 = 2131296777;
        @DrawableRes
        public static final int drawable2131296778 = 2131296778;
        @DrawableRes
        public static final int drawable2131296779 = 2131296779;
        @DrawableRes
        public static final int drawable2131296780 = 2131296780;
        @DrawableRes
        public static final int drawable2131296781 = 2131296781;
        @DrawableRes
        public static final int drawable2131296782 = 2131296782;
        @DrawableRes
        public static final int drawable2131296783 = 2131296783;
        @DrawableRes
        public static final int drawable2131296784 = 2131296784;
        @DrawableRes
        public static final int drawable2131296785 = 2131296785;
        @DrawableRes
        public static final int drawable2131296786 = 2131296786;
        @DrawableRes
        public static final int drawable2131296787 = 2131296787;
        @DrawableRes
        public static final int drawable2131296788 = 2131296788;
        @DrawableRes
        public static final int drawable2131296789 = 2131296789;
        @DrawableRes
        public static final int drawable2131296790 = 2131296790;
        @DrawableRes
        public static final int drawable2131296791 = 2131296791;
        @DrawableRes
        public static final int drawable2131296792 = 2131296792;
        @DrawableRes
        public static final int drawable2131296793 = 2131296793;
        @DrawableRes
        public static final int drawable2131296794 = 2131296794;
        @DrawableRes
        public static final int drawable2131296795 = 2131296795;
        @DrawableRes
        public static final int drawable2131296796 = 2131296796;
        @DrawableRes
        public static final int drawable2131296797 = 2131296797;
        @DrawableRes
        public static final int drawable2131296798 = 2131296798;
        @DrawableRes
        public static final int drawable2131296799 = 2131296799;
        @DrawableRes
        public static final int drawable2131296800 = 2131296800;
        @DrawableRes
        public static final int drawable2131296801 = 2131296801;
        @DrawableRes
        public static final int drawable2131296802 = 2131296802;
        @DrawableRes
        public static final int drawable2131296803 = 2131296803;
        @DrawableRes
        public static final int drawable2131296804 = 2131296804;
        @DrawableRes
        public static final int drawable2131296805 = 2131296805;
        @DrawableRes
        public static final int drawable2131296806 = 2131296806;
        @DrawableRes
        public static final int drawable2131296807 = 2131296807;
        @DrawableRes
        public static final int drawable2131296808 = 2131296808;
        @DrawableRes
        public static final int drawable2131296809 = 2131296809;
        @DrawableRes
        public static final int drawable2131296810 = 2131296810;
        @DrawableRes
        public static final int drawable2131296811 = 2131296811;
        @DrawableRes
        public static final int drawable2131296812 = 2131296812;
        @DrawableRes
        public static final int drawable2131296813 = 2131296813;
        @DrawableRes
        public static final int drawable2131296814 = 2131296814;
        @DrawableRes
        public static final int drawable2131296815 = 2131296815;
        @DrawableRes
        public static final int drawable2131296816 = 2131296816;
        @DrawableRes
        public static final int drawable2131296817 = 2131296817;
        @DrawableRes
        public static final int drawable2131296818 = 2131296818;
        @DrawableRes
        public static final int drawable2131296819 = 2131296819;
        @DrawableRes
        public static final int drawable2131296820 = 2131296820;
        @DrawableRes
        public static final int drawable2131296821 = 2131296821;
        @DrawableRes
        public static final int drawable2131296822 = 2131296822;
        @DrawableRes
        public static final int drawable2131296823 = 2131296823;
        @DrawableRes
        public static final int drawable2131296824 = 2131296824;
        @DrawableRes
        public static final int drawable2131296825 = 2131296825;
        @DrawableRes
        public static final int drawable2131296826 = 2131296826;
        @DrawableRes
        public static final int drawable2131296827 = 2131296827;
        @DrawableRes
        public static final int drawable2131296828 = 2131296828;
        @DrawableRes
        public static final int drawable2131296829 = 2131296829;
        @DrawableRes
        public static final int drawable2131296830 = 2131296830;
        @DrawableRes
        public static final int drawable2131296831 = 2131296831;
        @DrawableRes
        public static final int drawable2131296832 = 2131296832;
        @DrawableRes
        public static final int drawable2131296833 = 2131296833;
        @DrawableRes
        public static final int drawable2131296834 = 2131296834;
        @DrawableRes
        public static final int drawable2131296835 = 2131296835;
        @DrawableRes
        public static final int drawable2131296836 = 2131296836;
        @DrawableRes
        public static final int drawable2131296837 = 2131296837;
        @DrawableRes
        public static final int drawable2131296838 = 2131296838;
        @DrawableRes
        public static final int drawable2131296839 = 2131296839;
        @DrawableRes
        public static final int drawable2131296840 = 2131296840;
        @DrawableRes
        public static final int drawable2131296841 = 2131296841;
        @DrawableRes
        public static final int drawable2131296842 = 2131296842;
        @DrawableRes
        public static final int drawable2131296843 = 2131296843;
        @DrawableRes
        public static final int drawable2131296844 = 2131296844;
        @DrawableRes
        public static final int drawable2131296845 = 2131296845;
        @DrawableRes
        public static final int drawable2131296846 = 2131296846;
        @DrawableRes
        public static final int drawable2131296847 = 2131296847;
        @DrawableRes
        public static final int drawable2131296848 = 2131296848;
        @DrawableRes
        public static final int drawable2131296849 = 2131296849;
        @DrawableRes
        public static final int drawable2131296850 = 2131296850;
        @DrawableRes
        public static final int drawable2131296851 = 2131296851;
        @DrawableRes
        public static final int drawable2131296852 = 2131296852;
        @DrawableRes
        public static final int drawable2131296853 = 2131296853;
        @DrawableRes
        public static final int drawable2131296854 = 2131296854;
        @DrawableRes
        public static final int drawable2131296855 = 2131296855;
        @DrawableRes
        public static final int drawable2131296856 = 2131296856;
        @DrawableRes
        public static final int drawable2131296857 = 2131296857;
        @DrawableRes
        public static final int drawable2131296858 = 2131296858;
        @DrawableRes
        public static final int drawable2131296859 = 2131296859;
        @DrawableRes
        public static final int drawable2131296860 = 2131296860;
        @DrawableRes
        public static final int drawable2131296861 = 2131296861;
        @DrawableRes
        public static final int drawable2131296862 = 2131296862;
        @DrawableRes
        public static final int drawable2131296863 = 2131296863;
        @DrawableRes
        public static final int drawable2131296864 = 2131296864;
        @DrawableRes
        public static final int drawable2131296865 = 2131296865;
        @DrawableRes
        public static final int drawable2131296866 = 2131296866;
        @DrawableRes
        public static final int drawable2131296867 = 2131296867;
        @DrawableRes
        public static final int drawable2131296868 = 2131296868;
        @DrawableRes
        public static final int drawable2131296869 = 2131296869;
        @DrawableRes
        public static final int drawable2131296870 = 2131296870;
        @DrawableRes
        public static final int drawable2131296871 = 2131296871;
        @DrawableRes
        public static final int drawable2131296872 = 2131296872;
        @DrawableRes
        public static final int drawable2131296873 = 2131296873;
        @DrawableRes
        public static final int drawable2131296874 = 2131296874;
        @DrawableRes
        public static final int drawable2131296875 = 2131296875;
        @DrawableRes
        public static final int drawable2131296876 = 2131296876;
        @DrawableRes
        public static final int drawable2131296877 = 2131296877;
        @DrawableRes
        public static final int drawable2131296878 = 2131296878;
        @DrawableRes
        public static final int drawable2131296879 = 2131296879;
        @DrawableRes
        public static final int drawable2131296880 = 2131296880;
        /**
         * The last gap runs from 2131296880 to 2131296907. Every value in this class stays within
         * the positive int range, so comparisons and sorting on these ids behave as plain signed
         * int ordering.
         */
        @DrawableRes
        public static final int drawable2131296907 = 2131296907;
        @DrawableRes
        public static final int drawable2131296908 = 2131296908;
        @DrawableRes
        public static final int drawable2131296909 = 2131296909;
        @DrawableRes
        public static final int drawable2131296910 = 2131296910;
        @DrawableRes
        public static final int drawable2131296911 = 2131296911;
        @DrawableRes
        public static final int drawable2131296912 = 2131296912;
        @DrawableRes
        public static final int drawable2131296913 = 2131296913;
        @DrawableRes
        public static final int drawable2131296914 = 2131296914;
        @DrawableRes
        public static final int drawable2131296915 = 2131296915;
        @DrawableRes
        public static final int drawable2131296916 = 2131296916;
        @DrawableRes
        public static final int drawable2131296917 = 2131296917;
        @DrawableRes
        public static final int drawable2131296918 = 2131296918;
        @DrawableRes
        public static final int drawable2131296919 = 2131296919;
        @DrawableRes
        public static final int drawable2131296920 = 2131296920;
        @DrawableRes
        public static final int drawable2131296921 = 2131296921;
        @DrawableRes
        public static final int drawable2131296922 = 2131296922;
        @DrawableRes
        public static final int drawable2131296923 = 2131296923;
        @DrawableRes
        public static final int drawable2131296924 = 2131296924;
        @DrawableRes
        public static final int drawable2131296925 = 2131296925;
        @DrawableRes
        public static final int drawable2131296926 = 2131296926;
        @DrawableRes
        public static final int drawable2131296927 = 2131296927;
        @DrawableRes
        public static final int drawable2131296928 = 2131296928;
        @DrawableRes
        public static final int drawable2131296929 = 2131296929;
        @DrawableRes
        public static final int drawable2131296930 = 2131296930;
        @DrawableRes
        public static final int drawable2131296931 = 2131296931;
        @DrawableRes
        public static final int drawable2131296932 = 2131296932;
        /**
         * The values drop back here after the previous run, so neighbouring lines are not
         * consecutive numbers. Do not assume that adding 1 to one constant gives the next field.
         */
        @DrawableRes
        public static final int drawable2131296881 = 2131296881;
        @DrawableRes
        public static final int drawable2131296882 = 2131296882;
        @DrawableRes
        public static final int drawable2131296883 = 2131296883;
        @DrawableRes
        public static final int drawable2131296884 = 2131296884;
        @DrawableRes
        public static final int drawable2131296885 = 2131296885;
        @DrawableRes
        public static final int drawable2131296886 = 2131296886;
        @DrawableRes
        public static final int drawable2131296887 = 2131296887;
        @DrawableRes
        public static final int drawable2131296888 = 2131296888;
        @DrawableRes
        public static final int drawable2131296889 = 2131296889;
        @DrawableRes
        public static final int drawable2131296890 = 2131296890;
        @DrawableRes
        public static final int drawable2131296891 = 2131296891;
        @DrawableRes
        public static final int drawable2131296892 = 2131296892;
        @DrawableRes
        public static final int drawable2131296893 = 2131296893;
        @DrawableRes
        public static final int drawable2131296894 = 2131296894;
        @DrawableRes
        public static final int drawable2131296895 = 2131296895;
        @DrawableRes
        public static final int drawable2131296896 = 2131296896;
        @DrawableRes
        public static final int drawable2131296897 = 2131296897;
        @DrawableRes
        public static final int drawable2131296898 = 2131296898;
        @DrawableRes
        public static final int drawable2131296899 = 2131296899;
        @DrawableRes
        public static final int drawable2131296900 = 2131296900;
        @DrawableRes
        public static final int drawable2131296901 = 2131296901;
        @DrawableRes
        public static final int drawable2131296902 = 2131296902;
        @DrawableRes
        public static final int drawable2131296903 = 2131296903;
        @DrawableRes
        public static final int drawable2131296904 = 2131296904;
        @DrawableRes
        public static final int drawable2131296905 = 2131296905;
        @DrawableRes
        public static final int drawable2131296906 = 2131296906;
        /**
         * Every value in this class is distinct, and a new entry must keep it so. Because these
         * are compile-time constants, two equal values used as case labels in one switch statement
         * would fail to compile.
         */
        @DrawableRes
        public static final int drawable2131296269 = 2131296269;
        @DrawableRes
        public static final int drawable2131296959 = 2131296959;
        @DrawableRes
        public static final int drawable2131296960 = 2131296960;
        @DrawableRes
        public static final int drawable2131296961 = 2131296961;
        @DrawableRes
        public static final int drawable2131296962 = 2131296962;
        @DrawableRes
        public static final int drawable2131296963 = 2131296963;
        @DrawableRes
        public static final int drawable2131296964 = 2131296964;
        @DrawableRes
        public static final int drawable2131296965 = 2131296965;
        @DrawableRes
        public static final int drawable2131296966 = 2131296966;
        @DrawableRes
        public static final int drawable2131296967 = 2131296967;
        @DrawableRes
        public static final int drawable2131296968 = 2131296968;
        @DrawableRes
        public static final int drawable2131296969 = 2131296969;
        @DrawableRes
        public static final int drawable2131296970 = 2131296970;
        @DrawableRes
        public static final int drawable2131296971 = 2131296971;
        @DrawableRes
        public static final int drawable2131296972 = 2131296972;
        @DrawableRes
        public static final int drawable2131296973 = 2131296973;
        @DrawableRes
        public static final int drawable2131296974 = 2131296974;
        @DrawableRes
        public static final int drawable2131296975 = 2131296975;
        @DrawableRes
        public static final int drawable2131296976 = 2131296976;
        @DrawableRes
        public static final int drawable2131296977 = 2131296977;
        @DrawableRes
        public static final int drawable2131296978 = 2131296978;
        @DrawableRes
        public static final int drawable2131296979 = 2131296979;
        @DrawableRes
        public static final int drawable2131296980 = 2131296980;
        @DrawableRes
        public static final int drawable2131296981 = 2131296981;
        @DrawableRes
        public static final int drawable2131296982 = 2131296982;
        @DrawableRes
        public static final int drawable2131296983 = 2131296983;
        @DrawableRes
        public static final int drawable2131296984 = 2131296984;
        /**
         * As before, this run starts below the value just above it. Declaration order and numeric
         * order differ throughout the class.
         */
        @DrawableRes
        public static final int drawable2131296933 = 2131296933;
        @DrawableRes
        public static final int drawable2131296934 = 2131296934;
        @DrawableRes
        public static final int drawable2131296935 = 2131296935;
        @DrawableRes
        public static final int drawable2131296936 = 2131296936;
        @DrawableRes
        public static final int drawable2131296937 = 2131296937;
        @DrawableRes
        public static final int drawable2131296938 = 2131296938;
        @DrawableRes
        public static final int drawable2131296939 = 2131296939;
        @DrawableRes
        public static final int drawable2131296940 = 2131296940;
        @DrawableRes
        public static final int drawable2131296941 = 2131296941;
        @DrawableRes
        public static final int drawable2131296942 = 2131296942;
        @DrawableRes
        public static final int drawable2131296943 = 2131296943;
        @DrawableRes
        public static final int drawable2131296944 = 2131296944;
        @DrawableRes
        public static final int drawable2131296945 = 2131296945;
        @DrawableRes
        public static final int drawable2131296946 = 2131296946;
        @DrawableRes
        public static final int drawable2131296947 = 2131296947;
        @DrawableRes
        public static final int drawable2131296948 = 2131296948;
        @DrawableRes
        public static final int drawable2131296949 = 2131296949;
        @DrawableRes
        public static final int drawable2131296950 = 2131296950;
        @DrawableRes
        public static final int drawable2131296951 = 2131296951;
        @DrawableRes
        public static final int drawable2131296952 = 2131296952;
        @DrawableRes
        public static final int drawable2131296953 = 2131296953;
        @DrawableRes
        public static final int drawable2131296954 = 2131296954;
        @DrawableRes
        public static final int drawable2131296955 = 2131296955;
        @DrawableRes
        public static final int drawable2131296956 = 2131296956;
        @DrawableRes
        public static final int drawable2131296957 = 2131296957;
        @DrawableRes
        public static final int drawable2131296958 = 2131296958;
        /**
         * Values stay below Integer.MAX_VALUE (2147483647), so all of them fit a Java int with no
         * overflow or sign change. The largest shown, 2131297279, leaves ample room.
         */
        @DrawableRes
        public static final int drawable2131296270 = 2131296270;
        @DrawableRes
        public static final int drawable2131297011 = 2131297011;
        @DrawableRes
        public static final int drawable2131297012 = 2131297012;
        @DrawableRes
        public static final int drawable2131297013 = 2131297013;
        @DrawableRes
        public static final int drawable2131297014 = 2131297014;
        @DrawableRes
        public static final int drawable2131297015 = 2131297015;
        @DrawableRes
        public static final int drawable2131297016 = 2131297016;
        @DrawableRes
        public static final int drawable2131297017 = 2131297017;
        @DrawableRes
        public static final int drawable2131297018 = 2131297018;
        @DrawableRes
        public static final int drawable2131297019 = 2131297019;
        @DrawableRes
        public static final int drawable2131297020 = 2131297020;
        @DrawableRes
        public static final int drawable2131297021 = 2131297021;
        @DrawableRes
        public static final int drawable2131297022 = 2131297022;
        @DrawableRes
        public static final int drawable2131297023 = 2131297023;
        @DrawableRes
        public static final int drawable2131297024 = 2131297024;
        @DrawableRes
        public static final int drawable2131297025 = 2131297025;
        @DrawableRes
        public static final int drawable2131297026 = 2131297026;
        @DrawableRes
        public static final int drawable2131297027 = 2131297027;
        @DrawableRes
        public static final int drawable2131297028 = 2131297028;
        @DrawableRes
        public static final int drawable2131297029 = 2131297029;
        @DrawableRes
        public static final int drawable2131297030 = 2131297030;
        @DrawableRes
        public static final int drawable2131297031 = 2131297031;
        @DrawableRes
        public static final int drawable2131297032 = 2131297032;
        @DrawableRes
        public static final int drawable2131297033 = 2131297033;
        @DrawableRes
        public static final int drawable2131297034 = 2131297034;
        @DrawableRes
        public static final int drawable2131297035 = 2131297035;
        @DrawableRes
        public static final int drawable2131297036 = 2131297036;
        /**
         * Callers that need the whole set must list these fields explicitly. The class offers no
         * array or lookup method, and reflection would return fields in an order the JVM does not
         * guarantee.
         */
        @DrawableRes
        public static final int drawable2131296985 = 2131296985;
        @DrawableRes
        public static final int drawable2131296986 = 2131296986;
        @DrawableRes
        public static final int drawable2131296987 = 2131296987;
        @DrawableRes
        public static final int drawable2131296988 = 2131296988;
        @DrawableRes
        public static final int drawable2131296989 = 2131296989;
        @DrawableRes
        public static final int drawable2131296990 = 2131296990;
        @DrawableRes
        public static final int drawable2131296991 = 2131296991;
        @DrawableRes
        public static final int drawable2131296992 = 2131296992;
        @DrawableRes
        public static final int drawable2131296993 = 2131296993;
        @DrawableRes
        public static final int drawable2131296994 = 2131296994;
        @DrawableRes
        public static final int drawable2131296995 = 2131296995;
        @DrawableRes
        public static final int drawable2131296996 = 2131296996;
        @DrawableRes
        public static final int drawable2131296997 = 2131296997;
        @DrawableRes
        public static final int drawable2131296998 = 2131296998;
        @DrawableRes
        public static final int drawable2131296999 = 2131296999;
        @DrawableRes
        public static final int drawable2131297000 = 2131297000;
        @DrawableRes
        public static final int drawable2131297001 = 2131297001;
        @DrawableRes
        public static final int drawable2131297002 = 2131297002;
        @DrawableRes
        public static final int drawable2131297003 = 2131297003;
        @DrawableRes
        public static final int drawable2131297004 = 2131297004;
        @DrawableRes
        public static final int drawable2131297005 = 2131297005;
        @DrawableRes
        public static final int drawable2131297006 = 2131297006;
        @DrawableRes
        public static final int drawable2131297007 = 2131297007;
        @DrawableRes
        public static final int drawable2131297008 = 2131297008;
        @DrawableRes
        public static final int drawable2131297009 = 2131297009;
        @DrawableRes
        public static final int drawable2131297010 = 2131297010;
        /**
         * The gap from the previous field to this one is about a thousand. No arithmetic between
         * constants is meaningful; treat each one as an opaque identifier.
         */
        @DrawableRes
        public static final int drawable2131296271 = 2131296271;
        @DrawableRes
        public static final int drawable2131297063 = 2131297063;
        @DrawableRes
        public static final int drawable2131297064 = 2131297064;
        @DrawableRes
        public static final int drawable2131297065 = 2131297065;
        @DrawableRes
        public static final int drawable2131297066 = 2131297066;
        @DrawableRes
        public static final int drawable2131297067 = 2131297067;
        @DrawableRes
        public static final int drawable2131297068 = 2131297068;
        @DrawableRes
        public static final int drawable2131297069 = 2131297069;
        @DrawableRes
        public static final int drawable2131297070 = 2131297070;
        @DrawableRes
        public static final int drawable2131297071 = 2131297071;
        @DrawableRes
        public static final int drawable2131297072 = 2131297072;
        @DrawableRes
        public static final int drawable2131297073 = 2131297073;
        @DrawableRes
        public static final int drawable2131297074 = 2131297074;
        @DrawableRes
        public static final int drawable2131297075 = 2131297075;
        @DrawableRes
        public static final int drawable2131297076 = 2131297076;
        @DrawableRes
        public static final int drawable2131297077 = 2131297077;
        @DrawableRes
        public static final int drawable2131297078 = 2131297078;
        @DrawableRes
        public static final int drawable2131297079 = 2131297079;
        @DrawableRes
        public static final int drawable2131297080 = 2131297080;
        @DrawableRes
        public static final int drawable2131297081 = 2131297081;
        @DrawableRes
        public static final int drawable2131297082 = 2131297082;
        @DrawableRes
        public static final int drawable2131297083 = 2131297083;
        @DrawableRes
        public static final int drawable2131297084 = 2131297084;
        @DrawableRes
        public static final int drawable2131297085 = 2131297085;
        @DrawableRes
        public static final int drawable2131297086 = 2131297086;
        @DrawableRes
        public static final int drawable2131297087 = 2131297087;
        @DrawableRes
        public static final int drawable2131297088 = 2131297088;
        @DrawableRes
        public static final int drawable2131297037 = 2131297037;
        @DrawableRes
        public static final int drawable2131297038 = 2131297038;
        @DrawableRes
        public static final int drawable2131297039 = 2131297039;
        @DrawableRes
        public static final int drawable2131297040 = 2131297040;
        @DrawableRes
        public static final int drawable2131297041 = 2131297041;
        @DrawableRes
        public static final int drawable2131297042 = 2131297042;
        @DrawableRes
        public static final int drawable2131297043 = 2131297043;
        @DrawableRes
        public static final int drawable2131297044 = 2131297044;
        @DrawableRes
        public static final int drawable2131297045 = 2131297045;
        @DrawableRes
        public static final int drawable2131297046 = 2131297046;
        @DrawableRes
        public static final int drawable2131297047 = 2131297047;
        @DrawableRes
        public static final int drawable2131297048 = 2131297048;
        @DrawableRes
        public static final int drawable2131297049 = 2131297049;
        @DrawableRes
        public static final int drawable2131297050 = 2131297050;
        @DrawableRes
        public static final int drawable2131297051 = 2131297051;
        @DrawableRes
        public static final int drawable2131297052 = 2131297052;
        @DrawableRes
        public static final int drawable2131297053 = 2131297053;
        @DrawableRes
        public static final int drawable2131297054 = 2131297054;
        @DrawableRes
        public static final int drawable2131297055 = 2131297055;
        @DrawableRes
        public static final int drawable2131297056 = 2131297056;
        @DrawableRes
        public static final int drawable2131297057 = 2131297057;
        @DrawableRes
        public static final int drawable2131297058 = 2131297058;
        @DrawableRes
        public static final int drawable2131297059 = 2131297059;
        @DrawableRes
        public static final int drawable2131297060 = 2131297060;
        @DrawableRes
        public static final int drawable2131297061 = 2131297061;
        @DrawableRes
        public static final int drawable2131297062 = 2131297062;
        /**
         * Removing a field breaks only callers that still name it, and only when they are
         * recompiled. Already compiled callers keep the inlined number.
         */
        @DrawableRes
        public static final int drawable2131296272 = 2131296272;
        @DrawableRes
        public static final int drawable2131297115 = 2131297115;
        @DrawableRes
        public static final int drawable2131297116 = 2131297116;
        @DrawableRes
        public static final int drawable2131297117 = 2131297117;
        @DrawableRes
        public static final int drawable2131297118 = 2131297118;
        @DrawableRes
        public static final int drawable2131297119 = 2131297119;
        @DrawableRes
        public static final int drawable2131297120 = 2131297120;
        @DrawableRes
        public static final int drawable2131297121 = 2131297121;
        @DrawableRes
        public static final int drawable2131297122 = 2131297122;
        @DrawableRes
        public static final int drawable2131297123 = 2131297123;
        @DrawableRes
        public static final int drawable2131297124 = 2131297124;
        @DrawableRes
        public static final int drawable2131297125 = 2131297125;
        @DrawableRes
        public static final int drawable2131297126 = 2131297126;
        @DrawableRes
        public static final int drawable2131297127 = 2131297127;
        @DrawableRes
        public static final int drawable2131297128 = 2131297128;
        @DrawableRes
        public static final int drawable2131297129 = 2131297129;
        @DrawableRes
        public static final int drawable2131297130 = 2131297130;
        @DrawableRes
        public static final int drawable2131297131 = 2131297131;
        @DrawableRes
        public static final int drawable2131297132 = 2131297132;
        @DrawableRes
        public static final int drawable2131297133 = 2131297133;
        @DrawableRes
        public static final int drawable2131297134 = 2131297134;
        @DrawableRes
        public static final int drawable2131297135 = 2131297135;
        @DrawableRes
        public static final int drawable2131297136 = 2131297136;
        @DrawableRes
        public static final int drawable2131297137 = 2131297137;
        @DrawableRes
        public static final int drawable2131297138 = 2131297138;
        @DrawableRes
        public static final int drawable2131297139 = 2131297139;
        @DrawableRes
        public static final int drawable2131297140 = 2131297140;
        @DrawableRes
        public static final int drawable2131297089 = 2131297089;
        @DrawableRes
        public static final int drawable2131297090 = 2131297090;
        @DrawableRes
        public static final int drawable2131297091 = 2131297091;
        @DrawableRes
        public static final int drawable2131297092 = 2131297092;
        @DrawableRes
        public static final int drawable2131297093 = 2131297093;
        @DrawableRes
        public static final int drawable2131297094 = 2131297094;
        @DrawableRes
        public static final int drawable2131297095 = 2131297095;
        @DrawableRes
        public static final int drawable2131297096 = 2131297096;
        @DrawableRes
        public static final int drawable2131297097 = 2131297097;
        @DrawableRes
        public static final int drawable2131297098 = 2131297098;
        @DrawableRes
        public static final int drawable2131297099 = 2131297099;
        @DrawableRes
        public static final int drawable2131297100 = 2131297100;
        @DrawableRes
        public static final int drawable2131297101 = 2131297101;
        @DrawableRes
        public static final int drawable2131297102 = 2131297102;
        @DrawableRes
        public static final int drawable2131297103 = 2131297103;
        @DrawableRes
        public static final int drawable2131297104 = 2131297104;
        @DrawableRes
        public static final int drawable2131297105 = 2131297105;
        @DrawableRes
        public static final int drawable2131297106 = 2131297106;
        @DrawableRes
        public static final int drawable2131297107 = 2131297107;
        @DrawableRes
        public static final int drawable2131297108 = 2131297108;
        @DrawableRes
        public static final int drawable2131297109 = 2131297109;
        @DrawableRes
        public static final int drawable2131297110 = 2131297110;
        @DrawableRes
        public static final int drawable2131297111 = 2131297111;
        @DrawableRes
        public static final int drawable2131297112 = 2131297112;
        @DrawableRes
        public static final int drawable2131297113 = 2131297113;
        @DrawableRes
        public static final int drawable2131297114 = 2131297114;
        @DrawableRes
        public static final int drawable2131296273 = 2131296273;
        @DrawableRes
        public static final int drawable2131297167 = 2131297167;
        @DrawableRes
        public static final int drawable2131297168 = 2131297168;
        @DrawableRes
        public static final int drawable2131297169 = 2131297169;
        @DrawableRes
        public static final int drawable2131297170 = 2131297170;
        @DrawableRes
        public static final int drawable2131297171 = 2131297171;
        @DrawableRes
        public static final int drawable2131297172 = 2131297172;
        @DrawableRes
        public static final int drawable2131297173 = 2131297173;
        @DrawableRes
        public static final int drawable2131297174 = 2131297174;
        @DrawableRes
        public static final int drawable2131297175 = 2131297175;
        @DrawableRes
        public static final int drawable2131297176 = 2131297176;
        @DrawableRes
        public static final int drawable2131297177 = 2131297177;
        @DrawableRes
        public static final int drawable2131297178 = 2131297178;
        @DrawableRes
        public static final int drawable2131297179 = 2131297179;
        @DrawableRes
        public static final int drawable2131297180 = 2131297180;
        @DrawableRes
        public static final int drawable2131297181 = 2131297181;
        @DrawableRes
        public static final int drawable2131297182 = 2131297182;
        @DrawableRes
        public static final int drawable2131297183 = 2131297183;
        @DrawableRes
        public static final int drawable2131297184 = 2131297184;
        @DrawableRes
        public static final int drawable2131297185 = 2131297185;
        @DrawableRes
        public static final int drawable2131297186 = 2131297186;
        @DrawableRes
        public static final int drawable2131297187 = 2131297187;
        @DrawableRes
        public static final int drawable2131297188 = 2131297188;
        @DrawableRes
        public static final int drawable2131297189 = 2131297189;
        @DrawableRes
        public static final int drawable2131297190 = 2131297190;
        @DrawableRes
        public static final int drawable2131297191 = 2131297191;
        @DrawableRes
        public static final int drawable2131297192 = 2131297192;
        @DrawableRes
        public static final int drawable2131297141 = 2131297141;
        @DrawableRes
        public static final int drawable2131297142 = 2131297142;
        @DrawableRes
        public static final int drawable2131297143 = 2131297143;
        @DrawableRes
        public static final int drawable2131297144 = 2131297144;
        @DrawableRes
        public static final int drawable2131297145 = 2131297145;
        @DrawableRes
        public static final int drawable2131297146 = 2131297146;
        @DrawableRes
        public static final int drawable2131297147 = 2131297147;
        @DrawableRes
        public static final int drawable2131297148 = 2131297148;
        @DrawableRes
        public static final int drawable2131297149 = 2131297149;
        @DrawableRes
        public static final int drawable2131297150 = 2131297150;
        @DrawableRes
        public static final int drawable2131297151 = 2131297151;
        @DrawableRes
        public static final int drawable2131297152 = 2131297152;
        @DrawableRes
        public static final int drawable2131297153 = 2131297153;
        @DrawableRes
        public static final int drawable2131297154 = 2131297154;
        @DrawableRes
        public static final int drawable2131297155 = 2131297155;
        @DrawableRes
        public static final int drawable2131297156 = 2131297156;
        @DrawableRes
        public static final int drawable2131297157 = 2131297157;
        @DrawableRes
        public static final int drawable2131297158 = 2131297158;
        @DrawableRes
        public static final int drawable2131297159 = 2131297159;
        @DrawableRes
        public static final int drawable2131297160 = 2131297160;
        @DrawableRes
        public static final int drawable2131297161 = 2131297161;
        @DrawableRes
        public static final int drawable2131297162 = 2131297162;
        @DrawableRes
        public static final int drawable2131297163 = 2131297163;
        @DrawableRes
        public static final int drawable2131297164 = 2131297164;
        @DrawableRes
        public static final int drawable2131297165 = 2131297165;
        @DrawableRes
        public static final int drawable2131297166 = 2131297166;
        /**
         * The same rules apply from here to the end: one field per value, the name equal to the
         * value, and no ordering assumed.
         */
        @DrawableRes
        public static final int drawable2131296274 = 2131296274;
        @DrawableRes
        public static final int drawable2131297219 = 2131297219;
        @DrawableRes
        public static final int drawable2131297220 = 2131297220;
        @DrawableRes
        public static final int drawable2131297221 = 2131297221;
        @DrawableRes
        public static final int drawable2131297222 = 2131297222;
        @DrawableRes
        public static final int drawable2131297223 = 2131297223;
        @DrawableRes
        public static final int drawable2131297224 = 2131297224;
        @DrawableRes
        public static final int drawable2131297225 = 2131297225;
        @DrawableRes
        public static final int drawable2131297226 = 2131297226;
        @DrawableRes
        public static final int drawable2131297227 = 2131297227;
        @DrawableRes
        public static final int drawable2131297228 = 2131297228;
        @DrawableRes
        public static final int drawable2131297229 = 2131297229;
        @DrawableRes
        public static final int drawable2131297230 = 2131297230;
        @DrawableRes
        public static final int drawable2131297231 = 2131297231;
        @DrawableRes
        public static final int drawable2131297232 = 2131297232;
        @DrawableRes
        public static final int drawable2131297233 = 2131297233;
        @DrawableRes
        public static final int drawable2131297234 = 2131297234;
        @DrawableRes
        public static final int drawable2131297235 = 2131297235;
        @DrawableRes
        public static final int drawable2131297236 = 2131297236;
        @DrawableRes
        public static final int drawable2131297237 = 2131297237;
        @DrawableRes
        public static final int drawable2131297238 = 2131297238;
        @DrawableRes
        public static final int drawable2131297239 = 2131297239;
        @DrawableRes
        public static final int drawable2131297240 = 2131297240;
        @DrawableRes
        public static final int drawable2131297241 = 2131297241;
        @DrawableRes
        public static final int drawable2131297242 = 2131297242;
        @DrawableRes
        public static final int drawable2131297243 = 2131297243;
        @DrawableRes
        public static final int drawable2131297244 = 2131297244;
        @DrawableRes
        public static final int drawable2131297193 = 2131297193;
        @DrawableRes
        public static final int drawable2131297194 = 2131297194;
        @DrawableRes
        public static final int drawable2131297195 = 2131297195;
        @DrawableRes
        public static final int drawable2131297196 = 2131297196;
        @DrawableRes
        public static final int drawable2131297197 = 2131297197;
        @DrawableRes
        public static final int drawable2131297198 = 2131297198;
        @DrawableRes
        public static final int drawable2131297199 = 2131297199;
        @DrawableRes
        public static final int drawable2131297200 = 2131297200;
        @DrawableRes
        public static final int drawable2131297201 = 2131297201;
        @DrawableRes
        public static final int drawable2131297202 = 2131297202;
        @DrawableRes
        public static final int drawable2131297203 = 2131297203;
        @DrawableRes
        public static final int drawable2131297204 = 2131297204;
        @DrawableRes
        public static final int drawable2131297205 = 2131297205;
        @DrawableRes
        public static final int drawable2131297206 = 2131297206;
        @DrawableRes
        public static final int drawable2131297207 = 2131297207;
        @DrawableRes
        public static final int drawable2131297208 = 2131297208;
        @DrawableRes
        public static final int drawable2131297209 = 2131297209;
        @DrawableRes
        public static final int drawable2131297210 = 2131297210;
        @DrawableRes
        public static final int drawable2131297211 = 2131297211;
        @DrawableRes
        public static final int drawable2131297212 = 2131297212;
        @DrawableRes
        public static final int drawable2131297213 = 2131297213;
        @DrawableRes
        public static final int drawable2131297214 = 2131297214;
        @DrawableRes
        public static final int drawable2131297215 = 2131297215;
        @DrawableRes
        public static final int drawable2131297216 = 2131297216;
        @DrawableRes
        public static final int drawable2131297217 = 2131297217;
        @DrawableRes
        public static final int drawable2131297218 = 2131297218;
        @DrawableRes
        public static final int drawable2131296275 = 2131296275;
        /**
         * Entries near the end continue the pattern with no terminator or sentinel. A loop written
         * over assumed consecutive values up to 2131297279 would also land on numbers that are not
         * declared here.
         */
        @DrawableRes
        public static final int drawable2131297271 = 2131297271;
        @DrawableRes
        public static final int drawable2131297272 = 2131297272;
        @DrawableRes
        public static final int drawable2131297273 = 2131297273;
        @DrawableRes
        public static final int drawable2131297274 = 2131297274;
        @DrawableRes
        public static final int drawable2131297275 = 2131297275;
        @DrawableRes
        public static final int drawable2131297276 = 2131297276;
        @DrawableRes
        public static final int drawable2131297277 = 2131297277;
        @DrawableRes
        public static final int drawable2131297278 = 2131297278;
        @DrawableRes
        public static final int drawable2131297279 = 2131297279;


        @DrawableRes
        public static final int drawable2131297280 = 2131297280;

        @DrawableRes
        public static final int drawable2131297281 = 2131297281;

        @DrawableRes
        public static final int drawable2131297282 = 2131297282;

        @DrawableRes
        public static final int drawable2131297283 = 2131297283;

        @DrawableRes
        public static final int drawable2131297284 = 2131297284;

        @DrawableRes
        public static final int drawable2131297285 = 2131297285;

        @DrawableRes
        public static final int drawable2131297286 = 2131297286;

        @DrawableRes
        public static final int drawable2131297287 = 2131297287;

        @DrawableRes
        public static final int drawable2131297288 = 2131297288;

        @DrawableRes
        public static final int drawable2131297289 = 2131297289;

        @DrawableRes
        public static final int drawable2131297290 = 2131297290;

        @DrawableRes
        public static final int drawable2131297291 = 2131297291;

        @DrawableRes
        public static final int drawable2131297292 = 2131297292;

        @DrawableRes
        public static final int drawable2131297293 = 2131297293;

        @DrawableRes
        public static final int drawable2131297294 = 2131297294;

        @DrawableRes
        public static final int drawable2131297295 = 2131297295;

        @DrawableRes
        public static final int drawable2131297296 = 2131297296;

        /**
         * Declaration order is not numeric order. The values drop back here from 2131297296 to
         * 2131297245. Code that walks these ids should not assume each field is one more than the
         * one above it.
         */
        @DrawableRes
        public static final int drawable2131297245 = 2131297245;

        @DrawableRes
        public static final int drawable2131297246 = 2131297246;

        @DrawableRes
        public static final int drawable2131297247 = 2131297247;

        @DrawableRes
        public static final int drawable2131297248 = 2131297248;

        @DrawableRes
        public static final int drawable2131297249 = 2131297249;

        @DrawableRes
        public static final int drawable2131297250 = 2131297250;

        @DrawableRes
        public static final int drawable2131297251 = 2131297251;

        @DrawableRes
        public static final int drawable2131297252 = 2131297252;

        @DrawableRes
        public static final int drawable2131297253 = 2131297253;

        @DrawableRes
        public static final int drawable2131297254 = 2131297254;

        @DrawableRes
        public static final int drawable2131297255 = 2131297255;

        @DrawableRes
        public static final int drawable2131297256 = 2131297256;

        @DrawableRes
        public static final int drawable2131297257 = 2131297257;

        @DrawableRes
        public static final int drawable2131297258 = 2131297258;

        @DrawableRes
        public static final int drawable2131297259 = 2131297259;

        @DrawableRes
        public static final int drawable2131297260 = 2131297260;

        @DrawableRes
        public static final int drawable2131297261 = 2131297261;

        @DrawableRes
        public static final int drawable2131297262 = 2131297262;

        @DrawableRes
        public static final int drawable2131297263 = 2131297263;

        @DrawableRes
        public static final int drawable2131297264 = 2131297264;

        @DrawableRes
        public static final int drawable2131297265 = 2131297265;

        @DrawableRes
        public static final int drawable2131297266 = 2131297266;

        @DrawableRes
        public static final int drawable2131297267 = 2131297267;

        @DrawableRes
        public static final int drawable2131297268 = 2131297268;

        @DrawableRes
        public static final int drawable2131297269 = 2131297269;

        @DrawableRes
        public static final int drawable2131297270 = 2131297270;

        /**
         * The values are not one contiguous range. This one, 2131296276, sits far below its
         * neighbours such as 2131297270 and 2131297323, so a min/max range test over this class
         * would take in values with no constant here.
         */
        @DrawableRes
        public static final int drawable2131296276 = 2131296276;

        @DrawableRes
        public static final int drawable2131297323 = 2131297323;

        @DrawableRes
        public static final int drawable2131297324 = 2131297324;

        @DrawableRes
        public static final int drawable2131297325 = 2131297325;

        @DrawableRes
        public static final int drawable2131297326 = 2131297326;

        @DrawableRes
        public static final int drawable2131297327 = 2131297327;

        @DrawableRes
        public static final int drawable2131297328 = 2131297328;

        @DrawableRes
        public static final int drawable2131297329 = 2131297329;

        @DrawableRes
        public static final int drawable2131297330 = 2131297330;

        @DrawableRes
        public static final int drawable2131297331 = 2131297331;

        @DrawableRes
        public static final int drawable2131297332 = 2131297332;

        @DrawableRes
        public static final int drawable2131297333 = 2131297333;

        @DrawableRes
        public static final int drawable2131297334 = 2131297334;

        @DrawableRes
        public static final int drawable2131297335 = 2131297335;

        @DrawableRes
        public static final int drawable2131297336 = 2131297336;

        @DrawableRes
        public static final int drawable2131297337 = 2131297337;

        @DrawableRes
        public static final int drawable2131297338 = 2131297338;

        @DrawableRes
        public static final int drawable2131297339 = 2131297339;

        @DrawableRes
        public static final int drawable2131297340 = 2131297340;

        @DrawableRes
        public static final int drawable2131297341 = 2131297341;

        @DrawableRes
        public static final int drawable2131297342 = 2131297342;

        @DrawableRes
        public static final int drawable2131297343 = 2131297343;

        @DrawableRes
        public static final int drawable2131297344 = 2131297344;

        @DrawableRes
        public static final int drawable2131297345 = 2131297345;

        @DrawableRes
        public static final int drawable2131297346 = 2131297346;

        @DrawableRes
        public static final int drawable2131297347 = 2131297347;

        @DrawableRes
        public static final int drawable2131297348 = 2131297348;

        @DrawableRes
        public static final int drawable2131297297 = 2131297297;

        @DrawableRes
        public static final int drawable2131297298 = 2131297298;

        @DrawableRes
        public static final int drawable2131297299 = 2131297299;

        @DrawableRes
        public static final int drawable2131297300 = 2131297300;

        @DrawableRes
        public static final int drawable2131297301 = 2131297301;

        @DrawableRes
        public static final int drawable2131297302 = 2131297302;

        @DrawableRes
        public static final int drawable2131297303 = 2131297303;

        @DrawableRes
        public static final int drawable2131297304 = 2131297304;

        @DrawableRes
        public static final int drawable2131297305 = 2131297305;

        @DrawableRes
        public static final int drawable2131297306 = 2131297306;

        @DrawableRes
        public static final int drawable2131297307 = 2131297307;

        @DrawableRes
        public static final int drawable2131297308 = 2131297308;

        @DrawableRes
        public static final int drawable2131297309 = 2131297309;

        @DrawableRes
        public static final int drawable2131297310 = 2131297310;

        @DrawableRes
        public static final int drawable2131297311 = 2131297311;

        @DrawableRes
        public static final int drawable2131297312 = 2131297312;

        @DrawableRes
        public static final int drawable2131297313 = 2131297313;

        @DrawableRes
        public static final int drawable2131297314 = 2131297314;

        @DrawableRes
        public static final int drawable2131297315 = 2131297315;

        @DrawableRes
        public static final int drawable2131297316 = 2131297316;

        @DrawableRes
        public static final int drawable2131297317 = 2131297317;

        @DrawableRes
        public static final int drawable2131297318 = 2131297318;

        @DrawableRes
        public static final int drawable2131297319 = 2131297319;

        @DrawableRes
        public static final int drawable2131297320 = 2131297320;

        @DrawableRes
        public static final int drawable2131297321 = 2131297321;

        @DrawableRes
        public static final int drawable2131297322 = 2131297322;

        /**
         * Another value from the lower group (2131296277) sits among the higher ones. Keep each
         * name equal to its value when editing, because nothing in this class checks that the two
         * match.
         */
        @DrawableRes
        public static final int drawable2131296277 = 2131296277;

        @DrawableRes
        public static final int drawable2131297375 = 2131297375;

        @DrawableRes
        public static final int drawable2131297376 = 2131297376;

        @DrawableRes
        public static final int drawable2131297377 = 2131297377;

        @DrawableRes
        public static final int drawable2131297378 = 2131297378;

        @DrawableRes
        public static final int drawable2131297379 = 2131297379;

        @DrawableRes
        public static final int drawable2131297380 = 2131297380;

        @DrawableRes
        public static final int drawable2131297381 = 2131297381;

        @DrawableRes
        public static final int drawable2131297382 = 2131297382;

        @DrawableRes
        public static final int drawable2131297383 = 2131297383;

        @DrawableRes
        public static final int drawable2131297384 = 2131297384;

        @DrawableRes
        public static final int drawable2131297385 = 2131297385;

        @DrawableRes
        public static final int drawable2131297386 = 2131297386;

        @DrawableRes
        public static final int drawable2131297387 = 2131297387;

        @DrawableRes
        public static final int drawable2131297388 = 2131297388;

        @DrawableRes
        public static final int drawable2131297389 = 2131297389;

        @DrawableRes
        public static final int drawable2131297390 = 2131297390;

        @DrawableRes
        public static final int drawable2131297391 = 2131297391;

        @DrawableRes
        public static final int drawable2131297392 = 2131297392;

        @DrawableRes
        public static final int drawable2131297393 = 2131297393;

        @DrawableRes
        public static final int drawable2131297394 = 2131297394;

        @DrawableRes
        public static final int drawable2131297395 = 2131297395;

        @DrawableRes
        public static final int drawable2131297396 = 2131297396;

        @DrawableRes
        public static final int drawable2131297397 = 2131297397;

        @DrawableRes
        public static final int drawable2131297398 = 2131297398;

        @DrawableRes
        public static final int drawable2131297399 = 2131297399;

        @DrawableRes
        public static final int drawable2131297400 = 2131297400;

        @DrawableRes
        public static final int drawable2131297349 = 2131297349;

        @DrawableRes
        public static final int drawable2131297350 = 2131297350;

        @DrawableRes
        public static final int drawable2131297351 = 2131297351;

        @DrawableRes
        public static final int drawable2131297352 = 2131297352;

        @DrawableRes
        public static final int drawable2131297353 = 2131297353;

        @DrawableRes
        public static final int drawable2131297354 = 2131297354;

        @DrawableRes
        public static final int drawable2131297355 = 2131297355;

        @DrawableRes
        public static final int drawable2131297356 = 2131297356;

        @DrawableRes
        public static final int drawable2131297357 = 2131297357;

        @DrawableRes
        public static final int drawable2131297358 = 2131297358;

        @DrawableRes
        public static final int drawable2131297359 = 2131297359;

        @DrawableRes
        public static final int drawable2131297360 = 2131297360;

        @DrawableRes
        public static final int drawable2131297361 = 2131297361;

        @DrawableRes
        public static final int drawable2131297362 = 2131297362;

        @DrawableRes
        public static final int drawable2131297363 = 2131297363;

        @DrawableRes
        public static final int drawable2131297364 = 2131297364;

        @DrawableRes
        public static final int drawable2131297365 = 2131297365;

        @DrawableRes
        public static final int drawable2131297366 = 2131297366;

        @DrawableRes
        public static final int drawable2131297367 = 2131297367;

        @DrawableRes
        public static final int drawable2131297368 = 2131297368;

        @DrawableRes
        public static final int drawable2131297369 = 2131297369;

        @DrawableRes
        public static final int drawable2131297370 = 2131297370;

        @DrawableRes
        public static final int drawable2131297371 = 2131297371;

        @DrawableRes
        public static final int drawable2131297372 = 2131297372;

        @DrawableRes
        public static final int drawable2131297373 = 2131297373;

        @DrawableRes
        public static final int drawable2131297374 = 2131297374;

        @DrawableRes
        public static final int drawable2131296278 = 2131296278;

        @DrawableRes
        public static final int drawable2131297427 = 2131297427;

        @DrawableRes
        public static final int drawable2131297428 = 2131297428;

        @DrawableRes
        public static final int drawable2131297429 = 2131297429;

        @DrawableRes
        public static final int drawable2131297430 = 2131297430;

        @DrawableRes
        public static final int drawable2131297431 = 2131297431;

        @DrawableRes
        public static final int drawable2131297432 = 2131297432;

        @DrawableRes
        public static final int drawable2131297433 = 2131297433;

        @DrawableRes
        public static final int drawable2131297434 = 2131297434;

        @DrawableRes
        public static final int drawable2131297435 = 2131297435;

        @DrawableRes
        public static final int drawable2131297436 = 2131297436;

        @DrawableRes
        public static final int drawable2131297437 = 2131297437;

        @DrawableRes
        public static final int drawable2131297438 = 2131297438;

        @DrawableRes
        public static final int drawable2131297439 = 2131297439;

        @DrawableRes
        public static final int drawable2131297440 = 2131297440;

        @DrawableRes
        public static final int drawable2131297441 = 2131297441;

        @DrawableRes
        public static final int drawable2131297442 = 2131297442;

        @DrawableRes
        public static final int drawable2131297443 = 2131297443;

        @DrawableRes
        public static final int drawable2131297444 = 2131297444;

        @DrawableRes
        public static final int drawable2131297445 = 2131297445;

        @DrawableRes
        public static final int drawable2131297446 = 2131297446;

        @DrawableRes
        public static final int drawable2131297447 = 2131297447;

        @DrawableRes
        public static final int drawable2131297448 = 2131297448;

        @DrawableRes
        public static final int drawable2131297449 = 2131297449;

        @DrawableRes
        public static final int drawable2131297450 = 2131297450;

        @DrawableRes
        public static final int drawable2131297451 = 2131297451;

        @DrawableRes
        public static final int drawable2131297452 = 2131297452;

        @DrawableRes
        public static final int drawable2131297401 = 2131297401;

        @DrawableRes
        public static final int drawable2131297402 = 2131297402;

        @DrawableRes
        public static final int drawable2131297403 = 2131297403;

        @DrawableRes
        public static final int drawable2131297404 = 2131297404;

        @DrawableRes
        public static final int drawable2131297405 = 2131297405;

        @DrawableRes
        public static final int drawable2131297406 = 2131297406;

        @DrawableRes
        public static final int drawable2131297407 = 2131297407;

        @DrawableRes
        public static final int drawable2131297408 = 2131297408;

        @DrawableRes
        public static final int drawable2131297409 = 2131297409;

        @DrawableRes
        public static final int drawable2131297410 = 2131297410;

        @DrawableRes
        public static final int drawable2131297411 = 2131297411;

        @DrawableRes
        public static final int drawable2131297412 = 2131297412;

        @DrawableRes
        public static final int drawable2131297413 = 2131297413;

        @DrawableRes
        public static final int drawable2131297414 = 2131297414;

        @DrawableRes
        public static final int drawable2131297415 = 2131297415;

        @DrawableRes
        public static final int drawable2131297416 = 2131297416;

        @DrawableRes
        public static final int drawable2131297417 = 2131297417;

        @DrawableRes
        public static final int drawable2131297418 = 2131297418;

        @DrawableRes
        public static final int drawable2131297419 = 2131297419;

        @DrawableRes
        public static final int drawable2131297420 = 2131297420;

        @DrawableRes
        public static final int drawable2131297421 = 2131297421;

        @DrawableRes
        public static final int drawable2131297422 = 2131297422;

        @DrawableRes
        public static final int drawable2131297423 = 2131297423;

        @DrawableRes
        public static final int drawable2131297424 = 2131297424;

        @DrawableRes
        public static final int drawable2131297425 = 2131297425;

        @DrawableRes
        public static final int drawable2131297426 = 2131297426;

        @DrawableRes
        public static final int drawable2131296279 = 2131296279;

        @DrawableRes
        public static final int drawable2131297479 = 2131297479;

        @DrawableRes
        public static final int drawable2131297480 = 2131297480;

        @DrawableRes
        public static final int drawable2131297481 = 2131297481;

        @DrawableRes
        public static final int drawable2131297482 = 2131297482;

        @DrawableRes
        public static final int drawable2131297483 = 2131297483;

        @DrawableRes
        public static final int drawable2131297484 = 2131297484;

        @DrawableRes
        public static final int drawable2131297485 = 2131297485;

        @DrawableRes
        public static final int drawable2131297486 = 2131297486;

        @DrawableRes
        public static final int drawable2131297487 = 2131297487;

        @DrawableRes
        public static final int drawable2131297488 = 2131297488;

        @DrawableRes
        public static final int drawable2131297489 = 2131297489;

        @DrawableRes
        public static final int drawable2131297490 = 2131297490;

        @DrawableRes
        public static final int drawable2131297491 = 2131297491;

        @DrawableRes
        public static final int drawable2131297492 = 2131297492;

        @DrawableRes
        public static final int drawable2131297493 = 2131297493;

        @DrawableRes
        public static final int drawable2131297494 = 2131297494;

        @DrawableRes
        public static final int drawable2131297495 = 2131297495;

        @DrawableRes
        public static final int drawable2131297496 = 2131297496;

        @DrawableRes
        public static final int drawable2131297497 = 2131297497;

        @DrawableRes
        public static final int drawable2131297498 = 2131297498;

        @DrawableRes
        public static final int drawable2131297499 = 2131297499;

        @DrawableRes
        public static final int drawable2131297500 = 2131297500;

        @DrawableRes
        public static final int drawable2131297501 = 2131297501;

        @DrawableRes
        public static final int drawable2131297502 = 2131297502;

        @DrawableRes
        public static final int drawable2131297503 = 2131297503;

        @DrawableRes
        public static final int drawable2131297504 = 2131297504;

        @DrawableRes
        public static final int drawable2131297453 = 2131297453;

        @DrawableRes
        public static final int drawable2131297454 = 2131297454;

        @DrawableRes
        public static final int drawable2131297455 = 2131297455;

        @DrawableRes
        public static final int drawable2131297456 = 2131297456;

        @DrawableRes
        public static final int drawable2131297457 = 2131297457;

        @DrawableRes
        public static final int drawable2131297458 = 2131297458;

        @DrawableRes
        public static final int drawable2131297459 = 2131297459;

        @DrawableRes
        public static final int drawable2131297460 = 2131297460;

        @DrawableRes
        public static final int drawable2131297461 = 2131297461;

        @DrawableRes
        public static final int drawable2131297462 = 2131297462;

        @DrawableRes
        public static final int drawable2131297463 = 2131297463;

        @DrawableRes
        public static final int drawable2131297464 = 2131297464;

        @DrawableRes
        public static final int drawable2131297465 = 2131297465;

        @DrawableRes
        public static final int drawable2131297466 = 2131297466;

        @DrawableRes
        public static final int drawable2131297467 = 2131297467;

        @DrawableRes
        public static final int drawable2131297468 = 2131297468;

        @DrawableRes
        public static final int drawable2131297469 = 2131297469;

        @DrawableRes
        public static final int drawable2131297470 = 2131297470;

        @DrawableRes
        public static final int drawable2131297471 = 2131297471;

        @DrawableRes
        public static final int drawable2131297472 = 2131297472;

        @DrawableRes
        public static final int drawable2131297473 = 2131297473;

        @DrawableRes
        public static final int drawable2131297474 = 2131297474;

        @DrawableRes
        public static final int drawable2131297475 = 2131297475;

        @DrawableRes
        public static final int drawable2131297476 = 2131297476;

        @DrawableRes
        public static final int drawable2131297477 = 2131297477;

        @DrawableRes
        public static final int drawable2131297478 = 2131297478;

        @DrawableRes
        public static final int drawable2131296280 = 2131296280;

        @DrawableRes
        public static final int drawable2131297531 = 2131297531;

        @DrawableRes
        public static final int drawable2131297532 = 2131297532;

        @DrawableRes
        public static final int drawable2131297533 = 2131297533;

        @DrawableRes
        public static final int drawable2131297534 = 2131297534;

        @DrawableRes
        public static final int drawable2131297535 = 2131297535;

        @DrawableRes
        public static final int drawable2131297536 = 2131297536;

        @DrawableRes
        public static final int drawable2131297537 = 2131297537;

        @DrawableRes
        public static final int drawable2131297538 = 2131297538;

        @DrawableRes
        public static final int drawable2131297539 = 2131297539;

        @DrawableRes
        public static final int drawable2131297540 = 2131297540;

        @DrawableRes
        public static final int drawable2131297541 = 2131297541;

        @DrawableRes
        public static final int drawable2131297542 = 2131297542;

        @DrawableRes
        public static final int drawable2131297543 = 2131297543;

        @DrawableRes
        public static final int drawable2131297544 = 2131297544;

        @DrawableRes
        public static final int drawable2131297545 = 2131297545;

        @DrawableRes
        public static final int drawable2131297546 = 2131297546;

        @DrawableRes
        public static final int drawable2131297547 = 2131297547;

        @DrawableRes
        public static final int drawable2131297548 = 2131297548;

        @DrawableRes
        public static final int drawable2131297549 = 2131297549;

        @DrawableRes
        public static final int drawable2131297550 = 2131297550;

        @DrawableRes
        public static final int drawable2131297551 = 2131297551;

        @DrawableRes
        public static final int drawable2131297552 = 2131297552;

        @DrawableRes
        public static final int drawable2131297553 = 2131297553;

        @DrawableRes
        public static final int drawable2131297554 = 2131297554;

        @DrawableRes
        public static final int drawable2131297555 = 2131297555;

        @DrawableRes
        public static final int drawable2131297556 = 2131297556;

        @DrawableRes
        public static final int drawable2131297505 = 2131297505;

        @DrawableRes
        public static final int drawable2131297506 = 2131297506;

        @DrawableRes
        public static final int drawable2131297507 = 2131297507;

        @DrawableRes
        public static final int drawable2131297508 = 2131297508;

        @DrawableRes
        public static final int drawable2131297509 = 2131297509;

        @DrawableRes
        public static final int drawable2131297510 = 2131297510;

        @DrawableRes
        public static final int drawable2131297511 = 2131297511;

        @DrawableRes
        public static final int drawable2131297512 = 2131297512;

        @DrawableRes
        public static final int drawable2131297513 = 2131297513;

        @DrawableRes
        public static final int drawable2131297514 = 2131297514;

        @DrawableRes
        public static final int drawable2131297515 = 2131297515;

        @DrawableRes
        public static final int drawable2131297516 = 2131297516;

        @DrawableRes
        public static final int drawable2131297517 = 2131297517;

        @DrawableRes
        public static final int drawable2131297518 = 2131297518;

        @DrawableRes
        public static final int drawable2131297519 = 2131297519;

        @DrawableRes
        public static final int drawable2131297520 = 2131297520;

        @DrawableRes
        public static final int drawable2131297521 = 2131297521;

        @DrawableRes
        public static final int drawable2131297522 = 2131297522;

        @DrawableRes
        public static final int drawable2131297523 = 2131297523;

        @DrawableRes
        public static final int drawable2131297524 = 2131297524;

        @DrawableRes
        public static final int drawable2131297525 = 2131297525;

        @DrawableRes
        public static final int drawable2131297526 = 2131297526;

        @DrawableRes
        public static final int drawable2131297527 = 2131297527;

        @DrawableRes
        public static final int drawable2131297528 = 2131297528;

        @DrawableRes
        public static final int drawable2131297529 = 2131297529;

        @DrawableRes
        public static final int drawable2131297530 = 2131297530;

        @DrawableRes
        public static final int drawable2131296281 = 2131296281;

        @DrawableRes
        public static final int drawable2131297583 = 2131297583;

        @DrawableRes
        public static final int drawable2131297584 = 2131297584;

        @DrawableRes
        public static final int drawable2131297585 = 2131297585;

        @DrawableRes
        public static final int drawable2131297586 = 2131297586;

        @DrawableRes
        public static final int drawable2131297587 = 2131297587;

        @DrawableRes
        public static final int drawable2131297588 = 2131297588;

        @DrawableRes
        public static final int drawable2131297589 = 2131297589;

        @DrawableRes
        public static final int drawable2131297590 = 2131297590;

        @DrawableRes
        public static final int drawable2131297591 = 2131297591;

        @DrawableRes
        public static final int drawable2131297592 = 2131297592;

        @DrawableRes
        public static final int drawable2131297593 = 2131297593;

        @DrawableRes
        public static final int drawable2131297594 = 2131297594;

        @DrawableRes
        public static final int drawable2131297595 = 2131297595;

        @DrawableRes
        public static final int drawable2131297596 = 2131297596;

        @DrawableRes
        public static final int drawable2131297597 = 2131297597;

        @DrawableRes
        public static final int drawable2131297598 = 2131297598;

        @DrawableRes
        public static final int drawable2131297599 = 2131297599;

        @DrawableRes
        public static final int drawable2131297600 = 2131297600;

        @DrawableRes
        public static final int drawable2131297601 = 2131297601;

        @DrawableRes
        public static final int drawable2131297602 = 2131297602;

        @DrawableRes
        public static final int drawable2131297603 = 2131297603;

        @DrawableRes
        public static final int drawable2131297604 = 2131297604;

        @DrawableRes
        public static final int drawable2131297605 = 2131297605;

        @DrawableRes
        public static final int drawable2131297606 = 2131297606;

        @DrawableRes
        public static final int drawable2131297607 = 2131297607;

        @DrawableRes
        public static final int drawable2131297608 = 2131297608;

        @DrawableRes
        public static final int drawable2131297557 = 2131297557;

        @DrawableRes
        public static final int drawable2131297558 = 2131297558;

        @DrawableRes
        public static final int drawable2131297559 = 2131297559;

        @DrawableRes
        public static final int drawable2131297560 = 2131297560;

        @DrawableRes
        public static final int drawable2131297561 = 2131297561;

        @DrawableRes
        public static final int drawable2131297562 = 2131297562;

        @DrawableRes
        public static final int drawable2131297563 = 2131297563;

        @DrawableRes
        public static final int drawable2131297564 = 2131297564;

        @DrawableRes
        public static final int drawable2131297565 = 2131297565;

        @DrawableRes
        public static final int drawable2131297566 = 2131297566;

        @DrawableRes
        public static final int drawable2131297567 = 2131297567;

        @DrawableRes
        public static final int drawable2131297568 = 2131297568;

        @DrawableRes
        public static final int drawable2131297569 = 2131297569;

        @DrawableRes
        public static final int drawable2131297570 = 2131297570;

        @DrawableRes
        public static final int drawable2131297571 = 2131297571;

        @DrawableRes
        public static final int drawable2131297572 = 2131297572;

        @DrawableRes
        public static final int drawable2131297573 = 2131297573;

        @DrawableRes
        public static final int drawable2131297574 = 2131297574;

        @DrawableRes
        public static final int drawable2131297575 = 2131297575;

        @DrawableRes
        public static final int drawable2131297576 = 2131297576;

        @DrawableRes
        public static final int drawable2131297577 = 2131297577;

        @DrawableRes
        public static final int drawable2131297578 = 2131297578;

        @DrawableRes
        public static final int drawable2131297579 = 2131297579;

        @DrawableRes
        public static final int drawable2131297580 = 2131297580;

        @DrawableRes
        public static final int drawable2131297581 = 2131297581;

        @DrawableRes
        public static final int drawable2131297582 = 2131297582;

        /**
         * Adding or removing a field here changes no other value, since every constant is a
         * separate literal.
         */
        @DrawableRes
        public static final int drawable2131296282 = 2131296282;

        @DrawableRes
        public static final int drawable2131297635 = 2131297635;

        @DrawableRes
        public static final int drawable2131297636 = 2131297636;

        @DrawableRes
        public static final int drawable2131297637 = 2131297637;

        @DrawableRes
        public static final int drawable2131297638 = 2131297638;

        @DrawableRes
        public static final int drawable2131297639 = 2131297639;

        @DrawableRes
        public static final int drawable2131297640 = 2131297640;

        @DrawableRes
        public static final int drawable2131297641 = 2131297641;

        @DrawableRes
        public static final int drawable2131297642 = 2131297642;

        @DrawableRes
        public static final int drawable2131297643 = 2131297643;

        @DrawableRes
        public static final int drawable2131297644 = 2131297644;
    }

	public static final class Drawable {

		/**
		 * Each field name repeats its own value. If a value is changed, the name must change with
		 * it, or the name will point readers to the wrong id.
		 */
		@DrawableRes
		public static final int drawable2131296259 = 2131296259;

		@DrawableRes
		public static final int drawable2131296262 = 2131296262;

		@DrawableRes
		public static final int drawable2131297645 = 2131297645;

		@DrawableRes
		public static final int drawable2131297646 = 2131297646;

		@DrawableRes
		public static final int drawable2131297647 = 2131297647;

		@DrawableRes
		public static final int drawable2131297648 = 2131297648;

		@DrawableRes
		public static final int drawable2131297649 = 2131297649;

		@DrawableRes
		public static final int drawable2131297650 = 2131297650;

		@DrawableRes
		public static final int drawable2131297651 = 2131297651;

		@DrawableRes
		public static final int drawable2131297652 = 2131297652;

		@DrawableRes
		public static final int drawable2131297653 = 2131297653;

		@DrawableRes
		public static final int drawable2131297654 = 2131297654;

		@DrawableRes
		public static final int drawable2131297655 = 2131297655;

		@DrawableRes
		public static final int drawable2131297656 = 2131297656;

		@DrawableRes
		public static final int drawable2131297657 = 2131297657;

		@DrawableRes
		public static final int drawable2131297658 = 2131297658;

		@DrawableRes
		public static final int drawable2131297659 = 2131297659;

		@DrawableRes
		public static final int drawable2131297660 = 2131297660;

		/**
		 * The ids are not kept in numeric order: this run starts below the previous run.
		 * Declaration order carries no meaning, so constants can be added or reordered without
		 * affecting lookups.
		 */
		@DrawableRes
		public static final int drawable2131297609 = 2131297609;

		@DrawableRes
		public static final int drawable2131297610 = 2131297610;

		@DrawableRes
		public static final int drawable2131297611 = 2131297611;

		@DrawableRes
		public static final int drawable2131297612 = 2131297612;

		@DrawableRes
		public static final int drawable2131297613 = 2131297613;

		@DrawableRes
		public static final int drawable2131297614 = 2131297614;

		@DrawableRes
		public static final int drawable2131297615 = 2131297615;

		@DrawableRes
		public static final int drawable2131297616 = 2131297616;

		@DrawableRes
		public static final int drawable2131297617 = 2131297617;

		@DrawableRes
		public static final int drawable2131297618 = 2131297618;

		@DrawableRes
		public static final int drawable2131297619 = 2131297619;

		@DrawableRes
		public static final int drawable2131297620 = 2131297620;

		@DrawableRes
		public static final int drawable2131297621 = 2131297621;

		@DrawableRes
		public static final int drawable2131297622 = 2131297622;

		@DrawableRes
		public static final int drawable2131297623 = 2131297623;

		@DrawableRes
		public static final int drawable2131297624 = 2131297624;

		@DrawableRes
		public static final int drawable2131297625 = 2131297625;

		@DrawableRes
		public static final int drawable2131297626 = 2131297626;

		@DrawableRes
		public static final int drawable2131297627 = 2131297627;

		@DrawableRes
		public static final int drawable2131297628 = 2131297628;

		@DrawableRes
		public static final int drawable2131297629 = 2131297629;

		@DrawableRes
		public static final int drawable2131297630 = 2131297630;

		@DrawableRes
		public static final int drawable2131297631 = 2131297631;

		@DrawableRes
		public static final int drawable2131297632 = 2131297632;

		@DrawableRes
		public static final int drawable2131297633 = 2131297633;

		@DrawableRes
		public static final int drawable2131297634 = 2131297634;
	}

	public static final class Dimen {
		@DimenRes
		public static final int dimen2131230747 = 2131230747;

		@DimenRes
		public static final int dimen2131230748 = 2131230748;

		@DimenRes
		public static final int dimen2131230749 = 2131230749;

		@DimenRes
		public static final int dimen2131230750 = 2131230750;

		@DimenRes
		public static final int dimen2131230751 = 2131230751;

		@DimenRes
		public static final int dimen2131230752 = 2131230752;

		@DimenRes
		public static final int dimen2131230753 = 2131230753;

		@DimenRes
		public static final int dimen2131230754 = 2131230754;

		@DimenRes
		public static final int dimen2131230755 = 2131230755;

		@DimenRes
		public static final int dimen2131230756 = 2131230756;

		@DimenRes
		public static final int dimen2131230757 = 2131230757;

		@DimenRes
		public static final int dimen2131230758 = 2131230758;

		@DimenRes
		public static final int dimen2131230759 = 2131230759;

		@DimenRes
		public static final int dimen2131230760 = 2131230760;

		@DimenRes
		public static final int dimen2131230761 = 2131230761;

		@DimenRes
		public static final int dimen2131230762 = 2131230762;

		@DimenRes
		public static final int dimen2131230763 = 2131230763;

		@DimenRes
		public static final int dimen2131230764 = 2131230764;

		@DimenRes
		public static final int dimen2131230765 = 2131230765;

		@DimenRes
		public static final int dimen2131230766 = 2131230766;

		@DimenRes
		public static final int dimen2131230767 = 2131230767;

		@DimenRes
		public static final int dimen2131230768 = 2131230768;

		@DimenRes
		public static final int dimen2131230769 = 2131230769;

		@DimenRes
		public static final int dimen2131230770 = 2131230770;

		@DimenRes
		public static final int dimen2131230771 = 2131230771;

		@DimenRes
		public static final int dimen2131230772 = 2131230772;

		/**
		 * This single value sits apart from the runs of consecutive ids around it. The same
		 * pattern repeats further down: a run of ids, then one lone value. Any code that walks ids
		 * by arithmetic cannot assume the constants form one contiguous range.
		 */
		@DimenRes
		public static final int dimen2131230721 = 2131230721;

		@DimenRes
		public static final int dimen2131230799 = 2131230799;

		@DimenRes
		public static final int dimen2131230800 = 2131230800;

		@DimenRes
		public static final int dimen2131230801 = 2131230801;

		@DimenRes
		public static final int dimen2131230802 = 2131230802;

		@DimenRes
		public static final int dimen2131230803 = 2131230803;

		@DimenRes
		public static final int dimen2131230804 = 2131230804;

		@DimenRes
		public static final int dimen2131230805 = 2131230805;

		@DimenRes
		public static final int dimen2131230806 = 2131230806;

		@DimenRes
		public static final int dimen2131230807 = 2131230807;

		@DimenRes
		public static final int dimen2131230808 = 2131230808;

		@DimenRes
		public static final int dimen2131230809 = 2131230809;

		@DimenRes
		public static final int dimen2131230810 = 2131230810;

		@DimenRes
		public static final int dimen2131230811 = 2131230811;

		@DimenRes
		public static final int dimen2131230812 = 2131230812;

		@DimenRes
		public static final int dimen2131230813 = 2131230813;

		@DimenRes
		public static final int dimen2131230814 = 2131230814;

		@DimenRes
		public static final int dimen2131230815 = 2131230815;

		@DimenRes
		public static final int dimen2131230816 = 2131230816;

		@DimenRes
		public static final int dimen2131230817 = 2131230817;

		@DimenRes
		public static final int dimen2131230818 = 2131230818;

		@DimenRes
		public static final int dimen2131230819 = 2131230819;

		@DimenRes
		public static final int dimen2131230820 = 2131230820;

		@DimenRes
		public static final int dimen2131230821 = 2131230821;

		@DimenRes
		public static final int dimen2131230822 = 2131230822;

		@DimenRes
		public static final int dimen2131230823 = 2131230823;

		@DimenRes
		public static final int dimen2131230824 = 2131230824;

		/**
		 * This run begins below the run before it, so source order does not follow numeric order.
		 * Nothing in this class depends on that order.
		 */
		@DimenRes
		public static final int dimen2131230773 = 2131230773;

		@DimenRes
		public static final int dimen2131230774 = 2131230774;

		@DimenRes
		public static final int dimen2131230775 = 2131230775;

		@DimenRes
		public static final int dimen2131230776 = 2131230776;

		@DimenRes
		public static final int dimen2131230777 = 2131230777;

		@DimenRes
		public static final int dimen2131230778 = 2131230778;

		@DimenRes
		public static final int dimen2131230779 = 2131230779;

		@DimenRes
		public static final int dimen2131230780 = 2131230780;

		@DimenRes
		public static final int dimen2131230781 = 2131230781;

		@DimenRes
		public static final int dimen2131230782 = 2131230782;

		@DimenRes
		public static final int dimen2131230783 = 2131230783;

		@DimenRes
		public static final int dimen2131230784 = 2131230784;

		@DimenRes
		public static final int dimen2131230785 = 2131230785;

		@DimenRes
		public static final int dimen2131230786 = 2131230786;

		@DimenRes
		public static final int dimen2131230787 = 2131230787;

		@DimenRes
		public static final int dimen2131230788 = 2131230788;

		@DimenRes
		public static final int dimen2131230789 = 2131230789;

		@DimenRes
		public static final int dimen2131230790 = 2131230790;

		@DimenRes
		public static final int dimen2131230791 = 2131230791;

		@DimenRes
		public static final int dimen2131230792 = 2131230792;

		@DimenRes
		public static final int dimen2131230793 = 2131230793;

		@DimenRes
		public static final int dimen2131230794 = 2131230794;

		@DimenRes
		public static final int dimen2131230795 = 2131230795;

		@DimenRes
		public static final int dimen2131230796 = 2131230796;

		@DimenRes
		public static final int dimen2131230797 = 2131230797;

		@DimenRes
		public static final int dimen2131230798 = 2131230798;

		@DimenRes
		public static final int dimen2131230722 = 2131230722;

		@DimenRes
		public static final int dimen2131230851 = 2131230851;

		@DimenRes
		public static final int dimen2131230852 = 2131230852;

		@DimenRes
		public static final int dimen2131230853 = 2131230853;

		@DimenRes
		public static final int dimen2131230854 = 2131230854;

		@DimenRes
		public static final int dimen2131230855 = 2131230855;

		@DimenRes
		public static final int dimen2131230856 = 2131230856;

		@DimenRes
		public static final int dimen2131230857 = 2131230857;

		@DimenRes
		public static final int dimen2131230858 = 2131230858;

		@DimenRes
		public static final int dimen2131230859 = 2131230859;

		@DimenRes
		public static final int dimen2131230860 = 2131230860;

		@DimenRes
		public static final int dimen2131230861 = 2131230861;

		@DimenRes
		public static final int dimen2131230862 = 2131230862;

		@DimenRes
		public static final int dimen2131230863 = 2131230863;

		@DimenRes
		public static final int dimen2131230864 = 2131230864;

		@DimenRes
		public static final int dimen2131230865 = 2131230865;

		@DimenRes
		public static final int dimen2131230866 = 2131230866;

		@DimenRes
		public static final int dimen2131230867 = 2131230867;

		@DimenRes
		public static final int dimen2131230868 = 2131230868;

		@DimenRes
		public static final int dimen2131230869 = 2131230869;

		@DimenRes
		public static final int dimen2131230870 = 2131230870;

		@DimenRes
		public static final int dimen2131230871 = 2131230871;

		@DimenRes
		public static final int dimen2131230872 = 2131230872;

		@DimenRes
		public static final int dimen2131230873 = 2131230873;

		@DimenRes
		public static final int dimen2131230874 = 2131230874;

		@DimenRes
		public static final int dimen2131230875 = 2131230875;

		@DimenRes
		public static final int dimen2131230876 = 2131230876;

		@DimenRes
		public static final int dimen2131230825 = 2131230825;

		@DimenRes
		public static final int dimen2131230826 = 2131230826;

		@DimenRes
		public static final int dimen2131230827 = 2131230827;

		@DimenRes
		public static final int dimen2131230828 = 2131230828;

		@DimenRes
		public static final int dimen2131230829 = 2131230829;

		@DimenRes
		public static final int dimen2131230830 = 2131230830;

		@DimenRes
		public static final int dimen2131230831 = 2131230831;

		@DimenRes
		public static final int dimen2131230832 = 2131230832;

		@DimenRes
		public static final int dimen2131230833 = 2131230833;

		@DimenRes
		public static final int dimen2131230834 = 2131230834;

		@DimenRes
		public static final int dimen2131230835 = 2131230835;

		@DimenRes
		public static final int dimen2131230836 = 2131230836;

		@DimenRes
		public static final int dimen2131230837 = 2131230837;

		@DimenRes
		public static final int dimen2131230838 = 2131230838;

		@DimenRes
		public static final int dimen2131230839 = 2131230839;

		@DimenRes
		public static final int dimen2131230840 = 2131230840;

		@DimenRes
		public static final int dimen2131230841 = 2131230841;

		@DimenRes
		public static final int dimen2131230842 = 2131230842;

		@DimenRes
		public static final int dimen2131230843 = 2131230843;

		@DimenRes
		public static final int dimen2131230844 = 2131230844;

		@DimenRes
		public static final int dimen2131230845 = 2131230845;

		@DimenRes
		public static final int dimen2131230846 = 2131230846;

		@DimenRes
		public static final int dimen2131230847 = 2131230847;

		@DimenRes
		public static final int dimen2131230848 = 2131230848;

		@DimenRes
		public static final int dimen2131230849 = 2131230849;

		@DimenRes
		public static final int dimen2131230850 = 2131230850;

		@DimenRes
		public static final int dimen2131230723 = 2131230723;

		@DimenRes
		public static final int dimen2131230903 = 2131230903;

		@DimenRes
		public static final int dimen2131230904 = 2131230904;

		@DimenRes
		public static final int dimen2131230905 = 2131230905;

		@DimenRes
		public static final int dimen2131230906 = 2131230906;

		@DimenRes
		public static final int dimen2131230907 = 2131230907;

		@DimenRes
		public static final int dimen2131230908 = 2131230908;

		@DimenRes
		public static final int dimen2131230909 = 2131230909;

		@DimenRes
		public static final int dimen2131230910 = 2131230910;

		@DimenRes
		public static final int dimen2131230911 = 2131230911;

		@DimenRes
		public static final int dimen2131230912 = 2131230912;

		@DimenRes
		public static final int dimen2131230913 = 2131230913;

		@DimenRes
		public static final int dimen2131230914 = 2131230914;

		@DimenRes
		public static final int dimen2131230915 = 2131230915;

		@DimenRes
		public static final int dimen2131230916 = 2131230916;

		@DimenRes
		public static final int dimen2131230917 = 2131230917;

		@DimenRes
		public static final int dimen2131230918 = 2131230918;

		@DimenRes
		public static final int dimen2131230919 = 2131230919;

		@DimenRes
		public static final int dimen2131230920 = 2131230920;

		@DimenRes
		public static final int dimen2131230921 = 2131230921;

		@DimenRes
		public static final int dimen2131230922 = 2131230922;

		@DimenRes
		public static final int dimen2131230923 = 2131230923;

		@DimenRes
		public static final int dimen2131230924 = 2131230924;

		@DimenRes
		public static final int dimen2131230925 = 2131230925;

		@DimenRes
		public static final int dimen2131230926 = 2131230926;

		@DimenRes
		public static final int dimen2131230927 = 2131230927;

		@DimenRes
		public static final int dimen2131230928 = 2131230928;

		@DimenRes
		public static final int dimen2131230877 = 2131230877;

		@DimenRes
		public static final int dimen2131230878 = 2131230878;

		@DimenRes
		public static final int dimen2131230879 = 2131230879;

		@DimenRes
		public static final int dimen2131230880 = 2131230880;

		@DimenRes
		public static final int dimen2131230881 = 2131230881;

		@DimenRes
		public static final int dimen2131230882 = 2131230882;

		@DimenRes
		public static final int dimen2131230883 = 2131230883;

		@DimenRes
		public static final int dimen2131230884 = 2131230884;

		@DimenRes
		public static final int dimen2131230885 = 2131230885;

		@DimenRes
		public static final int dimen2131230886 = 2131230886;

		@DimenRes
		public static final int dimen2131230887 = 2131230887;

		@DimenRes
		public static final int dimen2131230888 = 2131230888;

		@DimenRes
		public static final int dimen2131230889 = 2131230889;

		@DimenRes
		public static final int dimen2131230890 = 2131230890;

		@DimenRes
		public static final int dimen2131230891 = 2131230891;

		@DimenRes
		public static final int dimen2131230892 = 2131230892;

		@DimenRes
		public static final int dimen2131230893 = 2131230893;

		@DimenRes
		public static final int dimen2131230894 = 2131230894;

		@DimenRes
		public static final int dimen2131230895 = 2131230895;

		@DimenRes
		public static final int dimen2131230896 = 2131230896;

		@DimenRes
		public static final int dimen2131230897 = 2131230897;

		@DimenRes
		public static final int dimen2131230898 = 2131230898;

		@DimenRes
		public static final int dimen2131230899 = 2131230899;

		@DimenRes
		public static final int dimen2131230900 = 2131230900;

		@DimenRes
		public static final int dimen2131230901 = 2131230901;

		@DimenRes
		public static final int dimen2131230902 = 2131230902;

		@DimenRes
		public static final int dimen2131230724 = 2131230724;

		@DimenRes
		public static final int dimen2131230955 = 2131230955;

		@DimenRes
		public static final int dimen2131230956 = 2131230956;

		@DimenRes
		public static final int dimen2131230957 = 2131230957;

		@DimenRes
		public static final int dimen2131230958 = 2131230958;

		@DimenRes
		public static final int dimen2131230959 = 2131230959;

		@DimenRes
		public static final int dimen2131230960 = 2131230960;

		@DimenRes
		public static final int dimen2131230961 = 2131230961;

		@DimenRes
		public static final int dimen2131230962 = 2131230962;

		@DimenRes
		public static final int dimen2131230963 = 2131230963;

		@DimenRes
		public static final int dimen2131230964 = 2131230964;

		@DimenRes
		public static final int dimen2131230965 = 2131230965;

		@DimenRes
		public static final int dimen2131230966 = 2131230966;

		@DimenRes
		public static final int dimen2131230967 = 2131230967;

		@DimenRes
		public static final int dimen2131230968 = 2131230968;

		@DimenRes
		public static final int dimen2131230969 = 2131230969;

		@DimenRes
		public static final int dimen2131230970 = 2131230970;

		@DimenRes
		public static final int dimen2131230971 = 2131230971;

		@DimenRes
		public static final int dimen2131230972 = 2131230972;

		@DimenRes
		public static final int dimen2131230973 = 2131230973;

		@DimenRes
		public static final int dimen2131230974 = 2131230974;

		@DimenRes
		public static final int dimen2131230975 = 2131230975;

		@DimenRes
		public static final int dimen2131230976 = 2131230976;

		@DimenRes
		public static final int dimen2131230977 = 2131230977;

		@DimenRes
		public static final int dimen2131230978 = 2131230978;

		@DimenRes
		public static final int dimen2131230979 = 2131230979;

		@DimenRes
		public static final int dimen2131230980 = 2131230980;

		@DimenRes
		public static final int dimen2131230929 = 2131230929;

		@DimenRes
		public static final int dimen2131230930 = 2131230930;

		@DimenRes
		public static final int dimen2131230931 = 2131230931;

		@DimenRes
		public static final int dimen2131230932 = 2131230932;

		@DimenRes
		public static final int dimen2131230933 = 2131230933;

		@DimenRes
		public static final int dimen2131230934 = 2131230934;

		@DimenRes
		public static final int dimen2131230935 = 2131230935;

		@DimenRes
		public static final int dimen2131230936 = 2131230936;

		@DimenRes
		public static final int dimen2131230937 = 2131230937;

		@DimenRes
		public static final int dimen2131230938 = 2131230938;

		@DimenRes
		public static final int dimen2131230939 = 2131230939;

		@DimenRes
		public static final int dimen2131230940 = 2131230940;

		@DimenRes
		public static final int dimen2131230941 = 2131230941;

		@DimenRes
		public static final int dimen2131230942 = 2131230942;

		@DimenRes
		public static final int dimen2131230943 = 2131230943;

		@DimenRes
		public static final int dimen2131230944 = 2131230944;

		@DimenRes
		public static final int dimen2131230945 = 2131230945;

		@DimenRes
		public static final int dimen2131230946 = 2131230946;

		@DimenRes
		public static final int dimen2131230947 = 2131230947;

		@DimenRes
		public static final int dimen2131230948 = 2131230948;

		@DimenRes
		public static final int dimen2131230949 = 2131230949;

		@DimenRes
		public static final int dimen2131230950 = 2131230950;

		@DimenRes
		public static final int dimen2131230951 = 2131230951;

		@DimenRes
		public static final int dimen2131230952 = 2131230952;

		@DimenRes
		public static final int dimen2131230953 = 2131230953;

		@DimenRes
		public static final int dimen2131230954 = 2131230954;

		@DimenRes
		public static final int dimen2131230725 = 2131230725;

		@DimenRes
		public static final int dimen2131231007 = 2131231007;

		@DimenRes
		public static final int dimen2131231008 = 2131231008;

		@DimenRes
		public static final int dimen2131231009 = 2131231009;

		@DimenRes
		public static final int dimen2131231010 = 2131231010;

		@DimenRes
		public static final int dimen2131231011 = 2131231011;

		@DimenRes
		public static final int dimen2131231012 = 2131231012;

		@DimenRes
		public static final int dimen2131231013 = 2131231013;

		@DimenRes
		public static final int dimen2131231014 = 2131231014;

		@DimenRes
		public static final int dimen2131231015 = 2131231015;

		@DimenRes
		public static final int dimen2131231016 = 2131231016;

		@DimenRes
		public static final int dimen2131231017 = 2131231017;

		@DimenRes
		public static final int dimen2131231018 = 2131231018;

		@DimenRes
		public static final int dimen2131231019 = 2131231019;

		@DimenRes
		public static final int dimen2131231020 = 2131231020;

		@DimenRes
		public static final int dimen2131231021 = 2131231021;

		@DimenRes
		public static final int dimen2131231022 = 2131231022;

		@DimenRes
		public static final int dimen2131231023 = 2131231023;

		@DimenRes
		public static final int dimen2131231024 = 2131231024;

		@DimenRes
		public static final int dimen2131231025 = 2131231025;

		@DimenRes
		public static final int dimen2131231026 = 2131231026;

		@DimenRes
		public static final int dimen2131231027 = 2131231027;

		@DimenRes
		public static final int dimen2131231028 = 2131231028;

		@DimenRes
		public static final int dimen2131231029 = 2131231029;

		@DimenRes
		public static final int dimen2131231030 = 2131231030;

		@DimenRes
		public static final int dimen2131231031 = 2131231031;

		@DimenRes
		public static final int dimen2131231032 = 2131231032;

		@DimenRes
		public static final int dimen2131230981 = 2131230981;

		@DimenRes
		public static final int dimen2131230982 = 2131230982;

		@DimenRes
		public static final int dimen2131230983 = 2131230983;

		@DimenRes
		public static final int dimen2131230984 = 2131230984;

		@DimenRes
		public static final int dimen2131230985 = 2131230985;

		@DimenRes
		public static final int dimen2131230986 = 2131230986;

		@DimenRes
		public static final int dimen2131230987 = 2131230987;

		@DimenRes
		public static final int dimen2131230988 = 2131230988;

		@DimenRes
		public static final int dimen2131230989 = 2131230989;

		@DimenRes
		public static final int dimen2131230990 = 2131230990;

		@DimenRes
		public static final int dimen2131230991 = 2131230991;

		@DimenRes
		public static final int dimen2131230992 = 2131230992;

		@DimenRes
		public static final int dimen2131230993 = 2131230993;

		@DimenRes
		public static final int dimen2131230994 = 2131230994;

		@DimenRes
		public static final int dimen2131230995 = 2131230995;

		@DimenRes
		public static final int dimen2131230996 = 2131230996;

		@DimenRes
		public static final int dimen2131230997 = 2131230997;

		@DimenRes
		public static final int dimen2131230998 = 2131230998;

		@DimenRes
		public static final int dimen2131230999 = 2131230999;

		@DimenRes
		public static final int dimen2131231000 = 2131231000;

		@DimenRes
		public static final int dimen2131231001 = 2131231001;

		@DimenRes
		public static final int dimen2131231002 = 2131231002;

		@DimenRes
		public static final int dimen2131231003 = 2131231003;

		@DimenRes
		public static final int dimen2131231004 = 2131231004;

		@DimenRes
		public static final int dimen2131231005 = 2131231005;

		@DimenRes
		public static final int dimen2131231006 = 2131231006;

		@DimenRes
		public static final int dimen2131230726 = 2131230726;

		@DimenRes
		public static final int dimen2131231059 = 2131231059;

		@DimenRes
		public static final int dimen2131231060 = 2131231060;

		@DimenRes
		public static final int dimen2131231061 = 2131231061;

		@DimenRes
		public static final int dimen2131231062 = 2131231062;

		@DimenRes
		public static final int dimen2131231063 = 2131231063;

		@DimenRes
		public static final int dimen2131231064 = 2131231064;

		@DimenRes
		public static final int dimen2131231065 = 2131231065;

		@DimenRes
		public static final int dimen2131231066 = 2131231066;

		@DimenRes
		public static final int dimen2131231067 = 2131231067;

		@DimenRes
		public static final int dimen2131231068 = 2131231068;

		@DimenRes
		public static final int dimen2131231069 = 2131231069;

		@DimenRes
		public static final int dimen2131231070 = 2131231070;

		@DimenRes
		public static final int dimen2131231071 = 2131231071;

		@DimenRes
		public static final int dimen2131231072 = 2131231072;

		@DimenRes
		public static final int dimen2131231073 = 2131231073;

		@DimenRes
		public static final int dimen2131231074 = 2131231074;

		@DimenRes
		public static final int dimen2131231075 = 2131231075;

		@DimenRes
		public static final int dimen2131231076 = 2131231076;

		@DimenRes
		public static final int dimen2131231077 = 2131231077;

		@DimenRes
		public static final int dimen2131231078 = 2131231078;

		@DimenRes
		public static final int dimen2131231079 = 2131231079;

		@DimenRes
		public static final int dimen2131231080 = 2131231080;

		@DimenRes
		public static final int dimen2131231081 = 2131231081;

		@DimenRes
		public static final int dimen2131231082 = 2131231082;

		@DimenRes
		public static final int dimen2131231083 = 2131231083;

		@DimenRes
		public static final int dimen2131231084 = 2131231084;

		@DimenRes
		public static final int dimen2131231033 = 2131231033;

		@DimenRes
		public static final int dimen2131231034 = 2131231034;

		@DimenRes
		public static final int dimen2131231035 = 2131231035;

		@DimenRes
		public static final int dimen2131231036 = 2131231036;

		@DimenRes
		public static final int dimen2131231037 = 2131231037;

		@DimenRes
		public static final int dimen2131231038 = 2131231038;

		@DimenRes
		public static final int dimen2131231039 = 2131231039;

		@DimenRes
		public static final int dimen2131231040 = 2131231040;

		@DimenRes
		public static final int dimen2131231041 = 2131231041;

		@DimenRes
		public static final int dimen2131231042 = 2131231042;

		@DimenRes
		public static final int dimen2131231043 = 2131231043;

		@DimenRes
		public static final int dimen2131231044 = 2131231044;

		@DimenRes
		public static final int dimen2131231045 = 2131231045;

		@DimenRes
		public static final int dimen2131231046 = 2131231046;

		@DimenRes
		public static final int dimen2131231047 = 2131231047;

		@DimenRes
		public static final int dimen2131231048 = 2131231048;

		@DimenRes
		public static final int dimen2131231049 = 2131231049;

		@DimenRes
		public static final int dimen2131231050 = 2131231050;

		@DimenRes
		public static final int dimen2131231051 = 2131231051;

		@DimenRes
		public static final int dimen2131231052 = 2131231052;

		@DimenRes
		public static final int dimen2131231053 = 2131231053;

		@DimenRes
		public static final int dimen2131231054 = 2131231054;

		@DimenRes
		public static final int dimen2131231055 = 2131231055;

		@DimenRes
		public static final int dimen2131231056 = 2131231056;

		@DimenRes
		public static final int dimen2131231057 = 2131231057;

		@DimenRes
		public static final int dimen2131231058 = 2131231058;

		/**
		 * This is the last constant, but not the largest value. Code that needs the highest or
		 * lowest id must compare values rather than rely on the position of a declaration.
		 */
		@DimenRes
		public static final int dimen2131230727 = 2131230727;

        @DimenRes public static final int dimen2131230728 = 2131230728;
        @DimenRes public static final int dimen2131230729 = 2131230729;
        @DimenRes public static final int dimen2131230730 = 2131230730;
        @DimenRes public static final int dimen2131230731 = 2131230731;
        @DimenRes public static final int dimen2131230732 = 2131230732;
        @DimenRes public static final int dimen2131230733 = 2131230733;
        @DimenRes public static final int dimen2131230734 = 2131230734;
        @DimenRes public static final int dimen2131230735 = 2131230735;
        @DimenRes public static final int dimen2131230736 = 2131230736;
        @DimenRes public static final int dimen2131230737 = 2131230737;
        @DimenRes public static final int dimen2131230738 = 2131230738;
        @DimenRes public static final int dimen2131230739 = 2131230739;
        @DimenRes public static final int dimen2131230740 = 2131230740;
        @DimenRes public static final int dimen2131230741 = 2131230741;
        @DimenRes public static final int dimen2131230742 = 2131230742;
        @DimenRes public static final int dimen2131230743 = 2131230743;
        @DimenRes public static final int dimen2131230744 = 2131230744;
        @DimenRes public static final int dimen2131230745 = 2131230745;
        @DimenRes public static final int dimen2131230746 = 2131230746;
        /**
         * The values jump from 2131230746 to 2131231085 and then run without gaps to 2131231149.
         */
        @DimenRes public static final int dimen2131231085 = 2131231085;
        @DimenRes public static final int dimen2131231086 = 2131231086;
        @DimenRes public static final int dimen2131231087 = 2131231087;
        @DimenRes public static final int dimen2131231088 = 2131231088;
        @DimenRes public static final int dimen2131231089 = 2131231089;
        @DimenRes public static final int dimen2131231090 = 2131231090;
        @DimenRes public static final int dimen2131231091 = 2131231091;
        @DimenRes public static final int dimen2131231092 = 2131231092;
        @DimenRes public static final int dimen2131231093 = 2131231093;
        @DimenRes public static final int dimen2131231094 = 2131231094;
        @DimenRes public static final int dimen2131231095 = 2131231095;
        @DimenRes public static final int dimen2131231096 = 2131231096;
        @DimenRes public static final int dimen2131231097 = 2131231097;
        @DimenRes public static final int dimen2131231098 = 2131231098;
        @DimenRes public static final int dimen2131231099 = 2131231099;
        @DimenRes public static final int dimen2131231100 = 2131231100;
        @DimenRes public static final int dimen2131231101 = 2131231101;
        @DimenRes public static final int dimen2131231102 = 2131231102;
        @DimenRes public static final int dimen2131231103 = 2131231103;
        @DimenRes public static final int dimen2131231104 = 2131231104;
        @DimenRes public static final int dimen2131231105 = 2131231105;
        @DimenRes public static final int dimen2131231106 = 2131231106;
        @DimenRes public static final int dimen2131231107 = 2131231107;
        @DimenRes public static final int dimen2131231108 = 2131231108;
        @DimenRes public static final int dimen2131231109 = 2131231109;
        @DimenRes public static final int dimen2131231110 = 2131231110;
        @DimenRes public static final int dimen2131231111 = 2131231111;
        @DimenRes public static final int dimen2131231112 = 2131231112;
        @DimenRes public static final int dimen2131231113 = 2131231113;
        @DimenRes public static final int dimen2131231114 = 2131231114;
        @DimenRes public static final int dimen2131231115 = 2131231115;
        @DimenRes public static final int dimen2131231116 = 2131231116;
        @DimenRes public static final int dimen2131231117 = 2131231117;
        @DimenRes public static final int dimen2131231118 = 2131231118;
        @DimenRes public static final int dimen2131231119 = 2131231119;
        @DimenRes public static final int dimen2131231120 = 2131231120;
        @DimenRes public static final int dimen2131231121 = 2131231121;
        @DimenRes public static final int dimen2131231122 = 2131231122;
        @DimenRes public static final int dimen2131231123 = 2131231123;
        @DimenRes public static final int dimen2131231124 = 2131231124;
        @DimenRes public static final int dimen2131231125 = 2131231125;
        @DimenRes public static final int dimen2131231126 = 2131231126;
        @DimenRes public static final int dimen2131231127 = 2131231127;
        @DimenRes public static final int dimen2131231128 = 2131231128;
        @DimenRes public static final int dimen2131231129 = 2131231129;
        @DimenRes public static final int dimen2131231130 = 2131231130;
        @DimenRes public static final int dimen2131231131 = 2131231131;
        @DimenRes public static final int dimen2131231132 = 2131231132;
        @DimenRes public static final int dimen2131231133 = 2131231133;
        @DimenRes public static final int dimen2131231134 = 2131231134;
        @DimenRes public static final int dimen2131231135 = 2131231135;
        @DimenRes public static final int dimen2131231136 = 2131231136;
        @DimenRes public static final int dimen2131231137 = 2131231137;
        @DimenRes public static final int dimen2131231138 = 2131231138;
        @DimenRes public static final int dimen2131231139 = 2131231139;
        @DimenRes public static final int dimen2131231140 = 2131231140;
        @DimenRes public static final int dimen2131231141 = 2131231141;
        @DimenRes public static final int dimen2131231142 = 2131231142;
        @DimenRes public static final int dimen2131231143 = 2131231143;
        @DimenRes public static final int dimen2131231144 = 2131231144;
        @DimenRes public static final int dimen2131231145 = 2131231145;
        @DimenRes public static final int dimen2131231146 = 2131231146;
        @DimenRes public static final int dimen2131231147 = 2131231147;
        @DimenRes public static final int dimen2131231148 = 2131231148;
        @DimenRes public static final int dimen2131231149 = 2131231149;
	}

    /**
     * Each constant's name repeats its own value, so a changed value needs a matching rename, or
     * the name will point at the wrong number. The values are compile-time constants, so Java
     * copies them into every class that reads them. A class compiled against an old value keeps
     * that value until it is recompiled.
     */
    public static final class ColorIds {

        @ColorRes public static final int color2131099649 = 2131099649;
        @ColorRes public static final int color2131099650 = 2131099650;
        @ColorRes public static final int color2131099651 = 2131099651;
        @ColorRes public static final int color2131099652 = 2131099652;
        @ColorRes public static final int color2131099653 = 2131099653;
        @ColorRes public static final int color2131099654 = 2131099654;

        /**
         * The values jump here from 2131099654 to 2131099675. The missing numbers have no
         * constants in this class, and inserting new ones here would not make them valid color
         * resources.
         */
        @ColorRes public static final int color2131099675 = 2131099675;
        @ColorRes public static final int color2131099676 = 2131099676;
        @ColorRes public static final int color2131099677 = 2131099677;
        @ColorRes public static final int color2131099678 = 2131099678;
        @ColorRes public static final int color2131099679 = 2131099679;
        @ColorRes public static final int color2131099680 = 2131099680;
        @ColorRes public static final int color2131099681 = 2131099681;
        @ColorRes public static final int color2131099682 = 2131099682;
        @ColorRes public static final int color2131099683 = 2131099683;
        @ColorRes public static final int color2131099684 = 2131099684;
        @ColorRes public static final int color2131099685 = 2131099685;
        @ColorRes public static final int color2131099686 = 2131099686;
        @ColorRes public static final int color2131099687 = 2131099687;
        @ColorRes public static final int color2131099688 = 2131099688;
        @ColorRes public static final int color2131099689 = 2131099689;
        @ColorRes public static final int color2131099690 = 2131099690;
        @ColorRes public static final int color2131099691 = 2131099691;
        @ColorRes public static final int color2131099692 = 2131099692;
        @ColorRes public static final int color2131099693 = 2131099693;
        @ColorRes public static final int color2131099694 = 2131099694;
        @ColorRes public static final int color2131099695 = 2131099695;
        @ColorRes public static final int color2131099696 = 2131099696;
        @ColorRes public static final int color2131099697 = 2131099697;
        @ColorRes public static final int color2131099698 = 2131099698;
        @ColorRes public static final int color2131099699 = 2131099699;
        @ColorRes public static final int color2131099700 = 2131099700;
        @ColorRes public static final int color2131099701 = 2131099701;
        @ColorRes public static final int color2131099702 = 2131099702;
        @ColorRes public static final int color2131099703 = 2131099703;
        @ColorRes public static final int color2131099704 = 2131099704;
        @ColorRes public static final int color2131099705 = 2131099705;
        @ColorRes public static final int color2131099706 = 2131099706;
        @ColorRes public static final int color2131099707 = 2131099707;
        @ColorRes public static final int color2131099708 = 2131099708;
        @ColorRes public static final int color2131099709 = 2131099709;
        @ColorRes public static final int color2131099710 = 2131099710;
        @ColorRes public static final int color2131099711 = 2131099711;
        @ColorRes public static final int color2131099712 = 2131099712;
        @ColorRes public static final int color2131099713 = 2131099713;
        @ColorRes public static final int color2131099714 = 2131099714;
        @ColorRes public static final int color2131099715 = 2131099715;
        @ColorRes public static final int color2131099716 = 2131099716;
        @ColorRes public static final int color2131099717 = 2131099717;
        @ColorRes public static final int color2131099718 = 2131099718;
        @ColorRes public static final int color2131099719 = 2131099719;
        @ColorRes public static final int color2131099720 = 2131099720;
        @ColorRes public static final int color2131099721 = 2131099721;
        @ColorRes public static final int color2131099722 = 2131099722;
        @ColorRes public static final int color2131099723 = 2131099723;
        @ColorRes public static final int color2131099724 = 2131099724;
        @ColorRes public static final int color2131099725 = 2131099725;
        @ColorRes public static final int color2131099726 = 2131099726;
        @ColorRes public static final int color2131099727 = 2131099727;
        @ColorRes public static final int color2131099728 = 2131099728;
        @ColorRes public static final int color2131099729 = 2131099729;
        @ColorRes public static final int color2131099730 = 2131099730;
        @ColorRes public static final int color2131099731 = 2131099731;
        @ColorRes public static final int color2131099732 = 2131099732;
        @ColorRes public static final int color2131099733 = 2131099733;
        @ColorRes public static final int color2131099734 = 2131099734;
        @ColorRes public static final int color2131099735 = 2131099735;
        @ColorRes public static final int color2131099736 = 2131099736;
        @ColorRes public static final int color2131099737 = 2131099737;
        @ColorRes public static final int color2131099738 = 2131099738;
        @ColorRes public static final int color2131099739 = 2131099739;
        @ColorRes public static final int color2131099740 = 2131099740;
        @ColorRes public static final int color2131099741 = 2131099741;
        @ColorRes public static final int color2131099742 = 2131099742;
        @ColorRes public static final int color2131099743 = 2131099743;
        @ColorRes public static final int color2131099744 = 2131099744;
        @ColorRes public static final int color2131099745 = 2131099745;
        @ColorRes public static final int color2131099746 = 2131099746;
        @ColorRes public static final int color2131099747 = 2131099747;
        @ColorRes public static final int color2131099748 = 2131099748;
        @ColorRes public static final int color2131099749 = 2131099749;
        @ColorRes public static final int color2131099750 = 2131099750;
        @ColorRes public static final int color2131099751 = 2131099751;
        @ColorRes public static final int color2131099752 = 2131099752;
        @ColorRes public static final int color2131099753 = 2131099753;
        @ColorRes public static final int color2131099754 = 2131099754;
        @ColorRes public static final int color2131099755 = 2131099755;
        @ColorRes public static final int color2131099756 = 2131099756;
        @ColorRes public static final int color2131099757 = 2131099757;
        @ColorRes public static final int color2131099758 = 2131099758;
        @ColorRes public static final int color2131099759 = 2131099759;
        @ColorRes public static final int color2131099760 = 2131099760;
        @ColorRes public static final int color2131099761 = 2131099761;
        @ColorRes public static final int color2131099762 = 2131099762;
        @ColorRes public static final int color2131099763 = 2131099763;
        @ColorRes public static final int color2131099764 = 2131099764;
        @ColorRes public static final int color2131099765 = 2131099765;
        @ColorRes public static final int color2131099766 = 2131099766;
        @ColorRes public static final int color2131099767 = 2131099767;
        @ColorRes public static final int color2131099768 = 2131099768;
        @ColorRes public static final int color2131099769 = 2131099769;
        @ColorRes public static final int color2131099770 = 2131099770;
        @ColorRes public static final int color2131099771 = 2131099771;
        @ColorRes public static final int color2131099772 = 2131099772;
        @ColorRes public static final int color2131099773 = 2131099773;
        @ColorRes public static final int color2131099774 = 2131099774;
        @ColorRes public static final int color2131099775 = 2131099775;
        @ColorRes public static final int color2131099776 = 2131099776;
        @ColorRes public static final int color2131099777 = 2131099777;
        @ColorRes public static final int color2131099778 = 2131099778;
        @ColorRes public static final int color2131099779 = 2131099779;
        @ColorRes public static final int color2131099780 = 2131099780;
        @ColorRes public static final int color2131099781 = 2131099781;
        @ColorRes public static final int color2131099782 = 2131099782;
        @ColorRes public static final int color2131099783 = 2131099783;
        @ColorRes public static final int color2131099784 = 2131099784;
        @ColorRes public static final int color2131099785 = 2131099785;
        @ColorRes public static final int color2131099786 = 2131099786;
        @ColorRes public static final int color2131099787 = 2131099787;
        @ColorRes public static final int color2131099788 = 2131099788;
        @ColorRes public static final int color2131099789 = 2131099789;
        @ColorRes public static final int color2131099790 = 2131099790;
        @ColorRes public static final int color2131099791 = 2131099791;
        @ColorRes public static final int color2131099792 = 2131099792;
        @ColorRes public static final int color2131099793 = 2131099793;
        @ColorRes public static final int color2131099794 = 2131099794;
        @ColorRes public static final int color2131099795 = 2131099795;
        @ColorRes public static final int color2131099796 = 2131099796;
        @ColorRes public static final int color2131099797 = 2131099797;
        @ColorRes public static final int color2131099798 = 2131099798;
        @ColorRes public static final int color2131099799 = 2131099799;
        @ColorRes public static final int color2131099800 = 2131099800;
        @ColorRes public static final int color2131099801 = 2131099801;
        @ColorRes public static final int color2131099802 = 2131099802;
        @ColorRes public static final int color2131099803 = 2131099803;
        @ColorRes public static final int color2131099804 = 2131099804;
        @ColorRes public static final int color2131099805 = 2131099805;
        @ColorRes public static final int color2131099806 = 2131099806;
        @ColorRes public static final int color2131099807 = 2131099807;
        @ColorRes public static final int color2131099808 = 2131099808;
        @ColorRes public static final int color2131099809 = 2131099809;
        @ColorRes public static final int color2131099810 = 2131099810;
        @ColorRes public static final int color2131099811 = 2131099811;
        @ColorRes public static final int color2131099812 = 2131099812;
        @ColorRes public static final int color2131099813 = 2131099813;
        @ColorRes public static final int color2131099814 = 2131099814;
        @ColorRes public static final int color2131099815 = 2131099815;
        @ColorRes public static final int color2131099816 = 2131099816;
        @ColorRes public static final int color2131099817 = 2131099817;
        @ColorRes public static final int color2131099818 = 2131099818;
        @ColorRes public static final int color2131099819 = 2131099819;
        @ColorRes public static final int color2131099820 = 2131099820;
        @ColorRes public static final int color2131099821 = 2131099821;
        @ColorRes public static final int color2131099822 = 2131099822;
        @ColorRes public static final int color2131099823 = 2131099823;
        @ColorRes public static final int color2131099824 = 2131099824;
        @ColorRes public static final int color2131099825 = 2131099825;
        @ColorRes public static final int color2131099826 = 2131099826;
        @ColorRes public static final int color2131099827 = 2131099827;
        @ColorRes public static final int color2131099828 = 2131099828;
        @ColorRes public static final int color2131099829 = 2131099829;
        @ColorRes public static final int color2131099830 = 2131099830;
        @ColorRes public static final int color2131099831 = 2131099831;
        @ColorRes public static final int color2131099832 = 2131099832;
        @ColorRes public static final int color2131099833 = 2131099833;
        @ColorRes public static final int color2131099834 = 2131099834;
        @ColorRes public static final int color2131099835 = 2131099835;
        @ColorRes public static final int color2131099836 = 2131099836;
        @ColorRes public static final int color2131099837 = 2131099837;
        @ColorRes public static final int color2131099838 = 2131099838;
        @ColorRes public static final int color2131099839 = 2131099839;
        @ColorRes public static final int color2131099840 = 2131099840;
        @ColorRes public static final int color2131099841 = 2131099841;
        @ColorRes public static final int color2131099842 = 2131099842;
        @ColorRes public static final int color2131099843 = 2131099843;
        @ColorRes public static final int color2131099844 = 2131099844;
        @ColorRes public static final int color2131099845 = 2131099845;
        @ColorRes public static final int color2131099846 = 2131099846;
        @ColorRes public static final int color2131099847 = 2131099847;
        @ColorRes public static final int color2131099848 = 2131099848;
        @ColorRes public static final int color2131099849 = 2131099849;
        @ColorRes public static final int color2131099850 = 2131099850;
        @ColorRes public static final int color2131099851 = 2131099851;
        @ColorRes public static final int color2131099852 = 2131099852;
        @ColorRes public static final int color2131099853 = 2131099853;
        @ColorRes public static final int color2131099854 = 2131099854;
        @ColorRes public static final int color2131099855 = 2131099855;
        @ColorRes public static final int color2131099856 = 2131099856;
        @ColorRes public static final int color2131099857 = 2131099857;
        @ColorRes public static final int color2131099858 = 2131099858;
        @ColorRes public static final int color2131099859 = 2131099859;
        @ColorRes public static final int color2131099860 = 2131099860;
        @ColorRes public static final int color2131099861 = 2131099861;
        @ColorRes public static final int color2131099862 = 2131099862;
        @ColorRes public static final int color2131099863 = 2131099863;
        @ColorRes public static final int color2131099864 = 2131099864;
        @ColorRes public static final int color2131099865 = 2131099865;
        @ColorRes public static final int color2131099866 = 2131099866;
        @ColorRes public static final int color2131099867 = 2131099867;
        @ColorRes public static final int color2131099868 = 2131099868;
        @ColorRes public static final int color2131099869 = 2131099869;
        @ColorRes public static final int color2131099870 = 2131099870;
        @ColorRes public static final int color2131099871 = 2131099871;
        @ColorRes public static final int color2131099872 = 2131099872;
        @ColorRes public static final int color2131099873 = 2131099873;
        @ColorRes public static final int color2131099874 = 2131099874;
        @ColorRes public static final int color2131099875 = 2131099875;
        @ColorRes public static final int color2131099876 = 2131099876;
        @ColorRes public static final int color2131099877 = 2131099877;
        @ColorRes public static final int color2131099878 = 2131099878;
        @ColorRes public static final int color2131099879 = 2131099879;
        @ColorRes public static final int color2131099880 = 2131099880;
        @ColorRes public static final int color2131099881 = 2131099881;
        @ColorRes public static final int color2131099882 = 2131099882;
        @ColorRes public static final int color2131099883 = 2131099883;
        @ColorRes public static final int color2131099884 = 2131099884;
        @ColorRes public static final int color2131099885 = 2131099885;
        @ColorRes public static final int color2131099886 = 2131099886;
        @ColorRes public static final int color2131099887 = 2131099887;
        @ColorRes public static final int color2131099888 = 2131099888;
        @ColorRes public static final int color2131099889 = 2131099889;
        @ColorRes public static final int color2131099890 = 2131099890;
        @ColorRes public static final int color2131099891 = 2131099891;
        @ColorRes public static final int color2131099892 = 2131099892;
        @ColorRes public static final int color2131099893 = 2131099893;
        @ColorRes public static final int color2131099894 = 2131099894;
        @ColorRes public static final int color2131099895 = 2131099895;
        @ColorRes public static final int color2131099896 = 2131099896;
        @ColorRes public static final int color2131099897 = 2131099897;
        @ColorRes public static final int color2131099898 = 2131099898;
        @ColorRes public static final int color2131099899 = 2131099899;
        @ColorRes public static final int color2131099900 = 2131099900;
        @ColorRes public static final int color2131099901 = 2131099901;
        @ColorRes public static final int color2131099902 = 2131099902;
        @ColorRes public static final int color2131099903 = 2131099903;
        @ColorRes public static final int color2131099904 = 2131099904;
        @ColorRes public static final int color2131099905 = 2131099905;
        @ColorRes public static final int color2131099906 = 2131099906;
        @ColorRes public static final int color2131099907 = 2131099907;
        @ColorRes public static final int color2131099908 = 2131099908;
        @ColorRes public static final int color2131099909 = 2131099909;
        @ColorRes public static final int color2131099910 = 2131099910;
        @ColorRes public static final int color2131099911 = 2131099911;
        @ColorRes public static final int color2131099912 = 2131099912;
        @ColorRes public static final int color2131099913 = 2131099913;
        @ColorRes public static final int color2131099914 = 2131099914;
        @ColorRes public static final int color2131099915 = 2131099915;
        @ColorRes public static final int color2131099916 = 2131099916;
        @ColorRes public static final int color2131099917 = 2131099917;
        @ColorRes public static final int color2131099918 = 2131099918;
        @ColorRes public static final int color2131099919 = 2131099919;
        @ColorRes public static final int color2131099920 = 2131099920;
        @ColorRes public static final int color2131099921 = 2131099921;
        @ColorRes public static final int color2131099922 = 2131099922;
        @ColorRes public static final int color2131099923 = 2131099923;
        @ColorRes public static final int color2131099924 = 2131099924;
        @ColorRes public static final int color2131099925 = 2131099925;
        @ColorRes public static final int color2131099926 = 2131099926;
        @ColorRes public static final int color2131099927 = 2131099927;
        @ColorRes public static final int color2131099928 = 2131099928;
        @ColorRes public static final int color2131099929 = 2131099929;
        @ColorRes public static final int color2131099930 = 2131099930;
        @ColorRes public static final int color2131099931 = 2131099931;
        @ColorRes public static final int color2131099932 = 2131099932;
        @ColorRes public static final int color2131099933 = 2131099933;
        @ColorRes public static final int color2131099934 = 2131099934;
        @ColorRes public static final int color2131099935 = 2131099935;
        @ColorRes public static final int color2131099936 = 2131099936;
        @ColorRes public static final int color2131099937 = 2131099937;
        @ColorRes public static final int color2131099938 = 2131099938;
        @ColorRes public static final int color2131099939 = 2131099939;
        @ColorRes public static final int color2131099940 = 2131099940;
        @ColorRes public static final int color2131099941 = 2131099941;
        @ColorRes public static final int color2131099942 = 2131099942;
        @ColorRes public static final int color2131099943 = 2131099943;
        @ColorRes public static final int color2131099944 = 2131099944;
        @ColorRes public static final int color2131099945 = 2131099945;
        @ColorRes public static final int color2131099946 = 2131099946;
        @ColorRes public static final int color2131099947 = 2131099947;
        @ColorRes public static final int color2131099948 = 2131099948;
        @ColorRes public static final int color2131099949 = 2131099949;
        @ColorRes public static final int color2131099950 = 2131099950;
        @ColorRes public static final int color2131099951 = 2131099951;
        @ColorRes public static final int color2131099952 = 2131099952;
        @ColorRes public static final int color2131099953 = 2131099953;
        @ColorRes public static final int color2131099954 = 2131099954;
        @ColorRes public static final int color2131099955 = 2131099955;
        @ColorRes public static final int color2131099956 = 2131099956;
        @ColorRes public static final int color2131099957 = 2131099957;
        @ColorRes public static final int color2131099958 = 2131099958;
        @ColorRes public static final int color2131099959 = 2131099959;
        @ColorRes public static final int color2131099960 = 2131099960;
        /**
         * The sequence jumps from 2131099960 to 2131099987. As with the earlier jump, the numbers
         * in between have no constants here.
         */
        @ColorRes public static final int color2131099987 = 2131099987;
        @ColorRes public static final int color2131099988 = 2131099988;
        @ColorRes public static final int color2131099989 = 2131099989;
        @ColorRes public static final int color2131099990 = 2131099990;
        @ColorRes public static final int color2131099991 = 2131099991;
        @ColorRes public static final int color2131099992 = 2131099992;
        @ColorRes public static final int color2131099993 = 2131099993;
        @ColorRes public static final int color2131099994 = 2131099994;
        @ColorRes public static final int color2131099995 = 2131099995;
        @ColorRes public static final int color2131099996 = 2131099996;
        @ColorRes public static final int color2131099997 = 2131099997;
        @ColorRes public static final int color2131099998 = 2131099998;
        @ColorRes public static final int color2131099999 = 2131099999;
	/**
	 * Each value follows the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit
	 * entry index. For example, 2131099651 is 0x7F060003, which is package 0x7F, type 0x06 and
	 * entry 3. Every constant in this class shares package 0x7F and type 0x06, so a value outside
	 * 0x7F06xxxx would point at another resource type. The entries are not declared in numeric
	 * order, and nothing here depends on their order.
	 */
		@ColorRes
		public static final int colorRes9651 = 2131099651;
		@ColorRes
		public static final int colorRes9652 = 2131099652;
		@ColorRes
		public static final int colorRes0000 = 2131100000;
		@ColorRes
		public static final int colorRes0001 = 2131100001;
		@ColorRes
		public static final int colorRes0002 = 2131100002;
		@ColorRes
		public static final int colorRes0003 = 2131100003;
		@ColorRes
		public static final int colorRes0004 = 2131100004;
		@ColorRes
		public static final int colorRes0005 = 2131100005;
		@ColorRes
		public static final int colorRes0006 = 2131100006;
		@ColorRes
		public static final int colorRes0007 = 2131100007;
		@ColorRes
		public static final int colorRes0008 = 2131100008;
		@ColorRes
		public static final int colorRes0009 = 2131100009;
		@ColorRes
		public static final int colorRes0010 = 2131100010;
		@ColorRes
		public static final int colorRes0011 = 2131100011;
		@ColorRes
		public static final int colorRes0012 = 2131100012;
		@ColorRes
		public static final int colorRes9961 = 2131099961;
		@ColorRes
		public static final int colorRes9962 = 2131099962;
		@ColorRes
		public static final int colorRes9963 = 2131099963;
		@ColorRes
		public static final int colorRes9964 = 2131099964;
		@ColorRes
		public static final int colorRes9965 = 2131099965;
		@ColorRes
		public static final int colorRes9966 = 2131099966;
		@ColorRes
		public static final int colorRes9967 = 2131099967;
		@ColorRes
		public static final int colorRes9968 = 2131099968;
		@ColorRes
		public static final int colorRes9969 = 2131099969;
		@ColorRes
		public static final int colorRes9970 = 2131099970;
		@ColorRes
		public static final int colorRes9971 = 2131099971;
		@ColorRes
		public static final int colorRes9972 = 2131099972;
		@ColorRes
		public static final int colorRes9973 = 2131099973;
		@ColorRes
		public static final int colorRes9974 = 2131099974;
		@ColorRes
		public static final int colorRes9975 = 2131099975;
		@ColorRes
		public static final int colorRes9976 = 2131099976;
		@ColorRes
		public static final int colorRes9977 = 2131099977;
		@ColorRes
		public static final int colorRes9978 = 2131099978;
		@ColorRes
		public static final int colorRes9979 = 2131099979;
		@ColorRes
		public static final int colorRes9980 = 2131099980;
		@ColorRes
		public static final int colorRes9981 = 2131099981;
		@ColorRes
		public static final int colorRes9982 = 2131099982;
		@ColorRes
		public static final int colorRes9983 = 2131099983;
		@ColorRes
		public static final int colorRes9984 = 2131099984;
		@ColorRes
		public static final int colorRes9985 = 2131099985;
		@ColorRes
		public static final int colorRes9986 = 2131099986;
		/**
		 * The entry indexes run in separate blocks, such as 3 to 4, 9 to 12 here, and 343 to 376.
		 * Gaps between blocks are expected, and a missing index does not mean a constant was lost.
		 */
		@ColorRes
		public static final int colorRes9655 = 2131099655;
		@ColorRes
		public static final int colorRes0039 = 2131100039;
		@ColorRes
		public static final int colorRes0040 = 2131100040;
		@ColorRes
		public static final int colorRes0041 = 2131100041;
		@ColorRes
		public static final int colorRes0042 = 2131100042;
		@ColorRes
		public static final int colorRes0043 = 2131100043;
		@ColorRes
		public static final int colorRes0044 = 2131100044;
		@ColorRes
		public static final int colorRes0045 = 2131100045;
		@ColorRes
		public static final int colorRes0046 = 2131100046;
		@ColorRes
		public static final int colorRes0047 = 2131100047;
		@ColorRes
		public static final int colorRes0048 = 2131100048;
		@ColorRes
		public static final int colorRes0049 = 2131100049;
		@ColorRes
		public static final int colorRes0050 = 2131100050;
		@ColorRes
		public static final int colorRes0051 = 2131100051;
		@ColorRes
		public static final int colorRes0052 = 2131100052;
		@ColorRes
		public static final int colorRes0053 = 2131100053;
		@ColorRes
		public static final int colorRes0054 = 2131100054;
		@ColorRes
		public static final int colorRes0055 = 2131100055;
		@ColorRes
		public static final int colorRes0056 = 2131100056;
		@ColorRes
		public static final int colorRes0057 = 2131100057;
		@ColorRes
		public static final int colorRes0058 = 2131100058;
		@ColorRes
		public static final int colorRes0059 = 2131100059;
		@ColorRes
		public static final int colorRes0060 = 2131100060;
		@ColorRes
		public static final int colorRes0061 = 2131100061;
		@ColorRes
		public static final int colorRes0062 = 2131100062;
		@ColorRes
		public static final int colorRes0063 = 2131100063;
		@ColorRes
		public static final int colorRes0064 = 2131100064;
		@ColorRes
		public static final int colorRes0013 = 2131100013;
		@ColorRes
		public static final int colorRes0014 = 2131100014;
		@ColorRes
		public static final int colorRes0015 = 2131100015;
		@ColorRes
		public static final int colorRes0016 = 2131100016;
		@ColorRes
		public static final int colorRes0017 = 2131100017;
		@ColorRes
		public static final int colorRes0018 = 2131100018;
		@ColorRes
		public static final int colorRes0019 = 2131100019;
		@ColorRes
		public static final int colorRes0020 = 2131100020;
		@ColorRes
		public static final int colorRes0021 = 2131100021;
		@ColorRes
		public static final int colorRes0022 = 2131100022;
		@ColorRes
		public static final int colorRes0023 = 2131100023;
		@ColorRes
		public static final int colorRes0024 = 2131100024;
		@ColorRes
		public static final int colorRes0025 = 2131100025;
		@ColorRes
		public static final int colorRes0026 = 2131100026;
		@ColorRes
		public static final int colorRes0027 = 2131100027;
		@ColorRes
		public static final int colorRes0028 = 2131100028;
		@ColorRes
		public static final int colorRes0029 = 2131100029;
		@ColorRes
		public static final int colorRes0030 = 2131100030;
		@ColorRes
		public static final int colorRes0031 = 2131100031;
		@ColorRes
		public static final int colorRes0032 = 2131100032;
		@ColorRes
		public static final int colorRes0033 = 2131100033;
		@ColorRes
		public static final int colorRes0034 = 2131100034;
		@ColorRes
		public static final int colorRes0035 = 2131100035;
		@ColorRes
		public static final int colorRes0036 = 2131100036;
		@ColorRes
		public static final int colorRes0037 = 2131100037;
		@ColorRes
		public static final int colorRes0038 = 2131100038;
		@ColorRes
		public static final int colorRes9656 = 2131099656;
		@ColorRes
		public static final int colorRes0065 = 2131100065;
		@ColorRes
		public static final int colorRes0066 = 2131100066;
		@ColorRes
		public static final int colorRes0067 = 2131100067;
		@ColorRes
		public static final int colorRes0068 = 2131100068;
		@ColorRes
		public static final int colorRes0069 = 2131100069;
		@ColorRes
		public static final int colorRes0070 = 2131100070;
		@ColorRes
		public static final int colorRes0071 = 2131100071;
		@ColorRes
		public static final int colorRes0072 = 2131100072;
		@ColorRes
		public static final int colorRes0073 = 2131100073;
		@ColorRes
		public static final int colorRes0074 = 2131100074;
		@ColorRes
		public static final int colorRes9657 = 2131099657;
		@ColorRes
		public static final int colorRes9658 = 2131099658;
		@ColorRes
		public static final int colorRes9659 = 2131099659;
		@ColorRes
		public static final int colorRes9660 = 2131099660;
		@ColorRes
		public static final int colorRes9661 = 2131099661;
		@ColorRes
		public static final int colorRes9662 = 2131099662;
		@ColorRes
		public static final int colorRes9663 = 2131099663;
		@ColorRes
		public static final int colorRes9664 = 2131099664;
		@ColorRes
		public static final int colorRes9665 = 2131099665;
		@ColorRes
		public static final int colorRes9666 = 2131099666;
		@ColorRes
		public static final int colorRes9667 = 2131099667;
		@ColorRes
		public static final int colorRes9668 = 2131099668;
		@ColorRes
		public static final int colorRes9669 = 2131099669;
		@ColorRes
		public static final int colorRes9670 = 2131099670;
		@ColorRes
		public static final int colorRes9671 = 2131099671;
		@ColorRes
		public static final int colorRes9672 = 2131099672;
		@ColorRes
		public static final int colorRes9673 = 2131099673;
		@ColorRes
		public static final int colorRes9674 = 2131099674;
    }

	/**
	 * These IDs decode as 0x7F05xxxx. For example, 2131034113 is 0x7F050001, which is type byte
	 * 0x05 and entries 1 to 5. Resolve them with Resources.getBoolean. Passing one to a lookup for
	 * a different type fails because the resource table records each entry's type.
	 */
	public static final class BoolIds {
		@BoolRes
		public static final int boolRes4113 = 2131034113;
		@BoolRes
		public static final int boolRes4114 = 2131034114;
		@BoolRes
		public static final int boolRes4115 = 2131034115;
		@BoolRes
		public static final int boolRes4116 = 2131034116;
		@BoolRes
		public static final int boolRes4117 = 2131034117;
	}

	/**
	 * These IDs decode as 0x7F04xxxx. For example, 2130968603 is 0x7F04001B, which is type byte
	 * 0x04 and entry 27. Attribute IDs identify an attribute, not a value. Resolve them through a
	 * Theme, for example with resolveAttribute, or through obtainStyledAttributes, never with the
	 * typed getters on Resources.
	 */
	public static final class AttrIds {
		@AttrRes
		public static final int attrRes8603 = 2130968603;
		@AttrRes
		public static final int attrRes8604 = 2130968604;
		@AttrRes
		public static final int attrRes8605 = 2130968605;
		@AttrRes
		public static final int attrRes8606 = 2130968606;
		@AttrRes
		public static final int attrRes8607 = 2130968607;
		@AttrRes
		public static final int attrRes8608 = 2130968608;
		@AttrRes
		public static final int attrRes8609 = 2130968609;
		@AttrRes
		public static final int attrRes8610 = 2130968610;
		@AttrRes
		public static final int attrRes8611 = 2130968611;
		@AttrRes
		public static final int attrRes8612 = 2130968612;
		@AttrRes
		public static final int attrRes8613 = 2130968613;
		@AttrRes
		public static final int attrRes8614 = 2130968614;
		@AttrRes
		public static final int attrRes8615 = 2130968615;
		@AttrRes
		public static final int attrRes8616 = 2130968616;
		@AttrRes
		public static final int attrRes8617 = 2130968617;
		@AttrRes
		public static final int attrRes8618 = 2130968618;
		@AttrRes
		public static final int attrRes8619 = 2130968619;
		@AttrRes
		public static final int attrRes8620 = 2130968620;
		@AttrRes
		public static final int attrRes8621 = 2130968621;
		@AttrRes
		public static final int attrRes8622 = 2130968622;
		@AttrRes
		public static final int attrRes8623 = 2130968623;
		@AttrRes
		public static final int attrRes8624 = 2130968624;
		@AttrRes
		public static final int attrRes8625 = 2130968625;
		@AttrRes
		public static final int attrRes8626 = 2130968626;
		@AttrRes
		public static final int attrRes8627 = 2130968627;
		@AttrRes
		public static final int attrRes8628 = 2130968628;
		/**
		 * Entries 1 to 6 of this type are spread through the list, one before each run of 26
		 * consecutive entries. For example, 2130968577 is entry 1, and entries 27 to 52 follow it.
		 * When an entry is added or moved, keep its value tied to the resource table, not to its
		 * position in this list.
		 */
		@AttrRes
		public static final int attrRes8577 = 2130968577;
		@AttrRes
		public static final int attrRes8655 = 2130968655;
		@AttrRes
		public static final int attrRes8656 = 2130968656;
		@AttrRes
		public static final int attrRes8657 = 2130968657;
		@AttrRes
		public static final int attrRes8658 = 2130968658;
		@AttrRes
		public static final int attrRes8659 = 2130968659;
		@AttrRes
		public static final int attrRes8660 = 2130968660;
		@AttrRes
		public static final int attrRes8661 = 2130968661;
		@AttrRes
		public static final int attrRes8662 = 2130968662;
		@AttrRes
		public static final int attrRes8663 = 2130968663;
		@AttrRes
		public static final int attrRes8664 = 2130968664;
		@AttrRes
		public static final int attrRes8665 = 2130968665;
		@AttrRes
		public static final int attrRes8666 = 2130968666;
		@AttrRes
		public static final int attrRes8667 = 2130968667;
		@AttrRes
		public static final int attrRes8668 = 2130968668;
		@AttrRes
		public static final int attrRes8669 = 2130968669;
		@AttrRes
		public static final int attrRes8670 = 2130968670;
		@AttrRes
		public static final int attrRes8671 = 2130968671;
		@AttrRes
		public static final int attrRes8672 = 2130968672;
		@AttrRes
		public static final int attrRes8673 = 2130968673;
		@AttrRes
		public static final int attrRes8674 = 2130968674;
		@AttrRes
		public static final int attrRes8675 = 2130968675;
		@AttrRes
		public static final int attrRes8676 = 2130968676;
		@AttrRes
		public static final int attrRes8677 = 2130968677;
		@AttrRes
		public static final int attrRes8678 = 2130968678;
		@AttrRes
		public static final int attrRes8679 = 2130968679;
		@AttrRes
		public static final int attrRes8680 = 2130968680;
		@AttrRes
		public static final int attrRes8629 = 2130968629;
		@AttrRes
		public static final int attrRes8630 = 2130968630;
		@AttrRes
		public static final int attrRes8631 = 2130968631;
		@AttrRes
		public static final int attrRes8632 = 2130968632;
		@AttrRes
		public static final int attrRes8633 = 2130968633;
		@AttrRes
		public static final int attrRes8634 = 2130968634;
		@AttrRes
		public static final int attrRes8635 = 2130968635;
		@AttrRes
		public static final int attrRes8636 = 2130968636;
		@AttrRes
		public static final int attrRes8637 = 2130968637;
		@AttrRes
		public static final int attrRes8638 = 2130968638;
		@AttrRes
		public static final int attrRes8639 = 2130968639;
		@AttrRes
		public static final int attrRes8640 = 2130968640;
		@AttrRes
		public static final int attrRes8641 = 2130968641;
		@AttrRes
		public static final int attrRes8642 = 2130968642;
		@AttrRes
		public static final int attrRes8643 = 2130968643;
		@AttrRes
		public static final int attrRes8644 = 2130968644;
		@AttrRes
		public static final int attrRes8645 = 2130968645;
		@AttrRes
		public static final int attrRes8646 = 2130968646;
		@AttrRes
		public static final int attrRes8647 = 2130968647;
		@AttrRes
		public static final int attrRes8648 = 2130968648;
		@AttrRes
		public static final int attrRes8649 = 2130968649;
		@AttrRes
		public static final int attrRes8650 = 2130968650;
		@AttrRes
		public static final int attrRes8651 = 2130968651;
		@AttrRes
		public static final int attrRes8652 = 2130968652;
		@AttrRes
		public static final int attrRes8653 = 2130968653;
		@AttrRes
		public static final int attrRes8654 = 2130968654;
		@AttrRes
		public static final int attrRes8578 = 2130968578;
		@AttrRes
		public static final int attrRes8707 = 2130968707;
		@AttrRes
		public static final int attrRes8708 = 2130968708;
		@AttrRes
		public static final int attrRes8709 = 2130968709;
		@AttrRes
		public static final int attrRes8710 = 2130968710;
		@AttrRes
		public static final int attrRes8711 = 2130968711;
		@AttrRes
		public static final int attrRes8712 = 2130968712;
		@AttrRes
		public static final int attrRes8713 = 2130968713;
		@AttrRes
		public static final int attrRes8714 = 2130968714;
		@AttrRes
		public static final int attrRes8715 = 2130968715;
		@AttrRes
		public static final int attrRes8716 = 2130968716;
		@AttrRes
		public static final int attrRes8717 = 2130968717;
		@AttrRes
		public static final int attrRes8718 = 2130968718;
		@AttrRes
		public static final int attrRes8719 = 2130968719;
		@AttrRes
		public static final int attrRes8720 = 2130968720;
		@AttrRes
		public static final int attrRes8721 = 2130968721;
		@AttrRes
		public static final int attrRes8722 = 2130968722;
		@AttrRes
		public static final int attrRes8723 = 2130968723;
		@AttrRes
		public static final int attrRes8724 = 2130968724;
		@AttrRes
		public static final int attrRes8725 = 2130968725;
		@AttrRes
		public static final int attrRes8726 = 2130968726;
		@AttrRes
		public static final int attrRes8727 = 2130968727;
		@AttrRes
		public static final int attrRes8728 = 2130968728;
		@AttrRes
		public static final int attrRes8729 = 2130968729;
		@AttrRes
		public static final int attrRes8730 = 2130968730;
		@AttrRes
		public static final int attrRes8731 = 2130968731;
		@AttrRes
		public static final int attrRes8732 = 2130968732;
		@AttrRes
		public static final int attrRes8681 = 2130968681;
		@AttrRes
		public static final int attrRes8682 = 2130968682;
		@AttrRes
		public static final int attrRes8683 = 2130968683;
		@AttrRes
		public static final int attrRes8684 = 2130968684;
		@AttrRes
		public static final int attrRes8685 = 2130968685;
		@AttrRes
		public static final int attrRes8686 = 2130968686;
		@AttrRes
		public static final int attrRes8687 = 2130968687;
		@AttrRes
		public static final int attrRes8688 = 2130968688;
		@AttrRes
		public static final int attrRes8689 = 2130968689;
		@AttrRes
		public static final int attrRes8690 = 2130968690;
		@AttrRes
		public static final int attrRes8691 = 2130968691;
		@AttrRes
		public static final int attrRes8692 = 2130968692;
		@AttrRes
		public static final int attrRes8693 = 2130968693;
		@AttrRes
		public static final int attrRes8694 = 2130968694;
		@AttrRes
		public static final int attrRes8695 = 2130968695;
		@AttrRes
		public static final int attrRes8696 = 2130968696;
		@AttrRes
		public static final int attrRes8697 = 2130968697;
		@AttrRes
		public static final int attrRes8698 = 2130968698;
		@AttrRes
		public static final int attrRes8699 = 2130968699;
		@AttrRes
		public static final int attrRes8700 = 2130968700;
		@AttrRes
		public static final int attrRes8701 = 2130968701;
		@AttrRes
		public static final int attrRes8702 = 2130968702;
		@AttrRes
		public static final int attrRes8703 = 2130968703;
		@AttrRes
		public static final int attrRes8704 = 2130968704;
		@AttrRes
		public static final int attrRes8705 = 2130968705;
		@AttrRes
		public static final int attrRes8706 = 2130968706;
		@AttrRes
		public static final int attrRes8579 = 2130968579;
		@AttrRes
		public static final int attrRes8759 = 2130968759;
		@AttrRes
		public static final int attrRes8760 = 2130968760;
		@AttrRes
		public static final int attrRes8761 = 2130968761;
		@AttrRes
		public static final int attrRes8762 = 2130968762;
		@AttrRes
		public static final int attrRes8763 = 2130968763;
		@AttrRes
		public static final int attrRes8764 = 2130968764;
		@AttrRes
		public static final int attrRes8765 = 2130968765;
		@AttrRes
		public static final int attrRes8766 = 2130968766;
		@AttrRes
		public static final int attrRes8767 = 2130968767;
		@AttrRes
		public static final int attrRes8768 = 2130968768;
		@AttrRes
		public static final int attrRes8769 = 2130968769;
		@AttrRes
		public static final int attrRes8770 = 2130968770;
		@AttrRes
		public static final int attrRes8771 = 2130968771;
		@AttrRes
		public static final int attrRes8772 = 2130968772;
		@AttrRes
		public static final int attrRes8773 = 2130968773;
		@AttrRes
		public static final int attrRes8774 = 2130968774;
		@AttrRes
		public static final int attrRes8775 = 2130968775;
		@AttrRes
		public static final int attrRes8776 = 2130968776;
		@AttrRes
		public static final int attrRes8777 = 2130968777;
		@AttrRes
		public static final int attrRes8778 = 2130968778;
		@AttrRes
		public static final int attrRes8779 = 2130968779;
		@AttrRes
		public static final int attrRes8780 = 2130968780;
		@AttrRes
		public static final int attrRes8781 = 2130968781;
		@AttrRes
		public static final int attrRes8782 = 2130968782;
		@AttrRes
		public static final int attrRes8783 = 2130968783;
		@AttrRes
		public static final int attrRes8784 = 2130968784;
		@AttrRes
		public static final int attrRes8733 = 2130968733;
		@AttrRes
		public static final int attrRes8734 = 2130968734;
		@AttrRes
		public static final int attrRes8735 = 2130968735;
		@AttrRes
		public static final int attrRes8736 = 2130968736;
		@AttrRes
		public static final int attrRes8737 = 2130968737;
		@AttrRes
		public static final int attrRes8738 = 2130968738;
		@AttrRes
		public static final int attrRes8739 = 2130968739;
		@AttrRes
		public static final int attrRes8740 = 2130968740;
		@AttrRes
		public static final int attrRes8741 = 2130968741;
		@AttrRes
		public static final int attrRes8742 = 2130968742;
		@AttrRes
		public static final int attrRes8743 = 2130968743;
		@AttrRes
		public static final int attrRes8744 = 2130968744;
		@AttrRes
		public static final int attrRes8745 = 2130968745;
		@AttrRes
		public static final int attrRes8746 = 2130968746;
		@AttrRes
		public static final int attrRes8747 = 2130968747;
		@AttrRes
		public static final int attrRes8748 = 2130968748;
		@AttrRes
		public static final int attrRes8749 = 2130968749;
		@AttrRes
		public static final int attrRes8750 = 2130968750;
		@AttrRes
		public static final int attrRes8751 = 2130968751;
		@AttrRes
		public static final int attrRes8752 = 2130968752;
		@AttrRes
		public static final int attrRes8753 = 2130968753;
		@AttrRes
		public static final int attrRes8754 = 2130968754;
		@AttrRes
		public static final int attrRes8755 = 2130968755;
		@AttrRes
		public static final int attrRes8756 = 2130968756;
		@AttrRes
		public static final int attrRes8757 = 2130968757;
		@AttrRes
		public static final int attrRes8758 = 2130968758;
		@AttrRes
		public static final int attrRes8580 = 2130968580;
		@AttrRes
		public static final int attrRes8811 = 2130968811;
		@AttrRes
		public static final int attrRes8812 = 2130968812;
		@AttrRes
		public static final int attrRes8813 = 2130968813;
		@AttrRes
		public static final int attrRes8814 = 2130968814;
		@AttrRes
		public static final int attrRes8815 = 2130968815;
		@AttrRes
		public static final int attrRes8816 = 2130968816;
		@AttrRes
		public static final int attrRes8817 = 2130968817;
		@AttrRes
		public static final int attrRes8818 = 2130968818;
		@AttrRes
		public static final int attrRes8819 = 2130968819;
		@AttrRes
		public static final int attrRes8820 = 2130968820;
		@AttrRes
		public static final int attrRes8821 = 2130968821;
		@AttrRes
		public static final int attrRes8822 = 2130968822;
		@AttrRes
		public static final int attrRes8823 = 2130968823;
		@AttrRes
		public static final int attrRes8824 = 2130968824;
		@AttrRes
		public static final int attrRes8825 = 2130968825;
		@AttrRes
		public static final int attrRes8826 = 2130968826;
		@AttrRes
		public static final int attrRes8827 = 2130968827;
		@AttrRes
		public static final int attrRes8828 = 2130968828;
		@AttrRes
		public static final int attrRes8829 = 2130968829;
		@AttrRes
		public static final int attrRes8830 = 2130968830;
		@AttrRes
		public static final int attrRes8831 = 2130968831;
		@AttrRes
		public static final int attrRes8832 = 2130968832;
		@AttrRes
		public static final int attrRes8833 = 2130968833;
		@AttrRes
		public static final int attrRes8834 = 2130968834;
		@AttrRes
		public static final int attrRes8835 = 2130968835;
		@AttrRes
		public static final int attrRes8836 = 2130968836;
		@AttrRes
		public static final int attrRes8785 = 2130968785;
		@AttrRes
		public static final int attrRes8786 = 2130968786;
		@AttrRes
		public static final int attrRes8787 = 2130968787;
		@AttrRes
		public static final int attrRes8788 = 2130968788;
		@AttrRes
		public static final int attrRes8789 = 2130968789;
		@AttrRes
		public static final int attrRes8790 = 2130968790;
		@AttrRes
		public static final int attrRes8791 = 2130968791;
		@AttrRes
		public static final int attrRes8792 = 2130968792;
		@AttrRes
		public static final int attrRes8793 = 2130968793;
		@AttrRes
		public static final int attrRes8794 = 2130968794;
		@AttrRes
		public static final int attrRes8795 = 2130968795;
		@AttrRes
		public static final int attrRes8796 = 2130968796;
		@AttrRes
		public static final int attrRes8797 = 2130968797;
		@AttrRes
		public static final int attrRes8798 = 2130968798;
		@AttrRes
		public static final int attrRes8799 = 2130968799;
		@AttrRes
		public static final int attrRes8800 = 2130968800;
		@AttrRes
		public static final int attrRes8801 = 2130968801;
		@AttrRes
		public static final int attrRes8802 = 2130968802;
		@AttrRes
		public static final int attrRes8803 = 2130968803;
		@AttrRes
		public static final int attrRes8804 = 2130968804;
		@AttrRes
		public static final int attrRes8805 = 2130968805;
		@AttrRes
		public static final int attrRes8806 = 2130968806;
		@AttrRes
		public static final int attrRes8807 = 2130968807;
		@AttrRes
		public static final int attrRes8808 = 2130968808;
		@AttrRes
		public static final int attrRes8809 = 2130968809;
		@AttrRes
		public static final int attrRes8810 = 2130968810;
		@AttrRes
		public static final int attrRes8581 = 2130968581;
		@AttrRes
		public static final int attrRes8863 = 2130968863;
		@AttrRes
		public static final int attrRes8864 = 2130968864;
		@AttrRes
		public static final int attrRes8865 = 2130968865;
		@AttrRes
		public static final int attrRes8866 = 2130968866;
		@AttrRes
		public static final int attrRes8867 = 2130968867;
		@AttrRes
		public static final int attrRes8868 = 2130968868;
		@AttrRes
		public static final int attrRes8869 = 2130968869;
		@AttrRes
		public static final int attrRes8870 = 2130968870;
		@AttrRes
		public static final int attrRes8871 = 2130968871;
		@AttrRes
		public static final int attrRes8872 = 2130968872;
		@AttrRes
		public static final int attrRes8873 = 2130968873;
		@AttrRes
		public static final int attrRes8874 = 2130968874;
		@AttrRes
		public static final int attrRes8875 = 2130968875;
		@AttrRes
		public static final int attrRes8876 = 2130968876;
		@AttrRes
		public static final int attrRes8877 = 2130968877;
		@AttrRes
		public static final int attrRes8878 = 2130968878;
		@AttrRes
		public static final int attrRes8879 = 2130968879;
		@AttrRes
		public static final int attrRes8880 = 2130968880;
		@AttrRes
		public static final int attrRes8881 = 2130968881;
		@AttrRes
		public static final int attrRes8882 = 2130968882;
		@AttrRes
		public static final int attrRes8883 = 2130968883;
		@AttrRes
		public static final int attrRes8884 = 2130968884;
		@AttrRes
		public static final int attrRes8885 = 2130968885;


    @AttrRes
    public static final int attrRes8886 = 2130968886;

    @AttrRes
    public static final int attrRes8887 = 2130968887;

    @AttrRes
    public static final int attrRes8888 = 2130968888;

    /**
     * The fields are not in numeric order; this run starts again at 2130968837 after 2130968888.
     * Do not rely on declaration order to find a neighbouring ID. Search by value or by the name
     * suffix.
     */
    @AttrRes
    public static final int attrRes8837 = 2130968837;

    @AttrRes
    public static final int attrRes8838 = 2130968838;

    @AttrRes
    public static final int attrRes8839 = 2130968839;

    @AttrRes
    public static final int attrRes8840 = 2130968840;

    @AttrRes
    public static final int attrRes8841 = 2130968841;

    @AttrRes
    public static final int attrRes8842 = 2130968842;

    @AttrRes
    public static final int attrRes8843 = 2130968843;

    @AttrRes
    public static final int attrRes8844 = 2130968844;

    @AttrRes
    public static final int attrRes8845 = 2130968845;

    @AttrRes
    public static final int attrRes8846 = 2130968846;

    @AttrRes
    public static final int attrRes8847 = 2130968847;

    @AttrRes
    public static final int attrRes8848 = 2130968848;

    @AttrRes
    public static final int attrRes8849 = 2130968849;

    @AttrRes
    public static final int attrRes8850 = 2130968850;

    @AttrRes
    public static final int attrRes8851 = 2130968851;

    @AttrRes
    public static final int attrRes8852 = 2130968852;

    @AttrRes
    public static final int attrRes8853 = 2130968853;

    @AttrRes
    public static final int attrRes8854 = 2130968854;

    @AttrRes
    public static final int attrRes8855 = 2130968855;

    @AttrRes
    public static final int attrRes8856 = 2130968856;

    @AttrRes
    public static final int attrRes8857 = 2130968857;

    @AttrRes
    public static final int attrRes8858 = 2130968858;

    @AttrRes
    public static final int attrRes8859 = 2130968859;

    @AttrRes
    public static final int attrRes8860 = 2130968860;

    @AttrRes
    public static final int attrRes8861 = 2130968861;

    @AttrRes
    public static final int attrRes8862 = 2130968862;

    /**
     * Entries with small indexes, 2130968582 through 2130968588, appear singly between larger runs
     * rather than together. Each is a separate ID, not the start of the range that follows it.
     * Treat every field on its own.
     */
    @AttrRes
    public static final int attrRes8582 = 2130968582;

    /**
     * Within each run the values go up by exactly one per field. Leaving a gap or repeating a
     * value would make two names share one ID, or leave an ID with no name. The compiler does not
     * catch either case, because two static final ints may hold the same number.
     */
    @AttrRes
    public static final int attrRes8915 = 2130968915;

    @AttrRes
    public static final int attrRes8916 = 2130968916;

    @AttrRes
    public static final int attrRes8917 = 2130968917;

    @AttrRes
    public static final int attrRes8918 = 2130968918;

    @AttrRes
    public static final int attrRes8919 = 2130968919;

    @AttrRes
    public static final int attrRes8920 = 2130968920;

    @AttrRes
    public static final int attrRes8921 = 2130968921;

    @AttrRes
    public static final int attrRes8922 = 2130968922;

    @AttrRes
    public static final int attrRes8923 = 2130968923;

    @AttrRes
    public static final int attrRes8924 = 2130968924;

    @AttrRes
    public static final int attrRes8925 = 2130968925;

    @AttrRes
    public static final int attrRes8926 = 2130968926;

    @AttrRes
    public static final int attrRes8927 = 2130968927;

    @AttrRes
    public static final int attrRes8928 = 2130968928;

    @AttrRes
    public static final int attrRes8929 = 2130968929;

    @AttrRes
    public static final int attrRes8930 = 2130968930;

    @AttrRes
    public static final int attrRes8931 = 2130968931;

    @AttrRes
    public static final int attrRes8932 = 2130968932;

    @AttrRes
    public static final int attrRes8933 = 2130968933;

    @AttrRes
    public static final int attrRes8934 = 2130968934;

    @AttrRes
    public static final int attrRes8935 = 2130968935;

    @AttrRes
    public static final int attrRes8936 = 2130968936;

    @AttrRes
    public static final int attrRes8937 = 2130968937;

    @AttrRes
    public static final int attrRes8938 = 2130968938;

    @AttrRes
    public static final int attrRes8939 = 2130968939;

    @AttrRes
    public static final int attrRes8940 = 2130968940;

    @AttrRes
    public static final int attrRes8889 = 2130968889;

    @AttrRes
    public static final int attrRes8890 = 2130968890;

    @AttrRes
    public static final int attrRes8891 = 2130968891;

    @AttrRes
    public static final int attrRes8892 = 2130968892;

    @AttrRes
    public static final int attrRes8893 = 2130968893;

    @AttrRes
    public static final int attrRes8894 = 2130968894;

    @AttrRes
    public static final int attrRes8895 = 2130968895;

    @AttrRes
    public static final int attrRes8896 = 2130968896;

    @AttrRes
    public static final int attrRes8897 = 2130968897;

    @AttrRes
    public static final int attrRes8898 = 2130968898;

    @AttrRes
    public static final int attrRes8899 = 2130968899;

    @AttrRes
    public static final int attrRes8900 = 2130968900;

    @AttrRes
    public static final int attrRes8901 = 2130968901;

    @AttrRes
    public static final int attrRes8902 = 2130968902;

    @AttrRes
    public static final int attrRes8903 = 2130968903;

    @AttrRes
    public static final int attrRes8904 = 2130968904;

    @AttrRes
    public static final int attrRes8905 = 2130968905;

    @AttrRes
    public static final int attrRes8906 = 2130968906;

    @AttrRes
    public static final int attrRes8907 = 2130968907;

    @AttrRes
    public static final int attrRes8908 = 2130968908;

    @AttrRes
    public static final int attrRes8909 = 2130968909;

    @AttrRes
    public static final int attrRes8910 = 2130968910;

    @AttrRes
    public static final int attrRes8911 = 2130968911;

    @AttrRes
    public static final int attrRes8912 = 2130968912;

    @AttrRes
    public static final int attrRes8913 = 2130968913;

    @AttrRes
    public static final int attrRes8914 = 2130968914;

    @AttrRes
    public static final int attrRes8583 = 2130968583;

    @AttrRes
    public static final int attrRes8967 = 2130968967;

    @AttrRes
    public static final int attrRes8968 = 2130968968;

    @AttrRes
    public static final int attrRes8969 = 2130968969;

    @AttrRes
    public static final int attrRes8970 = 2130968970;

    @AttrRes
    public static final int attrRes8971 = 2130968971;

    @AttrRes
    public static final int attrRes8972 = 2130968972;

    @AttrRes
    public static final int attrRes8973 = 2130968973;

    @AttrRes
    public static final int attrRes8974 = 2130968974;

    @AttrRes
    public static final int attrRes8975 = 2130968975;

    @AttrRes
    public static final int attrRes8976 = 2130968976;

    @AttrRes
    public static final int attrRes8977 = 2130968977;

    @AttrRes
    public static final int attrRes8978 = 2130968978;

    @AttrRes
    public static final int attrRes8979 = 2130968979;

    @AttrRes
    public static final int attrRes8980 = 2130968980;

    @AttrRes
    public static final int attrRes8981 = 2130968981;

    @AttrRes
    public static final int attrRes8982 = 2130968982;

    @AttrRes
    public static final int attrRes8983 = 2130968983;

    @AttrRes
    public static final int attrRes8984 = 2130968984;

    @AttrRes
    public static final int attrRes8985 = 2130968985;

    @AttrRes
    public static final int attrRes8986 = 2130968986;

    @AttrRes
    public static final int attrRes8987 = 2130968987;

    @AttrRes
    public static final int attrRes8988 = 2130968988;

    @AttrRes
    public static final int attrRes8989 = 2130968989;

    @AttrRes
    public static final int attrRes8990 = 2130968990;

    @AttrRes
    public static final int attrRes8991 = 2130968991;

    @AttrRes
    public static final int attrRes8992 = 2130968992;

    @AttrRes
    public static final int attrRes8941 = 2130968941;

    @AttrRes
    public static final int attrRes8942 = 2130968942;

    @AttrRes
    public static final int attrRes8943 = 2130968943;

    @AttrRes
    public static final int attrRes8944 = 2130968944;

    @AttrRes
    public static final int attrRes8945 = 2130968945;

    @AttrRes
    public static final int attrRes8946 = 2130968946;

    @AttrRes
    public static final int attrRes8947 = 2130968947;

    @AttrRes
    public static final int attrRes8948 = 2130968948;

    @AttrRes
    public static final int attrRes8949 = 2130968949;

    @AttrRes
    public static final int attrRes8950 = 2130968950;

    @AttrRes
    public static final int attrRes8951 = 2130968951;

    @AttrRes
    public static final int attrRes8952 = 2130968952;

    @AttrRes
    public static final int attrRes8953 = 2130968953;

    @AttrRes
    public static final int attrRes8954 = 2130968954;

    @AttrRes
    public static final int attrRes8955 = 2130968955;

    @AttrRes
    public static final int attrRes8956 = 2130968956;

    @AttrRes
    public static final int attrRes8957 = 2130968957;

    @AttrRes
    public static final int attrRes8958 = 2130968958;

    @AttrRes
    public static final int attrRes8959 = 2130968959;

    @AttrRes
    public static final int attrRes8960 = 2130968960;

    @AttrRes
    public static final int attrRes8961 = 2130968961;

    @AttrRes
    public static final int attrRes8962 = 2130968962;

    @AttrRes
    public static final int attrRes8963 = 2130968963;

    @AttrRes
    public static final int attrRes8964 = 2130968964;

    @AttrRes
    public static final int attrRes8965 = 2130968965;

    @AttrRes
    public static final int attrRes8966 = 2130968966;

    @AttrRes
    public static final int attrRes8584 = 2130968584;

    @AttrRes
    public static final int attrRes9019 = 2130969019;

    @AttrRes
    public static final int attrRes9020 = 2130969020;

    @AttrRes
    public static final int attrRes9021 = 2130969021;

    @AttrRes
    public static final int attrRes9022 = 2130969022;

    @AttrRes
    public static final int attrRes9023 = 2130969023;

    @AttrRes
    public static final int attrRes9024 = 2130969024;

    @AttrRes
    public static final int attrRes9025 = 2130969025;

    @AttrRes
    public static final int attrRes9026 = 2130969026;

    @AttrRes
    public static final int attrRes9027 = 2130969027;

    @AttrRes
    public static final int attrRes9028 = 2130969028;

    @AttrRes
    public static final int attrRes9029 = 2130969029;

    @AttrRes
    public static final int attrRes9030 = 2130969030;

    @AttrRes
    public static final int attrRes9031 = 2130969031;

    @AttrRes
    public static final int attrRes9032 = 2130969032;

    @AttrRes
    public static final int attrRes9033 = 2130969033;

    @AttrRes
    public static final int attrRes9034 = 2130969034;

    @AttrRes
    public static final int attrRes9035 = 2130969035;

    @AttrRes
    public static final int attrRes9036 = 2130969036;

    @AttrRes
    public static final int attrRes9037 = 2130969037;

    @AttrRes
    public static final int attrRes9038 = 2130969038;

    @AttrRes
    public static final int attrRes9039 = 2130969039;

    @AttrRes
    public static final int attrRes9040 = 2130969040;

    @AttrRes
    public static final int attrRes9041 = 2130969041;

    @AttrRes
    public static final int attrRes9042 = 2130969042;

    @AttrRes
    public static final int attrRes9043 = 2130969043;

    @AttrRes
    public static final int attrRes9044 = 2130969044;

    @AttrRes
    public static final int attrRes8993 = 2130968993;

    @AttrRes
    public static final int attrRes8994 = 2130968994;

    @AttrRes
    public static final int attrRes8995 = 2130968995;

    @AttrRes
    public static final int attrRes8996 = 2130968996;

    @AttrRes
    public static final int attrRes8997 = 2130968997;

    @AttrRes
    public static final int attrRes8998 = 2130968998;

    @AttrRes
    public static final int attrRes8999 = 2130968999;

    @AttrRes
    public static final int attrRes9000 = 2130969000;

    @AttrRes
    public static final int attrRes9001 = 2130969001;

    @AttrRes
    public static final int attrRes9002 = 2130969002;

    @AttrRes
    public static final int attrRes9003 = 2130969003;

    @AttrRes
    public static final int attrRes9004 = 2130969004;

    @AttrRes
    public static final int attrRes9005 = 2130969005;

    @AttrRes
    public static final int attrRes9006 = 2130969006;

    @AttrRes
    public static final int attrRes9007 = 2130969007;

    @AttrRes
    public static final int attrRes9008 = 2130969008;

    @AttrRes
    public static final int attrRes9009 = 2130969009;

    @AttrRes
    public static final int attrRes9010 = 2130969010;

    @AttrRes
    public static final int attrRes9011 = 2130969011;

    @AttrRes
    public static final int attrRes9012 = 2130969012;

    @AttrRes
    public static final int attrRes9013 = 2130969013;

    @AttrRes
    public static final int attrRes9014 = 2130969014;

    @AttrRes
    public static final int attrRes9015 = 2130969015;

    @AttrRes
    public static final int attrRes9016 = 2130969016;

    @AttrRes
    public static final int attrRes9017 = 2130969017;

    @AttrRes
    public static final int attrRes9018 = 2130969018;

    @AttrRes
    public static final int attrRes8585 = 2130968585;

    @AttrRes
    public static final int attrRes9071 = 2130969071;

    @AttrRes
    public static final int attrRes9072 = 2130969072;

    @AttrRes
    public static final int attrRes9073 = 2130969073;

    @AttrRes
    public static final int attrRes9074 = 2130969074;

    @AttrRes
    public static final int attrRes9075 = 2130969075;

    @AttrRes
    public static final int attrRes9076 = 2130969076;

    @AttrRes
    public static final int attrRes9077 = 2130969077;

    @AttrRes
    public static final int attrRes9078 = 2130969078;

    @AttrRes
    public static final int attrRes9079 = 2130969079;

    @AttrRes
    public static final int attrRes9080 = 2130969080;

    @AttrRes
    public static final int attrRes9081 = 2130969081;

    @AttrRes
    public static final int attrRes9082 = 2130969082;

    @AttrRes
    public static final int attrRes9083 = 2130969083;

    @AttrRes
    public static final int attrRes9084 = 2130969084;

    @AttrRes
    public static final int attrRes9085 = 2130969085;

    @AttrRes
    public static final int attrRes9086 = 2130969086;

    @AttrRes
    public static final int attrRes9087 = 2130969087;

    @AttrRes
    public static final int attrRes9088 = 2130969088;

    @AttrRes
    public static final int attrRes9089 = 2130969089;

    @AttrRes
    public static final int attrRes9090 = 2130969090;

    @AttrRes
    public static final int attrRes9091 = 2130969091;

    @AttrRes
    public static final int attrRes9092 = 2130969092;

    @AttrRes
    public static final int attrRes9093 = 2130969093;

    @AttrRes
    public static final int attrRes9094 = 2130969094;

    @AttrRes
    public static final int attrRes9095 = 2130969095;

    @AttrRes
    public static final int attrRes9096 = 2130969096;

    @AttrRes
    public static final int attrRes9045 = 2130969045;

    @AttrRes
    public static final int attrRes9046 = 2130969046;

    @AttrRes
    public static final int attrRes9047 = 2130969047;

    @AttrRes
    public static final int attrRes9048 = 2130969048;

    @AttrRes
    public static final int attrRes9049 = 2130969049;

    @AttrRes
    public static final int attrRes9050 = 2130969050;

    @AttrRes
    public static final int attrRes9051 = 2130969051;

    @AttrRes
    public static final int attrRes9052 = 2130969052;

    @AttrRes
    public static final int attrRes9053 = 2130969053;

    @AttrRes
    public static final int attrRes9054 = 2130969054;

    @AttrRes
    public static final int attrRes9055 = 2130969055;

    @AttrRes
    public static final int attrRes9056 = 2130969056;

    @AttrRes
    public static final int attrRes9057 = 2130969057;

    @AttrRes
    public static final int attrRes9058 = 2130969058;

    @AttrRes
    public static final int attrRes9059 = 2130969059;

    @AttrRes
    public static final int attrRes9060 = 2130969060;

    @AttrRes
    public static final int attrRes9061 = 2130969061;

    @AttrRes
    public static final int attrRes9062 = 2130969062;

    @AttrRes
    public static final int attrRes9063 = 2130969063;

    @AttrRes
    public static final int attrRes9064 = 2130969064;

    @AttrRes
    public static final int attrRes9065 = 2130969065;

    @AttrRes
    public static final int attrRes9066 = 2130969066;

    @AttrRes
    public static final int attrRes9067 = 2130969067;

    @AttrRes
    public static final int attrRes9068 = 2130969068;

    @AttrRes
    public static final int attrRes9069 = 2130969069;

    @AttrRes
    public static final int attrRes9070 = 2130969070;

    @AttrRes
    public static final int attrRes8586 = 2130968586;

    @AttrRes
    public static final int attrRes9123 = 2130969123;

    @AttrRes
    public static final int attrRes9124 = 2130969124;

    @AttrRes
    public static final int attrRes9125 = 2130969125;

    @AttrRes
    public static final int attrRes9126 = 2130969126;

    @AttrRes
    public static final int attrRes9127 = 2130969127;

    @AttrRes
    public static final int attrRes9128 = 2130969128;

    @AttrRes
    public static final int attrRes9129 = 2130969129;

    @AttrRes
    public static final int attrRes9130 = 2130969130;

    @AttrRes
    public static final int attrRes9131 = 2130969131;

    @AttrRes
    public static final int attrRes9132 = 2130969132;

    @AttrRes
    public static final int attrRes9133 = 2130969133;

    @AttrRes
    public static final int attrRes9134 = 2130969134;

    @AttrRes
    public static final int attrRes9135 = 2130969135;

    @AttrRes
    public static final int attrRes9136 = 2130969136;

    @AttrRes
    public static final int attrRes9137 = 2130969137;

    @AttrRes
    public static final int attrRes9138 = 2130969138;

    @AttrRes
    public static final int attrRes9139 = 2130969139;

    @AttrRes
    public static final int attrRes9140 = 2130969140;

    @AttrRes
    public static final int attrRes9141 = 2130969141;

    @AttrRes
    public static final int attrRes9142 = 2130969142;

    @AttrRes
    public static final int attrRes9143 = 2130969143;

    @AttrRes
    public static final int attrRes9144 = 2130969144;

    @AttrRes
    public static final int attrRes9145 = 2130969145;

    @AttrRes
    public static final int attrRes9146 = 2130969146;

    @AttrRes
    public static final int attrRes9147 = 2130969147;

    @AttrRes
    public static final int attrRes9148 = 2130969148;

    @AttrRes
    public static final int attrRes9097 = 2130969097;

    @AttrRes
    public static final int attrRes9098 = 2130969098;

    @AttrRes
    public static final int attrRes9099 = 2130969099;

    @AttrRes
    public static final int attrRes9100 = 2130969100;

    @AttrRes
    public static final int attrRes9101 = 2130969101;

    @AttrRes
    public static final int attrRes9102 = 2130969102;

    @AttrRes
    public static final int attrRes9103 = 2130969103;

    @AttrRes
    public static final int attrRes9104 = 2130969104;

    @AttrRes
    public static final int attrRes9105 = 2130969105;

    @AttrRes
    public static final int attrRes9106 = 2130969106;

    @AttrRes
    public static final int attrRes9107 = 2130969107;

    @AttrRes
    public static final int attrRes9108 = 2130969108;

    @AttrRes
    public static final int attrRes9109 = 2130969109;

    @AttrRes
    public static final int attrRes9110 = 2130969110;

    @AttrRes
    public static final int attrRes9111 = 2130969111;

    @AttrRes
    public static final int attrRes9112 = 2130969112;

    @AttrRes
    public static final int attrRes9113 = 2130969113;

    @AttrRes
    public static final int attrRes9114 = 2130969114;

    @AttrRes
    public static final int attrRes9115 = 2130969115;

    @AttrRes
    public static final int attrRes9116 = 2130969116;

    @AttrRes
    public static final int attrRes9117 = 2130969117;

    @AttrRes
    public static final int attrRes9118 = 2130969118;

    @AttrRes
    public static final int attrRes9119 = 2130969119;

    @AttrRes
    public static final int attrRes9120 = 2130969120;

    @AttrRes
    public static final int attrRes9121 = 2130969121;

    @AttrRes
    public static final int attrRes9122 = 2130969122;

    @AttrRes
    public static final int attrRes8587 = 2130968587;

    @AttrRes
    public static final int attrRes9175 = 2130969175;

    @AttrRes
    public static final int attrRes9176 = 2130969176;

    @AttrRes
    public static final int attrRes9177 = 2130969177;

    @AttrRes
    public static final int attrRes9178 = 2130969178;

    @AttrRes
    public static final int attrRes9179 = 2130969179;

    @AttrRes
    public static final int attrRes9180 = 2130969180;

    @AttrRes
    public static final int attrRes9181 = 2130969181;

    @AttrRes
    public static final int attrRes9182 = 2130969182;

    @AttrRes
    public static final int attrRes9183 = 2130969183;

    @AttrRes
    public static final int attrRes9184 = 2130969184;

    @AttrRes
    public static final int attrRes9185 = 2130969185;

    @AttrRes
    public static final int attrRes9186 = 2130969186;

    @AttrRes
    public static final int attrRes9187 = 2130969187;

    @AttrRes
    public static final int attrRes9188 = 2130969188;

    @AttrRes
    public static final int attrRes9189 = 2130969189;

    @AttrRes
    public static final int attrRes9190 = 2130969190;

    @AttrRes
    public static final int attrRes9191 = 2130969191;

    @AttrRes
    public static final int attrRes9192 = 2130969192;

    @AttrRes
    public static final int attrRes9193 = 2130969193;

    @AttrRes
    public static final int attrRes9194 = 2130969194;

    @AttrRes
    public static final int attrRes9195 = 2130969195;

    @AttrRes
    public static final int attrRes9196 = 2130969196;

    @AttrRes
    public static final int attrRes9197 = 2130969197;

    @AttrRes
    public static final int attrRes9198 = 2130969198;

    @AttrRes
    public static final int attrRes9199 = 2130969199;

    @AttrRes
    public static final int attrRes9200 = 2130969200;

    @AttrRes
    public static final int attrRes9149 = 2130969149;

    @AttrRes
    public static final int attrRes9150 = 2130969150;

    @AttrRes
    public static final int attrRes9151 = 2130969151;

    @AttrRes
    public static final int attrRes9152 = 2130969152;

    @AttrRes
    public static final int attrRes9153 = 2130969153;

    @AttrRes
    public static final int attrRes9154 = 2130969154;

    @AttrRes
    public static final int attrRes9155 = 2130969155;

    @AttrRes
    public static final int attrRes9156 = 2130969156;

    @AttrRes
    public static final int attrRes9157 = 2130969157;

    @AttrRes
    public static final int attrRes9158 = 2130969158;

    @AttrRes
    public static final int attrRes9159 = 2130969159;

    @AttrRes
    public static final int attrRes9160 = 2130969160;

    @AttrRes
    public static final int attrRes9161 = 2130969161;

    @AttrRes
    public static final int attrRes9162 = 2130969162;

    @AttrRes
    public static final int attrRes9163 = 2130969163;

    @AttrRes
    public static final int attrRes9164 = 2130969164;

    @AttrRes
    public static final int attrRes9165 = 2130969165;

    @AttrRes
    public static final int attrRes9166 = 2130969166;

    @AttrRes
    public static final int attrRes9167 = 2130969167;

    @AttrRes
    public static final int attrRes9168 = 2130969168;

    @AttrRes
    public static final int attrRes9169 = 2130969169;

    @AttrRes
    public static final int attrRes9170 = 2130969170;

    @AttrRes
    public static final int attrRes9171 = 2130969171;

    @AttrRes
    public static final int attrRes9172 = 2130969172;

    @AttrRes
    public static final int attrRes9173 = 2130969173;

    @AttrRes
    public static final int attrRes9174 = 2130969174;

    @AttrRes
    public static final int attrRes8588 = 2130968588;

    @AttrRes
    public static final int attrRes9201 = 2130969201;

    @AttrRes
    public static final int attrRes9202 = 2130969202;

    @AttrRes
    public static final int attrRes9203 = 2130969203;

    @AttrRes
    public static final int attrRes9204 = 2130969204;

    @AttrRes
    public static final int attrRes9205 = 2130969205;

    @AttrRes
    public static final int attrRes9206 = 2130969206;

    @AttrRes
    public static final int attrRes9207 = 2130969207;

    @AttrRes
    public static final int attrRes9208 = 2130969208;

    @AttrRes
    public static final int attrRes9209 = 2130969209;

    @AttrRes
    public static final int attrRes9210 = 2130969210;

    @AttrRes
    public static final int attrRes9211 = 2130969211;

    @AttrRes
    public static final int attrRes9212 = 2130969212;

    @AttrRes
    public static final int attrRes9213 = 2130969213;

    @AttrRes
    public static final int attrRes9214 = 2130969214;

    @AttrRes
    public static final int attrRes9215 = 2130969215;

    @AttrRes
    public static final int attrRes9216 = 2130969216;

    @AttrRes
    public static final int attrRes9217 = 2130969217;

    @AttrRes
    public static final int attrRes9218 = 2130969218;

    @AttrRes
    public static final int attrRes9219 = 2130969219;

    @AttrRes
    public static final int attrRes9220 = 2130969220;

    /**
     * The closing run, 2130968589 through 2130968602, is contiguous and sits after the larger
     * indexes. Entries with low indexes are therefore spread across the whole class, not grouped
     * at the top.
     */
    @AttrRes
    public static final int attrRes8589 = 2130968589;

    @AttrRes
    public static final int attrRes8590 = 2130968590;

    @AttrRes
    public static final int attrRes8591 = 2130968591;

    @AttrRes
    public static final int attrRes8592 = 2130968592;

    @AttrRes
    public static final int attrRes8593 = 2130968593;

    @AttrRes
    public static final int attrRes8594 = 2130968594;

    @AttrRes
    public static final int attrRes8595 = 2130968595;

    @AttrRes
    public static final int attrRes8596 = 2130968596;

    @AttrRes
    public static final int attrRes8597 = 2130968597;

    @AttrRes
    public static final int attrRes8598 = 2130968598;

    @AttrRes
    public static final int attrRes8599 = 2130968599;

    @AttrRes
    public static final int attrRes8600 = 2130968600;

    @AttrRes
    public static final int attrRes8601 = 2130968601;

    @AttrRes
    public static final int attrRes8602 = 2130968602;
	}

  public static final class ArrayIds {
    /**
     * The name suffix follows the same rule as the attributes: arrayRes3041 holds 2130903041. The
     * four values run without a gap from entry 1 to entry 4. Entry 0, which would be 2130903040,
     * has no field here.
     */
    @ArrayRes
    public static final int arrayRes3041 = 2130903041;

    @ArrayRes
    public static final int arrayRes3042 = 2130903042;

    @ArrayRes
    public static final int arrayRes3043 = 2130903043;

    @ArrayRes
    public static final int arrayRes3044 = 2130903044;
  }
}
