/*
 * Mutable holder for one row of the user settings list. It carries an icon resource id, a text
 * resource id, a visibility flag and the SettingType that identifies which setting the row stands
 * for. Until their setters are called, the ids are 0, the flag is false and the type is null.
 * UserSettingAdapter reads the ids and the flag when it binds a row.
 */
package com.dravelio.ring.user;

public class UserItemModel {

    /**
     * 图标ID
     */
    private int iconResId;
    /**
     * 文字内容ID
     */
    private int textResId;

    /**
     * UserSettingAdapter uses this flag as the visibility of the row's firmware icon, so the icon
     * is hidden unless this is set.
     */
    private boolean visible = false;

    /**
     * 设置类型
     */
    private SettingType settingType;

    public int getIconResId() {
        return iconResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public SettingType getSettingType() {
        return settingType;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSettingType(SettingType settingType) {
        this.settingType = settingType;
    }

    /**
     * Names the setting a row stands for; the constants carry no values, so a row's type can be
     * told apart only by which constant it is.
     */
    public enum SettingType {
        /**
         * 目标
         */
        GOAL,
        /**
         * 个人信息
         */
        PROFILE,
        /**
         * 其他
         */
        OTHERS,
        /**
         * 固件
         */
        FIRMWARE,
        /**
         * 微信运动
         */
        WECHART_SPORT,
        /**
         * 谷歌健身
         */
        GOOGLE_HEALTH,
        /**
         * 在线客服
         */
        CUSTOMER_SERVICE,
        /**
         * 意见反馈
         */
        FEEDBACK,
        /**
         * 关于
         */
        ABOUT,
        /**
         * 指示灯设置
         */
        INDICATOR_LIGHT,

        /**
         * Strava 数据同步设置
         */
        STRAVA,

        /**
         * 手势控制拍照
         */
        GESTURE_CAMERA,
        /**
         * 闹钟设置
         */
        ALARM,
        /**
         * 寻找戒指
         */
        SEARCH_RING,
        /**
         * 体征监测
         */
        DISPLAY_SETTING,
        /**
         * 设备用户手册
         */
        DEVICE_USER_GUIDE,
    }

}
