// Stand-in for JEI's host (stubs/): runs a plugin's registrations, then lays out, draws and lists every recipe page as text.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.gui.widgets.IScrollBoxWidget;
import mezz.jei.api.gui.widgets.ITextWidget;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
    /** What a scroll box's bar and its margin take from the box's width (an estimate of JEI's). */
    private static final int SCROLL_BAR_WIDTH = 6;
    private static final IFocusGroup NO_FOCUS = new IFocusGroup() {};

    private final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();

    private JeiRuntime() {}

    /** Registers the plugin's categories and recipes and returns every category's recipe pages as text. */
    public static String run(IModPlugin plugin) {
        final JeiRuntime runtime = new JeiRuntime();
        final StringBuilder out = new StringBuilder("Plugin " + plugin.getPluginUid() + "\n");
        // Only categories and then recipes are registered, once each. JEI also calls a plugin's
        // other register methods, such as those for catalysts and GUI handlers, and
        // onRuntimeAvailable; this stub never calls them.
        plugin.registerCategories(runtime);
        plugin.registerRecipes(runtime);
        for (final IRecipeCategory<?> category : runtime.categories) {
            runtime.printCategory(out, category);
        }
        return out.toString();
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        categories.addAll(List.of(recipeCategories));
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
        this.recipes.computeIfAbsent(recipeType.getUid(), uid -> new ArrayList<>()).addAll(recipes);
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IDrawableBuilder drawableBuilder(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        return new Texture(resourceLocation, u, v, width, height, 256, 256);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        // Only item stacks can be drawn here, and any other ingredient type throws. JEI draws
        // every ingredient type it has registered.
        if (type != VanillaTypes.ITEM_STACK) {
            throw new IllegalArgumentException("Unknown ingredient type: " + type);
        }
        return new ItemDrawable((ItemStack) ingredient);
    }

    @SuppressWarnings("unchecked")
    private <T> void printCategory(StringBuilder out, IRecipeCategory<T> category) {
        final ResourceLocation uid = category.getRecipeType().getUid();
        final String icon = draw(category.getIcon()).stream().map(GuiGraphics.Drawn::what).collect(Collectors.joining(", "));
        out.append("Category \"%s\" %s %dx%d icon: %s\n".formatted(category.getTitle().getString(), uid, category.getWidth(), category.getHeight(), icon));
        final List<Object> pages = recipes.getOrDefault(uid, List.of());
        for (int i = 0; i < pages.size(); i++) {
            out.append("  Recipe %d of %d\n".formatted(i + 1, pages.size()));
            printRecipe(out, category, (T) pages.get(i));
        }
    }

    private static <T> void printRecipe(StringBuilder out, IRecipeCategory<T> category, T recipe) {
        final Page page = new Page();
        // Every recipe is laid out with an empty focus group, whereas JEI passes the focus the
        // player looked the recipe up by.
        category.setRecipe(page, recipe, NO_FOCUS);
        category.createRecipeExtras(page, recipe, NO_FOCUS);
        for (final Part part : page.parts) {
            part.print(out);
        }
        final GuiGraphics guiGraphics = new GuiGraphics();
        // The page is drawn once with the mouse at -1,-1. Tooltips are then requested at the
        // centre of each drawn icon. JEI instead passes the real mouse position and asks for the
        // tooltip under the cursor.
        category.draw(recipe, page, guiGraphics, -1, -1);
        list(out, "    drawn: ", guiGraphics.drawn());
        for (final GuiGraphics.Drawn drawn : guiGraphics.drawn()) {
            if (drawn.icon()) {
                final List<Component> lines = new ArrayList<>();
                category.getTooltip(lines::add, recipe, page, drawn.x() + drawn.width() / 2.0, drawn.y() + drawn.height() / 2.0);
                for (final Component line : lines) {
                    out.append("    tooltip at %d,%d: %s\n".formatted(drawn.x(), drawn.y(), line.getString()));
                }
            }
        }
    }

    private static List<GuiGraphics.Drawn> draw(IDrawable drawable) {
        final GuiGraphics guiGraphics = new GuiGraphics();
        drawable.draw(guiGraphics);
        return guiGraphics.drawn();
    }

    private static void list(StringBuilder out, String prefix, List<GuiGraphics.Drawn> drawn) {
        for (final GuiGraphics.Drawn each : drawn) {
            out.append("%s%s at %d,%d\n".formatted(prefix, each.what(), each.x(), each.y()));
        }
    }

    private record Texture(ResourceLocation texture, int u, int v, int width, int height, int textureWidth, int textureHeight)
        implements IDrawableBuilder, IDrawableStatic {
        @Override
        public IDrawableBuilder setTextureSize(int width, int height) {
            return new Texture(texture, u, v, this.width, this.height, width, height);
        }

        @Override
        public IDrawableStatic build() {
            return this;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
            guiGraphics.blit(texture, xOffset, yOffset, u, v, width, height, textureWidth, textureHeight);
        }
    }

    private record ItemDrawable(ItemStack stack) implements IDrawable {
        @Override
        public int getWidth() {
            return 16;
        }

        @Override
        public int getHeight() {
            return 16;
        }

        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
            guiGraphics.renderItem(stack, xOffset, yOffset);
        }
    }

    private interface Part {
        void print(StringBuilder out);
    }

    /** One recipe's page: its slots, then its extras, in the order they were added. */
    private static final class Page implements IRecipeLayoutBuilder, IRecipeSlotsView, IRecipeExtrasBuilder {
        private final List<Part> parts = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            final Slot slot = new Slot(role, x, y, new ArrayList<>(), new ArrayList<>());
            parts.add(slot);
            return slot;
        }

        @Override
        public ITextWidget addText(Component text, int maxWidth, int maxHeight) {
            final Text widget = new Text(text);
            parts.add(widget);
            return widget;
        }

        @Override
        public IScrollBoxWidget addScrollBoxWidget(int width, int height, int xPos, int yPos) {
            final ScrollBox widget = new ScrollBox(width, height, xPos, yPos);
            parts.add(widget);
            return widget;
        }

        @Override
        public void addDrawable(IDrawable drawable, int xPos, int yPos) {
            parts.add(out -> {
                out.append("    drawable at %d,%d:\n".formatted(xPos, yPos));
                list(out, "      ", draw(drawable));
            });
        }
    }

    private record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks, List<IRecipeSlotRichTooltipCallback> callbacks)
        implements IRecipeSlotBuilder, IRecipeSlotView, Part {
        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            stacks.add(itemStack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) {
            stacks.addAll(itemStacks);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) {
            callbacks.add(callback);
            return this;
        }

        @Override
        public void print(StringBuilder out) {
            final String items = stacks.stream()
                .map(stack -> (stack.getCount() > 1 ? stack.getCount() + " " : "") + BuiltInRegistries.ITEM.getKey(stack.getItem()))
                .collect(Collectors.joining(", "));
            out.append("    slot %s at %d,%d: %s\n".formatted(role, x, y, items));
            final List<Component> lines = new ArrayList<>();
            for (final IRecipeSlotRichTooltipCallback callback : callbacks) {
                callback.onRichTooltip(this, lines::add);
            }
            for (final Component line : lines) {
                out.append("      tooltip: ").append(line.getString()).append('\n');
            }
        }
    }

    private static final class Text implements ITextWidget, Part {
        private final Component text;
        private int x;
        private int y;
        private String style = "";

        private Text(Component text) {
            this.text = text;
        }

        @Override
        public ITextWidget setPosition(int xPos, int yPos) {
            this.x = xPos;
            this.y = yPos;
            return this;
        }

        @Override
        public ITextWidget setColor(int color) {
            style += " color %08X".formatted(color);
            return this;
        }

        @Override
        public ITextWidget setShadow(boolean shadow) {
            style += shadow ? " shadow" : " no shadow";
            return this;
        }

        @Override
        public void print(StringBuilder out) {
            out.append("    text at %d,%d%s: %s\n".formatted(x, y, style, text.getString()));
        }
    }

    private static final class ScrollBox implements IScrollBoxWidget, Part {
        private final int width;
        private final int height;
        private final int x;
        private final int y;
        @Nullable
        private IDrawable contents;

        private ScrollBox(int width, int height, int x, int y) {
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }

        @Override
        public int getContentAreaWidth() {
            return width - SCROLL_BAR_WIDTH;
        }

        @Override
        public void setContents(IDrawable contents) {
            this.contents = contents;
        }

        @Override
        public void print(StringBuilder out) {
            out.append("    scroll box %dx%d at %d,%d:\n".formatted(width, height, x, y));
            if (contents != null) {
                list(out, "      ", draw(contents));
            }
        }
    }
}
