/*
 * Immutable snapshot that pairs a day with its recovery report state and an optional stored
 * entity. The card reads the state and entity from it and checks the date against today.
 */
package com.dravelio.ring.health.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.common.db.entity.RecoveryEntity;

import java.util.Date;

public class RecoveryReportInfo {

    @NonNull
    private final Date date;

    @NonNull
    private final RecoveryReportState state;

    @Nullable
    private final RecoveryEntity entity;

    public RecoveryReportInfo(@NonNull Date date, @NonNull RecoveryReportState state, @Nullable RecoveryEntity entity) {
        this.date = date;
        this.state = state;
        this.entity = entity;
    }

    @NonNull
    public Date getDate() {
        return date;
    }

    @Nullable
    public RecoveryEntity getEntity() {
        return entity;
    }

    @NonNull
    public RecoveryReportState getState() {
        return state;
    }
}
