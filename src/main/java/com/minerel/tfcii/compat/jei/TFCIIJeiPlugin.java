/*
 * Connects the mod to JEI. JEI finds this annotated plugin, calls registerCategories to add five
 * info categories built from its GUI helper, and then calls registerRecipes to fill each category
 * with entries from the TFC data loaders. A category and its recipe list are matched only through
 * the shared RecipeType constants in TFCIIJeiTypes, so both sides must name the same constant.
 */
package com.minerel.tfcii.compat.jei;

import com.minerel.tfcii.Tfcii;
import com.minerel.tfcii.compat.jei.category.AnimalHusbandryInfoCategory;
import com.minerel.tfcii.compat.jei.category.CropInfoCategory;
import com.minerel.tfcii.compat.jei.category.FruitInfoCategory;
import com.minerel.tfcii.compat.jei.category.KaolinClayInfoCategory;
import com.minerel.tfcii.compat.jei.category.VeinInfoCategory;
import com.minerel.tfcii.compat.jei.recipe.AnimalHusbandryInfo;
import com.minerel.tfcii.compat.jei.recipe.CropInfo;
import com.minerel.tfcii.compat.jei.recipe.FruitInfo;
import com.minerel.tfcii.data.TfcAgricultureInfoLoader;
import com.minerel.tfcii.data.TfcAnimalInfoLoader;
import com.minerel.tfcii.data.TfcClayInfoLoader;
import com.minerel.tfcii.data.TfcVeinInfoLoader;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public final class TFCIIJeiPlugin implements IModPlugin {
    /**
     * Plugin identifier handed to JEI, built from the mod id namespace and the path jei.
     */
    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(Tfcii.MODID, "jei");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // All five categories take the same GUI helper, which they use to build their icon and
        // background drawables.
        registration.addRecipeCategories(
            new VeinInfoCategory(registration.getJeiHelpers().getGuiHelper()),
            new KaolinClayInfoCategory(registration.getJeiHelpers().getGuiHelper()),
            new CropInfoCategory(registration.getJeiHelpers().getGuiHelper()),
            new FruitInfoCategory(registration.getJeiHelpers().getGuiHelper()),
            new AnimalHusbandryInfoCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The crop, fruit and husbandry lists are kept in locals because their sizes are logged
        // below; the vein and clay lists are passed straight to addRecipes.
        List<CropInfo> crops = TfcAgricultureInfoLoader.loadCrops();
        List<FruitInfo> fruits = TfcAgricultureInfoLoader.loadFruits();
        List<AnimalHusbandryInfo> husbandry = TfcAnimalInfoLoader.loadHusbandry();
        registration.addRecipes(TFCIIJeiTypes.VEIN_INFO, TfcVeinInfoLoader.load());
        registration.addRecipes(TFCIIJeiTypes.KAOLIN_CLAY_INFO, TfcClayInfoLoader.loadKaolinClayInfo());
        registration.addRecipes(TFCIIJeiTypes.CROP_INFO, crops);
        registration.addRecipes(TFCIIJeiTypes.FRUIT_INFO, fruits);
        registration.addRecipes(TFCIIJeiTypes.ANIMAL_HUSBANDRY_INFO, husbandry);
        // Only three of the five counts are logged; vein and clay entries are registered but not
        // counted here.
        Tfcii.LOGGER.info("Registered JEI info recipes: {} crops, {} fruit plants, {} husbandry entries.", crops.size(), fruits.size(), husbandry.size());
    }
}
