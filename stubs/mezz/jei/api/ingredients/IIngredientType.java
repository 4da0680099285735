// Stand-in for JEI's IIngredientType (stubs/): names a kind of ingredient; known by identity.
package mezz.jei.api.ingredients;

/**
 * JEI's IIngredientType declares getIngredientClass, but this stub declares nothing.
 */
public interface IIngredientType<T> {}
