package com.valnonia.qrcode;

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
    }
}
