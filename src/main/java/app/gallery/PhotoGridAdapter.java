/*
 * Shows photos as square grid cells, each with a thumbnail, a selection tick, a caption giving
 * file size and pixel dimensions, and view and remove buttons underneath. onBindViewHolder loads
 * the thumbnail through Glide, builds the caption the first time an item is bound and attaches new
 * listener objects that carry the cell's position. Those listeners read and write the
 * package-private selectionMode, items and listener fields directly. Selection state lives in each
 * AlbumInfo, so selectAll, getSelectedItems and the long-press listener all work on the same list
 * the caller passed in. Cell geometry is fixed once per holder from the ImageSettings screen
 * sizes.
 */
package app.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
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
import model.AlbumInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {
    Context context;
    /**
     * Kept by reference, not copied, so caption and selection changes made here are visible to the
     * caller's list.
     */
    ArrayList<AlbumInfo> items;
    OnPhotoActionListener listener;
    ImageSettings settings;
    /**
     * When true, taps on the view and remove buttons are ignored; the long-press listener and
     * setSelectionMode change it.
     */
    boolean selectionMode;

    public PhotoGridAdapter(Context context, ArrayList<AlbumInfo> items, OnPhotoActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // The singleton supplies maxWidth and maxHeight, which drive every size in
        // PhotoViewHolder.
        settings = ImageSettings.getInstance();
        selectionMode = false;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list, parent, false);
        return new PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        RequestBuilder<Drawable> thumbnail = Glide.with(context)
                .load(new File(items.get(position).getImagePath()))
                .centerCrop();
        thumbnail.placeholder(R.drawable.empty_photo);
        thumbnail.into(holder.mainImage);

        // Both branches are needed because holders are recycled and may still show the tick from
        // an earlier item.
        if (items.get(position).isSelected()) {
            holder.checkImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkImage.setVisibility(View.GONE);
        }

        // size and dimensions are computed once and cached in the item
        if (items.get(position).getCaption().equals("")) {
            // File.length() gives 0 for a missing file, which formats as "0.00 KB".
            long fileSize = new File(items.get(position).getImagePath()).length();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the header, so the dimensions come back without decoding pixels; a file
            // that cannot be decoded reports -1 x -1. Example caption: "1.50 MB\n1920 x 1080".
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(items.get(position).getImagePath(), options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            String imageInfo = imageWidth + " x " + imageHeight;

            String photoInfo = formatSize(fileSize) + "\n" + imageInfo;

            // Storing the caption on the item lets later binds skip the file reads; the same
            // object is put back.
            AlbumInfo photo = items.get(position);
            photo.setCaption(photoInfo);
            items.set(position, photo);
        }

        holder.mainText.setText(items.get(position).getCaption());

        // Each listener keeps the position from this bind, which stays correct only until items
        // are added or removed without the grid being rebound.
        holder.mainFrame.setOnClickListener(new SelectionClickListener(this, position));

        holder.mainFrame.setOnLongClickListener(new ItemLongClickListener(this, position));

        holder.viewButton.setOnClickListener(new ItemViewClickListener(this, position));

        holder.removeButton.setOnClickListener(new ItemRemoveClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns a new list, in grid order, holding the same AlbumInfo objects, or an empty list when
     * nothing is selected.
     */
    public ArrayList<AlbumInfo> getSelectedItems() {
        ArrayList<AlbumInfo> selItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selItems.add(items.get(i));
            }
        }
        return selItems;
    }

    /**
     * Sets every item to the same state and redraws all cells; selectionMode itself is left
     * unchanged.
     */
    public void selectAll(boolean sel) {
        for (int i = 0; i < items.size(); i++) {
            AlbumInfo photo = items.get(i);
            photo.setSelected(sel);
            items.set(i, photo);
        }
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * No redraw is triggered here, so cells are not redrawn until the next bind.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mainFrame;
        ImageView mainImage;
        ImageView checkImage;
        ProgressBar progressBar;
        TextView mainText;
        FrameLayout bottomFrame;
        ImageView removeButton;
        ImageView viewButton;

        /**
         * All sizes below are computed when the holder is created, not on each bind.
         */
        public PhotoViewHolder(View v) {
            super(v);

            mainFrame = v.findViewById(R.id.main_frame);
            mainImage = v.findViewById(R.id.main_image);
            checkImage = v.findViewById(R.id.image_check);
            progressBar = v.findViewById(R.id.main_progress);
            mainText = v.findViewById(R.id.main_text);
            bottomFrame = v.findViewById(R.id.bottom_frame);
            removeButton = v.findViewById(R.id.remove);
            viewButton = v.findViewById(R.id.view);

            mainText.setVisibility(View.VISIBLE);
            removeButton.setVisibility(View.VISIBLE);
            viewButton.setVisibility(View.VISIBLE);

            viewButton.setImageResource(R.drawable.share);

            viewButton.setColorFilter(context.getResources().getColor(R.color.White));

            // Text size in pixels scales with width, e.g. maxWidth 1080 gives 1080*28/720 = 42 px.
            mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (settings.maxWidth * 28 / 720));

            mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // sizes are scaled from a 720 x 1280 reference screen
            int padding = 1 * (settings.maxHeight / 1280);
            // Half the width minus a small gap, e.g. 1080 x 1920 gives 540 - 3840/1280 = 537 px
            // per square side.
            int mainSize = (settings.maxWidth / 2) - (settings.maxHeight * 2 / 1280);
            LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(mainSize, mainSize);
            // The padding uses integer division, so a maxHeight below 1280 gives a margin of 0 and
            // 1920 gives 1.
            mainParams.topMargin = padding;
            mainParams.leftMargin = padding;
            mainParams.rightMargin = padding;
            mainFrame.setLayoutParams(mainParams);

            // The button strip under each photo is as wide as the photo, e.g. 1920*80/1280 = 120
            // px tall.
            int fLayoutHeight = settings.maxHeight * 80 / 1280;
            LinearLayout.LayoutParams fLayoutParams = new LinearLayout.LayoutParams(mainSize, fLayoutHeight);
            fLayoutParams.bottomMargin = padding;
            fLayoutParams.leftMargin = padding;
            fLayoutParams.rightMargin = padding;
            bottomFrame.setLayoutParams(fLayoutParams);

            // Both buttons are square, e.g. 1920*60/1280 = 90 px; the view button sits at the left
            // and the remove button at the right.
            int wSize = settings.maxHeight * 60 / 1280;
            FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(wSize, wSize, Gravity.LEFT | Gravity.CENTER_VERTICAL);
            viewButton.setLayoutParams(viewParams);

            FrameLayout.LayoutParams removeParams = new FrameLayout.LayoutParams(wSize, wSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            removeButton.setLayoutParams(removeParams);
        }
    }

    /**
     * Works in 1024-based units with two decimals: 1536 bytes gives "1.50 KB", 3145728 gives "3.00
     * MB" and 0 gives "0.00 KB".
     */
    public String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        float bytes = size;
        float MEGABYTE = 1024 * 1024;
        float GIGABYTE = 1024 * 1024 * 1024;
        // The long literal keeps 1024^4 from overflowing int arithmetic.
        float TERABYTE = 1024L * 1024 * 1024 * 1024;
        if (bytes < MEGABYTE) {
            float kb = (bytes / 1024);
            return format.format(kb) + " KB";
        } else if (bytes < GIGABYTE) {
            float mb = (bytes / MEGABYTE);
            return format.format(mb) + " MB";
        } else if (bytes < TERABYTE) {
            float gb = (bytes / GIGABYTE);
            return format.format(gb) + " GB";
        } else {
            // Sizes of 1 TB or more produce an empty string.
            return "";
        }
    }

    /**
     * Every callback receives the adapter position the listener captured at bind time.
     */
    public interface OnPhotoActionListener {
        void onItemCheckChanged(int position, boolean checked);

        void onItemSelected(int position);

        void onItemView(int position);

        void onItemRemove(int position);
    }
}
