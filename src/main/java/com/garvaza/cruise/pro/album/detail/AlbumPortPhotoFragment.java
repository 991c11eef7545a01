/*
 * Shows one pager page for a single photo record of a port album, with its author, route, time and
 * comment and collect counts. onCreate reads the port name and page index from the arguments.
 * onViewCreated wires the buttons and requests record pageIndex + 1, and PortLoadCallback binds it
 * and resizes the pager. Collect and cancel replies update the button and currentBean in place and
 * report the record to the update listener. An activity result reloads the record.
 */
package com.garvaza.cruise.pro.album.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.model.album.AlbumGroupModel;
import com.garvaza.cruise.model.album.AlbumGroupModel.DataBean;
import com.garvaza.cruise.model.album.PhotoCollectResultModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.util.ToastHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AlbumPortPhotoFragment extends BaseFragment {
    String portName;
    /**
     * Zero-based; requests ask for pageIndex + 1, so page 0 loads record 1.
     */
    int pageIndex;
    /**
     * Set by the pager adapter. The collect, cancel and reload callbacks report the changed record
     * through it to the host activity.
     */
    public PhotoUpdateListener updateListener;
    PhotoCountListener countListener;
    private ImageView photoView;
    private ImageView avatarView;
    private TextView userNameView;
    private TextView routesView;
    private TextView timesView;

    /**
     * Package-private so the port callbacks can set their text and selected state.
     */
    Button commentButton;
    Button collectButton;
    public void setUpdateListener(PhotoUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void setCountListener(PhotoCountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Overload of Fragment.setArguments(Bundle); values are kept in the arguments, so a page
     * restored from saved state loads the same record. They must be set before the fragment is
     * created, since onCreate reads them and onViewCreated starts the load.
     */
    public void setArguments(String portName, int pageIndex) {
        Bundle arguments = new Bundle();
        arguments.putString("port", portName);
        arguments.putInt("pos", pageIndex);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        portName = getArguments().getString("port");
        pageIndex = getArguments().getInt("pos");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result delivered to this fragment, whatever its codes, reloads the record. For
        // example, after the comments screen the comment count is refreshed.
        reloadCurrent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_album_details, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = (ImageView) (getView().findViewById(R.id.imgPhoto));
        avatarView = (ImageView) (getView().findViewById(R.id.imgAvatar));
        userNameView = (TextView) (getView().findViewById(R.id.name));
        routesView = (TextView) (getView().findViewById(R.id.route));
        timesView = (TextView) (getView().findViewById(R.id.time));
        commentButton = (Button) getView().findViewById(R.id.butComment);
        collectButton = (Button) getView().findViewById(R.id.butCollect);
        collectButton.setOnClickListener(new PortCollectClickListener(this));
        commentButton.setOnClickListener(new PortCommentClickListener(this));
        // Runs after the views and listeners are assigned, because PortLoadCallback binds into
        // these fields.
        loadPhotos();
    }

    /**
     * Null until the first successful load, and the click actions check it. The collect and cancel
     * callbacks modify this same object before reporting it.
     */
    DataBean currentBean = null;

    /**
     * The view may be gone when a late response arrives, and then nothing is touched. Only the
     * first record is read; a null or empty list or null first record shows a toast instead.
     */
    void bindData(AlbumGroupModel model) {
        if (getView() == null) {
            return;
        }
        if (model.getData() != null && !model.getData().isEmpty() && model.getData().get(0) != null) {
            DataBean data = model.getData().get(0);
            currentBean = data;
            ImageLoader.getInstance().displayImage(data.getPhoto_original_path(), photoView, ImageConstants.OPTIONS_LOADING_ICON, new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_INSIDE));
            ImageLoader.getInstance().displayImage(data.getUser_face(), avatarView, ImageConstants.OPTIONS_EMPTY_ONLY);
            userNameView.setText(data.getUser_name());
            routesView.setText(data.getReview_routes());
            timesView.setText(data.getPhoto_times());
            commentButton.setText(data.getPhoto_state_talk_count());
            collectButton.setText(data.getPhoto_state_collect_count());
            // The selected flag stands for "collected"; PortCollectClickListener reads it to
            // choose cancel or collect.
            if (StringUtils.isTrue(data.getPhoto_state_collected())) {
                collectButton.setSelected(true);
            } else {
                collectButton.setSelected(false);
            }
        } else {
            ToastHelper.showToast(getContext(), "再也找不到更多照片了");
        }
    }

    private void loadPhotos() {
        // Asks by the page's one-based number. Page 2 (pageIndex 1) passes 2 and 1 as the last two
        // arguments, and only the first record returned is used.
        RequestParams params = SoapApi.buildPhotoAlbumByPortRequest(BaseApplication.getInstance().getUserId(), portName, pageIndex + 1, 1);
        new RequestTask<>(AlbumGroupModel.class, params, new PortLoadCallback(this)).start(new Void[0]);
    }

    final void collectPhoto() {
        if (currentBean != null) {
            // The ids are the record's string fields parsed with StringUtils.parseInt.
            // PortCollectCallback sets the button and currentBean from the reply without a reload.
            RequestParams params = SoapApi.buildCollectByPhotoRequest(BaseApplication.getInstance().getUserId(), StringUtils.parseInt(currentBean.getIdent_sources()), StringUtils.parseInt(currentBean.getIdent()));
            new RequestTask<>(PhotoCollectResultModel.class, params, new PortCollectCallback(this)).start(new Void[0]);
        }
    }

    final void cancelCollect() {
        if (currentBean != null) {
            // Uses the same ids as collectPhoto; PortCancelCallback clears the selected state and
            // sets the count from the reply.
            RequestParams params = SoapApi.buildPopOutPhotoCollectedRequest(BaseApplication.getInstance().getUserId(), StringUtils.parseInt(currentBean.getIdent_sources()), StringUtils.parseInt(currentBean.getIdent()));
            new RequestTask<>(PhotoCollectResultModel.class, params, new PortCancelCallback(this)).start(new Void[0]);
        }
    }

    private void reloadCurrent() {
        // PortReloadCallback handles the reply; it refreshes only the counts and collect state and
        // does not touch the pager count.
        RequestParams params = SoapApi.buildPhotoAlbumByPortRequest(BaseApplication.getInstance().getUserId(), portName, pageIndex + 1, 1);
        new RequestTask<>(AlbumGroupModel.class, params, new PortReloadCallback(this)).start(new Void[0]);
    }
}
