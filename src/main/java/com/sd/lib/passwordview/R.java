package com.sd.lib.passwordview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int pvInputType = 0x7f0402f7;

    public static final int pvItemBackground = 0x7f0402f8;

    public static final int pvItemBackgroundFill = 0x7f0402f9;

    public static final int pvItemCount = 0x7f0402fa;

    public static final int pvItemDivider = 0x7f0402fb;

    public static final int pvItemMargin = 0x7f0402fc;

    public static final int pvItemSquare = 0x7f0402fd;

    public static final int pvItemTextColor = 0x7f0402fe;

    public static final int pvItemTextSize = 0x7f0402ff;

    public static final int pvItemWidth = 0x7f040300;

    public static final int pvPasswordPlaceholder = 0x7f040301;
  }

  public static final class color {
    private color() {}

    public static final int lib_passwordview_text_item = 0x7f0600af;
  }

  public static final class dimen {
    private dimen() {}

    public static final int lib_passwordview_text_item = 0x7f0700c0;
  }

  public static final class integer {
    private integer() {}

    public static final int lib_passwordview_item_count = 0x7f0a0010;
  }

  public static final class string {
    private string() {}

    public static final int lib_passwordview_password_placeholder = 0x7f1003af;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] LibPasswordView = {
      0x7f0402f7, 0x7f0402f8, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 
      0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300, 
      0x7f040301
    };

    public static final int LibPasswordView_pvInputType = 0;

    public static final int LibPasswordView_pvItemBackground = 1;

    public static final int LibPasswordView_pvItemBackgroundFill = 2;

    public static final int LibPasswordView_pvItemCount = 3;

    public static final int LibPasswordView_pvItemDivider = 4;

    public static final int LibPasswordView_pvItemMargin = 5;

    public static final int LibPasswordView_pvItemSquare = 6;

    public static final int LibPasswordView_pvItemTextColor = 7;

    public static final int LibPasswordView_pvItemTextSize = 8;

    public static final int LibPasswordView_pvItemWidth = 9;

    public static final int LibPasswordView_pvPasswordPlaceholder = 10;
  }
}
