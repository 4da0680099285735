/*
 * Builds the shared text, icons and layout for information categories in the recipe viewer.
 * Climate limits from a placement, numeric ranges and month lists become translatable components,
 * and open or full-span limits are shown as unrestricted or one-sided instead of as raw bounds.
 * textList wraps a list of components into drawable rows with optional leading icons, once, when
 * it is built. drawIcon, isIn and the Icon enum share one icon sheet, so a category can draw an
 * icon and hit-test it at the same coordinates.
 */
package com.minerel.tfcii.compat.jei.category;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mezz.jei.api.gui.drawable.IDrawable;

import net.dries007.tfc.util.calendar.Calendars;
import net.dries007.tfc.util.calendar.Month;
import net.dries007.tfc.world.placement.ClimatePlacement;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

final class InfoCategorySupport {
    static final int WIDTH = 156;
    static final int HEIGHT = 120;
    /**
     * Packed 0xRRGGBB colours with no alpha byte, for use as component text colours via
     * coloredValue.
     */
    static final int COLOR_RAINFALL = 0x3FB6CC;
    static final int COLOR_VALUE = ChatFormatting.AQUA.getColor();
    private static final ResourceLocation ICONS =
            ResourceLocation.fromNamespaceAndPath("tfcii", "textures/gui/icons.png");
    private static final int ICON_SIZE = 9;
    /**
     * The icon sheet is 256x256 pixels; blit needs this size to turn the u/v pixel offsets of Icon
     * into texture coordinates.
     */
    private static final int ICON_TEXTURE_SIZE = 256;

    private InfoCategorySupport() {}

