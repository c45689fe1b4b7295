package com.valnonia.qrcode;
import android.support.annotation.DrawableRes;

/**
 * Holds compile-time int constants only, with no state or behaviour. Every field is static final
 * with a literal value, so callers get that value inlined into their own class files when they
 * compile. Changing a value here does not reach code that was compiled against the old one until
 * that code is rebuilt.
 */
public final class ResourceIds {
    /**
     * Each field's name ends in its own value, so a field and its number must stay in step.
     * Changing a value without renaming the field makes the name lie about what it holds. Any code
     * that picks a field by the number in its name would then read the wrong one.
     */
    public static final class Drawable2 {
        @DrawableRes
        public static final int drawable2131296259 = 2131296259;
        @DrawableRes
        public static final int drawable2131296262 = 2131296262;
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
    }
}
