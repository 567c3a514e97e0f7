package com.beldanor.mogodailynews;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2130837506;

        public static int ic_launcher_background = 2130837520;

        public static int purple_200 = 2130837523;

        public static int purple_500 = 2130837524;

        public static int purple_700 = 2130837525;

        public static int teal_200 = 2130837526;

        public static int teal_700 = 2130837527;

        public static int white = 2130837530;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2130968604;

        public static int ic_launcher_foreground = 2130968605;

        public static int mogo_logo = 2130968606;
    }

    public static final class font {
        private font() {}

        public static int lora_bold = 2131034112;

        public static int lora_bold_italic = 2131034113;

        public static int lora_italic = 2131034114;

        public static int lora_medium = 2131034115;

        public static int lora_medium_italic = 2131034116;

        public static int lora_regular = 2131034117;

        public static int lora_semi_bold = 2131034118;

        public static int lora_semibold_italic = 2131034119;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131296256;

        public static int ic_launcher_foreground = 2131296257;

        public static int ic_launcher_round = 2131296258;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131427329;

        public static int category = 2131427337;

        public static int close = 2131427338;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131427341;

        public static int dark_mode = 2131427360;

        public static int economy = 2131427364;

        public static int entertainments = 2131427365;

        public static int gcm_defaultSenderId = 2131427366;

        public static int get_notified = 2131427367;

        public static int google_api_key = 2131427368;

        public static int google_app_id = 2131427369;

        public static int google_crash_reporting_api_key = 2131427370;

        public static int google_storage_bucket = 2131427371;

        public static int health = 2131427372;

        public static int news = 2131427432;

        public static int news_categories = 2131427433;

        public static int people = 2131427435;

        public static int politics = 2131427436;

        public static int project_id = 2131427437;

        public static int read_more = 2131427440;

        public static int refresh = 2131427441;

        public static int settings = 2131427443;

        public static int sports = 2131427444;

        public static int technology = 2131427451;

        public static int top_news = 2131427455;

        public static int world = 2131427456;
    }

    public static final class style {
        private style() {}

        public static int Theme_MogoDailyNews = 2131492872;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131623936;

        public static int data_extraction_rules = 2131623937;

        public static int network_security_config = 2131623938;
    }
}
