/*
 * Shows image files as a grid of square thumbnails with a caption and reports taps by item index.
 * onCreateViewHolder inflates R.layout.list, and the holder sizes its frames from the screen
 * dimensions held by the shared ImageSettings instance. onBindViewHolder loads the file named by
 * the item's label through Glide and sets the item's description as the caption. Each bind
 * attaches a new FileClickListener that holds the bound position and calls back through this
 * adapter's listener field.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.image.imagecompressor.R;

import daily.ImageSettings;

import java.io.File;
import java.util.ArrayList;

import model.ImageItem;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    Context context;
    ArrayList<ImageItem> items;
    FileSelectListener listener;
    /**
     * The holder scales every size and margin against maxWidth and maxHeight from this shared
     * instance.
     */
    ImageSettings screen = ImageSettings.getInstance();

    public FileAdapter(Context context, ArrayList<ImageItem> items, FileSelectListener listener) {

        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list, parent, false);

        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, int position) {

        // The item's label is used as a file path; Glide loads it asynchronously and crops it to
        // fill the image view.
        RequestBuilder<Drawable> requestCreator = Glide.with(context)
                .load(new File(items.get(position).label))
                .centerCrop();

        // Glide shows the placeholder while the load runs, so a reused holder does not keep the
        // previous item's picture in the meantime.
        requestCreator.placeholder(R.drawable.empty_photo);

        requestCreator.into(holder.image);

        holder.text.setText(items.get(position).description);

        // Holders are reused, so each bind replaces the click listener with one that carries the
        // position now shown in this holder.
        holder.frame.setOnClickListener(new FileClickListener(FileAdapter.this, position));
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frame, bottomFrame;
        ImageView image;
        TextView text;
        ProgressBar progress;

        public FileViewHolder(View view) {
            super(view);

            frame = view.findViewById(R.id.main_frame);

            image = view.findViewById(R.id.main_image);

            progress = view.findViewById(R.id.main_progress);

            text = view.findViewById(R.id.main_text);

            bottomFrame = view.findViewById(R.id.bottom_frame);

            text.setVisibility(View.VISIBLE);

            // Text size scales linearly from 28 px at a 720 px width; on a 1080 px wide screen, 28
            // * 1080 / 720 = 42 px.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * screen.maxWidth / 720);

            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The frame is a square of half the screen width less a height-scaled 2 px, so two
            // columns fit with their margins. With 1080 x 1920, 2 * 1920 / 1280 = 3, which gives
            // 540 - 3 = 537 px per side and 1 px margins.
            LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(screen.maxWidth / 2 - (2 * screen.maxHeight / 1280), screen.maxWidth / 2 - (2 * screen.maxHeight / 1280));

            frameParams.topMargin = screen.maxHeight * 1 / 1280;

            frameParams.leftMargin = screen.maxHeight * 1 / 1280;

            frameParams.rightMargin = screen.maxHeight * 1 / 1280;

            frame.setLayoutParams(frameParams);

            // The strip has the same width as the frame above it and 70/1280 of the screen height,
            // for example 70 * 1920 / 1280 = 105 px.
            LinearLayout.LayoutParams bottomFrameParams = new LinearLayout.LayoutParams(screen.maxWidth / 2 - (2 * screen.maxHeight / 1280), 70 * (screen.maxHeight) / 1280);

            bottomFrameParams.bottomMargin = screen.maxHeight * 1 / 1280;

            bottomFrameParams.leftMargin = screen.maxHeight * 1 / 1280;

            bottomFrameParams.rightMargin = screen.maxHeight * 1 / 1280;

            bottomFrame.setLayoutParams(bottomFrameParams);
        }
    }

    /**
     * Receives the adapter position of the tapped thumbnail.
     */
    public interface FileSelectListener {

        void onFileClick(int position);
    }
}
