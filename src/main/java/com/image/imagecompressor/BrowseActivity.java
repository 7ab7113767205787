package com.image.imagecompressor;

import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.gallery.FileAdapter;
import app.gallery.SimplePhotoAdapter;
import daily.ImageSettings;
import model.AlbumInfo;
import model.ImageItem;

/**
 * Shows the folders of external storage that hold images, then one folder's images to pick from.
 * Done hands the picked ones to MainActivity through ImageSettings.items.
 */
public class BrowseActivity extends AppCompatActivity implements FileAdapter.FileSelectListener {

    ArrayList<ImageItem> folders = new ArrayList<>();
    /**
     * The image paths of each folder, at the folder's code.
     */
    ArrayList<ArrayList<String>> folderImages = new ArrayList<>();
    ArrayList<AlbumInfo> photos = new ArrayList<>();
    RecyclerView recycler;
    FileAdapter fileAdapter;
    /**
     * Null while the folders are shown.
     */
    SimplePhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select Images");

        findImages(Environment.getExternalStorageDirectory());
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        fileAdapter = new FileAdapter(this, folders, this);
        recycler.setAdapter(fileAdapter);
    }

    void findImages(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        ArrayList<String> found = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findImages(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                found.add(file.getAbsolutePath());
            }
        }
        if (!found.isEmpty()) {
            folders.add(new ImageItem(folders.size(), dir.getName() + " (" + found.size() + ")", found.get(0)));
            folderImages.add(found);
        }
    }

    @Override
    public void onFileClick(int position) {
        photos.clear();
        for (String path : folderImages.get(position)) {
            AlbumInfo photo = new AlbumInfo();
            photo.setImagePath(path);
            photo.setCaption("");
            photos.add(photo);
        }
        photoAdapter = new SimplePhotoAdapter(this, photos);
        recycler.setAdapter(photoAdapter);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browse, menu);
        menu.findItem(R.id.select_all).setVisible(photoAdapter != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.select_all) {
            photoAdapter.setAllChecked(true);
        } else if (item.getItemId() == R.id.done) {
            ArrayList<AlbumInfo> selected = photoAdapter == null ? new ArrayList<>() : photoAdapter.getSelectedItems();
            if (selected.isEmpty()) {
                Toast.makeText(this, "No image selected", Toast.LENGTH_SHORT).show();
            } else {
                ImageSettings.getInstance().items = selected;
                // The picked photos join the main grid unselected.
                photoAdapter.setAllChecked(false);
                setResult(RESULT_OK);
                finish();
            }
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (photoAdapter != null) {
            photoAdapter = null;
            recycler.setAdapter(fileAdapter);
            invalidateOptionsMenu();
        } else {
            super.onBackPressed();
        }
    }
}
