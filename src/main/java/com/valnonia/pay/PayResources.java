/*
 * Collects the payment screens' resource ids in one holder. Each nested class matches one resource
 * kind (color, drawable, id, layout, string, style), and each constant takes the value of the R
 * field with the same kind and name. Screens read ids through these classes, e.g.
 * PayResources.id.tv_money, so renaming a resource also means changing its line here. Within each
 * class, names are kept in sorted order with uppercase before lowercase, which shows where a new
 * entry goes.
 */
package com.valnonia.pay;

import com.valnonia.R;

/**
 * Resource ids of the payment screens.
 */
public final class PayResources {
    /**
     * Only the static members are used, so the holder is never instantiated; each nested class has
     * the same private constructor.
     */
    private PayResources() {}

    /**
     * Nested class names are lowercase like the resource kinds in the R references, so
     * PayResources.color.action_bar reads the same as R.color.action_bar.
     */
    public static final class color {
        private color() {}
        public static final int action_bar = R.color.action_bar;
        public static final int color_gray6 = R.color.color_gray6;
        public static final int gray_BBBBBB = R.color.gray_BBBBBB;
    }

    public static final class drawable {
        private drawable() {}
        public static final int icon_zengpin = R.drawable.icon_zengpin;
        public static final int kafanmian = R.drawable.kafanmian;
        public static final int kazhengmian = R.drawable.kazhengmian;
        public static final int tip_fail_xhdip = R.drawable.tip_fail_xhdip;
    }

    public static final class id {
        private id() {}
        /**
         * The largest group; every constant name equals its R.id name exactly, so a text search
         * for an id finds both the layout and this line.
         */
        public static final int attePrice = R.id.attePrice;
        public static final int attrNumber = R.id.attrNumber;
        public static final int attrUint = R.id.attrUint;
        public static final int bank_log = R.id.bank_log;
        public static final int bank_name = R.id.bank_name;
        public static final int call = R.id.call;
        public static final int call_view = R.id.call_view;
        public static final int cuxiao_tag = R.id.cuxiao_tag;
        public static final int detail = R.id.detail;
        public static final int ed_inputmsg = R.id.ed_inputmsg;
        public static final int iv_card = R.id.iv_card;
        public static final int iv_close_dialog = R.id.iv_close_dialog;
        public static final int iv_img = R.id.iv_img;
        public static final int iv_rightimg = R.id.iv_rightimg;
        public static final int iv_tgi_view = R.id.iv_tgi_view;
        public static final int jianzeng_tag = R.id.jianzeng_tag;
        public static final int list = R.id.list;
        public static final int ll_cardinfo = R.id.ll_cardinfo;
        public static final int ll_idcard = R.id.ll_idcard;
        public static final int ll_msg_input = R.id.ll_msg_input;
        public static final int ll_name = R.id.ll_name;
        public static final int ll_phone = R.id.ll_phone;
        public static final int ll_safecode = R.id.ll_safecode;
        public static final int ll_valid = R.id.ll_valid;
        public static final int lv_content = R.id.lv_content;
        public static final int lv_pay_mode = R.id.lv_pay_mode;
        public static final int mainAttr = R.id.mainAttr;
        public static final int manjian_tag = R.id.manjian_tag;
        public static final int mbill_proIv = R.id.mbill_proIv;
        public static final int mbill_proName = R.id.mbill_proName;
        public static final int mbill_proNumber = R.id.mbill_proNumber;
        public static final int mcountMoney = R.id.mcountMoney;
        public static final int money = R.id.money;
        public static final int name = R.id.name;
        public static final int num = R.id.num;
        public static final int pi_tag = R.id.pi_tag;
        public static final int proattrtotleMoney = R.id.proattrtotleMoney;
        public static final int pronumberAuint = R.id.pronumberAuint;
        public static final int rl_bg = R.id.rl_bg;
        public static final int secendAttr = R.id.secendAttr;
        public static final int text_stall_name = R.id.text_stall_name;
        public static final int tips = R.id.tips;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_carddec = R.id.tv_carddec;
        public static final int tv_cardtype = R.id.tv_cardtype;
        public static final int tv_comintpay = R.id.tv_comintpay;
        public static final int tv_commint = R.id.tv_commint;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_dec = R.id.tv_dec;
        public static final int tv_explain = R.id.tv_explain;
        public static final int tv_getmsg = R.id.tv_getmsg;
        public static final int tv_money = R.id.tv_money;
        public static final int tv_next = R.id.tv_next;
        public static final int tv_tgi_number = R.id.tv_tgi_number;
        /**
         * tv_titel and tv_title are two distinct ids, each copied from its own R.id field, so
         * removing either breaks the screens that look it up.
         */
        public static final int tv_titel = R.id.tv_titel;
        public static final int tv_title = R.id.tv_title;
        public static final int tvwi_tgi_desc = R.id.tvwi_tgi_desc;
        public static final int yi_tag = R.id.yi_tag;
    }

