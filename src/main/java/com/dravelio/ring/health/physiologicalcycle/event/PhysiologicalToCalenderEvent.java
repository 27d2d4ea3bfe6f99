package com.dravelio.ring.health.physiologicalcycle.event;

/**
 * Posted when the cycle guide closes towards the cycle calendar, so that the settings are saved
 * and the calendar reloads.
 */
public class PhysiologicalToCalenderEvent {
}
