// Stand-in for TerraFirmaCraft's Month (stubs/): the twelve months, named as a month or as a season.
package net.dries007.tfc.util.calendar;

import java.util.Locale;

public enum Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    public static Month valueOf(int ordinal) {
        return values()[ordinal];
    }

    public String getTranslationKey(Style style) {
        return (style == Style.SEASON ? "tfc.enum.season." : "tfc.enum.month.") + name().toLowerCase(Locale.ROOT);
    }

    public enum Style {
        NORMAL, SEASON
    }
}
