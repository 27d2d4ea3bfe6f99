package com.dravelio.ring.health.recovery;

/**
 * What the recovery card and page show for a day: nothing (HIDDEN), a stored report (RESULT), a
 * past day without one (HISTORY_EMPTY), a report being generated, a report that can be requested
 * (READY), one whose generation failed, or too little data for today (DATA_INSUFFICIENT).
 */
public enum RecoveryReportState {
    HIDDEN,
    RESULT,
    HISTORY_EMPTY,
    GENERATING,
    READY,
    FAILED,
    /**
     * Applies to today only; a past day without a report is HISTORY_EMPTY.
     */
    DATA_INSUFFICIENT
}
