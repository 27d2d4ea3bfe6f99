/*
 * Empty abstract marker type with no fields or methods.
 */
package com.dravelio.ring.health;

public abstract class AbstractRecordMarker {
}
