/*
 * Describes one menu entry by an int type code, a name and two icon sources. The int resIcon is
 * set by the constructor, and the icon string is set only through setIcon. The MENU_ constants
 * give named values for the type code, though the constructor accepts any int.
 */
package com.raltedex.live.model;

public class UserMenuModel {
    /**
     * Codes 0 through 27 each appear exactly once below, with MENU_RECORD = 4 and MENU_STORE = 17
     * listed out of numeric order. A new code should take 28 or higher to stay distinct.
     */
    public static final int MENU_RECHARGE = 0;
    public static final int MENU_INCOME_TV = 1;
    public static final int MENU_VIP = 2;
    public static final int MENU_GAME = 3;
    public static final int MENU_SEND = 5;
    public static final int MENU_LEVEL = 6;
    public static final int MENU_AUTH = 7;
    public static final int MENU_RANK = 8;
    public static final int MENU_INCOME_SHARE = 9;
    public static final int MENU_INCOME_GAME = 10;
    public static final int MENU_RECORD = 4;
    public static final int MENU_STORE = 17;
    public static final int MENU_GOODS_MANAGE = 11;
    public static final int MENU_ORDER = 12;
    public static final int MENU_ORDER_MANAGE = 13;
    public static final int MENU_CAR = 14;
    public static final int MENU_BIDDING = 15;
    public static final int MENU_BIDDING_MANAGE = 16;
    public static final int MENU_FAMILY = 18;
    public static final int MENU_SOCIATY = 19;
    public static final int MENU_SET = 20;
    public static final int MENU_SHOP = 21;
    public static final int MENU_MOUNT = 22;
    public static final int MENU_LUCK = 23;
    public static final int MENU_PROFIT = 24;
    public static final int MENU_DISTRIBUTION = 25;
    public static final int MENU_REWARD = 26;
    public static final int MENU_AVATAR = 27;

    private int type;
    private String name;
    private String icon;
    private int resIcon;

    /**
     * Assigns type, name and resIcon through the setters. icon stays null until setIcon is called,
     * so readers of getIcon must handle null.
     */
    public UserMenuModel(int type, String name, int resIcon) {
        setType(type);
        setName(name);
        setResIcon(resIcon);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

}
