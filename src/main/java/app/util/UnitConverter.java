/*
 * Stateless conversions between metric and imperial units; each method multiplies or divides by
 * one fixed factor, and nothing is shared between calls.
 */
package app.util;

/**
 * Metric and imperial conversions of distances, body heights and weights. The int forms round to
 * the nearest whole unit.
 */
public abstract class UnitConverter {

    private static final double METERS_PER_MILE = 1609.344;
    private static final double CM_PER_INCH = 2.54;
    private static final double KG_PER_LB = 0.45359237;

    public static double metersToMiles(double meters) {
        return meters / METERS_PER_MILE;
    }

    public static int milesToMeters(int miles) {
        // The exact result is rounded, so 1 mile gives 1609.344 m, returned as 1609.
        return (int) Math.round(miles * METERS_PER_MILE);
    }

    public static double metersToKilometers(double meters) {
        return meters / 1000d;
    }

    public static double metersToFeet(double meters) {
        // One foot is exactly 0.3048 m, so 1 m gives about 3.28 ft.
        return meters / 0.3048;
    }

    public static double metersToInches(double meters) {
        return meters * 100d / CM_PER_INCH;
    }

    public static int cmToInch(int cm) {
        return (int) Math.round(cm / CM_PER_INCH);
    }

    public static int inchToCm(int inch) {
        return (int) Math.round(inch * CM_PER_INCH);
    }

    public static int kgToLbs(int kg) {
        // Divides by the mass of one pound in kilograms, so 70 kg gives 154.32, rounded to 154
        // lbs.
        return (int) Math.round(kg / KG_PER_LB);
    }

    public static int lbsToKg(int lbs) {
        return (int) Math.round(lbs * KG_PER_LB);
    }
}
