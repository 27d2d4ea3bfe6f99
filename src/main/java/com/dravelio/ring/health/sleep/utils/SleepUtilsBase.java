/*
 * Abstract class with no members that adds no behaviour to subclasses.
 */
package com.dravelio.ring.health.sleep.utils;

public abstract class SleepUtilsBase {
}
