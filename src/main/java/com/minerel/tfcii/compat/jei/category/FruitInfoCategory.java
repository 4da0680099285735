/*
 * Shows JEI pages for a fruit plant: the plant and its fruit as slots, a plant type label, and a
 * scrolling panel. The panel gives the wild spawn climate, the cultivation climate, the months of
 * each lifecycle stage and the minimum growth time. JEI calls setRecipe for the slots and
 * createRecipeExtras to build the title, scroll box and type label, while draw only paints the
 * background. lifecycleRange scans the month-indexed lifecycle list to turn a stage into a month
 * range. monthName and seasonalPhase then render those months in English, or in Chinese when the
 * client language code starts with zh.
 */
package com.minerel.tfcii.compat.jei.category;

import com.minerel.tfcii.compat.jei.TFCIIJeiTypes;
import com.minerel.tfcii.compat.jei.recipe.FruitInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.gui.widgets.IScrollBoxWidget;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.dries007.tfc.util.calendar.Calendars;
import net.dries007.tfc.util.calendar.Month;
import net.dries007.tfc.world.placement.ClimatePlacement;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

public final class FruitInfoCategory extends AbstractRecipeCategory<FruitInfo> {
    private static final int TEXT_X = 2;
    private static final int TEXT_Y = 34;
    private static final int TEXT_WIDTH = 152;
    private static final int TEXT_HEIGHT = 84;
    private static final int TEXT_LINE_GAP = 5;

    /**
     * Position of the plant type label, to the right of the two slots.
     */
    private static final int TYPE_TEXT_X = 41;
    private static final int TYPE_TEXT_Y = 12;

    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath("tfcii", "textures/gui/fruit_info.png");

    private final IDrawableStatic background;