    static ItemStack itemStack(String namespace, String path, Item fallback) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(namespace, path));
        // The item registry returns air for an id it does not know, so air means the item is
        // absent and the fallback is used.
        return item == Items.AIR ? fallback.getDefaultInstance() : item.getDefaultInstance();
    }

    static Component temperature(float min, float max) {
        return Component.translatable("tfcii.info.temperature", range(min, max));
    }
    static Component compactTemperature(float min, float max) {
        return Component.translatable("tfcii.info.temperature.compact", range(min, max));
    }
    static Component hydration(int min, int max) {
        return Component.translatable("tfcii.info.hydration", range(min, max));
    }
    static Component compactGroundwater(float min, float max) {
        return Component.translatable("tfcii.info.groundwater.compact", range(min, max));
    }
    static Component groundwater(ClimatePlacement climate) {
        return Component.translatable("tfcii.info.groundwater",
                range(climate.getMinGroundwater(), climate.getMaxGroundwater()));
    }

    static Component forest(int min, int max) {
        return Component.translatable("tfcii.info.forest", forestRange(min, max));
    }

    static Component rainfallVariance(ClimatePlacement climate) {
        String key = climate.isRainVarianceAbsolute()
                ? "tfcii.info.rainfall_variance.absolute"
                : "tfcii.info.rainfall_variance";
        return Component.translatable(key,
                range(climate.getMinRainVariance(), climate.getMaxRainVariance()));
    }

    static Component elevation(int min, int max) {
        return Component.translatable("tfcii.info.elevation", range(min, max));
    }

    /**
     * The translated label comes first, then the calendar's time-delta component for the given
     * tick count, joined into one component without a separator.
     */
    static Component time(String key, long playerTicks) {
        return Component.empty()
                .append(Component.translatable(key))
                .append(Calendars.get().getTimeDelta(playerTicks));
    }

    /**
     * Only the first and last entries are read, so a range is shown as first–last in list order
     * and the months between are ignored; the caller must pass them in order.
     */
    static Component months(List<Month> months) {
        if (months.isEmpty()) {
            return Component.translatable("tfcii.info.any_time");
        }

        Month first = months.getFirst();
        Month last = months.getLast();
        if (months.size() == 1) {
            return Component.translatable(first.getTranslationKey(Month.Style.SEASON));
        }
        return Component.translatable("tfcii.info.range",
                Component.translatable(first.getTranslationKey(Month.Style.SEASON)),
                Component.translatable(last.getTranslationKey(Month.Style.SEASON)));
    }

    static Component joinTranslationKeys(List<String> keys, String emptyKey) {
        List<MutableComponent> components = keys.stream()
                .map(Component::translatable)
                .toList();
        return joinComponents(components, emptyKey);
    }

    /**
     * Puts the separator only between items, so [a, b, c] gives a, sep, b, sep, c; an empty list
     * gives the translated emptyKey instead.
     */
    static Component joinComponents(List<? extends Component> components, String emptyKey) {
        if (components.isEmpty()) {
            return Component.translatable(emptyKey);
        }

        MutableComponent result = Component.empty();
        for (int i = 0; i < components.size(); i++) {
            if (i > 0) {
                result.append(Component.translatable("tfcii.info.separator"));
            }
            result.append(components.get(i));
        }
        return result;
    }

    /**
     * Forest levels 0 to 4 are the full span; a placement counts as constrained only when it
     * narrows that span or lists forest types.
     */
    static boolean hasForestConstraint(ClimatePlacement climate) {
        return climate.getMinForest() > 0
                || climate.getMaxForest() < 4
                || !climate.getTypes().isEmpty();
    }

    static boolean hasElevationConstraint(ClimatePlacement climate) {
        // -64 and 320 are the bounds treated as no limit; a constraint exists only when a bound
        // lies strictly inside them.
        return climate.getMinElevation() > -64 || climate.getMaxElevation() < 320;
    }

    static boolean hasRainfallVarianceConstraint(ClimatePlacement climate) {
        return climate.getMinRainVariance() > -1.0F || climate.getMaxRainVariance() < 1.0F;
    }

    /**
     * Half-open box: with x = 2 and width = 9, mouseX from 2 up to but not including 11 is inside.
     */
    static boolean isIn(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    static void drawIcon(GuiGraphics guiGraphics, Icon icon, int x, int y) {
        guiGraphics.blit(ICONS, x, y, icon.u, icon.v, ICON_SIZE, ICON_SIZE, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE);
    }

    static Component coloredValue(String value, int color) {
        return Component.literal(value).withColor(color);
    }

    /**
     * Uses no icons, keeps the scrollbar gap, stops Chinese wrapping and passes -1 as the colour,
     * which has all bits set and so is opaque white.
     */
    static IDrawable textList(List<? extends Component> lines, int width, int lineGap) {
        return textList(lines, List.of(), width, lineGap, true, true, -1);
    }

    static IDrawable textList(List<? extends Component> lines, List<Icon> icons, int width, int lineGap) {
        return textList(lines, icons, width, lineGap, true, true, -1);
    }

    static IDrawable textList(List<? extends Component> lines, int width, int lineGap,
                              boolean reserveScrollbar, boolean preventChineseWrap) {
        return textList(lines, List.of(), width, lineGap, reserveScrollbar, preventChineseWrap, -1);
    }

    /**
     * Passes 0xFF000000, opaque black, as the default colour; a component's own colour styling
     * still applies over it.
     */
    static IDrawable blackTextList(List<? extends Component> lines, List<Icon> icons, int width, int lineGap) {
        return textList(lines, icons, width, lineGap, true, true, 0xFF000000);
    }

    static IDrawable blackTextList(List<? extends Component> lines, int width, int lineGap,
                                   boolean reserveScrollbar, boolean preventChineseWrap) {
        return textList(lines, List.of(), width, lineGap, reserveScrollbar, preventChineseWrap, 0xFF000000);
    }

    private static IDrawable textList(List<? extends Component> lines, List<Icon> icons, int width, int lineGap,
                                      boolean reserveScrollbar, boolean preventChineseWrap, int defaultColor) {
        // Font, language and wrapping are read once here, so the drawable keeps its layout even if
        // the language changes later.
        Font font = Minecraft.getInstance().font;
        int lineHeight = font.lineHeight;
        int lineStep = lineHeight + lineGap;
        boolean chinese = Minecraft.getInstance().options.languageCode.startsWith("zh");
        int scrollbarWidth = reserveScrollbar ? 8 : 0;
        List<RenderedLine> renderedLines = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            // icons is matched to lines by index; a shorter list or a null entry means that line
            // has no icon.
            boolean hasIcon = i < icons.size() && icons.get(i) != null;
            // Example: width 156, scrollbar gap 8 and icon 12 leave 136 px for text; the floor of
            // 1 keeps split from getting a width of zero or less.
            int textWidth = Math.max(1, width - scrollbarWidth - (hasIcon ? 12 : 0));
            // In Chinese with preventChineseWrap set, each line stays one row whatever its width,
            // so it may run past the drawable's width.
            List<FormattedCharSequence> wrapped = chinese && preventChineseWrap
                    ? List.of(lines.get(i).getVisualOrderText())
                    : font.split(lines.get(i), textWidth);
            // Only the line's own top-level style is checked, so a gold colour set only on a child
            // component does not turn on the shadow.
            boolean shadow = lines.get(i).getStyle().getColor() != null
                    && lines.get(i).getStyle().getColor().getValue() == ChatFormatting.GOLD.getColor();
            for (int part = 0; part < wrapped.size(); part++) {
                // A wrapped line keeps its icon and 12 px text offset only on its first row, so
                // later rows start at the left edge.
                renderedLines.add(new RenderedLine(wrapped.get(part),
                        part == 0 && hasIcon ? icons.get(i) : null,
                        part == 0 && hasIcon ? 12 : 0,
                        shadow));
            }
        }

        return new IDrawable() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                // Rows are lineStep apart, but the last one adds only lineHeight and no trailing
                // gap; with a line height of 9, a gap of 2 and 3 rows, the height is 9 + 2 * 11 =
                // 31.
                return renderedLines.isEmpty() ? 0 : lineHeight + (renderedLines.size() - 1) * lineStep;
            }

            @Override
            public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
                for (int i = 0; i < renderedLines.size(); i++) {
                    RenderedLine line = renderedLines.get(i);
                    if (line.icon() != null) {
                        // The icon is drawn at the row's left edge, and the text starts at
                        // textOffset, which clears the icon.
                        drawIcon(guiGraphics, line.icon(), xOffset, yOffset + i * lineStep);
                    }
                    guiGraphics.drawString(font, line.text(), xOffset + line.textOffset(),
                            yOffset + i * lineStep, defaultColor, line.shadow());
                }
            }
        };
    }

    private record RenderedLine(FormattedCharSequence text, Icon icon, int textOffset, boolean shadow) {}

    /**
     * Below 0 gets one colour, 0 to 15 inclusive a second, and above 15 a third.
     */
    static int temperatureColor(float temperature) {
        if (temperature < 0.0F) {
            return 0x839FC1;
        }
        if (temperature <= 15.0F) {
            return 0x2EB23D;
        }
        return 0xD67737;
    }

    static String percent(double value) {
        // Scales a fraction to a whole percent, so 0.456 gives "46%"; Locale.ROOT keeps the format
        // the same in every game language.
        return String.format(Locale.ROOT, "%.0f%%", value * 100.0D);
    }

    /**
     * Each constant holds the top-left pixel of a 9x9 cell in the icon sheet, read by drawIcon.
     */
    enum Icon {
        TEMPERATURE(1, 1),
        RAINFALL(12, 1),
        FOREST(23, 1),
        HYDRATION(33, 1),
        DEPTH(1, 12),
        RANGE(12, 12),
        NUTRIENTS(1, 23),
        CROP_STANDARD(12, 23),
        CROP_TWO_BLOCKS(23, 23),
        CROP_SPREADING(34, 23),
        CROP_SUPPORT(45, 23),
        CROP_REPEAT_HARVEST(56, 23),
        CROP_WATERLOGGED(68, 23),
        FRUIT_TREE(1, 34),
        FRUIT_BANANA(12, 34),
        FRUIT_SPREADING_BUSH(23, 34),
        FRUIT_STATIONARY_BUSH(34, 34),
        FRUIT_WATERLOGGED_BUSH(45, 34),
        ANIMAL_WOOL(1, 45),
        ANIMAL_OVIPAROUS(11, 45),
        ANIMAL_RIDEABLE(23, 45),
        ANIMAL_STERILE(34, 45),
        ANIMAL_ADULTHOOD(45, 45),
        ANIMAL_CHILDREN(57, 45),
        ANIMAL_GESTATION(68, 45),
        ANIMAL_FAMILIARITY(79, 45);

        private final int u;
        private final int v;

        Icon(int u, int v) {
            this.u = u;
            this.v = v;
        }
    }

    private static Component range(float min, float max) {
        // Float.isFinite is false for infinities and NaN, so either one means that side has no
        // limit.
        boolean hasMin = Float.isFinite(min);
        boolean hasMax = Float.isFinite(max);
        if (!hasMin && !hasMax) {
            return Component.translatable("tfcii.info.unrestricted");
        }
        if (!hasMin) {
            // Example: min = -Infinity and max = 20 gives the at_most text with "20".
            return Component.translatable("tfcii.info.at_most", number(max));
        }
        if (!hasMax) {
            return Component.translatable("tfcii.info.at_least", number(min));
        }
        // Equal bounds show one bare number, not a range from a value to itself.
        if (Float.compare(min, max) == 0) {
            return Component.literal(number(min));
        }
        return Component.translatable("tfcii.info.range", number(min), number(max));
    }

    private static Component range(int min, int max) {
        if (min == max) {
            return Component.literal(String.valueOf(min));
        }
        // The ints go in as raw translation arguments, so they are shown without going through
        // number().
        return Component.translatable("tfcii.info.range", min, max);
    }

    private static Component forestRange(int min, int max) {
        // Any span reaching from 0 or below to 4 or above covers every forest level.
        if (min <= 0 && max >= 4) {
            return Component.translatable("tfcii.info.unrestricted");
        }

        Component minName = forestLevel(min);
        Component maxName = forestLevel(max);
        if (min == max) {
            return minName;
        }
        return Component.translatable("tfcii.info.range", minName, maxName);
    }

    private static Component forestLevel(int level) {
        // Out-of-range levels are clamped to 0..4 so the translation key always exists, for
        // example 7 becomes forest_level.4.
        int clamped = Math.max(0, Math.min(4, level));
        return Component.translatable("tfcii.info.forest_level." + clamped);
    }

    private static String number(float value) {
        // Whole values print with no decimals (12.0 gives "12"); others print one decimal (3.75
        // gives "3.8").
        if (value == Math.rint(value)) {
            return Integer.toString((int) value);
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
