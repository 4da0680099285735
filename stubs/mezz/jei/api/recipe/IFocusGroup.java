// Stand-in for JEI's IFocusGroup (stubs/): what the player looked up; the mod does not read it.
package mezz.jei.api.recipe;

public interface IFocusGroup {}
