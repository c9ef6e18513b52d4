package com.tradplus.unity.plugin;

public final class R {

    private R() {}

     public static final class id {
         public static final int native_outer_view=0x7f07009a;
         public static final int tp_ad_choices_container=0x7f0700e7;
         public static final int tp_layout_ad=0x7f0700f1;
         public static final int tp_ll_ad_choices=0x7f0700f6;
         public static final int tp_ll_nativebanner=0x7f0700f7;
         public static final int tp_mopub_native_main_image=0x7f0700f9;
         public static final int tp_native_ad_choice=0x7f0700fa;
         public static final int tp_native_cta_btn=0x7f0700fc;
         public static final int tp_native_icon_image=0x7f0700fd;
         public static final int tp_native_main_image=0x7f0700fe;
         public static final int tp_native_star=0x7f0700ff;
         public static final int tp_native_text=0x7f070100;
         public static final int tp_native_title=0x7f070101;
         public static final int tp_splash_container=0x7f070107;
         public static final int tp_star_container=0x7f070109;
         public static final int tp_star_score=0x7f07010a;

         private id() {}
     }

     public static final class layout {
        public static final int tp_native_ad_list_item=0x7f0a0067;
        public static final int tp_native_banner_ad_unit=0x7f0a0068;
        public static final int tp_splash_activity=0x7f0a006e;

         private layout() {}
     }

     public static final class drawable {
         public static final int tp_ad=0x7f0600ab;

         private drawable() {}
     }

     public static final class raw {
         public static final int keep=0x7f0c0000;

         private raw() {}
     }

}
