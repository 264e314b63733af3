package cn.sharesdk;

public final class R {
   
   private R() {}

   public static final class style {
       public static final int mobcommon_DialogStyle=0x7f12025a;
       public static final int mobcommon_TranslucentTheme=0x7f12025b;

       private style() {
       }
   }

   public static final class string {
       public static final int mobcommon_authorize_dialog_accept=0x7f1107b4;
       public static final int mobcommon_authorize_dialog_content=0x7f1107b5;
       public static final int mobcommon_authorize_dialog_reject=0x7f1107b6;
       public static final int mobcommon_authorize_dialog_title=0x7f1107b7;
       public static final int sharesdk_agreement_dialog_consent=0x7f110943;
       public static final int sharesdk_agreement_dialog_content=0x7f110944;
       public static final int sharesdk_agreement_dialog_refuse=0x7f110945;
       public static final int ssdk_accountkit=0x7f110986;
       public static final int ssdk_alipay=0x7f110987;
       public static final int ssdk_alipay_client_inavailable=0x7f110988;
       public static final int ssdk_alipaymoments=0x7f110989;
       public static final int ssdk_bluetooth=0x7f11098a;
       public static final int ssdk_cmcc=0x7f11098b;
       public static final int ssdk_cmcc_auth=0x7f11098c;
       public static final int ssdk_cmcc_exchange_account=0x7f11098d;
       public static final int ssdk_cmcc_get_vercode=0x7f11098e;
       public static final int ssdk_cmcc_loading_text=0x7f11098f;
       public static final int ssdk_cmcc_login_again=0x7f110990;
       public static final int ssdk_cmcc_login_argree=0x7f110991;
       public static final int ssdk_cmcc_login_grant=0x7f110992;
       public static final int ssdk_cmcc_login_one_key=0x7f110993;
       public static final int ssdk_cmcc_owner_number=0x7f110994;
       public static final int ssdk_cmcc_phone_number=0x7f110995;
       public static final int ssdk_cmcc_quick_login=0x7f110996;
       public static final int ssdk_cmcc_send_again=0x7f110997;
       public static final int ssdk_cmcc_send_sms_bar=0x7f110998;
       public static final int ssdk_cmcc_terms_of_service=0x7f110999;
       public static final int ssdk_cmcc_title_logon=0x7f11099a;
       public static final int ssdk_cmcc_ver_code=0x7f11099b;
       public static final int ssdk_dingding=0x7f11099c;
       public static final int ssdk_dont_keep_activitys_client=0x7f11099d;
       public static final int ssdk_douban=0x7f11099e;
       public static final int ssdk_douyin=0x7f11099f;
       public static final int ssdk_dropbox=0x7f1109a0;
       public static final int ssdk_email=0x7f1109a1;
       public static final int ssdk_evernote=0x7f1109a2;
       public static final int ssdk_facebook=0x7f1109a3;
       public static final int ssdk_facebookmessenger=0x7f1109a4;
       public static final int ssdk_facebookmessenger_client_inavailable=0x7f1109a5;
       public static final int ssdk_flickr=0x7f1109a6;
       public static final int ssdk_foursquare=0x7f1109a7;
       public static final int ssdk_gender_female=0x7f1109a8;
       public static final int ssdk_gender_male=0x7f1109a9;
       public static final int ssdk_google_plus_client_inavailable=0x7f1109aa;
       public static final int ssdk_googleplus=0x7f1109ab;
       public static final int ssdk_hwaccount=0x7f1109ac;
       public static final int ssdk_instagram=0x7f1109ad;
       public static final int ssdk_instagram_client_inavailable=0x7f1109ae;
       public static final int ssdk_instapager_email_or_password_incorrect=0x7f1109af;
       public static final int ssdk_instapager_login_html=0x7f1109b0;
       public static final int ssdk_instapaper=0x7f1109b1;
       public static final int ssdk_instapaper_email=0x7f1109b2;
       public static final int ssdk_instapaper_login=0x7f1109b3;
       public static final int ssdk_instapaper_logining=0x7f1109b4;
       public static final int ssdk_instapaper_pwd=0x7f1109b5;
       public static final int ssdk_kaixin=0x7f1109b6;
       public static final int ssdk_kakaostory=0x7f1109b7;
       public static final int ssdk_kakaostory_client_inavailable=0x7f1109b8;
       public static final int ssdk_kakaotalk=0x7f1109b9;
       public static final int ssdk_kakaotalk_client_inavailable=0x7f1109ba;
       public static final int ssdk_kuaishou=0x7f1109bb;
       public static final int ssdk_laiwang=0x7f1109bc;
       public static final int ssdk_laiwang_client_inavailable=0x7f1109bd;
       public static final int ssdk_laiwangmoments=0x7f1109be;
       public static final int ssdk_line=0x7f1109bf;
       public static final int ssdk_line_client_inavailable=0x7f1109c0;
       public static final int ssdk_linkedin=0x7f1109c1;
       public static final int ssdk_littleredbook=0x7f1109c2;
       public static final int ssdk_meipai=0x7f1109c3;
       public static final int ssdk_mingdao=0x7f1109c4;
       public static final int ssdk_mingdao_share_content=0x7f1109c5;
       public static final int ssdk_neteasemicroblog=0x7f1109c6;
       public static final int ssdk_oasis=0x7f1109c7;
       public static final int ssdk_pinterest=0x7f1109d4;
       public static final int ssdk_pinterest_client_inavailable=0x7f1109d5;
       public static final int ssdk_plurk=0x7f1109d6;
       public static final int ssdk_pocket=0x7f1109d7;
       public static final int ssdk_qq=0x7f1109d8;
       public static final int ssdk_qq_client_inavailable=0x7f1109d9;
       public static final int ssdk_qzone=0x7f1109da;
       public static final int ssdk_reddit=0x7f1109db;
       public static final int ssdk_renren=0x7f1109dc;
       public static final int ssdk_share_to_facebook=0x7f1109dd;
       public static final int ssdk_share_to_googleplus=0x7f1109de;
       public static final int ssdk_share_to_mingdao=0x7f1109df;
       public static final int ssdk_share_to_qq=0x7f1109e0;
       public static final int ssdk_share_to_qzone=0x7f1109e1;
       public static final int ssdk_share_to_qzone_default=0x7f1109e2;
       public static final int ssdk_share_to_youtube=0x7f1109e3;
       public static final int ssdk_shortmessage=0x7f1109e4;
       public static final int ssdk_sina_web_close=0x7f1109e5;
       public static final int ssdk_sina_web_login_title=0x7f1109e6;
       public static final int ssdk_sina_web_net_error=0x7f1109e7;
       public static final int ssdk_sina_web_refresh=0x7f1109e8;
       public static final int ssdk_sina_web_title=0x7f1109e9;
       public static final int ssdk_sinaweibo=0x7f1109ea;
       public static final int ssdk_sms_btn_next=0x7f1109eb;
       public static final int ssdk_sms_btn_sende_voice=0x7f1109ec;
       public static final int ssdk_sms_btn_submit=0x7f1109ed;
       public static final int ssdk_sms_china=0x7f1109ee;
       public static final int ssdk_sms_choose_country=0x7f1109ef;
       public static final int ssdk_sms_code=0x7f1109f0;
       public static final int ssdk_sms_country_search=0x7f1109f1;
       public static final int ssdk_sms_dialog_btn_back=0x7f1109f2;
       public static final int ssdk_sms_dialog_btn_cancel=0x7f1109f3;
       public static final int ssdk_sms_dialog_btn_login=0x7f1109f4;
       public static final int ssdk_sms_dialog_btn_ok=0x7f1109f5;
       public static final int ssdk_sms_dialog_btn_sure=0x7f1109f6;
       public static final int ssdk_sms_dialog_btn_wait=0x7f1109f7;
       public static final int ssdk_sms_dialog_close_identify_page=0x7f1109f8;
       public static final int ssdk_sms_dialog_confirm_des=0x7f1109f9;
       public static final int ssdk_sms_dialog_confirm_title=0x7f1109fa;
       public static final int ssdk_sms_dialog_error_code=0x7f1109fb;
       public static final int ssdk_sms_dialog_error_des=0x7f1109fc;
       public static final int ssdk_sms_dialog_error_desc_100=0x7f1109fd;
       public static final int ssdk_sms_dialog_error_desc_101=0x7f1109fe;
       public static final int ssdk_sms_dialog_error_desc_102=0x7f1109ff;
       public static final int ssdk_sms_dialog_error_desc_103=0x7f110a00;
       public static final int ssdk_sms_dialog_error_desc_104=0x7f110a01;
       public static final int ssdk_sms_dialog_error_desc_105=0x7f110a02;
       public static final int ssdk_sms_dialog_error_desc_106=0x7f110a03;
       public static final int ssdk_sms_dialog_error_desc_107=0x7f110a04;
       public static final int ssdk_sms_dialog_error_desc_108=0x7f110a05;
       public static final int ssdk_sms_dialog_error_desc_109=0x7f110a06;
       public static final int ssdk_sms_dialog_error_title=0x7f110a07;
       public static final int ssdk_sms_dialog_login_success=0x7f110a08;
       public static final int ssdk_sms_dialog_net_error=0x7f110a09;
       public static final int ssdk_sms_dialog_send_success=0x7f110a0a;
       public static final int ssdk_sms_dialog_smart_dec=0x7f110a0b;
       public static final int ssdk_sms_dialog_smart_title=0x7f110a0c;
       public static final int ssdk_sms_dialog_system_error=0x7f110a0d;
       public static final int ssdk_sms_dialog_voice_text=0x7f110a0e;
       public static final int ssdk_sms_input_code_hint=0x7f110a0f;
       public static final int ssdk_sms_input_phone_hint=0x7f110a10;
       public static final int ssdk_sms_input_voice_code=0x7f110a11;
       public static final int ssdk_sms_login=0x7f110a12;
       public static final int ssdk_sms_phone=0x7f110a13;
       public static final int ssdk_sms_send_again=0x7f110a14;
       public static final int ssdk_sms_top_identify_text=0x7f110a15;
       public static final int ssdk_sms_top_text=0x7f110a16;
       public static final int ssdk_sms_zone=0x7f110a17;
       public static final int ssdk_snapchat=0x7f110a18;
       public static final int ssdk_sohumicroblog=0x7f110a19;
       public static final int ssdk_sohusuishenkan=0x7f110a1a;
       public static final int ssdk_symbol_ellipsis=0x7f110a1b;
       public static final int ssdk_telecom=0x7f110a1c;
       public static final int ssdk_telegram=0x7f110a1d;
       public static final int ssdk_telegram_client_inavailable=0x7f110a1e;
       public static final int ssdk_tencentweibo=0x7f110a1f;
       public static final int ssdk_tiktok=0x7f110a20;
       public static final int ssdk_tumblr=0x7f110a21;
       public static final int ssdk_twitter=0x7f110a22;
       public static final int ssdk_use_login_button=0x7f110a23;
       public static final int ssdk_vkontakte=0x7f110a24;
       public static final int ssdk_watermelonvideo=0x7f110a25;
       public static final int ssdk_website=0x7f110a26;
       public static final int ssdk_wechat=0x7f110a27;
       public static final int ssdk_wechat_client_inavailable=0x7f110a28;
       public static final int ssdk_wechatfavorite=0x7f110a29;
       public static final int ssdk_wechatmoments=0x7f110a2a;
       public static final int ssdk_weibo_oauth_regiseter=0x7f110a2b;
       public static final int ssdk_weibo_upload_content=0x7f110a2c;
       public static final int ssdk_wework=0x7f110a2d;
       public static final int ssdk_whatsapp=0x7f110a2e;
       public static final int ssdk_whatsapp_client_inavailable=0x7f110a2f;
       public static final int ssdk_xmaccount=0x7f110a30;
       public static final int ssdk_yixin=0x7f110a31;
       public static final int ssdk_yixin_client_inavailable=0x7f110a32;
       public static final int ssdk_yixinmoments=0x7f110a33;
       public static final int ssdk_youdao=0x7f110a34;
       public static final int ssdk_youtube=0x7f110a35;

