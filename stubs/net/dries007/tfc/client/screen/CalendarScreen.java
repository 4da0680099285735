// Stand-in for TerraFirmaCraft's calendar screen (stubs/): its label is the calendar's date, drawn as a translatable text.
package net.dries007.tfc.client.screen;

import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class CalendarScreen {
    public void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        final String date = Calendars.get().getCalendarDate();
        graphics.drawString(Minecraft.getInstance().font, Component.translatable(date).getVisualOrderText(), 7, 7, 0x404040, false);
    }
}
