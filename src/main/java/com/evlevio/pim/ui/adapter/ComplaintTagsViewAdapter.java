package com.evlevio.pim.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlevio.pim.R;

import java.util.List;

/**
 * 骚扰投诉的标签列表，点选一个标签时把标签文字交给TagListener
 */
public class ComplaintTagsViewAdapter extends RecyclerView.Adapter<ComplaintTagsViewAdapter.TagViewHolder> {

    private Context context;

    private List<String> tags;

    private int checkedPosition = -1;

    private TagListener tagListener;

    public interface TagListener {
        void onCheck(String content);
    }

    public ComplaintTagsViewAdapter(Context context, List<String> tags) {
        this.context = context;
        this.tags = tags;
    }

    public void setTagOnCheckListener(TagListener tagListener) {
        this.tagListener = tagListener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.complaint_tag_item, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, int position) {
        holder.tagText.setText(tags.get(position));
        holder.tagText.setSelected(position == checkedPosition);
        holder.tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (tagListener != null && checkedPosition >= 0) {
                    tagListener.onCheck(tags.get(checkedPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;

        TagViewHolder(View itemView) {
            super(itemView);
            tagText = (TextView) itemView.findViewById(R.id.tag_text);
        }
    }
}
