/*
 * Holds rendered page parts in two priority queues, active and cached, ordered by cacheOrder,
 * under one shared lock. trimCache evicts parts until the combined count is below 120. It takes
 * cached parts first and active parts only when no cached ones remain, and recycles the bitmap of
 * each evicted part.
 */
package ru.cylevik.pdf.legacy.androidpdfviewer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.PriorityQueue;

import ru.cylevik.pdf.legacy.androidpdfviewer.model.PagePart;

class CacheManager {

    /**
     * Guards both queues; code that touches them should hold this lock, as trimCache does.
     */
    public final Object lock = new Object();

    public final PriorityQueue activeParts;

    public final PriorityQueue cachedParts;
    public final ArrayList pageParts;

    /**
     * Orders parts by ascending cacheOrder, so poll() returns the lowest one first: with orders 3
     * and 7, the part with 3 is evicted first.
     */
    public class PagePartComparator implements Comparator {
        @Override // java.util.Comparator
        public final int compare(Object o1, Object o2) {
            PagePart part1 = (PagePart) o1;
            PagePart part2 = (PagePart) o2;
            if (part1.cacheOrder == part2.cacheOrder) {
                return 0;
            }
            return part1.cacheOrder > part2.cacheOrder ? 1 : -1;
        }
    }
    public CacheManager() {
        Comparator pagePartComparator = new PagePartComparator();
        // 120 is both the initial queue capacity and the limit that trimCache enforces.
        this.activeParts = new PriorityQueue<>(120, pagePartComparator);
        this.cachedParts = new PriorityQueue<>(120, pagePartComparator);
        this.pageParts = new ArrayList();
    }
    /**
     * Example: 125 active and 2 cached parts (127) lose both cached parts, then 6 active ones,
     * ending at 119. The size test uses >= 120, so at most 119 parts remain unless both queues
     * empty out first.
     */
    public final void trimCache() {
        synchronized (this.lock) {
            while (this.activeParts.size() + this.cachedParts.size() >= 120 && !this.cachedParts.isEmpty()) {
                ((PagePart) this.cachedParts.poll()).renderedBitmap.recycle();
            }
            // Reached only when the cached queue is empty and the total is still 120 or more.
            while (this.activeParts.size() + this.cachedParts.size() >= 120 && !this.activeParts.isEmpty()) {
                ((PagePart) this.activeParts.poll()).renderedBitmap.recycle();
            }
        }
    }
}
