/*
 * Renders the calendar screen's date line in four languages and checks that only the Chinese
 * layout with the expected pattern is reordered. The calendar time is set once; each language is
 * selected before the screen is built and rendered. The screen class is loaded by reflection
 * through the game class loader after FMLLoader.load.
 */
package com.minerel.tfcii;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.dries007.tfc.util.calendar.Calendar;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.fml.loading.FMLLoader;

class CalendarScreenMixinTest {
    @Test
    void dateIsReorderedForChineseOnlyWhenItHasTheExpectedLayout() throws ReflectiveOperationException {
        FMLLoader.load();
        // Wednesday the 5th of June, 1000, in months of 8 days
        Calendars.get().setTimeAndMonthLength(44L * Calendar.TICKS_IN_DAY, 8);
        // the test's zh_tw texts lay the date out as "Wednesday, 1000/June/5"
        assertEquals(List.of("Wednesday, June 5, 1000", "1000年June5日，Wednesday", "Wednesday, June 5, 1000", "Wednesday, 1000/June/5"),
            List.of(dateLine("en_us"), dateLine("zh_cn"), dateLine("fr_fr"), dateLine("zh_tw")));
    }

    private static String dateLine(String language) throws ReflectiveOperationException {
        Minecraft.getInstance().getLanguageManager().setSelected(language);
        // Going through the game class loader by name means the class used is the one that loader
        // supplies.
        final Object screen = Class.forName("net.dries007.tfc.client.screen.CalendarScreen", true, FMLLoader.getGameClassLoader())
            .getConstructor().newInstance();
        final GuiGraphics graphics = new GuiGraphics();
        screen.getClass().getMethod("renderLabels", GuiGraphics.class, int.class, int.class).invoke(screen, graphics, 0, 0);
        // The first drawn element is the date, recorded as text "…", so the prefix and the closing
        // quote are cut off to leave the bare date.
        final String text = graphics.drawn().getFirst().what();
        return text.substring("text \"".length(), text.length() - 1);
    }
}
