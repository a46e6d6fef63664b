package com.aldemex.activity.module.im.ui;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Trie of sensitive words. Each node maps a char to a child node, and an "isEnd" entry of "1"
 * marks a node where a word ends.
 */
public class SensitiveWordHelper {
    /**
     * 敏感词库
     */
    @SuppressWarnings("rawtypes")
    public static volatile HashMap sWordMap;

    /**
     * 初始化敏感词库，构建DFA算法模型
     *
     * @param sensitiveWordSet 敏感词库
     */
    public static synchronized void init(Set<String> sensitiveWordSet) {
        buildMap(sensitiveWordSet);
    }

    @SuppressWarnings({"rawtypes", "unchecked"}) private static void buildMap(Set<String> stringSet) {
        // A new map is built and assigned in a single step, so readers see either the old trie or
        // the complete new one. It is never half-filled.
        HashMap newMap = new HashMap(stringSet.size());
        for (String key : stringSet) {
            Map tempMap = newMap;
            for (int i = 0; i < key.length(); i++) {
                char keyChar = key.charAt(i);
                Object tempObj = tempMap.get(keyChar);
                if (tempObj != null) {
                    tempMap = (Map) tempObj;
                } else {
                    Map<String, String> temp = new HashMap<>();
                    temp.put("isEnd", "0");
                    tempMap.put(keyChar, temp);
                    tempMap = temp;
                }
                // Words that share a prefix share nodes. For example, adding "ab" after "abc" only
                // sets isEnd on the existing "b" node.
                if (i == key.length() - 1) {
                    tempMap.put("isEnd", "1");
                }
            }
        }
        sWordMap = newMap;
    }

    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt 文字
     * @return 若包含返回true，否则返回false
     */
    public static boolean containsSensitive(String txt) {
        // If the trie was never built, the text is reported as clean instead of failing on a null
        // map.
        return sWordMap != null && containsSensitive(txt, 2);
    }

    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt 文字
     * @param matchType 匹配标准 1：最小匹配规则 2：最大匹配规则
     * @return 若包含返回true，否则返回false
     */
    public static boolean containsSensitive(String txt, int matchType) {
        boolean flag = false;
        for (int i = 0; i < txt.length(); i++) {
            int matchFlag = matchLength(txt, i, matchType); // 判断是否包含敏感字符
            if (matchFlag > 0) {    // 大于0则存在
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 从指定位置开始检查文字中的敏感词
     *
     * @param txt 文字
     * @param beginIndex 开始位置
     * @param matchType 匹配标准 1：最小匹配规则 2：最大匹配规则
     * @return 敏感词的长度，不存在返回0
     */
    private static int matchLength(String txt, int beginIndex, int matchType) {
        boolean isEnd = false;
        int matchFlag = 0;
        int matchedLength = 0;
        char word;
        @SuppressWarnings("rawtypes")
        Map curMap = sWordMap;
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            curMap = (Map) curMap.get(word); // 获取指定key
            if (curMap != null) {   // 存在，则判断是否为最后一个
                matchFlag++;     // 找到相应key，匹配标识+1
                if ("1".equals(curMap.get("isEnd"))) {
                    isEnd = true;   // 已到一个敏感词的结尾
                    matchedLength = matchFlag;
                    if (1 == matchType) { // 最小规则，直接返回,最大规则还需继续查找
                        break;
                    }
                }
            } else {    // 不存在，直接返回
                break;
            }
        }
        // Matches of a single character are discarded. Even a one-char word in the set is never
        // reported. With max rule, the length returned is that of the longest word that ends on an
        // end marker, even when the next chars still follow trie nodes.
        matchFlag = matchedLength;
        if (matchFlag < 2 || !isEnd) {
            matchFlag = 0;
        }
        return matchFlag;
    }

    /**
     * 获取文字中的敏感词
     *
     * @param txt 文字
     * @param matchType 匹配标准 1：最小匹配规则 2：最大匹配规则
     * @return 文字中的敏感词
     */
    public static Set<String> findAll(String txt, int matchType) {
        Set<String> sensitiveWordList = new HashSet<>();
        for (int i = 0; i < txt.length(); i++) {
            int length = matchLength(txt, i, matchType);    // 判断是否包含敏感字符
            if (length > 0) {    // 存在,加入集合中
                sensitiveWordList.add(txt.substring(i, i + length));
                // The scan skips past the match, so matches never overlap.
                i = i + length - 1;     // 减1的原因，是因为for会自增
            }
        }
        return sensitiveWordList;
    }

    public static String replace(String txt, char replace) {
        return replace(txt, replace, 2);
    }

    public static String replace(String txt, char replace, int matchType) {

        Set<String> sensitiveWordList = findAll(txt, matchType);
        for (String word : sensitiveWordList) {

            // Every occurrence of each found word is masked, including occurrences findAll skipped
            // because of overlap.
            txt = txt.replace(word, repeat(replace, word.length()));
        }
        return txt;
    }

    private static String repeat(char replace, int count) {
        String str = String.valueOf(replace);
        for (int i = 1; i < count; i++) {
            str += replace;
        }
        return str;
    }
}
