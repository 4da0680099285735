// Stand-in for JEI's IRecipeSlotsView (stubs/): a recipe's slots as drawn; the mod does not read it.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
