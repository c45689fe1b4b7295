package com.valnonia.qrcode;

import android.support.annotation.DrawableRes;

/**
 * Drawable resource id constants.
 */
public final class ResourceIds {

    /**
     * Holds only int constants named after their own values. Each field is static final with a
     * literal initializer, so Java inlines it into every class that reads it. A changed value only
     * reaches callers once they are recompiled too.
     */
    public static final class Drawable2 {
        @DrawableRes
        public static final int drawable2131296259 = 2131296259;

        @DrawableRes
        public static final int drawable2131296262 = 2131296262;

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
}
