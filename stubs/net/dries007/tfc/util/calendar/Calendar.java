// Stand-in for TerraFirmaCraft's calendar (stubs/): days of 24000 ticks, months of a set number of days, years from 1000 starting on a Monday in January.
package net.dries007.tfc.util.calendar;

import java.time.DayOfWeek;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Calendar implements ICalendar {
    public static final int TICKS_IN_HOUR = 1000;
    public static final int TICKS_IN_DAY = 24 * TICKS_IN_HOUR;

    private long calendarTicks;
    private int daysInMonth = 8;

    public void setTimeAndMonthLength(long calendarTicks, int daysInMonth) {
        this.calendarTicks = calendarTicks;
        this.daysInMonth = daysInMonth;
    }

    @Override
    public int getCalendarDaysInMonth() {
        return daysInMonth;
    }

    @Override
    public MutableComponent getTimeDelta(long ticks) {
        final long days = ticks / TICKS_IN_DAY;
        final long months = days / daysInMonth;
        if (days < 1) {
            return Component.translatable("tfc.tooltip.time_delta_hours", ticks / TICKS_IN_HOUR);
        }
        if (months < 1) {
            return Component.translatable("tfc.tooltip.time_delta_days", days);
        }
        if (months < Month.values().length) {
            return Component.translatable("tfc.tooltip.time_delta_months_days", months, days % daysInMonth);
        }
        return Component.translatable("tfc.tooltip.time_delta_years_months_days", months / Month.values().length, months % Month.values().length, days % daysInMonth);
    }

    /** The date as TFC's calendar screen shows it, laid out by the language: "dayName, month day, year" in English. */
    public String getCalendarDate() {
        final long days = calendarTicks / TICKS_IN_DAY;
        final long months = days / daysInMonth;
        final String dayName = DayOfWeek.of((int) (days % 7) + 1).name().toLowerCase(Locale.ROOT);
        final Month month = Month.valueOf((int) (months % Month.values().length));
        return Component.translatable("tfc.calendar.date", Component.translatable("tfc.enum.day." + dayName),
            Component.translatable(month.getTranslationKey(Month.Style.NORMAL)), days % daysInMonth + 1, 1000 + months / Month.values().length).getString();
    }
}
