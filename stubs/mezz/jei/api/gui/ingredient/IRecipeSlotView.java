// Stand-in for JEI's IRecipeSlotView (stubs/): one slot as drawn; the mod does not read it.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotView {}
