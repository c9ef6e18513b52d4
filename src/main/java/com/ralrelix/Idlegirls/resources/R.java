package com.ralrelix.Idlegirls.resources;

public final class R {
  private R() {
  }

  public static final class xml {
    public static final int file_paths = 0x7f100000;

    public static final int network_security_config = 0x7f100002;

    private xml() {
    }
  }

  public static final class layout {
    public static final int native_banner_ad_unit = 0x7f0a003d;

    private layout() {
    }
  }

  public static final class id {
    public static final int tp_ad_choices_container = 0x7f0700e7;

    public static final int tp_ll_nativebanner = 0x7f0700f7;

    public static final int tp_native_ad_choice = 0x7f0700fa;

    public static final int tp_native_cta_btn = 0x7f0700fc;

    public static final int tp_native_icon_image = 0x7f0700fd;

    public static final int tp_native_star = 0x7f0700ff;

    public static final int tp_native_text = 0x7f070100;

    public static final int tp_native_title = 0x7f070101;

    public static final int tp_star_container = 0x7f070109;

    public static final int tp_star_score = 0x7f07010a;

    private id() {
    }
  }
}
