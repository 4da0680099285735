/*
 * Shows the recipe viewer page for kaolin clay deposits: the output item, up to four layer items
 * and an indicator item in slots, over a fixed background. Four facts sit in a two-by-two grid of
 * icon and text pairs: minimum temperature, minimum groundwater, depth range and deposit size.
 * draw, createRecipeExtras and getTooltip share the LEFT_X/RIGHT_X and ROW_1_Y/ROW_2_Y
 * coordinates, so each icon, its value and its hover area line up.
 */
package com.minerel.tfcii.compat.jei.category;

import com.minerel.tfcii.compat.jei.TFCIIJeiTypes;
import com.minerel.tfcii.compat.jei.recipe.KaolinClayInfo;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class KaolinClayInfoCategory extends AbstractRecipeCategory<KaolinClayInfo> {
    private static final int WIDTH = 156;
    private static final int HEIGHT = 65;
    private static final int ICON_SIZE = 9;
    /**
     * Value text starts 12 px right of its icon, which clears the 9 px icon with a 3 px gap.
     */
    private static final int VALUE_OFFSET_X = 12;
    private static final int ROW_1_Y = 38;
    private static final int ROW_2_Y = 52;
    private static final int LEFT_X = 2;
    private static final int RIGHT_X = 79;
    private static final ResourceLocation BACKGROUND =
            ResourceLocation.fromNamespaceAndPath("tfcii", "textures/gui/kaolin_disc_info.png");

    private final IDrawableStatic background;

    @SuppressWarnings("deprecation")
    public KaolinClayInfoCategory(IGuiHelper guiHelper) {
        // The category icon is the 16x16 cell at pixel 239,32 of the 256x256 shared icon sheet.
        super(TFCIIJeiTypes.KAOLIN_CLAY_INFO,
                Component.translatable("tfcii.jei.kaolin_clay_info"),
                guiHelper.drawableBuilder(
                        ResourceLocation.fromNamespaceAndPath("tfcii", "textures/gui/icons.png"),
                        239, 32, 16, 16
                        ).setTextureSize(256, 256).build(),
                WIDTH, HEIGHT);

        // The background texture size equals the drawn size, so the whole image maps one to one
        // onto the category area.
        this.background = guiHelper.drawableBuilder(BACKGROUND, 0, 0, WIDTH, HEIGHT)
                .setTextureSize(WIDTH, HEIGHT)
                .build();
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, KaolinClayInfo recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.OUTPUT, 3, 14)
                .addItemStack(recipe.output());

        // At most four layers get slots at x = 21, 39, 57 and 75, 18 px apart; any further layers
        // are not shown.
        for (int i = 0; i < Math.min(4, recipe.layers().size()); i++) {
            builder.addSlot(RecipeIngredientRole.INPUT, 21 + i * 18, 14)
                    .addItemStack(recipe.layers().get(i));
        }

        builder.addSlot(RecipeIngredientRole.CATALYST, 118, 14)
                .addItemStack(recipe.indicator())
                .addRichTooltipCallback((recipeSlotView, tooltip) ->
                        tooltip.add(Component.translatable("tfcii.kaolin_clay_info.tooltip.indicator")
                                .withStyle(ChatFormatting.GOLD)));
    }

    @Override
    public void draw(KaolinClayInfo recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics,
                     double mouseX, double mouseY) {
        // The background is drawn first so the icons below paint over it.
        background.draw(guiGraphics);

        drawInfoIcon(guiGraphics, InfoCategorySupport.Icon.TEMPERATURE, LEFT_X, ROW_1_Y);
        drawInfoIcon(guiGraphics, InfoCategorySupport.Icon.RAINFALL, RIGHT_X, ROW_1_Y);
        drawInfoIcon(guiGraphics, InfoCategorySupport.Icon.DEPTH, LEFT_X, ROW_2_Y);
        drawInfoIcon(guiGraphics, InfoCategorySupport.Icon.RANGE, RIGHT_X, ROW_2_Y);
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, KaolinClayInfo recipe, IFocusGroup focuses) {
        builder.addText(Component.translatable("tfcii.kaolin_clay_info.deposit"), 153, 11)
                .setPosition(2, 2);

        // Each value box is 62 px wide: the left column spans x 14 to 76, clear of RIGHT_X at 79,
        // and the right spans 91 to 153, inside the 156 px width. The int cast truncates toward
        // zero (4.9 gives 4, -2.5 gives -2), but the colour comes from the untruncated float.
        builder.addText(thresholdValue((int) recipe.minTemperature(), "°C", InfoCategorySupport.temperatureColor(recipe.minTemperature())), 62, 11)
                .setPosition(VALUE_OFFSET_X + LEFT_X, ROW_1_Y);
        builder.addText(thresholdValue((int) recipe.minGroundwater(), "mm", InfoCategorySupport.COLOR_RAINFALL), 62, 11)
                .setPosition(VALUE_OFFSET_X + RIGHT_X, ROW_1_Y);
        builder.addText(rangeValue(recipe.minDepth(), recipe.maxDepth(), Component.translatable("tfcii.info.unit.blocks"), InfoCategorySupport.COLOR_VALUE), 62, 11)
                .setPosition(VALUE_OFFSET_X + LEFT_X, ROW_2_Y);
        builder.addText(dimensionValue(recipe.maxDiameter(), Component.translatable("tfcii.info.unit.blocks"), InfoCategorySupport.COLOR_VALUE), 62, 11)
                .setPosition(VALUE_OFFSET_X + RIGHT_X, ROW_2_Y);
    }

    @Override
    public void getTooltip(ITooltipBuilder tooltip, KaolinClayInfo recipe, IRecipeSlotsView recipeSlotsView,
                           double mouseX, double mouseY) {
        // Only the 9x9 icon areas raise tooltips, not the value text; the boxes do not overlap, so
        // at most one label is added.
        if (isIconHovered(mouseX, mouseY, LEFT_X, ROW_1_Y)) {
            tooltip.add(Component.translatable("tfcii.kaolin_clay_info.label.average_temperature"));
        } else if (isIconHovered(mouseX, mouseY, RIGHT_X, ROW_1_Y)) {
            tooltip.add(Component.translatable("tfcii.kaolin_clay_info.label.rainfall"));
        } else if (isIconHovered(mouseX, mouseY, LEFT_X, ROW_2_Y)) {
            tooltip.add(Component.translatable("tfcii.kaolin_clay_info.label.max_depth"));
        } else if (isIconHovered(mouseX, mouseY, RIGHT_X, ROW_2_Y)) {
            tooltip.add(Component.translatable("tfcii.kaolin_clay_info.label.max_range"));
        }
    }

    private static ItemStack itemStack(String namespace, String path) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(namespace, path)).getDefaultInstance();
    }

    private static void drawInfoIcon(GuiGraphics guiGraphics, InfoCategorySupport.Icon icon, int x, int y) {
        InfoCategorySupport.drawIcon(guiGraphics, icon, x, y);
    }

    private static boolean isIconHovered(double mouseX, double mouseY, int x, int y) {
        return InfoCategorySupport.isIn(mouseX, mouseY, x, y, ICON_SIZE, ICON_SIZE);
    }

    /**
     * Builds, for example, "≥15°C", with only the number coloured.
     */
    private static Component thresholdValue(int value, String unit, int color) {
        return Component.empty()
                .append(Component.literal("≥"))
                .append(InfoCategorySupport.coloredValue(String.valueOf(value), color))
                .append(Component.literal(unit));
    }

    /**
     * Equal bounds give a single number such as 5 followed by the unit; otherwise min~max, as in
     * 3~10, with both numbers coloured.
     */
    private static Component rangeValue(int min, int max, Component unit, int color) {
        if (min == max) {
            return Component.empty()
                    .append(InfoCategorySupport.coloredValue(String.valueOf(min), color))
                    .append(unit);
        }
        return Component.empty()
                .append(InfoCategorySupport.coloredValue(String.valueOf(min), color))
                .append(Component.literal("~"))
                .append(InfoCategorySupport.coloredValue(String.valueOf(max), color))
                .append(unit);
    }

    /**
     * Shows a square footprint, size×size plus the unit, so 12 becomes 12×12.
     */
    private static Component dimensionValue(int size, Component unit, int color) {
        return Component.empty()
                .append(InfoCategorySupport.coloredValue(String.valueOf(size), color))
                .append(Component.literal("×"))
                .append(InfoCategorySupport.coloredValue(String.valueOf(size), color))
                .append(unit);
    }
}
