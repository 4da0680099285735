// Stand-in for Minecraft's Font (stubs/): measures text by the default font's glyph widths and wraps it by width.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.codePoints().map(Font::glyphWidth).sum();
    }

    // Glyph advance in pixels, spacing included: most are 6, a few narrow ones less, CJK 9
    private static int glyphWidth(int codePoint) {
        if (codePoint >= 0x2E80) {
            return 9;
        }
        return "i!.,:;|'".indexOf(codePoint) >= 0 ? 2 : "l`".indexOf(codePoint) >= 0 ? 3 : "tI[] ".indexOf(codePoint) >= 0 ? 4 : "fk<>(){}\"*".indexOf(codePoint) >= 0 ? 5 : 6;
    }

    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        final List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (final String word : text.getString().split(" ")) {
            final String candidate = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && width(candidate) > maxWidth) {
                lines.add(new FormattedCharSequence(line, text.getStyle()));
                line = word;
            } else {
                line = candidate;
            }
        }
        lines.add(new FormattedCharSequence(line, text.getStyle()));
        return lines;
    }
}