       private string() {
       }
   }

   public static final class layout {
       public static final int mob_authorize_dialog=0x7f0c022f;
       public static final int sharesdk_agreement_dialog=0x7f0c025d;

       private layout() {
       }
   }

   public static final class id {
       public static final int mobcommon_authorize_dialog_accept_tv=0x7f09068c;
       public static final int mobcommon_authorize_dialog_content_tv=0x7f09068d;
       public static final int mobcommon_authorize_dialog_reject_tv=0x7f09068e;
       public static final int mobcommon_authorize_dialog_title_tv=0x7f09068f;
       public static final int sharesdk_agreement_dialog_accept_tv=0x7f090932;
       public static final int sharesdk_agreement_dialog_reject_tv=0x7f090933;
       public static final int ssdk_sina_web_title_id=0x7f090963;
       public static final int ssdk_sms_id_clCountry=0x7f090964;
       public static final int ssdk_sms_id_et_put_identify=0x7f090965;
       public static final int ssdk_sms_id_ivSearch=0x7f090966;
       public static final int ssdk_sms_id_iv_clear=0x7f090967;
       public static final int ssdk_sms_id_llSearch=0x7f090968;
       public static final int ssdk_sms_id_llTitle=0x7f090969;
       public static final int ssdk_sms_id_ll_back=0x7f09096a;
       public static final int ssdk_sms_id_tv_title=0x7f09096b;

