package com.dravelio.ring.health.Insights;

import androidx.annotation.Keep;

/**
 * The insight the workflow generates, parsed from its output text: a title and a suggestion.
 */
@Keep
public class InsightResp {
    private String title;
    private String suggest;

    public String getTitle() {
        return title;
    }

    public String getSuggest() {
        return suggest;
    }

    @Override
    public String toString() {
        return "InsightResp{" +
                "title='" + title + '\'' +
                ", suggest='" + suggest + '\'' +
                '}';
    }
}
