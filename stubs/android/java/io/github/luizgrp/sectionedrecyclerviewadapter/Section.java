package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for SectionedRecyclerViewAdapter's Section
 * (io.github.luizgrp.sectionedrecyclerviewadapter, not served): a run of items, optionally led by
 * a header, that SectionedRecyclerViewAdapter lays out one after another. Only the members the
 * app calls.
 */
public abstract class Section {
    final int itemResourceId;
    final Integer headerResourceId;
    private boolean hasHeader;

    public Section(SectionParameters parameters) {
        itemResourceId = parameters.itemResourceId;
        headerResourceId = parameters.headerResourceId;
        hasHeader = headerResourceId != null;
    }

    public final void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    final boolean hasHeader() {
        return hasHeader;
    }

    final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);
}
