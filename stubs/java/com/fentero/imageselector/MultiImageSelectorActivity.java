/* Stand-in for com.fentero.imageselector.MultiImageSelectorActivity (not served here): a picker
 * over the device's images (MediaStore), newest first, in a grid. Extras read: "select_count_mode"
 * (0 single, otherwise multiple; default multiple), "max_select_count" (default 9). Single mode
 * returns the tapped image as the "image" extra; multiple mode returns the chosen images as the
 * "select_result" extra (ArrayList<Image>) when the done button is pressed. "show_camera" is read
 * by the callers' intents but no camera entry is offered. Written from the app's calls. */
package com.fentero.imageselector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentero.imageselector.bean.Image;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {

    private static final int MODE_SINGLE = 0;
    private static final int PERMISSION_REQUEST = 1;

    private int mode;
    private int maxCount;
    private final List<Image> images = new ArrayList<Image>();
    private final ArrayList<Image> selected = new ArrayList<Image>();
    private Button doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("select_count_mode", 1);
        maxCount = getIntent().getIntExtra("max_select_count", 9);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("select_result", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        doneButton.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        root.addView(doneButton);

        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(parent.getContext());
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                }
                Image image = images.get(position);
                ImageLoader.getInstance().displayImage("file://" + image.path, view);
                // Chosen images are tinted
                if (selected.contains(image)) {
                    view.setColorFilter(Color.argb(0x80, 0, 0x80, 0xFF));
                } else {
                    view.clearColorFilter();
                }
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(images.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDoneButton();

        String permission = Build.VERSION.SDK_INT >= 33
                ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, PERMISSION_REQUEST);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            loadImages();
        }
    }

    private void loadImages() {
        images.clear();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                images.add(new Image(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        } catch (SecurityException e) {
            // No permission to read the images: the grid stays empty
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onImageClick(Image image) {
        if (mode == MODE_SINGLE) {
            Intent data = new Intent();
            data.putExtra("image", image);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        if (selected.contains(image)) {
            selected.remove(image);
        } else if (selected.size() < maxCount) {
            selected.add(image);
        }
        updateDoneButton();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + maxCount + ")");
        doneButton.setEnabled(!selected.isEmpty());
    }
}
