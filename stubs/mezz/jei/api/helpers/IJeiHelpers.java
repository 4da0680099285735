// Stand-in for JEI's IJeiHelpers (stubs/): hands out the gui helper.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
