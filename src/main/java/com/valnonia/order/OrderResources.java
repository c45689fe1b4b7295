/*
 * Mirrors resource ids from the R class into nested holder classes by type, so order screens and
 * adapters such as MerchRefundAdapter refer to OrderResources.Layout.x or OrderResources.Id.x
 * instead of R. Each field is assigned straight from the R field of the same name and so always
 * holds that id's value. Nothing is computed or looked up here; the holders are only read.
 */
package com.valnonia.order;

import com.valnonia.R;

/**
 * Resource ids of the order screens, grouped by type.
 */
public final class OrderResources {
    /**
     * Private constructors here and in every holder keep these classes from being created; adding
     * a resource means adding a field that copies its R id, and a name removed from R stops this
     * class from compiling.
     */
    private OrderResources() {}

    /**
     * Colour resource ids, not colour values: resolve them through the resources before passing
     * them to a method that wants an ARGB int, such as TextView.setTextColor(int).
     */
    public static final class Color {
        private Color() {}
        public static final int color_orange = R.color.color_orange;
        public static final int color_store_text = R.color.color_store_text;
    }

    /**
     * Drawable ids for setImageResource, setBackgroundResource and similar calls; no_order also
     * appears in DrawableRes and copies the same R.drawable field there.
     */
    public static final class Drawable {
        private Drawable() {}
        public static final int assist_opera_btn_bg = R.drawable.assist_opera_btn_bg;
        public static final int bg_round_rect_orange = R.drawable.bg_round_rect_orange;
        public static final int checkbox_normal = R.drawable.checkbox_normal;
        public static final int checkbox_selected = R.drawable.checkbox_selected;
        public static final int custom = R.drawable.custom;
        public static final int ic_delivery_detail_ = R.drawable.ic_delivery_detail_;
        public static final int ic_delivery_detail_start = R.drawable.ic_delivery_detail_start;
        public static final int ic_order_store = R.drawable.ic_order_store;
        public static final int icon_zengpin = R.drawable.icon_zengpin;
        public static final int income_down = R.drawable.income_down;
        public static final int no_order = R.drawable.no_order;
        public static final int order_1 = R.drawable.order_1;
        public static final int order_bag = R.drawable.order_bag;
        public static final int order_box_open = R.drawable.order_box_open;
        public static final int order_gift = R.drawable.order_gift;
        public static final int order_logo = R.drawable.order_logo;
        public static final int order_logo_close = R.drawable.order_logo_close;
        public static final int order_send = R.drawable.order_send;
        public static final int order_small_logo = R.drawable.order_small_logo;
        public static final int tip_fail_xhdip = R.drawable.tip_fail_xhdip;
        public static final int tip_success_xhdip = R.drawable.tip_success_xhdip;
    }

    /**
     * A second drawable holder; its no_order and Drawable.no_order both copy R.drawable.no_order,
     * so either gives the same result.
     */
    public static final class DrawableRes {
        private DrawableRes() {}
        public static final int ic_order_take_succes = R.drawable.ic_order_take_succes;
        public static final int no_order = R.drawable.no_order;
    }

