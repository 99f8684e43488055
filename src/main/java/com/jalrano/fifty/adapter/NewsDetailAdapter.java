/*
 * Binds a list of NewsBean to RecyclerView rows. onCreateViewHolder inflates item_news, and the
 * ViewHolder looks up its two text views once. onBindViewHolder then only copies an item's title
 * and time into them. getItemCount and onBindViewHolder read the held list directly, so an append
 * followed by a notify call shows the new rows with no new adapter.
 */
package com.jalrano.fifty.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrano.fifty.R;
import com.jalrano.fifty.bean.NewsBean;

import java.util.List;

/**
 * A row per news item, showing its title and time. The list is the caller's own, read as it
 * stands whenever the caller notifies a change. Every type gets the same row.
 */
public class NewsDetailAdapter extends RecyclerView.Adapter<NewsDetailAdapter.ViewHolder> {
    private Context context;
    private List<NewsBean> newsList;
    public NewsDetailAdapter(Context context, List<NewsBean> newsList, String type) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsBean news = newsList.get(position);
        // TextView shows an empty string for a null title or time.
        holder.title.setText(news.title);
        holder.time.setText(news.time);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;

        /**
         * findViewById runs once per row view here and not on every bind, which is why the holder
         * keeps the views.
         */
        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.news_title);
            time = view.findViewById(R.id.news_time);
        }
    }
}
