package com.image.imagecompressor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.FolderAdapter;
import app.photo.TaskCallback;
import daily.ImageSettings;
import model.Setting;

/**
 * Lists the output folders under external storage's app folder, and opens, renames and deletes
 * them.
 */
public class FolderActivity extends AppCompatActivity implements FolderAdapter.FolderActionListener, TaskCallback {

    ArrayList<Setting> folders = new ArrayList<>();
    FolderAdapter adapter;
    ProgressDialog progressDialog;
    int deletePosition;
    int editPosition;
    String newName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Compressed Images");
        progressDialog = new ProgressDialog(this);

        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FolderAdapter(this, folders, this);
        recycler.setAdapter(adapter);
        loadFolders();
    }

    void loadFolders() {
        folders.clear();
        File[] dirs = new File(Environment.getExternalStorageDirectory(), ImageSettings.getInstance().appName).listFiles();
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                if (dir.isDirectory()) {
                    Setting folder = new Setting();
                    folder.setName(dir.getAbsolutePath());
                    String[] names = dir.list();
                    folder.setSize(names == null ? 0 : names.length);
                    folders.add(folder);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFolderClick(int position) {
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("NAME", folders.get(position).getName());
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadFolders();
        }
    }

    @Override
    public void onFolderEdit(int position) {
        editPosition = position;
        EditText nameField = new EditText(this);
        nameField.setText(new File(folders.get(position).getName()).getName());
        new AlertDialog.Builder(this)
                .setTitle("Rename folder")
                .setView(nameField)
                .setPositiveButton("Rename", new FolderRenameListener(this, nameField))
                .setNegativeButton("Cancel", new FolderDismissListener(this))
                .show();
    }

    /**
     * Renames the folder at editPosition to newName, refusing an empty name or a taken one.
     */
    void renameFolder() {
        File folder = new File(folders.get(editPosition).getName());
        File target = new File(folder.getParentFile(), newName);
        if (newName.isEmpty()) {
            Toast.makeText(this, "Enter a folder name", Toast.LENGTH_SHORT).show();
        } else if (target.exists()) {
            Toast.makeText(this, "A folder with that name already exists", Toast.LENGTH_SHORT).show();
        } else if (folder.renameTo(target)) {
            MediaScannerConnection.scanFile(this, new String[]{target.getAbsolutePath()}, null, new FolderScanListener(this));
            loadFolders();
        } else {
            Toast.makeText(this, "The folder could not be renamed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFolderDelete(int position) {
        deletePosition = position;
        new AlertDialog.Builder(this)
                .setMessage("Delete this folder and its images?")
                .setPositiveButton("Delete", new FolderDeleteListener(this))
                .setNegativeButton("Cancel", new FolderCancelListener(this))
                .show();
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
        loadFolders();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
