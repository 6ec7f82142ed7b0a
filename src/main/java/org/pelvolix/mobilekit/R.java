package org.pelvolix.mobilekit;

public final class R {
    public static final class attr {
        public static final int buttonSize = 2130771971;

        /**  Makes this image appear as a circle.
         @hide

         attr description
         */
        public static final int circleCrop = 2130771970;

        /**  scheme color

         attr description
         */
        public static final int colorScheme = 2130771972;

        /**  Sets the width/height aspect ratio for supported loading types. Values less than than or equal to 0 are interpreted as normal ImageViews aren't passed on to super.

         attr description
         */
        public static final int imageAspectRatio = 2130771969;

        /**  Whether to adjust image scale based on the imageAspectRatio set. false by default.

         <p>If the aspect ratio impacts the width of the image, this option causes images to scale equally in the X and Y directions to satisfy the aspect ratio requirement. This may be useful in low bandwidth environments where image size is more important than quality. If the aspect ratio impacts the height of the image, this setting is ignored.
         @hide

         attr description
         */
        public static final int imageAspectRatioAdjust = 2130771968;

        /**  scopes

         attr description
         */
        public static final int scopeUris = 2130771973;
    }
    public static final class color {
        public static final int alignment_marker_color = 2131230728;
        public static final int common_google_signin_btn_text_dark = 2131230730;
        public static final int common_google_signin_btn_text_dark_default = 2131230720;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230721;
        public static final int common_google_signin_btn_text_dark_focused = 2131230722;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230723;
        public static final int common_google_signin_btn_text_light = 2131230731;
        public static final int common_google_signin_btn_text_light_default = 2131230724;
        public static final int common_google_signin_btn_text_light_disabled = 2131230725;
        public static final int common_google_signin_btn_text_light_focused = 2131230726;
        public static final int common_google_signin_btn_text_light_pressed = 2131230727;
        public static final int common_google_signin_btn_tint = 2131230732;
        public static final int white_transparent = 2131230729;
    }
    public static final class dimen {
        public static final int alignment_marker_height = 2131296256;
        public static final int alignment_marker_thickness = 2131296257;
        public static final int transition_bottom_bar_height = 2131296258;
    }
    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int common_full_open_on_phone = 2130837506;
        public static final int common_google_signin_btn_icon_dark = 2130837507;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837508;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837509;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837510;
        public static final int common_google_signin_btn_icon_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_light = 2130837512;
        public static final int common_google_signin_btn_icon_light_focused = 2130837513;
        public static final int common_google_signin_btn_icon_light_normal = 2130837514;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837515;
        public static final int common_google_signin_btn_text_dark = 2130837516;
        public static final int common_google_signin_btn_text_dark_focused = 2130837517;
        public static final int common_google_signin_btn_text_dark_normal = 2130837518;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837519;
        public static final int common_google_signin_btn_text_disabled = 2130837520;
        public static final int common_google_signin_btn_text_light = 2130837521;
        public static final int common_google_signin_btn_text_light_focused = 2130837522;
        public static final int common_google_signin_btn_text_light_normal = 2130837523;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837524;
        public static final int googleg_disabled_color_18 = 2130837525;
        public static final int googleg_standard_color_18 = 2130837526;
        public static final int ic_onesignal_large_icon_default = 2130837527;
        public static final int ic_os_notification_fallback_white_24dp = 2130837528;
        public static final int ic_stat_onesignal_default = 2130837529;
        public static final int quantum_ic_close_white_24 = 2130837530;
        public static final int quantum_ic_settings_white_24 = 2130837531;
        public static final int rippleable = 2130837532;
        public static final int transition = 2130837533;
        public static final int vr_icon_back = 2130837534;
        public static final int vr_icon_front = 2130837535;
    }
    public static final class id {
        public static final int adjust_height = 2131427328;
        public static final int adjust_width = 2131427329;
        public static final int auto = 2131427334;
        public static final int back_button = 2131427344;
        public static final int dark = 2131427335;
        public static final int divider = 2131427350;
        public static final int icon_only = 2131427331;
        public static final int light = 2131427336;
        public static final int none = 2131427330;
        public static final int os_bgimage_notif_bgimage = 2131427339;
        public static final int os_bgimage_notif_bgimage_align_layout = 2131427338;
        public static final int os_bgimage_notif_bgimage_right_aligned = 2131427340;
        public static final int os_bgimage_notif_body = 2131427342;
        public static final int os_bgimage_notif_title = 2131427341;
        public static final int return_button = 2131427337;
        public static final int standard = 2131427332;
        public static final int transition_bottom_frame = 2131427348;
        public static final int transition_frame = 2131427343;
        public static final int transition_icon = 2131427346;
        public static final int transition_question_text = 2131427349;
        public static final int transition_switch_action = 2131427351;
        public static final int transition_text = 2131427347;
        public static final int transition_top_frame = 2131427345;
        public static final int ui_alignment_marker = 2131427353;
        public static final int ui_back_button = 2131427352;
        public static final int ui_settings_button = 2131427354;
        public static final int wide = 2131427333;
    }
    public static final class integer {
        /**  This value is used to inform the client when the APK and the platform need to have compatible versions. This should be monotonically incremented by the source code repository each time that there&#39;s a release. If this does not correspond to the release version, then something is wrong with the build process or configuration.

         integer description
         */
        public static final int google_play_services_version = 2131099648;
    }
    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int back_button = 2130903041;
        public static final int dialog = 2130903042;
        public static final int onesignal_bgimage_notif_layout = 2130903043;
        public static final int settings_button = 2130903044;
        public static final int transition_view = 2130903045;
        public static final int ui_layer = 2130903046;
        public static final int ui_layer_with_portrait_support = 2130903047;
    }
    public static final class raw {
        public static final int consumer_onesignal_keep = 2131034112;
        /**  Main notification sound.

         raw description
         */
        public static final int notification = 2131034113;
    }
    public static final class string {
        public static final int app_name = 2131165201;
        public static final int back_button_content_description = 2131165203;
        /**  Cancel UI button text.

         string description
         */
        public static final int cancel_button = 2131165204;
        public static final int common_google_play_services_enable_button = 2131165185;
        /**  Unlocalized development/testing text for enable Google Play Services notifications. It is shown in case the strings fail to load, or to developers when debugging a missing translation.

         string description
         */
        public static final int common_google_play_services_enable_text = 2131165186;
        public static final int common_google_play_services_enable_title = 2131165187;
        public static final int common_google_play_services_install_button = 2131165188;
        /**  Unlocalized development/testing text for install Google Play Services notifications. It is shown in case the strings fail to load, or to developers when debugging a missing translation.

         string description
         */
        public static final int common_google_play_services_install_text = 2131165189;
        public static final int common_google_play_services_install_title = 2131165190;
        public static final int common_google_play_services_notification_ticker = 2131165191;
        public static final int common_google_play_services_unknown_issue = 2131165184;
        public static final int common_google_play_services_unsupported_text = 2131165192;
        public static final int common_google_play_services_update_button = 2131165193;
        public static final int common_google_play_services_update_text = 2131165194;
        public static final int common_google_play_services_update_title = 2131165195;
        public static final int common_google_play_services_updating_text = 2131165196;
        /**  Unlocalized development/testing text for update Wear Google Play Services notifications. It is shown in case the strings fail to load, or to developers when debugging a missing translation.

         string description
         */
        public static final int common_google_play_services_wear_update_text = 2131165197;
        /**  Unlocalized message presented when a user cannot sign in to an application in Android Wear.

         string description
         */
        public static final int common_open_on_phone = 2131165198;
        /**  Text on Google sign-in buttons.

         string description
         */
        public static final int common_signin_button_text = 2131165199;
        /**  Long text on Google sign-in buttons.

         string description
         */
        public static final int common_signin_button_text_long = 2131165200;
        public static final int dialog_button_got_it = 2131165205;
        public static final int dialog_button_open_help_center = 2131165206;
        public static final int dialog_message_incompatible_phone = 2131165207;
        public static final int dialog_message_no_cardboard = 2131165208;
        public static final int dialog_title = 2131165209;
        public static final int dialog_title_incompatible_phone = 2131165210;
        public static final int dialog_title_vr_core_not_enabled = 2131165211;
        public static final int dialog_title_vr_core_not_installed = 2131165212;
        public static final int dialog_title_warning = 2131165213;
        public static final int dialog_vr_core_not_enabled = 2131165214;
        public static final int dialog_vr_core_not_installed = 2131165215;
        public static final int go_to_playstore_button = 2131165216;
        public static final int go_to_vr_listeners_settings_button = 2131165217;
        /**  Content description for VR mode switch state

         string description
         */
        public static final int gvr_vr_mode_component = 2131165218;
        public static final int no_browser_text = 2131165219;
        public static final int place_your_phone_into_cardboard = 2131165220;
        public static final int place_your_viewer_into_viewer_format = 2131165221;
        public static final int return_to_vr = 2131165202;
        public static final int settings_button_content_description = 2131165222;
        public static final int setup_button = 2131165223;
        public static final int switch_viewer_action = 2131165224;
        public static final int switch_viewer_prompt = 2131165225;
    }
    public static final class style {
        public static final int GvrDialogTheme = 2131361792;
        public static final int NoSystemUI = 2131361793;
        public static final int UiButton = 2131361794;
        public static final int UnityThemeSelector = 2131361796;
        public static final int VrActivityTheme = 2131361795;
    }
    public static final class styleable {
        /**   Attributes that can be used with a LoadingImageView. 
         <p>Includes the following attributes:</p>
         <p>{@link #LoadingImageView_imageAspectRatio com.fendaro.game:imageAspectRatio}</p>
         <p>{@link #LoadingImageView_imageAspectRatioAdjust com.fendaro.game:imageAspectRatioAdjust}</p>
         <p>{@link #LoadingImageView_circleCrop com.fendaro.game:circleCrop}</p>


         @hide

         attr description
         */
        public static final int[] LoadingImageView = {
                0x7f010000, 0x7f010001, 0x7f010002
        };
        /**  The desired aspect ratio of the image, represented as a positive non-zero float. This scales the width of the view relative to the height. If the image&#39;s width is WRAP_CONTENT, a means to scale the height will be needed in order to allow the view size relative to the image&#39;s aspect ratio. Likewise, if the image&#39;s height is WRAP_CONTENT, a means to scale the width will be needed. In any other case, we haven&#39;t come across a valid use for a value other than a ratio of 1 (the default). This requires imageAspectRatioAdjust (below) to be set

         <p>If this is less than zero, then it will be set equal to 1.

         @hide

         attr description
         <p>This symbol is the offset where the {@link com.fendaro.game.R.attr#imageAspectRatio}
         attribute's value can be found in the {@link #LoadingImageView} array.


         @attr name com.fendaro.game:imageAspectRatio
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
         <p>This symbol is the offset where the {@link com.fendaro.game.R.attr#imageAspectRatioAdjust}
         attribute's value can be found in the {@link #LoadingImageView} array.


         @attr name com.fendaro.game:imageAspectRatioAdjust
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_circleCrop = 2;
        /**   Attributes that can be used with a SignInButton. 
         <p>Includes the following attributes:</p>
         <p>{@link #SignInButton_buttonSize com.fendaro.game:buttonSize}</p>
         <p>{@link #SignInButton_colorScheme com.fendaro.game:colorScheme}</p>
         <p>{@link #SignInButton_scopeUris com.fendaro.game:scopeUris}</p>
         @see
         #SignInButton_buttonSize
         @see
         #SignInButton_colorScheme
         @see
         #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
                0x7f010003, 0x7f010004, 0x7f010005
        };
        /**  The type of button to show. Accepts values matching the string values of BUTTON_SIZE_ as shown in the class description above: Value "BUTTON_SIZE_ICON_ONLY" Value "BUTTON_SIZE_STANDARD" Value "BUTTON_SIZE_WIDE" Value "BUTTON_SIZE_AUTO"

         <p>This symbol is the offset where the {@link com.fendaro.game.R.attr#buttonSize}
         attribute's value can be found in the {@link #SignInButton} array.


         @attr name com.fendaro.game:buttonSize
         */
        public static final int SignInButton_buttonSize = 0;
        /**  The color scheme of the button to show. Accepts values matching the string values of COLOR_SCHEME_ as shown in class description above: Value "COLOR_SCHEME_LIGHT" Value "COLOR_SCHEME_DARK" Value "COLOR_SCHEME_AUTO"

         <p>This symbol is the offset where the {@link com.fendaro.game.R.attr#colorScheme}
         attribute's value can be found in the {@link #SignInButton} array.


         @attr name com.fendaro.game:colorScheme
         */
        public static final int SignInButton_colorScheme = 1;
        /**  A comma-delimited list of strings specifying the scopes to request.

         <p>This symbol is the offset where the {@link com.fendaro.game.R.attr#scopeUris}
         attribute's value can be found in the {@link #SignInButton} array.


         @attr name com.fendaro.game:scopeUris
         */
        public static final int SignInButton_scopeUris = 2;
    }
    public static final class xml {
        public static final int provider_paths = 2130968576;
    }
}
