package com.valnonia.qrcode;
import android.support.annotation.IdRes;

public final class ResourceIds {
  /**
   * Each field name repeats its own value. If a value is edited without renaming the field, the
   * name no longer tells the reader which ID it holds. Keep the two in step or rename both.
   */
  public static final class Id {
    @IdRes
    public static final int idRes2131492871 = 2131492871;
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
    public static final int idRes2131492867 = 2131492867;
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
  }
}
