/*
 * Lists large files on external storage and lets the user delete them one at a time or as a
 * selection. onCreate binds every view, starts a ScanFilesTask and handles a launch from the
 * large-files notification. The static helpers take the activity as a parameter and read or write
 * its fields directly: largeFiles and totalSize feed the header, selectedFiles and selectedSize
 * feed the delete button, and the two dialog fields hold the open confirmations. queryLargeFiles
 * builds the MediaStore query, deleteFile removes a file or a whole folder tree, and scanMediaFile
 * asks the system to refresh a path in the media index.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.notification.BoostNotificationManager;
import com.ralrobex.android.boost.phone.util.DialogHelper;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.StatsReporter;
import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;
import com.ralrobex.android.boost.phone.view.BaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LargeFilesActivity extends BaseActivity {
    private Toolbar toolbar;
    ListView fileListView;
    private int margin;

    View headerLayout;
    ObjectAnimator animator;

    View progressLayout;
    View emptyLayout;
    View scanLayout;
    TextView sizeText;
    TextView numText;
    TextView selectedNumText;
    ImageView searchIcon;
    /**
     * Pixel distance the search line travels in the scan animation, read from a dimension resource
     * in onCreate.
     */
    int searchHeight;

    /**
     * Raw list kept alongside selectedSize; updateDeleteButton shows this list's count but decides
     * on enabled or disabled from selectedSize alone.
     */
    List selectedFiles = new ArrayList();
    long selectedSize = 0l;
    View deleteButton;
    ImageView deleteButtonImage;

    LargeFilesAdapter adapter;

    /**
     * Scan results; updateHeader shows this list's size as the file count and totalSize as the
     * combined size.
     */
    List largeFiles = new ArrayList();
    long totalSize = 0l;

    BaseDialog singleDeleteDialog;
    BaseDialog multiDeleteDialog;

    // Picks the list icon from the file extension
    static void setFileIcon(ImageView iconView, String fileName) {
        // The extension keeps its leading dot, so "Song.MP3" gives ".MP3", which equalsIgnoreCase
        // then matches. A name without a dot makes lastIndexOf return -1, substring throws and is
        // caught, and the empty extension falls through to icon_other_type. Only the last dot
        // counts, so "backup.tar.gz" yields ".gz" and the zip icon.
        String extension = "";
        try {
            extension = fileName.substring(fileName.lastIndexOf("."), fileName.length());
        } catch (IndexOutOfBoundsException e) {
        }

        if (extension.equalsIgnoreCase(".mp3") || extension.equalsIgnoreCase(".m4a")
                || extension.equalsIgnoreCase(".aac") || extension.equalsIgnoreCase(".wav")
                || extension.equalsIgnoreCase(".flac")) {
            iconView.setImageResource(R.drawable.icon_music);
        } else if (extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".jpg")
                || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".gif")
                || extension.equalsIgnoreCase(".tiff")) {
            iconView.setImageResource(R.drawable.icon_image);
        } else if (extension.equalsIgnoreCase(".m4v") || extension.equalsIgnoreCase(".3gp")
                || extension.equalsIgnoreCase(".wmv") || extension.equalsIgnoreCase(".mp4")
                || extension.equalsIgnoreCase(".ogg") || extension.equalsIgnoreCase(".rmvb")) {
            iconView.setImageResource(R.drawable.icon_video);
        } else if (extension.equalsIgnoreCase(".apk")) {
            iconView.setImageResource(R.drawable.icon_app_large_file);
        } else if (extension.equalsIgnoreCase(".zip") || extension.equalsIgnoreCase(".rar")
                || extension.equalsIgnoreCase(".tar") || extension.equalsIgnoreCase(".gz")) {
            iconView.setImageResource(R.drawable.icon_zip);
        } else if (extension.equalsIgnoreCase(".txt")) {
            iconView.setImageResource(R.drawable.icon_txt);
        } else if (extension.equalsIgnoreCase(".pdf")) {
            iconView.setImageResource(R.drawable.icon_pdf);
        } else if (extension.equalsIgnoreCase(".doc") || extension.equalsIgnoreCase(".dot")) {
            iconView.setImageResource(R.drawable.icon_doc);
        } else if (extension.equalsIgnoreCase(".xls") || extension.equalsIgnoreCase(".xlt")
                || extension.equalsIgnoreCase(".xla")) {
            iconView.setImageResource(R.drawable.icon_xls);
        } else if (extension.equalsIgnoreCase(".xml") || extension.equalsIgnoreCase(".html")
                || extension.equalsIgnoreCase(".epub") || extension.equalsIgnoreCase(".umd")) {
            iconView.setImageResource(R.drawable.icon_doc_default);
        } else if (extension.equalsIgnoreCase(".ppt") || extension.equalsIgnoreCase(".pot")
                || extension.equalsIgnoreCase(".ppa") || extension.equalsIgnoreCase(".pps")) {
            iconView.setImageResource(R.drawable.icon_ppt);
        } else {
            iconView.setImageResource(R.drawable.icon_other_type);
        }
    }

    static void showFileDialog(LargeFilesActivity activity, Context context, LargeFileEntry fileInfo) {
        // Parent folder for the message: "/sdcard/a.mp4" has its last slash at 7 and gives
        // "/sdcard", while a slash at index 0 or no slash at all gives "/".
        int slash = fileInfo.path.lastIndexOf('/');
        String parentPath = slash > 0 ? fileInfo.path.substring(0, slash) : "/";
        String message = AppUtils.formatSize(fileInfo.size) + "\n" + context.getString(R.string.path) + parentPath;
        LargeFilesDismissListener cancelListener = new LargeFilesDismissListener(activity);
        LargeFilesDeleteConfirmListener deleteListener = new LargeFilesDeleteConfirmListener(activity, fileInfo, context);
        // The message is the formatted size, a newline, the path label and the parent folder; the
        // cancel and delete listeners each get the activity, and the delete listener also gets
        // this entry.
        activity.singleDeleteDialog = DialogHelper.showConfirmDialog(context, fileInfo.name, message,
                R.string.update_cancel, cancelListener, R.string.delete, deleteListener);
    }

    static void showDeleteSelectedDialog(LargeFilesActivity activity, Context context, List files) {
        String message = context.getString(R.string.delete_select_files_msg);
        LargeFilesCloseListener cancelListener = new LargeFilesCloseListener(activity);
        LargeFilesDeleteListener deleteListener = new LargeFilesDeleteListener(activity, files);
        // The same list passed in here is handed to the delete listener, and the dialog is kept in
        // multiDeleteDialog.
        activity.multiDeleteDialog = DialogHelper.showConfirmDialog(context,
                context.getString(R.string.delete_select_files_title), message, R.string.update_cancel,
                cancelListener, R.string.delete, deleteListener);
    }

    // Moves the search line up and down while scanning
    static void startSearchAnimation(LargeFilesActivity activity) {
        // Moves translationY from 0 to searchHeight over 1000 ms, then reverses at the same linear
        // speed; Integer.MAX_VALUE repeats make it run with no practical end. Each call replaces
        // the reference in the animator field.
        activity.animator = ObjectAnimator.ofFloat(activity.searchIcon, "translationY",
                new float[] { 0.0F, activity.searchHeight });
        activity.animator.setDuration(1000L);
        activity.animator.setRepeatMode(ValueAnimator.REVERSE);
        activity.animator.setRepeatCount(Integer.MAX_VALUE);
        activity.animator.setInterpolator(new LinearInterpolator());
        activity.animator.start();
    }

    // Files of at least 10 MB on external storage, largest first
    static Cursor queryLargeFiles(LargeFilesActivity activity) {
        // 10485760 bytes is 10 × 1024 × 1024. The LIKE pattern is the external storage path
        // followed by %, so only rows whose _data starts with that path match.
        String selection = "(_size >= 10485760) AND (_data like '"
                + Environment.getExternalStorageDirectory().getPath() + "%')";
        // A null projection returns every column, and sorting by _size DESC puts the largest file
        // first. The caller gets the cursor and must close it; ContentResolver.query may also
        // return null.
        return activity.getContentResolver()
                .query(MediaStore.Files.getContentUri("external"), null, selection, null, "_size DESC");
    }

    static long resetTotalSize(LargeFilesActivity activity) {
        // Returns the same zero it stored, so a caller can reset the field and use the value in
        // one expression.
        activity.totalSize = 0L;
        return 0L;
    }

    static long resetSelectedSize(LargeFilesActivity activity) {
        activity.selectedSize = 0L;
        return 0L;
    }

    static void updateHeader(LargeFilesActivity activity) {
        String[] sizeParts = AppUtils.formatSizeParts(activity.totalSize);
        // formatSizeParts returns parts of the formatted size, and the first two are joined
        // directly with no separator.
        activity.sizeText.setText(sizeParts[0] + sizeParts[1]);
        // The file count is passed both on its own and inside the large_files_num string, together
        // with a 1.125 factor and the accent colour.
        AppUtils.highlightText(activity, activity.numText, 1.125F, String.valueOf(activity.largeFiles.size()),
                activity.getString(R.string.large_files_num, String.valueOf(activity.largeFiles.size())),
                R.color.theme_color_accent);
    }

    static void updateDeleteButton(LargeFilesActivity activity) {
        // The button image is made visible in both branches.
        activity.deleteButtonImage.setVisibility(View.VISIBLE);
        // Enabled or disabled depends on the summed selectedSize, not on the selectedFiles count.
        // When enabled, a new batch-delete listener is attached on every call.
        if (activity.selectedSize > 0L) {
            activity.selectedNumText.setText(String.valueOf(activity.selectedFiles.size()));
            activity.deleteButton.setBackgroundResource(R.drawable.large_file_delete_bg);
            activity.deleteButton.setOnClickListener(new LargeFilesBatchDeleteListener(activity));
        } else {
            activity.selectedNumText.setText("0");
            // View.setBackground only exists from API 16, so older versions set the same disabled
            // drawable by resource id.
            if (Build.VERSION.SDK_INT >= 16) {
                activity.deleteButton.setBackground(
                        activity.getResources().getDrawable(R.drawable.large_file_delete_disable));
            } else {
                activity.deleteButton.setBackgroundResource(R.drawable.large_file_delete_disable);
            }
            // Clearing the listener means taps on a disabled button do nothing.
            activity.deleteButton.setOnClickListener(null);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_files);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.large_files));

        fileListView = (ListView) findViewById(R.id.file_manager_lv);
        deleteButton = findViewById(R.id.delete_btn);
        deleteButtonImage = (ImageView) findViewById(R.id.delete_btn_image);
        progressLayout = findViewById(R.id.init_apk_progress_layout);
        // The progress layout starts hidden.
        progressLayout.setVisibility(View.GONE);

        headerLayout = findViewById(R.id.header_layout);
        sizeText = (TextView) findViewById(R.id.large_files_size);
        numText = (TextView) findViewById(R.id.large_files_num);
        selectedNumText = (TextView) findViewById(R.id.selected_files_num);

        scanLayout = findViewById(R.id.scan_layout);
        searchIcon = (ImageView) findViewById(R.id.ic_search_line);
        emptyLayout = findViewById(R.id.empty_layout);

        searchHeight = getResources().getDimensionPixelSize(R.dimen.large_file_search_height);
        margin = getResources().getDimensionPixelSize(R.dimen.margin_44);
        // The scan task is started only after every view field and searchHeight are set.
        new ScanFilesTask(this).execute();

        Intent intent = getIntent();
        // The notification branch runs only when the "target" extra equals "large_files" ignoring
        // case and a "from_notification" extra is present. It then cancels notification 114, logs
        // the click with that extra's value and records a behavior event.
        if (intent != null && intent.getStringExtra("target") != null && intent.getStringExtra("target")
                .equalsIgnoreCase("large_files")) {
            String from_notification_extra = intent.getStringExtra("from_notification");
            if (from_notification_extra != null) {
                BoostNotificationManager.cancelNotification(this, 114,
                        false);
                StatsReporter.logNotificationClick(this, "large_files_notice", from_notification_extra);
                //track the large file notification click
                UserBehaviorTracker.trackUserBehavior(this, "notification",
                        "click_notice");

            }
        }
    }

    /**
     * Takes the text after the last slash, so "/sdcard/Movies/a.mp4" gives "a.mp4"; a null path
     * returns null.
     */
    public static String getFileName(String fullpath) {
        String filename = "";
        if (fullpath == null) {
            return null;
        }
        int slash = 0;
        if (fullpath.contains("/")) {
            slash = fullpath.lastIndexOf("/");
        }
        if (slash >= 0) {
            filename = fullpath.substring(slash + 1);
        }
        return filename;
    }

    public static void scanMediaFile(String path, Context context) {
        try {
            // From API 19 the path goes to MediaScannerConnection with null MIME types so the
            // scanner works out the type. Older versions broadcast ACTION_MEDIA_MOUNTED with the
            // file's URI instead.
            if (Build.VERSION.SDK_INT >= 19) {
                MediaScannerConnection.scanFile(context, new String[] { path }, null, new EmptyMediaScanListener());
            } else {
                Uri scanFileUri = Uri.fromFile(new File(path));
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, scanFileUri));
            }

        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 on success and -1 on failure. A missing path, or a directory that cannot be read,
     * goes to the final else and returns -1.
     */
    public static int deleteFile(Context context, String filePath) {
        int result = 0;
        File file = new File(filePath);

        // 文件
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                result = 0;
            } else {
                result = -1;
            }
            return result;
        }
        // 文件夹
        if (file.exists() && file.isDirectory() && file.canRead()) {
            String[] files = file.list();
            // 如果文件为空，则直接删除
            if (files != null && files.length == 0) {
                if (file.delete()) {
                    result = 0;
                } else {
                    result = -1;
                }
                return result;
            }

            // 如果文件不为空，则先删除其中内容
            if (files != null && files.length > 0) {
                // Results from deleting children are ignored; a child that survives keeps the
                // folder non-empty, so the final delete fails and -1 is returned.
                for (int i = 0; i < files.length; i++) {
                    // 获得该文件路径或目录
                    File subFile = new File(file.getAbsolutePath() + "/" + files[i]);
                    if (subFile.isDirectory()) {
                        // 如果是目录，则递归删除
                        deleteFile(context, subFile.getAbsolutePath());
                    } else if (subFile.isFile()) {
                        subFile.delete();
                    }
                }
            }
            // 删除当前空目录
            if (file.exists()) {
                if (file.delete()) {
                    result = 0;
                } else {
                    result = -1;
                }
            }
        } else {
            result = -1;
        }
        return result;
    }
}
