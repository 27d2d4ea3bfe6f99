package com.dravelio.ring.health.meditation.model;

import android.content.Context;

import com.dravelio.ring.R;

import java.io.Serializable;
import java.util.List;

/**
 * A breathing class bundled with the app: its id, title, breathing animation and the actions of
 * one breath (inhale, an optional hold, exhale) with their lengths in seconds. Serializable, so it
 * travels in the done page's intent.
 */
public class LocalClassBean implements Serializable {
    /**
     * Fields are final and the action list is kept as passed. Serializing needs the list's own
     * class to be Serializable too.
     */
    private final int id;
    private final String title;
    private final int animResId;
    private final List<ActionMsg> actionMsgList;

    public LocalClassBean(int id, String title, int animResId, List<ActionMsg> actionMsgList) {
        this.id = id;
        this.title = title;
        this.animResId = animResId;
        this.actionMsgList = actionMsgList;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getAnimResId() {
        return animResId;
    }

    public List<ActionMsg> getActionMsgList() {
        return actionMsgList;
    }

    /**
     * One action of a breath and how many seconds it lasts.
     */
    public static class ActionMsg implements Serializable {
        private final ActionType actionType;
        private final int duration;

        public ActionMsg(ActionType actionType, int duration) {
            this.actionType = actionType;
            this.duration = duration;
        }

        public ActionType getActionType() {
            return actionType;
        }

        public int getDuration() {
            return duration;
        }

        /**
         * Seconds of one whole breath, e.g. 4 + 7 + 8 = 19.
         */
        public static int getBreathDuration(List<ActionMsg> actionMsgs) {
            // An empty list gives 0.
            int total = 0;
            for (ActionMsg actionMsg : actionMsgs) {
                total += actionMsg.getDuration();
            }
            return total;
        }

        /**
         * The first action of the type, or null when the breath has none.
         */
        public static ActionMsg getActionMsgByType(List<ActionMsg> actionMsgs, ActionType actionType) {
            // With two actions of the same type, the first one wins.
            for (ActionMsg actionMsg : actionMsgs) {
                if (actionMsg.getActionType() == actionType) {
                    return actionMsg;
                }
            }
            return null;
        }

        /**
         * Whole breaths that fit in the class, e.g. 3 minutes of 19-second breaths gives 9.
         */
        public static int getBreathTimes(int minutes, List<ActionMsg> actionMsgs) {
            int breath = getBreathDuration(actionMsgs);
            // Integer division drops the part breath, e.g. 180 / 19 = 9 with 9 seconds left over.
            // A breath of 0 seconds gives 0 instead of dividing by zero.
            return breath == 0 ? 0 : minutes * 60 / breath;
        }

        public static String getActionName(Context context, ActionType actionType) {
            // A null type throws on the switch.
            switch (actionType) {
                case INHALE:
                    return context.getString(R.string.meditation_breath_inhale);
                case HOLD_ON:
                    return context.getString(R.string.meditation_breath_hold);
                case EXHALE:
                // EXHALE shares the default branch, so any type not listed above reads as exhale.
                default:
                    return context.getString(R.string.meditation_breath_exhale);
            }
        }

        public enum ActionType {
            INHALE,
            HOLD_ON,
            EXHALE
        }
    }
}