    public FruitInfoCategory(IGuiHelper guiHelper) {
        // The tab icon is an item stack built by InfoCategorySupport.itemStack from the TFC red
        // apple id and the vanilla apple.
        super(
            TFCIIJeiTypes.FRUIT_INFO,
            Component.translatable("tfcii.jei.fruit_info"),
            guiHelper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK,
                InfoCategorySupport.itemStack("tfc", "food/red_apple", Items.APPLE)
            ),
            InfoCategorySupport.WIDTH,
            InfoCategorySupport.HEIGHT
        );
        this.background = guiHelper.drawableBuilder(BACKGROUND, 0, 0, InfoCategorySupport.WIDTH, InfoCategorySupport.HEIGHT).setTextureSize(InfoCategorySupport.WIDTH, InfoCategorySupport.HEIGHT).build();
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FruitInfo recipe, IFocusGroup focuses) {
        // The plant slot is always added. The growth-time tooltip is attached only when
        // growthTicks is positive.
        IRecipeSlotBuilder plantSlot = builder.addSlot(RecipeIngredientRole.INPUT, 3, 14)
            .addItemStack(recipe.plant());
        if (recipe.growthTicks() > 0) {
            plantSlot.addRichTooltipCallback((recipeSlotView, tooltip) ->
                tooltip.add(InfoCategorySupport.time("tfcii.fruit_info.minimum_growth", recipe.growthTicks()))
            );
        }
        // No fruit slot is added for an empty fruit stack, and the title then uses the plant's
        // name instead.
        if (!recipe.fruit().isEmpty()) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, 21, 14)
                .addItemStack(recipe.fruit());
        }
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, FruitInfo recipe, IFocusGroup focuses) {
        builder.addText((recipe.fruit().isEmpty() ? recipe.plant().getHoverName() : recipe.fruit().getHoverName()).copy().withStyle(ChatFormatting.BLACK), 153, 11)
            .setColor(0xFF000000)
            .setShadow(false)
            .setPosition(TEXT_X, 2);
        // icons runs parallel to lines, with null for lines that have no icon.
        List<Component> lines = new ArrayList<>();
        List<InfoCategorySupport.Icon> icons = new ArrayList<>();
        lines.add(Component.translatable("tfcii.fruit_info.wild").withStyle(ChatFormatting.GOLD));
        icons.add(null);
        // Without a wild climate, a single unavailable line stands in for the three range lines.
        recipe.wildClimate().ifPresentOrElse(climate -> {
            lines.add(labeled("tfcii.crop_info.label.average_temperature", temperatureRange(climate.getMinTemp(), climate.getMaxTemp())));
            icons.add(InfoCategorySupport.Icon.TEMPERATURE);
            lines.add(labeled("tfcii.crop_info.label.rainfall", groundwaterRange(climate)));
            icons.add(InfoCategorySupport.Icon.RAINFALL);
            lines.add(labeled("tfcii.crop_info.label.forest", forestRange(climate.getMinForest(), climate.getMaxForest())));
            icons.add(InfoCategorySupport.Icon.FOREST);
        }, () -> {
            lines.add(Component.translatable("tfcii.info.unavailable"));
            icons.add(null);
        });
        lines.add(Component.translatable("tfcii.fruit_info.cultivation").withStyle(ChatFormatting.GOLD));
        icons.add(null);
        lines.add(labeled("tfcii.crop_info.label.temperature", temperatureRange(recipe.cultivationClimate().minTemperature(), recipe.cultivationClimate().maxTemperature())));
        icons.add(InfoCategorySupport.Icon.TEMPERATURE);
        lines.add(labeled("tfcii.crop_info.label.hydration", percentRange(recipe.cultivationClimate().minHydration(), recipe.cultivationClimate().maxHydration())));
        icons.add(InfoCategorySupport.Icon.HYDRATION);
        lines.add(Component.translatable("tfcii.fruit_info.lifecycle_hint").withStyle(ChatFormatting.GOLD));
        icons.add(null);
        // There is one line per stage, each listing the months in which the lifecycle list holds
        // that stage.
        lines.add(lifecycleLine(recipe, Lifecycle.DORMANT, "dormant"));
        icons.add(null);
        lines.add(lifecycleLine(recipe, Lifecycle.FLOWERING, "flowering"));
        icons.add(null);
        lines.add(lifecycleLine(recipe, Lifecycle.FRUITING, "fruiting"));
        icons.add(null);
        // The minimum growth line appears only for a positive tick count. It appends the TFC
        // calendar's time delta for those ticks to the label.
        if (recipe.growthTicks() > 0) {
            lines.add(Component.translatable("tfcii.fruit_info.minimum_growth").append(Calendars.get().getTimeDelta(recipe.growthTicks())));
        }

        IScrollBoxWidget scrollBox = builder.addScrollBoxWidget(TEXT_WIDTH, TEXT_HEIGHT, TEXT_X, TEXT_Y);
        scrollBox.setContents(InfoCategorySupport.blackTextList(lines, icons, scrollBox.getContentAreaWidth(), TEXT_LINE_GAP));
        // The type label is a one-line black text list 113 px wide, drawn at TYPE_TEXT_X,
        // TYPE_TEXT_Y.
        builder.addDrawable(InfoCategorySupport.textList(List.of(Component.translatable(recipe.type().translationKey()).withStyle(ChatFormatting.BLACK)), 113, 1, false, false), TYPE_TEXT_X, TYPE_TEXT_Y);
    }

    @Override
    public void draw(FruitInfo recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        this.background.draw(guiGraphics);
    }

    /**
     * Builds "stage label: months", where the months come from lifecycleRange.
     */
    private static Component lifecycleLine(FruitInfo recipe, Lifecycle lifecycle, String key) {
        return Component.translatable("tfcii.fruit_info.lifecycle." + key)
            .append(Component.literal(": "))
            .append(lifecycleRange(recipe, lifecycle));
    }

    private static Component lifecycleRange(FruitInfo recipe, Lifecycle lifecycle) {
        // At most twelve entries are read, one per month by index. count is how many months hold
        // the stage. start is the first index whose previous month holds a different stage,
        // wrapping from index 0 back to the last; that index begins a run.
        int monthCount = Math.min(12, recipe.lifecycle().size());
        int count = 0;
        int start = -1;
        for (int i = 0; i < monthCount; i++) {
            if (recipe.lifecycle().get(i) == lifecycle) {
                count++;
                // Wrap example: if only indexes 11, 0 and 1 match, indexes 0 and 1 each follow a
                // matching month. start therefore becomes 11, and the range ends at (11 + 3 - 1) %
                // 12 = 1.
                if (start < 0 && recipe.lifecycle().get((i + monthCount - 1) % monthCount) != lifecycle) {
                    start = i;
                }
            }
        }
        // A stage that never occurs shows the unavailable text.
        if (count == 0) {
            return Component.translatable("tfcii.info.unavailable");
        }
        // A single month shows its name plus its seasonal phase in parentheses, using full-width
        // parentheses for Chinese clients. start stays below zero here only when the list has one
        // entry, so month 0 is used.
        if (count == 1) {
            Month month = Month.valueOf(start < 0 ? 0 : start);
            return Component.literal(monthName(month) + (Minecraft.getInstance().options.languageCode.startsWith("zh")
                ? "（" + seasonalPhase(month, false) + "）"
                : " (" + seasonalPhase(month, true) + ")"));
        }
        // start stays -1 when every month holds the stage, because each one follows a match. The
        // range then runs from month 0 to month monthCount - 1.
        if (start < 0) {
            start = 0;
        }
        Month first = Month.valueOf(start);
        // The range covers count months from start. With indexes 2, 3 and 4 matching, start is 2
        // and last is (2 + 3 - 1) % 12 = 4.
        Month last = Month.valueOf((start + count - 1) % monthCount);
        return Component.literal(monthName(first) + "-" + monthName(last));
    }

    private static String monthName(Month month) {
        // English names are the first three letters of the enum name in title case, so MARCH gives
        // "Mar". Chinese names are the ordinal plus one, followed by the month character.
        boolean english = !Minecraft.getInstance().options.languageCode.startsWith("zh");
        if (english) {
            return month.name().substring(0, 1) + month.name().substring(1, 3).toLowerCase(Locale.ROOT);
        }
        return (month.ordinal() + 1) + "月";
    }

    private static String seasonalPhase(Month month, boolean english) {
        // Months map to seasons by ordinal, and the phase cycles Mid, Late, Early within each
        // season. Ordinal 0 gives "Mid Winter", 1 gives "Late Winter" and 2 gives "Early Spring".
        String[] chineseSeasons = {"冬", "冬", "春", "春", "春", "夏", "夏", "夏", "秋", "秋", "秋", "冬"};
        String[] englishSeasons = {"Winter", "Winter", "Spring", "Spring", "Spring", "Summer", "Summer", "Summer", "Autumn", "Autumn", "Autumn", "Winter"};
        String phase = switch (month.ordinal()) {
            case 2, 5, 8, 11 -> english ? "Early" : "初";
            case 1, 4, 7, 10 -> english ? "Late" : "晚";
            default -> english ? "Mid" : "仲";
        };
        return phase + (english ? " " + englishSeasons[month.ordinal()] : chineseSeasons[month.ordinal()]);
    }

    /**
     * Each end is colored by its own temperature; for example, 0 and 25.5 give "0~25.5°C".
     */
    private static Component temperatureRange(float min, float max) {
        return Component.empty()
            .append(InfoCategorySupport.coloredValue(number(min), InfoCategorySupport.temperatureColor(min)))
            .append(Component.literal("~"))
            .append(InfoCategorySupport.coloredValue(number(max), InfoCategorySupport.temperatureColor(max)))
            .append(Component.literal("\u00B0C"));
    }

    /**
     * Integers are printed as they are; for example, 30 and 70 give "30%~70%".
     */
    private static Component percentRange(int min, int max) {
        return Component.empty()
            .append(InfoCategorySupport.coloredValue(String.valueOf(min), InfoCategorySupport.COLOR_VALUE))
            .append(Component.literal("%~"))
            .append(InfoCategorySupport.coloredValue(String.valueOf(max), InfoCategorySupport.COLOR_VALUE))
            .append(Component.literal("%"));
    }

    /**
     * Both groundwater ends use the rainfall color and the mm unit, and are formatted through
     * number.
     */
    private static Component groundwaterRange(ClimatePlacement climate) {
        return Component.empty()
            .append(InfoCategorySupport.coloredValue(number(climate.getMinGroundwater()), InfoCategorySupport.COLOR_RAINFALL))
            .append(Component.literal("~"))
            .append(InfoCategorySupport.coloredValue(number(climate.getMaxGroundwater()), InfoCategorySupport.COLOR_RAINFALL))
            .append(Component.literal("mm"));
    }

    private static Component forestRange(int min, int max) {
        // Equal ends give one level name; otherwise two names are joined by a dash.
        if (min == max) {
            return forestLevel(min);
        }
        return Component.empty().append(forestLevel(min)).append(Component.literal("-")).append(forestLevel(max));
    }

    private static Component forestLevel(int level) {
        // Out-of-range levels are clamped to 0..4, so only those five translation keys are ever
        // used.
        int clamped = Math.max(0, Math.min(4, level));
        return Component.translatable("tfcii.info.forest_level." + clamped);
    }

    private static Component labeled(String labelKey, Component value) {
        return Component.translatable(labelKey).append(Component.literal(": ")).append(value);
    }

    private static String number(float value) {
        // 3.0 prints as "3", while 7.5 keeps one decimal in the root locale, so the separator is a
        // dot in every client language.
        if (value == Math.rint(value)) {
            return Integer.toString((int) value);
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
