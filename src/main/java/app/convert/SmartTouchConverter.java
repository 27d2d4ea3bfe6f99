/*
 * Builds a list-row model for one smart-touch remote-control mode. It picks the icon, name and
 * action strings for the given control type and copies in the touch mode and checked state.
 */
package app.convert;

import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.R;
import com.dravelio.ring.user.touch.SmartTouchModel;

public abstract class SmartTouchConverter {

    public static SmartTouchModel createSmartTouchModel(int touchType, boolean isTouch, CRPRemoteControlType controlType) {
        SmartTouchModel model = new SmartTouchModel();
        // The model starts unchecked. The default branch returns it with no icon, name or touch
        // type.
        model.setChecked(false);
        switch (controlType) {
            case CAMERA:
                model.setIcon(R.drawable.icon_remote_control_camera);
                model.setName(R.string.smart_touch_settings_camera);
                // A touchType of 0 selects the tap action string, and any other value selects the
                // motion action string; the raw touchType is also stored as the mode.
                model.setActive(touchType == 0 ? R.string.smart_touch_camera_tap_action : R.string.smart_touch_camera_motion_action);
                model.setTouchType(CRPRemoteControlType.CAMERA);
                model.setChecked(isTouch);
                model.setMode(touchType);
                break;
            case READER:
                model.setIcon(R.drawable.icon_remote_control_reader);
                model.setName(R.string.smart_touch_settings_read);
                // Reader and PPT share the same action strings, differing only in icon and name.
                model.setActive(touchType == 0 ? R.string.smart_touch_page_tap_action : R.string.smart_touch_settings_open);
                model.setTouchType(CRPRemoteControlType.READER);
                model.setChecked(isTouch);
                model.setMode(touchType);
                break;
            case PPT:
                model.setIcon(R.drawable.icon_remote_control_ppt);
                model.setName(R.string.smart_touch_settings_ppt);
                model.setActive(touchType == 0 ? R.string.smart_touch_page_tap_action : R.string.smart_touch_settings_open);
                model.setTouchType(CRPRemoteControlType.PPT);
                model.setChecked(isTouch);
                model.setMode(touchType);
                break;
            case PLAYER:
                model.setIcon(R.drawable.icon_remote_control_music);
                model.setName(R.string.smart_touch_settings_music);
                // Player and short video share the same action strings, differing only in icon and
                // name.
                model.setActive(touchType == 0 ? R.string.smart_touch_player_tap_action : R.string.smart_touch_player_motion_action);
                model.setTouchType(CRPRemoteControlType.PLAYER);
                model.setChecked(isTouch);
                model.setMode(touchType);
                break;
            case SHORT_VIDEO:
                model.setIcon(R.drawable.icon_remote_control_short_video);
                model.setName(R.string.smart_touch_settings_short_video);
                model.setActive(touchType == 0 ? R.string.smart_touch_player_tap_action : R.string.smart_touch_player_motion_action);
                model.setTouchType(CRPRemoteControlType.SHORT_VIDEO);
                model.setChecked(isTouch);
                model.setMode(touchType);
                break;
            default:
                break;
        }
        return model;
    }

}