    /**
     * View ids passed to findViewById; one id may exist in several layouts, so the view found
     * depends on the layout searched, and an id absent from that layout yields null.
     */
    public static final class Id {
        private Id() {}
        public static final int address_view = R.id.address_view;
        public static final int all_check = R.id.all_check;
        public static final int apply_order_number = R.id.apply_order_number;
        public static final int apply_success_data = R.id.apply_success_data;
        public static final int array_right = R.id.array_right;
        public static final int bottom_view = R.id.bottom_view;
        public static final int btn_back_merch = R.id.btn_back_merch;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_comment = R.id.btn_comment;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int btn_confirm_2 = R.id.btn_confirm_2;
        public static final int btn_delay_receive = R.id.btn_delay_receive;
        public static final int btn_get = R.id.btn_get;
        public static final int btn_mertch_name = R.id.btn_mertch_name;
        public static final int btn_money_back = R.id.btn_money_back;
        public static final int btn_ok = R.id.btn_ok;
        public static final int btn_pay = R.id.btn_pay;
        public static final int btn_pay_online = R.id.btn_pay_online;
        public static final int btn_re_buy = R.id.btn_re_buy;
        public static final int btn_scale = R.id.btn_scale;
        public static final int btn_send = R.id.btn_send;
        public static final int btn_service = R.id.btn_service;
        public static final int btn_view_store = R.id.btn_view_store;
        public static final int button_call_service = R.id.button_call_service;
        public static final int button_call_store = R.id.button_call_store;
        public static final int button_more = R.id.button_more;
        public static final int button_price_edit = R.id.button_price_edit;
        public static final int button_price_edit_record = R.id.button_price_edit_record;
        public static final int button_submit = R.id.button_submit;
        public static final int certificate_imageview = R.id.certificate_imageview;
        public static final int certificate_linearlayout = R.id.certificate_linearlayout;
        public static final int certificate_scrollview = R.id.certificate_scrollview;
        public static final int check_1 = R.id.check_1;
        public static final int check_2 = R.id.check_2;
        public static final int check_img = R.id.check_img;
        public static final int cheep = R.id.cheep;
        public static final int close = R.id.close;
        public static final int closeReason = R.id.closeReason;
        public static final int code = R.id.code;
        public static final int company_name = R.id.company_name;
        public static final int delete_certificate = R.id.delete_certificate;
        public static final int delivery_info_view = R.id.delivery_info_view;
        public static final int discount_textview = R.id.discount_textview;
        public static final int edit_info = R.id.edit_info;
        public static final int edit_price = R.id.edit_price;
        public static final int edit_trans_code = R.id.edit_trans_code;
        public static final int edit_trans_fee = R.id.edit_trans_fee;
        public static final int empty_view = R.id.empty_view;
        public static final int full_discount = R.id.full_discount;
        public static final int full_reduce = R.id.full_reduce;
        public static final int gift_icon = R.id.gift_icon;
        /**
         * In adapter_refund_merch, a LinearLayout that MerchRefundAdapter empties on every bind
         * and fills with one adapter_refund_gift view per gift, only on the last row.
         */
        public static final int gift_list = R.id.gift_list;
        /**
         * TextView in adapter_refund_gift that shows getGiftName as given.
         */
        public static final int gift_name = R.id.gift_name;
        /**
         * TextView in adapter_refund_gift; the number gets an x in front, e.g. 3 is shown as x3.
         */
        public static final int gift_number = R.id.gift_number;
        /**
         * Any view in adapter_refund_gift; visible only when the gift's ischecked() is true,
         * otherwise gone.
         */
        public static final int gift_state = R.id.gift_state;
        public static final int goods_images_linearlayout = R.id.goods_images_linearlayout;
        public static final int image_bottom = R.id.image_bottom;
        public static final int image_order_role = R.id.image_order_role;
        public static final int image_top = R.id.image_top;
        public static final int img_order_success = R.id.img_order_success;
        public static final int img_product = R.id.img_product;
        public static final int item_text = R.id.item_text;
        public static final int iv_cart_common_view = R.id.iv_cart_common_view;
        public static final int list = R.id.list;
        public static final int list_view = R.id.list_view;
        public static final int ll_right = R.id.ll_right;
        public static final int menu_text = R.id.menu_text;
        /**
         * Must be an ImageView in adapter_refund_merch, since MerchHolder casts it and ImageLoader
         * draws the merchandise image into it.
         */
        public static final int merch_image = R.id.merch_image;
        /**
         * TextView in adapter_refund_merch that shows getMerchName.
         */
        public static final int merch_name = R.id.merch_name;
        public static final int more_detail = R.id.more_detail;
        public static final int msg = R.id.msg;
        public static final int next_step = R.id.next_step;
        public static final int not_received_checkbox = R.id.not_received_checkbox;
        public static final int opera1 = R.id.opera1;
        public static final int opera2 = R.id.opera2;
        public static final int opera3 = R.id.opera3;
        public static final int order_address = R.id.order_address;
        public static final int order_code = R.id.order_code;
        public static final int order_create_time = R.id.order_create_time;
        public static final int order_deal_time = R.id.order_deal_time;
        public static final int order_detail_content = R.id.order_detail_content;
        public static final int order_detail_img = R.id.order_detail_img;
        public static final int order_detail_pianyi_tv = R.id.order_detail_pianyi_tv;
        public static final int order_dis_money = R.id.order_dis_money;
        public static final int order_merchant_info_view = R.id.order_merchant_info_view;
        public static final int order_pay_time = R.id.order_pay_time;
        public static final int order_phonenum = R.id.order_phonenum;
        public static final int order_preferential_money = R.id.order_preferential_money;
        public static final int order_send_good_time = R.id.order_send_good_time;
        public static final int order_send_money = R.id.order_send_money;
        public static final int order_total_money = R.id.order_total_money;
        public static final int order_username = R.id.order_username;
        public static final int other = R.id.other;
        public static final int previous_step = R.id.previous_step;
        /**
         * TextView in adapter_refund_product holding the main attribute, plus a space and the
         * second attribute when that is not null.
         */
        public static final int product_attr = R.id.product_attr;
        /**
         * Must be a CheckBox in adapter_refund_product; visible only for type 1, and enabled only
         * for SKUs whose isFinish is 0.
         */
        public static final int product_check = R.id.product_check;
        /**
         * Shows chooseNum in type 1 and refundNum otherwise; minus and plus keep the chosen number
         * between 1 and refundNum.
         */
        public static final int product_count = R.id.product_count;
        /**
         * LinearLayout in adapter_refund_merch that receives one adapter_refund_product view per
         * SKU; it is emptied before each bind so a recycled row does not stack old SKU views.
         */
        public static final int product_list = R.id.product_list;
        /**
         * Any view in adapter_refund_product; shown and clickable only for editable SKUs, and it
         * lowers the count of a ticked SKU down to 1 at most.
         */
        public static final int product_minus = R.id.product_minus;
        /**
         * Any view in adapter_refund_product; shown and clickable only for editable SKUs, and it
         * raises the count up to refundNum while ticking the SKU.
         */
        public static final int product_plus = R.id.product_plus;
        /**
         * Price text after StringUtils2.addComma.
         */
        public static final int product_price = R.id.product_price;
        public static final int recycle_list_view = R.id.recycle_list_view;
        public static final int refund_address = R.id.refund_address;
        /**
         * Filled from setAmount when the last row binds in type 2; the text is set as given.
         */
        public static final int refund_amount = R.id.refund_amount;
        public static final int refund_amount_all_textview = R.id.refund_amount_all_textview;
        public static final int refund_amount_textview = R.id.refund_amount_textview;
        public static final int refund_code = R.id.refund_code;
        public static final int refund_detail = R.id.refund_detail;
        /**
         * Filled from setMoney when the last row binds in type 2.
         */
        public static final int refund_money = R.id.refund_money;
        public static final int refund_name = R.id.refund_name;
        /**
         * Filled from setPromAmount when the last row binds in type 2.
         */
        public static final int refund_prom_amount = R.id.refund_prom_amount;
        public static final int refund_status = R.id.refund_status;
        /**
         * MerchRefundAdapter toggles only this view's visibility, visible on the last row in type
         * 2; the three amount texts are set at that moment and are not hidden separately.
         */
        public static final int refund_summary = R.id.refund_summary;
        public static final int refund_time = R.id.refund_time;
        public static final int return_reason = R.id.return_reason;
        public static final int return_way_radiogroup = R.id.return_way_radiogroup;
        public static final int self_return_checkbox = R.id.self_return_checkbox;
        public static final int settle_count = R.id.settle_count;
        public static final int settle_delivery = R.id.settle_delivery;
        public static final int settle_money = R.id.settle_money;
        public static final int submit = R.id.submit;
        public static final int text_address = R.id.text_address;
        public static final int text_name = R.id.text_name;
        public static final int text_order_code = R.id.text_order_code;
        public static final int text_phone = R.id.text_phone;
        public static final int text_record = R.id.text_record;
        public static final int time_img = R.id.time_img;
        public static final int title = R.id.title;
        public static final int total_amount = R.id.total_amount;
        public static final int total_kind = R.id.total_kind;
        public static final int total_size = R.id.total_size;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_cart_common_number = R.id.tv_cart_common_number;
        public static final int tv_ok = R.id.tv_ok;
        public static final int tvwi_cart_common_desc = R.id.tvwi_cart_common_desc;
        public static final int txt_buy_count = R.id.txt_buy_count;
        public static final int txt_cost = R.id.txt_cost;
        public static final int txt_delivery_type = R.id.txt_delivery_type;
        public static final int txt_desc = R.id.txt_desc;
        public static final int txt_message = R.id.txt_message;
        public static final int txt_order_code = R.id.txt_order_code;
        public static final int txt_price = R.id.txt_price;
        public static final int txt_product_count = R.id.txt_product_count;
        public static final int txt_product_name = R.id.txt_product_name;
        public static final int txt_status = R.id.txt_status;
        public static final int txt_time = R.id.txt_time;
        public static final int txt_titles = R.id.txt_titles;
        public static final int txt_trans_name = R.id.txt_trans_name;
        public static final int txt_transport = R.id.txt_transport;
        public static final int txt_transport_code = R.id.txt_transport_code;
        public static final int txt_transport_status = R.id.txt_transport_status;
        public static final int txt_transport_type = R.id.txt_transport_type;
        public static final int upload_certificate = R.id.upload_certificate;
        public static final int view_full_discount = R.id.view_full_discount;
        public static final int view_op_bar = R.id.view_op_bar;
        public static final int view_self_take = R.id.view_self_take;
        public static final int view_send_choice = R.id.view_send_choice;
    }

