/*
 * Drives the interaction screen of an InteractionActivity: it inflates member_trends_layout, lists
 * Status entries in a pull-to-refresh list, and lets the user post text with an optional picture.
 * Paging state lives in the activity. onRefresh sets the page and calls initData, and the results
 * come back through showData, which appends for pages above 1 and replaces otherwise. Pictures
 * come from the camera or gallery via startActivityForResult, and picFile is set only through
 * setFile. That method rewrites the file as JPEG and shows a preview, and onSubmitSuc resets the
 * form and drops picFile.
 */
package com.ixvelor.android.LeziyouNew.extra;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.InteractionActivity;
import com.ixvelor.android.LeziyouNew.adapter.StatusAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.common.FileUtil;
import com.ixvelor.android.LeziyouNew.domain.Status;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.leziyou_res.view.PullToRefreshBase;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 与景区互动
 *         <p/>
 */
public class InteractionView extends FunctionView<InteractionActivity>
        implements View.OnClickListener, PullToRefreshBase.OnRefreshListener {
    /**设置图片请求码**/
    public static final int SELECT_PICTURE = 18;
    /**
     * The two request codes (18 gallery, 19 camera) reach the activity's result handling and must
     * stay distinct for it to tell the sources apart.
     */
    public static final int REQUEST_TAKE_PHOTO = 19;

    private EditText edtContent;
    private Button btnSend;
    private Bitmap bitmap;
    private PullToRefreshListView refreshListView;
    private StatusAdapter adapter;
    private TextView noData;
    private ImageView img;

    /**
     * The view is inflated and made the activity's content before initView runs, because initView
     * finds its children by id in it.
     */
    public InteractionView(InteractionActivity activity) {
        super(activity);

        view = activity.getLayoutInflater().inflate(
                R.layout.member_trends_layout, null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
    }



	private File picFile;
	// The camera's target; it becomes picFile only when the capture comes back.
	private File photoFile;
    private static final long serialVersionUID = 43L;

    /**
     * Shared with StatusAdapter and only ever changed in place, so notifyDataSetChanged is enough
     * for the list to redraw.
     */
    private List<Status> data = new ArrayList<>();

    @Override
    public void showData(Object... t) throws Exception {
        // A page above 1 means a load-more result: items are appended, and a null or empty page
        // leaves both the list and the no-data label as they were. A null activity takes the
        // replace path.
        if (activity != null && activity.getPage() > 1) {
            if (t != null && t[0] != null) {
                // Only t[0] is read; the cast is unchecked, so element types are not verified
                // here.
                List<Status> list = (List<Status>) t[0];
                if (list != null && list.size() > 0) {
                    data.addAll(list);
                    adapter.notifyDataSetChanged();
                    noData.setVisibility(View.GONE);
                }
            }
        } else {
            // First page: old items are dropped before adding, so a null or empty result shows the
            // no-data label over an emptied list.
            data.clear();
            if (t != null && t[0] != null) {
                List<Status> list = (List<Status>) t[0];
                if (list != null && list.size() > 0) {
                    noData.setVisibility(View.GONE);
                    data.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    noData.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void initView(View view) {

        setTitle("互动");
        noData = (TextView) view.findViewById(R.id.no_data_view);
        noData.setText("暂时没有互动内容");

        img = (ImageView) view.findViewById(R.id.btn_carema);
        edtContent = (EditText) view.findViewById(R.id.edit_text);
        btnSend = (Button) view.findViewById(R.id.btn_send);
        refreshListView = (PullToRefreshListView) view
                .findViewById(R.id.list_id);

        // The adapter gets the list view and the inherited progressBar along with the same data
        // list that showData fills.
        adapter = new StatusAdapter(data,
                refreshListView.getRefreshableView(), activity, progressBar);
        refreshListView.getRefreshableView().setAdapter(adapter);

        // 设置监听
        refreshListView.setOnRefreshListener(this);

        btnSend.setOnClickListener(this);
        img.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_send:

                String text = edtContent.getText().toString();
                // Text is required even when a picture is attached, so a picture alone cannot be
                // sent.
                if (AppMethod.isEmpty(text)) {
                    activity.ToastMsg("说点什么吧");
                    return;
                }

                // A null picFile means a text-only post; the form is not cleared here, because
                // onSubmitSuc does that.
                activity.submitStatus(text,picFile);

                break;

            case R.id.btn_carema:
                showChooseImgWay();
                break;
            default:
                break;
        }

    }

    /** 选择图片或者拍照对话框 **/
    private void showChooseImgWay() {
       // Index order matters: the switch maps 0 to the camera and 1 to the gallery. The cancel
       // button has no listener, so it only dismisses.
       String[] items = new String[]{"拍照","相册"};

        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                choseImg();
                                break;
                        }

                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    /** 拍照 **/
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = "";
        // Photos go into an img folder under the app root. mkdir creates only that last level, so
        // the root must already exist.
        File fileDir = new File(PathManager.getAppRootPath()
                + "img" + "/");
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // Names the photo after the current time, twelve digits from yyMMddHHmmss plus ".jpg".
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
        String timeStamp = format.format(new Date(System.currentTimeMillis()));
        fileName = timeStamp + ".jpg";
        // A cancelled capture leaves picFile, and the picture shown, as they were.
        photoFile = new File(fileDir, fileName);

        // With EXTRA_OUTPUT the camera writes the full image to photoFile instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        // The result goes to the activity under REQUEST_TAKE_PHOTO; getPhotoFile exposes the
        // target so it can be passed to setFile.
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);

    }

    /** 相册获取图片 **/
    private void choseImg() {
        // The pick comes back to the activity under SELECT_PICTURE as an Intent, while setFile
        // accepts only a File.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*"); // 外存中选择
        activity.startActivityForResult(intent,
                SELECT_PICTURE);
    }



    /**返回选择的图片**/
    public void setFile(File file) {
        // picFile is taken only when the file exists. A non-existent file still goes on to
        // decoding, but picFile keeps its previous value.
        if (file != null && file.exists()) {
            this.picFile = file;
        }
        if (file == null) {
            return;
        }

        // Decoding comes first; if it yields null, the file is neither rewritten nor previewed.
        bitmap = FileUtil.getBitmap(file.getAbsolutePath());
        if (bitmap != null) {
            FileOutputStream out = null;
            try {
                // Overwrites the source file in place with a quality-75 JPEG, which is what
                // submitStatus later receives through picFile. If opening fails, the file stays as
                // it was.
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The preview uses the decoded bitmap even when saving failed.
        if (bitmap != null) {
            img.setBackgroundDrawable(null);
            img.setImageBitmap(bitmap);
        }


    }

    public File getPicFile() {
        return picFile;
    }

    /**
     * Returns the camera target set by takePhoto, or null before any capture was started.
     */
    public File getPhotoFile() {
        return photoFile;
    }

    @Override
    public void onDestroy() {

        // Only the preview bitmap is recycled, and the isRecycled check prevents a second recycle.
        // The ImageView still refers to it, so it must not be drawn after this.
        if (bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (activity == null) return;

        // If the first row is visible the user pulled at the top, so page 1 reloads. Otherwise the
        // next page is requested (for example page 2 becomes 3), and showData then appends it.
        if (refreshListView.getRefreshableView().getFirstVisiblePosition() == 0) {
            activity.setPage(1);
            activity.initData();
        } else {
            // 加载下一页
            activity.setPage(activity.getPage() + 1);
            activity.initData();
        }
    }

    //重置
    public void onSubmitSuc() {
        // Clearing the form and setting picFile to null makes the next post text-only until
        // setFile runs again. The bitmap field keeps the last preview until onDestroy.
        edtContent.setText("");
        edtContent.setHint("在此输入内容");
        img.setBackgroundDrawable(null);
        img.setImageResource(R.drawable.btn_carema);
        picFile = null;

    }
}
