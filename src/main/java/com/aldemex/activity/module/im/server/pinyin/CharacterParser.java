/*
 * Turns text into lower-case, toneless pinyin one character at a time through pinyin4j. It uses
 * one shared output format, set up in the private constructor. Characters with no pinyin reading
 * are copied through unchanged.
 */
package com.aldemex.activity.module.im.server.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese names in pinyin (lower case, no tones) for sorting and searching members; other
 * characters stay as they are.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** The whole text in pinyin ("张三" -> "zhangsan"); null gives null. */
    public String getSelling(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] spellings = null;
            try {
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                spellings = null;
            }
            // A character with several readings contributes only its first. A null or empty array,
            // as for a Latin letter, appends the character itself, so "a张" becomes "azhang".
            out.append(spellings == null || spellings.length == 0 ? String.valueOf(c) : spellings[0]);
        }
        return out.toString();
    }

    /**
     * Gives the same result as getSelling, including null for null.
     */
    public String toPinyin(String text) {
        return getSelling(text);
    }
}
