/*
 * Shows a row of square text buttons, one per ImageHolder title, and keeps one of them
 * highlighted. selectedPosition starts at 0, so the first button is highlighted before any tap.
 * TextClickListener updates it, rebinds every button and reports the new index to the
 * TextSelectListener.
 */
package app.gallery;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.image.imagecompressor.R;

import daily.ImageSettings;

import java.util.ArrayList;

import model.ImageHolder;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {

    Context context;
    ArrayList<ImageHolder> items;
    TextSelectListener listener;
    int selectedPosition = 0;
    ImageSettings screen = ImageSettings.getInstance();

    public TextAdapter(Context context, ArrayList<ImageHolder> items, TextSelectListener listener) {

        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.text_list, parent, false);

        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {

        holder.button.setText(items.get(position).getTitle());

        // Both colors are set on each bind because holders are reused. Only the selected position
        // gets White; every other button gets Unselected.
        if (selectedPosition == position) {

            holder.button.setTextColor(context.getResources().getColor(R.color.White));
        } else {
            holder.button.setTextColor(context.getResources().getColor(R.color.Unselected));
        }

        holder.button.setOnClickListener(new TextClickListener(TextAdapter.this, position));
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        Button button;

        public TextViewHolder(View view) {

            super(view);

            button = view.findViewById(R.id.done);

            // Text size scales linearly from 35 px at a 720 px width; at 1080 px, 35 * 1080 / 720
            // = 52.5, and integer division gives 52.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * screen.maxWidth / 720);

            // Each button is a square one fifth of the screen width, so five fill a row, or 144 px
            // each on a 720 px wide screen.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(screen.maxWidth / 5, screen.maxWidth / 5);

            button.setLayoutParams(buttonParams);
        }
    }

    public interface TextSelectListener {

        void onItemSelected(int position);
    }
}
