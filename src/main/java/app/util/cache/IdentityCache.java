/*
 * Fixed-size hash map that matches keys by reference rather than equals, with a chain of entries
 * per bucket. A bucket is chosen by masking System.identityHashCode with size - 1, so size should
 * be a power of two, as DEFAULT_SIZE 8192 is with mask 0x1FFF. The table never grows, so chains
 * lengthen as entries are added; put and get walk the same chain, and findClassByName scans every
 * bucket for a Class key.
 */
package app.util.cache;

import java.util.Arrays;

public class IdentityCache<K, V> {
    public static final int DEFAULT_SIZE = 8192;
    private final int mask;
    private final Entry<K, V>[] table;

    public IdentityCache() {
        this(DEFAULT_SIZE);
    }

    public IdentityCache(int size) {
        this.mask = size - 1;
        this.table = new Entry[size];
    }

    public final V get(K key) {
        int hash = System.identityHashCode(key);
        Entry<K, V> entry = this.table[this.mask & hash];
        while (entry != null) {
            if (key == entry.key) {
                return entry.value;
            }
            entry = entry.next;
        }
        return null;
    }

    /**
     * Checks buckets in index order and returns the first Class key whose name matches, or null;
     * cost grows with table size, not entry count.
     */
    public Class findClassByName(String className) {
        int i = 0;
        while (true) {
            Entry<K, V>[] buckets = this.table;
            if (i >= buckets.length) {
                return null;
            }
            Entry<K, V> bucket = buckets[i];
            if (bucket != null) {
                Entry<K, V> entry = bucket;
                while (entry != null) {
                    if (entry.key instanceof Class) {
                        Class clazz = (Class) entry.key;
                        if (clazz.getName().equals(className)) {
                            return clazz;
                        }
                    }
                    entry = entry.next;
                }
            }
            i++;
        }
    }

    /**
     * Returns true when the key was present and its value replaced, false when a new entry is
     * added at the head of the chain.
     */
    public boolean put(K key, V value) {
        int hash = System.identityHashCode(key);
        int index = this.mask & hash;
        Entry<K, V> entry = this.table[index];
        while (entry != null) {
            if (key == entry.key) {
                entry.value = value;
                return true;
            }
            entry = entry.next;
        }
        this.table[index] = new Entry<>(key, value, hash, this.table[index]);
        return false;
    }

    /**
     * Empties every bucket; the table keeps its size.
     */
    public void clear() {
        Arrays.fill(this.table, null);
    }

    protected static final class Entry<K, V> {
        public final K key;
        public final Entry<K, V> next;
        public V value;
        public final int hash;

        public Entry(K key, V value, int hash, Entry<K, V> next) {
            this.key = key;
            this.value = value;
            this.next = next;
            this.hash = hash;
        }
    }
}