       private id() {
       }
   }

   public static final class drawable {
       public static final int mobcommon_authorize_bottom_left_round_btn=0x7f080360;
       public static final int mobcommon_authorize_bottom_right_round_btn=0x7f080361;
       public static final int mobcommon_authorize_dialog_bg=0x7f080362;
       public static final int ssdk_auth_title_back=0x7f080425;
       public static final int ssdk_back_arr=0x7f080426;
       public static final int ssdk_checkboxed=0x7f080427;
       public static final int ssdk_country_back_arrow=0x7f080428;
       public static final int ssdk_country_cl_divider=0x7f080429;
       public static final int ssdk_country_clear_search=0x7f08042a;
       public static final int ssdk_country_search_icon=0x7f08042b;
       public static final int ssdk_country_sharesdk_icon=0x7f08042c;
       public static final int ssdk_exception_icon=0x7f08042d;
       public static final int ssdk_identify_icon=0x7f08042e;
       public static final int ssdk_input_bg_focus=0x7f08042f;
       public static final int ssdk_left_back=0x7f080430;
       public static final int ssdk_load_dot_white=0x7f080431;
       public static final int ssdk_loading=0x7f080432;
       public static final int ssdk_logo=0x7f080433;
       public static final int ssdk_mobile_logo=0x7f080434;
       public static final int ssdk_title_div=0x7f080476;
       public static final int ssdk_weibo_common_shadow_top=0x7f080477;
       public static final int ssdk_weibo_empty_failed=0x7f080478;

