/*
 * Builds a character trie from a set of words, held in one static map, and scans text against it
 * to detect, collect or mask those words. Each node is a map from a character to a child node,
 * plus an "isEnd" entry of "1" or "0". Match rule 1 stops at the first complete word found from a
 * start position, and rule 2 keeps the longest one. A match shorter than two characters counts as
 * none. Until load has run, hasSensitiveWord returns false.
 */
package com.aldemex.activity.module.im;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SensitiveWordHelper {

    public static HashMap wordMap;

    /**
     * Each call replaces the whole trie with one built from this set; earlier words are not kept.
     */
    public static synchronized void load(Set<String> words) {
        buildTrie(words);
    }

    /**
     * 创建敏感词库
     */
    private static void buildTrie(Set<String> words) {

        // 根据集合长度初始化hashmap的容量
        wordMap = new HashMap(words.size());
        Iterator iterator = words.iterator();

        Map nowMap;
        Map newWorMap;
        while (iterator.hasNext()) {
            String word = (String) iterator.next();
            nowMap = wordMap;

            // 遍历集合中的每一个词,将值存储到该词中每个字对应的map中
            for (int i = 0; i < word.length(); ++i) {
                char keyChar = word.charAt(i);
                // This local shadows the static field; it is the child node for keyChar, or null
                // if there is none yet.
                Object wordMap = nowMap.get(keyChar);

                if (wordMap != null) {
                    nowMap = (Map) wordMap;
                } else {
                    newWorMap = new HashMap();
                    // New nodes start as non-ends, and nothing sets "1" back to "0", so loading
                    // "ab" and "abc" marks both the 'b' node and the 'c' node as ends.
                    newWorMap.put("isEnd", "0");
                    nowMap.put(keyChar, newWorMap);
                    nowMap = newWorMap;
                }

                // Only the node of the last character is marked; an empty word adds no nodes.
                if (i == word.length() - 1) {
                    nowMap.put("isEnd", "1");
                }
            }

        }
    }

    /**
     * 默认敏感词：2-最大匹配规则
     */
    public static boolean hasSensitiveWord(String txt) {
        boolean flag = false;
        if (wordMap == null) return flag;
        int matchFlag = 2; // 匹配规则 2：最大匹配规则

        // Every start position is checked, even after a hit; the result is true if any position
        // matches.
        for (int i = 0; i < txt.length(); i++) {
            int matchLen = matchLength(txt, i, matchFlag);
            if (matchLen > 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 检查是否存在敏感词
     *
     * @param txt       文本
     * @param matchFlag 匹配规则 1：最小匹配规则，2：最大匹配规则
     */
    public static boolean hasSensitiveWordAtLevel(String txt, int matchFlag) {
        boolean flag = false;
        for (int i = 0; i < txt.length(); i++) {
            int matchLen = matchLength(txt, i, matchFlag);
            if (matchLen > 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 敏感词匹配长度
     *
     * @param txt        文本
     * @param beginIndex 起始位置
     * @param matchFlag  匹配规则 1：最小匹配规则，2：最大匹配规则
     */
    private static int matchLength(String txt, int beginIndex, int matchFlag) {
        Map nowMap = wordMap;
        boolean flag = false;
        int matchFlagNum = 0; // 匹配长度
        int matchEndNum = 0;
        char word = 0;
        // Walks the trie from beginIndex. With "ab" and "abc" loaded and text "abcd": a gives 1, b
        // gives 2 and is an end (matchEndNum 2), c gives 3 and is an end (matchEndNum 3), and d
        // has no node, so the loop breaks. Rule 2 returns 3; rule 1 stops at b and returns 2.
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            nowMap = (Map) nowMap.get(word); // 获取指定key

            if (nowMap != null) { // 存在，则判断是否为最后一个

                matchFlagNum++; // 找到相应key，匹配标识+1
                if ("1".equals(nowMap.get("isEnd"))) { // 如果为最后一个字，标记找到敏感词
                    flag = true; // 结束标志位为true
                    matchEndNum = matchFlagNum;

                    if (1 == matchFlag) { // 最小规则，直接返回,最大规则还需继续查找
                        break;
                    }
                }
            } else { // 不存在，直接返回
                break;
            }
        }
        // The length of the last complete word is returned, not the depth walked: "abx" against
        // only "abc" walks 2 characters and returns 0.
        matchFlagNum = matchEndNum;
        if (matchFlagNum < 2 || !flag) { // 长度必须 >= 2 ,不存在敏感词则为0
            matchFlagNum = 0;
        }
        return matchFlagNum;
    }

    /**
     * 获取匹配的关键字集合
     *
     * @param txt       文章
     * @param matchFlag 匹配规则
     */
    public static Set<String> findSensitiveWords(String txt, int matchFlag) {
        Set<String> wordList = new HashSet<String>();
        for (int i = 0; i < txt.length(); i++) {
            int length = matchLength(txt, i, matchFlag); // 判断是否包含敏感字符
            if (length > 0) { // 存在,将敏感词加入列表中
                // The index jumps past the matched word (i++ then lands on end), so overlapping
                // matches inside it are not collected.
                int end = length + i;
                wordList.add(txt.substring(i, end));
                i = end - 1;
            }
        }
        return wordList;
    }

    /**
     * 默认敏感词：2-最大匹配规则
     */
    public static String maskSensitiveWords(String txt, char maskChar) {
        int matchFlag = 2; // 匹配规则 2：最大匹配规则
        Set<String> words = findSensitiveWords(txt, matchFlag);
        for (String word : words) {
            // String.replace masks every occurrence of the word in the text, with a mask as long
            // as the word, e.g. "abc" becomes "***".
            txt = txt.replace(word, repeatChar(maskChar, word.length()));
        }
        return txt;
    }

    /**
     * 按指定匹配规则替换敏感词
     */
    public static String maskSensitiveWordsAtLevel(String txt, char maskChar, int matchFlag) {
        Set<String> words = findSensitiveWords(txt, matchFlag);
        for (String word : words) {
            txt = txt.replace(word, repeatChar(maskChar, word.length()));
        }
        return txt;
    }

    /**
     * Builds count copies of c; for count 1 or less it returns a single c.
     */
    private static String repeatChar(char c, int count) {
        String result = String.valueOf(c);
        for (int i = 1; i < count; i++) {
            result += c;
        }
        return result;
    }
}
