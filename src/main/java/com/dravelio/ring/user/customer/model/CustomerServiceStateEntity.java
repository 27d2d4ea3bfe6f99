package com.dravelio.ring.user.customer.model;

/**
 * Reply of the customer-service and warranty endpoints: a status (0 means the request was
 * handled) and the ticket state, whose num counts the tickets or unread replies the query asked
 * about.
 */
public class CustomerServiceStateEntity {

    /**
     * Nothing here sets these fields, so their names must match the reply's keys.
     */
    private int status;
    /**
     * Stays null when the reply carries no state; check it before getNum().
     */
    private State state;

    public int getStatus() {
        return status;
    }

    public State getState() {
        return state;
    }

    /**
     * Ticket state of the device.
     */
    public static class State {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