       private drawable() {
       }
   }

   public static final class array {
       public static final int smssdk_country_group_a=0x7f030014;
       public static final int smssdk_country_group_b=0x7f030015;
       public static final int smssdk_country_group_c=0x7f030016;
       public static final int smssdk_country_group_d=0x7f030017;
       public static final int smssdk_country_group_e=0x7f030018;
       public static final int smssdk_country_group_f=0x7f030019;
       public static final int smssdk_country_group_g=0x7f03001a;
       public static final int smssdk_country_group_h=0x7f03001b;
       public static final int smssdk_country_group_i=0x7f03001c;
       public static final int smssdk_country_group_j=0x7f03001d;
       public static final int smssdk_country_group_k=0x7f03001e;
       public static final int smssdk_country_group_l=0x7f03001f;
       public static final int smssdk_country_group_m=0x7f030020;
       public static final int smssdk_country_group_n=0x7f030021;
       public static final int smssdk_country_group_o=0x7f030022;
       public static final int smssdk_country_group_p=0x7f030023;
       public static final int smssdk_country_group_q=0x7f030024;
       public static final int smssdk_country_group_r=0x7f030025;
       public static final int smssdk_country_group_s=0x7f030026;
       public static final int smssdk_country_group_t=0x7f030027;
       public static final int smssdk_country_group_u=0x7f030028;
       public static final int smssdk_country_group_v=0x7f030029;
       public static final int smssdk_country_group_w=0x7f03002a;
       public static final int smssdk_country_group_x=0x7f03002b;
       public static final int smssdk_country_group_y=0x7f03002c;
       public static final int smssdk_country_group_z=0x7f03002d;

       private array() {
       }
   }

}
