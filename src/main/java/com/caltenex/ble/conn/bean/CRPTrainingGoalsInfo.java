/*
 * Pairs a goal kind with its target number. Nothing here ties a unit to the number, so the value
 * is read according to the CRPGoalsType stored with it.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPGoalsType;

/**
 * The goal of one workout: what is counted and the value to reach.
 */
public class CRPTrainingGoalsInfo {

    /**
     * May be null; the constructor and setter accept it as given.
     */
    private CRPGoalsType type;
    private int goals;

    public CRPTrainingGoalsInfo(CRPGoalsType type, int goals) {
        this.type = type;
        this.goals = goals;
    }

    public CRPGoalsType getType() {
        return type;
    }

    public int getGoals() {
        return goals;
    }

    public void setType(CRPGoalsType type) {
        this.type = type;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    @Override
    public String toString() {
        return "CRPTrainingGoalsInfo{" +
                "type=" + type +
                ", goals=" + goals +
                '}';
    }
}
