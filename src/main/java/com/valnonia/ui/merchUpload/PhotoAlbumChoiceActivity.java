/*
 * Reads the held picture paths and the return mode from the intent, then loads every image path in
 * the media store into a four-per-row grid of square cells. Taps toggle album pictures in and out
 * of a chosen list, and the cap counts the held and chosen pictures together. The camera button
 * and the commit button both pass on a fresh list from allPictures: first the held paths, then the
 * chosen ones in the order they were tapped. Commit either posts that list or starts the upload
 * screen, and it finishes this screen in both cases.
 */
package com.valnonia.ui.merchUpload;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.merchUpload.camera.CameraActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Picks the goods pictures from the phone's album, at most five together with those passed in
 * ("picList"), or hands over to the camera. With "ishave" 1 the upload screen asked and gets the
 * pictures back by event 5105; otherwise the upload screen is opened with them. The camera's event
 * 5107 closes this screen too.
 */
public class PhotoAlbumChoiceActivity extends AbstractFragmentActivity implements View.OnClickListener {

    /**
     * With three pictures passed in, only two album picks are allowed, because the tap handler
     * compares the held count plus the chosen count against this value.
     */
    private static final int MAX_PICTURES = 5;

    private ArrayList<String> existingPaths;
    private int returnMode;
    private ArrayList<String> albumPaths = new ArrayList<String>();
    private ArrayList<String> chosenPaths = new ArrayList<String>();
    private AlbumAdapter albumAdapter;
    private TextView commitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album_choice);
        initTitleBarWithTitle("选择图片");

        // A missing extra becomes an empty list, so the count check and allPictures never meet
        // null.
        existingPaths = getIntent().getStringArrayListExtra("picList");
        if (existingPaths == null) {
            existingPaths = new ArrayList<String>();
        }
        // Any value other than 1 makes commit open the upload screen instead of posting the event,
        // and that includes the default 2 used when the extra is absent.
        returnMode = getIntent().getIntExtra("ishave", 2);

        // The album is read at once, before the adapter is set, so the first layout already counts
        // every path.
        loadAlbum();
        GridView albumGrid = (GridView) findViewById(R.id.album_grid);
        albumAdapter = new AlbumAdapter();
        albumGrid.setAdapter(albumAdapter);
        albumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = albumPaths.get(position);
                // remove returns true when the path was already chosen, so a second tap drops it;
                // the cap is checked only when adding. Example: with 2 held and 3 chosen, 2 + 3 >=
                // 5, so a new pick only shows the toast, while a tap on a chosen picture still
                // drops it.
                if (!chosenPaths.remove(path)) {
                    if (existingPaths.size() + chosenPaths.size() >= MAX_PICTURES) {
                        ToastUtils.toastShow(PhotoAlbumChoiceActivity.this, "最多只能上传5张图片");
                        return;
                    }
                    chosenPaths.add(path);
                }
                showChosenCount();
                // Redraws the grid so that the dimming in getView follows the new chosen list.
                albumAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_camera).setOnClickListener(this);
        commitView = (TextView) findViewById(R.id.tv_commit);
        commitView.setOnClickListener(this);
        // commitView must be assigned before this call, because showChosenCount writes to it.
        showChosenCount();
    }

    /** The album's pictures, newest first. */
    private void loadAlbum() {
        // Only the file path column is projected, so it is read as column 0; the order is by date
        // added, descending.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves albumPaths empty and the grid shows nothing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                albumPaths.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    private void showChosenCount() {
        // The count covers only the album picks, not the pictures that were passed in.
        commitView.setText("已选" + chosenPaths.size() + "张，完成");
    }

    private ArrayList<String> allPictures() {
        // A new list on each call, so a receiver that changes it leaves existingPaths and
        // chosenPaths as they are.
        ArrayList<String> pictures = new ArrayList<String>(existingPaths);
        pictures.addAll(chosenPaths);
        return pictures;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera: {
                // The camera screen gets the combined list and the same return mode; this screen
                // stays open until commit or event 5107.
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putStringArrayListExtra("picList", allPictures());
                intent.putExtra("ishave", returnMode);
                startActivity(intent);
                break;
            }
            case R.id.tv_commit:
                if (returnMode == 1) {
                    EventBus.getDefault().post(new EventBusObject(allPictures(), 5105));
                } else {
                    Intent intent = new Intent(this, UploadDetailActivity.class);
                    intent.putStringArrayListExtra("picList", allPictures());
                    startActivity(intent);
                }
                // Runs after either branch, so this screen never stays open behind the upload
                // screen or after posting.
                finish();
                break;
        }
    }

    @Override
    public void onEventMainThread(EventBusObject event) {
        // The base class handles the event first; only type 5107 closes this screen.
        super.onEventMainThread(event);
        if (event.getType() == 5107) {
            finish();
        }
    }

    private class AlbumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return albumPaths.size();
        }

        @Override
        public String getItem(int position) {
            return albumPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = (ImageView) convertView;
            if (image == null) {
                // Square cells a quarter of the screen width wide: a screen 1080 px wide gives 270
                // px cells.
                int side = getResources().getDisplayMetrics().widthPixels / 4;
                image = new ImageView(PhotoAlbumChoiceActivity.this);
                image.setLayoutParams(new AbsListView.LayoutParams(side, side));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            String path = albumPaths.get(position);
            // A chosen picture is dimmed.
            image.setAlpha(chosenPaths.contains(path) ? 0.5f : 1f);
            // Media store paths are bare file paths, so the file scheme is prefixed for the image
            // loader.
            ImageLoader.getInstance().displayImage("file://" + path, image);
            return image;
        }
    }
}
