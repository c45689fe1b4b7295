package com.valnonia.qrcode;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

public final class ResourceIds {
    /**
     * View identifiers. Each value must equal the id the resource table assigns at build time. A
     * lookup with a value the table does not contain finds no view.
     */
    public static final class Id {
        /**
         * The name is just the value written out. Renaming this field does not change the value it
         * holds.
         */
        @IdRes public static final int idRes2131492867 = 2131492867;
        @IdRes public static final int idRes2131492871 = 2131492871;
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
    }
}
