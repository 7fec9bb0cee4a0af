package com.garbetix.form;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Слушатель скролла
 */
public interface RecyclerScrollListener {
    /**
     * Событие скролла
     */
    void onScrolled(RecyclerView recyclerView);
    /**
     * Событие окончания скролла
     */
    void onScrollStopped(RecyclerView recyclerView);
}
