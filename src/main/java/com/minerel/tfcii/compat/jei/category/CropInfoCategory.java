/*
 * Shows JEI pages that describe a crop: its seed, first product and wild crop as slots, a title, a
 * row of planting-condition icons with hover tooltips, and a scrolling text panel. The panel lists
 * the cultivation climate, nutrient use and wild spawn climate. JEI calls setRecipe for the slots
 * and createRecipeExtras to build the title and scroll box, while draw and getTooltip handle the
 * condition row. drawConditions and addConditionTooltip both rebuild the icon list with
 * conditionIcons and use the same x formula, so each icon's drawn place and its hover box match.
 * The small formatting helpers turn climate and nutrient values into colored text components for
 * the panel.
 */
package com.minerel.tfcii.compat.jei.category;

import com.minerel.tfcii.compat.jei.TFCIIJeiTypes;
import com.minerel.tfcii.compat.jei.recipe.CropInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.gui.widgets.IScrollBoxWidget;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.dries007.tfc.world.placement.ClimatePlacement;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class CropInfoCategory extends AbstractRecipeCategory<CropInfo> {
    /**
     * Condition icons are square, so this is both the width and the height of the hover box
     * checked in addConditionTooltip.
     */
    private static final int ICON_SIZE = 9;
    private static final int ICON_TEXT_GAP = 3;

    /**
     * Left edge of the first condition icon; each later icon moves right by ICON_SIZE +
     * CONDITION_GAP = 12 px, giving x = 58, 70, 82 and so on.
     */
    private static final int CONDITION_X = 58;
    private static final int CONDITION_Y = 22;
    private static final int CONDITION_GAP = 3;
    private static final int WILD_CROP_X = 39;
    private static final int WILD_CROP_Y = 14;
    private static final int TEXT_X = 2;
    /**
     * The scroll box starts below the slot and title rows and covers TEXT_WIDTH by TEXT_HEIGHT of
     * the page.
     */
    private static final int TEXT_Y = 34;
    private static final int TEXT_WIDTH = 152;
    private static final int TEXT_HEIGHT = 84;
    private static final int TEXT_LINE_GAP = 5;

    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath("tfcii", "textures/gui/crop_info.png");

    private final IDrawableStatic background;

    /**
     * Hands JEI the category type, the translated title, a 16-pixel icon cut from a 256-square
     * sheet, and the page size from InfoCategorySupport.
     */
    public CropInfoCategory(IGuiHelper guiHelper) {
        super(
            TFCIIJeiTypes.CROP_INFO,
            Component.translatable("tfcii.jei.crop_info"),
            guiHelper.drawableBuilder(ResourceLocation.fromNamespaceAndPath("tfcii", "textures/gui/icons.png"), 239, 48, 16, 16).setTextureSize(256, 256).build(),
            InfoCategorySupport.WIDTH,
            InfoCategorySupport.HEIGHT
        );
        // The texture size equals the drawn size, so the whole background image maps one to one
        // onto the page.
        this.background = guiHelper.drawableBuilder(BACKGROUND, 0, 0, InfoCategorySupport.WIDTH, InfoCategorySupport.HEIGHT).setTextureSize(InfoCategorySupport.WIDTH, InfoCategorySupport.HEIGHT).build();
    }

    /**
     * Only the first product is shown, in the leftmost slot. The seed slot is always added, and
     * the wild crop slot only when that stack is not empty.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CropInfo recipe, IFocusGroup focuses) {
        if (!recipe.products().isEmpty()) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, 3, 14).addItemStack(recipe.products().getFirst());
        }
        builder.addSlot(RecipeIngredientRole.INPUT, 21, 14).addItemStack(recipe.seed());
        if (!recipe.wildCrop().isEmpty()) {
            builder.addSlot(RecipeIngredientRole.INPUT, WILD_CROP_X, WILD_CROP_Y).addItemStack(recipe.wildCrop());
        }
    }

    @Override
    public void draw(CropInfo recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        this.background.draw(guiGraphics);
        drawConditions(guiGraphics, recipe);
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, CropInfo recipe, IFocusGroup focuses) {
        // The title uses the first product's name, or the seed's name when there are no products.
        Component name = recipe.products().isEmpty() ? recipe.seed().getHoverName() : recipe.products().getFirst().getHoverName();
        builder.addText(name.copy().withStyle(ChatFormatting.BLACK), 153, 11).setColor(0xFF000000).setShadow(false).setPosition(TEXT_X, 2);

        // lines and icons are parallel: icons entry i is drawn beside line i, and null means no
        // icon. Every add to one list is paired with an add to the other to keep the indexes
        // aligned.
        List<Component> lines = new ArrayList<>();
        List<InfoCategorySupport.Icon> icons = new ArrayList<>();
        lines.add(labeled("tfcii.crop_info.label.temperature", temperatureRange(recipe.cultivationClimate().minTemperature(), recipe.cultivationClimate().maxTemperature())));
        icons.add(InfoCategorySupport.Icon.TEMPERATURE);
        lines.add(labeled("tfcii.crop_info.label.hydration", percentRange(recipe.cultivationClimate().minHydration(), recipe.cultivationClimate().maxHydration())));
        icons.add(InfoCategorySupport.Icon.HYDRATION);
        lines.add(Component.translatable("tfcii.crop_info.label.nutrients"));
        icons.add(InfoCategorySupport.Icon.NUTRIENTS);
        // The N/P/K values sit on their own line under the nutrients label, with no icon.
        lines.add(nutrients(recipe));
        icons.add(null);
        lines.add(Component.translatable("tfcii.crop_info.wild").withStyle(ChatFormatting.GOLD));
        icons.add(null);
        // With a wild climate, three lines give the temperature, groundwater and forest ranges.
        // Without one, a single unavailable line keeps the two lists paired.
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

        IScrollBoxWidget scrollBox = builder.addScrollBoxWidget(TEXT_WIDTH, TEXT_HEIGHT, TEXT_X, TEXT_Y);
        // The box's content width, not TEXT_WIDTH, is what the lines are wrapped to.
        scrollBox.setContents(InfoCategorySupport.blackTextList(lines, icons, scrollBox.getContentAreaWidth(), TEXT_LINE_GAP));
    }

    @Override
    public void getTooltip(ITooltipBuilder tooltip, CropInfo recipe, IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        addConditionTooltip(tooltip, recipe, mouseX, mouseY);
    }

    private static void drawConditions(GuiGraphics guiGraphics, CropInfo recipe) {
        List<ConditionIcon> icons = conditionIcons(recipe);
        for (int i = 0; i < icons.size(); i++) {
            InfoCategorySupport.drawIcon(guiGraphics, icons.get(i).icon(), CONDITION_X + i * (ICON_SIZE + CONDITION_GAP), CONDITION_Y);
        }
    }

    /**
     * Adds the tooltip for the first icon under the mouse and returns true. Returns false when the
     * pointer is over none of them.
     */
    private static boolean addConditionTooltip(ITooltipBuilder tooltip, CropInfo recipe, double mouseX, double mouseY) {
        List<ConditionIcon> icons = conditionIcons(recipe);
        for (int i = 0; i < icons.size(); i++) {
            int x = CONDITION_X + i * (ICON_SIZE + CONDITION_GAP);
            if (InfoCategorySupport.isIn(mouseX, mouseY, x, CONDITION_Y, ICON_SIZE, ICON_SIZE)) {
                tooltip.add(Component.translatable(icons.get(i).translationKey()));
                return true;
            }
        }
        return false;
    }

    private static List<ConditionIcon> conditionIcons(CropInfo recipe) {
        // A crop with no requirements gets one standard icon, so the row is never empty. Otherwise
        // there is one icon per requirement, in list order, each using the requirement's own
        // translation key.
        if (recipe.requirements().isEmpty()) {
            return List.of(new ConditionIcon(InfoCategorySupport.Icon.CROP_STANDARD, "tfcii.crop_info.requirement.standard"));
        }

        List<ConditionIcon> icons = new ArrayList<>();
        for (CropInfo.Requirement requirement : recipe.requirements()) {
            // This switch expression has no default, so a new Requirement constant will not
            // compile here until it is mapped to an icon.
            icons.add(switch (requirement) {
                case TWO_BLOCKS -> new ConditionIcon(InfoCategorySupport.Icon.CROP_TWO_BLOCKS, requirement.translationKey());
                case SPREADING -> new ConditionIcon(InfoCategorySupport.Icon.CROP_SPREADING, requirement.translationKey());
                case SUPPORT -> new ConditionIcon(InfoCategorySupport.Icon.CROP_SUPPORT, requirement.translationKey());
                case REPEAT_HARVEST -> new ConditionIcon(InfoCategorySupport.Icon.CROP_REPEAT_HARVEST, requirement.translationKey());
                case WATERLOGGED -> new ConditionIcon(InfoCategorySupport.Icon.CROP_WATERLOGGED, requirement.translationKey());
            });
        }
        return icons;
    }

    /**
     * Each end is colored by its own temperature; for example, min -5 and max 12.5 give
     * "-5~12.5°C".
     */
    private static Component temperatureRange(float min, float max) {
        return Component.empty()
            .append(InfoCategorySupport.coloredValue(number(min), InfoCategorySupport.temperatureColor(min)))
            .append(Component.literal("~"))
            .append(InfoCategorySupport.coloredValue(number(max), InfoCategorySupport.temperatureColor(max)))
            .append(Component.literal("\u00B0C"));
    }

    /**
     * The integers are printed as they are; for example, 40 and 100 give "40%~100%".
     */
    private static Component percentRange(int min, int max) {
        return Component.empty()
            .append(InfoCategorySupport.coloredValue(String.valueOf(min), InfoCategorySupport.COLOR_VALUE))
            .append(Component.literal("%~"))
            .append(InfoCategorySupport.coloredValue(String.valueOf(max), InfoCategorySupport.COLOR_VALUE))
            .append(Component.literal("%"));
    }

    /**
     * Both ends use the rainfall color and pass through number, so 250.0 shows as "250" before the
     * mm unit.
     */
    private static Component groundwaterRange(ClimatePlacement climate) {
        return Component.empty()
            .append(InfoCategorySupport.coloredValue(number(climate.getMinGroundwater()), InfoCategorySupport.COLOR_RAINFALL))
            .append(Component.literal("~"))
            .append(InfoCategorySupport.coloredValue(number(climate.getMaxGroundwater()), InfoCategorySupport.COLOR_RAINFALL))
            .append(Component.literal("mm"));
    }

    private static Component forestRange(int min, int max) {
        // Equal ends show one level name. Otherwise the result is "min-max"; for example, 1 and 3
        // give the level 1 name, a dash, then the level 3 name.
        if (min == max) {
            return forestLevel(min);
        }
        return Component.empty().append(forestLevel(min)).append(Component.literal("-")).append(forestLevel(max));
    }

    private static Component forestLevel(int level) {
        // Levels outside 0 to 4 are pulled to the nearest end, so 7 uses key suffix 4 and -1 uses
        // 0. Only five keys are ever needed.
        int clamped = Math.max(0, Math.min(4, level));
        return Component.translatable("tfcii.info.forest_level." + clamped);
    }

    private static Component nutrients(CropInfo recipe) {
        float nitrogen = recipe.nitrogen();
        float phosphorus = recipe.phosphorus();
        float potassium = recipe.potassium();
        // consumes is true if any of the three values is positive. It changes how negative values
        // are scaled in nutrientAmount.
        boolean consumes = nitrogen > 0F || phosphorus > 0F || potassium > 0F;
        return Component.empty()
            .append(Component.literal("N: " + nutrientAmount(nitrogen, consumes)).withStyle(ChatFormatting.AQUA))
            .append(Component.literal(" P: " + nutrientAmount(phosphorus, consumes)).withStyle(ChatFormatting.GOLD))
            .append(Component.literal(" K: " + nutrientAmount(potassium, consumes)).withStyle(ChatFormatting.LIGHT_PURPLE));
    }

    private static String nutrientAmount(float value, boolean consumes) {
        // A negative value is shown as a restore with a plus sign. It is scaled by 100 if the crop
        // uses any nutrient, or by 30 if it uses none, so -0.5 gives "+50" or "+15". Non-negative
        // values are simply multiplied by 100, so 0.2 gives "20".
        if (value < 0F) {
            float restored = Math.abs(value) * (consumes ? 100 : 30);
            return String.format(Locale.ROOT, "+%.0f", restored);
        }
        return String.format(Locale.ROOT, "%.0f", value * 100F);
    }

    /**
     * Builds "label: value", with the label looked up by its translation key.
     */
    private static Component labeled(String labelKey, Component value) {
        return Component.translatable(labelKey).append(Component.literal(": ")).append(value);
    }

    private static String number(float value) {
        // Whole numbers drop the decimal point, so 4.0 gives "4". Other values keep one decimal in
        // the root locale, so 12.5 gives "12.5" with a dot in every client language.
        if (value == Math.rint(value)) {
            return Integer.toString((int) value);
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /**
     * Pairs the drawn icon with the translation key shown as its tooltip.
     */
    private record ConditionIcon(InfoCategorySupport.Icon icon, String translationKey) {
    }
}
