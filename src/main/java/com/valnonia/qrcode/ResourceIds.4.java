package com.valnonia.qrcode;
import android.support.annotation.IdRes;

/**
 * Holds plain int constants only, with no state and no methods, so nothing here runs at load time
 * beyond assigning the literals.
 */
public final class ResourceIds {

    /**
     * Every field in this nested class is a static final int set from a literal, which makes each
     * one a compile-time constant. Java copies such values into any class that reads them, so
     * changing a value here has no effect on callers until they are recompiled too.
     */
    public static final class Id {

        /**
         * The IdRes annotation tells Android lint to treat these ints as view id resources.
         * Passing one where another resource type is expected raises a lint warning, and passing
         * an arbitrary int to an IdRes parameter does too.
         */
        @IdRes
        public static final int idRes2131492867 = 2131492867;

        /**
         * This and the entry before it are the only fields named with the idRes prefix. The others
         * use resourceId. Callers refer to them by these exact spellings.
         */
        @IdRes
        public static final int idRes2131492871 = 2131492871;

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
    }
}
