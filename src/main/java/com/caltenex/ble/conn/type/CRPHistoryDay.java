/*
 * Identifies a day of stored history by how many days back it lies, from today (0) to fourteen
 * days ago (14), with that offset sent as one byte. getInstance decodes a byte through a switch.
 * nextDay steps one day further into the past by adding one to the code and decoding the result.
 */
package com.caltenex.ble.conn.type;

public enum CRPHistoryDay {
    TODAY(To.ZERO),
    YESTERDAY(To.ONE),
    DAYS_AGO_2(To.TWO),
    DAYS_AGO_3(To.THREE),
    DAYS_AGO_4(To.FOUR),
    DAYS_AGO_5(To.FIVE),
    DAYS_AGO_6(To.SIX),
    DAYS_AGO_7(To.SEVEN),
    DAYS_AGO_8(To.EIGHT),
    DAYS_AGO_9(To.NINE),
    DAYS_AGO_10(To.TEN),
    DAYS_AGO_11(To.ELEVEN),
    DAYS_AGO_12(To.TWELVE),
    DAYS_AGO_13(To.THIRTEEN),
    DAYS_AGO_14(To.FOURTEEN);

    /**
     * Each code equals the day offset, so TODAY is 0x00 and DAYS_AGO_14 is 0x0E (14).
     */
    private static class To {
        private static final byte ZERO = 0x00;
        private static final byte ONE = 0x01;
        private static final byte TWO = 0x02;
        private static final byte THREE = 0x03;
        private static final byte FOUR = 0x04;
        private static final byte FIVE = 0x05;
        private static final byte SIX = 0x06;
        private static final byte SEVEN = 0x07;
        private static final byte EIGHT = 0x08;
        private static final byte NINE = 0x09;
        private static final byte TEN = 0x0A;
        private static final byte ELEVEN = 0x0B;
        private static final byte TWELVE = 0x0C;
        private static final byte THIRTEEN = 0x0D;
        private static final byte FOURTEEN = 0x0E;
    }

    private byte value;

    CRPHistoryDay(byte value) {
        this.value = value;
    }

    /**
     * Recognises only 0x00–0x0E. Any other byte, including every negative byte, returns null.
     */
    public static CRPHistoryDay getInstance(byte value) {
        switch (value) {
            case To.ZERO:
                return TODAY;
            case To.ONE:
                return YESTERDAY;
            case To.TWO:
                return DAYS_AGO_2;
            case To.THREE:
                return DAYS_AGO_3;
            case To.FOUR:
                return DAYS_AGO_4;
            case To.FIVE:
                return DAYS_AGO_5;
            case To.SIX:
                return DAYS_AGO_6;
            case To.SEVEN:
                return DAYS_AGO_7;
            case To.EIGHT:
                return DAYS_AGO_8;
            case To.NINE:
                return DAYS_AGO_9;
            case To.TEN:
                return DAYS_AGO_10;
            case To.ELEVEN:
                return DAYS_AGO_11;
            case To.TWELVE:
                return DAYS_AGO_12;
            case To.THIRTEEN:
                return DAYS_AGO_13;
            case To.FOURTEEN:
                return DAYS_AGO_14;
            default:
                return null;
        }
    }

    public byte getValue() {
        return value;
    }

    /**
     * Moves one day further back; for example, YESTERDAY (1) becomes DAYS_AGO_2 (2). On
     * DAYS_AGO_14 the code becomes 15, which getInstance does not recognise, so the result is
     * null. A loop that walks history with nextDay therefore gets null after the last day.
     */
    public CRPHistoryDay nextDay() {
        return CRPHistoryDay.getInstance((byte) (this.value + 1));
    }
}
