// Stand-in for ML Kit's native translation engine, which cannot be had. It translates word by word
// from a downloaded model file of plain word pairs (one "word<TAB>translation" a line); unknown
// words stay as they are. A missing model fails with c_2 code 1, a bad one with code 2.
package com.google.mlkit.nl.translate.internal;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateJni {
    public static class c_2 extends Exception {
        public final int b;

        public c_2(String message, int code) {
            super(message);
            this.b = code;
        }
    }

    static final Pattern WORD = Pattern.compile("[\\p{L}']+");

    public final Map<String, String> pairs = new HashMap<>();

    public void load(File model) throws c_2 {
        if (!model.isFile()) {
            throw new c_2("No model at " + model, 1);
        }
        try {
            for (String line : Files.readAllLines(model.toPath(), StandardCharsets.UTF_8)) {
                String[] pair = line.split("\t");
                if (pair.length != 2) {
                    throw new c_2("Bad model line: " + line, 2);
                }
                pairs.put(pair[0].toLowerCase(Locale.ROOT), pair[1]);
            }
        } catch (IOException e) {
            throw new c_2("Unreadable model " + model, 2);
        }
    }

    public String translate(String text) {
        Matcher words = WORD.matcher(text);
        StringBuffer out = new StringBuffer();
        while (words.find()) {
            String word = words.group();
            String translation = pairs.get(word.toLowerCase(Locale.ROOT));
            if (translation == null) {
                translation = word;
            } else if (Character.isUpperCase(word.charAt(0))) {
                translation = Character.toUpperCase(translation.charAt(0)) + translation.substring(1);
            }
            words.appendReplacement(out, Matcher.quoteReplacement(translation));
        }
        words.appendTail(out);
        return out.toString();
    }
}
