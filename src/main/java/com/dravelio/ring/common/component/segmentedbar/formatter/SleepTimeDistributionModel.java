package com.dravelio.ring.common.component.segmentedbar.formatter;

import java.util.List;

/**
 * The stages of one night as stored in a sleep record's detail JSON: one entry per span, with its
 * "HH:mm" start and end, its minutes and its sleep state value (0 awake, 1 light, 2 deep, 3 REM).
 */
public class SleepTimeDistributionModel {
    /**
     * May be null; nothing here gives it a default.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /** One span of a single sleep state. */
    public static class DetailBean {
        /**
         * Kept as "HH:mm" text and not parsed here.
         */
        private String start;
        private String end;
        /**
         * Minutes of the span. This is not checked against start and end.
         */
        private int total;
        /**
         * A plain int, so values outside the four states listed above pass through unchanged.
         */
        private int type;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
