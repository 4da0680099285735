// Stand-in for Minecraft's LanguageManager (stubs/): the selected language, whose texts it loads when chosen.
package net.minecraft.client.resources.language;

import net.minecraft.client.Options;
import net.minecraft.locale.Language;

public class LanguageManager {
    private final Options options;

    public LanguageManager(Options options) {
        this.options = options;
    }

    public String getSelected() {
        return options.languageCode;
    }

    public void setSelected(String code) {
        options.languageCode = code;
        Language.inject(Language.load(code));
    }
}