    /**
     * Layout ids passed to setContentView or LayoutInflater.inflate.
     */
    public static final class Layout {
        private Layout() {}
        public static final int activity_apply_return_goods = R.layout.activity_apply_return_goods;
        public static final int activity_apply_return_goods_success = R.layout.activity_apply_return_goods_success;
        public static final int adapter_delivery_detail = R.layout.adapter_delivery_detail;
        public static final int adapter_edit_order_price_merchant = R.layout.adapter_edit_order_price_merchant;
        public static final int adapter_lyt_order_product = R.layout.adapter_lyt_order_product;
        public static final int adapter_order = R.layout.adapter_order;
        public static final int adapter_order_code = R.layout.adapter_order_code;
        public static final int adapter_order_delievery_info = R.layout.adapter_order_delievery_info;
        public static final int adapter_order_delivery_price_edit_title = R.layout.adapter_order_delivery_price_edit_title;
        public static final int adapter_order_merchant = R.layout.adapter_order_merchant;
        public static final int adapter_order_price_edit_more = R.layout.adapter_order_price_edit_more;
        public static final int adapter_order_price_record_more = R.layout.adapter_order_price_record_more;
        /**
         * Inflated by MerchRefundAdapter once per gift; it must hold gift_name and gift_number as
         * TextViews and a gift_state view.
         */
        public static final int adapter_refund_gift = R.layout.adapter_refund_gift;
        /**
         * Row layout MerchRefundAdapter returns for every view type; MerchHolder looks up
         * merch_image, merch_name, product_list, gift_list, refund_summary, refund_amount,
         * refund_prom_amount and refund_money in it, and any that is missing makes the later calls
         * on it fail.
         */
        public static final int adapter_refund_merch = R.layout.adapter_refund_merch;
        public static final int adapter_refund_order = R.layout.adapter_refund_order;
        /**
         * Inflated once per SKU; it must hold product_check, product_attr, product_price,
         * product_count, product_minus and product_plus.
         */
        public static final int adapter_refund_product = R.layout.adapter_refund_product;
        public static final int close_reson_item = R.layout.close_reson_item;
        public static final int close_reson_layout = R.layout.close_reson_layout;
        public static final int dialog_customer_phone_prompt = R.layout.dialog_customer_phone_prompt;
        public static final int fragment_order_delivery_detail = R.layout.fragment_order_delivery_detail;
        public static final int fragment_order_delivery_detail_list = R.layout.fragment_order_delivery_detail_list;
        public static final int fragment_order_delivery_select = R.layout.fragment_order_delivery_select;
        public static final int fragment_order_edit_price = R.layout.fragment_order_edit_price;
        public static final int fragment_return_merchant = R.layout.fragment_return_merchant;
        public static final int item_certificate = R.layout.item_certificate;
        public static final int list_foot_order_edit_price = R.layout.list_foot_order_edit_price;
        public static final int list_head_order_edit_price = R.layout.list_head_order_edit_price;
        public static final int list_head_order_price_edit_record = R.layout.list_head_order_price_edit_record;
        public static final int list_item_popup_menu = R.layout.list_item_popup_menu;
        public static final int popup_window_couse_list_menu_select = R.layout.popup_window_couse_list_menu_select;
        public static final int view_cart_common_gift = R.layout.view_cart_common_gift;
        public static final int view_holder_order_code = R.layout.view_holder_order_code;
    }

