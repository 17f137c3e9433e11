/*
 * Downloads and manages offline content in two tabs: one city's offline map through the Baidu
 * MKOfflineMap engine, and a list of audio packs through GIDownloadManager and the system
 * DownloadManager. The field state ("map" or "voice") picks which tab the shared buttons act on.
 * Map progress arrives through the onGetOfflineMapState callback, while audio progress is polled
 * by the isRun loop, which reads the ids array and the pMap lookup filled in by download. A
 * finished pack is remembered as a SharedPreferences flag under its id, and label changes go
 * through MyHandler messages 101 and 102. initMapDown must run before initListener and initData
 * because it creates tv_down.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.PathManager;
import cn.net.torsalix.android.api.common.StartSystemActivity;
import cn.net.torsalix.android.api.service.BaseService;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.common.FileUtil;
import com.ixvelor.android.LeziyouNew.common.GIDownloadManager;
import com.ixvelor.android.LeziyouNew.domain.Pack;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for every fixed button and as the offline map listener that
 * mOffline reports download progress to.
 */
public class OfflineDownActivity extends BaseActivity implements
        View.OnClickListener, MKOfflineMapListener {

    private static final String TAG = "OfflineDownActivity";
    private TextView tv_size;
    private TextView tv_title;
    private Button btn_back;
    private Button tv_down;
    private MKOfflineMap mOffline = null;
    private ProgressBar downloadPb;
    private RelativeLayout rela_btn;
    private LinearLayout rela_data;
    private Button offline_btn_can;
    private Button offline_btn_del;
    private Button offline_btn_pre;
    private Button offline_btn_map;
    private Button offline_btn_yuyin;
    private SharedPreferences sp;
    /**
     * Either "map" or "voice"; the download, delete and preview buttons branch on it.
     */
    private String state = "map";
    /**
     * A non-empty list means the city map is on the device; the map branches test that instead of
     * the file system.
     */
    private ArrayList<MKOLUpdateElement> localMapList = null;
    private SharedPreferences.Editor editor;
    private String configFileName = "myPref.xml";
    private ViewGroup downViewGroup;
    private ViewGroup rightViewGroup;
    private View downloadItemView;
    private View rightView;
    /**
     * The audio pack whose row was clicked last; delete and play in the voice tab act on it.
     */
    private Pack selectPack;
    private MyHandler mHandler;
    /**
     * Each message runs isRun, which posts one delayed polling pass; that pass sends another
     * message, so the loop lasts as long as isRuning stays true.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            isRun();
        }

    };
    /**
     * Stays 0 unless searchCity returns exactly one record.
     */
    private int cityId;
    private boolean isRuning = false;
    private long downloadId = -1;
    /**
     * One slot per audio pack, indexed by the pack's position; -1 means no download is being
     * tracked for that pack.
     */
    private long[] ids = null;
    /**
     * Maps a download id returned by GIDownloadManager back to its pack so the poll can find the
     * row to update.
     */
    private Map<Long, Pack> pMap = new HashMap<Long, Pack>();
    public static final int FOCUS_AFTER_DESCENDANTS = 0x00040000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("OfflineDownActivity", "start");
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.offline_download);
        // init(this) registers the activity as the listener, so download progress comes back
        // through onGetOfflineMapState.
        mOffline = new MKOfflineMap();
        mOffline.init(this);
        mHandler = new MyHandler(activity);
        // The calls must run in this order: initMapDown creates tv_down, which initListener and
        // initData both use.
        initView();
        initMapDown();
        initListener();
        initData();
    }

    private void initView() {
        offline_btn_map = (Button) findViewById(R.id.offline_tv_map);
        offline_btn_yuyin = (Button) findViewById(R.id.offline_tv_yuyin);
        btn_back = (Button) findViewById(R.id.btn_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_size = (TextView) findViewById(R.id.off_size);
        // rightViewGroup and rela_data are the same view, fetched under two types.
        downViewGroup = (ViewGroup) findViewById(R.id.offline_correctdata);
        rightViewGroup = (ViewGroup) findViewById(R.id.offline_vadio);
        rela_data = (LinearLayout) findViewById(R.id.offline_vadio);
        rela_btn = (RelativeLayout) findViewById(R.id.offline_rela_btn);
        offline_btn_can = (Button) findViewById(R.id.offline_btn_can);
        offline_btn_del = (Button) findViewById(R.id.offline_btn_del);
        offline_btn_pre = (Button) findViewById(R.id.offline_btn_pre);
        offline_btn_map.setTextColor(getResources().getColor(
                R.color.light_green));
        state = "map";
        // Holds one int per audio pack id; 1 marks a finished download and survives restarts.
        sp = getSharedPreferences(configFileName, Activity.MODE_PRIVATE);
        editor = sp.edit();
    }

    private void initListener() {
        btn_back.setOnClickListener(this);
        rela_data.setOnClickListener(this);
        tv_down.setOnClickListener(this);
        rela_btn.setOnClickListener(this);
        offline_btn_map.setOnClickListener(this);
        offline_btn_yuyin.setOnClickListener(this);
        offline_btn_can.setOnClickListener(this);
        offline_btn_del.setOnClickListener(this);
        offline_btn_pre.setOnClickListener(this);
        downViewGroup.setOnClickListener(this);

    }

    private void initData() {
        tv_title.setText("离线下载");
        tv_size.setText("11.3M");
        // Rebuilt after each import or removal, since onClick reads this list to decide whether
        // the map exists.
        localMapList = mOffline.getAllUpdateInfo();
        if (localMapList == null || localMapList.size() == 0 ||
                "null".equals(localMapList)) {
            localMapList = new ArrayList<MKOLUpdateElement>();
            tv_down.setText("下载");
        } else {
            tv_down.setText("已下载");
        }
        // Searches for the single city this screen serves; with zero or several matches cityId
        // keeps its earlier value.
        ArrayList<MKOLSearchRecord> records = mOffline.searchCity("温州");
        if (records != null && records.size() == 1) {
            cityId = records.get(0).cityID;
        }
    }

    private void initRightData() {

        // The pack list arrives asynchronously, and showAudioDown builds one row per pack from it.
        MemberService.getAudioList(new BaseService.OnCallBack<List<Pack>>() {
            @Override

            public void onSuccess(List<Pack> t) {
                showAudioDown(t);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Only the map row's button reaches this case; audio row buttons get their own
            // listeners in getDownloadView.
            case R.id.offline_down:
                if (state.equals("map")) {
                    if (localMapList != null && localMapList.size() != 0) {
                        showToast("地图已存在");
                    } else {
                        // Starts the download; progress and completion come back through
                        // onGetOfflineMapState.
                        mOffline.start(cityId);
                        downloadPb.setVisibility(View.VISIBLE);
                        downloadPb.setMax(100);
                        showToast("download");
                    }
                } else if (state.equals("voice")) {
                    showToast("暂无语音");
                }
                break;
            case R.id.offline_tv_map:
                offline_btn_map.setTextColor(getResources().getColor(
                        R.color.light_green));
                offline_btn_yuyin
                        .setTextColor(getResources().getColor(R.color.black));
                state = "map";
                offline_btn_pre.setText("查看地图");
                tv_size.setText("11.3M");
                // Creates the map row on first use, otherwise just shows the map tab and hides the
                // audio tab.
                initMapDown();
                break;
            case R.id.offline_tv_yuyin:
                offline_btn_yuyin.setTextColor(getResources().getColor(
                        R.color.light_green));
                offline_btn_map
                        .setTextColor(getResources().getColor(R.color.black));
                state = "voice";
                offline_btn_pre.setText("播放语音");
                tv_size.setText("17.6M");
                // Fetches the audio list the first time, while the audio group is still empty.
                initRightView();

                break;
            // Opens the action panel only when a map is present.
            case R.id.offline_correctdata:
                if (localMapList != null && localMapList.size() != 0) {
                    rela_btn.setVisibility(View.VISIBLE);
                    offline_btn_pre.setText("查看地图");
                } else {
                    showToast("地图未下载");
                }
                break;
            case R.id.offline_rela_btn:
                rela_btn.setVisibility(View.GONE);
                break;
            case R.id.offline_btn_can:
                rela_btn.setVisibility(View.GONE);
                break;
            case R.id.offline_btn_del:
                if (state.equals("map")) {
                    if (localMapList != null && localMapList.size() != 0) {
                        // After removal the list is reloaded, so later checks see no map, and
                        // message 102 resets the row label to the download text.
                        mOffline.remove(cityId);
                        localMapList = mOffline.getAllUpdateInfo();
                        Message msg = mHandler.obtainMessage(102);
                        msg.obj = "1";
                        msg.sendToTarget();
                        showToast("离线地图删除成功");
                    } else {
                        showToast("暂无离线地图");
                    }
                } else if (state.equals("voice")) {
                    if (selectPack != null
                            && MemberService.isAuExit(selectPack.getSrcPath())) {
                        FileUtil.deleteFile(new File(PathManager
                                .getAudioPath(selectPack.getSrcPath())));
                        showToast("音频已删除");
                        // Finds the row by its tag, which is the pack name, then resets that row's
                        // button label.
                        Button button = (Button) rightViewGroup.findViewWithTag(
                                selectPack.getName()).findViewById(
                                R.id.offline_down);
                        button.setText("下载");
                        // Dropping the flag stops getDownloadView from marking the pack as
                        // downloaded the next time its row is built.
                        editor.remove(selectPack.getId());
                        editor.commit();

                    } else {
                        showToast("音频未下载");
                    }
                }
                rela_btn.setVisibility(View.GONE);
                break;
            case R.id.offline_btn_pre:
                if (state.equals("map")) {
                    if (localMapList != null && localMapList.size() != 0) {
                        Intent intent = new Intent(
                                OfflineDownActivity.this,
                                NearByActivity.class);
                        // Opens the nearby screen centred on the first downloaded map's
                        // coordinates.
                        intent.putExtra("nearby_lat", localMapList.get(0).geoPt.latitude);
                        intent.putExtra("nearby_lng", localMapList.get(0).geoPt.longitude);
                        startActivity(intent);
                    } else {
                        showToast("暂无离线地图");
                    }
                } else if (state.equals("voice")) {
                    if (selectPack != null
                            && MemberService.isAuExit(selectPack.getSrcPath())) {
                        // Plays the local audio file; reached only when MemberService reports the
                        // file exists.
                        StartSystemActivity.playMp3(
                                PathManager.getAudioPath(selectPack.getSrcPath()),
                                OfflineDownActivity.this);
                    } else {
                        showToast("音频未下载");
                    }
                }
                rela_btn.setVisibility(View.GONE);
                break;
        }
    }

    private void showToast(String msg) {
        // Empty messages are skipped, so callers can pass any string.
        if (!AppMethod.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onGetOfflineMapState(int type, int state) {
        switch (type) {
            case MKOfflineMap.TYPE_DOWNLOAD_UPDATE: {
                // A null result means no update info for that value, and the callback then changes
                // nothing.
                MKOLUpdateElement update = mOffline.getUpdateInfo(state);
                if (update != null) {
                    downloadPb.setProgress(update.ratio);
                    // At 100 percent the bar is hidden, the data is imported, the list is
                    // reloaded, and message 101 switches the label to the downloaded text.
                    if (update.ratio == 100) {
                        downloadPb.setVisibility(View.GONE);
                        mOffline.importOfflineData();
                        localMapList = mOffline.getAllUpdateInfo();
                        Message msg = mHandler.obtainMessage(101);
                        msg.obj = "1";
                        msg.sendToTarget();
                    }
                }

            }
                break;
            case MKOfflineMap.TYPE_NEW_OFFLINE:
                // Only logs how many new offline packages were reported.
                Log.d("OfflineDemo", String.format("add offlinemap num:%d", state));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag makes the next isRun call post no further pass, which ends the audio
        // polling.
        isRuning = false;
        mOffline.destroy();
        super.onDestroy();
    }

    private void initMapDown() {
        // The map row is inflated and added only once; later tab switches only toggle visibility.
        if (downloadItemView == null) {
            downloadItemView = LayoutInflater.from(this).inflate(
                    R.layout.download_audio_item, null);

            tv_down = (Button) downloadItemView.findViewById(R.id.offline_down);
            TextView tv_title = (TextView) downloadItemView
                    .findViewById(R.id.off_city);
            // This replaces the label found in initView, so later setText calls on tv_size in
            // onClick change this row's size text.
            tv_size = (TextView) downloadItemView.findViewById(R.id.off_size);
            downloadPb = (ProgressBar) downloadItemView
                    .findViewById(R.id.offline_progressBar);
            tv_title.setText("温州");
            downViewGroup.addView(downloadItemView);
        }
        // Shows the map tab only when it is hidden, hiding the audio tab at the same time.
        if (downViewGroup.getVisibility() == View.GONE) {
            downViewGroup.setVisibility(View.VISIBLE);
            rightViewGroup.setVisibility(View.GONE);
        }
    }

    private void initRightView() {

        // Loads the audio list only while the group has no rows, so repeated tab switches do not
        // request it again.
        if (rightViewGroup.getChildCount() < 1)
            initRightData();
        if (rightViewGroup.getVisibility() == View.GONE) {
            rightViewGroup.setVisibility(View.VISIBLE);
            downViewGroup.setVisibility(View.GONE);

        }

    }

    /**
     * Holds the activity weakly and ignores messages once it is gone; message 101 sets the
     * downloaded text and 102 sets the download text, each only when obj is "1".
     */
    class MyHandler extends Handler {
        WeakReference<Activity> mWeakReference;

        public MyHandler(Activity activity) {
            mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 101:
                        if ("1".equals(msg.obj)) {
                            tv_down.setText("已下载");
                        }
                        break;
                    case 102:
                        if ("1".equals(msg.obj)) {
                            tv_down.setText("下载");
                        }
                        break;
                }
            }
        }
    }


    private void showAudioDown(List<Pack> packs) {
        // Builds rows only into an empty group, so a second callback cannot add a duplicate list.
        if (packs != null && packs.size() > 0 && rightViewGroup.getChildCount() < 1) {

            // ids gets one slot per pack, and each pack's position is its index, so
            // ids[pack.getPositon()] always refers to that pack's slot.
            ids = new long[packs.size()];
            int i = 0;
            for (Pack pack : packs) {
                rightViewGroup.addView(getDownloadView(pack));
                pack.setPositon(i);
                ids[i] = -1;
                i++;
            }
        }
    }

    /**
     * Inflates one audio row: the button's tag holds the Pack and the row's tag holds its name,
     * which the poll and the delete action use to find the row again.
     */
    private View getDownloadView(final Pack pack) {
        View view = LayoutInflater.from(this).inflate(
                R.layout.download_audio_item, null);
        final Button tvDown = (Button) view.findViewById(R.id.offline_down);
        TextView tvTitle = (TextView) view.findViewById(R.id.off_city);

        tvTitle.setText(pack.getName());
        tvDown.setTag(pack);
        view.setTag(pack.getName());
        // A stored flag of 1 means an earlier session finished this pack, so its row starts as
        // downloaded.
        if (sp.getInt(pack.getId(), 0) == 1) {
            tvDown.setText("已下载");
        }
        // A row click selects its pack, but opens the action panel only if the audio file exists
        // on disk.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Button tvDown = (Button) v.findViewById(R.id.offline_down);
                Pack pack = (Pack) tvDown.getTag();
                selectPack = pack;
                if (pack != null) {
                    if (selectPack != null
                            && MemberService.isAuExit(selectPack.getSrcPath())) {
                        rela_btn.setVisibility(View.VISIBLE);
                    } else {
                        showToast("音频未下载");
                    }
                }
            }
        });

        // The button starts a download unless its label already shows the downloaded text.
        tvDown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Pack pack = (Pack) v.getTag();
                if (!tvDown.getText().equals("已下载")) {
                    download(pack);
                }
            }
        });
        return view;
    }

    private void download(Pack pack) {
        GIDownloadManager downloadManager = new GIDownloadManager(this);
        // The returned id is the key the poll uses for getBytesAndStatus and for finding the pack
        // in pMap.
        long dowloadKey = downloadManager.downloadManager(pack.getSrcPath());
        pMap.put(dowloadKey, pack);
        // Stores the id in the pack's slot and starts the polling loop through handler.
        ids[pack.getPositon()] = dowloadKey;
        isRuning = true;
        handler.sendEmptyMessage(0);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public int[] getBytesAndStatus(long downloadId) {
        // Holds bytes so far, total bytes and status. The defaults are returned when no row
        // matches the id; for example, a removed download gives {-1, -1, 0}, which the poll reads
        // as "stop tracking".
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterById(downloadId);
        DownloadManager downloadManager = (DownloadManager) this
                .getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                // Bytes are read as int, so counts above Integer.MAX_VALUE do not fit.
                bytesAndStatus[0] = c.getInt(c
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c
                        .getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // The cursor is closed even when a column lookup throws.
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    // Polls the progress of the audio downloads every 200 ms while isRuning is set
    private void isRun() {

        if (isRuning) {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Set to 1 when any tracked id is polled; 0 after a pass means every download
                    // has finished, which ends the polling.
                    int isDownloading = 0;
                    for (long currentId : ids) {
                        if (isDownloading == -1) {
                            isDownloading = -1;
                        }
                        if (currentId != -1) {
                            isDownloading = 1;
                            int[] res = getBytesAndStatus(currentId);
                            if (res[0] < 0) {
                                // No row for the id: the download was removed, so stop tracking it.
                                ids[pMap.get(currentId).getPositon()] = -1;
                                continue;
                            }
                            // A total of zero or less means the size is not known yet; the slot
                            // stays tracked and is read again on the next pass.
                            if (res[1] <= 0) {
                                continue;
                            }
                            // The byte count is widened to long before multiplying by 100 so that
                            // large files cannot overflow. For example, 5,000,000 of 20,000,000
                            // bytes gives 500,000,000 / 20,000,000 = 25 percent.
                            int size = (int) (((long) res[0] * 100) / res[1]);

                            Pack pack = pMap.get(currentId);
                            if (pack != null) {
                                View view = rightViewGroup
                                        .findViewWithTag(pack.getName());
                                if (view != null) {
                                    TextView tvSize = (TextView) view
                                            .findViewById(R.id.off_size);
                                    ProgressBar downloadPb = (ProgressBar) view
                                            .findViewById(R.id.offline_progressBar);

                                    tvSize.setText(size + "%");
                                    tvSize.setVisibility(View.VISIBLE);
                                    downloadPb.setVisibility(View.VISIBLE);
                                    downloadPb.setProgress(size);
                                    // On completion the label changes, the pack's flag is saved as
                                    // 1 so it stays marked after a restart, and the bar is
                                    // replaced by the final size.
                                    if (size == 100) {
                                        Button button = (Button) view
                                                .findViewById(R.id.offline_down);
                                        button.setText("已下载");
                                        editor.putInt(pMap.get(currentId)
                                                .getId(), 1);
                                        editor.commit();
                                        downloadPb.setVisibility(View.GONE);

                                        // Bytes become megabytes with one decimal; for example,
                                        // 11,848,909 bytes / 1,048,576 gives about 11.30, shown as
                                        // "11.3M".
                                        double fileSize = res[0] / 1024.0 / 1024.0;
                                        tvSize.setText(String.format("%.1fM",
                                                fileSize));
                                        // Freeing the slot means later passes skip this pack, and
                                        // once every slot is -1 a pass ends the loop.
                                        ids[pack.getPositon()] = -1;
                                    }
                                }
                            }
                        }
                    }

                    // Each pass queues one message, and handling it calls isRun again. By the time
                    // that message is handled, isRuning has already been cleared if this pass
                    // found no download left, so no further pass is posted.
                    handler.sendEmptyMessage(0);
                    if (isDownloading == 0) {
                        isRuning = false;
                    }
                }
            }, 200L);

        }
    }

    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        }
    }

}
