/*
 * Re-exports resource ids of the certification screens under nested classes named drawable, id,
 * layout, string and style, mirroring the shape of R. Code can then write AppResources.id.photo_1
 * in place of R.id.photo_1. Each field is read from com.valnonia.R, not from
 * com.valnonia.certification.R, which ApplyRejectFragment uses. Each field holds the same int as
 * its R counterpart, so comparisons such as v.getId() == AppResources.id.button_ok match views
 * inflated from these layouts. Nothing here holds state or logic. Every class, outer and nested,
 * has a private constructor and is used only through its static fields.
 */
package com.valnonia.certification;

import com.valnonia.R;

/**
 * Resource ids of the certification screens, grouped by type.
 */
public final class AppResources {
    /**
     * Private constructor: the class is only a namespace for the nested id groups and is never
     * instantiated.
     */
    private AppResources() {}

    /**
     * Picture resources: six numbered example photos, status icons, an arrow and three
     * apply-button backgrounds.
     */
    public static final class drawable {
        private drawable() {}
        /**
         * The six example photos are numbered 1 to 6, so code can map a photo slot to its example
         * by index.
         */
        public static final int cc_photo_example_1 = R.drawable.cc_photo_example_1;
        public static final int cc_photo_example_2 = R.drawable.cc_photo_example_2;
        public static final int cc_photo_example_3 = R.drawable.cc_photo_example_3;
        public static final int cc_photo_example_4 = R.drawable.cc_photo_example_4;
        public static final int cc_photo_example_5 = R.drawable.cc_photo_example_5;
        public static final int cc_photo_example_6 = R.drawable.cc_photo_example_6;
        /**
         * The three image icons are named for states of a submitted picture: certified, checked
         * and not committed.
         */
        public static final int icon_image_certified = R.drawable.icon_image_certified;
        public static final int icon_image_check = R.drawable.icon_image_check;
        public static final int icon_image_uncommit = R.drawable.icon_image_uncommit;
        public static final int icon_service_apply_arrow = R.drawable.icon_service_apply_arrow;
        /**
         * Backgrounds for the service apply button in its cancel, open and start forms.
         */
        public static final int service_apply_cancel_button = R.drawable.service_apply_cancel_button;
        public static final int service_apply_open_button = R.drawable.service_apply_open_button;
        public static final int service_apply_start_button = R.drawable.service_apply_start_button;
    }

    /**
     * View ids from the certification layouts, listed alphabetically rather than by screen.
     */
    public static final class id {
        private id() {}
        /**
         * Contact ids come in pairs, contact_name1/2 and contact_phone1/2, and user_name and
         * user_mobile each have a _backup twin, so two contacts can be entered.
         */
        public static final int add_contact = R.id.add_contact;
        public static final int address = R.id.address;
        public static final int button_ok = R.id.button_ok;
        public static final int button_submit = R.id.button_submit;
        /**
         * The card_ ids name the kinds of document that can be photographed or typed in, from
         * identity card sides to business licence and registration.
         */
        public static final int card_and_person = R.id.card_and_person;
        public static final int card_back = R.id.card_back;
        public static final int card_business_license = R.id.card_business_license;
        public static final int card_front = R.id.card_front;
        public static final int card_number = R.id.card_number;
        public static final int card_organization = R.id.card_organization;
        public static final int card_register = R.id.card_register;
        public static final int card_type = R.id.card_type;
        public static final int certification_detail_main_layout = R.id.certification_detail_main_layout;
        public static final int certification_status_layout = R.id.certification_status_layout;
        public static final int company_name = R.id.company_name;
        public static final int contact_name1 = R.id.contact_name1;
        public static final int contact_name2 = R.id.contact_name2;
        public static final int contact_phone1 = R.id.contact_phone1;
        public static final int contact_phone2 = R.id.contact_phone2;
        public static final int frame_content = R.id.frame_content;
        public static final int image = R.id.image;
        public static final int number_view = R.id.number_view;
        public static final int organization_value = R.id.organization_value;
        public static final int organization_view = R.id.organization_view;
        public static final int owner_name = R.id.owner_name;
        /**
         * Photo slots photo_1 to photo_3 sit inside photo_views_1/2 under photo_root_view.
         */
        public static final int photo_1 = R.id.photo_1;
        public static final int photo_2 = R.id.photo_2;
        public static final int photo_3 = R.id.photo_3;
        public static final int photo_root_view = R.id.photo_root_view;
        public static final int photo_views_1 = R.id.photo_views_1;
        public static final int photo_views_2 = R.id.photo_views_2;
        /**
         * radio_1 to radio_4 are the choices of a four-way selection, next to type_select and
         * type_view.
         */
        public static final int radio_1 = R.id.radio_1;
        public static final int radio_2 = R.id.radio_2;
        public static final int radio_3 = R.id.radio_3;
        public static final int radio_4 = R.id.radio_4;
        public static final int register_number = R.id.register_number;
        public static final int service_apply_btn = R.id.service_apply_btn;
        public static final int service_apply_num_value = R.id.service_apply_num_value;
        public static final int service_image = R.id.service_image;
        public static final int service_open_icon = R.id.service_open_icon;
        public static final int store_address = R.id.store_address;
        public static final int store_name = R.id.store_name;
        public static final int street = R.id.street;
        public static final int tv_service_detail = R.id.tv_service_detail;
        public static final int type_select = R.id.type_select;
        public static final int type_view = R.id.type_view;
        public static final int user_mobile = R.id.user_mobile;
        public static final int user_mobile_backup = R.id.user_mobile_backup;
        public static final int user_name = R.id.user_name;
        public static final int user_name_backup = R.id.user_name_backup;
    }

    /**
     * Layouts for the detail screen, the selection and image dialogs, the service apply fragment
     * and the photo and base-info blocks; the spelling lyt_buy_autherntication_base_info follows
     * the resource name.
     */
    public static final class layout {
        private layout() {}
        public static final int activity_certification_detail = R.layout.activity_certification_detail;
        public static final int activity_lyt = R.layout.activity_lyt;
        public static final int dialog_select_authentication = R.layout.dialog_select_authentication;
        public static final int dialog_view_image = R.layout.dialog_view_image;
        public static final int fragment_service_apply = R.layout.fragment_service_apply;
        public static final int lyt_authentication_photo = R.layout.lyt_authentication_photo;
        public static final int lyt_buy_autherntication_base_info = R.layout.lyt_buy_autherntication_base_info;
    }

    /**
     * The first three strings carry screen names, the kind of id passed to startClass elsewhere in
     * this document; toast_text_error_mobile is shown for a bad mobile number.
     */
    public static final class string {
        private string() {}
        public static final int AuthenticationInfoActivity = R.string.AuthenticationInfoActivity;
        public static final int CertificationStatusActivity = R.string.CertificationStatusActivity;
        public static final int ServiceApplySubmitActivity = R.string.ServiceApplySubmitActivity;
        public static final int toast_text_error_mobile = R.string.toast_text_error_mobile;
    }

    /**
     * Dialog styles for the photo example dialog and the photo selection dialog.
     */
    public static final class style {
        private style() {}
        public static final int CertificationPhotoExampleDialog = R.style.CertificationPhotoExampleDialog;
        public static final int DialogSelectPhoto = R.style.DialogSelectPhoto;
    }
}