    public static final class layout {
        private layout() {}
        /**
         * Layout ids used to inflate the payment screens' views and dialogs; a layout renamed in
         * resources needs its line changed here.
         */
        public static final int activity_merchandise_detail_bottom = R.layout.activity_merchandise_detail_bottom;
        public static final int activity_merchandise_detail_top = R.layout.activity_merchandise_detail_top;
        public static final int bao_pay_layout = R.layout.bao_pay_layout;
        public static final int credit_info_layout = R.layout.credit_info_layout;
        public static final int credit_input_layout = R.layout.credit_input_layout;
        public static final int dialog_choose_send_type = R.layout.dialog_choose_send_type;
        public static final int dialog_pay_method = R.layout.dialog_pay_method;
        public static final int dialog_unsupported_sending = R.layout.dialog_unsupported_sending;
        public static final int item_choose_send_type_child = R.layout.item_choose_send_type_child;
        public static final int item_choose_send_type_head = R.layout.item_choose_send_type_head;
        public static final int item_nvproduct_new_billlist = R.layout.item_nvproduct_new_billlist;
        public static final int nv_merchandise_product_billlist_attr = R.layout.nv_merchandise_product_billlist_attr;
        public static final int tree_gift_item = R.layout.tree_gift_item;
        public static final int treesview_root = R.layout.treesview_root;
    }

    public static final class string {
        private string() {}
        /**
         * Names starting with an uppercase letter sort before the lowercase ones, which is why
         * these come first in the class.
         */
        public static final int CheckMsgActivity = R.string.CheckMsgActivity;
        public static final int HB_OrderActivity = R.string.HB_OrderActivity;
        public static final int LookTiedCardInfoActivity = R.string.LookTiedCardInfoActivity;
        public static final int MyOrderActivity = R.string.MyOrderActivity;
        public static final int PayLotteryWebViewActivity = R.string.PayLotteryWebViewActivity;
        public static final int PayOfferLineActivity = R.string.PayOfferLineActivity;
        public static final int PayTypeShowActivity = R.string.PayTypeShowActivity;
        public static final int WebViewActivity = R.string.WebViewActivity;
        public static final int cancel = R.string.cancel;
        public static final int money_symbol = R.string.money_symbol;
        public static final int ok = R.string.ok;
        public static final int order_detail_info = R.string.order_detail_info;
        public static final int order_listing_1 = R.string.order_listing_1;
        public static final int rmb = R.string.rmb;
        public static final int toast_common_system_busy = R.string.toast_common_system_busy;
        public static final int total_money_str = R.string.total_money_str;
        public static final int unit_1 = R.string.unit_1;
    }

    public static final class style {
        private style() {}
        /**
         * The only style the payment screens reach through this holder.
         */
        public static final int AlertDialogStyle = R.style.AlertDialogStyle;
    }
}
