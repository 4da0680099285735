/*
 * Builds the JEI page for one ore vein from a VeinInfo record. setRecipe lays out the item slots:
 * up to five representative ores in a row, one indicator mineral slot if any ore has a non-empty
 * small ore, and up to 24 host rocks in an 8 by 3 grid. createRecipeExtras adds the text lines for
 * the vein name, type, rarity and Y range, and draw paints only the background texture beneath
 * them. The pixel constants are shared between the slot and text layouts, so moving one element
 * means checking the others against the 151 by 120 panel.
 */
package com.minerel.tfcii.compat.jei.category;

import com.minerel.tfcii.compat.jei.TFCIIJeiTypes;
import com.minerel.tfcii.compat.jei.recipe.VeinInfo;

import java.util.Locale;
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

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class VeinInfoCategory extends AbstractRecipeCategory<VeinInfo> {
    /**
     * Panel size in pixels; the background texture is built with this same size, so the image must
     * be exactly 151 by 120.
     */
    private static final int WIDTH = 151;
    private static final int HEIGHT = 120;
    private static final int ORE_SLOT_COUNT = 5;
    private static final int HOST_ROCK_SLOT_COLUMNS = 8;
    private static final int HOST_ROCK_SLOT_ROWS = 3;
    /**
     * Distance between neighbouring slots, used for both ore columns and host rock rows and
     * columns.
     */
    private static final int SLOT_STEP = 18;
    private static final int ORE_SLOT_X = 4;
    private static final int ORE_SLOT_Y = 14;
    private static final int INDICATOR_ICON_X = 16;
    private static final int INDICATOR_ICON_Y = 43;
    private static final int TYPE_X = 98;
    private static final int TYPE_Y = 16;
    private static final int INFO_X = 40;
    private static final int RARITY_Y = 37;
    private static final int RANGE_Y = 51;
    private static final int HOST_ROCK_SLOT_X = 4;
    private static final int HOST_ROCK_SLOT_Y = 64;
    /**
     * Prefix of the lang key built in getVeinName; the vein id's namespace and path are appended
     * to it.
     */
    private static final String VEIN_NAME_KEY_PREFIX = "tfcii.vein_info.name.";
    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath("tfcii", "textures/gui/vein_info.png");

    private final IDrawableStatic background;

    public VeinInfoCategory(IGuiHelper guiHelper) {
        // The category icon is a 16 by 16 cell at x 239 of a 256 by 256 icon sheet.
        super(
                TFCIIJeiTypes.VEIN_INFO,
                Component.translatable("tfcii.jei.vein_info"),
                guiHelper.drawableBuilder(ResourceLocation.fromNamespaceAndPath("tfcii", "textures/gui/icons.png"), 239, 0, 16, 16)
                        .setTextureSize(256, 256)
                        .build(),
                WIDTH,
                HEIGHT
        );
        // The texture size equals the drawn region, so the whole image is stretched one to one
        // over the panel.
        this.background = guiHelper.drawableBuilder(BACKGROUND, 0, 0, WIDTH, HEIGHT)
                .setTextureSize(WIDTH, HEIGHT)
                .build();
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, VeinInfo recipe, IFocusGroup focuses) {
        // Ores beyond the fifth are not shown; an empty list adds no ore slots.
        int oreSlotCount = Math.min(recipe.representativeOres().size(), ORE_SLOT_COUNT);
        for (int i = 0; i < oreSlotCount; i++) {
            VeinInfo.OreSample sample = recipe.representativeOres().get(i);
            // Slot i sits at x = 4 + 18i, so the fifth ore (i = 4) is at x 76. The OUTPUT role
            // lets JEI list this page when a player looks up how to obtain one of these ores.
            builder.addSlot(RecipeIngredientRole.OUTPUT, ORE_SLOT_X + i * SLOT_STEP, ORE_SLOT_Y)
                    .addItemStack(sample.stack())
                    .addRichTooltipCallback((recipeSlotView, tooltip) -> addOreSampleTooltip(tooltip, sample));
        }

        // The indicator scans every representative ore, including any past the five shown, and the
        // slot is left out when all small ores are empty.
        indicatorMineral(recipe).ifPresent(stack ->
                builder.addSlot(RecipeIngredientRole.CATALYST, INDICATOR_ICON_X, INDICATOR_ICON_Y)
                        .addItemStack(stack));

        // Capped at 8 × 3 = 24 rocks, so the last row starts at y 64 + 2 × 18 = 100 and its slots
        // end inside the 120 pixel height.
        int hostRockSlotCount = Math.min(recipe.hostRocks().size(), HOST_ROCK_SLOT_COLUMNS * HOST_ROCK_SLOT_ROWS);
        for (int i = 0; i < hostRockSlotCount; i++) {
            // Slots fill left to right, then down: rock 10 gets column 2 and row 1, so it is drawn
            // at x 40, y 82.
            int column = i % HOST_ROCK_SLOT_COLUMNS;
            int row = i / HOST_ROCK_SLOT_COLUMNS;
            builder.addSlot(RecipeIngredientRole.INPUT, HOST_ROCK_SLOT_X + column * SLOT_STEP, HOST_ROCK_SLOT_Y + row * SLOT_STEP)
                    .addItemStack(recipe.hostRocks().get(i));
        }
    }

    @Override
    public void draw(VeinInfo recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Only the background is drawn here; the text comes from createRecipeExtras and the slots
        // from setRecipe.
        background.draw(guiGraphics);
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, VeinInfo recipe, IFocusGroup focuses) {
        // The name line starts at the top left corner with a fixed 11 pixel height, the same as
        // the other text lines.
        builder.addText(getVeinName(recipe.id()), 153, 11).setPosition(2, 2);
        builder.addText(Component.translatable(recipe.type().translationKey()), 49, 11).setPosition(TYPE_X, TYPE_Y);
        // The rarity value is passed as an argument to the lang entry, which decides how it is
        // worded.
        builder.addText(Component.translatable("tfcii.vein_info.rarity", recipe.rarity()), 106, 11)
                .setPosition(INFO_X, RARITY_Y);
        // minY and maxY fill the two arguments of the range lang entry, in that order.
        builder.addText(Component.translatable("tfcii.vein_info.range", recipe.minY(), recipe.maxY()), 106, 11)
                .setPosition(INFO_X, RANGE_Y);
    }

    private static Component getVeinName(ResourceLocation id) {
        // Slashes in the path become dots, so id tfc:vein/normal_copper gives the key
        // tfcii.vein_info.name.tfc.vein.normal_copper.
        String translationKey = VEIN_NAME_KEY_PREFIX + id.getNamespace() + "." + id.getPath().replace('/', '.');
        // With no lang entry for the key, the raw path, such as vein/normal_copper, is shown
        // instead.
        return Component.translatableWithFallback(translationKey, id.getPath());
    }

    private static void addOreSampleTooltip(ITooltipBuilder tooltip, VeinInfo.OreSample sample) {
        // The label comes from the lang file, and the percentage after it is coloured aqua.
        tooltip.add(Component.empty()
                .append(Component.translatable("tfcii.tooltip.vein_info.weight"))
                .append(Component.literal(formatPercent(sample.weightPercent())).withStyle(ChatFormatting.AQUA)));
    }

    private static Optional<ItemStack> indicatorMineral(VeinInfo recipe) {
        return recipe.representativeOres().stream()
                .map(VeinInfo.OreSample::smallOre)
                .filter(stack -> !stack.isEmpty())
                .findFirst();
    }

    /**
     * Locale.ROOT keeps a dot as the decimal separator in every locale, so 12.345 becomes 12.3%.
     */
    private static String formatPercent(float percent) {
        return String.format(Locale.ROOT, "%.1f%%", percent);
    }
}
