/*
 * Builds the JEI page for one animal husbandry entry. The spawn egg is the catalyst, accepted
 * foods are the input and products are the outputs, each with tooltips, above a scrollable list of
 * breeding facts on a fixed background. setRecipe places the item slots, createRecipeExtras adds
 * the entity name, the fact lines with their icons and an optional trait label, and draw paints
 * only the background. Durations are converted with the TFC calendar each time they are shown, so
 * the month and day split follows the current calendar's month length.
 */
package com.minerel.tfcii.compat.jei.category;

import com.minerel.tfcii.Tfcii;
import com.minerel.tfcii.compat.jei.TFCIIJeiTypes;
import com.minerel.tfcii.compat.jei.recipe.AnimalHusbandryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class AnimalHusbandryInfoCategory extends AbstractRecipeCategory<AnimalHusbandryInfo> {
    /**
     * Bounds of the scroll box that holds the fact lines, placed below the header row of slots;
     * TEXT_LINE_GAP is the spacing passed between lines.
     */
    private static final int TEXT_X = 2;
    private static final int TEXT_Y = 34;
    private static final int TEXT_WIDTH = 152;
    private static final int TEXT_HEIGHT = 84;
    private static final int TEXT_LINE_GAP = 5;
    /**
     * Top-left corner of the single-line trait label, which is drawn with a width of 113.
     */
    private static final int TYPE_TEXT_X = 41;
    private static final int TYPE_TEXT_Y = 12;
    /**
     * First product slot; each later product steps right by SLOT_STEP, so three products sit at x
     * 61, 79 and 97.
     */
    private static final int PRODUCT_X = 61;
    private static final int PRODUCT_Y = 13;
    private static final int SLOT_STEP = 18;
    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath(Tfcii.MODID, "textures/gui/animal_husbandry_info.png");

    private final IDrawableStatic background;

    public AnimalHusbandryInfoCategory(IGuiHelper guiHelper) {
        // The category icon is the 16 by 16 tile at u 239, v 16 of a 256 by 256 sheet.
        super(
            TFCIIJeiTypes.ANIMAL_HUSBANDRY_INFO,
            Component.translatable("tfcii.jei.animal_husbandry_info"),
            guiHelper.drawableBuilder(ResourceLocation.fromNamespaceAndPath(Tfcii.MODID, "textures/gui/icons.png"), 239, 16, 16, 16).setTextureSize(256, 256).build(),
            InfoCategorySupport.WIDTH,
            InfoCategorySupport.HEIGHT
        );
        // The region and the texture size both equal the category size, so the whole texture file
        // is drawn one to one.
        background = guiHelper.drawableBuilder(BACKGROUND, 0, 0, InfoCategorySupport.WIDTH, InfoCategorySupport.HEIGHT)
            .setTextureSize(InfoCategorySupport.WIDTH, InfoCategorySupport.HEIGHT)
            .build();
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AnimalHusbandryInfo recipe, IFocusGroup focuses) {
        // The spawn egg slot is always added; the food slot sits one slot step to its right, at x
        // 21.
        builder.addSlot(RecipeIngredientRole.CATALYST, 3, 14).addItemStack(recipe.spawnEgg());
        // With no accepted foods the input slot is left out entirely rather than shown empty.
        if (!recipe.foods().isEmpty()) {
            builder.addSlot(RecipeIngredientRole.INPUT, 21, 14)
                .addItemStacks(recipe.foods())
                .addRichTooltipCallback((recipeSlotView, tooltip) -> {
                    tooltip.add(Component.translatable("tfcii.husbandry_info.accepted_food"));
                    // The second tooltip line depends only on the record's eatsRottenFood flag.
                    String key = recipe.eatsRottenFood() ? "tfcii.husbandry_info.rotten_food.accepted" : "tfcii.husbandry_info.rotten_food.rejected";
                    tooltip.add(Component.translatable(key).withStyle(ChatFormatting.GRAY));
                });
        }
        // One output slot per product, laid out left to right in list order.
        for (int i = 0; i < recipe.products().size(); i++) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, PRODUCT_X + i * SLOT_STEP, PRODUCT_Y)
                .addItemStack(recipe.products().get(i))
                .addRichTooltipCallback((recipeSlotView, tooltip) -> {
                    // Interval and familiarity lines are added only for renewable products;
                    // otherwise the product tooltip gets nothing extra.
                    if (recipe.producesRenewableProduct()) {
                        tooltip.add(Component.empty()
                            .append(Component.translatable("tfcii.husbandry_info.production_interval"))
                            .append(Calendars.get().getTimeDelta(recipe.produceTicks())));
                        tooltip.add(Component.empty()
                            .append(Component.translatable("tfcii.husbandry_info.production_familiarity"))
                            .append(value(InfoCategorySupport.percent(recipe.produceFamiliarity()))));
                    }
                });
        }
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, AnimalHusbandryInfo recipe, IFocusGroup focuses) {
        // The entity name is drawn in opaque black without a shadow, in a 153 by 11 area at the
        // top-left corner.
        builder.addText(recipe.entityType().getDescription(), 153, 11)
            .setColor(0xFF000000)
            .setShadow(false)
            .setPosition(2, 2);

        // The two lists grow in step, one icon entry per line with null meaning no icon, so
        // blackTextList can pair them by index.
        List<Component> lines = new ArrayList<>();
        List<InfoCategorySupport.Icon> icons = new ArrayList<>();

        lines.add(labeled("tfcii.husbandry_info.label.adulthood", duration(recipe.adulthoodDays())));
        icons.add(InfoCategorySupport.Icon.ANIMAL_ADULTHOOD);
        // A negative value marks a missing figure. Gestation takes priority over hatch time, and
        // both use the gestation icon.
        if (recipe.gestationDays() >= 0) {
            lines.add(labeled("tfcii.husbandry_info.label.gestation", duration(recipe.gestationDays())));
            icons.add(InfoCategorySupport.Icon.ANIMAL_GESTATION);
        } else if (recipe.hatchDays() >= 0) {
            lines.add(labeled("tfcii.husbandry_info.label.hatch", duration(recipe.hatchDays())));
            icons.add(InfoCategorySupport.Icon.ANIMAL_GESTATION);
        }
        // The child count line is skipped when the count is negative.
        if (recipe.childCount() >= 0) {
            lines.add(labeled("tfcii.husbandry_info.label.children", value(String.valueOf(recipe.childCount()))));
            icons.add(InfoCategorySupport.Icon.ANIMAL_CHILDREN);
        }
        if (recipe.canBreed()) {
            // Breeding familiarity is the fixed value 0.3 passed to percent, not a value taken
            // from the record.
            lines.add(labeled("tfcii.husbandry_info.label.breeding_familiarity", value(InfoCategorySupport.percent(0.3f))));
            icons.add(InfoCategorySupport.Icon.ANIMAL_FAMILIARITY);
        }
        // The uses line is always last and is the only line added without an icon.
        lines.add(Component.translatable("tfcii.husbandry_info.uses_text", value(String.valueOf(recipe.uses()))));
        icons.add(null);

        var scrollBox = builder.addScrollBoxWidget(TEXT_WIDTH, TEXT_HEIGHT, TEXT_X, TEXT_Y);
        // Text is wrapped to the scroll box's content width rather than to TEXT_WIDTH.
        scrollBox.setContents(InfoCategorySupport.blackTextList(lines, icons, scrollBox.getContentAreaWidth(), TEXT_LINE_GAP));

        // The trait label is drawn only when one of the four checked traits is present.
        typeTranslationKey(recipe).ifPresent(key ->
            builder.addDrawable(
                InfoCategorySupport.blackTextList(List.of(Component.translatable(key)), 113, 1, false, false),
                TYPE_TEXT_X,
                TYPE_TEXT_Y
            )
        );
    }

    @Override
    public void draw(
        AnimalHusbandryInfo recipe,
        IRecipeSlotsView recipeSlotsView,
        GuiGraphics guiGraphics,
        double mouseX,
        double mouseY
    ) {
        // Only the background is painted here; slots, text and icons come from the layout and
        // extras built above.
        background.draw(guiGraphics);
    }

    /**
     * Adds nothing for the category area; slot tooltips come from the callbacks set in setRecipe.
     */
    @Override
    public void getTooltip(
        ITooltipBuilder tooltip,
        AnimalHusbandryInfo recipe,
        IRecipeSlotsView recipeSlotsView,
        double mouseX,
        double mouseY
    ) {
    }

    /**
     * Picks at most one trait to show, checking WOOL, OVIPAROUS, RIDEABLE and then STERILE; the
     * first match wins, so an animal with both WOOL and STERILE shows only WOOL.
     */
    private static Optional<String> typeTranslationKey(AnimalHusbandryInfo recipe) {
        if (recipe.traits().contains(AnimalHusbandryInfo.Trait.WOOL)) {
            return Optional.of(AnimalHusbandryInfo.Trait.WOOL.translationKey());
        }
        if (recipe.traits().contains(AnimalHusbandryInfo.Trait.OVIPAROUS)) {
            return Optional.of(AnimalHusbandryInfo.Trait.OVIPAROUS.translationKey());
        }
        if (recipe.traits().contains(AnimalHusbandryInfo.Trait.RIDEABLE)) {
            return Optional.of(AnimalHusbandryInfo.Trait.RIDEABLE.translationKey());
        }
        if (recipe.traits().contains(AnimalHusbandryInfo.Trait.STERILE)) {
            return Optional.of(AnimalHusbandryInfo.Trait.STERILE.translationKey());
        }
        return Optional.empty();
    }

    private static Component duration(int days) {
        // The month length is floored at 1 so the division and remainder below cannot divide by
        // zero.
        int daysInMonth = Math.max(1, Calendars.get().getCalendarDaysInMonth());
        // The day count is split into whole months and leftover days; with 8-day months, 20 days
        // gives 2 months and 4 days.
        return Component.translatable("tfcii.husbandry_info.calendar_duration", days / daysInMonth, days % daysInMonth);
    }

    /**
     * Colours a value string with COLOR_VALUE so that it stands out from its label.
     */
    private static Component value(String text) {
        return InfoCategorySupport.coloredValue(text, InfoCategorySupport.COLOR_VALUE);
    }

    private static Component labeled(String key, Component value) {
        // Joins the translated label, a colon and a space, and the value into one component.
        return Component.translatable(key).append(Component.literal(": ")).append(value);
    }
}
