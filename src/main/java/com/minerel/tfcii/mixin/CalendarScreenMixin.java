/*
 * Hooks TFC's calendar screen to rewrite the date string before it is turned into a translatable
 * component, but only when a Chinese locale is selected.
 */
package com.minerel.tfcii.mixin;

import net.dries007.tfc.client.screen.CalendarScreen;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Reorder the calendar date for Chinese locales.
 *
 * A date of the form "dayName, month day, year" is rewritten as
 * "year年monthday日，dayName".
 */
@Mixin(value = CalendarScreen.class, remap = false)
public abstract class CalendarScreenMixin {
    /**
     * Replaces the first argument of the first Component.translatable call in renderLabels.
     */
    @ModifyArg(
        method = "renderLabels",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/network/chat/Component;translatable(Ljava/lang/String;)Lnet/minecraft/network/chat/MutableComponent;",
            ordinal = 0
        ),
        index = 0
    )
    private String reorderDateForChineseLocale(String date) {
        final String lang = Minecraft.getInstance().getLanguageManager().getSelected();
        // Only these three language codes trigger the rewrite. Every other locale passes the date
        // through untouched.
        if ("zh_cn".equals(lang) || "zh_hk".equals(lang) || "zh_tw".equals(lang)) {
            date = toChineseOrder(date);
        }
        return date;
    }

    // Returns the input unchanged if it does not match the expected layout
    @Unique
    private static String toChineseOrder(String date) {
        // For "Monday, May 5, 1000", dayName is "Monday", year is "1000", month is "May" and day
        // is "5". The result is "1000年May5日，Monday".
        final int firstComma = date.indexOf(", ");
        if (firstComma == -1) return date;

        final String dayName = date.substring(0, firstComma);
        final String rest = date.substring(firstComma + 2);

        // Searching from the end means only the final ", " separates the year.
        final int lastComma = rest.lastIndexOf(", ");
        if (lastComma == -1) return date;

        final String year = rest.substring(lastComma + 2);
        final String middle = rest.substring(0, lastComma);

        // Splitting at the last space keeps a multi-word month together.
        final int lastSpace = middle.lastIndexOf(' ');
        if (lastSpace == -1) return date;

        final String month = middle.substring(0, lastSpace);
        final String day = middle.substring(lastSpace + 1);

        return year + "年" + month + day + "日，" + dayName;
    }
}