    /**
     * String ids for getString or setText(int); many names also appear in Strings, and a shared
     * name copies the same R.string field, so both holders give the same text.
     */
    public static final class StringRes2 {
        private StringRes2() {}
        public static final int ApplyRefundGoodsActivity = R.string.ApplyRefundGoodsActivity;
        public static final int ApplyRefundGoodsSuccessActivity = R.string.ApplyRefundGoodsSuccessActivity;
        public static final int CaptureActivity = R.string.CaptureActivity;
        public static final int ChooseRefundGoodsActivity = R.string.ChooseRefundGoodsActivity;
        public static final int DeliverryChannelActivity = R.string.DeliverryChannelActivity;
        public static final int GoodsEvaluateCenterActivity = R.string.GoodsEvaluateCenterActivity;
        public static final int MerchDetailActivity = R.string.MerchDetailActivity;
        public static final int OrderDeliveryActivity = R.string.OrderDeliveryActivity;
        public static final int OrderEditPriceActivity = R.string.OrderEditPriceActivity;
        public static final int OrderPriceEditRecordActivity = R.string.OrderPriceEditRecordActivity;
        public static final int OrderPriceEditRecordMoreActivity = R.string.OrderPriceEditRecordMoreActivity;
        public static final int PayOfferLineActivity = R.string.PayOfferLineActivity;
        public static final int PayTypeShowActivity = R.string.PayTypeShowActivity;
        public static final int RefundDetailActivity = R.string.RefundDetailActivity;
        public static final int RefundGoodsListActivity = R.string.RefundGoodsListActivity;
        public static final int RefundOrderListActivity = R.string.RefundOrderListActivity;
        public static final int StoreHomeNewActivity = R.string.StoreHomeNewActivity;
        public static final int add_mertch = R.string.add_mertch;
        public static final int buy_again = R.string.buy_again;
        public static final int cancle_success = R.string.cancle_success;
        public static final int choice_kuaidi = R.string.choice_kuaidi;
        public static final int choice_kuaidi_gongsi = R.string.choice_kuaidi_gongsi;
        public static final int custom_hot_line_num = R.string.custom_hot_line_num;
        public static final int do_now = R.string.do_now;
        public static final int input_number = R.string.input_number;
        public static final int input_right_number = R.string.input_right_number;
        public static final int max_erbai = R.string.max_erbai;
        public static final int max_four = R.string.max_four;
        public static final int need_choice = R.string.need_choice;
        public static final int no_reason = R.string.no_reason;
        public static final int no_small_zaro = R.string.no_small_zaro;
        public static final int no_zaro = R.string.no_zaro;
        public static final int one_seven = R.string.one_seven;
        public static final int ordeList = R.string.ordeList;
        public static final int order_status_close = R.string.order_status_close;
        public static final int order_status_non_payment = R.string.order_status_non_payment;
        public static final int order_status_receive = R.string.order_status_receive;
        public static final int order_status_return = R.string.order_status_return;
        public static final int order_status_send = R.string.order_status_send;
        public static final int order_status_success = R.string.order_status_success;
        public static final int order_status_unknown = R.string.order_status_unknown;
        public static final int other_reason = R.string.other_reason;
        public static final int please_choice = R.string.please_choice;
        public static final int receive_success = R.string.receive_success;
        public static final int rmb = R.string.rmb;
        public static final int toast_common_system_busy = R.string.toast_common_system_busy;
    }

