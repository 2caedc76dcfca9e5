// Stands in for the wearable support library's WearableListView: a vertical list of the adapter's items.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class WearableListView extends LinearLayout {
    private ClickListener clickListener;

    public WearableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        // Every item gets its own view at once, always with view type 0; the library's
        // RecyclerView-based list binds only visible rows and recycles them.
        for (int i = 0, count = adapter.getItemCount(); i < count; i++) {
            final ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.onClick(holder);
                }
            });
            addView(holder.itemView);
        }
    }

    public interface ClickListener {
        void onClick(ViewHolder holder);
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public static class ViewHolder {
        public final View itemView;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getPosition() {
            return position;
        }
    }
}
