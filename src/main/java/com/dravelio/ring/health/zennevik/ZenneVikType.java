package com.dravelio.ring.health.zennevik;

/**
 * The categories a daily tag belongs to: the mood-dependent feelings, and eating, entertainment,
 * exercise and symptom tags.
 */
public enum ZenneVikType {
    /**
     * Reordering changes ordinal() and the order values() returns.
     */
    FEELINGS,
    EAT,
    ENTERTAINMENT,
    EXERCISE,
    SYMPTOMS
}
