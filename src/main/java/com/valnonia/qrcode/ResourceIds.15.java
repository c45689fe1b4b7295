package com.valnonia.qrcode;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as compile-time constants. Because they are static final ints, javac copies
 * each value into every class that reads it, so a changed value only reaches callers that are
 * recompiled. Each value must match the ID in the resource table built into the same app. An ID
 * that is absent makes lookups through Resources throw Resources.NotFoundException, and an ID that
 * belongs to a different resource returns that resource with no error.
 */
public final class ResourceIds {

	/**
	 * Each value follows the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit
	 * entry index. For example, 2131099651 is 0x7F060003, which is package 0x7F, type 0x06 and
	 * entry 3. Every constant in this class shares package 0x7F and type 0x06, so a value outside
	 * 0x7F06xxxx would point at another resource type. The entries are not declared in numeric
	 * order, and nothing here depends on their order.
	 */
	public static final class ColorIds {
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
	}
}
