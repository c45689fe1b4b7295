package com.valnonia.qrcode;
import android.support.annotation.IdRes;

/**
 * Holds view id constants as compile-time int values, so javac copies each value into every class
 * that reads it. If a value here changes, every class using it must be recompiled, or it keeps the
 * old number.
 */
public final class ResourceIds {

    // View id resource constants
    public static final class Id {
        /**
         * The IdRes annotation lets Android lint flag places where one of these ints is passed
         * where another resource type is expected, such as a layout or string id. It does not
         * change the value at runtime.
         */
        @IdRes
        public static final int idRes2131492867 = 2131492867;

        /**
         * Sits four above the previous constant and five below the next single id. The values are
         * not contiguous, so callers must never derive one id from another by adding offsets.
         */
        @IdRes
        public static final int idRes2131492871 = 2131492871;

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
    }

}
