/*
 * Declares an abstract class with no fields or methods of its own.
 */
package com.dravelio.ring.health.Insights;

public abstract class InsightBase {
}
