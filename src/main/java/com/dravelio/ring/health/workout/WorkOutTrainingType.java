/*
 * Lists the workout training types the app knows, each tied to an int code, and classifies a raw
 * code by the metrics it carries. The static helpers take the code as received, not the enum. Each
 * one scans its own fixed set of constants for a matching value, and getWorkOutDataType combines
 * three of them into one WorkOutDataType. An int that matches no constant is in none of the sets,
 * so every helper returns false for it and it maps to NO_STEPS_PACE_DISTANCE.
 */
package com.dravelio.ring.health.workout;

/**
 * Each constant's value equals its position in declaration order, 0 to 127, so values()[n] is the
 * constant whose getValue() is n; inserting or reordering constants breaks that link for callers
 * that index values().
 */
public enum WorkOutTrainingType {
    WALKING(0),
    RUNNING(1),
    CYCLING(2),
    SKIPPING(3),
    BADMINTON(4),
    BASKETBALL(5),
    FOOTBALL(6),
    SWIMMING(7),
    CLIMBING(8),
    TENNIS(9),
    RUGBY(10),
    GOLF(11),
    YOGA(12),
    FITNESS(13),
    DANCING(14),
    BASEBALL(15),
    ELLIPTICAL(16),
    INDOOR_CYCLING(17),
    FREE_TRAINING(18),
    ROWING_MACHINE(19),
    TRAIL_RUNNING(20),
    SKIING(21),
    BOWLING(22),
    DUMBBELLS(23),
    SIT_UPS(24),
    ON_FOOT(25),
    INDOOR_WALKING(26),
    INDOOR_RUNNING(27),
    CRICKET(28),
    KABADDI(29),

    /**
     * The five GPS_ constants, codes 30 to 34, are the only ones isGpsWorkOut accepts.
     */
    GPS_WALKING(30),
    GPS_RUNNING(31),
    GPS_CYCLING(32),
    GPS_TRAIL_RUNNING(33),
    GPS_ON_FOOT(34),

    SAILING(35),
    WATER_POLO(36),
    OTHER_WATER_SPORTS(37),
    PADDLE_BOARDING(38),
    WATER_SKIING(39),
    KAYAKING(40),
    RAFTING(41),
    ROWING(42),
    POWER_BOATING(43),
    FINS_SWIMMING(44),
    DIVING(45),
    ARTISTIC_SWIMMING(46),
    SNORKELING(47),
    KITE_SURFING(48),
    OPEN_WATER_SWIM(49),
    ROCK_CLIMBING(50),
    SKATE_BOARDING(51),
    ROLLER_SKATING(52),
    PARKOUR(53),
    ATV(54),
    PARAGLIDING(55),
    TRIATHLON(56),
    STAIR_CLIMBER(57),
    STAIR_CLIMBING(58),
    STEPPER(59),
    CORE_TRAINING(60),
    FLEXIBILITY(61),
    PILATES(62),
    GYMNASTICS(63),
    STRETCHING(64),
    STRENGTH(65),
    CROSS_TRAINING(66),
    AEROBICS(67),
    PHYSICAL_TRAINING(68),
    WALL_BALL(69),
    BARBELL(70),
    DEAD_LIFT(71),
    UPPER_BODY(72),
    FUNCTIONAL_TRAINING(73),
    BURPEE(74),
    BACK(75),
    LOWER_BODY(76),
    ABS(77),
    HIIT(78),
    WEIGHT_LIFTING(79),
    SQUARE_DANCING(80),

    BELLY_DANCE(81),
    BALLET(82),
    ZUMBA(83),
    LATIN_DANCE(84),
    STREET_DANCE(85),
    FOLK_DANCE(86),
    JAZZ_DANCE(87),

    BOXING(88),
    WRESTLING(89),
    MARTIAL_ARTS(90),
    TAI_CHI(91),
    MUAY_THAI(92),
    JUDO(93),
    TAEKWONDO(94),
    KARATE(95),
    KICK_BOXING(96),
    FENCING(97),
    KENDO(98),

    VOLLEYBALL(99),
    SOFTBALL(100),
    HOCKEY(101),
    TABLE_TENNIS(102),
    HANDBALL(103),
    SQUASH(104),
    BILLIARDS(105),
    SHUTTLECOCK(106),
    BEACH_SOCCER(107),
    BEACH_VOLLEYBALL(108),
    SEPAK_TAKRAW(109),

    ICE_SKATING(110),
    CUILING(111),
    OTHER_WINTER_SPORTS(112),
    SNOW_MOBILE(113),
    ICE_HOCKEY(114),
    BOBSLEIGH(115),
    SLEDDING(116),

    ARCHERY(117),
    DARTS(118),
    TUG_OF_WAR(119),
    HULA_HOOP(120),
    KITE_FLYING(121),
    HORSE_RIDING(122),
    FRISBEE(123),
    Fishing(124),
    EQUESTRIAN_SPORTS(125),
    ATHLETICS(126),
    AUTO_RACING(127)
    ;

