package com.valnonia.qrcode;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds integer resource identifiers as compile-time constants, so code can pass them wherever
 * Android expects a resource ID. The class is final and has only static members; it is a namespace
 * and is never meant to be instantiated or subclassed. Each value must match the ID the resource
 * table of the built package assigns. A constant that drifts from that table still compiles but
 * resolves to a different resource, or to none, at run time.
 */
public final class ResourceIds {
  public static final class AttrIds {
    /**
     * Each field name ends in the last four decimal digits of its value; attrRes8578 holds
     * 2130968578. That match is the only link between a name and its number. When a value changes,
     * rename the field to match, or later lookups by name will point to the wrong ID.
     */
    @AttrRes
    public static final int attrRes8578 = 2130968578;

    @AttrRes
    public static final int attrRes8579 = 2130968579;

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
