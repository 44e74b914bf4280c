package com.sd.lib.selection.views;

public final class R
{
    private R()
    {
    }

    public static final class id
    {
        private id()
        {
        }

        public static final int iv_image;
        public static final int tv_text;
        public static final int view_underline;

        static
        {
            iv_image = 2131296809;
            tv_text = 2131298053;
            view_underline = 2131298434;
        }
    }

    public static final class layout
    {
        private layout()
        {
        }

        public static final int lib_selection_views_view_tab_image;
        public static final int lib_selection_views_view_tab_menu;
        public static final int lib_selection_views_view_tab_text;
        public static final int lib_selection_views_view_tab_underline;

        static
        {
            lib_selection_views_view_tab_image = 2131493309;
            lib_selection_views_view_tab_menu = 2131493310;
            lib_selection_views_view_tab_text = 2131493311;
            lib_selection_views_view_tab_underline = 2131493312;
        }
    }
}