    /**
     * The code that incoming int training types are compared against; it is fixed at construction.
     */
    private final int value;

    WorkOutTrainingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The checks run in order and the first match wins. WALKING (0) has all three, so ALL;
     * ATHLETICS (126) has distance and steps but no pace, so NO_PACE; GPS_CYCLING (32) has
     * distance and pace but no steps, so NO_STEPS and its pace is ignored; BASKETBALL (5) has
     * steps only, so NO_PACE_AND_DISTANCE; CYCLING (2) has none. Every pace type is also a
     * distance type, so pace without distance never arises.
     */
    public static WorkOutDataType getWorkOutDataType(int type) {
        boolean hasDistance = hasDistanceData(type);
        boolean hasPace = hasPaceData(type);
        boolean hasStepCount = hasStepData(type);

        if (hasDistance && hasPace && hasStepCount) {
            return WorkOutDataType.ALL;
        } else if (hasDistance && hasStepCount) {
            return WorkOutDataType.NO_PACE;
        } else if (hasDistance) {
            return WorkOutDataType.NO_STEPS;
        } else if (hasStepCount) {
            return WorkOutDataType.NO_PACE_AND_DISTANCE;
        } else {
            return WorkOutDataType.NO_STEPS_PACE_DISTANCE;
        }
    }

    /**
     * Distance covers the GPS types, the indoor and outdoor walking and running types, PARKOUR and
     * ATHLETICS. Plain CYCLING (2) is absent; only GPS_CYCLING is in the set. The array is rebuilt
     * and scanned linearly on each call.
     */
    public static boolean hasDistanceData(int mType) {

        WorkOutTrainingType[] workOutTrainingTypes = {
                GPS_WALKING,
                GPS_RUNNING,
                GPS_TRAIL_RUNNING,
                GPS_ON_FOOT,
                GPS_CYCLING,
                WALKING,
                RUNNING,
                TRAIL_RUNNING,
                ON_FOOT,
                INDOOR_WALKING,
                INDOOR_RUNNING,
                PARKOUR,
                ATHLETICS,

        };

        for (WorkOutTrainingType trainingType : workOutTrainingTypes) {
            if (mType == trainingType.getValue()) {
                return true;
            }
        }

        return false;

    }

    /**
     * The same set as hasDistanceData without ATHLETICS, which is what keeps ATHLETICS out of ALL.
     */
    public static boolean hasPaceData(int mType) {
        WorkOutTrainingType[] workOutTrainingTypes = {
                GPS_WALKING,
                GPS_RUNNING,
                GPS_TRAIL_RUNNING,
                GPS_ON_FOOT,
                GPS_CYCLING,
                WALKING,
                RUNNING,
                TRAIL_RUNNING,
                ON_FOOT,
                INDOOR_WALKING,
                INDOOR_RUNNING,
                PARKOUR,
        };

        for (WorkOutTrainingType trainingType : workOutTrainingTypes) {
            if (mType == trainingType.getValue()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Steps cover the walking and running types plus many ball and field sports, but not
     * GPS_CYCLING, SWIMMING, or any of the dance types.
     */
    public static boolean hasStepData(int mType) {
        WorkOutTrainingType[] workOutTrainingTypes = {
                GPS_WALKING,
                GPS_RUNNING,
                GPS_TRAIL_RUNNING,
                GPS_ON_FOOT,
                WALKING,
                RUNNING,
                BADMINTON,
                BASKETBALL,
                FOOTBALL,
                CLIMBING,
                TENNIS,
                RUGBY,
                GOLF,
                BASEBALL,
                TRAIL_RUNNING,
                ON_FOOT,
                INDOOR_WALKING,
                INDOOR_RUNNING,
                CRICKET,
                PARKOUR,

                VOLLEYBALL,
                SOFTBALL,
                HOCKEY,
                TABLE_TENNIS,
                HANDBALL,
                SQUASH,
                SHUTTLECOCK,
                BEACH_SOCCER,
                BEACH_VOLLEYBALL,
                SEPAK_TAKRAW,
                ATHLETICS,
        };


        for (WorkOutTrainingType trainingType : workOutTrainingTypes) {
            if (mType == trainingType.getValue()) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only for codes 30 to 34; the record list and the workout picker both branch on it.
     */
    public static boolean isGpsWorkOut(int trainingType) {

        WorkOutTrainingType[] gpsWorkOutTypes = {
                GPS_WALKING,
                GPS_RUNNING,
                GPS_TRAIL_RUNNING,
                GPS_ON_FOOT,
                GPS_CYCLING,
        };

        for (WorkOutTrainingType gpsWorkOut : gpsWorkOutTypes) {
            if (trainingType == gpsWorkOut.getValue()) {
                return true;
            }
        }
        return false;
    }

}
