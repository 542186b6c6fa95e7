package com.albedor.engine.addin.text;

import com.albedor.engine.addin.Addin;
import com.melleZa.blackSMA.canvas.ResourceLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Add-in slot 0: the text library. Asset text/texts.txt holds text i on line i; asset
 * text/translate.txt holds one "text=translation" per line.
 */
public class TextAddin extends Addin {
    private final List<String> texts = new ArrayList<String>();
    private final Map<String, String> translations = new HashMap<String, String>();

    @Override
    public void init() {
        // Line i of the file is text i, counting from 0. An index past the last line throws from
        // getText.
        texts.addAll(readLines("text/texts.txt"));
        for (String line : readLines("text/translate.txt")) {
            int split = line.indexOf('=');
            // Splits at the first '=', so the translation may itself contain '='. A line with no
            // '=' makes substring(0, -1) throw. For a duplicate text, the later line wins.
            translations.put(line.substring(0, split), line.substring(split + 1));
        }
    }

    public String getText(int index) {
        return texts.get(index);
    }

    /**
     * The translation of text, or text itself when it has none.
     */
    public String translate(String text) {
        String translation = translations.get(text);
        return translation != null ? translation : text;
    }

    /**
     * The lines of a UTF-8 text asset.
     */
    public static List<String> readLines(String name) {
        List<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(ResourceLoader.openStream(name), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        } catch (IOException e) {
            // Read failures become unchecked, with the asset name as the message.
            throw new IllegalStateException(name, e);
        }
        return lines;
    }
}
