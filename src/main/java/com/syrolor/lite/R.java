package com.syrolor.lite;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230901;
        public static int ic_launcher_foreground = 2131230902;
        public static int tv_banner = 2131230918;

        private drawable() {
        }
    }

    public static final class id {
        public static int player_view = 2131361997;

        private id() {
        }
    }

    public static final class layout {
        public static int view_videowall_player = 2131558460;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int doorbell_chime = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820574;
        public static int app_subtitle = 2131820575;
        public static int btn_call_request_action = 2131820576;
        public static int btn_call_request_label = 2131820577;
        public static int btn_confirm_read = 2131820578;
        public static int camera_good_face = 2131820586;
        public static int camera_grandkids_preview = 2131820587;
        public static int camera_mirror_label = 2131820588;
        public static int camera_waiting_permission = 2131820589;
        public static int printer_connected = 2131820717;
        public static int printer_connecting = 2131820718;
        public static int printer_disconnected = 2131820719;
        public static int printer_paper_ok = 2131820720;
        public static int printer_scanning = 2131820721;
        public static int settings_btn_save_return = 2131820726;
        public static int settings_language_help = 2131820727;
        public static int settings_language_title = 2131820728;
        public static int settings_pairing_code_help = 2131820729;
        public static int settings_pairing_code_title = 2131820730;
        public static int settings_printer_btn_scan = 2131820731;
        public static int settings_printer_btn_test = 2131820732;
        public static int settings_printer_title = 2131820733;
        public static int settings_sound_test = 2131820734;
        public static int settings_sound_title = 2131820735;
        public static int settings_subtitle = 2131820736;
        public static int settings_title = 2131820737;
        public static int status_call_alert = 2131820743;
        public static int status_papelin_online = 2131820744;
        public static int status_printing = 2131820745;
        public static int status_ready_instruction = 2131820746;
        public static int status_recording_video = 2131820747;
        public static int status_sent = 2131820748;
        public static int status_toctoc = 2131820749;
        public static int telegram_active = 2131820752;
        public static int telegram_inactive = 2131820753;
        public static int toast_call_requested = 2131820755;
        public static int toast_photo_sent = 2131820756;
        public static int toast_printed_success = 2131820757;
        public static int toast_printer_not_connected = 2131820758;
        public static int toast_video_sent = 2131820759;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_SyrolorLite = 2131886386;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;

        private xml() {
        }
    }
}
