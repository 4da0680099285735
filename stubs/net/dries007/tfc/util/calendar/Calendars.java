// Stand-in for TerraFirmaCraft's Calendars (stubs/): the client's calendar.
package net.dries007.tfc.util.calendar;

public final class Calendars {
    public static final Calendar CLIENT = new Calendar();

    private Calendars() {}

    public static Calendar get() {
        return CLIENT;
    }
}
