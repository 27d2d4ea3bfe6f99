package com.dravelio.ring.health.Insights.model;

import androidx.annotation.Keep;

/**
 * Reply of a blocking workflow run on the generation service: the run's data, whose outputs carry
 * the generated text. The recovery and the insight workflows both answer in this form; their text
 * is itself JSON that each caller parses into its own result.
 */
@Keep
public class InsightDifyResp {
    private DataEntity data;

    /**
     * Gson leaves a missing object null, so data, outputs and text may each be null, and callers
     * must check each one.
     */
    public DataEntity getData() {
        return data;
    }

    @Keep
    public static class DataEntity {
        private OutputsEntity outputs;

        public OutputsEntity getOutputs() {
            return outputs;
        }

        @Keep
        public static class OutputsEntity {
            private String text;

            /**
             * This text is JSON in its own right and needs a second parse into the caller's result
             * type.
             */
            public String getText() {
                return text;
            }
        }
    }
}
