package com.telnotix.calenderalarm;

public final class R {
    public static final class array {
        public static final int occurence=0x7f090000;
        public static final int pref_alarm_play_time_entries=0x7f090001;
        public static final int pref_alarm_play_time_values=0x7f090002;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int list_item_title=0x7f060000;
        public static final int list_background=0x7f060001;
        public static final int list_background_pressed=0x7f060002;
        public static final int list_divider=0x7f060003;
        public static final int counter_text_bg=0x7f060004;
        public static final int counter_text_color=0x7f060005;
        public static final int alarm_title_active=0x7f060006;
        public static final int alarm_title_outdated=0x7f060007;
        public static final int primary=0x7f060008;
        public static final int success=0x7f060009;
        public static final int cancel=0x7f06000a;
        public static final int orange=0x7f06000b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int active_bell=0x7f020000;
        public static final int appicon=0x7f020001;
        public static final int arrow_left=0x7f020002;
        public static final int arrow_right=0x7f020003;
        public static final int background=0x7f020004;
        public static final int bell=0x7f020005;
        public static final int calendar_cel_selectl=0x7f020006;
        public static final int calendar_cell=0x7f020007;
        public static final int calendar_top=0x7f020008;
        public static final int counter_bg=0x7f020009;
        public static final int deactive_bell=0x7f02000a;
        public static final int delete=0x7f02000b;
        public static final int dot=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int ic_notification=0x7f02000e;
        public static final int ic_pages=0x7f02000f;
        public static final int ic_people=0x7f020010;
        public static final int ic_photos=0x7f020011;
        public static final int ic_whats_hot=0x7f020012;
        public static final int launch_screen_image=0x7f020013;
        public static final int list_background=0x7f020014;
        public static final int list_background_white=0x7f020015;
        public static final int list_item_background=0x7f020016;
        public static final int list_item_bg_normal=0x7f020017;
        public static final int list_item_bg_pressed=0x7f020018;
        public static final int list_selector=0x7f020019;
        public static final int music=0x7f02001a;
        public static final int notification_radius_shape=0x7f02001b;
        public static final int pagebackground1=0x7f02001c;
        public static final int rectange_calender_btn_radius=0x7f02001d;
        public static final int shape=0x7f02001e;
        public static final int trash=0x7f02001f;
        public static final int voicerecord=0x7f020020;
        public static final int weeks=0x7f020021;
        public static final int white_bell=0x7f020022;
    }
    public static final class id {
        public static final int action_settings=0x7f0c002f;
        public static final int active_alram_count=0x7f0c001a;
        public static final int add_alarm=0x7f0c001b;
        public static final int alarm_list=0x7f0c001c;
        public static final int icon=0x7f0c001d;
        public static final int menu_settings=0x7f0c001e;
        public static final int menu_media=0x7f0c001f;
        public static final int menu_list_reminder=0x7f0c0020;
        public static final int menu_list_exit=0x7f0c0021;
        public static final int alarm_checkbox=0x7f0c000c;
        public static final int occurence_spinner=0x7f0c000d;
        public static final int date_button=0x7f0c000e;
        public static final int time_button=0x7f0c000f;
        public static final int date=0x7f0c0009;
        public static final int date_icon=0x7f0c000a;
        public static final int media_list_dialog=0x7f0c000b;
        public static final int header=0x7f0c0000;
        public static final int title=0x7f0c0002;
        public static final int previous=0x7f0c0001;
        public static final int next=0x7f0c0003;
        public static final int gridview=0x7f0c0004;
        public static final int txtLabel=0x7f0c0005;
        public static final int media_list=0x7f0c0007;
        public static final int addnew=0x7f0c0006;
        public static final int browse_item_title=0x7f0c0008;
        public static final int song_name=0x7f0c0010;
        public static final int song_select_btn=0x7f0c0011;
        public static final int new_record_btn=0x7f0c0012;
        public static final int done=0x7f0c0013;
        public static final int cancel=0x7f0c0014;
        public static final int status_image=0x7f0c0015;
        public static final int item_title=0x7f0c0016;
        public static final int item_details=0x7f0c0017;
        public static final int current_time=0x7f0c0018;
        public static final int current_date=0x7f0c0019;
        public static final int alarm_title_text=0x7f0c0022;
        public static final int dismiss_alarm=0x7f0c0023;
        public static final int snooze_alarm=0x7f0c0024;
        public static final int button=0x7f0c0025;
        public static final int button2=0x7f0c0026;
        public static final int button3=0x7f0c0027;
        public static final int audio_save=0x7f0c0028;
        public static final int audio_clear=0x7f0c0029;
        public static final int audio_cancel=0x7f0c002a;
        public static final int rename_txt=0x7f0c002b;
        public static final int save_rename=0x7f0c002c;
        public static final int cancel_rename=0x7f0c002d;
        public static final int browse_list_view=0x7f0c002e;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_home=0x7f030001;
        public static final int activity_media=0x7f030002;
        public static final int browse_list_items=0x7f030003;
        public static final int calendar_item=0x7f030004;
        public static final int dialog_media_list=0x7f030005;
        public static final int edit=0x7f030006;
        public static final int launch=0x7f030007;
        public static final int layout_bottom_to_top_slide=0x7f030008;
        public static final int list_item=0x7f030009;
        public static final int main=0x7f03000a;
        public static final int media_list_item=0x7f03000b;
        public static final int menu=0x7f03000c;
        public static final int notification=0x7f03000d;
        public static final int recorder=0x7f03000e;
        public static final int rename=0x7f03000f;
        public static final int slide_right=0x7f030010;
        public static final int view_song_dialog=0x7f030011;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class raw {
        public static final int default_music=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int action_settings=0x7f080001;
        public static final int hello_world=0x7f080002;
        public static final int desc_list_item_icon=0x7f080003;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0007;
        public static final int widget=0x7f0a0000;
        public static final int edit_button_primary=0x7f0a0001;
        public static final int edit_button=0x7f0a0002;
        public static final int edit_button_success=0x7f0a0003;
        public static final int edit_button_cancel=0x7f0a0004;
        public static final int list_item=0x7f0a0005;
        public static final int alerdialogcustom=0x7f0a0006;
        public static final int AppBaseTheme=0x7f0a0008;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
