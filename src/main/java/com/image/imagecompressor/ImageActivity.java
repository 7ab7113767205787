package com.image.imagecompressor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.gallery.PhotoGridAdapter;
import app.photo.TaskCallback;
import model.AlbumInfo;

/**
 * The images of one folder (extra "NAME"): view, share and delete them, one or a selection.
 */
public class ImageActivity extends AppCompatActivity implements PhotoGridAdapter.OnPhotoActionListener, TaskCallback {

    ArrayList<AlbumInfo> images = new ArrayList<>();
    /**
     * The one image that the remove button asks to delete.
     */
    ArrayList<AlbumInfo> selectedImages = new ArrayList<>();
    PhotoGridAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Set once something was deleted, so the folder list reloads when this screen closes.
     */
    boolean returnResult = false;
    String folderPath;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_screen);
        folderPath = getIntent().getStringExtra("NAME");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(new File(folderPath).getName());
        progressDialog = new ProgressDialog(this);

        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PhotoGridAdapter(this, images, this);
        recycler.setAdapter(adapter);
        loadImages();
    }

    void loadImages() {
        images.clear();
        File[] files = new File(folderPath).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            AlbumInfo image = new AlbumInfo();
            image.setImagePath(files[i].getAbsolutePath());
            image.setCaption("");
            images.add(image);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemCheckChanged(int position, boolean checked) {
        if (checked) {
            Intent intent = new Intent(this, ViewActivity.class);
            intent.putExtra("NAME", folderPath);
            intent.putExtra("INDEX", position);
            startActivity(intent);
        } else if (adapter.getSelectedItems().isEmpty()) {
            exitSelectionMode();
        } else {
            toolbar.setTitle(adapter.getSelectedItems().size() + " selected");
        }
    }

    @Override
    public void onItemSelected(int position) {
        toolbar.setTitle(adapter.getSelectedItems().size() + " selected");
        invalidateOptionsMenu();
    }

    void exitSelectionMode() {
        adapter.setSelectionMode(false);
        adapter.selectAll(false);
        toolbar.setTitle(new File(folderPath).getName());
        invalidateOptionsMenu();
    }

    @Override
    public void onItemView(int position) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(images.get(position).getImagePath())));
        startActivity(Intent.createChooser(sendIntent, "Share Image by..."));
    }

    @Override
    public void onItemRemove(int position) {
        selectedImages.clear();
        selectedImages.add(images.get(position));
        new AlertDialog.Builder(this)
                .setMessage("Delete this image?")
                .setPositiveButton("Delete", new ImageItemDeleteListener(this, position))
                .setNegativeButton("Cancel", new ImageDismissListener(this))
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (adapter.isSelectionMode()) {
            getMenuInflater().inflate(R.menu.com_grid, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            new AlertDialog.Builder(this)
                    .setMessage("Delete the selected images?")
                    .setPositiveButton("Delete", new ImageDeleteListener(this))
                    .setNegativeButton("Cancel", new ImageCancelListener(this))
                    .show();
        } else if (item.getItemId() == R.id.share) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (AlbumInfo image : adapter.getSelectedItems()) {
                uris.add(Uri.fromFile(new File(image.getImagePath())));
            }
            Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.setType("image/*");
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startActivity(Intent.createChooser(sendIntent, "Share Images by..."));
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (adapter.isSelectionMode()) {
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
        if (returnResult) {
            setResult(RESULT_OK);
        }
        exitSelectionMode();
        loadImages();
    }
}
