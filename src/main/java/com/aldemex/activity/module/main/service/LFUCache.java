/*
 * State for a least-frequently-used cache: a capacity, a count of cached entries, a map from
 * string keys to nodes, and a TreeSet ordering those nodes. Node sorts by frequency and then by
 * timestamp, so the set's first element is the least used node and, among equal counts, the one
 * with the smallest timestamp.
 */
package com.aldemex.activity.module.main.service;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class LFUCache<T> {
    /**
     * 总缓存数量
     */
    public int capacity;

    /**
     * 已缓存的数量
     */
    public int size;

    /**
     * 存储缓存的节点
     */
    public Map<String, Node<T>> cache;

    /**
     * 频率顺序
     */
    public TreeSet<Node<T>> frequencyOrder;

    public LFUCache(int capacity) {
        this.capacity = capacity;
        size = 0;
        cache = new HashMap<>();
        frequencyOrder = new TreeSet<>();
    }

    /**
     * Where a node sits in the TreeSet follows from its frequency and timestamp, since the set
     * places nodes by compareTo.
     */
    public static class Node<T> implements Comparable<Node> {

        public T value;

        public int timestamp;

        public int frequency;

        // 先按频率排序，频率相同时按时间戳排序
        @Override
        public int compareTo(Node another) {
            // For two nodes of frequency 2 with timestamps 5 and 3, this returns 2 for the first,
            // so the timestamp-3 node sorts ahead of it.
            if (frequency == another.frequency) {
                return this.timestamp - another.timestamp;
            }
            return frequency - another.frequency;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Node) {
                Node another = (Node) obj;
                return frequency == another.frequency && another.value == value && this.timestamp == another.timestamp;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Nodes that are equal share frequency and timestamp, so they get the same hash; int
            // overflow here simply wraps.
            return frequency * 1000000007 + timestamp;
        }
    }
}
