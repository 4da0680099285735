// Stand-in for TerraFirmaCraft's ICalendar (stubs/): the calendar's month length and the text of a span of time.
package net.dries007.tfc.util.calendar;

import net.minecraft.network.chat.MutableComponent;

public interface ICalendar {
    int getCalendarDaysInMonth();

    MutableComponent getTimeDelta(long ticks);
}
