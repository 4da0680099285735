/*
 * Holds the recipe type keys that pair each info category with the entries registered for it. Each
 * key combines the mod id namespace, a distinct path, and the record class that types the entries.
 */
package com.minerel.tfcii.compat.jei;

import com.minerel.tfcii.Tfcii;
import com.minerel.tfcii.compat.jei.recipe.AnimalHusbandryInfo;
import com.minerel.tfcii.compat.jei.recipe.CropInfo;
import com.minerel.tfcii.compat.jei.recipe.FruitInfo;
import com.minerel.tfcii.compat.jei.recipe.KaolinClayInfo;
import com.minerel.tfcii.compat.jei.recipe.VeinInfo;

import mezz.jei.api.recipe.RecipeType;

public final class TFCIIJeiTypes {
    public static final RecipeType<VeinInfo> VEIN_INFO = RecipeType.create(Tfcii.MODID, "vein_info", VeinInfo.class);
    public static final RecipeType<KaolinClayInfo> KAOLIN_CLAY_INFO = RecipeType.create(Tfcii.MODID, "kaolin_clay_info", KaolinClayInfo.class);
    public static final RecipeType<CropInfo> CROP_INFO = RecipeType.create(Tfcii.MODID, "crop_info", CropInfo.class);
    public static final RecipeType<FruitInfo> FRUIT_INFO = RecipeType.create(Tfcii.MODID, "fruit_info", FruitInfo.class);
    public static final RecipeType<AnimalHusbandryInfo> ANIMAL_HUSBANDRY_INFO = RecipeType.create(Tfcii.MODID, "animal_husbandry_info", AnimalHusbandryInfo.class);

    /**
     * Constants holder only, so the constructor is private.
     */
    private TFCIIJeiTypes() {}
}