    /**
     * Overlaps StringRes2; the names found only here are MyRemarkActivity, close_success,
     * dialog_content_order_take, dialog_title_order_take, money_symbol and trade_success.
     */
    public static final class Strings {
        private Strings() {}
        public static final int ChooseRefundGoodsActivity = R.string.ChooseRefundGoodsActivity;
        public static final int DeliverryChannelActivity = R.string.DeliverryChannelActivity;
        public static final int MerchDetailActivity = R.string.MerchDetailActivity;
        public static final int MyRemarkActivity = R.string.MyRemarkActivity;
        public static final int PayOfferLineActivity = R.string.PayOfferLineActivity;
        public static final int PayTypeShowActivity = R.string.PayTypeShowActivity;
        public static final int RefundOrderListActivity = R.string.RefundOrderListActivity;
        public static final int StoreHomeNewActivity = R.string.StoreHomeNewActivity;
        public static final int add_mertch = R.string.add_mertch;
        public static final int buy_again = R.string.buy_again;
        public static final int close_success = R.string.close_success;
        public static final int custom_hot_line_num = R.string.custom_hot_line_num;
        public static final int dialog_content_order_take = R.string.dialog_content_order_take;
        public static final int dialog_title_order_take = R.string.dialog_title_order_take;
        public static final int money_symbol = R.string.money_symbol;
        public static final int rmb = R.string.rmb;
        public static final int toast_common_system_busy = R.string.toast_common_system_busy;
        public static final int trade_success = R.string.trade_success;
    }
}
